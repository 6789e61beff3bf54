package androidx.core.view;

// Stand-in for AndroidX MenuItemCompat.getActionProvider: the framework MenuItem call.

import android.view.ActionProvider;
import android.view.MenuItem;

public final class MenuItemCompat {

    /**
     * Returns the framework ActionProvider, not AndroidX's type.
     */
    public static ActionProvider getActionProvider(MenuItem item) {
        return item.getActionProvider();
    }
}
