/*
 * Runs the app's home screen. On creation it reads the stored location and time zone, works out
 * today's sunrise, sunset and next sunrise, the current choghadiya, and the tithi, nakshatra and
 * rashi, then shows them together with three loaded text passages. A hidden WebView loads a
 * bundled page with the date and coordinates, and that page reaches back through a JavaScript
 * bridge object. A CountDownTimer started in onCreate ticks every 400 ms to redraw the clock and
 * Hindu-time slider, and every 150th tick it refreshes the panchang, choghadiya and page;
 * onDestroy cancels it. Drawer items, toolbar items and click handlers show the progress bar and
 * then launch other screens, and onResume hides the bar again.
 */
package com.obvilix.calendarfor2019;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import unnamed.ChartData;
import com.luckycatlabs.sunrisesunset.dto.Location;
import unnamed.HinduCalendarBridge;
import unnamed.LocaleHelper;
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

/**
 * Acts as its own drawer listener, so onNavigationItemSelected receives every drawer tap. Most
 * fields are views looked up in onCreate, which must run before the timer, the click handlers or
 * updatePanchang touch them.
 */
public class ima extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the loaded interstitial ad. It is null before loading finishes, after loading fails,
     * and after the ad is dismissed or fails to show; showInterstitialAd checks it for null.
     */
    public InterstitialAd interstitialAd;
    public NavigationView navigationView;
    public ProgressBar progressBar;
    public TextView txtCalDateTime;
    public TextView txtCalHinduTime;
    public TextView txtCalTithi;
    public TextView txtVikramSamvat;
    public TextView txtCalNakshatra;
    public TextView txtCalRashi;
    public TextView txtSunrise;
    public TextView txtSunset;
    public TextView txtVersionName;
    public ShareActionProvider shareActionProvider;
    public SeekBar seekBar;
    /**
     * Coordinates kept as strings. These defaults are replaced in onCreate by the stored
     * preferences or their resource defaults, and are then put into the WebView URL.
     */
    public String longitude = "75.784912", latitude = "23.1793";
    /**
     * Numeric offset derived from the stored time-zone id by AstroMath.parseTimezone. It is passed
     * to every ChartData and to getPanchangTimes.
     */
    public double timezoneOffset;
    public TextView textChoghadiya;
    public TextView textLocationHome;
    public TextView txtUpcomingEvent;
    public TextView txtUpcomingDate;
    public ImageButton setUpcomingTithiAlarmButton;
    /**
     * Despite the names, these hold the start and end of the currently selected upcoming event.
     * They are set in onCreate for event 0, replaced on each pick from the dialog, and read by the
     * alarm button.
     */
    public Date dtSunrise, dtSunset;
    public TextView textChoghadiyaDuration;
    /**
     * Locale.ENGLISH keeps the AM/PM marker in English whatever the app language; e.g. a parsed
     * 18:05 is shown as 06:05 PM.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH);
    /**
     * Resizable copy of the event_list array. The dialog's adapter shows it, and indexOf on it
     * maps a picked name back to its position.
     */
    public List eventList;
    public TextView txtNextSunrise;
    /**
     * Today's sunrise time, which the clock's Hindu time is computed against. It stays at 6:00 if
     * the sunrise string can't be parsed.
     */
    public int sunriseHour = 6, sunriseMin = 0;
    public CountDownTimer countDownTimer;
    /**
     * True for two seconds after a first back press; a second press within that window exits.
     */
    public boolean backPressedOnce = false;
    public TextView zodiacText;
    public ImageView imgCalTithi;

    /**
     * Static setter used by the ad callbacks, which run inside anonymous classes; it returns the
     * ad it was given.
     */
    public static InterstitialAd setInterstitialAd(ima homeactivity, InterstitialAd ad) {
        homeactivity.interstitialAd = ad;
        return ad;
    }

    /**
     * Builds a plain-text ACTION_SEND intent carrying the share message and the store link for
     * this package. Any exception, such as no app being able to handle the intent, is only logged.
     */
    public static void shareApp(Context context) {
        try {
            String appPackageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String string = context.getResources().getString(R.string.share_app_string) + ":\n https://play.google.com/store/apps/details?id="
                    + appPackageName;
            intent.putExtra(Intent.EXTRA_TEXT, string);
            intent.setType("text/plain");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startLocationActivity() {
        Intent intent = new Intent(this, LocationActivity.class);
        startActivity(intent);
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; the callback stores the ad on success and clears it on failure. It
        // is only called from onCreate, so once an ad has been shown and cleared, none is shown
        // again until the activity is created anew.
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ima.setInterstitialAd(ima.this, interstitialAd);


                        // Clearing the field on dismissal or on a failure to show means a used ad
                        // is never shown twice; the shown callback needs no action.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Set the ad reference to null so you don't show the ad a second time.

                                        ima.setInterstitialAd(ima.this, null);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        ima.setInterstitialAd(ima.this, null);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.

                                    }
                                });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        ima.setInterstitialAd(ima.this, null);
                    }




                });
    }

    //open the play store
    public void openPlayStore(Context context) {
        try {
            // Tries the store app's market URI first. The flags keep the store out of history and
            // open it as a separate document task.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                // Falls back to the web page for the same package when no app handles market URIs.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Finds the choghadiya for the current time from four sun events: today's sunrise and sunset,
     * tomorrow's sunrise and yesterday's sunset. The calculator gives each as an "HH:mm" string,
     * which is split into integer hour and minute. AstroMath.getChoghadiya returns a raw map whose
     * "choghadiya" value is an index string and whose "start" and "end" values fill the duration
     * text. Errors after the locale step are not caught here; both callers wrap the call in
     * try/catch.
     */
    public void updateChoghadiya(SunriseSunsetCalculator sunCalculator) {
        try {
            LocaleHelper.applyLocale(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar today = CalendarUtils.getCalendar(this);
        String todaySunrise = sunCalculator.getOfficialSunriseForDate(today);
        String todaySunset = sunCalculator.getOfficialSunsetForDate(today);
        // e.g. "06:12" splits into "06" and "12", later parsed as hour 6 and minute 12.
        String[] sunriseParts = todaySunrise.split(":");
        String[] sunsetParts = todaySunset.split(":");

        // Separate calendars are used for tomorrow and yesterday, so that add() leaves today
        // unshifted.
        Calendar tomorrow = CalendarUtils.getCalendar(this);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String[] nextSunriseParts = sunCalculator.getOfficialSunriseForDate(tomorrow).split(":");

        Calendar yesterday = CalendarUtils.getCalendar(this);
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String[] previousSunsetParts = sunCalculator.getOfficialSunsetForDate(yesterday).split(":");

        // Along with the sun times, the day of week and the current hour and minute are passed in.
        // Map values come back untyped, so they are cast to String below.
        Map choghadiyaMap = AstroMath.getChoghadiya(today.get(Calendar.DAY_OF_WEEK), today.get(Calendar.HOUR_OF_DAY),
                today.get(Calendar.MINUTE), Integer.parseInt(sunriseParts[0]), Integer.parseInt(sunriseParts[1]),
                Integer.parseInt(sunsetParts[0]), Integer.parseInt(sunsetParts[1]),
                Integer.parseInt(nextSunriseParts[0]), Integer.parseInt(nextSunriseParts[1]),
                Integer.parseInt(previousSunsetParts[0]), Integer.parseInt(previousSunsetParts[1]));

        String[] choghadiyaNames = getResources().getStringArray(R.array.choghadiya_names);
        String choghadiyaName = (String) choghadiyaMap.get("choghadiya");
        Objects.requireNonNull(choghadiyaName);
        // The index picks the localised name from choghadiya_names. An index outside the array
        // throws, and the caller logs it.
        textChoghadiya.setText(choghadiyaNames[Integer.parseInt(choghadiyaName)]);

        String choghadiyaValue = (String) choghadiyaMap.get("choghadiya");
        Objects.requireNonNull(choghadiyaValue);
        // The same index is parsed again here to choose the colour below.
        int choghadiyaIndex = Integer.parseInt(choghadiyaValue);

        textChoghadiyaDuration.setText(getResources().getString(R.string.duration_string,
                choghadiyaMap.get("start"), choghadiyaMap.get("end")));

        // Colour the current choghadiya by its index.
        if (choghadiyaIndex == 6 || choghadiyaIndex == 0 || choghadiyaIndex == 4) {
            // Indices 0, 4 and 6 are coloured red, 2, 3 and 5 green, and any other index, such as
            // 1, neutral. E.g. index 3 colours both the name and its duration green.
            textChoghadiya.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            textChoghadiyaDuration.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
        } else if (choghadiyaIndex == 2 || choghadiyaIndex == 3 || choghadiyaIndex == 5) {
            textChoghadiya.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
            textChoghadiyaDuration.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
        } else {
            textChoghadiya.setTextColor(ContextCompat.getColor(this, R.color.colorNeutral));
            textChoghadiyaDuration.setTextColor(ContextCompat.getColor(this, R.color.colorNeutral));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Attempted before setContentView; any failure is ignored so the screen still builds.
            LocaleHelper.applyLocale(this);
        } catch (Exception e) {
            // Ignore
        }
        setContentView(R.layout.activity_home);
        setTitle(R.string.title_activity_calendar);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.nav_header_title));
        setSupportActionBar(toolbar);
        toolbar.setBackgroundResource(R.drawable.card_gradient_dark);
        // Init mobile ads.
        MobileAds.initialize(this, initializationStatus -> {});

        // The banner ad is requested right away, and the interstitial request follows.
        AdView mAdView = findViewById(R.id.adViewMainActivity);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //loading interstitial ad
        ima.this.loadInterstitialAd();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer icons in their own colours, including the zodiac icon
        // that updatePanchang puts on menu item 3.
        navigationView.setItemIconTintList(null);

        // The header view holds the version label filled in near the end of onCreate.
        View hView = navigationView.getHeaderView(0);

        txtCalDateTime = findViewById(R.id.txtCalDateTime);

        txtCalHinduTime = findViewById(R.id.txtCalHinduTime);


        txtCalTithi = findViewById(R.id.txtCalTithi);

        txtCalNakshatra = findViewById(R.id.txtCalNakshtra);

        txtCalRashi = findViewById(R.id.txtCalRashi);

        txtSunrise = findViewById(R.id.txtSunrise);
        txtSunset = findViewById(R.id.txtSunset);
        txtNextSunrise = findViewById(R.id.txtNextSunrise);

        imgCalTithi = findViewById(R.id.imgCalTithi);

        zodiacText = findViewById(R.id.textView18);

        txtVikramSamvat = findViewById(R.id.txtVikramSamvat);

        textChoghadiya = findViewById(R.id.textChoghadiya);

        textLocationHome = findViewById(R.id.textLocationHome);

        txtUpcomingEvent = findViewById(R.id.txtUpcomingEvent);

        txtUpcomingDate = findViewById(R.id.txtUpcomingDate);

        setUpcomingTithiAlarmButton = findViewById(R.id.setUpcomingTithiAlarm);

        textChoghadiyaDuration = findViewById(R.id.textChoghadiyaDuration);

        // The digital-clock font from assets is applied only to the Hindu time display.
        Typeface tfDigitalClock = Typeface.createFromAsset(getAssets(), String.format(Locale.ENGLISH, "fonts/%s", "digital-7.ttf"));

        txtCalHinduTime.setTypeface(tfDigitalClock);

        progressBar = findViewById(R.id.progressBarHome);
        // Stays visible while onCreate does its work and is hidden near the end.
        progressBar.setVisibility(View.VISIBLE);

        seekBar = findViewById(R.id.seekBar);
        // disable touch , i.e. only set progress
        seekBar.setOnTouchListener((v, event) -> true);

        //getting the city name from shared preferences
        textLocationHome.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.preference_name_city), getResources().getString(R.string.empty_string)));


        //initialising today.
        Calendar calendar = CalendarUtils.getCalendar(this);

        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // The stored time-zone id, or default_timezone if none is stored, drives both the numeric
        // offset and the sun calculator.
        String timeZoneId = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getString(getResources()
                        .getString(R.string.preference_name_longitude_timezone), getResources()
                        .getString(R.string.default_timezone));

        this.timezoneOffset = AstroMath.parseTimezone(timeZoneId);

        //creating default co ordinates
        Location geo = new Location("23.1793", "75.784912");

        // Stored coordinates override the fallbacks; each preference falls back to its resource
        // default.
        this.longitude = PreferenceManager
                .getDefaultSharedPreferences(ima.this)
                .getString(getResources()
                        .getString(R.string.preference_name_longitude), getResources()
                        .getString(R.string.default_longitude));

        this.latitude = PreferenceManager
                .getDefaultSharedPreferences(ima.this)
                .getString(getResources()
                        .getString(R.string.preference_name_latitude), getResources()
                        .getString(R.string.default_latitude));

        try {
            // Location parses the two strings. If that throws, the catch restores the fallback
            // coordinates and writes the resource defaults back to the preferences, so later reads
            // get those values.
            geo = new Location(this.latitude, this.longitude);

        } catch (Exception e) {
            try {
                //setting up default value to latitude and longitude.
                geo = new Location("23.1793", "75.784912");
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString(getResources().getString(R.string.preference_name_latitude), getResources().getString(R.string.default_latitude));
                editor.putString(getResources().getString(R.string.preference_name_longitude), getResources().getString(R.string.default_longitude));
                editor.apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The calculator gives official sunrise and sunset as 24-hour "HH:mm" strings for the
        // given date in the given time zone.
        SunriseSunsetCalculator sunCalculator = new SunriseSunsetCalculator(geo, timeZoneId);
        String dateSunrise = sunCalculator.getOfficialSunriseForDate(calendar);
        String dateSunset = sunCalculator.getOfficialSunsetForDate(calendar);
        // A separate calendar moved one day ahead gives the next sunrise, because calendar is
        // still read later for today's values.
        Calendar nextCalendar = CalendarUtils.getCalendar(this);
        nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
        String nextSunrise = sunCalculator.getOfficialSunriseForDate(nextCalendar);

        try {
            // Each "HH:mm" string is parsed into a Date only so that timeFormat can reformat it. A
            // parse failure skips the rest of this block and leaves sunriseHour and sunriseMin at
            // 6:00.
            Date dateRise = new SimpleDateFormat("HH:mm", LocaleHelper.getLocale(getResources())).parse(dateSunrise);
            Date dateSet = new SimpleDateFormat("HH:mm", LocaleHelper.getLocale(getResources())).parse(dateSunset);
            Date nextDateSet = new SimpleDateFormat("HH:mm", LocaleHelper.getLocale(getResources())).parse(nextSunrise);

            txtSunrise.setText(timeFormat.format(dateRise));
            txtSunset.setText(timeFormat.format(dateSet));
            txtNextSunrise.setText(timeFormat.format(nextDateSet));

            // e.g. "05:47" gives sunriseHour 5 and sunriseMin 47.
            sunriseHour = Integer.parseInt(dateSunrise.split(":")[0]);
            sunriseMin = Integer.parseInt(dateSunrise.split(":")[1]);

            LocaleHelper.applyLocale(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Final copies let the timer's anonymous class capture them, so the clock keeps using the
        // sunrise of the day the activity was created.
        final int initialHour = sunriseHour;
        final int initialMinute = sunriseMin;

        // Where the sun does not rise or set that day the library gives "99:99", which no
        // choghadiya fits; as in the timer's refresh, that failure is only logged.
        try {
            updateChoghadiya(sunCalculator);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ChartData takes the zero-based Calendar.MONTH as it is, together with the hour, minute
        // and time-zone offset.
        ChartData chartData = new ChartData(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), this.timezoneOffset);

        Date dateTime = calendar.getTime();

        // Fills the nakshatra, rashi, moon-phase image and zodiac views once now; the timer
        // repeats this about once a minute.
        updatePanchang(chartData.getTithi(), chartData.getNakshatra(), chartData.getRashi(), dateTime);

        // The bridge is given the Vikram Samvat and tithi views and the chart data. Scripts in the
        // page reach it under the name AndroidInterface, so the page must use that exact name.
        HinduCalendarBridge calendarBridge = new HinduCalendarBridge(this, txtVikramSamvat, txtCalTithi, chartData);
        WebView myWebView = findViewById(R.id.hiddenWebView);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.addJavascriptInterface(calendarBridge, "AndroidInterface");

        // Calendar.MONTH is zero-based, so 1 is added; e.g. a date in March has MONTH 2 and sends
        // month=3.
        String url = "file:///android_asset/V2.0/vikram_samvat/main_screen.html?year=" + year + "&month=" + (monthOfYear + 1) + "&day=" + dayOfMonth +
                "&latitude="+this.latitude+"&longitude="+this.longitude;

        myWebView.loadUrl(url);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button, and syncState shows the
        // icon that matches the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        String isFirstTime = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.preference_name_is_first_time), "yes");

        // The flag is written as "no" before the restart, so the new instance skips this branch
        // instead of restarting again.
        if ((isFirstTime.equals("yes"))) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(getResources().getString(R.string.preference_name_is_first_time), "no");
            editor.apply();

            // Restart this activity in a fresh task on the first launch.
            Intent mStartActivity = new Intent(getBaseContext(), getClass());
            // NEW_TASK with CLEAR_TASK starts the activity in a fresh task. finishAffinity then
            // closes this activity and those below it in the same task.
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getBaseContext().startActivity(mStartActivity);

            finishAffinity();
            this.recreate();

        }

        try {
            // The version label sits in the drawer header; any failure is only logged.
            txtVersionName = hView.findViewById(R.id.txtVersionName);
            txtVersionName.setText("v" + CalendarUtils.getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for 1,000,000,000 ms (about 11.6 days) with a tick every 400 ms, so it acts as a
        // running clock. onFinish does nothing, so the display stops updating once that span has
        // passed. onDestroy cancels it.
        countDownTimer = new CountDownTimer(1000000000, 400) {
            // 400 milli secs less than half a sec

            public int tickCount = 0;


            // Each tick reads the current time and formats it with the app locale and the
            // calendar's own time zone. It derives the Hindu time from the current hour, minute,
            // second and millisecond and the creation-day sunrise; the result is a colon-separated
            // string whose first field is the hour count.
            public void onTick(long millisUntilFinished) {
                try {
                    Context context = getApplicationContext();

                    Calendar now = CalendarUtils.getCalendar(context);
                    DateFormat dateFormat2 = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss aaa",
                            LocaleHelper.getLocale(getResources()));
                    dateFormat2.setTimeZone(now.getTimeZone());

                    // Convert to Hindu time:
                    String hinduTime = AstroMath.formatHinduTime(now.get(Calendar.HOUR_OF_DAY),
                            now.get(Calendar.MINUTE), now.get(Calendar.SECOND), now.get(Calendar.MILLISECOND),
                            initialHour, initialMinute);

                    // Rebuilt on each tick so the moon icon and the minute refresh follow the
                    // current tithi.
                    ChartData chartData2 =
                            new ChartData(now.get(Calendar.DAY_OF_MONTH), now.get((Calendar.MONTH)), now.get(Calendar.YEAR), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), timezoneOffset);
                    // Check if hour is >= 30.
                    // if it is then change icon
                    try {
                        // At 30 or more, the slider thumb becomes the 24×24 moon-phase icon for
                        // the current tithi; below 30 it is a sun icon. Any failure here is
                        // ignored so the text fields below still update.
                        int hours = Integer.parseInt(hinduTime.split(":")[0]);
                        if (hours >= 30) {

                            seekBar.setThumb(new BitmapDrawable(getResources(), CalendarUtils.decodeSampledBitmap(getResources(), CalendarUtils.getMoonPhaseIcon(chartData2.getTithi()), 24, 24)));
                        } else {

                            seekBar.setThumb(ContextCompat.getDrawable(ima.this, R.drawable.ic_wb_sunny));
                        }

                        // setting progress
                        seekBar.setProgress(Integer.parseInt(hinduTime.split(":")[0]));
                    } catch (Exception e) {
                        // ignore
                    }

                    // Showing answer
                    txtCalHinduTime.setText(hinduTime);
                    // The readable date and time use the pattern built above, shown in the
                    // calendar's time zone.
                    txtCalDateTime.setText(dateFormat2.format(now.getTime()));
                    // With a 400 ms interval, 150 ticks is 60,000 ms, so the panchang, page and
                    // choghadiya refresh about once a minute. The counter is reset before that
                    // work, so an exception below does not make the next tick repeat it.
                    if (tickCount >= 150) {
                        tickCount = 0;
                        updatePanchang(chartData2.getTithi(), chartData2.getNakshatra(), chartData2.getRashi(), now.getTime());


                        // Refresh web-view.
                        if (calendar.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)) {
                            // Runs when the day of month differs from the one the activity was
                            // created on. The page is then loaded with the current date, with the
                            // month again shifted by one.
                            String url = "file:///android_asset/V2.0/vikram_samvat/main_screen.html?year=" + now.get(Calendar.YEAR) +
                                    "&month=" + (now.get(Calendar.MONTH) + 1) + "&day=" + now.get(Calendar.DAY_OF_MONTH) +
                                    "&latitude="+latitude+"&longitude="+longitude;
                            myWebView.loadUrl(url);
                        }


                        // updateChoghadiya after 1 minute
                        updateChoghadiya(sunCalculator);
                    }

                    // Counts only ticks that get this far; an exception above skips the increment.
                    tickCount += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Nothing happens when the span runs out.
            public void onFinish() {
            }
        }.start();

        // Hidden once the initial views, WebView and timer are set up.
        progressBar.setVisibility(View.GONE);
        CalendarUtils.cacheCalendarData(this);
        // Copied into an ArrayList, which can be resized, unlike the fixed-size view Arrays.asList
        // returns.
        this.eventList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.event_list)));

        // setting on first time event 0th event in the list.
        txtUpcomingEvent.setText(getResources().getStringArray(R.array.event_list)[0]);
        // Index 0 matches the event shown in the text above. The first and second Dates returned
        // are kept as the event's range and shown in the date text.
        Date[] panchangTimes = CalendarUtils.getPanchangTimes(0, chartData, this.timezoneOffset);

        this.dtSunrise = panchangTimes[0];
        this.dtSunset = panchangTimes[1];

        // The language preference, defaulting to "en", is passed to formatTime for both times.
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en");
        txtUpcomingDate.setText(getResources().getString(R.string.panchang_time_duration,
                CalendarUtils.formatTime(panchangTimes[0], language), CalendarUtils.formatTime(panchangTimes[1], language)));

        // let on click of this, give user dialog with drop down event.

        Context appContext = this;

        // Each tap builds a new dialog and a new adapter over eventList, and the search watcher
        // filters that adapter as the user types.
        txtUpcomingEvent.setOnClickListener(v -> {

                Dialog eventDialog = new Dialog(appContext);
                eventDialog.setContentView(R.layout.event_dropdown_view);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // The dialog is sized to 90% of the screen width and 70% of its height; e.g. a
                // 1080×2400 display gives 972×1680 pixels.
                int width = (int) (displayMetrics.widthPixels * 0.9);
                int height = (int) (displayMetrics.heightPixels * 0.7);
                eventDialog.getWindow().setLayout(width, height);
                eventDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Shown before its views are looked up; findViewById on the dialog finds them in
                // the layout set above.
                eventDialog.show();

                EditText searchEventEditText = eventDialog.findViewById(R.id.searchEventEditText);
                ListView eventListView = eventDialog.findViewById(R.id.eventListView);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(appContext, android.R.layout.simple_list_item_1, eventList);

                eventListView.setAdapter(adapter);

                // implement search property for this
                searchEventEditText.addTextChangedListener(new EventSearchWatcher(ima.this, adapter));
                //end of search

                eventListView.setOnItemClickListener((parent, view, position, id) -> {
                    // change text and load page

                    txtUpcomingEvent.setText(adapter.getItem(position));
                    // Times for a picked event are computed from the current moment, not from the
                    // time the activity was created.
                    Calendar currentCal = CalendarUtils.getCalendar(appContext);
                    ChartData currentChartData =
                            new ChartData(currentCal.get(Calendar.DAY_OF_MONTH), currentCal.get((Calendar.MONTH)), currentCal.get(Calendar.YEAR), currentCal.get(Calendar.HOUR_OF_DAY), currentCal.get(Calendar.MINUTE), timezoneOffset);

                    // The event's index in the full list, whatever the search left listed.
                    Date[] newPanchangTimes = CalendarUtils.getPanchangTimes(eventList.indexOf(adapter.getItem(position)), currentChartData, timezoneOffset);

                    // Replacing these fields makes the alarm button use the newly picked event.
                    dtSunrise = newPanchangTimes[0];
                    dtSunset = newPanchangTimes[1];

                    String lang = PreferenceManager.getDefaultSharedPreferences(appContext).getString("language", "en");
                    txtUpcomingDate.setText(getResources().getString(R.string.panchang_time_duration,
                            CalendarUtils.formatTime(newPanchangTimes[0], lang), CalendarUtils.formatTime(newPanchangTimes[1], lang)));

                    // The dialog closes once the new event and its times are shown.
                    eventDialog.dismiss();

                });
                //end of on click
        });

        // Passes the selected event's start, end and name to CalendarUtils.buildEventIntent and
        // starts the intent it returns.
        setUpcomingTithiAlarmButton.setOnClickListener(v -> {
            Intent calendarIntent = CalendarUtils.buildEventIntent(this.dtSunrise, this.dtSunset, txtUpcomingEvent.getText().toString());
            startActivity(calendarIntent);
        });

        // Each of the three containers is filled from its own JSON path.
        LinearLayout llHome1 = findViewById(R.id.slokLLHome);
        this.populateShlok(llHome1, "granth/hanuman-chalisa.json");

        LinearLayout llHome2 = findViewById(R.id.shlokBBHome);
        this.populateShlok(llHome2, "granth/shri-bajrang-baan.json");

        LinearLayout llHome3 = findViewById(R.id.shlokHAHome);
        this.populateShlok(llHome3, "granth/hanuman-ashtak.json");
    }

    /**
     * Clears the container first so repeated calls don't stack lines, then adds one centred, bold
     * TextView for each string returned by loadShlok. Lists of more than two lines use 14sp and
     * shorter ones 18sp; e.g. a three-line list gets 14sp on every line. On an IO or JSON error
     * from loadShlok, the container is left empty.
     */
    public final void populateShlok(LinearLayout container, String path) {
        container.removeAllViews();
        try {
            List<String> cList = CalendarUtils.loadShlok(this, path);

            for (int i = 0; i < cList.size(); i++) {
                TextView tv = new TextView(this);
                tv.setText(cList.get(i));
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(Typeface.DEFAULT_BOLD);

                if (cList.size() > 2) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }

                tv.setTextColor(this.getColor(R.color.colorPrimary));
                container.addView(tv);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the nakshatra and rashi labels from their name arrays, the 256×256 moon-phase image
     * for the tithi, the zodiac icon on drawer menu item 3 and the zodiac text. Any error, such as
     * an index outside an array, is logged and skips the updates after it.
     */
    public void updatePanchang(int tithiIndex, int nakshatraIndex, final int rashiIndex, Date date) {
        try {
            Resources rs = getResources();
            txtCalNakshatra.setText(rs.getString(R.string.nakshatra) + ": " + rs.getStringArray(R.array.nakshtra_names)[nakshatraIndex]);
            txtCalRashi.setText(rs.getString(R.string.rashi) + ": " + rs.getStringArray(R.array.zodiac_names)[rashiIndex]);
            imgCalTithi.setImageBitmap(CalendarUtils.decodeSampledBitmap(getResources(), CalendarUtils.getMoonPhaseIcon(tithiIndex), 256, 256));

            navigationView.getMenu().getItem(3).setIcon(this.getDrawable(CalendarUtils.getZodiacIconResId(rashiIndex)));

            CalendarUtils.setZodiacText(getApplicationContext(), zodiacText, rashiIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will show the interstitial ad in the activity.
     */
    public final void showInterstitialAd(){
        // Does nothing when no ad has loaded or the last one has already been used.
        if (interstitialAd != null) {
            interstitialAd.show(ima.this);
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // setCheckable(false) keeps the tapped item from being shown as selected.
        item.setCheckable(false);

        switch (id) {
            case R.id.nav_choghadiya:
                // Each screen launch shows the progress bar first, and onResume hides it when the
                // user comes back.
                progressBar.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, ichoho.class));

                break;

            case R.id.nav_raashi:
                progressBar.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, iazo.class));
                break;

            case R.id.nav_mahurat:
                progressBar.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, MahuratActivity.class));
                break;

            case R.id.nav_panchang:
                progressBar.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, PanchangActivity.class));
                break;

            case R.id.nav_calendar:
                progressBar.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, MonthlyCalendarActivity.class));
                break;

            case R.id.nav_settings:
                progressBar.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, SettingsActivity.class));
                break;

            case R.id.nav_exit:
                // show interstitial ad
                this.showInterstitialAd();
                // finish follows right after show, without waiting for the ad to be closed.
                finish();
                break;
            case R.id.nav_moreapps:
                // Same pattern as openPlayStore: a view intent with flags is tried first, then a
                // plain one if no app handles it.
                Uri uri = Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en")));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                break;
            case R.id.nav_share:

                ima.shareApp(this);

                break;


            case R.id.nav_change_location:

                startLocationActivity();

                break;
        }

        // Every branch, including ids not listed, ends by closing the drawer and reporting the
        // item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (backPressedOnce){
                // show interstitial ad
                this.showInterstitialAd();
                super.onBackPressed();
            } else {
                // change state
                backPressedOnce = true;
                Toast.makeText(this, getResources()
                        .getString(R.string.key_press_back_exit), Toast.LENGTH_SHORT).show();
                // The Handler posts to the main thread's looper and clears the flag 2000 ms later.
                // E.g. presses 1.5 s apart exit; presses 2.5 s apart show the toast again.
                new Handler().postDelayed(() -> ima.this.backPressedOnce = false, 2000);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.action_share);

        // Fetch and store ShareActionProvider
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);

        // The provider is stored, but the share item is handled through shareApp in
        // onOptionsItemSelected.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        int id = item.getItemId();
        // Share and rate-us are handled here; all other items go to the superclass.
        if (id == R.id.action_share) {
            ima.shareApp(this);
            return true;
        }
        if (id == R.id.action_rate_us) {
            openPlayStore(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Stops the clock so that no tick touches this activity's views after it is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Hides the bar that was shown before another screen was launched, once the user returns
        // here.
        progressBar.setVisibility(View.GONE);
        super.onResume();
    }

    //menu click events
    public void onClickCalendar(View view) {
        // The menu calendar button was clicked below is for moving user screen to monthly calendar layout/screen
        progressBar.setVisibility(View.VISIBLE);
        // Like the other click handlers, shows the spinner before starting the screen; onResume
        // hides it again.
        startActivity(new Intent(this, MonthlyCalendarActivity.class));
    }

    public void onClickChoghadiya(View view) {
        // The menu choghadiya button was clicked below is for moving user screen to choghadiya layout/screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, ichoho.class));
    }

    public void onClickPanchang(View view) {
        // The menu panchang button was clicked below is for moving user screen to panchang layout/screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, PanchangActivity.class));
    }

    public void onClickRashiActivity(View view) {
        // The menu rashi button was clicked below is for moving user screen to rashi layout/screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, iazo.class));
    }

    public void onClickMahurat(View view) {
        // The menu mahurat button was clicked below is for moving user screen to mahurat layout/screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, MahuratActivity.class));
    }

    public void onClickHinduTime(View view) {
        // The menu HinduTime button was clicked below is for moving user screen to HinduTime layout/screen
        progressBar.setVisibility(View.VISIBLE);
        // Same spinner-then-launch pattern, for the Hindu time screen.
        startActivity(new Intent(this, HinduTimeActivity.class));
    }

    public void onClickHinduPanchakVIchudo(View view) {
        // The menu HinduPanchakVichudo button was clicked below is for moving user screen to HinduPanchakVichudo layout/screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, IPanchakVichudo.class));
    }

    public void onClickHinduFestival(View view) {
        // The menu hindu festival button was clicked below is for moving user screen to festival screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, ihf.class));
    }

    public void onClickShriBajrangBaan(View view) {
        // The menu Shri Bajrang Baan button was clicked below is for moving user screen to Bajrang Baan layout/screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, ShriBajrangBaan.class));
    }

    public void onClickHanumanChalisa(View view) {
        // The menu HanumanChalisa button was clicked below is for moving user screen to HanumanChalisa layout/screen
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(this, HanumanChalisa.class));
    }

    public void onClickHanumanAshtak(View view) {
        // The menu HanumanAshtak button was clicked below is for moving user screen to HanumanAshtak layout/screen
        progressBar.setVisibility(View.VISIBLE);
        // Same pattern; onResume clears the spinner when the user returns.
        startActivity(new Intent(this, HanumanAshtak.class));
    }
}
