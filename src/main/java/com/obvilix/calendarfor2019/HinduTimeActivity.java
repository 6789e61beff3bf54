/*
 * Shows a live clock next to a traditional time of day that is counted from the local sunrise.
 * onCreate loads an ad, applies a digital font, and builds the location from the stored latitude
 * and longitude. It then finds the official sunrise in the stored calendar's time zone and starts
 * a countdown timer whose ticks redraw both text views. The sunrise hour and minute are read once,
 * so the display keeps the same sunrise for as long as the screen stays open. onDestroy cancels
 * the timer.
 */
package com.obvilix.calendarfor2019;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import com.luckycatlabs.sunrisesunset.dto.Location;
import unnamed.LocaleHelper;
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

public class HinduTimeActivity extends AppCompatActivity {
    public TextView dateTimeText, hinduTimeText;
    public Location location;
    /**
     * Starting coordinates, used only for the first Location object before the stored preferences
     * are read.
     */
    public String longitude = "75.784912";
    public String latitude = "23.1793";
    public String separator = " ";
    /**
     * Sunrise hour and minute. They keep 6 and 0 when the sunrise string cannot be parsed, which
     * gives a 06:00 sunrise.
     */
    public int hours = 6, minutes = 0;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_hindu_time);
        setTitle(R.string.title_activity_hindu_time);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(getDrawable(R.drawable.card_gradient_dark));

        //Ads Loading
        AdView adView = findViewById(R.id.adViewHinduTime);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);

        dateTimeText = findViewById(R.id.txtDateTimeMain);
        hinduTimeText = findViewById(R.id.txtHinduTimeMain);
        Typeface font = Typeface.createFromAsset(getAssets(), String.format(Locale.ENGLISH, "fonts/%s", "digital-7.ttf"));

        dateTimeText.setTypeface(font);
        hinduTimeText.setTypeface(font);

        // This object is always replaced below, either by the stored place or, if building that
        // one throws, by the fixed default place.
        location = new Location(latitude, longitude);

        Calendar calendar = CalendarUtils.getCalendar(this);
        // Both preference keys and their fallback values come from string resources, so a missing
        // entry reads as the resource default.
        longitude = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.preference_name_longitude), getResources().getString(R.string.default_longitude));
        latitude = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.preference_name_latitude), getResources().getString(R.string.default_latitude));
        // If the stored text cannot form a Location, the fixed coordinates are used instead and
        // the resource defaults are written back, so the next read finds a usable pair.
        try {
            location = new Location(latitude, longitude);
        } catch (Exception e) {

            location = new Location("23.1793", "75.784912");
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(getResources().getString(R.string.preference_name_latitude), getResources().getString(R.string.default_latitude));
            editor.putString(getResources().getString(R.string.preference_name_longitude), getResources().getString(R.string.default_longitude));
            editor.apply();
        }
        // The stored zone of the location, as on the home screen, not the device setting.
        String timeZone = calendar.getTimeZone().getID();
        SunriseSunsetCalculator sunCalculator = new SunriseSunsetCalculator(location, timeZone);
        // The library returns the sunrise as an "HH:mm" string in the given zone.
        String time = sunCalculator.getOfficialSunriseForDate(calendar);
        // For example, "06:42" splits into hours 6 and minutes 42. Any parse failure leaves the
        // earlier values in place.
        try {
            hours = Integer.parseInt(time.split(":")[0]);
            minutes = Integer.parseInt(time.split(":")[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Effectively final copies for the anonymous timer to capture, so every tick uses the
        // sunrise computed here.
        int hh = hours;
        int mm = minutes;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        // Uses the same zone as the sunrise, so the plain clock and the sunrise-based time agree
        // on what "now" is.
        sdf.setTimeZone(calendar.getTimeZone());
        // Runs for 1,000,000,000 ms (about 11.6 days) and ticks every 400 ms, so the seconds
        // display changes at least twice a second. onDestroy cancels it.
        countDownTimer = new CountDownTimer(1000000000, 400) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A new Calendar on each tick, in the stored zone. Its hour, minute, second and
                // millisecond, along with the sunrise, go to AstroMath for the formatted text.
                Calendar c = Calendar.getInstance(calendar.getTimeZone());
                hinduTimeText.setText(AstroMath.formatHinduTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND), hh, mm));
                dateTimeText.setText(sdf.format(c.getTime()));
            }

            // Left empty, so when the countdown runs out the two texts simply stop changing.
            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks, so nothing writes to the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow just closes this screen and reports the event as handled.
        finish();
        return true;
    }
}
