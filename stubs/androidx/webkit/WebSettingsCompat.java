package androidx.webkit;

// Stand-in for AndroidX WebSettingsCompat.setForceDark: the framework WebSettings call.

import android.webkit.WebSettings;

public final class WebSettingsCompat {

    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        // Works only from API 29.
        settings.setForceDark(forceDarkMode);
    }
}
