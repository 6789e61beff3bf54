package androidx.core.view;

// Stand-in for AndroidX GravityCompat: the framework's relative gravity.

import android.view.Gravity;

public final class GravityCompat {
    public static final int START = Gravity.START;
}
