/*
 * Shows the eight daytime or eight night-time slots of one date, with their names and colors, plus
 * a set of day intervals, for the date held as text on the date button. Each redraw reads
 * coordinates and a time zone from the default shared preferences and asks SunriseSunsetCalculator
 * for sunrise, sunset and the next day's sunrise. It then passes the hours and minutes to
 * AstroMath, whose boundary values are formatted into the slot labels. The date button text is the
 * shared state: the picker, the day and night buttons and the arrows all parse it with dateFormat,
 * shift it, write it back and redraw. onCreateView must run first, since every draw uses rootView
 * and the bound views.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.obvilix.calendarfor2019.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps every bound view and the last computed sun times in public fields. Each draw overwrites
 * what the previous one left, and a draw that returns early keeps the old values on screen.
 */
public class ChoghadiyaFragment extends Fragment {

    /**
     * Bound in onCreateView and null until then, so no draw method may run before the view is
     * created.
     */
    public ImageButton nextDateButton;
    public ImageButton previousDateButton;
    public ImageButton fullScreenButton;
    public Button dateButton;
    public Button dayButton;
    public Button nightButton;
    public TextView dayLabel;
    public TextView stateLabel;
    public TextView sunTimesLabel;
    public ImageView stateImage;
    /**
     * Slot time labels 1 to 8, paired by number with choghadiyaLabel1 to 8; colorChoghadiya always
     * colors a pair together.
     */
    public TextView timePeriodLabel1;
    public TextView timePeriodLabel2;
    public TextView timePeriodLabel3;
    public TextView timePeriodLabel4;
    public TextView timePeriodLabel5;
    public TextView timePeriodLabel6;
    public TextView timePeriodLabel7;
    public TextView timePeriodLabel8;
    public TextView choghadiyaLabel1;
    public TextView choghadiyaLabel2;
    public TextView choghadiyaLabel3;
    public TextView choghadiyaLabel4;
    public TextView choghadiyaLabel5;
    public TextView choghadiyaLabel6;
    public TextView choghadiyaLabel7;
    public TextView choghadiyaLabel8;
    /**
     * kaalTime1 to 3 receive three of the day's slot intervals, picked by weekday in setKaalTimes.
     * kaalTime4 shows the interval from AstroMath.getKaalInterval and shares its color with
     * kaalLabel.
     */
    public TextView kaalTime1;
    public TextView kaalTime2;
    public TextView kaalTime3;
    public TextView kaalTime4;
    public TextView kaalLabel;
    /**
     * Both formats and parses the date button text, so each direction must use this same instance.
     * onCreateView replaces it with one in the app locale and sets its time zone, and the month
     * name it writes is the one later parsed back.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
    public SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    /**
     * Parses the built "H:m" strings, which time12Format then prints again, e.g. "18:30" becomes
     * "06:30 PM" with an English locale. Both formats use the default time zone, so the round trip
     * keeps the clock value.
     */
    public SimpleDateFormat time24Format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    public SimpleDateFormat time12Format = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
    /**
     * Rebuilt from latitude and longitude at the start of each draw.
     */
    public Location location;
    /**
     * Coordinate strings in the form the Location constructor takes. They start at the default
     * values, are replaced by the preference values on each draw, and are reset to the defaults
     * when building the Location or the locale fails.
     */
    public String longitude = "75.784912";
    public String latitude = "23.1793";
    /**
     * Last sunrise and sunset computed by a draw; unchanged when the calculator returns null.
     */
    public Calendar sunriseCalendar;
    public Calendar sunsetCalendar;
    public View rootView;
    /**
     * Hour (0 to 23) and minute copied from the three sun calendars. Time strings are built from
     * them without zero padding, e.g. hour 6 and minute 5 give "6:5", which time24Format still
     * parses.
     */
    public int sunriseHour;
    public int sunriseMinute;
    public int sunsetHour;
    public int sunsetMinute;
    public int nextSunriseHour;
    public int nextSunriseMinute;

    /**
     * Opens a date picker preset to the date on the button. The text must parse with dateFormat,
     * otherwise the ParseException reaches the click handler, which drops it, and no dialog opens.
     * Choosing a date rewrites the button and redraws the day view, even when the night view was
     * showing.
     */
    private void showDatePicker() throws ParseException {
        String dateString = dateButton.getText().toString();
        final Date date = dateFormat.parse(dateString);

        // Only the year, month and day of this calendar are read, to preset the picker.
        Calendar calendar = CalendarUtils.getCalendar(getContext());
        Objects.requireNonNull(date);
        calendar.setTime(date);


        DatePickerDialog datePickerDialog = new DatePickerDialog(rootView.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final DatePicker view, int year, int month, int dayOfMonth) {
                // Starts from the parsed button date, so the time of day comes from it, then
                // overrides year, month and day. DatePicker months are zero-based like
                // Calendar.MONTH, so they pass through unchanged.
                Calendar calendar = CalendarUtils.getCalendar(getContext());
                calendar.setTime(date);

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Built from a fresh calendar and moved with add, so month and year roll over:
                // choosing December 31 (month 11) gives January 1 of the next year.
                Calendar nextDateCalendar = CalendarUtils.getCalendar(getContext());
                nextDateCalendar.set(Calendar.YEAR, year);
                nextDateCalendar.set(Calendar.MONTH, month);
                nextDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                nextDateCalendar.add(Calendar.DATE, 1);

                // The text is written before drawing because every other handler reads the date
                // back from the button.
                dateButton.setText(dateFormat.format(calendar.getTime()));
                showDayView(calendar, nextDateCalendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Colors a slot's time and name alike by comparing the name label's text to the localized
     * resource strings. Rog, udveg and kaal give red; shubh, laabh and amarit give green; any
     * other text, including chal or an empty label, gives the neutral color. The | operator
     * evaluates every comparison, with the same result as ||. The name must already be set when
     * this runs.
     */
    public final void colorChoghadiya(TextView tvTime, TextView tvName) {
        String name = tvName.getText().toString();
        if (name.equals(getResources().getString(R.string.choghadiya_rog))
                | name.equals(getResources().getString(R.string.choghadiya_udveg))
                | name.equals(getResources().getString(R.string.choghadiya_kaal))) {
            tvTime.setTextColor(getResources().getColor(R.color.colorRed));
            tvName.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (name.equals(getResources().getString(R.string.choghadiya_shubh))
                | name.equals(getResources().getString(R.string.choghadiya_laabh))
                | name.equals(getResources().getString(R.string.choghadiya_amarit))) {
            tvTime.setTextColor(getResources().getColor(R.color.colorGreen));
            tvName.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvTime.setTextColor(getResources().getColor(R.color.colorNeutral));
            tvName.setTextColor(getResources().getColor(R.color.colorNeutral));
        }
    }

    /**
     * Runs colorChoghadiya on all eight pairs, time label n with name label n.
     */
    public final void colorAllChoghadiya() {
        colorChoghadiya(timePeriodLabel1, choghadiyaLabel1);
        colorChoghadiya(timePeriodLabel2, choghadiyaLabel2);
        colorChoghadiya(timePeriodLabel3, choghadiyaLabel3);
        colorChoghadiya(timePeriodLabel4, choghadiyaLabel4);
        colorChoghadiya(timePeriodLabel5, choghadiyaLabel5);
        colorChoghadiya(timePeriodLabel6, choghadiyaLabel6);
        colorChoghadiya(timePeriodLabel7, choghadiyaLabel7);
        colorChoghadiya(timePeriodLabel8, choghadiyaLabel8);
    }

    /**
     * Writes the eight names into the name labels in slot order. Colors are not touched, so each
     * caller follows it with colorAllChoghadiya.
     */
    public final void setChoghadiyaNames(
            String choghadiya1,
            String choghadiya2,
            String choghadiya3,
            String choghadiya4,
            String choghadiya5,
            String choghadiya6,
            String choghadiya7,
            String choghadiya8) {

        choghadiyaLabel1.setText(choghadiya1);
        choghadiyaLabel2.setText(choghadiya2);
        choghadiyaLabel3.setText(choghadiya3);
        choghadiyaLabel4.setText(choghadiya4);
        choghadiyaLabel5.setText(choghadiya5);
        choghadiyaLabel6.setText(choghadiya6);
        choghadiyaLabel7.setText(choghadiya7);
        choghadiyaLabel8.setText(choghadiya8);
    }

    /**
     * Draws the daytime slots. The weekday of calendar picks the names, and nextDateCalendar only
     * feeds the next sunrise, which this view stores but does not show. Order: load coordinates
     * and time zone, compute the sun times, then fill slots, day intervals, names, banner, buttons
     * and labels. When any of the three sun times is missing, it returns early and the previous
     * view stays.
     */
    public final void showDayView(Calendar calendar, Calendar nextDateCalendar) {
        String geoTimeZone;
        // Built from the values the last draw left, before the preferences are read.
        location = new Location(latitude, longitude);
        // Reads the plain "longitude" and "latitude" keys and falls back to the default
        // coordinates when a key is unset.
        longitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("longitude", "75.784912");
        latitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("latitude", "23.1793");
        // The try covers both the Location built from the stored strings and time12Format in the
        // app locale. An exception from either restores the default coordinates in the fields and
        // in the preferences, and time12Format keeps its previous instance.
        try {
            location = new Location(latitude, longitude);
            time12Format = new SimpleDateFormat("hh:mm aa", LocaleHelper.getLocale(getResources()));
        } catch (Exception e) {
            // The fields too, so the next redraw does not start from the rejected strings.
            latitude = "23.1793";
            longitude = "75.784912";
            location = new Location(latitude, longitude);
            // Defaults are stored under the keys and values taken from string resources; apply
            // writes them without blocking the caller.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(
                    getResources().getString(R.string.preference_name_latitude),
                    getResources().getString(R.string.default_latitude));

            editor.putString(
                    getResources().getString(R.string.preference_name_longitude),
                    getResources().getString(R.string.default_longitude));

            editor.apply();
        }
        // Time zone identifier handed to the calculator, from preferences with a resource default.
        geoTimeZone = PreferenceManager.getDefaultSharedPreferences(getContext()).
                getString(getResources().getString(R.string.preference_name_longitude_timezone), getResources().getString(R.string.default_timezone));

        SunriseSunsetCalculator sunCalculator = new SunriseSunsetCalculator(location, geoTimeZone);
        Calendar noon = CalendarUtils.atNoon(calendar);
        Calendar nextNoon = CalendarUtils.atNoon(nextDateCalendar);
        sunriseCalendar = sunCalculator.getOfficialSunriseCalendarForDate(noon);
        sunsetCalendar = sunCalculator.getOfficialSunsetCalendarForDate(noon);
        Calendar nextSunriseCalendar = sunCalculator.getOfficialSunriseCalendarForDate(nextNoon);
        // No times come back where the sun does not rise or set that day (polar day or night).
        if (sunriseCalendar == null || sunsetCalendar == null || nextSunriseCalendar == null) {
            return;
        }
        // Only hour and minute are kept, so seconds are dropped from every time shown or passed to
        // AstroMath.
        sunriseHour = sunriseCalendar.get(Calendar.HOUR_OF_DAY);
        sunriseMinute = sunriseCalendar.get(Calendar.MINUTE);
        sunsetHour = sunsetCalendar.get(Calendar.HOUR_OF_DAY);
        sunsetMinute = sunsetCalendar.get(Calendar.MINUTE);
        nextSunriseHour = nextSunriseCalendar.get(Calendar.HOUR_OF_DAY);
        nextSunriseMinute = nextSunriseCalendar.get(Calendar.MINUTE);
        // setKaalTimes declares ParseException. A failure anywhere in this block skips every later
        // step, so the slots may already be updated while the banner, buttons and labels keep the
        // previous draw's state.
        try {
            setDayTimePeriods(sunriseCalendar, sunriseHour, sunriseMinute, sunsetHour, sunsetMinute);
            setKaalTimes(calendar.get(Calendar.DAY_OF_WEEK), sunriseCalendar, sunriseHour, sunriseMinute, sunsetHour, sunsetMinute);
            setDayChoghadiyaNames(calendar.get(Calendar.DAY_OF_WEEK));
            (rootView.findViewById(R.id.linearLayoutBanner)).setBackground(rootView.getContext().getDrawable(R.drawable.card_gradient_dark));
            dayButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_24, 0, 0, 0);
            nightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_white, 0, 0, 0);
            dayLabel.setText(getResources().getString(R.string.keyword_day) + ": " + dayOfWeekFormat.format(calendar.getTime()));
            stateLabel.setText(getResources().getString(R.string.title_activity_choghadiya) + ": " +
                    getResources().getString(R.string.keyword_day));
            // Example: sunrise 6:05 and sunset 18:42 give "6:5" and "18:42", shown on two lines as
            // "06:05 AM" and "06:42 PM" with an English locale.
            String sunTimes = getResources().getString(R.string.keyword_sunrise) + ": " +
                    time12Format.format(time24Format.parse(sunriseHour + ":" + sunriseMinute)) +
                    "\n" + getResources().getString(R.string.keyword_sunset) + ": " +
                    time12Format.format(time24Format.parse(sunsetHour + ":" + sunsetMinute));
            sunTimesLabel.setText(sunTimes);
            stateImage.setImageDrawable(rootView.getContext().getDrawable(R.drawable.planet_sun_com));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws the night slots, from sunset of calendar to sunrise of nextDateCalendar, with names
     * picked by calendar's weekday, and shows a moon icon. Loading the preferences, the fallback
     * and the early return on missing sun times work as in showDayView. kaalTime1 to 4 keep what
     * the last day draw set.
     */
    public final void showNightView(Calendar calendar, Calendar nextDateCalendar) {
        String geoTimeZone;
        location = new Location(latitude, longitude);
        longitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("longitude", "75.784912");
        latitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("latitude", "23.1793");
        try {
            location = new Location(latitude, longitude);
            time12Format = new SimpleDateFormat("hh:mm aa", LocaleHelper.getLocale(getResources()));
        } catch (Exception e) {
            // The fields too, so the next redraw does not start from the rejected strings.
            latitude = "23.1793";
            longitude = "75.784912";
            location = new Location(latitude, longitude);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(
                    getResources().getString(R.string.preference_name_latitude),
                    getResources().getString(R.string.default_latitude));

            editor.putString(
                    getResources().getString(R.string.preference_name_longitude),
                    getResources().getString(R.string.default_longitude));
            editor.apply();
        }
        geoTimeZone = PreferenceManager.getDefaultSharedPreferences(getContext()).
                getString(getResources().getString(R.string.preference_name_longitude_timezone), getResources().getString(R.string.default_timezone));

        SunriseSunsetCalculator sunCalculator = new SunriseSunsetCalculator(location, geoTimeZone);
        Calendar noon = CalendarUtils.atNoon(calendar);
        Calendar nextNoon = CalendarUtils.atNoon(nextDateCalendar);
        sunriseCalendar = sunCalculator.getOfficialSunriseCalendarForDate(noon);
        sunsetCalendar = sunCalculator.getOfficialSunsetCalendarForDate(noon);
        Calendar nextSunriseCalendar = sunCalculator.getOfficialSunriseCalendarForDate(nextNoon);
        if (sunriseCalendar == null || sunsetCalendar == null || nextSunriseCalendar == null) {
            return;
        }
        sunriseHour = sunriseCalendar.get(Calendar.HOUR_OF_DAY);
        sunriseMinute = sunriseCalendar.get(Calendar.MINUTE);
        sunsetHour = sunsetCalendar.get(Calendar.HOUR_OF_DAY);
        sunsetMinute = sunsetCalendar.get(Calendar.MINUTE);
        nextSunriseHour = nextSunriseCalendar.get(Calendar.HOUR_OF_DAY);
        nextSunriseMinute = nextSunriseCalendar.get(Calendar.MINUTE);
        // Night slots end at the next day's sunrise, which is why every handler passes a calendar
        // one day ahead.
        setNightTimePeriods(sunsetCalendar, sunsetHour, sunsetMinute, nextSunriseHour, nextSunriseMinute);
        setNightChoghadiyaNames(calendar.get(Calendar.DAY_OF_WEEK));
        (rootView.findViewById(R.id.linearLayoutBanner)).setBackground(rootView.getContext().getDrawable(R.drawable.card_gradient_night));
        nightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_24, 0, 0, 0);
        dayButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_white, 0, 0, 0);
        dayLabel.setText(getResources().getString(R.string.keyword_day) + ": " + dayOfWeekFormat.format(calendar.getTime()));
        stateLabel.setText(getResources().getString(R.string.title_activity_choghadiya) + ": " +
                getResources().getString(R.string.keyword_night));
        // ChartData receives the date and time fields of calendar. Calendar.MONTH is zero-based
        // and passed as is, and AstroMath.parseTimezone converts the time zone string.
        ChartData chartData = new ChartData(calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                AstroMath.parseTimezone(geoTimeZone));
        // The value from getTithi picks the icon resource, which CalendarUtils.decodeSampledBitmap
        // decodes with a requested size of 120 by 120.
        Bitmap image = CalendarUtils.decodeSampledBitmap(getResources(),
                CalendarUtils.getMoonPhaseIcon(chartData.getTithi()), 120, 120);
        stateImage.setImageDrawable(new BitmapDrawable(getResources(), image));
        // By this point the names, banner and image are already set, so a parse failure leaves
        // only this label unchanged.
        try {
            sunTimesLabel.setText(
                    getResources().getString(R.string.keyword_sunset) + ": " +
                    time12Format.format(time24Format.parse(sunsetHour + ":" + sunsetMinute)) + "\n" +
                    getResources().getString(R.string.keyword_next_sunrise) + ": " +
                            time12Format.format(time24Format.parse(nextSunriseHour + ":" + nextSunriseMinute)));
        } catch (ParseException ex) {

        }
    }

    /**
     * dayOfWeek is a Calendar.DAY_OF_WEEK value, 1 for Sunday to 7 for Saturday. Each row is the
     * same seven-name cycle (udveg, chal, laabh, amarit, kaal, shubh, rog) begun at a different
     * point, with slot 8 repeating slot 1. Each weekday starts three steps further on: Sunday at
     * udveg, Monday at amarit, Tuesday at rog. Any other value shows a toast and keeps the old
     * names and colors.
     */
    public final void setDayChoghadiyaNames(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1://Sunday
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_udveg));

                // Coloring must follow the names, because colorChoghadiya reads the label text.
                colorAllChoghadiya();
                break;
            case 2://Monday
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_amarit));
                colorAllChoghadiya();
                break;
            case 3:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_rog));
                colorAllChoghadiya();
                break;
            case 4:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_laabh));
                colorAllChoghadiya();
                break;
            case 5:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_shubh));
                colorAllChoghadiya();
                break;
            case 6:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_chal));
                colorAllChoghadiya();
                break;
            case 7:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_kaal));
                colorAllChoghadiya();
                break;
            // Calendar.DAY_OF_WEEK only yields 1 to 7, so this branch runs only for values from
            // other callers.
            default:
                Toast.makeText(rootView.getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same shape as the day table, with another cycle (shubh, amarit, chal, rog, kaal, laabh,
     * udveg). Each weekday starts two steps further on: Sunday at shubh, Monday at chal, Tuesday
     * at kaal. Slot 8 again repeats slot 1.
     */
    public final void setNightChoghadiyaNames(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1://Sunday
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_shubh));

                colorAllChoghadiya();
                break;
            case 2://Monday
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_chal));
                colorAllChoghadiya();
                break;
            case 3:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_kaal));
                colorAllChoghadiya();
                break;
            case 4:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_udveg));
                colorAllChoghadiya();
                break;
            case 5:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_amarit));
                colorAllChoghadiya();
                break;
            case 6:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_rog));
                colorAllChoghadiya();
                break;
            case 7:
                setChoghadiyaNames(
                        getResources().getString(R.string.choghadiya_laabh),
                        getResources().getString(R.string.choghadiya_udveg),
                        getResources().getString(R.string.choghadiya_shubh),
                        getResources().getString(R.string.choghadiya_amarit),
                        getResources().getString(R.string.choghadiya_chal),
                        getResources().getString(R.string.choghadiya_rog),
                        getResources().getString(R.string.choghadiya_kaal),
                        getResources().getString(R.string.choghadiya_laabh));
                colorAllChoghadiya();
                break;
            default:
                Toast.makeText(rootView.getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Slot 1 runs from sunrise to entry 0 of AstroMath.getDayChoghadiyaTimes, and slot n runs from
     * entry n-2 to entry n-1, so entries 0 to 7 are the slot end times. Each entry goes through
     * AstroMath.formatHours and must parse with time24Format. A failure stops at that slot, and
     * the remaining slots keep their previous text.
     */
    public final void setDayTimePeriods(Calendar calendar, int sunriseHour, int sunriseMinute,
                                    int sunsetHour, int sunsetMinute) {
        double[] dayChoghadiya = AstroMath.getDayChoghadiyaTimes(sunriseHour, sunriseMinute, sunsetHour, sunsetMinute);
        try {
            timePeriodLabel1.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(sunriseHour + ":" + sunriseMinute)),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[0])))));
            timePeriodLabel2.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[0]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[1])))));
            timePeriodLabel3.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[1]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[2])))));
            timePeriodLabel4.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[2]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[3])))));
            timePeriodLabel5.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[3]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[4])))));
            timePeriodLabel6.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[4]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[5])))));
            timePeriodLabel7.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[5]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[6])))));
            timePeriodLabel8.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[6]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(dayChoghadiya[7])))));
        } catch (ParseException ex) {

        }
    }

    /**
     * Works like setDayTimePeriods, but starts at sunset and uses
     * AstroMath.getNightChoghadiyaTimes, whose entries 0 to 7 end the eight night slots.
     */
    public final void setNightTimePeriods(Calendar calendar, int sunsetHour, int sunsetMinute,
                                  int nextSunriseHour, int nextSunriseMinute) {

        double[] nightChoghadiya = AstroMath.getNightChoghadiyaTimes(sunsetHour, sunsetMinute, nextSunriseHour, nextSunriseMinute);
        try {
            timePeriodLabel1.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(sunsetHour + ":" + sunsetMinute)),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[0])))));
            timePeriodLabel2.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[0]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[1])))));
            timePeriodLabel3.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[1]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[2])))));
            timePeriodLabel4.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[2]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[3])))));
            timePeriodLabel5.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[3]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[4])))));
            timePeriodLabel6.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[4]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[5])))));
            timePeriodLabel7.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[5]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[6])))));
            timePeriodLabel8.setText(getResources().getString(R.string.time_interval_format,
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[6]))),
                    time12Format.format(time24Format.parse(AstroMath.formatHours(nightChoghadiya[7])))));
        } catch (ParseException ex) {

        }
    }

    /**
     * Recomputes the day slot boundaries, formats all eight day intervals, then shows three of
     * them in kaalTime1 to 3 by weekday. Parse failures propagate to showDayView. The variable
     * suffix is not the slot number: kaalPeriod7 is slot 1, kaalPeriod1 to 6 are slots 2 to 7, and
     * kaalPeriod0 is slot 8.
     */
    public final void setKaalTimes(int dayOfWeek, Calendar calendar, int sunriseHour, int sunriseMinute,
                                 int sunsetHour, int sunsetMinute) throws ParseException {
        double[] dayKaal = AstroMath.getDayChoghadiyaTimes(sunriseHour, sunriseMinute, sunsetHour, sunsetMinute);

        String kaalPeriod7 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(sunriseHour + ":" + sunriseMinute)),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[0]))));

        String kaalPeriod1 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[0]))),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[1]))));

        String kaalPeriod2 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[1]))),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[2]))));

        String kaalPeriod3 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[2]))),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[3]))));

        String kaalPeriod4 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[3]))),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[4]))));

        String kaalPeriod5 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[4]))),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[5]))));

        String kaalPeriod6 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[5]))),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[6]))));

        // Slot 8, closed by the last boundary, entry 7.
        String kaalPeriod0 = getResources().getString(R.string.time_interval_format,
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[6]))),
                time12Format.format(time24Format.parse(AstroMath.formatHours(dayKaal[7]))));

        // Set before the switch, so kaalTime4 is filled even for an out-of-range dayOfWeek; only
        // its color depends on the weekday.
        Date[] rahuKaal = AstroMath.getKaalInterval(sunriseHour, sunriseMinute, sunsetHour, sunsetMinute);
        kaalTime4.setText(getResources().getString(R.string.time_interval_format,
                AstroMath.formatTime(rahuKaal[0]),
                AstroMath.formatTime(rahuKaal[1])));

        // Example: Sunday shows slots 8, 5 and 7 in kaalTime1 to 3, and Monday shows slots 2, 4
        // and 6. kaalTime4 and kaalLabel turn green on every day except Wednesday, which turns
        // them red.
        switch (dayOfWeek) {
            case 1://Sunday
                kaalTime1.setText(kaalPeriod0);
                kaalTime2.setText(kaalPeriod4);
                kaalTime3.setText(kaalPeriod6);
                kaalTime4.setTextColor(getResources().getColor(R.color.colorGreen));
                kaalLabel.setTextColor(getResources().getColor(R.color.colorGreen));
                break;

            case 2://Monday
                kaalTime1.setText(kaalPeriod1);
                kaalTime2.setText(kaalPeriod3);
                kaalTime3.setText(kaalPeriod5);
                kaalTime4.setTextColor(getResources().getColor(R.color.colorGreen));
                kaalLabel.setTextColor(getResources().getColor(R.color.colorGreen));
                break;

            case 3://Tuesday
                kaalTime1.setText(kaalPeriod6);
                kaalTime2.setText(kaalPeriod2);
                kaalTime3.setText(kaalPeriod4);
                kaalTime4.setTextColor(getResources().getColor(R.color.colorGreen));
                kaalLabel.setTextColor(getResources().getColor(R.color.colorGreen));
                break;

            case 4://Wednesday
                kaalTime1.setText(kaalPeriod4);
                kaalTime2.setText(kaalPeriod1);
                kaalTime3.setText(kaalPeriod3);
                kaalTime4.setTextColor(getResources().getColor(R.color.colorRed));
                kaalLabel.setTextColor(getResources().getColor(R.color.colorRed));
                break;

            case 5://Thursday
                kaalTime1.setText(kaalPeriod5);
                kaalTime2.setText(kaalPeriod7);
                kaalTime3.setText(kaalPeriod2);
                kaalTime4.setTextColor(getResources().getColor(R.color.colorGreen));
                kaalLabel.setTextColor(getResources().getColor(R.color.colorGreen));
                break;

            case 6://Friday
                kaalTime1.setText(kaalPeriod3);
                kaalTime2.setText(kaalPeriod6);
                kaalTime3.setText(kaalPeriod1);
                kaalTime4.setTextColor(getResources().getColor(R.color.colorGreen));
                kaalLabel.setTextColor(getResources().getColor(R.color.colorGreen));
                break;

            case 7://Saturday
                kaalTime1.setText(kaalPeriod2);
                kaalTime2.setText(kaalPeriod5);
                kaalTime3.setText(kaalPeriod7);
                kaalTime4.setTextColor(getResources().getColor(R.color.colorGreen));
                kaalLabel.setTextColor(getResources().getColor(R.color.colorGreen));
                break;

            // kaalTime1 to 3 and the colors keep the previous draw's values.
            default:
                Toast.makeText(rootView.getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout, localizes the date formats, binds every view, wires the buttons and
     * draws today's day view. It must finish before any draw method runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_choghadiya_new, container, false);

        // If the locale step fails, the English formats from the field initializers remain in use.
        try {
            LocaleHelper.applyLocale(rootView.getContext());
            dateFormat = new SimpleDateFormat("MMMM dd, yyyy", LocaleHelper.getLocale(getResources()));
            dayOfWeekFormat = new SimpleDateFormat("EEEE", LocaleHelper.getLocale(getResources()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        timePeriodLabel1 = rootView.findViewById(R.id.txtTimePeriod1);
        timePeriodLabel2 = rootView.findViewById(R.id.txtTimePeriod2);
        timePeriodLabel3 = rootView.findViewById(R.id.txtTimePeriod3);
        timePeriodLabel4 = rootView.findViewById(R.id.txtTimePeriod4);
        timePeriodLabel5 = rootView.findViewById(R.id.txtTimePeriod5);
        timePeriodLabel6 = rootView.findViewById(R.id.txtTimePeriod6);
        timePeriodLabel7 = rootView.findViewById(R.id.txtTimePeriod7);
        timePeriodLabel8 = rootView.findViewById(R.id.txtTimePeriod8);
        choghadiyaLabel1 = rootView.findViewById(R.id.txtChoghadiya1);
        choghadiyaLabel2 = rootView.findViewById(R.id.txtChoghadiya2);
        choghadiyaLabel3 = rootView.findViewById(R.id.txtChoghadiya3);
        choghadiyaLabel4 = rootView.findViewById(R.id.txtChoghadiya4);
        choghadiyaLabel5 = rootView.findViewById(R.id.txtChoghadiya5);
        choghadiyaLabel6 = rootView.findViewById(R.id.txtChoghadiya6);
        choghadiyaLabel7 = rootView.findViewById(R.id.txtChoghadiya7);
        choghadiyaLabel8 = rootView.findViewById(R.id.txtChoghadiya8);
        kaalTime1 = rootView.findViewById(R.id.txtKaalTime1);
        kaalTime2 = rootView.findViewById(R.id.txtKaalTime2);
        kaalTime3 = rootView.findViewById(R.id.txtKaalTime3);
        kaalTime4 = rootView.findViewById(R.id.txtKaalTime4);
        kaalLabel = rootView.findViewById(R.id.txtKaal4);
        dayLabel = rootView.findViewById(R.id.txtChoghadiyaDay);
        stateLabel = rootView.findViewById(R.id.txtChoghadiyaState);
        sunTimesLabel = rootView.findViewById(R.id.txtChoghadiyaSunRiseSet);
        stateImage = rootView.findViewById(R.id.imgChoghadiyaState);

        dateButton = rootView.findViewById(R.id.btnChoghadiyaDateTime);
        dayButton = rootView.findViewById(R.id.btnDayChoghadiya);
        nightButton = rootView.findViewById(R.id.btnNightChoghadiya);
        nextDateButton = rootView.findViewById(R.id.btnChoghadiyaDateNext);
        previousDateButton = rootView.findViewById(R.id.btnChoghadiyaDateBack);
        fullScreenButton = rootView.findViewById(R.id.btnChoghadiyaFullScreen);

        Calendar calendar = CalendarUtils.getCalendar(getContext());
        // Both formats take the calendar's time zone, so the text written now and parsed later by
        // the handlers names the same day in that zone.
        dateFormat.setTimeZone(calendar.getTimeZone());
        dayOfWeekFormat.setTimeZone(calendar.getTimeZone());
        dateButton.setText(dateFormat.format(calendar.getTime()));
        dateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    showDatePicker();
                } catch (ParseException ex) {

                }
            }
        });
        // Keeps the shown date and only switches mode. The next date is the parsed date plus one
        // day. Any exception, including a failed parse, is logged and the current view stays.
        nightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String dateString = dateButton.getText().toString();
                    Date date = dateFormat.parse(dateString);
                    Calendar calendar = CalendarUtils.getCalendar(getContext());
                    Objects.requireNonNull(date);
                    calendar.setTime(date);
                    Calendar nextDateCalendar = CalendarUtils.getCalendar(getContext());
                    nextDateCalendar.setTime(date);
                    nextDateCalendar.add(Calendar.DATE, 1);
                    showNightView(calendar, nextDateCalendar);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Same as the night handler, but redraws the day slots.
        dayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String dateString = dateButton.getText().toString();
                    Date date = dateFormat.parse(dateString);
                    Calendar calendar = CalendarUtils.getCalendar(getContext());
                    Objects.requireNonNull(date);
                    calendar.setTime(date);
                    Calendar nextDateCalendar = CalendarUtils.getCalendar(getContext());
                    nextDateCalendar.setTime(date);
                    nextDateCalendar.add(Calendar.DATE, 1);
                    showDayView(calendar, nextDateCalendar);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Moves the date one day forward, writes it to the button and redraws the day view, even
        // when the night view was showing.
        nextDateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String dateString = dateButton.getText().toString();
                    Date date = dateFormat.parse(dateString);
                    Calendar calendar = CalendarUtils.getCalendar(getContext());
                    Objects.requireNonNull(date);
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, 1);
                    dateButton.setText(dateFormat.format(calendar.getTime()));
                    Calendar nextDateCalendar = CalendarUtils.getCalendar(getContext());
                    nextDateCalendar.setTime(date);
                    // The day after the new date: two after the old one.
                    nextDateCalendar.add(Calendar.DATE, 2);
                    showDayView(calendar, nextDateCalendar);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Moves the date one day back and redraws the day view. The old date is exactly one day
        // after the new one, so it serves as nextDateCalendar without an add.
        previousDateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String dateString = dateButton.getText().toString();
                    Date date = dateFormat.parse(dateString);
                    Calendar currentDateCalendar = CalendarUtils.getCalendar(getContext());
                    Objects.requireNonNull(date);
                    currentDateCalendar.setTime(date);
                    currentDateCalendar.add(Calendar.DATE, -1);
                    dateButton.setText(dateFormat.format(currentDateCalendar.getTime()));
                    Calendar nextDateCalendar = CalendarUtils.getCalendar(getContext());
                    nextDateCalendar.setTime(date);
                    showDayView(currentDateCalendar, nextDateCalendar);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Toggles the host's title bar. A host that is not a AppCompatActivity fails the cast, and the
        // exception is only logged.
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (((AppCompatActivity) getActivity()).getSupportActionBar().isShowing()) {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    } else {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Today plus one day, for the next sunrise of the first draw.
        Calendar nextDateCalendar = CalendarUtils.getCalendar(getContext());
        nextDateCalendar.add(Calendar.DATE, 1);

        // Set here as well as in showDayView, so these labels are filled even when that call
        // returns early for missing sun times.
        dayLabel.setText(getResources().getString(R.string.keyword_day) + ": " + dayOfWeekFormat.format(calendar.getTime()));
        stateLabel.setText(getResources().getString(R.string.title_activity_choghadiya) + ": " +
                getResources().getString(R.string.keyword_day));

        showDayView(calendar, nextDateCalendar);

        return rootView;
    }

}
