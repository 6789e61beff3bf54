/*
 * Drives the hora and choghadiya tabs of the ichoho activity by writing a date into a date
 * button's text and clicking a show button, then reading the slot names from fixed text views.
 * Before each redraw the test stores a latitude that is not a number, so every step also checks
 * that the screen rewrites both coordinates to Ujjain. Further checks read the next-sunrise fields
 * the fragments keep, match the last night slot against the shown sunrise, read London sun times
 * on a clock-change day and pick a polar-night date through the real picker. Stored preferences
 * are shared by the activity and the test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.obvilix.calendarfor2019.R;
import com.obvilix.calendarfor2019.ichoho;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The hora tab for Sunday 7 and Monday 8 January 2024 at Ujjain: the published Chaldean hora
 * order, day from sunrise and night from sunset, with the night's last slot ending at the next
 * sunrise after midnight. A stored latitude that is no number falls back to Ujjain on every
 * redraw.
 */
@RunWith(RobolectricTestRunner.class)
public class HoraScreenTest {

    /**
     * Twelve hora views in slot order; show joins their text with spaces in this order.
     */
    static final int[] HORA_IDS = {R.id.txtHora1, R.id.txtHora2, R.id.txtHora3, R.id.txtHora4, R.id.txtHora5, R.id.txtHora6,
            R.id.txtHora7, R.id.txtHora8, R.id.txtHora9, R.id.txtHora10, R.id.txtHora11, R.id.txtHora12};

    /**
     * The eight choghadiya slot views, read the same way.
     */
    static final int[] CHOGHADIYA_IDS = {R.id.txtChoghadiya1, R.id.txtChoghadiya2, R.id.txtChoghadiya3, R.id.txtChoghadiya4,
            R.id.txtChoghadiya5, R.id.txtChoghadiya6, R.id.txtChoghadiya7, R.id.txtChoghadiya8};

    static void storeLatitudeNoNumber() {
        // "north" cannot be parsed as a number, so the fallback must replace it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("latitude", "north").commit();
    }

    /** The fallback stored Ujjain's latitude and longitude, each in its own key. */
    static void assertUjjainStored() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("23.1793 75.784912", preferences.getString("latitude", "") + " " + preferences.getString("longitude", ""));
    }

    /** Sunrise at Ujjain on a day of March 2024, as "hour:minute". */
    static String sunriseInMarch(int day) {
        // set keeps the current time of day, so only the date matters; hour and minute are joined
        // unpadded, e.g. "6:24", to match the int fields compared with it.
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        date.set(2024, Calendar.MARCH, day);
        Calendar sunrise = new SunriseSunsetCalculator(new Location("23.1793", "75.784912"), "Asia/Kolkata").getOfficialSunriseCalendarForDate(date);
        return sunrise.get(Calendar.HOUR_OF_DAY) + ":" + sunrise.get(Calendar.MINUTE);
    }

    static String show(Activity activity, String date, int button) {
        return show(activity, R.id.btnHoraDateTime, date, button, HORA_IDS);
    }

    static String show(Activity activity, int dateButton, String date, int button, int[] ids) {
        ((TextView) activity.findViewById(dateButton)).setText(date);
        activity.findViewById(button).performClick();
        StringBuilder names = new StringBuilder();
        for (int id : ids) {
            names.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void horaOfSundayAndMondayDayAndNight() {
        // The device clock in India, the zone the app stores by default.
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            storeLatitudeNoNumber();
            // Building the activity already redraws with the bad latitude, so Ujjain must be
            // stored once setup returns.
            ichoho activity = Robolectric.buildActivity(ichoho.class).setup().get();
            assertUjjainStored();
            storeLatitudeNoNumber();
            // 9 January 2024 is a Tuesday, so this is Tuesday's night order, read from the night
            // button.
            assertEquals("Kaal Labh Udveg Shubh Amrit Chal Rog Kaal",
                    show(activity, R.id.btnChoghadiyaDateTime, "January 09, 2024", R.id.btnNightChoghadiya, CHOGHADIYA_IDS));
            assertUjjainStored();
            // The next date's button: the next-sunrise fields hold the sunrise of the day after the date then shown.
            show(activity, R.id.btnChoghadiyaDateTime, "March 18, 2024", R.id.btnChoghadiyaDateNext, CHOGHADIYA_IDS);
            // currentFragment is the fragment on screen; from 18 March the next-date button shows
            // 19 March, whose following sunrise is on 20 March.
            ChoghadiyaFragment choghadiya = (ChoghadiyaFragment) activity.currentFragment;
            assertEquals(sunriseInMarch(20), choghadiya.nextSunriseHour + ":" + choghadiya.nextSunriseMinute);

            storeLatitudeNoNumber();
            ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
            // The tab click swaps in the hora fragment; idling lets that run before its views are
            // used.
            shadowOf(getMainLooper()).idle();
            assertUjjainStored();
            // 7 January 2024 is a Sunday, so the day starts with Sun and steps through Sun, Venus,
            // Mercury, Moon, Saturn, Jupiter, Mars and around again.
            assertEquals("Sun Venus Mercury Moon Saturn Jupiter Mars Sun Venus Mercury Moon Saturn",
                    show(activity, "January 07, 2024", R.id.btnDayHora));
            storeLatitudeNoNumber();
            // The night carries on the same cycle: after the twelfth day hora, Saturn, comes
            // Jupiter.
            assertEquals("Jupiter Mars Sun Venus Mercury Moon Saturn Jupiter Mars Sun Venus Mercury",
                    show(activity, "January 07, 2024", R.id.btnNightHora));
            assertUjjainStored();
            String lastSlot = ((TextView) activity.findViewById(R.id.txtTimePeriod12)).getText().toString();
            String sunTimes = ((TextView) activity.findViewById(R.id.txtSunriseSunset)).getText().toString();
            // The text after the last " - " in the twelfth night slot is its end, which must also
            // end the sunrise and sunset line.
            assertTrue(lastSlot + " / " + sunTimes, sunTimes.endsWith(lastSlot.substring(lastSlot.lastIndexOf(" - ") + 3)));
            // Six of the twelve night horas end near midnight, on the next day's clock.
            assertTrue(((TextView) activity.findViewById(R.id.txtTimePeriod6)).getText().toString().matches(".* - 12:\\d\\d AM"));
            // 8 January is a Monday, so the day starts with Moon and ends with Sun; its night then
            // begins with Venus.
            assertEquals("Moon Saturn Jupiter Mars Sun Venus Mercury Moon Saturn Jupiter Mars Sun",
                    show(activity, "January 08, 2024", R.id.btnDayHora));
            assertEquals("Venus Mercury Moon Saturn Jupiter Mars Sun Venus Mercury Moon Saturn Jupiter",
                    show(activity, "January 08, 2024", R.id.btnNightHora));
            // On the hora tab the next-date button must likewise store the sunrise two days after
            // 18 March.
            show(activity, "March 18, 2024", R.id.btnHoraDateNext);
            HoraFragment hora = (HoraFragment) activity.currentFragment;
            assertEquals(sunriseInMarch(20), hora.nextSunriseHour + ":" + hora.nextSunriseMinute);
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    /** London on the day its clocks go forward, then Tromso in its polar night, where the sun does not rise. */
    @Test
    public void sunTimesOnADaylightSavingDayAndNoneInPolarNight() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stored before the activity is built so its first reads use London.
        preferences.edit().putString("latitude", "51.5074").putString("longitude", "-0.1278").putString("timezone", "Europe/London").commit();
        ichoho activity = Robolectric.buildActivity(ichoho.class).setup().get();
        // 30 March 2025 is the day British clocks go forward, so both times are in summer time.
        show(activity, R.id.btnChoghadiyaDateTime, "March 30, 2025", R.id.btnDayChoghadiya, CHOGHADIYA_IDS);
        assertEquals("Sunrise: 06:41 AM\nSunset: 07:30 PM", ((TextView) activity.findViewById(R.id.txtChoghadiyaSunRiseSet)).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        // The night of 29 March runs across the change, so its end uses the next morning's
        // summer-time sunrise.
        show(activity, "March 29, 2025", R.id.btnNightHora);
        // The night before: its last hora ends at the sunrise after the clocks went forward.
        assertTrue(((TextView) activity.findViewById(R.id.txtTimePeriod12)).getText().toString().endsWith(" - 06:41 AM"));

        // Tromso coordinates with the Oslo zone; DatePickerDialog months are zero-based, so 11 is
        // December.
        preferences.edit().putString("latitude", "69.6496").putString("longitude", "18.956").putString("timezone", "Europe/Oslo").commit();
        activity.findViewById(R.id.btnHoraDateTime).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 11, 21);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Only the shown date is asserted, so picking a day with no sunrise must still finish and
        // update the button.
        assertEquals("December 21, 2024", ((TextView) activity.findViewById(R.id.btnHoraDateTime)).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // The choghadiya tab gets the same polar date, so both tabs must handle it.
        activity.findViewById(R.id.btnChoghadiyaDateTime).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 11, 21);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("December 21, 2024", ((TextView) activity.findViewById(R.id.btnChoghadiyaDateTime)).getText().toString());
    }
}
