package androidx.core.app;

// Stand-in for AndroidX ActivityCompat.requestPermissions: the framework Activity call.

import android.app.Activity;

public final class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No pre-Marshmallow fallback, unlike AndroidX.
        activity.requestPermissions(permissions, requestCode);
    }
}
