package androidx.recyclerview.widget;

// Stand-in for the AndroidX LinearLayoutManager: the vertical list the ListView-based
// RecyclerView stand-in always lays out.

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Ignores the context and lays out nothing.
     */
    public LinearLayoutManager(Context context) {
    }
}
