package androidx.core.content;

// Stand-in for AndroidX ContextCompat: the framework Context calls behind getDrawable, getColor
// and checkSelfPermission.

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * No older-SDK fallbacks, unlike AndroidX.
 */
public final class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
