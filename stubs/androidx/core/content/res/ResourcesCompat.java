package androidx.core.content.res;

// Stand-in for AndroidX ResourcesCompat.getDrawable: the framework Resources.getDrawable.

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    /**
     * No pre-API-21 fallback, unlike AndroidX.
     */
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
