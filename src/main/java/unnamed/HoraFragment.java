/*
 * Shows twelve time slots for one chosen date, either from sunrise to sunset or from sunset to the
 * next sunrise, with a name for each slot. The selected date is kept only as text on
 * dateTimeButton. Each click handler parses that text with dateFormat, builds the date and the day
 * after it as Calendars, and passes both to updateDayView or updateNightView. Those two methods
 * read coordinates and a time zone from default SharedPreferences and get sun times from
 * SunriseSunsetCalculator. They store the hour and minute fields, then call setDayTimePeriods or
 * setNightTimePeriods for slot boundaries and setDayHoraNames or setNightHoraNames for the labels.
 * Every view is reached through rootView and the bound fields, so none of this may run before
 * onCreateView has inflated the layout.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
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
 * Holds its views, formats and last computed sun times as public fields; the static helpers at the
 * end give outside callers the date button, the date format and a route to the day redraw.
 */
public class HoraFragment extends Fragment {

    /**
     * Twelve slot labels, filled in order by setDayTimePeriods or setNightTimePeriods; each gets a
     * start and an end time through R.string.time_interval_format, and row n ends where row n+1
     * begins.
     */
    public TextView timePeriodText1;
    public TextView timePeriodText2;
    public TextView timePeriodText3;
    public TextView timePeriodText4;
    public TextView timePeriodText5;
    public TextView timePeriodText6;
    public TextView timePeriodText7;
    public TextView timePeriodText8;
    public TextView timePeriodText9;
    public TextView timePeriodText10;
    public TextView timePeriodText11;
    public TextView timePeriodText12;
    /**
     * Twelve name labels matched by number to the slot labels; setHoraTexts fills them, so
     * horaText1 names the slot shown in timePeriodText1.
     */
    public TextView horaText1;
    public TextView horaText2;
    public TextView horaText3;
    public TextView horaText4;
    public TextView horaText5;
    public TextView horaText6;
    public TextView horaText7;
    public TextView horaText8;
    public TextView horaText9;
    public TextView horaText10;
    public TextView horaText11;
    public TextView horaText12;
    /**
     * Shows the weekday of the drawn date; on first display it holds only the weekday name, and
     * after a successful redraw it is prefixed by R.string.keyword_day.
     */
    public TextView horaDayText;
    public TextView horaStateText;
    /**
     * Two lines of sun times in 12-hour form: sunrise and sunset in the day view, sunset and next
     * sunrise in the night view.
     */
    public TextView sunriseSunsetText;

    /**
     * Its text is the only record of the selected date: every click handler and showDatePicker
     * parse it back with dateFormat. Anything written to it must therefore come from
     * dateFormat.format, or later parses throw and the handlers do nothing.
     */
    public Button dateTimeButton;
    public ImageButton prevDateButton;
    public ImageButton nextDateButton;
    public ImageButton fullScreenButton;
    /**
     * The day and night buttons switch tables without changing the date; the active one gets
     * ic_swastika_24 and the other ic_swastika_white as its left drawable.
     */
    public Button dayHoraButton;
    public Button nightHoraButton;
    /**
     * Holds the sun drawable in the day view and a moon phase bitmap picked from the tithi in the
     * night view.
     */
    public ImageView horaStateImage;

    /**
     * Replaced in onCreateView by a format in the locale from LocaleHelper, then given the time
     * zone of the first CalendarUtils calendar; these English patterns remain only if the locale
     * step throws.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
    public SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    /**
     * Only parses strings built as hour + ":" + minute, or returned by AstroMath.formatHours, into
     * a Date for timeFormat12 to print; one-digit parts still parse, so "6:5" is read as 06:05.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    /**
     * Overwritten by each update call before the null check, so after a date without sunrise or
     * sunset they may hold null.
     */
    public Calendar sunriseCalendar;
    public Calendar sunsetCalendar;
    /**
     * Kept as strings because Location is built from strings; each update reloads them from the
     * preference keys "latitude" and "longitude", which fall back to these same values.
     */
    public String latitude = "23.1793";
    public String longitude = "75.784912";

    /**
     * Hour and minute of the last computed sun times, read from the calendars the calculator
     * returned; both the sun text and the slot calculations use them.
     */
    public int sunriseHour;
    public int sunriseMinute;
    public int sunsetHour;
    public int sunsetMinute;
    /**
     * Sunrise of the day after the drawn date, which closes the night table; updateDayView stores
     * it too but draws nothing from it.
     */
    public int nextSunriseHour;
    public int nextSunriseMinute;
    /**
     * Set on each onCreateView; the update methods reach context, resources and the banner view
     * through it, so none of them may run before the layout is inflated.
     */
    public View rootView;
    /**
     * Rebuilt on each update from latitude and longitude.
     */
    public Location location;
    /**
     * Prints two-digit 12-hour times with an English AM or PM marker; for example 18:42 prints as
     * 06:42 PM.
     */
    public SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

    /**
     * Public no-argument constructor, which the Android fragment framework uses when it recreates
     * the fragment; all setup happens in onCreateView.
     */
    public HoraFragment() {

    }

    /**
     * Nothing is read from savedInstanceState here; the date shown is chosen again in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds views and wires every click handler. It then writes the starting date to the button
     * before the first updateDayView, because that call and every later handler read the date back
     * from the button. The inflated root is returned even when the first redraw stops early.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_iho, container, false);
        // If LocaleHelper throws, the catch keeps the English formats from the field initializers.
        // Parsing stays consistent either way, because one format object both writes and reads the
        // button text.
        try {
            LocaleHelper.applyLocale(rootView.getContext());
            dateFormat = new SimpleDateFormat("MMMM dd, yyyy", LocaleHelper.getLocale(getResources()));
            dayNameFormat = new SimpleDateFormat("EEEE", LocaleHelper.getLocale(getResources()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Connect with layouts by their ids.
        timePeriodText1 = rootView.findViewById(R.id.txtTimePeriod1);
        timePeriodText2 = rootView.findViewById(R.id.txtTimePeriod2);
        timePeriodText3 = rootView.findViewById(R.id.txtTimePeriod3);
        timePeriodText4 = rootView.findViewById(R.id.txtTimePeriod4);
        timePeriodText5 = rootView.findViewById(R.id.txtTimePeriod5);
        timePeriodText6 = rootView.findViewById(R.id.txtTimePeriod6);
        timePeriodText7 = rootView.findViewById(R.id.txtTimePeriod7);
        timePeriodText8 = rootView.findViewById(R.id.txtTimePeriod8);
        timePeriodText9 = rootView.findViewById(R.id.txtTimePeriod9);
        timePeriodText10 = rootView.findViewById(R.id.txtTimePeriod10);
        timePeriodText11 = rootView.findViewById(R.id.txtTimePeriod11);
        timePeriodText12 = rootView.findViewById(R.id.txtTimePeriod12);
        horaText1 = rootView.findViewById(R.id.txtHora1);
        horaText2 = rootView.findViewById(R.id.txtHora2);
        horaText3 = rootView.findViewById(R.id.txtHora3);
        horaText4 = rootView.findViewById(R.id.txtHora4);
        horaText5 = rootView.findViewById(R.id.txtHora5);
        horaText6 = rootView.findViewById(R.id.txtHora6);
        horaText7 = rootView.findViewById(R.id.txtHora7);
        horaText8 = rootView.findViewById(R.id.txtHora8);
        horaText9 = rootView.findViewById(R.id.txtHora9);
        horaText10 = rootView.findViewById(R.id.txtHora10);
        horaText11 = rootView.findViewById(R.id.txtHora11);
        horaText12 = rootView.findViewById(R.id.txtHora12);
        horaDayText = rootView.findViewById(R.id.txtHoraDay);
        horaStateText = rootView.findViewById(R.id.txtHoraState);
        sunriseSunsetText = rootView.findViewById(R.id.txtSunriseSunset);
        // None of these lookups is checked for null; the listeners below and the update methods
        // call methods on the views directly, so every id must exist in fragment_iho.
        nightHoraButton = rootView.findViewById(R.id.btnNightHora);
        dayHoraButton = rootView.findViewById(R.id.btnDayHora);
        dateTimeButton = rootView.findViewById(R.id.btnHoraDateTime);
        nextDateButton = rootView.findViewById(R.id.btnHoraDateNext);
        prevDateButton = rootView.findViewById(R.id.btnHoraDatePrev);
        fullScreenButton = rootView.findViewById(R.id.btnHoraFullScreen);

        // Redraws the night table for the date on the button without changing it; the following
        // day is needed because the night runs until that day's sunrise.
        nightHoraButton.setOnClickListener(view -> {

            try {

                // If dateFormat cannot read the text, parse throws and the catch leaves the whole
                // display unchanged.
                String dateText = dateTimeButton.getText().toString();
                Date date = dateFormat.parse(dateText);

                Calendar todayCal = CalendarUtils.getCalendar(getContext());
                Objects.requireNonNull(date);
                todayCal.setTime(date);

                // Built from the same Date plus one day: with day D on the button, todayCal is D
                // and nextCal is D+1.
                Calendar nextCal = CalendarUtils.getCalendar(getContext());
                nextCal.setTime(date);
                nextCal.add(Calendar.DATE, 1);

                updateNightView(todayCal, nextCal);

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Same parsing as the night handler, but it redraws the day table; the date stays as
        // shown.
        dayHoraButton.setOnClickListener(view -> {

            try {

                String dateText = dateTimeButton.getText().toString();
                Date date = dateFormat.parse(dateText);

                Calendar todayCal = CalendarUtils.getCalendar(getContext());
                Objects.requireNonNull(date);
                todayCal.setTime(date);

                Calendar nextCal = CalendarUtils.getCalendar(getContext());
                nextCal.setTime(date);
                nextCal.add(Calendar.DATE, 1);

                updateDayView(todayCal, nextCal);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Moves the shown date one day forward, writes it to the button, then redraws the day
        // table, even when the night table was showing before.
        nextDateButton.setOnClickListener(view -> {

            try {

                String dateString = dateTimeButton.getText().toString();
                Date currentDate = dateFormat.parse(dateString);

                Calendar nextCal = CalendarUtils.getCalendar(getContext());
                Objects.requireNonNull(currentDate);
                nextCal.setTime(currentDate);
                // With day D on the button, nextCal becomes D+1; the lines below build D+2 as the
                // following day for the next sunrise.
                nextCal.add(Calendar.DATE, 1);


                // The button is updated before the redraw, so the shown date advances even if
                // updateDayView returns early for a date without sunrise or sunset.
                dateTimeButton.setText(dateFormat.format(nextCal.getTime()));

                Calendar todayCal = CalendarUtils.getCalendar(getContext());
                todayCal.setTime(currentDate);
                // The day after the date now shown, for the next-sunrise fields.
                todayCal.add(Calendar.DATE, 2);

                // Draws day D+1, with D+2 supplying the next sunrise.
                updateDayView(nextCal, todayCal);


            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Mirror of the next button: it steps back one day and always returns to the day table.
        prevDateButton.setOnClickListener(view -> {

            try {

                String dateString = dateTimeButton.getText().toString();
                Date currentDate = dateFormat.parse(dateString);

                Calendar prevCal = CalendarUtils.getCalendar(getContext());
                Objects.requireNonNull(currentDate);
                prevCal.setTime(currentDate);
                // With day D shown, prevCal becomes D-1; the unchanged date D then serves as its
                // following day, so no extra day arithmetic is needed.
                prevCal.add(Calendar.DATE, -1);


                dateTimeButton.setText(dateFormat.format(prevCal.getTime()));

                Calendar todayCal = CalendarUtils.getCalendar(getContext());
                todayCal.setTime(currentDate);

                // Draws D-1, with D supplying the next sunrise.
                updateDayView(prevCal, todayCal);


            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Starting date for the first display; its instant and time zone come from
        // CalendarUtils.getCalendar.
        Calendar todayCalendar = CalendarUtils.getCalendar(getContext());
        // Giving both formats this calendar's zone means a date written to the button is parsed
        // back in the same zone by the handlers, so it lands on the same calendar day.
        dateFormat.setTimeZone(todayCalendar.getTimeZone());
        dayNameFormat.setTimeZone(todayCalendar.getTimeZone());
        // The button must hold text before the first redraw, because the handlers only ever read
        // the date from it.
        dateTimeButton.setText(dateFormat.format(todayCalendar.getTime()));
        // showDatePicker throws ParseException when the button text cannot be parsed; it is caught
        // and printed here, and no dialog opens.
        dateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onDateButtonClicked(HoraFragment.this);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        fullScreenButton.setOnClickListener(view -> {

            try {

                // The cast and the action bar lookup can fail if the host is not a AppCompatActivity or
                // has no action bar. Either failure lands in the catch and does nothing. The bar
                // toggles between shown and hidden.
                if (((AppCompatActivity) getActivity()).getSupportActionBar().isShowing()) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                } else {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Bound before the first updateDayView, which sets its drawable.
        horaStateImage = rootView.findViewById(R.id.imgHoraState);

        // Declare the Calendars of the dates
        Calendar nextDaysCal = CalendarUtils.getCalendar(getContext());
        // The day after the starting date, so updateDayView can compute the next sunrise.
        nextDaysCal.add(Calendar.DATE, +1);

        // Set the UI data on layout
        horaDayText.setText(dayNameFormat.format(todayCalendar.getTime()));
        horaStateText.setText(getResources().getString(R.string.keyword_day));

        // Update details with current values
        updateDayView(todayCalendar, nextDaysCal);

        // The same root is kept in rootView for the update methods.
        return rootView;
    }


    /**
     * Static entry used by the date button; it only forwards to the private showDatePicker and
     * passes any ParseException on to the caller.
     */
    public static void onDateButtonClicked(HoraFragment fragment) throws ParseException {
        fragment.showDatePicker();
    }


    /**
     * Draws the day table for todayCal, with nextCal as the following day. It resolves location
     * and time zone from preferences, computes sun times, stops if any is missing, then fills the
     * sun text, slot times, slot names, labels and decorations. The sun time fields it writes are
     * shared with updateNightView.
     */
    private void updateDayView(Calendar todayCal, Calendar nextCal) {

        // Calculate location coordinates
        location = new Location(latitude, longitude);

        // Preferences are read on every call, so coordinates changed elsewhere take effect on the
        // next redraw; the keys are literal strings with the same defaults as the field
        // initializers.
        longitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("longitude", "75.784912");
        latitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("latitude", "23.1793");

        // Building a Location from stored strings can throw when they are not numbers. The catch
        // then falls back to the default coordinates and writes default_latitude and
        // default_longitude under the keys named by preference_name_latitude and
        // preference_name_longitude.
        try {
            location = new Location(latitude, longitude);
        } catch (Exception e) {

            // Set default values if something went wrong

            // The fields too, so the next redraw does not start from the rejected strings.
            latitude = "23.1793";
            longitude = "75.784912";
            location = new Location(latitude, longitude);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).edit();
            editor.putString(getResources().getString(R.string.preference_name_latitude), getResources().getString(R.string.default_latitude));
            editor.putString(getResources().getString(R.string.preference_name_longitude), getResources().getString(R.string.default_longitude));
            // apply saves in the background; this call already uses the field values, not the
            // stored ones.
            editor.apply();

        }


        // Time zone identifier for the calculator, stored under the key named by
        // R.string.preference_name_longitude_timezone, with R.string.default_timezone as fallback.
        String timezone = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString(
                        getResources().getString(R.string.preference_name_longitude_timezone),
                        getResources().getString(R.string.default_timezone)
                );


        // The calculator is built for this location and time zone; the Calendars it returns carry
        // the sun times for the given date.
        SunriseSunsetCalculator sunCalculator = new SunriseSunsetCalculator(location, timezone);
        // The drawn date and the following day both go through CalendarUtils.atNoon before the
        // calculator sees them; reassigning the parameter nextCal does not change the caller's
        // variable.
        Calendar noon = CalendarUtils.atNoon(todayCal);
        nextCal = CalendarUtils.atNoon(nextCal);
        sunriseCalendar = sunCalculator.getOfficialSunriseCalendarForDate(noon);
        sunsetCalendar = sunCalculator.getOfficialSunsetCalendarForDate(noon);
        // From here on nextCal holds the following day's sunrise rather than the date itself; only
        // its hour and minute are read later.
        nextCal = sunCalculator.getOfficialSunriseCalendarForDate(nextCal);
        // No times come back where the sun does not rise or set that day (polar day or night).
        if (sunriseCalendar == null || sunsetCalendar == null || nextCal == null) {
            // Returning here leaves the previous slots, names, sun text and image on screen, while
            // a navigation handler may already have changed the date on the button.
            return;
        }


        // Get the hours and minutes
        sunriseHour = sunriseCalendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0 to 23, so the strings built below are 24-hour input for timeFormat.
        sunriseMinute = sunriseCalendar.get(Calendar.MINUTE);
        sunsetHour = sunsetCalendar.get(Calendar.HOUR_OF_DAY);
        sunsetMinute = sunsetCalendar.get(Calendar.MINUTE);

        // If a parse fails, the sun text keeps its old content and the rest of the redraw still
        // runs.
        try {

            // Example: sunrise at 6:05 and sunset at 18:42 give "6:5" and "18:42"; timeFormat
            // reads them and timeFormat12 prints 06:05 AM and 06:42 PM after the localized labels.
            sunriseSunsetText.setText(
                    getResources().getString(R.string.keyword_sunrise)
                            + ": "
                            + timeFormat12.format(timeFormat.parse(sunriseHour + ":" + sunriseMinute))
                            + "\n"
                            + getResources().getString(R.string.keyword_sunset)
                            + ": "
                            + timeFormat12.format(timeFormat.parse(sunsetHour + ":" + sunsetMinute))
            );

        } catch (Exception ignored) {
        }

        // Stored only to keep the shared fields current; the day view draws nothing from them.
        nextSunriseHour = nextCal.get(Calendar.HOUR_OF_DAY);
        nextSunriseMinute = nextCal.get(Calendar.MINUTE);

        // Slot boundaries span sunrise to sunset.
        setDayTimePeriods(sunriseHour, sunriseMinute, sunsetHour, sunsetMinute);

        // The weekday of the drawn date alone picks the name order; nextCal plays no part here.
        setDayHoraNames(todayCal.get(Calendar.DAY_OF_WEEK));

        horaDayText.setText(getResources().getString(R.string.keyword_day) + ": " + dayNameFormat.format(todayCal.getTime()));

        // The title is combined with the day keyword so the label shows which table is active.
        horaStateText.setText(getResources().getString(R.string.title_activity_hora)
                + ": "
                + getResources().getString(R.string.keyword_day));

        // Day mode decorations: sun image, dark banner gradient, and the active icon on the day
        // button.
        horaStateImage.setImageDrawable(rootView.getContext().getDrawable(R.drawable.planet_sun_com));

        rootView.findViewById(R.id.bannerHora).setBackground(rootView.getContext().getDrawable(R.drawable.card_gradient_dark));
        dayHoraButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_24, 0, 0, 0);
        nightHoraButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_white, 0, 0, 0);


    }

    /**
     * Night counterpart of updateDayView. It runs the same location, time zone and sun steps, then
     * draws slots from sunset to the next sunrise, the night name order, a moon phase image and
     * the night banner. Unlike the day view, it needs nextSunriseHour and nextSunriseMinute for
     * what it draws.
     */
    private void updateNightView(Calendar todayCal, Calendar nextCal) {

        // Calculate location coordinates
        location = new Location(latitude, longitude);

        longitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("longitude", "75.784912");
        latitude = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("latitude", "23.1793");

        // Same fallback as in the day view: bad stored coordinates are replaced in the fields and
        // in preferences.
        try {
            location = new Location(latitude, longitude);
        } catch (Exception e) {

            // Set default values if something went wrong

            // The fields too, so the next redraw does not start from the rejected strings.
            latitude = "23.1793";
            longitude = "75.784912";
            location = new Location(latitude, longitude);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).edit();
            editor.putString(getResources().getString(R.string.preference_name_latitude), getResources().getString(R.string.default_latitude));
            editor.putString(getResources().getString(R.string.preference_name_longitude), getResources().getString(R.string.default_longitude));
            editor.apply();

        }

        String timezone = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString(
                        getResources().getString(R.string.preference_name_longitude_timezone),
                        getResources().getString(R.string.default_timezone)
                );

        SunriseSunsetCalculator sunCalculator = new SunriseSunsetCalculator(location, timezone);
        Calendar noon = CalendarUtils.atNoon(todayCal);
        nextCal = CalendarUtils.atNoon(nextCal);
        sunriseCalendar = sunCalculator.getOfficialSunriseCalendarForDate(noon);
        sunsetCalendar = sunCalculator.getOfficialSunsetCalendarForDate(noon);
        // As in the day view, nextCal is replaced by the following day's sunrise, which ends the
        // last night slot.
        nextCal = sunCalculator.getOfficialSunriseCalendarForDate(nextCal);
        // Any missing sun time stops the redraw and keeps the previous table, so on such dates the
        // night button changes nothing on screen.
        if (sunriseCalendar == null || sunsetCalendar == null || nextCal == null) {
            return;
        }

        // Get the hours and minutes
        sunriseHour = sunriseCalendar.get(Calendar.HOUR_OF_DAY);
        sunriseMinute = sunriseCalendar.get(Calendar.MINUTE);
        sunsetHour = sunsetCalendar.get(Calendar.HOUR_OF_DAY);
        sunsetMinute = sunsetCalendar.get(Calendar.MINUTE);
        // Unlike in updateDayView, these are read below, both for the slot boundaries and for the
        // second line of the sun text.
        nextSunriseHour = nextCal.get(Calendar.HOUR_OF_DAY);
        nextSunriseMinute = nextCal.get(Calendar.MINUTE);

        // Set the night time periods

        try {
            // Exceptions from the division or formatting are swallowed here too, so the names,
            // labels and image below are still updated.
            setNightTimePeriods(sunsetHour, sunsetMinute, nextSunriseHour, nextSunriseMinute);

        } catch (Exception ignored) {
        }

        // The night order continues the day order for the same weekday; see setNightHoraNames.
        setNightHoraNames(todayCal.get(Calendar.DAY_OF_WEEK));

        // Set the rest of layout
        horaDayText.setText(getResources().getString(R.string.keyword_day) + ": " + dayNameFormat.format(todayCal.getTime()));

        // The night keyword replaces the day keyword used by updateDayView.
        horaStateText.setText(getResources().getString(R.string.title_activity_hora)
                + ": "
                + getResources().getString(R.string.keyword_night));


        // Built from the day, the zero-based Calendar.MONTH passed as is, the year, the hour and
        // minute of todayCal, and the offset from AstroMath.parseTimezone for the same time zone
        // string.
        ChartData chartData = new ChartData(
                todayCal.get(Calendar.DAY_OF_MONTH),
                todayCal.get(Calendar.MONTH),
                todayCal.get(Calendar.YEAR),
                todayCal.get(Calendar.HOUR_OF_DAY),
                todayCal.get(Calendar.MINUTE),
                AstroMath.parseTimezone(timezone)
        );

        // The image is chosen by chartData.getTithi() and scaled to 120 by 120 before
        // display.
        BitmapDrawable bd = new BitmapDrawable(getResources(),
                CalendarUtils.decodeSampledBitmap(getResources(),
                        CalendarUtils.getMoonPhaseIcon(chartData.getTithi()), 120, 120));
        // Replaces whatever drawable the day view set.
        horaStateImage.setImageDrawable(bd);

        // Night decorations mirror the day ones: night banner gradient and the active icon on the
        // night button.
        rootView.findViewById(R.id.bannerHora).setBackground(rootView.getContext().getDrawable(R.drawable.card_gradient_night));
        nightHoraButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_24, 0, 0, 0);
        dayHoraButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swastika_white, 0, 0, 0);


        // Placed after the rest of the night drawing, so a parse failure here leaves only the sun
        // text unchanged.
        try {

            // Example: sunset at 18:42 and next sunrise at 6:06 show as 06:42 PM and 06:06 AM.
            sunriseSunsetText.setText(
                    getResources().getString(R.string.keyword_sunset)
                            + ": "
                            + timeFormat12.format(timeFormat.parse(sunsetHour + ":" + sunsetMinute))
                            + "\n"
                            + getResources().getString(R.string.keyword_next_sunrise)
                            + ": "
                            + timeFormat12.format(timeFormat.parse(nextSunriseHour + ":" + nextSunriseMinute))
            );

        } catch (Exception ignored) {
        }

    }

    /**
     * Fills the twelve day slot names for a weekday from R.array.hora_names, which must hold at
     * least seven entries. Each list starts at index dayOfWeek minus one, and each next index is
     * the previous one plus five, modulo seven, so the eighth slot repeats the first.
     */
    private void setDayHoraNames(int dayOfWeek) {

        switch (dayOfWeek) {
            // Sunday: 0, 5, 3, 1, 6, 4, 2, then 0, 5, 3, 1, 6 again; for example 5 + 5 = 10, and
            // 10 mod 7 = 3.
            case Calendar.SUNDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6]
                );
                break;
            // Monday starts one index after Sunday, at 1, which matches stepping on through the
            // day and night: 24 steps of five make 120, and 120 mod 7 = 1.
            case Calendar.MONDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0]
                );
                break;
            case Calendar.TUESDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1]
                );
                break;
            case Calendar.WEDNESDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2]
                );
                break;
            case Calendar.THURSDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3]
                );
                break;
            case Calendar.FRIDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4]
                );
                break;
            case Calendar.SATURDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5]
                );
                break;
            // Calendar.DAY_OF_WEEK only yields SUNDAY through SATURDAY, so this runs only if a
            // caller passes another number; the name labels then keep their earlier text.
            default:
                Toast.makeText(rootView.getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Writes the names to the twelve labels in slot order; callers must pass them in the same
     * order as the time rows.
     */
    public final void setHoraTexts(
            String hora1,
            String hora2,
            String hora3,
            String hora4,
            String hora5,
            String hora6,
            String hora7,
            String hora8,
            String hora9,
            String hora10,
            String hora11,
            String hora12) {

        horaText1.setText(hora1);
        horaText2.setText(hora2);
        horaText3.setText(hora3);
        horaText4.setText(hora4);
        horaText5.setText(hora5);
        horaText6.setText(hora6);
        horaText7.setText(hora7);
        horaText8.setText(hora8);
        horaText9.setText(hora9);
        horaText10.setText(hora10);
        horaText11.setText(hora11);
        horaText12.setText(hora12);
    }

    /**
     * Night slot names for the weekday of the drawn date. Each list continues that weekday's day
     * chain twelve steps further, so Sunday night begins at (0 + 12 × 5) mod 7 = 60 mod 7 = 4.
     * Each next index again adds five, modulo seven.
     */
    public final void setNightHoraNames(int dayOfWeek) {

        switch (dayOfWeek) {

            case Calendar.SUNDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3]
                );
                break;
            // Monday night: (1 + 60) mod 7 = 5, then 3, 1, 6, 4, 2, 0 and round again.
            case Calendar.MONDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4]
                );
                break;
            case Calendar.TUESDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5]
                );
                break;
            // Wednesday night: (3 + 60) mod 7 = 0, so the list begins with the first array entry.
            case Calendar.WEDNESDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6]
                );
                break;
            case Calendar.THURSDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0]
                );
                break;
            case Calendar.FRIDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1]
                );
                break;
            case Calendar.SATURDAY:
                setHoraTexts(
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[0],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[5],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[3],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[1],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[6],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[4],
                        rootView.getContext().getResources().getStringArray(R.array.hora_names)[2]
                );
                break;
            // Reached only for a dayOfWeek outside SUNDAY to SATURDAY; the labels keep their
            // earlier names.
            default:
                Toast.makeText(rootView.getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
                break;
        }


    }

    /**
     * Writes the day slot times between the sunrise and sunset passed in. Row one starts at the
     * raw first time, and each later row starts at the previous boundary, so row n spans
     * hourDivisons[n-2] to hourDivisons[n-1]. The table ends at hourDivisons[11], so the array
     * must hold at least twelve values.
     */
    public final void setDayTimePeriods(int firstHour, int firstMinute, int secondHour, int secondMinute) {


        // The slot boundaries come from AstroMath. Each one is turned into text by
        // AstroMath.formatHours and must parse with the HH:mm pattern.
        double[] hourDivisons = AstroMath.getDayDivisions(firstHour, firstMinute, secondHour, secondMinute);
        // One try covers all twelve rows: a failure on any row skips the remaining writes, and
        // those rows keep text from the previous table, which may belong to the other mode.
        try {

            // Row one runs from the sun time passed in to the first boundary; both go through the
            // same HH:mm to hh:mm aa conversion, for example 06:05 AM.
            timePeriodText1.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(firstHour + ":" + firstMinute)),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[0])))
            ));
            timePeriodText2.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[0]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[1])))
            ));
            timePeriodText3.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[1]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[2])))
            ));
            timePeriodText4.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[2]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[3])))
            ));
            timePeriodText5.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[3]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[4])))
            ));
            timePeriodText6.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[4]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[5])))
            ));
            timePeriodText7.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[5]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[6])))
            ));
            timePeriodText8.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[6]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[7])))
            ));
            timePeriodText9.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[7]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[8])))
            ));
            timePeriodText10.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[8]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[9])))
            ));
            timePeriodText11.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[9]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[10])))
            ));
            timePeriodText12.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[10]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[11])))
            ));

        } catch (Exception ignored) {
        }

    }

    /**
     * Night version of setDayTimePeriods with the same row layout; the boundaries come from
     * AstroMath.getNightDivisions between sunset and the next sunrise, and row twelve ends at
     * hourDivisons[11].
     */
    public final void setNightTimePeriods(int firstHour, int firstMinute, int secondHour, int secondMinute) {

        // The span passes midnight, so the first time is usually later on the clock than the
        // second, for example 18:42 followed by 6:06.
        double[] hourDivisons = AstroMath.getNightDivisions(firstHour, firstMinute, secondHour, secondMinute);
        try {

            timePeriodText1.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(firstHour + ":" + firstMinute)),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[0])))
            ));
            timePeriodText2.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[0]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[1])))
            ));
            timePeriodText3.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[1]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[2])))
            ));
            timePeriodText4.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[2]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[3])))
            ));
            timePeriodText5.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[3]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[4])))
            ));
            timePeriodText6.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[4]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[5])))
            ));
            timePeriodText7.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[5]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[6])))
            ));
            timePeriodText8.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[6]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[7])))
            ));
            timePeriodText9.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[7]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[8])))
            ));
            timePeriodText10.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[8]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[9])))
            ));
            timePeriodText11.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[9]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[10])))
            ));
            timePeriodText12.setText(getResources().getString(R.string.time_interval_format,
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[10]))),
                    timeFormat12.format(timeFormat.parse(AstroMath.formatHours(hourDivisons[11])))
            ));

        } catch (Exception ignored) {
        }

    }

    /**
     * Opens a DatePickerDialog preset to the button's date. Picking a date writes it to the button
     * and redraws the day table, even if the night table was showing. ParseException is thrown
     * before any dialog appears if the button text cannot be parsed.
     */
    private void showDatePicker() throws ParseException {

        final String date_time = dateTimeButton.getText().toString();

        final Date date = dateFormat.parse(date_time);

        Calendar c = CalendarUtils.getCalendar(getContext());

        Objects.requireNonNull(date);
        c.setTime(date);


        // DatePickerDialog takes and reports zero-based months, the same as Calendar.MONTH, so
        // values pass between them unchanged.
        new DatePickerDialog(rootView.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // cal starts from the parsed button date, and only year, month and day are
                // replaced, so it keeps that date's time of day.
                Calendar cal = CalendarUtils.getCalendar(getContext());
                cal.setTime(date);
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // nextDateCal starts from a fresh CalendarUtils calendar, so only its date fields
                // match the picked date, moved one day on; its time of day is whatever that
                // calendar already held.
                Calendar nextDateCal = CalendarUtils.getCalendar(getContext());
                nextDateCal.set(Calendar.YEAR, year);
                nextDateCal.set(Calendar.MONTH, monthOfYear);
                nextDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Adding one day rolls over month and year ends, so the last day of a month moves
                // to the first of the next.
                nextDateCal.add(Calendar.DATE, 1);

                // Update button text according to this date
                dateTimeButton.setText(dateFormat.format(cal.getTime()));
                // Goes through the static updateDateViews, which ends in updateDayView.
                updateDateViews(HoraFragment.this, cal, nextDateCal);

            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Static route to the private updateDayView: todaysCal is drawn and nextCal supplies the next
     * sunrise.
     */
    public static void updateDateViews(HoraFragment fragment, Calendar todaysCal, Calendar nextCal) {
        fragment.updateDayView(todaysCal, nextCal);
    }

    /**
     * Returns the live format object, so a caller that changes its pattern or zone also changes
     * how the button text is written and parsed.
     */
    public static SimpleDateFormat getDateFormat(HoraFragment fragment) {
        return fragment.dateFormat;
    }

    /**
     * Returns the date button itself; its text must stay in dateFormat's pattern for the handlers
     * to keep working.
     */
    public static Button getDateButton(HoraFragment fragment) {
        return fragment.dateTimeButton;
    }

}
