package com.google.android.material.tabs;

// Stand-in for the Material TabLayout: the TextViews written inside it become its tabs, in
// order; the first starts selected, and a tap selects a tab and tells the listeners.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                Tab tab = new Tab(tabs.size(), getChildAt(i));
                tabs.add(tab);
                tab.view.setOnClickListener(v -> selectTab(tab));
            }
        }
        if (!tabs.isEmpty()) {
            markSelected(tabs.get(0));
        }
    }

    private void selectTab(Tab tab) {
        Tab previous = selected;
        markSelected(tab);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (tab == previous) {
                listener.onTabReselected(tab);
            } else {
                if (previous != null) {
                    listener.onTabUnselected(previous);
                }
                listener.onTabSelected(tab);
            }
        }
    }

    /** The selected tab is drawn in full, the others faded. */
    private void markSelected(Tab tab) {
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
            t.view.setAlpha(t == tab ? 1f : 0.6f);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public static class Tab {
        private final int position;
        private final View view;

        Tab(int position, View view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
