package unnamed;

// Stand-in for the AndroidX FragmentManager: wraps the framework FragmentManager.

import android.app.FragmentManager;

public class FragmentManagerCompat {
    private final FragmentManager fragmentManager;

    public FragmentManagerCompat(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransactionCompat beginTransaction() {
        return new FragmentTransactionCompat(fragmentManager.beginTransaction());
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
