/*
 * Changes the settings screen the way a user does and follows the restart it triggers through the
 * splash activity into a new home screen, where the changed setting must show. open clicks the
 * preference's list row and returns the dialog; choose also clicks a dialog item; splash and
 * restart check that the screen finished and replay the intents it started. Each step idles the
 * main looper so posted clicks, dialogs and hand-overs run before anything is read. The default
 * locale and night mode are process-wide, so restore puts both back after each test.
 */
package com.obvilix.calendarfor2019;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HinduCalendarBridge;

/** The settings screen, changed as the user does: tap a preference, pick or type in its dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    final Locale deviceLocale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(deviceLocale);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Taps the preference and returns the dialog it opens. */
    static Dialog open(Activity settings, String key) {
        // The preferences live in a framework PreferenceFragment in the settings container; the
        // row clicked is the preference's order, so this holds only while each order equals its
        // position in the list.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settings);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        list.performItemClick(null, fragment.findPreference(key).getOrder(), 0);
        // Runs the click's posted work so the dialog exists before getLatestDialog reads it.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static Activity choose(String key, int entry) {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // entry is the zero-based index of the list dialog's items; idling afterwards lets the
        // change handler finish and start the restart.
        shadowOf((AlertDialog) open(settings, key)).clickOnItem(entry);
        shadowOf(getMainLooper()).idle();
        return settings;
    }

    /** The restart: the settings screen closes and the splash hands over to a new home screen. */
    static Intent splash(Activity settings) {
        // A setting that restarts must also finish the settings screen, so this is checked before
        // the splash intent is read.
        assertTrue(settings.isFinishing());
        Intent splash = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        return splash;
    }

    static ima restart(Activity settings) {
        // The splash is built from the exact intent settings started, and three seconds of looper
        // time run so its delayed start of the home activity fires.
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, splash(settings)).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Robolectric.buildActivity(ima.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void hindiLanguageRestartsIntoHindi() {
        ima home = restart(choose("language", 1));
        String rashi = ((TextView) home.findViewById(R.id.txtCalRashi)).getText().toString();
        // After language entry 1 and a restart, the rashi text after its colon and space must be
        // only Devanagari letters (U+0900 to U+097F) and spaces.
        assertTrue(rashi, rashi.matches(".*: [\\u0900-\\u097F ]+"));
    }

    @Test
    public void themeReachesScreensOpenedAfterwards() {
        // No restart is followed here, so each theme choice must reach activities created after
        // it: entry 1 forces dark, entry 2 does not, and entry 1 again restores it.
        choose("app_theme", 1);
        WebView mahurat = Robolectric.buildActivity(MahuratActivity.class).setup().get().webView;
        assertEquals(WebSettings.FORCE_DARK_ON, mahurat.getSettings().getForceDark());
        choose("app_theme", 2);
        WebView festivals = Robolectric.buildActivity(ihf.class).setup().get().webView;
        assertNotEquals(WebSettings.FORCE_DARK_ON, festivals.getSettings().getForceDark());
        choose("app_theme", 1);
        festivals = Robolectric.buildActivity(ihf.class).setup().get().webView;
        assertEquals(WebSettings.FORCE_DARK_ON, festivals.getSettings().getForceDark());
    }

    @Test
    public void amavasyantMonthTypeRestartsWithTheOtherMonthNumber() {
        ima home = restart(choose("hindu_month_type", 1));
        WebView page = home.findViewById(R.id.hiddenWebView);
        // The home screen's hidden WebView exposes its bridge as AndroidInterface; calling it
        // directly feeds a date record as the page script would.
        HinduCalendarBridge bridge = (HinduCalendarBridge) shadowOf(page).getJavascriptInterface("AndroidInterface");
        // p_month_number and a_month_number differ, 5 and 4, so the shown month tells which one
        // the restarted app uses.
        bridge.changeVikramSamvat("{vikram_samvat: '2081', p_month_number: 5, a_month_number: 4, adhik_month: 'NO'}");
        // The bridge posts its UI update, so the looper is idled before the text is read.
        shadowOf(getMainLooper()).idle();
        // The expected name is hindu_months at index 4, the a_month_number value.
        String month = home.getResources().getStringArray(R.array.hindu_months)[4];
        assertTrue(home.txtCalTithi.getText().toString().endsWith(month));
    }

    @Test
    public void signedCoordinatesBecomeTheCityAndZoneAndRestart() {
        // Latitude and longitude are saved through separate dialogs on fresh screens, and each
        // save alone must restart.
        for (String[] typed : new String[][]{{"latitude", "-33.8688"}, {"longitude", "-151.2093"}}) {
            Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            AlertDialog dialog = (AlertDialog) open(settings, typed[0]);
            EditText field = dialog.findViewById(android.R.id.edit);
            // The field must accept a sign and a decimal point so values such as -33.8688 can be
            // typed.
            assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, field.getInputType());
            field.setText(typed[1]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            splash(settings);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // city holds "lat, lon" and the zone is Etc/GMT+10, the fixed zone ten hours behind UTC;
        // -151.2093 / 15 is about -10.08 hours.
        assertEquals("-33.8688, -151.2093 Etc/GMT+10", prefs.getString("city", null) + " " + prefs.getString("timezone", null));
        // An empty field still restarts, with the zone of the default place that home falls back to.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // An empty latitude is still accepted and restarts, and the stored zone becomes the
        // default_timezone string.
        AlertDialog dialog = (AlertDialog) open(settings, "latitude");
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        splash(settings);
        assertEquals(settings.getString(R.string.default_timezone), prefs.getString("timezone", null));
    }

    @Test
    public void upAndBackLeaveTheScreen() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Up and Back must each finish the screen; a fresh activity is built for Back since the
        // first is already finishing.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
