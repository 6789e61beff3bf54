/*
 * Shows a month grid of Hindu almanac data and a detail panel for one chosen day. loadMonth and
 * loadMonthWithSelection fill nine parallel lists, one entry per grid cell, from ChartData, and
 * hand four of them to DayGridAdapter; the click handlers later read all nine back by cell
 * position. The month on screen is recorded only in the button text, which is written and parsed
 * with monthFormat; the previous/next handlers and both grid listeners all parse it to get their
 * dates. A hidden WebView page is loaded with a date and the stored coordinates, and it reports
 * back through HinduCalendarBridge into the Hindu month line.
 */
package com.obvilix.calendarfor2019;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obvilix.calendarfor2019.utils.ExpandableHeightGridView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.HinduCalendarBridge;
import unnamed.DayGridAdapter;
import unnamed.LocaleHelper;
import unnamed.ChartData;
import unnamed.AstroMath;
import unnamed.MonthYearPickerDialog;
import unnamed.CalendarUtils;

public class MonthlyCalendarActivity extends AppCompatActivity {
    public ExpandableHeightGridView calendarGrid;
    public TextView dateText, tithiText, nakshatraText, karnaText, yogaText, rashiText, hinduMonthText, monthTypeText, locationText;
    public ImageView moonPhaseImage;
    public Button dateTimeButton;
    public WebView webView;

    /**
     * Both formats are rebuilt with the app locale in onCreate. monthFormat both writes and parses
     * the button text, so those two uses must share one pattern and locale, or parse throws
     * ParseException.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);


    /**
     * Parallel lists indexed by grid position: entry n of each list describes cell n, so all nine
     * must be cleared and appended together. Leading blank cells hold 0, and readers cast entries
     * to Integer because the lists are raw.
     */
    public ArrayList dayNumbers = new ArrayList();
    public ArrayList dayMoonIcons = new ArrayList();
    public ArrayList dayStates = new ArrayList();
    public ArrayList tithis = new ArrayList();
    public ArrayList weekdays = new ArrayList();
    public ArrayList nakshatras = new ArrayList();
    public ArrayList karnas = new ArrayList();
    public ArrayList yogas = new ArrayList();
    public ArrayList rashis = new ArrayList();
    /**
     * Kept as text because they are pasted as-is into the WebView URL. onCreate replaces these
     * defaults from preferences before the first page load.
     */
    public String longitude = "75.784912";
    public String latitude = "23.1793";

    /**
     * Offset passed to every ChartData. onCreate replaces it from the timezone preference before
     * the delayed first loadMonth runs.
     */
    public double timezoneOffset = 5.5;
    public SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Rebuilds the grid for a zero-based Calendar month and year, walking at most 6 rows of 7
     * cells: first firstDay - 1 blanks, then one cell per day. After the last day the inner loop
     * breaks at once on every remaining row, so the lists end with firstDay - 1 + daysInMonth
     * entries, not 42. Example: a 31-day month whose 1st is a Wednesday (DAY_OF_WEEK 4) gives 3
     * blanks and 34 entries.
     */
    public final void loadMonth(int month, int year) {
        try {
            // Cleared together so old positions cannot mix with the new month's entries.
            dayNumbers.clear();
            dayMoonIcons.clear();
            dayStates.clear();
            tithis.clear();
            weekdays.clear();
            nakshatras.clear();
            karnas.clear();
            yogas.clear();
            rashis.clear();

            Calendar today = Calendar.getInstance();

            // All three fields are set before any get, so the calendar resolves them as one date.
            // The current day of month therefore never spills into the following month.
            Calendar givenDate = Calendar.getInstance();
            givenDate.set(Calendar.MONTH, month);
            givenDate.set(Calendar.YEAR, year);
            givenDate.set(Calendar.DATE, 1);

            // Sunday is 1 and Saturday is 7, so firstDay - 1 is the number of blank cells before
            // the 1st in a Sunday-first row.
            int firstDay = givenDate.get(Calendar.DAY_OF_WEEK);

            // Between 28 and 31, with leap years counted by the calendar.
            int daysInMonth = givenDate.getActualMaximum(Calendar.DAY_OF_MONTH);

            int currentDate = 1;

            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    // Blank cells only appear in the first row. They get a placeholder icon, the
                    // NoColor state and 0 in every index list.
                    if (i == 0 && j < firstDay - 1) {
                        dayNumbers.add(0);
                        dayMoonIcons.add(R.drawable.ic_swastika_24);
                        dayStates.add("NoColor");

                        tithis.add(0);
                        weekdays.add(0);
                        nakshatras.add(0);
                        karnas.add(0);
                        yogas.add(0);
                        rashis.add(0);

                    } else if (currentDate > daysInMonth) {
                        // Leaves the row once the month is done. The outer loop keeps going, but
                        // each later row breaks on its first cell.
                        break;
                    } else {
                        Calendar specificDate = Calendar.getInstance();
                        specificDate.set(Calendar.YEAR, givenDate.get(Calendar.YEAR));
                        specificDate.set(Calendar.MONTH, givenDate.get(Calendar.MONTH));
                        specificDate.set(Calendar.DATE, currentDate);

                        // Almanac values for this one day. The getters return indexes into the
                        // string arrays that showPanchang reads.
                        ChartData cd = new ChartData(
                                specificDate.get(Calendar.DATE),
                                specificDate.get(Calendar.MONTH),
                                specificDate.get(Calendar.YEAR),
                                6,
                                0,
                                timezoneOffset
                        );

                        // Only the month that holds the device's date gets a Current cell. This is
                        // also the only place where loadMonth updates the detail panel and the
                        // page, so for other months the panel keeps what it showed before.
                        if (currentDate == today.get(Calendar.DATE) && year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH)) {
                            dayStates.add("Current");
                            try {
                                this.showPanchang(cd.getWeekday(), cd.getTithi(), cd.getNakshatra(), cd.getKarna(), cd.getYoga(), cd.getRashi(), today.getTime());
                            } catch (Exception e) {
                                try {
                                    this.showPanchang(cd.getWeekday(), cd.getTithi(), cd.getNakshatra(), cd.getKarna(), cd.getYoga(), cd.getRashi(), today.getTime());
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                            // The page fills the header's Hindu month and Vikram Samvat, for today too.
                            webView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year=" + today.get(Calendar.YEAR) + "&month=" + (today.get(Calendar.MONTH) + 1) + "&day=" + today.get(Calendar.DATE) + "&latitude=" + latitude + "&longitude=" + longitude);
                        } else {
                            dayStates.add("Normal");
                        }

                        dayNumbers.add(currentDate);
                        // The moon icon is chosen from the tithi index, the same way showPanchang
                        // picks its large moon image.
                        dayMoonIcons.add(CalendarUtils.getMoonPhaseIcon(cd.getTithi()));

                        tithis.add(cd.getTithi());
                        weekdays.add(cd.getWeekday());
                        nakshatras.add(cd.getNakshatra());
                        karnas.add(cd.getKarna());
                        yogas.add(cd.getYoga());
                        rashis.add(cd.getRashi());

                        currentDate++;
                    }
                }
            }

            // Only day numbers, icons, states and tithis go to the adapter. The weekday,
            // nakshatra, karna, yoga and rashi lists stay here for the click handler.
            DayGridAdapter gridAdapter = new DayGridAdapter(this, dayNumbers, dayMoonIcons, dayStates, tithis);
            gridAdapter.notifyDataSetChanged();
            calendarGrid.setAdapter(gridAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same grid as loadMonth and is used by month navigation. It also marks the cell
     * that matches selectedDate as SELECTED_DATE. It never touches the detail panel or the
     * WebView, so its callers update both before they call it.
     */
    public final void loadMonthWithSelection(int month, int year, Date selectedDate) {
        try {
            dayNumbers.clear();
            dayMoonIcons.clear();
            dayStates.clear();
            tithis.clear();
            weekdays.clear();
            nakshatras.clear();
            karnas.clear();
            yogas.clear();
            rashis.clear();

            // Used only to compare its date, month and year fields with each cell.
            Calendar givenSelectedDate = Calendar.getInstance();
            givenSelectedDate.setTime(selectedDate);

            Calendar today = Calendar.getInstance();

            Calendar givenDate = Calendar.getInstance();
            givenDate.set(Calendar.MONTH, month);
            givenDate.set(Calendar.YEAR, year);
            givenDate.set(Calendar.DATE, 1);

            int firstDay = givenDate.get(Calendar.DAY_OF_WEEK);

            int daysInMonth = givenDate.getActualMaximum(Calendar.DAY_OF_MONTH);

            int currentDate = 1;

            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    if (i == 0 && j < firstDay - 1) {
                        dayNumbers.add(0);
                        dayMoonIcons.add(R.drawable.ic_swastika_24);
                        dayStates.add("NoColor");

                        tithis.add(0);
                        weekdays.add(0);
                        nakshatras.add(0);
                        karnas.add(0);
                        yogas.add(0);
                        rashis.add(0);

                    } else if (currentDate > daysInMonth) {
                        break;
                    } else {

                        Calendar specificDate = Calendar.getInstance();
                        specificDate.set(Calendar.YEAR, givenDate.get(Calendar.YEAR));
                        specificDate.set(Calendar.MONTH, givenDate.get(Calendar.MONTH));
                        specificDate.set(Calendar.DATE, currentDate);

                        ChartData cd = new ChartData(
                                specificDate.get(Calendar.DATE),
                                specificDate.get(Calendar.MONTH),
                                specificDate.get(Calendar.YEAR),
                                6,
                                0,
                                timezoneOffset
                        );

                        // Current wins over SELECTED_DATE when the selected date is also today.
                        if (currentDate == today.get(Calendar.DATE) && year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH)) {
                            dayStates.add("Current");
                        } else if (currentDate == givenSelectedDate.get(Calendar.DATE) && year == givenSelectedDate.get(Calendar.YEAR) && month == givenSelectedDate.get(Calendar.MONTH)) {
                            dayStates.add("SELECTED_DATE");
                        } else {
                            dayStates.add("Normal");
                        }

                        dayNumbers.add(currentDate);
                        dayMoonIcons.add(CalendarUtils.getMoonPhaseIcon(cd.getTithi()));

                        tithis.add(cd.getTithi());
                        weekdays.add(cd.getWeekday());
                        nakshatras.add(cd.getNakshatra());
                        karnas.add(cd.getKarna());
                        yogas.add(cd.getYoga());
                        rashis.add(cd.getRashi());

                        currentDate++;
                    }
                }
            }

            DayGridAdapter gridAdapter = new DayGridAdapter(this, dayNumbers, dayMoonIcons, dayStates, tithis);
            gridAdapter.notifyDataSetChanged();

            calendarGrid.setAdapter(gridAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the detail panel from six indexes into resource string arrays. An index outside its
     * array throws ArrayIndexOutOfBoundsException, and every caller catches it. The date line
     * joins the weekday name with panchangDate formatted by dateFormat.
     */
    public final void showPanchang(int weekdayIndex, int tithiIndex, int nakshtraIndex, int karnaIndex, int yogaIndex, int rashiIndex, Date panchangDate) {
        String[] weekdays = getResources().getStringArray(R.array.weekday_names);
        String[] tithis = getResources().getStringArray(R.array.tithi_names);
        String[] nakshtras = getResources().getStringArray(R.array.nakshtra_names);
        String[] karnas = getResources().getStringArray(R.array.karna_names);
        String[] yogas = getResources().getStringArray(R.array.yoga_names);
        String[] rashis = getResources().getStringArray(R.array.zodiac_names);

        dateText.setText(weekdays[weekdayIndex] + " " + dateFormat.format(panchangDate));
        tithiText.setText(getResources().getString(R.string.tithi) + ": " + tithis[tithiIndex]);
        nakshatraText.setText(getResources().getString(R.string.nakshatra) + ": " + nakshtras[nakshtraIndex]);
        karnaText.setText(getResources().getString(R.string.karna) + ": " + karnas[karnaIndex]);
        yogaText.setText(getResources().getString(R.string.yoga) + ": " + yogas[yogaIndex]);
        rashiText.setText(getResources().getString(R.string.rashi) + ": " + rashis[rashiIndex]);

        // Same tithi-to-icon mapping as the grid cells, so the large image matches the chosen
        // cell.
        moonPhaseImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), CalendarUtils.getMoonPhaseIcon(tithiIndex)));

        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);

        // The stored value Amavasyant selects the amavasyant label. Any other value gets the
        // poornimonth label.
        String monthType = prefs.getString(
                getResources().getString(R.string.preference_month_type),
                getResources().getString(R.string.preference_default_month_type));

        monthType = monthType.equals("Amavasyant") ? getResources().getString(R.string.amavasyant) : getResources().getString(R.string.poornimonth);
        monthTypeText.setText(getResources().getString(R.string.keyword_month_type) + ": " + monthType);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is inflated and before the formats below read
        // LocaleHelper.getLocale.
        LocaleHelper.applyLocale(this);

        setContentView(R.layout.activity_month_native);
        setTitle(R.string.title_activity_monthly_calendar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_gradient_dark));

        AdView mAdView = findViewById(R.id.adView);
        // Starts an ad load into the banner view; the rest of the screen does not depend on its
        // result.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try {
            // Rebuilt with the app locale so month names in the button text follow the UI
            // language. If this throws, the English formats from the field initialisers stay in
            // use.
            monthFormat = new SimpleDateFormat("MMMM, yyyy", LocaleHelper.getLocale(getResources()));
            dateFormat = new SimpleDateFormat("dd MMM, yyyy", LocaleHelper.getLocale(getResources()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        dateText = findViewById(R.id.txtMonthPanchangDate);

        tithiText = findViewById(R.id.txtMonthPanchangTitleTithi);
        nakshatraText = findViewById(R.id.txtMonthPanchangTitleNakshtra);
        karnaText = findViewById(R.id.txtMonthPanchangTitleKarna);
        yogaText = findViewById(R.id.txtMonthPanchangTitleYoga);
        rashiText = findViewById(R.id.txtMonthPanchangTitleRashi);
        hinduMonthText = findViewById(R.id.txtMonthPanchangTitleHinduMonth);
        moonPhaseImage = findViewById(R.id.imgMonthPanchangMoonPhase);

        dateTimeButton = findViewById(R.id.btnMonthPanchangDateTime);
        monthTypeText = findViewById(R.id.txtMonthPanchangMonthType);
        locationText = findViewById(R.id.txtLocationMC);

        calendarGrid = findViewById(R.id.calendar_grid);

        final Calendar today = Calendar.getInstance();

        calendarGrid.setExpanded(true);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Coordinates must be read before the first loadUrl below, or the page gets the hardcoded
        // defaults.
        longitude = prefs.getString(
                getResources().getString(R.string.preference_name_longitude),
                getResources().getString(R.string.default_longitude));

        SharedPreferences locationPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        latitude = locationPrefs.getString(
                getResources().getString(R.string.preference_name_latitude),
                getResources().getString(R.string.default_latitude));

        // The bridge holds hinduMonthText. JavaScript must be enabled and the bridge added under
        // the name AndroidInterface before the page loads, so the page script can call into it.
        HinduCalendarBridge hinduCalendarBridge = new HinduCalendarBridge(this, hinduMonthText);

        webView = findViewById(R.id.hiddenWebView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(hinduCalendarBridge, "AndroidInterface");


        // First page load for today. The month is sent 1-based because Calendar months start at 0.
        webView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year="
                + today.get(Calendar.YEAR) + "&month="
                + (today.get(Calendar.MONTH) + 1) + "&day="
                + today.get(Calendar.DATE) + "&latitude="
                + latitude + "&longitude="
                + longitude);

        SharedPreferences prefsZone = PreferenceManager.getDefaultSharedPreferences(this);

        // Parsed once here, so a timezone changed in preferences takes effect only when the
        // activity is created again.
        String zone = prefsZone.getString(getResources().getString(R.string.preference_name_longitude_timezone), getResources().getString(R.string.default_timezone));
        timezoneOffset = AstroMath.parseTimezone(zone);

        SharedPreferences locPrefsLocationName = PreferenceManager.getDefaultSharedPreferences(this);
        // The city preference is shown as-is, and the empty-string resource is used when none is
        // stored.
        String locationName = locPrefsLocationName.getString(getResources().getString(R.string.preference_name_city), getResources().getString(R.string.empty_string));
        locationText.setText(locationName);

        // A tap shows the tapped day in the panel and reloads the page for that date; the visual
        // selection is moved first.
        calendarGrid.setOnItemClickListener((parent, view, position, id) -> {

            // Restore the background of the previously selected cell
            int count = calendarGrid.getChildCount();
            // Only children that are currently laid out are visited. A child with no tag throws on
            // toString, and the empty catch skips it. The loop stops at the first child tagged
            // OLD_SELECTED, after restoring its selector background and clearing its tag.
            for (int i = 0; i < count; i++) {
                try {
                    View tempView = calendarGrid.getChildAt(i);
                    tempView.setSelected(false);
                    if (tempView.getTag().toString().equals("OLD_SELECTED"))
                    {
                        tempView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.grid_color_selector, null));
                        tempView.setTag("");
                        break;
                    }
                } catch (Exception ignored) {

                }
            }

            try {
                view.setSelected(true);

                // Year and month come from the button text. Parsing a "MMMM, yyyy" string gives
                // the 1st of that month, and then the cell's day number replaces the day.
                String givenDateString = dateTimeButton.getText().toString();
                Calendar specificDate = Calendar.getInstance();



                Date gd = monthFormat.parse(givenDateString);
                Objects.requireNonNull(gd);
                specificDate.setTime(gd);

                // A blank leading cell stores 0. The lenient Calendar turns day 0 into the last
                // day of the previous month, while all of that cell's indexes are 0.
                specificDate.set(Calendar.DATE, (Integer) dayNumbers.get(position));

                // Every index is read at the same position, which is why the nine lists must stay
                // aligned.
                MonthlyCalendarActivity.this.showPanchang((Integer) MonthlyCalendarActivity.this.weekdays.get(position), (Integer) MonthlyCalendarActivity.this.tithis.get(position), (Integer) MonthlyCalendarActivity.this.nakshatras.get(position), (Integer) MonthlyCalendarActivity.this.karnas.get(position), (Integer) MonthlyCalendarActivity.this.yogas.get(position), (Integer) MonthlyCalendarActivity.this.rashis.get(position), specificDate.getTime());

                // Sends the page the tapped date with a 1-based month, so the Hindu month line
                // follows the selection.
                MonthlyCalendarActivity.this.webView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year=" + specificDate.get(Calendar.YEAR) + "&month=" + (specificDate.get(Calendar.MONTH) + 1) + "&day=" + specificDate.get(Calendar.DATE) + "&latitude=" + MonthlyCalendarActivity.this.latitude + "&longitude=" + MonthlyCalendarActivity.this.longitude);

            } catch (Exception ex) {
                try {
                    // If building the panel or the page failed, at least the moon image is updated
                    // from the cell's tithi.
                    MonthlyCalendarActivity.this.moonPhaseImage.setImageDrawable(ContextCompat.getDrawable(MonthlyCalendarActivity.this.getApplicationContext(), CalendarUtils.getMoonPhaseIcon((Integer) MonthlyCalendarActivity.this.tithis.get(position))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ex.printStackTrace();
            }
        });

        // A long press opens PanchangActivity for the pressed day at 06:00. The date is sent as
        // English text in the pattern below under the extra key Date. For a blank cell the day
        // number 0 rolls back to the previous month's last day, as in the tap handler.
        calendarGrid.setOnItemLongClickListener((parent, view, position, id) -> {
            try {
                String givenDateString = dateTimeButton.getText().toString();
                Calendar selectedCalendar = Calendar.getInstance();


                Date gd = monthFormat.parse(givenDateString);
                Objects.requireNonNull(gd);
                selectedCalendar.setTime(gd);

                selectedCalendar.set(Calendar.DATE, (Integer) dayNumbers.get(position));
                selectedCalendar.set(Calendar.HOUR_OF_DAY, 6);
                selectedCalendar.set(Calendar.MINUTE, 0);

                SimpleDateFormat panchangFormatter = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss aaa", Locale.ENGLISH);

                String panchangDate = panchangFormatter.format(selectedCalendar.getTime());

                Intent panchangIntent = new Intent(MonthlyCalendarActivity.this, PanchangActivity.class);
                panchangIntent.putExtra("Date", panchangDate);
                startActivity(panchangIntent);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Returns false, so the long press is reported as not consumed.
            return false;
        });

        // Must be set before any handler parses the button text. It matches the month that the
        // delayed loadMonth below draws.
        dateTimeButton.setText(monthFormat.format(today.getTime()));


        dateTimeButton.setOnClickListener(v -> {
            try {
                MonthYearPickerDialog datePicker = new MonthYearPickerDialog();
                // The picker's month is treated as 1-based and shifted down by one for Calendar.
                datePicker.setListener((d, year1, month1, day1) -> {
                    Calendar splDate = Calendar.getInstance();
                    // The 1st first, so today's 31st cannot roll a shorter month into the next one.
                    splDate.set(Calendar.DATE, 1);
                    splDate.set(Calendar.MONTH, month1 - 1);
                    splDate.set(Calendar.YEAR, year1);

                    // Uses loadMonth rather than loadMonthWithSelection, so no cell is marked
                    // selected. The panel and page change only if the chosen month holds today.
                    loadMonth(splDate.get(Calendar.MONTH), splDate.get(Calendar.YEAR));
                    // Written after the grid is rebuilt. Later navigation and taps parse this text
                    // to know the month.
                    dateTimeButton.setText(monthFormat.format(splDate.getTime()));

                });
                datePicker.show(getSupportFragmentManager(), "imyd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Posted to the current thread's queue with a 10 ms delay, so the first grid build runs
        // after onCreate returns. A failure is retried once with the same month.
        new Handler().postDelayed(() -> {
            try {
                loadMonth(today.get(Calendar.MONTH), today.get(Calendar.YEAR));
            } catch (Exception e) {
                try {
                    loadMonth(today.get(Calendar.MONTH), today.get(Calendar.YEAR));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }, 10);

    }

    /**
     * Steps one month back from the month in the button text. For "March, 2024" the parse gives 1
     * March 2024, the step gives 1 February 2024, and the panel, page and selected cell all show
     * that 1st. Text that does not parse makes the ParseException leave the method.
     */
    public void onBackButtonPressed(View buttonPressed) throws ParseException {
        String givenDateString = dateTimeButton.getText().toString();

        Calendar previousMonth = Calendar.getInstance();

        Date dt = monthFormat.parse(givenDateString);
        Objects.requireNonNull(dt);
        previousMonth.setTime(dt);

        // The parsed date is always the 1st, so the step needs no day clamping. January steps back
        // to December of the year before.
        previousMonth.add(Calendar.MONTH, -1);

        // Almanac values for the 1st of the new month, which is the day shown in the panel.
        ChartData cd = new ChartData(previousMonth.get(Calendar.DATE), previousMonth.get(Calendar.MONTH), previousMonth.get(Calendar.YEAR), 6, 0, timezoneOffset);

        try {
            this.showPanchang(cd.getWeekday(), cd.getTithi(), cd.getNakshatra(), cd.getKarna(), cd.getYoga(), cd.getRashi(), previousMonth.getTime());
        } catch (Exception e) {
            try {
                this.showPanchang(cd.getWeekday(), cd.getTithi(), cd.getNakshatra(), cd.getKarna(), cd.getYoga(), cd.getRashi(), previousMonth.getTime());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }

        // Reloads the page for the 1st of the new month, with a 1-based month.
        webView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year="
                + previousMonth.get(Calendar.YEAR) + "&month="
                + (previousMonth.get(Calendar.MONTH) + 1) + "&day="
                + previousMonth.get(Calendar.DATE) + "&latitude="
                + latitude + "&longitude="
                + longitude);

        // Called after the panel and page updates. The 1st is marked SELECTED_DATE unless today is
        // that 1st, in which case it shows as Current.
        loadMonthWithSelection(previousMonth.get(Calendar.MONTH), previousMonth.get(Calendar.YEAR), previousMonth.getTime());
        // Updated last, and the next press parses this new text.
        dateTimeButton.setText(monthFormat.format(previousMonth.getTime()));
    }

    /**
     * Steps one month forward in the same way as onBackButtonPressed. For example, "December,
     * 2024" becomes 1 January 2025, the Calendar rolls the year over, and that 1st is shown and
     * selected.
     */
    public void onNextButtonPressed(View buttonPressed) throws ParseException {
        String givenDateString = dateTimeButton.getText().toString();
        Date gd = monthFormat.parse(givenDateString);
        Calendar nextMonth = Calendar.getInstance();
        Objects.requireNonNull(gd);
        nextMonth.setTime(gd);

        nextMonth.add(Calendar.MONTH, 1);

        // Panchang values for the 1st of the new month.
        ChartData cd = new ChartData(nextMonth.get(Calendar.DATE), nextMonth.get(Calendar.MONTH), nextMonth.get(Calendar.YEAR), 6, 0, timezoneOffset);

        try {
            this.showPanchang(cd.getWeekday(), cd.getTithi(), cd.getNakshatra(), cd.getKarna(), cd.getYoga(), cd.getRashi(), nextMonth.getTime());
        } catch (Exception e) {
            try {
                this.showPanchang(cd.getWeekday(), cd.getTithi(), cd.getNakshatra(), cd.getKarna(), cd.getYoga(), cd.getRashi(), nextMonth.getTime());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }

        // Same page reload as the back handler, for the 1st of the new month.
        webView.loadUrl("file:///android_asset/V2.0/vikram_samvat/monthly_calendar.html?year="
                + nextMonth.get(Calendar.YEAR) + "&month="
                + (nextMonth.get(Calendar.MONTH) + 1) + "&day="
                + nextMonth.get(Calendar.DATE) + "&latitude="
                + latitude + "&longitude="
                + longitude);

        // Marks the 1st as selected, unless it is today.
        loadMonthWithSelection(nextMonth.get(Calendar.MONTH), nextMonth.get(Calendar.YEAR), nextMonth.getTime());
        dateTimeButton.setText(monthFormat.format(nextMonth.getTime()));
    }

    /**
     * Shows or hides the action bar. With no action bar, requireNonNull throws
     * NullPointerException and the catch prints it.
     */
    public void toggleFullScreen(View view) {
        try {
            if (Objects.requireNonNull(getSupportActionBar()).isShowing()) {
                getSupportActionBar().hide();
            } else {
                getSupportActionBar().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen on up navigation and returns true to report the event as handled.
        finish();
        return true;
    }
}
