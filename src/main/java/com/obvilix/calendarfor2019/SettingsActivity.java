/*
 * Hosts a settings screen built from the root_preferences resource and reacts to changes of
 * certain keys. The fragment adds its listener in onResume and removes it in onPause, so changes
 * are handled only while the fragment is in the foreground. A change of language, month type or
 * coordinates shows a message, starts the splash screen and closes this task's activities, so the
 * app starts again with the new values. A coordinate change also rewrites the stored city label
 * and time zone. A theme change switches the AppCompat night mode in place, and a change to any
 * other key recreates the activity.
 */
package com.obvilix.calendarfor2019;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Objects;

import unnamed.LocaleHelper;
import unnamed.TimeZoneLookup;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The back key is handled as the Up action rather than as the default back behaviour.
        super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.settings_activity);

        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(getDrawable(R.drawable.card_gradient_dark));
        // Runs on every onCreate, including recreation, so a new fragment replaces any fragment
        // restored into the settings container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_activity_settings));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Kept in a field because the preferences store holds registered listeners only weakly.
         * Latitude and longitude are read before the switch, so the coordinate branch sees the
         * values that were just saved. Missing entries read as the resource defaults.
         */
        public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (sharedPreferences, key) -> {
            String latitude = sharedPreferences.getString("latitude", getResources().getString(R.string.default_latitude));
            String longitude = sharedPreferences.getString("longitude", getResources().getString(R.string.default_longitude));
            //ex. "latitude" is the KEY in your XML file
            switch (key) {
                case "language":
                    try {
                        Toast.makeText(getContext(), getResources().getString(R.string.msg_language_changed), Toast.LENGTH_SHORT).show();
                        // The splash screen is started first. finishAffinity then closes every
                        // activity in this task with the same affinity, so the new instance is
                        // already queued when the old ones go.
                        Intent mStartActivity = new Intent(getContext(), SplashScreenActivity.class);
                        requireContext().startActivity(mStartActivity);
                        requireActivity().finishAffinity();
                        requireActivity().recreate();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    break;
                case "app_theme":
                    try {
                        // "Auto" follows the system setting and "Dark" forces night mode. Every
                        // other value, including the "Day" used when nothing is stored, forces day
                        // mode.
                        String themePref = sharedPreferences.getString("app_theme", "Day");

                        switch (themePref) {
                            case "Auto":
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                                break;
                            case "Dark":
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                break;
                            default:
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                break;
                        }

                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    break;
                case "hindu_month_type":
                    try {
                        Toast.makeText(getContext(), getResources().getString(R.string.msg_month_type_changed), Toast.LENGTH_SHORT).show();

                        Intent sStartActivity = new Intent(getContext(), SplashScreenActivity.class);
                        requireContext().startActivity(sStartActivity);
                        requireActivity().finishAffinity();
                        requireActivity().recreate();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                case "latitude":
                case "longitude":
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The city label becomes the raw coordinate text joined by a comma, for
                    // example "23.1793, 75.784912".
                    editor.putString(getResources().getString(R.string.preference_name_city), latitude + ", " + longitude);
                    editor.apply();
                    try {
                        // The zone of the typed coordinates, as the location screen stores it for a place.
                        // Coordinates that are no number send home to the default place, so its zone.
                        String zone = getResources().getString(R.string.default_timezone);
                        try {
                            zone = TimeZoneLookup.getTimeZone(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        } catch (NumberFormatException ignored) {
                        }
                        // The editor is reused after its first apply. This second apply commits
                        // the zone under the longitude time zone key before the restart begins.
                        editor.putString(getResources().getString(R.string.preference_name_longitude_timezone), zone).apply();
                        Toast.makeText(getContext(), getResources().getString(R.string.msg_latitude_changed), Toast.LENGTH_SHORT).show();
                        Intent tStartActivity = new Intent(getContext(), SplashScreenActivity.class);
                        requireContext().startActivity(tStartActivity);
                        requireActivity().finishAffinity();
                        requireActivity().recreate();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Something went wrong, please reload", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Any key not listed above just recreates the activity so that screens read
                    // the new value.
                    requireActivity().recreate();
            }

        };

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            EditTextPreference lat = findPreference("latitude");
            // A signed decimal number keyboard, so both negative and fractional coordinates such
            // as -33.86 can be typed.
            lat.setOnBindEditTextListener(editText ->
                    editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER));
            EditTextPreference lon = findPreference("longitude");
            lon.setOnBindEditTextListener(editText ->
                    editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER));
        }

        @Override
        public void onResume() {
            super.onResume();
            // Paired with the removal in onPause, so exactly one registration is active while the
            // screen is resumed.
            Objects.requireNonNull(getPreferenceManager().getSharedPreferences()).registerOnSharedPreferenceChangeListener(preferenceListener);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Removing the listener here stops preference changes from reaching a fragment that is
            // no longer in the foreground.
            Objects.requireNonNull(getPreferenceManager().getSharedPreferences()).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }

    }
}
