package unnamed;

// Stand-in for AndroidX AppCompatActivity: the framework Activity with the compat-named calls the
// app makes (action bar, fragment manager, toolbar, Up navigation) and ThemeHelper's night mode.

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.widget.Toolbar;

public class HostActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // -1 follows the system; 2 forces night; any other mode forces day.
        if (ThemeHelper.nightMode != -1) {
            Configuration override = new Configuration();
            override.uiMode = ThemeHelper.nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(override);
        }
    }

    /** Null when the theme gives the activity no action bar. */
    public ActionBarCompat getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBarCompat(actionBar);
    }

    public FragmentManagerCompat getSupportFragmentManager() {
        return new FragmentManagerCompat(getFragmentManager());
    }

    public void setToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar's Up arrow lands here. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /** Goes up to the parent activity named in the manifest, or else closes this one. */
    public boolean onSupportNavigateUp() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null || !navigateUpTo(upIntent)) {
            finish();
        }
        return true;
    }
}
