/*
 * Reuses the granth screen with the Hanuman Chalisa asset and its own title.
 */
package com.obvilix.calendarfor2019;

import android.os.Bundle;

import unnamed.CalendarUtils;

/**
 * The granth screen of ShriBajrangBaan, listing the Hanuman Chalisa.
 */
public class HanumanChalisa extends ShriBajrangBaan {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The path is set before super.onCreate, because loadGranth reads it from this activity's
        // intent.
        getIntent().putExtra(CalendarUtils.EXTRA_GRANTH, "granth/hanuman-chalisa.json");
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_hanuman_chalisa);
    }
}
