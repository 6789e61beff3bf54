/*
 * Shows the activity_facts layout with no title, ad or navigation handling.
 */
package com.obvilix.calendarfor2019;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;


public class ic extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facts);

    }
}
