package androidx.preference;

// Stand-in for the AndroidX PreferenceManager: the framework's default shared preferences.

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
