/*
 * Gathers the helpers that the screens and widgets share. Every reading of the clock goes through
 * the zone id held in preferences; cacheCalendarData fills that id with a default, and choosing a
 * location overwrites it. Tithi and rashi indexes from ChartData are mapped here to drawables and
 * names. getPanchangTimes maps an event entry to its tithi before asking the chart for that
 * tithi's times. Granth assets are JSON arrays of stanzas, each stanza an array of lines, and
 * readAsset reads them whole.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.obvilix.calendarfor2019.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;

/**
 * Calendar helpers of the screens and widgets: the clock in the stored zone, tithi and rashi
 * images and names, the upcoming events of R.array.event_list, and the granth texts in assets.
 */
public final class CalendarUtils {

    /**
     * Intent extra with the asset path of the granth the granth screen lists, e.g.
     * "granth/hanuman-chalisa.json"; without it the screen lists DEFAULT_GRANTH.
     */
    public static final String EXTRA_GRANTH = "granth";
    public static final String DEFAULT_GRANTH = "granth/shri-bajrang-baan.json";
    /**
     * android:versionName of AndroidManifest.xml; the two are kept the same.
     */
    public static final String VERSION_NAME = "1.0";
    /**
     * The tithi each entry of R.array.event_list stands for, in its order: Purnima, Amavasya,
     * Shukla and Krishna Ekadashi, Vinayaka and Sankashti Chaturthi, Shukla and Krishna Pradosh,
     * Masik Shivaratri, Kalashtami.
     */
    static final int[] EVENT_TITHIS = {14, 29, 10, 25, 3, 18, 12, 27, 28, 22};

    private CalendarUtils() {
    }

    /**
     * Now, in the zone stored in preferences (default R.string.default_timezone).
     */
    public static Calendar getCalendar(Context context) {
        String zone = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.preference_name_longitude_timezone), context.getString(R.string.default_timezone));
        // The instant is the device's current time; only the fields read from it, such as the hour
        // and the day, follow the stored zone. An unknown zone id falls back to GMT.
        return Calendar.getInstance(TimeZone.getTimeZone(zone));
    }

    /**
     * A copy of the date at 12:00. The sunrise library takes the zone's offset at the time the
     * calendar holds; noon keeps a date clear of a daylight-saving change made in its small hours.
     */
    public static Calendar atNoon(Calendar date) {
        Calendar noon = (Calendar) date.clone();
        // Only the hour changes; the date and the minutes and seconds stay as they were. The
        // caller's calendar is untouched because the clone is the one edited.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        return noon;
    }

    /**
     * Moon-phase drawable of a tithi: crescent, half and gibbous bands of the waxing and waning
     * Moon, with Purnima (14) full and Amavasya (29) new.
     */
    public static int getMoonPhaseIcon(int tithi) {
        int[] bandEnds = {5, 10, 14, 15, 19, 24, 29, 30};
        int[] phases = {R.drawable.zo_shukla_crescent, R.drawable.zo_shukla_half, R.drawable.zo_shukla_gibbous,
                R.drawable.zo_poornima, R.drawable.zo_krishna_gibbous, R.drawable.zo_krishna_half,
                R.drawable.zo_krishna_crescent, R.drawable.zo_amavasya};
        int band = 0;
        // Walks to the first band whose end exceeds the tithi. Tithi 14 passes 5, 10 and 14 and
        // stops at 15, band 3, the full moon. Tithi 29 stops at 30, band 7, the new moon. Tithi 0
        // stays in band 0.
        while (tithi >= bandEnds[band]) {
            band++;
        }
        return phases[band];
    }

    /**
     * Decodes a drawable resource, halving its size while it stays at least width by height.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = 1;
        // Take a 2000 by 1000 image and a 400 by 200 target. Size 2 gives 1000 by 500 and size 4
        // gives 500 by 250; size 8 would give 250 by 125, which is too small. The image is
        // therefore decoded at a quarter, 500 by 250, and never below the target.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Icon of a rashi, 0 for Mesha (Aries) to 11 for Meena (Pisces).
     */
    public static int getZodiacIconResId(int rashi) {
        int[] icons = {R.drawable.ic_rashi_aries, R.drawable.ic_rashi_taurus, R.drawable.ic_rashi_gemini,
                R.drawable.ic_rashi_cancer, R.drawable.ic_rashi_leo, R.drawable.ic_rashi_virgo,
                R.drawable.ic_rashi_libra, R.drawable.ic_rashi_scorpio, R.drawable.ic_rashi_sagittarius,
                R.drawable.ic_rashi_capricorn, R.drawable.ic_rashi_aquarius, R.drawable.ic_rashi_pisce};
        // The index must be 0 to 11, the range ChartData.getRashi returns.
        return icons[rashi];
    }

    public static void setZodiacText(Context context, TextView textView, int rashi) {
        textView.setText(context.getResources().getStringArray(R.array.zodiac_names)[rashi]);
    }

    /**
     * Start and end of the tithi that entry eventIndex of R.array.event_list stands for: the
     * current one if the chart's moment is in it, else its next occurrence.
     */
    public static Date[] getPanchangTimes(int eventIndex, ChartData chartData, double zoneHours) {
        // eventIndex must be 0 to 9, one for each EVENT_TITHIS entry. For example, 0 asks for
        // tithi 14, Purnima.
        return chartData.nextTithiTimes(EVENT_TITHIS[eventIndex], zoneHours);
    }

    /**
     * Day, month and time text in the language "en" or "hi".
     */
    public static String formatTime(Date date, String language) {
        // The month name and the AM or PM marker follow the given language; the time itself is
        // shown in the JVM's default zone.
        return new SimpleDateFormat("dd MMM, hh:mm a", new Locale(language)).format(date);
    }

    /**
     * Opens the calendar editor with a new event from start to end.
     */
    public static Intent buildEventIntent(Date start, Date end, String title) {
        // Begin and end are passed as epoch milliseconds, the form that the CalendarContract
        // extras take.
        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime())
                .putExtra(CalendarContract.Events.TITLE, title);
    }

    /**
     * Keeps the location and zone the calendar is computed for in preferences: each one missing
     * is stored with its default, so every screen and widget reads the values the home screen
     * used.
     */
    public static void cacheCalendarData(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int[][] keysAndDefaults = {{R.string.preference_name_latitude, R.string.default_latitude},
                {R.string.preference_name_longitude, R.string.default_longitude},
                {R.string.preference_name_longitude_timezone, R.string.default_timezone}};
        for (int[] keyAndDefault : keysAndDefaults) {
            String key = context.getString(keyAndDefault[0]);
            // Existing values, such as a chosen location, are never overwritten; only absent keys
            // get their defaults.
            if (!preferences.contains(key)) {
                editor.putString(key, context.getString(keyAndDefault[1]));
            }
        }
        // One apply writes all the collected defaults together, in the background.
        editor.apply();
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    /**
     * The stanzas of the granth named by the activity's EXTRA_GRANTH, or of DEFAULT_GRANTH.
     */
    public static JSONArray loadGranth(Context context) throws IOException, JSONException {
        // A context that is not an activity, such as a widget's, always gets DEFAULT_GRANTH.
        String path = context instanceof Activity ? ((Activity) context).getIntent().getStringExtra(EXTRA_GRANTH) : null;
        return new JSONArray(readAsset(context, path == null ? DEFAULT_GRANTH : path));
    }

    /**
     * The lines of one stanza of a granth asset: a different stanza each day of the year.
     */
    public static List<String> loadShlok(Context context, String path) throws IOException, JSONException {
        JSONArray stanzas = new JSONArray(readAsset(context, path));
        // DAY_OF_YEAR starts at 1, so day 1 shows stanza 1, and stanza 0 comes on multiples of the
        // stanza count. With 40 stanzas, day 45 shows stanza 5. An asset with no stanzas makes the
        // modulo throw ArithmeticException.
        JSONArray stanza = stanzas.getJSONArray(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % stanzas.length());
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < stanza.length(); i++) {
            lines.add(stanza.getString(i));
        }
        return lines;
    }

    static String readAsset(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole asset
            // as one string. An empty asset has no token, so next throws NoSuchElementException.
            // The try block closes the stream in every case.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
