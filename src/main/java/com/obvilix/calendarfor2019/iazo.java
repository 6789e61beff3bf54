/*
 * Zodiac (rashi) screen: computes today's rashi from the current date and time and shows its name,
 * element, ruling planet and image. The time zone used comes from stored preferences. Twelve card
 * click handlers and one "today" handler each open RashiPersonalityActivity with an int extra
 * "Zodiac". The numbering is 0 for Aries through 11 for Pisces, the same as the cases in
 * showZodiacByIndex. onCreate must run before onClickTodayZodiac, since it fills todayZodiacIndex
 * and the view fields that showZodiacDetails writes to.
 */
package com.obvilix.calendarfor2019;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.AstroMath;
import unnamed.ChartData;
import unnamed.LocaleHelper;

public class iazo extends AppCompatActivity {

    /**
     * English default; onCreate replaces it with one for the app locale, and this pattern stays
     * only if that replacement throws. The output is the full month name, a two-digit day and a
     * four-digit year.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
    public TextView zodiacNameView, zodiacElementView, zodiacPlanetView, dateTimeView;
    public ImageView zodiacImageView;
    /**
     * Holds the index from ChartData.getRashi for the current moment; it stays 0 (Aries) until
     * onCreate sets it.
     */
    public int todayZodiacIndex = 0;

    /**
     * Each card handler passes a fixed index, and the index must follow the case order in
     * showZodiacByIndex; Aquarius is 10.
     */
    public void onClickCardAquarius(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class); //showing ZODIAC PAGE
        webPageIntent.putExtra("Zodiac", 10);
        this.startActivity(webPageIntent);
    }

    /**
     * Aries is index 0, the first case in showZodiacByIndex.
     */
    public void onClickCardAries(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 0);
        this.startActivity(webPageIntent);
    }

    public void onClickCardCancer(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 3);
        this.startActivity(webPageIntent);
    }

    public void onClickCardCapricorn(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 9);
        this.startActivity(webPageIntent);
    }

    public void onClickCardGemini(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 2);
        this.startActivity(webPageIntent);
    }

    public void onClickCardLeo(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 4);
        this.startActivity(webPageIntent);
    }


    public void onClickCardLibra(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 6);
        this.startActivity(webPageIntent);
    }

    /**
     * Pisces is the last index, 11.
     */
    public void onClickCardPisces(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 11);
        this.startActivity(webPageIntent);
    }

    public void onClickCardSagittarius(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 8);
        this.startActivity(webPageIntent);
    }

    public void onClickCardScorpio(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 7);
        this.startActivity(webPageIntent);
    }

    public void onClickCardTaurus(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class);
        webPageIntent.putExtra("Zodiac", 1);
        this.startActivity(webPageIntent);
    }

    public void onClickCardVirgo(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class); //showing ZODIAC PAGE
        webPageIntent.putExtra("Zodiac", 5);
        this.startActivity(webPageIntent);
    }

    /**
     * Opens whichever rashi onCreate computed, so this card follows the date instead of a fixed
     * sign.
     */
    public void onClickTodayZodiac(View view) {
        Intent webPageIntent = new Intent(this, RashiPersonalityActivity.class); //showing ZODIAC PAGE
        webPageIntent.putExtra("Zodiac", todayZodiacIndex);
        this.startActivity(webPageIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_iazo);
        setTitle(getResources().getString(R.string.rashi));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.card_gradient_dark, null));
        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // ui components

        try {
            // The pattern is rebuilt with the locale from LocaleHelper so that month names appear
            // in the chosen language.
            dateFormat = new SimpleDateFormat("MMMM dd, yyyy", LocaleHelper.getLocale(getResources()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        zodiacNameView = findViewById(R.id.txtZodiacName);
        zodiacElementView = findViewById(R.id.txtZodiacElement);
        zodiacPlanetView = findViewById(R.id.txtZodiacPlanet);
        dateTimeView = findViewById(R.id.txtAllZodiacDateTime);
        zodiacImageView = findViewById(R.id.imgZodiacToday);
        // Calendar.getInstance uses the device's default time zone; only the separately stored
        // timezone string is passed on to ChartData.
        Calendar calendar = Calendar.getInstance();
        dateTimeView.setText(getResources().getString(R.string.keyword_Date) + ": " + (dateFormat.format(calendar.getTime())));
        // Falls back to default_timezone if the key is missing; the splash screen writes this key
        // on first run.
        String timeZone = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.preference_name_longitude_timezone),
                        getResources().getString(R.string.default_timezone));
        // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged, together with
        // the 24-hour hour.
        ChartData chartData = new ChartData(calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                AstroMath.parseTimezone(timeZone));
        // The same computed index is kept for the today card and displayed right away, so the two
        // always agree.
        todayZodiacIndex = chartData.getRashi();
        showZodiacByIndex(chartData.getRashi());


    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Display the Zodiac details
     *
     * @param index of zodiac
     */
    public final void showZodiacByIndex(int index) {
        // Maps 0 to 11 to a name, element, planet and icon; any other value writes an error text
        // to the name view only, and the other views keep their layout contents.
        switch (index) {

            case 0:
                showZodiacDetails(
                        R.string.rashi_aries,
                        R.string.rashi_aries_element,
                        R.string.rashi_aries_planet,
                        R.drawable.ic_rashi_aries
                );
                break;

            case 1:
                showZodiacDetails(
                        R.string.rashi_taurus,
                        R.string.rashi_taurus_element,
                        R.string.rashi_taurus_planet,
                        R.drawable.ic_rashi_taurus
                );
                break;

            case 2:
                showZodiacDetails(
                        R.string.rashi_gemini,
                        R.string.rashi_gemini_element,
                        R.string.rashi_gemini_planet,
                        R.drawable.ic_rashi_gemini
                );
                break;

            case 3:
                showZodiacDetails(
                        R.string.rashi_cancer,
                        R.string.rashi_cancer_element,
                        R.string.rashi_cancer_planet,
                        R.drawable.ic_rashi_cancer
                );
                break;

            case 4:
                showZodiacDetails(
                        R.string.rashi_leo,
                        R.string.rashi_leo_element,
                        R.string.rashi_leo_planet,
                        R.drawable.ic_rashi_leo
                );
                break;


            case 5:
                showZodiacDetails(
                        R.string.rashi_virgo,
                        R.string.rashi_virgo_element,
                        R.string.rashi_virgo_planet,
                        R.drawable.ic_rashi_virgo
                );
                break;

            case 6:
                showZodiacDetails(
                        R.string.rashi_libra,
                        R.string.rashi_libra_element,
                        R.string.rashi_libra_planet,
                        R.drawable.ic_rashi_libra
                );
                break;

            case 7:
                showZodiacDetails(
                        R.string.rashi_scorpio,
                        R.string.rashi_scorpio_element,
                        R.string.rashi_scorpio_planet,
                        R.drawable.ic_rashi_scorpio
                );
                break;

            case 8:
                showZodiacDetails(
                        R.string.rashi_sagittarius,
                        R.string.rashi_sagittarius_element,
                        R.string.rashi_sagittarius_planet,
                        R.drawable.ic_rashi_sagittarius
                );
                break;

            case 9:
                showZodiacDetails(
                        R.string.rashi_capricorn,
                        R.string.rashi_capricorn_element,
                        R.string.rashi_capricorn_planet,
                        R.drawable.ic_rashi_capricorn
                );
                break;

            case 10:
                showZodiacDetails(
                        R.string.rashi_aquarius,
                        R.string.rashi_aquarius_element,
                        R.string.rashi_aquarius_planet,
                        R.drawable.ic_rashi_aquarius
                );
                break;

            case 11:
                showZodiacDetails(
                        R.string.rashi_pisces,
                        R.string.rashi_pisces_element,
                        R.string.rashi_pisces_planet,
                        R.drawable.ic_rashi_pisce
                );
                break;

            default:
                zodiacNameView.setText("Error occured, please Reload");
        }
    }

    /**
     * Handle the zodiac UI data
     *
     * @param zodiacNameResId
     * @param zodiacElementResId
     * @param zodiacPlanetResId
     * @param zodiacImageResId
     */
    public final void showZodiacDetails(int zodiacNameResId, int zodiacElementResId, int zodiacPlanetResId, int zodiacImageResId) {
        // Each line is a localized label, ": " and the value, for example the rashi label followed
        // by the sign's name.
        zodiacNameView.setText(getResources()
                .getString(R.string.rashi) + ": " +
                getResources().getString(zodiacNameResId));
        zodiacElementView.setText(getResources()
                .getString(R.string.keyword_rashi_element) + ": " +
                getResources().getString(zodiacElementResId));
        zodiacPlanetView.setText(getResources()
                .getString(R.string.keyword_rashi_ruling_planet) + ": " +
                getResources().getString(zodiacPlanetResId));
        // A null theme loads the drawable without theme attributes applied.
        zodiacImageView.setImageDrawable(ResourcesCompat.getDrawable(
                getResources(),
                zodiacImageResId,
                null
        ));
    }

}
