/*
 * Every call goes straight to the framework ActionBar, whereas AndroidX's ActionBar is an abstract
 * class.
 */
package androidx.appcompat.app;

// Stand-in for AndroidX's support ActionBar: hands each call to the framework ActionBar.

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        actionBar.setBackgroundDrawable(drawable);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public boolean isShowing() {
        return actionBar.isShowing();
    }

    public void hide() {
        actionBar.hide();
    }

    public void show() {
        actionBar.show();
    }
}
