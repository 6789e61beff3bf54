package unnamed;

// Stand-in for AndroidX MenuItemCompat.getActionProvider: the framework MenuItem call.

import android.view.ActionProvider;
import android.view.MenuItem;

public final class MenuItemActions {

    public static ActionProvider getActionProvider(MenuItem item) {
        return item.getActionProvider();
    }
}
