package com.obvilix.calendarfor2019;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import unnamed.AdRequest;
import unnamed.BaseFragment;
import unnamed.ChoghadiyaFragment;
import unnamed.FragmentManagerCompat;
import unnamed.FragmentTransactionCompat;
import unnamed.HoraFragment;
import unnamed.HostActivity;
import unnamed.LocaleHelper;

/**
 * Hosts the Choghadiya and Hora fragments in one frame, switched by the tab bar.
 */
public class ichoho extends HostActivity {
    public TabLayout tabLayout;
    public FragmentManagerCompat fragmentManager;
    public FrameLayout frameLayout;
    public FragmentTransactionCompat fragmentTransaction;
    public BaseFragment currentFragment = null;
    public TextView locationView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_ichoho);
        setTitle(getResources().getString(R.string.title_activity_choghadiya));
        //enable back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(getDrawable(R.drawable.card_gradient_dark));
        //bannerAd
        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //ui data
        locationView = findViewById(R.id.txtLocationChoHo);
        // Shows the saved city, or the empty_string resource when none is stored.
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
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.commit();
        //tabEvent
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
                // Only positions 0 and 1 create a fragment. Any other position re-commits the
                // fragment already held in currentFragment.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        setTitle(getResources().getString(R.string.title_activity_choghadiya));
                        // A new instance is made on every switch, so a tab's fragment state is not
                        // kept when returning to it.
                        currentFragment = new ChoghadiyaFragment();
                        break;
                    case 1:
                        setTitle(getResources().getString(R.string.title_activity_hora));
                        currentFragment = new HoraFragment();
                        break;
                }
                // A new transaction is begun for each switch. The fragmentTransaction field is
                // only used for the first load.
                FragmentTransactionCompat transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout, currentFragment);
                // Uses the same transition as the first load, so every swap animates alike.
                transaction.setTransition(4097);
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
