/*
 * Splash screen shown at launch. It applies the locale, starts analytics, shows a greeting and one
 * random fact from a string array, and runs a frame animation of moon phases with a progress bar.
 * On first run it seeds default location preferences. After a fixed 2500 ms delay on a Handler it
 * opens ima, stops the animation and finishes, so Back cannot return here. Other screens read the
 * seeded latitude, longitude, city and timezone keys.
 */
package com.obvilix.calendarfor2019;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import unnamed.AnalyticsTracker;
import unnamed.LocaleHelper;

public class SplashScreenActivity extends AppCompatActivity {

    public AnimationDrawable loadingAnimation;
    public String[] facts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply locale BEFORE any UI is created
        LocaleHelper.applyLocale(this);

        // init runs before trackScreen so that the tracker is set up before the first screen event
        // is sent.
        AnalyticsTracker.init(this);
        setContentView(R.layout.activity_splash);
        AnalyticsTracker.trackScreen("Poornimonth", this);

        TextView tvNamaskar = findViewById(R.id.tvNamaskar);
        tvNamaskar.setText(getResources().getString(R.string.namaskar));

        facts = getResources().getStringArray(R.array.splash_facts);
        TextView tvFacts = findViewById(R.id.tvFacts);
        // nextInt(n) returns 0 to n-1, so with five facts any index from 0 to 4 can be picked; an
        // empty splash_facts array would make nextInt throw.
        int randomIndex = new Random().nextInt(facts.length);
        tvFacts.setText(getResources().getString(R.string.keyword_fact)
                + ": "
                + facts[randomIndex]);

        final ProgressBar mSplashProgress = findViewById(R.id.pbSplash);

        ImageView progressImage = findViewById(R.id.main_progress);
        progressImage.setBackgroundResource(R.drawable.loading_moon_phases);
        // The background must be set first, and the cast holds only while loading_moon_phases is
        // an animation-list drawable.
        loadingAnimation = (AnimationDrawable) progressImage.getBackground();

        progressImage.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        mSplashProgress.setVisibility(View.VISIBLE);
        // load default value ujain in first run
        try {
            // Only the city key is checked: a missing city or an empty one triggers the write,
            // while any stored city leaves all four keys as they are.
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.preference_name_city),
                            getResources().getString(R.string.empty_string))
                    .equals(getResources().getString(R.string.empty_string))) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
                edit.putString(getResources().getString(R.string.preference_name_latitude), getResources().getString(R.string.ujjain_latitude));
                edit.putString(getResources().getString(R.string.preference_name_longitude), getResources().getString(R.string.ujjain_longitude));
                edit.putString(getResources().getString(R.string.preference_name_city), getResources().getString(R.string.keyword_ujjain));
                edit.putString(getResources().getString(R.string.preference_name_longitude_timezone), getResources().getString(R.string.default_timezone));

                // apply writes to disk in the background, but the in-memory values are visible at
                // once to later reads in this process.
                edit.apply();
            }
        } catch (Exception ignored) {
        }
        Toast.makeText(this, getResources().getString(R.string.msg_welcome), Toast.LENGTH_SHORT).show();
        //handler for loading animation
        final SplashScreenActivity splashScreen = this;
        // A no-argument Handler posts to the current thread's looper, here the main thread, so the
        // view changes inside run on the UI thread.
        new Handler().postDelayed(() -> {
            mSplashProgress.setVisibility(View.GONE);
            splashScreen.startActivity(new Intent(splashScreen, ima.class));
            loadingAnimation.stop();
            // Finishing removes the splash from the back stack once ima has been started.
            finish();
        }, 2500);
    }
}
