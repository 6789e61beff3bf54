/*
 * Shows a scrolling list of text blocks, each built from one inner array of a JSON array, under a
 * banner ad. onCreate reads the array from CalendarUtils.loadGranth and converts each inner array
 * of strings into a GranthItem. It then hands the whole list to a GranthAdapter on a vertical
 * RecyclerView. If anything in loading or parsing throws, the stack trace is printed and the list
 * gets no adapter, so it stays empty.
 */
package com.obvilix.calendarfor2019;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import unnamed.CalendarUtils;
import unnamed.GranthAdapter;
import unnamed.GranthItem;
import unnamed.LocaleHelper;

public class ShriBajrangBaan extends AppCompatActivity {

    public GranthAdapter adapter;
    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the layout and the title string are inflated after the
        // locale call.
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_shri_bajrang_baan);
        setTitle(R.string.title_activity_shri_bajrang_baan);
        //enable back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // requireNonNull throws if the theme supplies no action bar, so this screen needs an
        // action-bar theme.
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_gradient_dark));
        //bannerAd
        AdView mAdView;
        mAdView = findViewById(R.id.adViewGranth);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        recyclerView = findViewById(R.id.rcvGranthShriBajrangBaan);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        JSONArray chalisaArray;
        try {
            // The expected shape is an array of arrays of strings; for example [["a","b"],["c"]]
            // yields two items, the first with two lines and the second with one.
            chalisaArray = CalendarUtils.loadGranth(this);
            List<GranthItem> granthItemList = new ArrayList<>();
            int length = chalisaArray.length();

            for (int i = 0; i < length; i++) {
                JSONArray array = chalisaArray.getJSONArray(i);

                List<String> itemList = new ArrayList<>();
                for (int j = 0; j < array.length(); j++)
                    itemList.add(array.getString(j));

                granthItemList.add(new GranthItem(itemList));
            }

            // The adapter is attached only after every item parsed, so a failure partway shows
            // nothing rather than a partial list.
            adapter = new GranthAdapter(getApplicationContext(), granthItemList);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


}
