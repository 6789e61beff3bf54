/*
 * Lets the user set the location the app works from, storing latitude, longitude, city and a
 * timezone string in default shared preferences and then restarting ima as a fresh task. Those
 * four keys are written either from fixed resource values (reset) or from a device fix
 * reverse-geocoded by Geocoder. A text search, sent through Volley to a configurable server that
 * defaults to Nominatim, fills locationList for display. Search results and the single not-found
 * row share locationList, and each refill is shown through a newly built LocationAdapter. The
 * loading bar's visibility doubles as a busy flag: the submit listener starts a search only while
 * it is INVISIBLE, and the completion paths hide it again.
 */
package com.obvilix.calendarfor2019;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonArrayRequest;
import unnamed.LocaleHelper;
import unnamed.LocationAdapter;
import unnamed.LocationItem;
import com.android.volley.toolbox.Volley;
import unnamed.TimeZoneLookup;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class LocationActivity extends AppCompatActivity {
    public LocationAdapter adapter;
    public SearchView searchView;
    public RecyclerView recyclerView;
    /**
     * Raw list of LocationItem entries, created in onCreate; cleared and refilled by
     * searchLocations and showLocationNotFound, then handed to a new adapter each time.
     */
    public List locationList;
    public ProgressBar loadingBar;
    /**
     * Created in onCreate; searches are tagged so a new one can cancel any still pending.
     */
    public RequestQueue requestQueue;
    public FusedLocationProviderClient fusedLocationClient;

    /**
     * Lets the anonymous query listener in onCreate read and toggle the bar.
     */
    public static ProgressBar getLoadingBar(LocationActivity loc) {
        return loc.loadingBar;
    }

    /**
     * Goes ahead if either fine or coarse permission is granted; otherwise asks for both (from
     * Android 12 a request for fine alone is ignored), under request code 44.
     * onRequestPermissionsResult matches that code and calls this method again once permission
     * is granted.
     */
    public final void requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    44);
            return;
        }
        // Shown before the provider checks; each branch below hides it again.
        loadingBar.setVisibility(View.VISIBLE);
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // isProviderEnabled can throw; a failure leaves the flag false, so that provider counts as
        // disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            System.err.println("1 Worked here");
        } catch (Exception ex) {
            System.err.println("Not Worked here");
        }
        try {
            System.err.println("2 Worked here");
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        // With both providers off no fix is attempted; the dialog only offers the system location
        // settings.
        if (!gps_enabled && !network_enabled) {
            System.err.println("3 Worked here");
            loadingBar.setVisibility(View.INVISIBLE);
            new AlertDialog.Builder(LocationActivity.this)
                    .setTitle(R.string.gps_network_not_enabled)
                    .setMessage(R.string.open_location_settings)
                    .setPositiveButton(R.string.go_to_setting, (dialogInterface, i) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                    .setNegativeButton(R.string.Cancel, null)
                    .show();
        } else {
            // getLastLocation returns the cached fix, which can be null when the device holds
            // none; null gives a toast, focus on the search box and the not-found row.
            fusedLocationClient.getLastLocation().addOnCompleteListener(task -> {
                Location location = task.getResult();
                if (location != null) {
                    // On success this usually leaves the screen through openMainScreen.
                    saveCurrentLocation(location);
                    loadingBar.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(LocationActivity.this, (LocationActivity.this.getResources()).getString(R.string.keyword_location_not_found), Toast.LENGTH_SHORT).show();
                    loadingBar.setVisibility(View.INVISIBLE);
                    searchView.requestFocusFromTouch();
                    showLocationNotFound();
                }
            });
        }
    }

    public void openMainScreen() {
        Intent intent = new Intent(this, ima.class);
        // NEW_TASK with CLEAR_TASK finishes the current task, so the main screen becomes its root
        // and Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void resetLocation() {
        SharedPreferences.Editor editor;
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Writes the same four keys that saveCurrentLocation writes, using fixed values from
        // string resources.
        editor.putString(getResources().getString(R.string.preference_name_latitude), getResources().getString(R.string.ujjain_latitude));
        editor.putString(getResources().getString(R.string.preference_name_longitude), getResources().getString(R.string.ujjain_longitude));
        editor.putString(getResources().getString(R.string.preference_name_city), getResources().getString(R.string.keyword_ujjain));
        editor.putString(getResources().getString(R.string.preference_name_longitude_timezone), getResources().getString(R.string.default_timezone));
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // restarted screen already sees these values.
        editor.apply();
        openMainScreen();
    }

    public void searchLocations(String item) {
        // cancel any search still pending before starting a new one
        requestQueue.cancelAll(request -> {
            return request.getTag().toString().equals("LOCATION_REQUEST_TAG");
        });
        // The base URL comes from the "search_server" preference. The query is percent-encoded, so
        // "New Delhi" is sent as "New%20Delhi".
        String url_query = PreferenceManager.getDefaultSharedPreferences(this).getString("search_server", "https://nominatim.openstreetmap.org") + "/search?q=" + Uri.encode(item) +
                "&format=json&addressdetails=1&namedetails=1";
        // The null JSONArray body, cast to pick that constructor overload, makes this a plain GET
        // whose response is parsed as a JSON array.
        Request request = new JsonArrayRequest(Request.Method.GET, url_query, (JSONArray) null, jsonResponse -> {
            try {
                // Results replace the previous list rather than adding to it.
                locationList.clear();
                for (int i = 0; i < jsonResponse.length(); i++) {
                    JSONObject result = jsonResponse.getJSONObject(i);
                    // Each entry needs display_name, lat, lon and type; one missing a field or
                    // with unparsable coordinates is skipped and the rest still load.
                    try {
                        LocationItem location = new LocationItem(result.get("display_name").toString(), Double.parseDouble(result.get("lat").toString()),
                                Double.parseDouble(result.get("lon").toString()), result.get("type").toString(), false);
                        locationList.add(location);
                    } catch (Exception e) {
                    }
                    // The adapter is rebuilt and reattached on each pass, so after the last pass
                    // it shows the full list.
                    adapter = new LocationAdapter(getApplicationContext(), locationList);
                    recyclerView.setAdapter(adapter);
                }
                // An empty array, or one where every entry was skipped, leaves the single
                // not-found row.
                if (locationList.isEmpty()) showLocationNotFound();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hidden after success or a caught parse error, so the next submit is accepted.
            loadingBar.setVisibility(View.INVISIBLE);
        }, error -> {
            // Volley reports network and HTTP errors here; the list becomes the not-found row.
            showLocationNotFound();
            loadingBar.setVisibility(View.INVISIBLE);
        }) {
            @Override
            public Map getHeaders() {
                String default_lang = "en";
                // Reads "language" from the same default preferences file; with none set, "en"
                // asks the server for English names.
                String lang = androidx.preference.PreferenceManager.getDefaultSharedPreferences(LocationActivity.this.getApplicationContext()).getString("language", default_lang);
                // pass headers to the request
                Map headers = new HashMap();
                headers.put("Accept-Language", lang);

                return headers;
            }
        };
        // This tag is what the cancelAll filter at the top of this method matches.
        request.setTag("LOCATION_REQUEST_TAG");
        requestQueue.add(request);
    }

    public final void showLocationNotFound() {
        locationList.clear();
        // Placeholder entry with zero coordinates, null type and the last flag set true, so the
        // list shows the not-found text.
        LocationItem location = new LocationItem(getResources().getString(R.string.keyword_location_not_found), 0, 0, null, true);
        locationList.add(location);
        adapter = new LocationAdapter(getApplicationContext(), locationList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the reverse-geocoded address's coordinates, not the raw fix. On any failure, including
     * an empty address list, nothing is written, the screen stays open and shows the not-found
     * row. A null locality is stored as the text "null" by String.valueOf.
     */
    public final void saveCurrentLocation(Location location) {
        try {
            List<Address> addresses = null;
            Geocoder geocoder;
            geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            // Asks for at most one address; an empty result makes get(0) throw, which the catch
            // turns into the not-found row.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putString(getResources().getString(R.string.preference_name_latitude), String.valueOf(addresses.get(0).getLatitude()));
            editor.putString(getResources().getString(R.string.preference_name_longitude), String.valueOf(addresses.get(0).getLongitude()));
            editor.putString(getResources().getString(R.string.preference_name_city), String.valueOf(addresses.get(0).getLocality()));
            // The timezone is derived by TimeZoneLookup from the address coordinates and stored as
            // its string form.
            editor.putString(getResources().getString(R.string.preference_name_longitude_timezone), String.valueOf(TimeZoneLookup.getTimeZone(addresses.get(0).getLatitude(), addresses.get(0).getLongitude())));
            editor.apply();
            // Reached only after all four values are queued, so the main screen never starts with
            // a partial write.
            openMainScreen();
        } catch (Exception e) {
            showLocationNotFound();
        }
    }

    public final void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null; then the keyboard is simply not shown.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public void onClickResetLocation(View view) {
        resetLocation();
    }

    public void onClickSetCurrentLocation(View view) {
        requestCurrentLocation();
    }

    public void onClickSubmitSearch(View view) {
        // Setting the current query with submit set to true fires onQueryTextSubmit, so this
        // button acts like the keyboard's search key.
        searchView.setQuery(searchView.getQuery(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Applied before setContentView so inflated text uses the chosen language; a failure
            // keeps the default locale.
            LocaleHelper.applyLocale(this);
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_location);
        setTitle(getResources().getString(R.string.title_activity_set_location));
        // requireNonNull throws here if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_gradient_dark));
        locationList = new ArrayList<LocationItem>();
        loadingBar = findViewById(R.id.loadingLocation);
        // Must be INVISIBLE, not GONE: the submit listener starts a search only when the
        // visibility equals INVISIBLE.
        loadingBar.setVisibility(View.INVISIBLE);
        recyclerView = findViewById(R.id.locationRecyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestQueue = Volley.newRequestQueue(this);
        searchView = findViewById(R.id.locationSearch);
        // Dropping focus keeps the keyboard closed when the screen opens.
        searchView.clearFocus();

        searchView.setOnQueryTextFocusChangeListener((searchBox, focused) -> {
            if (focused) {
                showKeyboard(searchBox.findFocus());
            }
        });

        // search_src_text and search_close_btn are the appcompat SearchView's own child ids, used
        // to restyle its text and clear icon.
        TextView searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        searchText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_baseline_clear_24);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true without acting means typing never searches; only a submit does.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.trim().isEmpty()) {
                    // A blank or whitespace-only query returns false, leaving the SearchView to
                    // its default handling.
                    return false;
                }
                // a visible loading bar means a search is already running
                if (getLoadingBar(LocationActivity.this).getVisibility() == View.INVISIBLE) {
                    getLoadingBar(LocationActivity.this).setVisibility(View.VISIBLE);
                    searchLocations(query);
                }
                return true;
            }
        });
        // Must be set before requestCurrentLocation runs, since it calls getLastLocation on this
        // client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        AdView mAdView;
        mAdView = findViewById(R.id.adViewMainActivity);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 44 must match the code used in requestCurrentLocation. Fine and coarse are requested; an
        // approximate location grants coarse alone, which is enough.
        if (requestCode == 44) {
            // Index 0 is fine and 1 is coarse, the order of the array passed in
            // requestCurrentLocation; an empty result counts as a denial.
            if (grantResults.length > 0 &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                requestCurrentLocation();
            } else {
                Toast.makeText(this, getResources().getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
