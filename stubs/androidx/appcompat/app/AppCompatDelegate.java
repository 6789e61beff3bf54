package androidx.appcompat.app;

// Stand-in for AndroidX AppCompatDelegate's default night mode. AppCompatActivity applies it to
// every activity created afterwards.

public final class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    static int nightMode = MODE_NIGHT_FOLLOW_SYSTEM;

    /**
     * Only stores the mode; AndroidX also recreates started activities.
     */
    public static void setDefaultNightMode(int mode) {
        nightMode = mode;
    }
}
