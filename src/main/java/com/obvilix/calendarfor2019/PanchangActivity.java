/*
 * Shows the panchang (tithi, nakshatra, karna, yoga, rashi, ayanamsa with their start and end
 * times) for a chosen date and time, computed by ChartData from day, month, year, hour, minute and
 * the stored timezone offset. The starting moment comes from an optional "Date" extra in a fixed
 * English pattern, or else the current time. The date-time button's text then holds the shown
 * moment: next and back parse it back with dateTimeFormat, step one day and recompute. Each change
 * refills the views through showPanchang and reloads a hidden WebView page from assets with the
 * same date and stored coordinates; that page's script reports through HinduCalendarBridge, which
 * fills the Hindu month text.
 */
package com.obvilix.calendarfor2019;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import unnamed.ChartData;
import unnamed.HinduCalendarBridge;
import unnamed.LocaleHelper;

public class PanchangActivity extends AppCompatActivity {
    public TextView dateText;
    public TextView titleTithiText;
    public TextView tithiNameText;
    public TextView tithiDurationText;
    public TextView nakshatraNameText;
    public TextView nakshatraDurationText;
    public TextView karnaNameText;
    public TextView karnaDurationText;
    public TextView yogaNameText;
    public TextView yogaDurationText;
    public TextView rashiNameText;
    public TextView ayanamsaNameText;
    public TextView hinduMonthText;
    public ImageView moonPhaseImage;
    public ProgressBar loadingProgress;
    public WebView hiddenWebView;
    public TextView locationText;
    /**
     * Used only until onCreate replaces it with the offset parsed from the stored timezone
     * preference.
     */
    public double timezoneOffset = 5.5;
    /**
     * Formats the button text and is also used to parse that text back in the next and back
     * handlers, so both directions must share one pattern and locale.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss aaa", Locale.ENGLISH);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
    public SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public Button dateTimeButton;
    /**
     * Last rashi shown, passed on by onClickRashiElement.
     */
    public int zodiacIndex = 0;
    /**
     * Defaults kept as strings because they are only pasted into the hidden page's URL; onCreate
     * replaces both from preferences.
     */
    public String longitudeString = "75.784912";
    public String latitudeString = "23.1793";
    /**
     * Each number is an index into its string array (weekday, tithi, nakshatra, karna, yoga,
     * zodiac names); an index past the array's end throws, and only the date line below catches
     * its own failure.
     */
    public void showPanchang(int weekdayNumber, int tithiNumber, int nakshatraNumber,
                             int karnaNumber, int yogaNumber, int zodiacNumber, String ayanamsa,
                             Date tithiStartsAt, Date tithiEndsAt,
                             Date nakshatraStartsAt, Date nakshatraEndsAt,
                             Date karnaStartsAt, Date karnaEndsAt,
                             Date yogaStartsAt, Date yogaEndsAt, Calendar calendar, Date date) {

        try {
            dateText.setText((this.getResources().getStringArray(R.array.weekday_names)[weekdayNumber]) + " " + dateFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback shows just the weekday name if formatting the date fails.
            dateText.setText((this.getResources().getStringArray(R.array.weekday_names)[weekdayNumber]));
        }
        titleTithiText.setText(this.getResources().getStringArray(R.array.tithi_names)[tithiNumber]);
        tithiNameText.setText(this.getResources().getStringArray(R.array.tithi_names)[tithiNumber]);
        nakshatraNameText.setText(this.getResources().getStringArray(R.array.nakshtra_names)[nakshatraNumber]);
        karnaNameText.setText(this.getResources().getStringArray(R.array.karna_names)[karnaNumber]);
        yogaNameText.setText(this.getResources().getStringArray(R.array.yoga_names)[yogaNumber]);
        rashiNameText.setText(this.getResources().getStringArray(R.array.zodiac_names)[zodiacNumber]);
        // Remembered so the rashi element can open the matching personality screen.
        zodiacIndex = zodiacNumber;
        ayanamsaNameText.setText(ayanamsa);
        // Each duration line formats start and end with dateTimeFormat into the
        // panchang_time_duration string.
        tithiDurationText.setText(this.getResources().getString(R.string.panchang_time_duration, dateTimeFormat.format(tithiStartsAt), dateTimeFormat.format(tithiEndsAt)));
        nakshatraDurationText.setText(this.getResources().getString(R.string.panchang_time_duration, dateTimeFormat.format(nakshatraStartsAt),
                dateTimeFormat.format(nakshatraEndsAt)));
        karnaDurationText.setText(this.getResources().getString(R.string.panchang_time_duration, dateTimeFormat.format(karnaStartsAt), dateTimeFormat.format(karnaEndsAt)));
        yogaDurationText.setText(this.getResources().getString(R.string.panchang_time_duration, dateTimeFormat.format(yogaStartsAt), dateTimeFormat.format(yogaEndsAt)));
        // The moon image is picked from the tithi by CalendarUtils and decoded at a requested size
        // of 176 by 176.
        moonPhaseImage.setImageBitmap(CalendarUtils.decodeSampledBitmap(this.getResources(), CalendarUtils.getMoonPhaseIcon(tithiNumber), 176, 176));
        loadingProgress.setVisibility(View.GONE);

    }

    public void pickDateAndTime() {
        Date preference_date = new Date();
        // Starts from the current moment, not from the date now on screen; seconds and
        // milliseconds stay from the clock because only date, hour and minute are set.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(preference_date);
        // The picker's month is 0-based like Calendar.MONTH, so it is set directly.
        new DatePickerDialog(PanchangActivity.this, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The time dialog opens only after a date is chosen, and its true argument selects a
            // 24-hour clock.
            new TimePickerDialog(PanchangActivity.this, (view1, hourOfDay, minute) -> {
                loadingProgress.setVisibility(View.VISIBLE);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                dateTimeButton.setText(dateTimeFormat.format(calendar.getTime()));
                // ChartData gets Calendar.MONTH as it is, 0-based, the same way in every caller
                // here.
                ChartData pdChart = new ChartData(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), timezoneOffset);
                showPanchang(pdChart.getWeekday(), pdChart.getTithi(), pdChart.getNakshatra(),
                        pdChart.getKarna(), pdChart.getYoga(), pdChart.getRashi(), pdChart.getAyanamsa(),
                        pdChart.getTithiStart(), pdChart.getTithiEnd(),
                        pdChart.getNakshatraStart(), pdChart.getNakshatraEnd(),
                        pdChart.getKarnaStart(), pdChart.getKarnaEnd(),
                        pdChart.getYogaStart(), pdChart.getYogaEnd(), calendar, calendar.getTime());
                // The page URL takes a 1-based month, so Calendar.MONTH 2 is sent as month=3.
                hiddenWebView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year=" + calendar.get(Calendar.YEAR) +
                        "&month=" + (calendar.get(Calendar.MONTH) + 1) + "&day=" + calendar.get(Calendar.DAY_OF_MONTH) +
                        "&latitude=" + latitudeString + "&longitude=" + longitudeString);
                loadingProgress.setVisibility(View.GONE);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Applied before inflation so the layout's text uses the app language.
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_panchang_native);
        setTitle(R.string.title_activity_panchang);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_gradient_dark));
        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        String dateString = Calendar.getInstance().getTime().toString();
        try {
            // getStringExtra returns null without the extra, which skips the parse below and keeps
            // the current time.
            dateString = getIntent().getStringExtra("Date");
            // These two formats use the app locale, while the extra is parsed with English below,
            // so senders must format it with English month names.
            dateTimeFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss aaa", LocaleHelper.getLocale(this.getResources()));
            dateFormat = new SimpleDateFormat("MMMM dd, yyyy", LocaleHelper.getLocale(this.getResources()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        dateText = findViewById(R.id.txtPanchangDate);
        titleTithiText = findViewById(R.id.txtPanchangTitleTithi);
        tithiNameText = findViewById(R.id.txtPanchangTithiName);
        tithiDurationText = findViewById(R.id.txtPanchangTithiDuration);
        nakshatraNameText = findViewById(R.id.txtPanchangNakshatraName);
        nakshatraDurationText = findViewById(R.id.txtPanchangNakshatraDuration);
        karnaNameText = findViewById(R.id.txtPanchangKarnaName);
        karnaDurationText = findViewById(R.id.txtPanchangKarnaDuration);
        yogaNameText = findViewById(R.id.txtPanchangYogaName);
        yogaDurationText = findViewById(R.id.txtPanchangYogaDuration);
        rashiNameText = findViewById(R.id.txtPanchangRaashiName);
        ayanamsaNameText = findViewById(R.id.txtPanchangAyanmasaName);
        moonPhaseImage = findViewById(R.id.imgPanchangMoonPhase);
        loadingProgress = findViewById(R.id.pbPanchangLoading);
        hinduMonthText = findViewById(R.id.txtPanchangHinduMonth);
        locationText = findViewById(R.id.txtLocationP);
        dateTimeButton = findViewById(R.id.btnPanchangDateTime);
        // Covers setup and the first computation; hidden again at the end of onCreate.
        loadingProgress.setVisibility(View.VISIBLE);
        dateTimeButton.setOnClickListener(view -> {
            pickDateAndTime();
        });
        final Calendar calendar = Calendar.getInstance();
        if (dateString != null) {
            try {
                // On a parse failure the calendar keeps the current time.
                calendar.setTime(new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss aaa", Locale.ENGLISH)
                        .parse(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored timezone string, or the resource default, is turned into the numeric offset
        // ChartData needs.
        timezoneOffset = AstroMath.parseTimezone(preferences.getString(this.getResources().getString(R.string.preference_name_longitude_timezone), this.getResources().getString(R.string.default_timezone)));
        locationText.setText(preferences.getString(this.getResources().getString(R.string.preference_name_city), this.getResources().getString(R.string.empty_string)));
        // From here on the button text is the state that next and back read.
        dateTimeButton.setText(dateTimeFormat.format(calendar.getTime()));
        longitudeString = preferences.getString(this.getResources().getString(R.string.preference_name_longitude), this.getResources().getString(R.string.default_longitude));
        latitudeString = preferences.getString(this.getResources().getString(R.string.preference_name_latitude), this.getResources().getString(R.string.default_latitude));
        // the hidden page reports back through this bridge, which fills the Hindu month text
        HinduCalendarBridge hinduCalendarBridgeInterface = new HinduCalendarBridge(this, hinduMonthText);
        hiddenWebView = findViewById(R.id.hiddenWebView);
        // JavaScript must be on for the page to compute and report; it reaches the bridge under
        // the name AndroidInterface.
        hiddenWebView.getSettings().setJavaScriptEnabled(true);
        hiddenWebView.addJavascriptInterface(hinduCalendarBridgeInterface, "AndroidInterface");
        hiddenWebView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year=" + calendar.get(Calendar.YEAR) +
                "&month=" + (calendar.get(Calendar.MONTH) + 1) + "&day=" + calendar.get(Calendar.DAY_OF_MONTH) +
                "&latitude=" + latitudeString + "&longitude=" + longitudeString);
        ChartData pdChart = new ChartData(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), timezoneOffset);
        showPanchang(pdChart.getWeekday(), pdChart.getTithi(), pdChart.getNakshatra(),
                pdChart.getKarna(), pdChart.getYoga(), pdChart.getRashi(), pdChart.getAyanamsa(),
                pdChart.getTithiStart(), pdChart.getTithiEnd(),
                pdChart.getNakshatraStart(), pdChart.getNakshatraEnd(),
                pdChart.getKarnaStart(), pdChart.getKarnaEnd(),
                pdChart.getYogaStart(), pdChart.getYogaEnd(), calendar, calendar.getTime());
        // ChartData runs on the main thread, so the bar is shown and hidden around synchronous
        // work.
        loadingProgress.setVisibility(View.GONE);
    }

    public void onNextButtonPressed(View view) throws ParseException {
        loadingProgress.setVisibility(View.VISIBLE);
        String dateTimeText = dateTimeButton.getText().toString();
        final Calendar calendar = Calendar.getInstance();
        // Parses the button text with the same dateTimeFormat that wrote it; text that fails to
        // parse throws ParseException out of this handler.
        calendar.setTime(dateTimeFormat.parse(dateTimeText));
        // add carries over month and year, so the last day of a month moves to the 1st of the
        // next; the time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        ChartData pdChart = new ChartData(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), timezoneOffset);
        showPanchang(pdChart.getWeekday(), pdChart.getTithi(), pdChart.getNakshatra(),
                pdChart.getKarna(), pdChart.getYoga(), pdChart.getRashi(), pdChart.getAyanamsa(),
                pdChart.getTithiStart(), pdChart.getTithiEnd(),
                pdChart.getNakshatraStart(), pdChart.getNakshatraEnd(),
                pdChart.getKarnaStart(), pdChart.getKarnaEnd(),
                pdChart.getYogaStart(), pdChart.getYogaEnd(), calendar, calendar.getTime());
        hiddenWebView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year=" + calendar.get(Calendar.YEAR) +
                "&month=" + (calendar.get(Calendar.MONTH) + 1) + "&day=" + calendar.get(Calendar.DAY_OF_MONTH) +
                "&latitude=" + latitudeString + "&longitude=" + longitudeString);
        // Written back so the next press steps from the new day.
        dateTimeButton.setText(dateTimeFormat.format(calendar.getTime()));
        loadingProgress.setVisibility(View.GONE);
    }

    public void onBackButtonPressed(View view) throws ParseException {
        loadingProgress.setVisibility(View.VISIBLE);
        String dateTimeText = dateTimeButton.getText().toString();
        Date panchangDate = dateTimeFormat.parse(dateTimeText);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTimeFormat.parse(dateTimeText));
        // Steps back one day with the same carry rules as onNextButtonPressed, e.g. the 1st of a
        // month becomes the last day of the previous one.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        ChartData pdChart = new ChartData(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), timezoneOffset);
        showPanchang(pdChart.getWeekday(), pdChart.getTithi(), pdChart.getNakshatra(),
                pdChart.getKarna(), pdChart.getYoga(), pdChart.getRashi(), pdChart.getAyanamsa(),
                pdChart.getTithiStart(), pdChart.getTithiEnd(),
                pdChart.getNakshatraStart(), pdChart.getNakshatraEnd(),
                pdChart.getKarnaStart(), pdChart.getKarnaEnd(),
                pdChart.getYogaStart(), pdChart.getYogaEnd(), calendar, calendar.getTime());
        hiddenWebView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year=" + calendar.get(Calendar.YEAR) +
                "&month=" + (calendar.get(Calendar.MONTH) + 1) + "&day=" + calendar.get(Calendar.DAY_OF_MONTH) +
                "&latitude=" + latitudeString + "&longitude=" + longitudeString);
        dateTimeButton.setText(dateTimeFormat.format(calendar.getTime()));
        loadingProgress.setVisibility(View.GONE);
    }

    public void onClickRashiElement(View view) {
        Intent intent = new Intent(this, RashiPersonalityActivity.class);
        // Sent as the "Zodiac" extra, the index last set by showPanchang.
        intent.putExtra("Zodiac", zodiacIndex);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes this screen, returning to whichever screen opened it.
        finish();
        return true;
    }

    public void onPanchangDatePressed(View view) {
        pickDateAndTime();
    }

    public void toggleFullScreen(View view) {
        // Toggles the action bar each call; requireNonNull throws if the theme has none.
        if (Objects.requireNonNull(getSupportActionBar()).isShowing()) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }
}
