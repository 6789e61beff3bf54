package androidx.appcompat.widget;

// Stand-in for the AndroidX ShareActionProvider: it makes no view of its own, so the menu item
// stays a plain action that the activity's onOptionsItemSelected handles.

import android.content.Context;
import android.view.ActionProvider;
import android.view.View;

public class ShareActionProvider extends ActionProvider {

    public ShareActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // AndroidX returns its share chooser view here.
        return null;
    }
}
