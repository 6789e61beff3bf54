/*
 * Feeds each edit of a search box to the adapter's filter, so the event list shows only the
 * entries that match the typed text. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.obvilix.calendarfor2019;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

/**
 * Filters the home screen's event list as the search box changes.
 */
public class EventSearchWatcher implements TextWatcher {
    public ima activity;
    public ArrayAdapter<String> adapter;

    public EventSearchWatcher(ima activity, ArrayAdapter<String> adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ArrayAdapter's filter runs off the main thread and publishes its matches when it
        // finishes; a newer call cancels any request not yet run.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
