package androidx.appcompat.app;

// Stand-in for AndroidX AppCompatActivity: the framework Activity with the compat-named calls the
// app makes (action bar, fragment manager, toolbar, Up navigation) and AppCompatDelegate's night
// mode.

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Any mode other than following the system or night forces day.
        if (AppCompatDelegate.nightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            Configuration override = new Configuration();
            override.uiMode = AppCompatDelegate.nightMode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(override);
        }
    }

    /** Null when the theme gives the activity no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // Gives a new wrapper on every call, where AndroidX returns one cached instance.
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar's Up arrow lands here. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /** Goes up to the parent activity named in the manifest, or else closes this one. */
    public boolean onSupportNavigateUp() {
        // AndroidX returns false when no parent is declared and may rebuild the task first; this
        // always returns true.
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null || !navigateUpTo(upIntent)) {
            finish();
        }
        return true;
    }
}
