/*
 * Drives the app's launch screens under Robolectric and checks what they show and where they lead.
 * Most tests first store a place through placeAt, so clocks and sun times can be predicted from
 * the real wall time. They then open a screen with start, which also remembers its controller for
 * clockStopsAtDestroy. tick, click and opened let real seconds pass, tap views and read back the
 * intent each tap fired. Screens read the place from the application's default preferences, so
 * each test writes them before starting the screen.
 */
package com.obvilix.calendarfor2019;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import unnamed.CalendarUtils;
import unnamed.ChartData;

/** Splash, home (ima), Hindu time and facts screens as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Asset path the clock typefaces are created from; font returns it so tests can compare
     * against it.
     */
    static final String DIGITAL = "fonts/digital-7.ttf";
    /**
     * Parses choghadiya slot ends such as 02:24 PM; the English locale keeps AM and PM fixed
     * whatever the JVM's locale.
     */
    static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    /**
     * Default preferences of the test application, where the screens read the stored place and
     * settings.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Stores a place on the equator whose zone shows localHour now, so its sun rises near 06:00. */
    static ZoneId placeAt(int localHour) {
        // Picks the whole-hour offset k in -12..11 that makes the place's hour equal localHour
        // right now. Example: localHour 10 at 03:xx UTC gives floorMod(19, 24) - 12 = 7; at 23:xx
        // UTC it gives floorMod(-1, 24) - 12 = 11.
        int k = Math.floorMod(localHour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // %+03d always writes a sign and two digits, as +07 or -05, giving ids such as GMT+07:00.
        String zone = String.format(Locale.ROOT, "GMT%+03d:00", k);
        // 15 degrees of longitude per hour of offset puts solar noon near 12:00 on the zone's
        // clock. is_first_time set to no keeps home from restarting itself, as
        // firstRunRestartsHomeOnce shows. commit writes before the next screen reads.
        prefs().edit().putString("latitude", "0").putString("longitude", "" + 15 * k).putString("timezone", zone)
                .putString("city", "Equator").putString("is_first_time", "no").putString("language", "en").commit();
        // The same offset as the stored zone id, used to compute expected local times.
        return ZoneOffset.ofHours(k);
    }

    /** The controller of the screen that start opened last. */
    static ActivityController<?> started;

    static <T extends Activity> T start(Class<T> type) {
        // setup runs the whole create-to-resume lifecycle and makes the window visible.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started = controller;
        // Runs the first 400 ms of posted work, such as the first clock update, before the test
        // reads views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        return controller.get();
    }

    /** Closes the screen started last: its clock, emptied, stays so a tick later. */
    static void clockStopsAtDestroy(TextView clock) throws InterruptedException {
        // Destroying first matters: emptying the clock before that would let a last update refill
        // it. If the text is back after tick, a timer outlived the screen.
        started.pause().stop().destroy();
        clock.setText("");
        tick();
        assertEquals("", clock.getText().toString());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String font(TextView view) {
        // Robolectric records the asset path a typeface was created from as its family name.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    static int resId(Drawable drawable) {
        // Only bitmap drawables work here; any other kind fails the cast. The result is the
        // resource id the bitmap was decoded from.
        return shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
    }

    /** Ghati of a "ghati:pal:vipal" text, which must lie in from..from+4. */
    static int ghati(String hinduTime, int from) {
        int ghati = Integer.parseInt(hinduTime.split(":")[0]);
        // The whole text must be three two-digit fields, and the failure message shows it.
        assertTrue(hinduTime, hinduTime.matches("\\d\\d:\\d\\d:\\d\\d") && ghati >= from && ghati <= from + 4);
        return ghati;
    }

    /** Lets over a vipal (0.4 s) of wall time and a timer tick pass. */
    static void tick() throws InterruptedException {
        // The sleep uses real time because the screens compute their clocks from wall time; the
        // looper idle then lets the scheduled redraw run.
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The registered screen, page or share text the activity started last, or null. */
    static String opened(Activity activity) {
        // getNextStartedActivity consumes the intent, so each call sees a later start, and null
        // once none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null && intent.getComponent() != null) {
            // An explicit intent must resolve, which proves its target is declared in the
            // manifest. The short class name starts with a dot, which is dropped here.
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
            return intent.getComponent().getShortClassName().substring(1);
        }
        // Without a component, a web or market page is identified by its data uri and a share by
        // its text extra.
        return intent == null ? null : intent.getData() != null ? "" + intent.getData() : intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Clicks the views showing text (or the buttons, for null) under view; lists what they opened. */
    static void click(View view, CharSequence text, List<String> opened) {
        // null matches every Button, which is also a TextView; otherwise a TextView matches on
        // equal text. A matching view's children are not searched.
        if (text == null ? view instanceof Button : view instanceof TextView && text.equals(((TextView) view).getText())) {
            view.performClick();
            // Views are visited depth first in child order, so the list follows the layout's
            // order; a click that starts nothing adds null.
            opened.add(opened((Activity) view.getContext()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text, opened);
            }
        }
    }

    /** Taps the toolbar's drawer button. */
    static void openDrawer(Activity activity) {
        // Clicks every ImageButton among the toolbar's touchable views; the tests' isShown checks
        // confirm this opens the drawer.
        activity.<View>findViewById(R.id.toolbar).getTouchables().stream().filter(v -> v instanceof ImageButton).forEach(View::performClick);
    }

    @Test
    public void splashStoresUjjainAnimatesAndHandsOverToHome() {
        // setup alone runs the splash's start-up, so its texts, animation and stored place are
        // checked before any delay passes.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("Namaskar", text(splash, R.id.tvNamaskar));
        String fact = text(splash, R.id.tvFacts);
        // The fact must be one of the array's entries behind the Fact: prefix.
        assertTrue(fact, Arrays.stream(splash.getResources().getStringArray(R.array.splash_facts)).anyMatch(f -> fact.equals("Fact: " + f)));
        AnimationDrawable moon = (AnimationDrawable) splash.findViewById(R.id.main_progress).getBackground();
        assertTrue(moon.isRunning() && moon.getNumberOfFrames() == 8);
        // The splash itself wrote the default place; this test stored nothing beforehand.
        assertEquals("Ujjain 23.1793 75.784912 Asia/Kolkata", prefs().getString("city", "") + " " + prefs().getString("latitude", "")
                + " " + prefs().getString("longitude", "") + " " + prefs().getString("timezone", ""));
        // At 2400 ms home is not yet opened. By 2600 ms it is, and the splash is finishing with
        // its moon stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("ima", opened(splash));
        assertTrue(splash.isFinishing() && !moon.isRunning());
        // Over many starts the last fact shows too.
        String[] facts = splash.getResources().getStringArray(R.array.splash_facts);
        Set<String> shown = new HashSet<>();
        // create alone is enough to pick a fact. With n facts drawn evenly, the chance of missing
        // the last one over 300 starts is (1 - 1/n)^300, about 2e-14 for n = 10.
        for (int i = 0; i < 300; i++) {
            shown.add(text(Robolectric.buildActivity(SplashScreenActivity.class).create().get(), R.id.tvFacts));
        }
        assertTrue(shown.contains("Fact: " + facts[facts.length - 1]));
    }

    @Test
    public void homeClocksSeekBarPanchangSunAndChoghadiyaFollowTheStoredPlace() throws Exception {
        // Local hour 10 at a place whose sun rises near 06:00.
        ZoneId zone = placeAt(10);
        // Truncated to the minute, like the slot ends, so a slot ending this minute still passes.
        LocalTime before = LocalTime.now(zone).withSecond(0).withNano(0);
        ima home = start(ima.class);
        String hinduTime = text(home, R.id.txtCalHinduTime), dateTime = text(home, R.id.txtCalDateTime);
        // 11 is allowed because the hour can turn between placeAt and the read.
        assertTrue(dateTime, dateTime.matches(LocalDate.now(zone).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.ENGLISH)) + " 1[01]:..:.. AM"));
        assertEquals(DIGITAL, font(home.txtCalHinduTime));
        // About four hours after a sunrise near 06:00: ghati 9 to 13, the sun on the seek bar.
        SeekBar seekBar = home.findViewById(R.id.seekBar);
        // One ghati is 24 minutes, so about 4 hours after sunrise is near 10 ghati; the seek bar
        // progress counts whole ghatis.
        assertEquals(ghati(hinduTime, 9), seekBar.getProgress());
        assertEquals(R.drawable.ic_wb_sunny, shadowOf(seekBar.getThumb()).getCreatedFromResId());
        tick();
        // Both clocks must change after a real second, which proves they keep ticking.
        assertNotEquals(hinduTime, text(home, R.id.txtCalHinduTime));
        assertNotEquals(dateTime, text(home, R.id.txtCalDateTime));
        String sun = text(home, R.id.txtSunrise) + text(home, R.id.txtNextSunrise) + text(home, R.id.txtSunset);
        // On the equator, day and night are each near 12 hours: sunrise and next sunrise at 05 or
        // 06 AM, sunset at 05 or 06 PM.
        assertTrue(sun, sun.matches("(0[56]:\\d\\d AM){2}0[56]:\\d\\d PM"));
        assertEquals("Equator", text(home, R.id.textLocationHome));
        // The current choghadiya: its slot holds now, and it is coloured by its kind.
        String[] slot = text(home, R.id.textChoghadiyaDuration).split(" to ");
        LocalTime from = LocalTime.parse(slot[0], HH_MM), to = LocalTime.parse(slot[1], HH_MM);
        // The slot must have begun by now and must end after the minute the test began.
        assertTrue(before + Arrays.toString(slot), !from.isAfter(LocalTime.now(zone)) && to.isAfter(before));
        int index = Arrays.asList(home.getResources().getStringArray(R.array.choghadiya_names)).indexOf(text(home, R.id.textChoghadiya));
        // Colour by index: 1 is neutral, even indices other than 2 are red, and the rest are
        // green. An unknown name gives -1, whose remainder is -1, so it falls to green.
        int colour = home.getColor(index == 1 ? R.color.colorNeutral : index % 2 == 0 && index != 2 ? R.color.colorRed : R.color.colorGreen);
        assertEquals(colour, home.textChoghadiya.getCurrentTextColor());
        assertEquals(colour, home.textChoghadiyaDuration.getCurrentTextColor());
        clockStopsAtDestroy(home.txtCalHinduTime);

        // Sixteen hours after sunrise: the moon of today's tithi on the seek bar.
        placeAt(22);
        home = start(ima.class);
        seekBar = home.findViewById(R.id.seekBar);
        // The progress is checked through ghati by giving it the same text form: 22:00 is 16
        // hours, or 40 ghati, after sunrise, so 39..43 passes.
        ghati(seekBar.getProgress() + ":00:00", 39);
        int moon = resId(home.imgCalTithi.getDrawable());
        // At night the thumb is the tithi's moon image, a drawable whose entry name starts with
        // zo_.
        assertTrue(home.getResources().getResourceEntryName(moon).startsWith("zo_") && moon == resId(seekBar.getThumb()));
        // Nakshatra and rashi agree (a rashi holds 2 1/4 nakshatras); the rashi's icon is on the drawer's fourth item.
        List<String> rashis = Arrays.asList(home.getResources().getStringArray(R.array.zodiac_names));
        // substring(11) drops the label before the nakshatra's name; indexOf gives -1 if the name
        // is unknown, which the assertion rejects.
        int n = Arrays.asList(home.getResources().getStringArray(R.array.nakshtra_names)).indexOf(text(home, R.id.txtCalNakshtra).substring(11));
        int r = rashis.indexOf(text(home, R.id.textView18));
        // With 27 nakshatras of 4 quarters and 12 rashis of 9 quarters, nakshatra n spans quarters
        // 4n..4n+3, so its rashi lies between 4n/9 and (4n+3)/9 in integer division. Example: n =
        // 2 gives 8/9 = 0 and 11/9 = 1, so rashi 0 or 1.
        assertTrue(n + " " + r, n >= 0 && r >= 4 * n / 9 && r <= (4 * n + 3) / 9);
        assertEquals("Rashi: " + rashis.get(r), text(home, R.id.txtCalRashi));
        assertEquals(CalendarUtils.getZodiacIconResId(r), shadowOf(home.navigationView.getMenu().getItem(3).getIcon()).getCreatedFromResId());
    }

    @Test
    public void vikramSamvatAndHinduMonthFromThePageByMonthType() throws Exception {
        // Noon at the place.
        ZoneId zone = placeAt(12);
        ima home = start(ima.class);
        // The hidden page's scripts run only through PageScripts; they call back into the app
        // through its bridge and fill the Samvat and tithi texts.
        PageScripts.runAll(home);
        int year = LocalDate.now(zone).getYear();
        // The Samvat year runs 56 or 57 years ahead of the Gregorian year, depending on where
        // today falls in the Hindu year.
        assertTrue(home.txtVikramSamvat.getText().toString().matches("Vikram Samvat (" + (year + 56) + "|" + (year + 57) + ")"));
        // Today's tithi beside its moon image, then the month.
        String[] tithis = home.getResources().getStringArray(R.array.tithi_names);
        int tithi = Arrays.asList(tithis).indexOf(text(home, R.id.txtCalTithi).split(",")[0]);
        // The image beside the tithi must be that tithi's moon icon.
        assertEquals(CalendarUtils.getMoonPhaseIcon(tithi), resId(home.imgCalTithi.getDrawable()));
        // 3 January 2024, Krishna paksha: purnimant Pausha, amavasyant Margashirsha, in 2080.
        Object bridge = shadowOf((WebView) home.findViewById(R.id.hiddenWebView)).getJavascriptInterface("AndroidInterface");
        String page = "file:///android_asset/V2.0/vikram_samvat/main_screen.html?year=2024&month=1&day=3&latitude=0&longitude=0";
        PageScripts.run(home, page, "AndroidInterface", bridge);
        // The tithi name stays today's; only the month after the comma and the Samvat follow the
        // page's date.
        assertEquals(tithis[tithi] + ", Pausha / Vikram Samvat 2080", text(home, R.id.txtCalTithi) + " / " + home.txtVikramSamvat.getText());
        // Changing only the stored month type between runs switches the month name, so it is read
        // afresh on each run.
        prefs().edit().putString("hindu_month_type", "Amavasyant").commit();
        PageScripts.run(home, page, "AndroidInterface", bridge);
        assertEquals(tithis[tithi] + ", Margashirsha", text(home, R.id.txtCalTithi));
    }

    @Test
    public void upcomingEventPickedFromTheFilteredListAndSetAsReminder() throws Exception {
        ZoneId zone = placeAt(12);
        ima home = start(ima.class);
        // Tapping the upcoming event opens a dialog whose list starts with 10 entries.
        home.txtUpcomingEvent.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.eventListView);
        assertEquals(10, list.getAdapter().getCount());
        ((EditText) dialog.findViewById(R.id.searchEventEditText)).setText("ekadashi");
        // The filtered list arrives later, so this waits up to about a second of real time, idling
        // the looper, until two entries remain.
        for (int i = 0; i < 50 && list.getAdapter().getCount() != 2; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Krishna Ekadashi", list.getAdapter().getItem(1));
        // Picks the second filtered entry; the dialog closes and its name becomes the upcoming
        // event.
        list.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("Krishna Ekadashi", text(home, R.id.txtUpcomingEvent));
        home.setUpcomingTithiAlarmButton.performClick();
        // The reminder button opens a calendar insert screen carrying the event's title and its
        // begin and end in epoch milliseconds.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT + " Krishna Ekadashi", editor.getAction() + " " + editor.getStringExtra("title"));
        long start = editor.getLongExtra("beginTime", 0), end = editor.getLongExtra("endTime", 0);
        // The shown range is the same two instants in the app's own time format.
        assertEquals(CalendarUtils.formatTime(new Date(start), "en") + " to " + CalendarUtils.formatTime(new Date(end), "en"), text(home, R.id.txtUpcomingDate));
        // A tithi long, not over yet, with Krishna Ekadashi (25) in its middle: the place's clock, shown in the JVM's zone.
        LocalDateTime middle = LocalDateTime.ofInstant(Instant.ofEpochMilli((start + end) / 2), ZoneId.systemDefault());
        // A tithi lasts about a lunar day, so 19 to 27 hours. Its end, the middle plus half the
        // length, must lie after the place's current time.
        assertTrue(end - start > 19 * 3600000L && end - start < 27 * 3600000L && middle.plusSeconds((end - start) / 2000).isAfter(LocalDateTime.now(zone)));
        // ChartData takes a zero-based month, hence the minus 1, and the home screen's zone
        // offset.
        assertEquals(25, new ChartData(middle.getDayOfMonth(), middle.getMonthValue() - 1, middle.getYear(),
                middle.getHour(), middle.getMinute(), home.timezoneOffset).getTithi());
    }

    @Test
    public void threeShlokCardsShowAStanzaOfTheirGranth() throws Exception {
        placeAt(12);
        ima home = start(ima.class);
        int[] cards = {R.id.slokLLHome, R.id.shlokBBHome, R.id.shlokHAHome};
        String[] granths = {"hanuman-chalisa", "shri-bajrang-baan", "hanuman-ashtak"};
        for (int c = 0; c < 3; c++) {
            ViewGroup card = home.findViewById(cards[c]);
            // The whole granth asset as text; each line on a card must appear in it as a quoted
            // JSON string.
            String stanzas = new String(home.getAssets().open("granth/" + granths[c] + ".json").readAllBytes(), "UTF-8");
            // A card must hold at least one stanza line.
            assertTrue(card.getChildCount() > 0);
            for (int i = 0; i < card.getChildCount(); i++) {
                assertTrue(granths[c], stanzas.contains("\"" + ((TextView) card.getChildAt(i)).getText() + "\""));
            }
        }
    }

    /** The drawer's items, the home tiles and the options menu each open their screen; back leaves on a second press. */
    @Test
    public void drawerTilesMenuAndBackNavigate() throws Exception {
        placeAt(12);
        ima home = start(ima.class);
        // The version text is the package's version name with a v prefix.
        assertEquals("v" + home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName, text(home, R.id.txtVersionName));
        // Expected from both the drawer's share item and the options menu.
        String share = "Try this Hindu Calendar app:\n https://play.google.com/store/apps/details?id=com.obvilix.calendarfor2019";
        List<String> opened = new ArrayList<>();
        // Each item needs the drawer opened afresh, since a click closes it, as the assertions on
        // both sides show.
        for (int i = 0; i < home.navigationView.getMenu().size(); i++) {
            openDrawer(home);
            assertTrue(home.navigationView.isShown());
            click(home.navigationView, home.navigationView.getMenu().getItem(i).getTitle(), opened);
            assertFalse(home.navigationView.isShown());
        }
        // One entry per menu item in order: seven screens, the share text, a web page, and null
        // for the last item, which starts nothing but leaves home finishing.
        assertEquals(Arrays.asList("ichoho", "MonthlyCalendarActivity", "PanchangActivity", "iazo", "MahuratActivity", "LocationActivity",
                "SettingsActivity", share, "http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en", null), opened);
        assertTrue(home.isFinishing());

        // A fresh home, since the last drawer item finished the previous one.
        home = start(ima.class);
        opened.clear();
        // Clicks every Button in the window in layout order; the list gives the tiles' targets in
        // that order.
        click(home.getWindow().getDecorView(), null, opened);
        assertEquals("[PanchangActivity, MonthlyCalendarActivity, ichoho, iazo, MahuratActivity, HinduTimeActivity, IPanchakVichudo, ihf, "
                + "ShriBajrangBaan, HanumanChalisa, HanumanAshtak]", opened.toString());
        shadowOf(home).clickMenuItem(R.id.action_share);
        assertEquals(share, opened(home));
        shadowOf(home).clickMenuItem(R.id.action_rate_us);
        assertEquals("market://details?id=com.obvilix.calendarfor2019", opened(home));

        openDrawer(home);
        // With the drawer open, back only closes it.
        home.onBackPressed();
        assertFalse(home.navigationView.isShown());
        // The first back on home warns instead of leaving.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // After 2100 ms the warning has lapsed, so the next back warns again rather than leaving;
        // a second press within the window then finishes home.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstRunRestartsHomeOnce() {
        placeAt(12);
        // Without the flag that placeAt stored, home treats this start as the first run.
        prefs().edit().remove("is_first_time").commit();
        // Home restarts itself as a new task, clearing the old one.
        Intent restart = shadowOf(start(ima.class)).getNextStartedActivity();
        assertEquals(ima.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // The second start opens nothing, so the first start stored the flag.
        assertNull(opened(start(ima.class)));
    }

    /** At the North Pole the sun neither rises nor sets on any one day: home opens with no choghadiya. */
    @Test
    public void homeOpensWhereTheSunDoesNotRise() {
        placeAt(12);
        // Overrides only the coordinates placeAt stored; the noon zone stays.
        prefs().edit().putString("latitude", "90").putString("longitude", "0").commit();
        // Home must start without failing and leave the choghadiya empty.
        assertEquals("", text(start(ima.class), R.id.textChoghadiya));
    }

    /** The Hindu time screen counts in the stored place's zone, whatever the device's zone. */
    @Test
    public void hinduTimeScreenTicksInTheStoredZone() throws Exception {
        placeAt(10);
        TimeZone device = TimeZone.getDefault();
        // Kiritimati is UTC+14, an offset placeAt never picks, so a screen using the device's zone
        // would show another hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            HinduTimeActivity screen = start(HinduTimeActivity.class);
            String time = screen.dateTimeText.getText().toString(), hinduTime = screen.hinduTimeText.getText().toString();
            // The hour must be 10 or 11 in the stored zone; ghati checks the Hindu time's form and
            // its 9..13 range.
            assertTrue(time, time.matches("1[01]:.*") && ghati(hinduTime, 9) > 0);
            assertEquals(DIGITAL + DIGITAL, font(screen.dateTimeText) + font(screen.hinduTimeText));
            tick();
            assertNotEquals(time, screen.dateTimeText.getText().toString());
            assertNotEquals(hinduTime, screen.hinduTimeText.getText().toString());
            clockStopsAtDestroy(screen.hinduTimeText);
        } finally {
            // The default zone is global to the JVM, so it is restored for later tests even when
            // an assertion fails.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void factsScreenIsRegisteredAndListsTheFacts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ic.class);
        // The intent must resolve, so the activity is declared in the manifest.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // The content view's first child is the layout: a title text first, then the list.
        ViewGroup layout = (ViewGroup) Robolectric.buildActivity(ic.class, intent).setup().get().<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals("Facts", ((TextView) layout.getChildAt(0)).getText().toString());
        // The list holds one row for each entry of the splash facts array.
        assertEquals(layout.getResources().getStringArray(R.array.splash_facts).length, ((ListView) layout.getChildAt(1)).getAdapter().getCount());
    }
}
