/*
 * Works out the Moon's sidereal rashi for the present moment and reports from it whether Panchak
 * and Vichudo hold. The stored zone id is used twice: CalendarUtils.getCalendar gives the
 * wall-clock date and time there, and AstroMath.parseTimezone gives the zone's current offset,
 * which ChartData subtracts to reach UT. All three texts are then set from that one rashi index.
 */
package com.obvilix.calendarfor2019;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Objects;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import unnamed.ChartData;
import unnamed.LocaleHelper;

/**
 * Shows whether Panchak (Moon in Kumbha or Meena) and Vichudo (Moon in Vrischika) are in effect
 * now, in the stored time zone, with the Moon's rashi.
 */
public class IPanchakVichudo extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the layout and every string and array read below come
        // from the chosen language.
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_panchak_vichudo);
        setTitle(R.string.title_activity_panchak_vichudo);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_gradient_dark));

        // An id missing from preferences falls back to R.string.default_timezone, the same default
        // that getCalendar uses.
        String zone = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.preference_name_longitude_timezone), getResources().getString(R.string.default_timezone));
        Calendar now = CalendarUtils.getCalendar(this);
        // Calendar.MONTH is zero-based, which is the form ChartData expects. Seconds are dropped,
        // so the rashi is that of the current minute.
        ChartData chartData = new ChartData(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH), now.get(Calendar.YEAR),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), AstroMath.parseTimezone(zone));
        // Rashi indexes count from Mesha 0, so Vrischika is 7, Kumbha 10 and Meena 11.
        int rashi = chartData.getRashi();

        ((TextView) findViewById(R.id.txtPanchakMoonRashi)).setText(getResources().getString(R.string.moon_rashi_now,
                getResources().getStringArray(R.array.zodiac_names)[rashi]));
        ((TextView) findViewById(R.id.txtPanchakStatus)).setText(rashi == 10 || rashi == 11 ? R.string.panchak_in_effect : R.string.panchak_not_in_effect);
        ((TextView) findViewById(R.id.txtVichudoStatus)).setText(rashi == 7 ? R.string.vichudo_in_effect : R.string.vichudo_not_in_effect);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
