/*
 * Drives the Mahurat and festival web pages through their hosting activities under Robolectric,
 * calling the shadow WebView's clients directly instead of loading real pages. The progress and
 * back-key tests send page events and key presses, then read the title, the progress view and
 * whether the activity is finishing. The festival test runs the page script in Rhino with the
 * activity's own bridge, clicks a festival button and checks the calendar intent that was started.
 * Night mode is global to AppCompatDelegate, so it is reset after every test.
 */
package com.obvilix.calendarfor2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


/** The Mahurat and festival pages as their activities host them. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * The URL the Mahurat activity loads first, with the English language parameter; the back-key
     * test expects both the first load and the page it returns to to equal it.
     */
    static final String START = "file:///android_asset/V2.0/Mahurat/index.html?lang=en";

    /**
     * setDefaultNightMode is process-wide, so a dark mode left by one test would change the
     * force-dark value seen by the next.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void mahuratShowsProgressWhileLoading() {
        MahuratActivity activity = Robolectric.buildActivity(MahuratActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        View progress = activity.findViewById(R.id.wvProgressMahurat);
        // The page start is sent before any progress so the activity enters its loading state; at
        // 40 percent the spinner and the loading title must still show.
        web.getWebViewClient().onPageStarted(activity.webView, START, null);
        web.getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(activity.getString(R.string.keyword_loading), activity.getTitle().toString());
        // 100 counts as finished: the progress view is gone and the activity's own title is back.
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(activity.getString(R.string.title_activity_mahurat), activity.getTitle().toString());
    }

    @Test
    public void mahuratBackReturnsToStartPageThenCloses() {
        MahuratActivity activity = Robolectric.buildActivity(MahuratActivity.class).setup().get();
        assertEquals(START, shadowOf(activity.webView).getLastLoadedUrl());
        // The shadow keeps no real history, so going back is allowed by hand; one back press after
        // the second page must land on START without finishing.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.webView.loadUrl("file:///android_asset/V2.0/Mahurat/vivah.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(START, activity.webView.getUrl());
        assertFalse(activity.isFinishing());
        // The second press, with START showing, finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mahuratPageIsDarkInNightMode() {
        // Set before the activity is built so its WebView is configured under the dark setting
        // from the start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        WebView web = Robolectric.buildActivity(MahuratActivity.class).setup().get().webView;
        assertEquals(WebSettings.FORCE_DARK_ON, web.getSettings().getForceDark());
    }

    @Test
    public void festivalButtonOpensCalendarEditor() throws Exception {
        ihf activity = Robolectric.buildActivity(ihf.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        Object bridge = web.getJavascriptInterface("setReminder");
        // The bridge the activity registered as setReminder is handed, with the loaded URL, to
        // PageScripts.run; the returned scope is used below both to reach page elements and to
        // evaluate script.
        Scriptable page = PageScripts.run(activity, web.getLastLoadedUrl(), "setReminder", bridge);
        // Rhino needs an entered Context on this thread to call page functions; finally exits it
        // even when an assertion fails.
        Context cx = Context.enter();
        try {
            Scriptable box = (Scriptable) ((Scriptable) page.get("elements", page)).get("festivals", page);
            NativeArray children = (NativeArray) box.get("children", box);
            Scriptable button = (Scriptable) children.get(1);
            String text = Context.toString(button.get("textContent", button));
            ((Function) button.get("onclick", button)).call(cx, page, button, new Object[0]);
            // Button text is title, " - ", a dd/MM/yyyy date, then more text; "Holi - 25/03/2024
            // Monday" gives group 1 "Holi" and groups 2 to 4 "25", "03", "2024".
            Matcher m = Pattern.compile("(.+) - (\\d\\d)/(\\d\\d)/(\\d{4}) .+").matcher(text);
            assertTrue(text, m.matches());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_EDIT, intent.getAction());
            assertEquals("vnd.android.cursor.item/event", intent.getType());
            assertEquals(m.group(1), intent.getStringExtra("title"));
            assertTrue(intent.getBooleanExtra("allDay", false));
            // beginTime is epoch milliseconds read in the default zone; Calendar months are
            // zero-based, hence the +1 when rebuilding the button's date.
            Calendar begin = Calendar.getInstance();
            begin.setTimeInMillis(intent.getLongExtra("beginTime", 0));
            assertEquals(m.group(2) + "/" + m.group(3) + "/" + m.group(4), String.format("%02d/%02d/%d",
                    begin.get(Calendar.DAY_OF_MONTH), begin.get(Calendar.MONTH) + 1, begin.get(Calendar.YEAR)));
            // Only ordering is checked for endTime, so any positive event length passes.
            assertTrue(intent.getLongExtra("endTime", 0) > begin.getTimeInMillis());
            // Holi is the day after Phalguna Purnima: Monday 25 March 2024, Wednesday 4 March 2026,
            // Monday 22 March 2027.
            assertEquals("25/03/2024 1,04/03/2026 3,22/03/2027 1", Context.toString(cx.evaluateString(page, "[2024, 2026, 2027].map(function (y) {"
                    + " return festivalsOfYear(y, 'en', HC_DEFAULT_LONGITUDE).filter(function (f) { return f.title === 'Holi'; })"
                    + ".map(function (f) { return f.date + ' ' + f.weekday; })[0]; })", "check", 1, null)));
        } finally {
            Context.exit();
        }
        ((ihf.CalendarEventBridge) bridge).onButtonClick("next week--Diwali");
        // A malformed button argument goes straight to the bridge; the test requires the generic
        // error toast instead of an exception.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
