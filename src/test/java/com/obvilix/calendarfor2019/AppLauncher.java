/*
 * Runs the app without a device: start resolves either the package's launch intent or a named
 * activity and builds it through Robolectric. While the current screen is finishing, the intent it
 * started is built next, e.g. a splash screen handing over. The page scripts then run, the main
 * looper advances one second, and print walks the visible view tree depth first.
 */
package com.obvilix.calendarfor2019;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric is its host. Starts the activity the manifest marks MAIN/LAUNCHER
 * (or the one named by -Dactivity=Name), follows the screens it hands over to, runs the pages its
 * WebViews loaded, and prints the texts the screen shows. Not a test: run it by name,
 * mvn -q test -Dtest=AppLauncher [-Dactivity=PanchangActivity]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The empty default means no -Dactivity was given, which picks the launcher intent.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, context.getPackageName() + "." + name);
        Activity activity = start(intent);
        Intent next;
        // Only a finishing activity hands over; a live one stays the screen to print, even if it
        // started another.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        PageScripts.runAll(activity);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    /** Creates, starts and resumes the activity the intent names, then lets its clock run. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, since getComponent is read directly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Three seconds of looper time lets work posted with delays up to then run, so a timed
        // handover shows up in the loop above.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static void print(View view) {
        // A hidden view prunes its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text prints and stops there; buttons are TextViews, so their labels
        // print too, while empty TextViews and other leaves print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
