package androidx.fragment.app;

// Stand-in for the AndroidX FragmentManager: wraps the framework FragmentManager.

public class FragmentManager {
    private final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fragmentManager.beginTransaction());
    }

    /** The wrapped framework manager, for framework dialogs. */
    public android.app.FragmentManager getFrameworkManager() {
        // AndroidX's FragmentManager has no such method.
        return fragmentManager;
    }
}
