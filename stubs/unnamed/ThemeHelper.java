package unnamed;

// Stand-in for AndroidX AppCompatDelegate's default night mode: -1 follows the system, 2 is
// night, any other value is day. HostActivity applies it to every activity created afterwards.
public final class ThemeHelper {
    static int nightMode = -1;

    public static void setNightMode(int mode) {
        nightMode = mode;
    }
}
