/*
 * Screen with two tabs that swap a Choghadiya fragment and a Hora fragment into one FrameLayout,
 * with the stored city name shown above them and a banner ad. onCreate commits the Choghadiya
 * fragment first, matching tab 0. After that each tab selection builds a new fragment instance,
 * commits it with replace and sets the action bar title to match. currentFragment always refers to
 * the fragment most recently passed to a transaction.
 */
package com.obvilix.calendarfor2019;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import unnamed.ChoghadiyaFragment;
import unnamed.HoraFragment;
import unnamed.LocaleHelper;

public class ichoho extends AppCompatActivity {
    public TabLayout tabLayout;
    public FragmentManager fragmentManager;
    public FrameLayout frameLayout;
    public FragmentTransaction fragmentTransaction;
    public Fragment currentFragment = null;
    public TextView locationView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_ichoho);
        setTitle(getResources().getString(R.string.title_activity_choghadiya));
        //enable back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Activity.getDrawable(int) needs API level 21 or newer.
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(getDrawable(R.drawable.card_gradient_dark));
        //bannerAd
        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //ui data
        locationView = findViewById(R.id.txtLocationChoHo);
        // Shows the stored city, or an empty string if no city was ever saved.
        locationView.setText(
                PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(getResources().getString(R.string.preference_name_city),
                                getResources().getString(R.string.empty_string)));
        // ui init
        tabLayout = findViewById(R.id.tabLayout);
        frameLayout = findViewById(R.id.frameLayout);
        //init default fragment
        currentFragment = new ChoghadiyaFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, currentFragment);
        // fragment open transition
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is carried out later on the main thread, not immediately.
        fragmentTransaction.commit();
        //tabEvent
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Reselecting does nothing, so the current fragment and its state stay as they are.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //not used
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //not used
            }


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only positions 0 and 1 are handled; each selection creates a fresh fragment
                // instead of reusing the earlier one.
                switch (position) {
                    case 0:
                        setTitle(getResources().getString(R.string.title_activity_choghadiya));
                        currentFragment = new ChoghadiyaFragment();
                        break;
                    case 1:
                        setTitle(getResources().getString(R.string.title_activity_hora));
                        currentFragment = new HoraFragment();
                        break;
                }
                // A new transaction is begun for each selection, because a committed
                // FragmentTransaction cannot be committed again.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout, currentFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commit();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
