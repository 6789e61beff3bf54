package androidx.webkit;

// Stand-in for AndroidX WebViewFeature.isFeatureSupported: the framework WebView forces dark
// pages from Android Q on; no other feature is offered.

import android.os.Build;

public final class WebViewFeature {
    public static final String FORCE_DARK = "FORCE_DARK";

    public static boolean isFeatureSupported(String feature) {
        // Checks only the SDK level, not the installed WebView.
        return FORCE_DARK.equals(feature) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
