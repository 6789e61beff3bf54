package androidx.preference;

// Stand-in for the AndroidX PreferenceFragmentCompat: the framework PreferenceFragment, which
// calls onCreatePreferences from onCreate.

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

public abstract class PreferenceFragmentCompat extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootKey is always null here; AndroidX passes the one in the fragment's arguments.
        onCreatePreferences(savedInstanceState, null);
    }

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    /** With a rootKey, the screen of that key becomes the root. */
    public void setPreferencesFromResource(int preferencesResId, String rootKey) {
        addPreferencesFromResource(preferencesResId);
        if (rootKey != null) {
            // A key that is not a screen throws ClassCastException here, where AndroidX throws
            // IllegalArgumentException.
            setPreferenceScreen((PreferenceScreen) findPreference(rootKey));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(String key) {
        return (T) super.findPreference(key);
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
