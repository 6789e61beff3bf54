package androidx.appcompat.widget;

// Stand-in for the AndroidX Toolbar: the framework Toolbar.

import android.content.Context;
import android.util.AttributeSet;

/**
 * AndroidX's Toolbar extends ViewGroup instead.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
