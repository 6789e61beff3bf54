/*
 * Drives each calendar screen as a user would. store writes the place and settings before an
 * activity is built; helpers then tap buttons, run page scripts, press OK on dialogs and read
 * TextViews back. texts joins several views into one space-separated string that is compared whole
 * with expected output. Several tests swap the JVM default zone and restore it in finally, so the
 * app's stored zone, not the device's, is what gets checked. started consumes the next launch
 * intent, so each use must follow exactly one launch.
 */
package com.obvilix.calendarfor2019;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ChartData;

/**
 * The panchang, month, choghadiya, rashi and Panchak/Vichudo screens at Ujjain (IST unless said),
 * against published panchangs: Guru Purnima 2024-07-21, Paush Purnima 2024-01-25.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    /**
     * commit writes synchronously, so the values are in place when the activity reads them; every
     * test calls this before building its screen, with coordinates stored as strings.
     */
    static void store(String zone, String latitude, String longitude, String monthType) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language", "en")
                .putString("timezone", zone).putString("latitude", latitude).putString("longitude", longitude)
                .putString("city", "Ujjain").putString("hindu_month_type", monthType).commit();
    }

    /**
     * Each text is trimmed and prefixed with a space, and substring(1) drops the first one, so
     * texts "x " and "y" give "x y"; with no ids, substring(1) throws.
     */
    static String texts(Activity activity, int... ids) {
        StringBuilder joined = new StringBuilder();
        for (int id : ids) {
            joined.append(' ').append(((TextView) activity.findViewById(id)).getText().toString().trim());
        }
        return joined.substring(1);
    }

    /** Taps the button showing the string. */
    static void tap(Activity activity, int stringId) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, and
        // only the first match is clicked, so the wanted button must come first in view order.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(stringId), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Idling runs the work the click posted before the caller reads the screen.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the loaded pages, as the device WebView would. */
    static void pages(Activity activity) throws Exception {
        PageScripts.runAll(activity);
        // Lets anything posted while the scripts ran finish.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the newest dialog, so it acts on whatever the step before
     * opened; idling lets a follow-on dialog appear.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The started screen and its one extra. */
    static String started(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so the next call sees the
        // following launch or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Reads the first key in the extras, so the intent must carry one extra; e.g.
        // ".RashiPersonalityActivity 9".
        return intent.getComponent().getShortClassName() + " " + intent.getExtras().get(intent.getExtras().keySet().iterator().next());
    }

    static int moonRashiNowInIndia() {
        // Takes the current Kolkata wall-clock fields, with MONTH still 0-based, and passes them
        // to ChartData along with 5.5.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        return new ChartData(c.get(Calendar.DATE), c.get(Calendar.MONTH), c.get(Calendar.YEAR), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 5.5).getRashi();
    }

    @Test
    public void panchangForDateNextPreviousPickersRashiAndFullScreen() throws Exception {
        store("Asia/Kolkata", "23.1793", "75.784912", "Poornimant");
        // One second of slack because the button shows whole seconds, so its parsed time can fall
        // up to a second before now.
        long before = System.currentTimeMillis() - 1000;
        String now = texts(Robolectric.buildActivity(PanchangActivity.class).setup().get(), R.id.btnPanchangDateTime);
        assertTrue(now, new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss aaa", Locale.ENGLISH).parse(now).getTime() >= before);

        // The Date extra uses the button's own format, which fixes the screen at 10 AM on Guru
        // Purnima.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanchangActivity.class).putExtra("Date", "July 21, 2024 10:00:00 AM");
        PanchangActivity activity = Robolectric.buildActivity(PanchangActivity.class, intent).setup().get();
        pages(activity);
        assertEquals("Sunday July 21, 2024 Ujjain Purnima Purnima Uttara Ashadha Bava Vishkambha Makara Ashadha, Vikram Samvat 2081",
                texts(activity, R.id.txtPanchangDate, R.id.txtLocationP, R.id.txtPanchangTitleTithi, R.id.txtPanchangTithiName, R.id.txtPanchangNakshatraName,
                        R.id.txtPanchangKarnaName, R.id.txtPanchangYogaName, R.id.txtPanchangRaashiName, R.id.txtPanchangHinduMonth));
        String periods = texts(activity, R.id.txtPanchangTithiDuration, R.id.txtPanchangNakshatraDuration, R.id.txtPanchangAyanmasaName);
        // The regex allows 05 or 06 PM and only the first minute digit, since the tithi and
        // nakshatra edges come from the app's calculation; the ayanamsa text must begin 24 12'.
        assertTrue(periods, periods.matches("July 20, 2024 0[56]:.* PM to July 21, 2024 03:4.* to July 22, 2024 12:1.* 24 12'.*"));
        assertNotNull(((ImageView) activity.findViewById(R.id.imgPanchangMoonPhase)).getDrawable());

        activity.findViewById(R.id.txtPanchangRaashiName).performClick();
        // Rashi indices count from 0, so 9 matches the Makara shown above.
        assertEquals(".RashiPersonalityActivity 9", started(activity));

        // Next moves one day and keeps 10:00 AM; under Poornimant the month after the full moon is
        // Shravana, which begins on Krishna Pratipada.
        tap(activity, R.string.keyword_next);
        pages(activity);
        assertEquals("July 22, 2024 10:00:00 AM Monday July 22, 2024 Krishna Pratipada Shravana, Vikram Samvat 2081",
                texts(activity, R.id.btnPanchangDateTime, R.id.txtPanchangDate, R.id.txtPanchangTithiName, R.id.txtPanchangHinduMonth));
        tap(activity, R.string.keyword_previous);
        // Two steps back from July 22 land on July 20.
        tap(activity, R.string.keyword_previous);
        assertEquals("Saturday July 20, 2024 Shukla Chaturdashi", texts(activity, R.id.txtPanchangDate, R.id.txtPanchangTithiName));

        // The date button opens a date dialog whose updateDate month counts from 0, so 0 is
        // January; OK on it then opens the time dialog.
        activity.findViewById(R.id.btnPanchangDateTime).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 0, 25);
        ok();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(18, 0);
        ok();
        pages(activity);
        // 18:00 shows as 06:00 PM; seconds are not checked, hence startsWith.
        assertTrue(texts(activity, R.id.btnPanchangDateTime).startsWith("January 25, 2024 06:00:"));
        assertEquals("Thursday January 25, 2024 Purnima Pushya Karka Pausha, Vikram Samvat 2080", texts(activity, R.id.txtPanchangDate,
                R.id.txtPanchangTithiName, R.id.txtPanchangNakshatraName, R.id.txtPanchangRaashiName, R.id.txtPanchangHinduMonth));

        tap(activity, R.string.keyword_full_screen);
        // Full screen hides the action bar.
        assertFalse(activity.getActionBar().isShowing());
    }

    /** Holds a finger on the grid's cell for the time given, then lifts it. */
    static void press(GridView grid, int position, long millis) {
        View cell = grid.getChildAt(position);
        // Aims at the centre of the child's layout bounds.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down event is at time 0 and the up event at millis, and the looper idles that long
        // in between; 1000 ms is past Android's default long-press timeout, while 50 ms acts as a
        // tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void monthlyCalendarGridHeaderLongPressPickerAndMonths() throws Exception {
        // With Amavasyant, July 25 is still Ashadha, whereas the Poornimant panchang test already
        // shows Shravana on July 22.
        store("Asia/Kolkata", "23.1793", "75.784912", "Amavasyant");
        MonthlyCalendarActivity activity = Robolectric.buildActivity(MonthlyCalendarActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = activity.findViewById(R.id.calendar_grid);
        pages(activity);
        // Saved now and compared at the end, after the picker returns to this month.
        String todaysHeader = texts(activity, R.id.txtMonthPanchangDate, R.id.txtMonthPanchangTitleTithi, R.id.txtMonthPanchangTitleHinduMonth);
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DATE);
        // Blanks before day 1 equal the 1st's DAY_OF_WEEK minus 1, and (today's weekday minus day)
        // mod 7 gives that count; e.g. Sunday July 21: floorMod(1 - 21, 7) = 1 blank, so index 1 +
        // 21 - 1 = 21.
        View cell = grid.getAdapter().getView(Math.floorMod(today.get(Calendar.DAY_OF_WEEK) - day, 7) + day - 1, null, grid);
        // Today's cell shows its day number over the accent background.
        assertEquals(day + " " + activity.getColor(R.color.colorAccent),
                ((TextView) cell.findViewById(R.id.txtDayNumber)).getText() + " " + ((ColorDrawable) cell.getBackground()).getColor());

        // Opens the month and year picker; the test sets the pickers' values directly instead of
        // scrolling them.
        activity.findViewById(R.id.btnMonthPanchangDateTime).performClick();
        shadowOf(getMainLooper()).idle();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.pickerMonth)).setValue(7);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.pickerYear)).setValue(2024);
        ok();
        // July 2024 starts on a Monday: one blank, then 31 days; the 21st is Guru Purnima.
        assertEquals("July, 2024 32", texts(activity, R.id.btnMonthPanchangDateTime) + " " + grid.getAdapter().getCount());
        assertEquals("", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.txtDayNumber)).getText().toString());
        // One blank precedes day 1, so position 21 is the 21st; the drawable is checked by the
        // resource id it was created from.
        ImageView moon = grid.getAdapter().getView(21, null, grid).findViewById(R.id.imgDayMoonPhase);
        assertEquals(R.drawable.zo_poornima, shadowOf(moon.getDrawable()).getCreatedFromResId());

        shadowOf(getMainLooper()).idle();
        // The blank before the 1st is no day: a tap or a long press on it changes nothing.
        String header = texts(activity, R.id.txtMonthPanchangDate);
        press(grid, 0, 50);
        press(grid, 0, 1000);
        assertEquals(header, texts(activity, R.id.txtMonthPanchangDate));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Clicking the 24th and then the 25th shows that the selection moves: only the cell
        // clicked last stays selected.
        grid.performItemClick(grid.getChildAt(24), 24, 24);
        grid.performItemClick(grid.getChildAt(25), 25, 25);
        pages(activity);
        assertTrue(grid.getChildAt(25).isSelected() && !grid.getChildAt(24).isSelected());
        assertEquals("Thursday 25 Jul, 2024 Tithi: Krishna Panchami Rashi: Kumbha Month type: Amavasyant Ashadha, Vikram Samvat 2081",
                texts(activity, R.id.txtMonthPanchangDate, R.id.txtMonthPanchangTitleTithi, R.id.txtMonthPanchangTitleRashi,
                        R.id.txtMonthPanchangMonthType, R.id.txtMonthPanchangTitleHinduMonth));
        // A long press on a day opens the panchang screen at 6 AM on that date, passed as its
        // single extra.
        press(grid, 25, 1000);
        assertEquals(".PanchangActivity July 25, 2024 06:00:00 AM", started(activity));

        tap(activity, R.string.keyword_next);
        // August 2024 starts on a Thursday: its 1st is shown and marked selected.
        assertEquals("August, 2024 Thursday 01 Aug, 2024 35", texts(activity, R.id.btnMonthPanchangDateTime, R.id.txtMonthPanchangDate) + " " + grid.getAdapter().getCount());
        // A Thursday start puts four blanks first, so position 4 is August 1 and 35 = 4 + 31.
        assertEquals("OLD_SELECTED", grid.getAdapter().getView(4, null, grid).getTag());
        tap(activity, R.string.keyword_previous);
        tap(activity, R.string.keyword_previous);
        // Two steps back from August reach June, and a month change selects its 1st.
        assertEquals("June, 2024 Saturday 01 Jun, 2024", texts(activity, R.id.btnMonthPanchangDateTime, R.id.txtMonthPanchangDate));
        // February 2023, picked on any day of this month: it starts on a Wednesday, 3 blanks and 28 days.
        activity.findViewById(R.id.btnMonthPanchangDateTime).performClick();
        shadowOf(getMainLooper()).idle();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.pickerMonth)).setValue(2);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.pickerYear)).setValue(2023);
        ok();
        assertEquals("February, 2023 31", texts(activity, R.id.btnMonthPanchangDateTime) + " " + grid.getAdapter().getCount());
        // Back to this month: the header shows today, with today's Hindu month.
        activity.findViewById(R.id.btnMonthPanchangDateTime).performClick();
        shadowOf(getMainLooper()).idle();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.pickerMonth)).setValue(today.get(Calendar.MONTH) + 1);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.pickerYear)).setValue(today.get(Calendar.YEAR));
        ok();
        pages(activity);
        // Coming back to the current month selects today rather than the 1st, so the header equals
        // the one read at the start.
        assertEquals(todaysHeader, texts(activity, R.id.txtMonthPanchangDate, R.id.txtMonthPanchangTitleTithi, R.id.txtMonthPanchangTitleHinduMonth));
        tap(activity, R.string.keyword_full_screen);
        assertFalse(activity.getActionBar().isShowing());
    }

    /**
     * Ten views: the date button, the day line, then the eight slots in order.
     */
    static String choghadiya(Activity activity) {
        return texts(activity, R.id.btnChoghadiyaDateTime, R.id.txtChoghadiyaDay, R.id.txtChoghadiya1, R.id.txtChoghadiya2, R.id.txtChoghadiya3,
                R.id.txtChoghadiya4, R.id.txtChoghadiya5, R.id.txtChoghadiya6, R.id.txtChoghadiya7, R.id.txtChoghadiya8);
    }

    @Test
    public void choghadiyaTabDayNightDatesKaalRowsTabsAndFullScreen() {
        // A phone on Samoa time with Kiritimati stored, a day apart: the stored place's date shows.
        TimeZone deviceZone = TimeZone.getDefault();
        // Pago Pago is UTC-11 and Kiritimati UTC+14, neither with daylight saving, so their
        // calendar dates always differ by one.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
        try {
            store("Pacific/Kiritimati", "1.87", "-157.4", "Poornimant");
            ichoho activity = Robolectric.buildActivity(ichoho.class).setup().get();
            SimpleDateFormat there = new SimpleDateFormat("MMMM dd, yyyy 'Day:' EEEE", Locale.ENGLISH);
            there.setTimeZone(TimeZone.getTimeZone("Pacific/Kiritimati"));
            String shown = choghadiya(activity);
            // Formats now in the stored zone with the pattern of the first two views.
            assertTrue(shown, shown.startsWith(there.format(new Date())));
            activity.findViewById(R.id.btnDayChoghadiya).performClick();
            // The day tab is already showing, so clicking it leaves the text unchanged.
            assertEquals(shown, choghadiya(activity));

            // Month 0 is January: January 9, 2024, a Tuesday.
            activity.findViewById(R.id.btnChoghadiyaDateTime).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 0, 9);
            ok();
            assertEquals("January 09, 2024 Day: Tuesday Rog Udveg Chal Labh Amrit Kaal Shubh Rog", choghadiya(activity));
            // Tuesday: Rahu Kaal the 7th slot, Yamaganda the 3rd, Gulika the 5th; Rog red.
            assertEquals(texts(activity, R.id.txtTimePeriod7, R.id.txtTimePeriod3, R.id.txtTimePeriod5),
                    texts(activity, R.id.txtKaalTime1, R.id.txtKaalTime2, R.id.txtKaalTime3));
            assertEquals(activity.getColor(R.color.colorRed), ((TextView) activity.findViewById(R.id.txtChoghadiya1)).getCurrentTextColor());
            // The night slots of the same date; the date and day line stay.
            activity.findViewById(R.id.btnNightChoghadiya).performClick();
            assertEquals("January 09, 2024 Day: Tuesday Kaal Labh Udveg Shubh Amrit Chal Rog Kaal", choghadiya(activity));

            activity.findViewById(R.id.btnChoghadiyaDateNext).performClick();
            // Next moves one day to Wednesday, whose day slots begin with Labh.
            assertEquals("January 10, 2024 Day: Wednesday Labh Amrit Kaal Shubh Rog Udveg Chal Labh", choghadiya(activity));
            // Abhijit is red on Wednesday only.
            assertEquals(activity.getColor(R.color.colorRed), ((TextView) activity.findViewById(R.id.txtKaalTime4)).getCurrentTextColor());
            activity.findViewById(R.id.btnChoghadiyaDateBack).performClick();
            activity.findViewById(R.id.btnChoghadiyaDateBack).performClick();
            // Back twice from Wednesday gives Monday the 8th.
            assertTrue(choghadiya(activity).startsWith("January 08, 2024 Day: Monday Amrit"));
            activity.findViewById(R.id.btnChoghadiyaFullScreen).performClick();
            assertFalse(activity.getActionBar().isShowing());

            ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
            // Idling lets the tab switch replace the content; the asserts below show the other
            // tab's views leave the hierarchy.
            shadowOf(getMainLooper()).idle();
            assertEquals("Hora", activity.getTitle());
            // Hora opens on today in the stored zone, not on the date chosen in the choghadiya
            // tab.
            assertEquals(there.format(new Date()), texts(activity, R.id.btnHoraDateTime, R.id.txtHoraDay));
            assertNull(activity.findViewById(R.id.btnChoghadiyaDateTime));
            ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
            shadowOf(getMainLooper()).idle();
            assertNull(activity.findViewById(R.id.btnHoraDateTime));
        } finally {
            // Restores the default zone even when an assertion fails, so later tests see the
            // original one.
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void rashiOverviewShowsTodaysRashiAndEachCardOpensItsRashi() {
        // The device clock in India, the zone the app stores.
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            store("Asia/Kolkata", "23.1793", "75.784912", "Poornimant");
            iazo activity = Robolectric.buildActivity(iazo.class).setup().get();
            String[] rashis = activity.getResources().getStringArray(R.array.zodiac_names);
            // Expected index, 0 to 11, into zodiac_names.
            int today = moonRashiNowInIndia();
            String card = texts(activity, R.id.txtZodiacName, R.id.txtZodiacElement, R.id.txtZodiacPlanet);
            // The element must be one of the four, and the planet line must not be empty.
            assertTrue(card, card.matches("Rashi: " + rashis[today] + " \\(.*\\) Element: (Fire|Earth|Air|Water) Ruling planet: .+"));
            assertNotNull(((ImageView) activity.findViewById(R.id.imgZodiacToday)).getDrawable());
            ((View) activity.findViewById(R.id.imgZodiacToday).getParent()).performClick();
            assertEquals(".RashiPersonalityActivity " + today, started(activity));
            for (int i = 0; i < 12; i++) {
                ArrayList<View> label = new ArrayList<>();
                // Today's card contains "name (" for its own rashi, so the last match is used to
                // reach the card in the list of twelve.
                activity.getWindow().getDecorView().findViewsWithText(label, rashis[i] + " (", View.FIND_VIEWS_WITH_TEXT);
                ((View) label.get(label.size() - 1).getParent()).performClick();
                assertEquals(".RashiPersonalityActivity " + i, started(activity));
            }
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void rashiPersonalityShowsItsRashiAndStepsDays() throws Exception {
        store("Asia/Kolkata", "23.1793", "75.784912", "Poornimant");
        // Index 7 is Vrischika, counting from 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RashiPersonalityActivity.class).putExtra("Zodiac", 7);
        // A phone on New York time: the button shows the stored place's time, the one the rashi is computed for.
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        RashiPersonalityActivity activity;
        try {
            // Only creation runs under New York time; the zone is restored before the assertions
            // read the screen.
            activity = Robolectric.buildActivity(RashiPersonalityActivity.class, intent).setup().get();
        } finally {
            TimeZone.setDefault(deviceZone);
        }
        assertEquals("Vrischika (Scorpio) Water Mars (Mangal)", texts(activity, R.id.txtRashiName, R.id.txtRashiElementName, R.id.txtRashiPlanetName));
        for (int id : new int[]{R.id.txtRashiLetters, R.id.txtRashiDescriptionName, R.id.txtRashiCompatibilityName, R.id.txtRashiIncompatibilityName,
                R.id.imgRashiSign, R.id.imgRashiElement, R.id.imgRashiPlanet}) {
            View view = activity.findViewById(id);
            assertTrue(view instanceof TextView ? ((TextView) view).length() > 0 : ((ImageView) view).getDrawable() != null);
        }
        SimpleDateFormat india = new SimpleDateFormat("MMMM dd, yyyy hh:mm aaa", Locale.ENGLISH);
        india.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        long shown = india.parse(texts(activity, R.id.btnRashiDateTime)).getTime();
        // Within two minutes of now, allowing for the minutes-only format and the time the test
        // takes.
        assertTrue(Math.abs(shown - System.currentTimeMillis()) < 120000);

        ((TextView) activity.findViewById(R.id.btnRashiDateTime)).setText("July 21, 2024 10:00 AM");
        // Next works from the text set on the button: one day on is July 22, Makara, which also
        // becomes the title.
        tap(activity, R.string.keyword_next);
        assertEquals("July 22, 2024 10:00 AM Makara (Capricorn) Makara (Capricorn)", texts(activity, R.id.btnRashiDateTime, R.id.txtRashiName) + " " + activity.getTitle());
        activity.findViewById(R.id.btnRashiDateTime).performClick();
        // Each click on the date button also moves one day here, so two clicks take July 22 to
        // July 24, now Kumbha.
        activity.findViewById(R.id.btnRashiDateTime).performClick();
        assertEquals("July 24, 2024 10:00 AM Kumbha (Aquarius)", texts(activity, R.id.btnRashiDateTime, R.id.txtRashiName));
        tap(activity, R.string.keyword_full_screen);
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void panchakAndVichudoFollowTheMoonsRashiNow() {
        store("Asia/Kolkata", "23.1793", "75.784912", "Poornimant");
        IPanchakVichudo activity = Robolectric.buildActivity(IPanchakVichudo.class).setup().get();
        int rashi = moonRashiNowInIndia();
        // Panchak holds for index 10 or 11, Kumbha or Meena, and Vichudo only for 7, Vrischika.
        assertEquals(activity.getString(R.string.moon_rashi_now, activity.getResources().getStringArray(R.array.zodiac_names)[rashi]) + " "
                + activity.getString(rashi >= 10 ? R.string.panchak_in_effect : R.string.panchak_not_in_effect) + " "
                + activity.getString(rashi == 7 ? R.string.vichudo_in_effect : R.string.vichudo_not_in_effect),
                texts(activity, R.id.txtPanchakMoonRashi, R.id.txtPanchakStatus, R.id.txtVichudoStatus));
    }
}
