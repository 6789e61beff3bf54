/*
 * Exercises LocationActivity's three ways of choosing a place. The first is a text search answered
 * by a local HTTP server whose address the test stores under search_server. The others are the
 * device's location behind a permission request, and a reset. Whichever way is taken, the place
 * ends up in the default preferences and home is restarted as a new task, which assertStored
 * checks in one place. The geocoder is shadowed for the whole class, and search and click drive
 * the screen as a user would, waiting in real time where network replies arrive.
 */
package com.obvilix.calendarfor2019;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import placesearch.PlaceSearchServer;

/** The location screen: place search against the stand-in server, current location, reset. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationActivityTest.KathmanduGeocoder.class)
public class LocationActivityTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty, which the
     * null city check relies on.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** The device's geocoder: every fix lies in Kathmandu (Robolectric's keeps results per instance). */
    @Implements(Geocoder.class)
    public static class KathmanduGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLatitude(27.7103);
            address.setLongitude(85.3222);
            address.setLocality("Kathmandu");
            return Collections.singletonList(address);
        }
    }

    /** Types the query and presses the keyboard's search key, then waits for Volley's answer. */
    static void search(LocationActivity activity, String query) throws InterruptedException {
        EditText box = activity.findViewById(R.id.search_src_text);
        box.setText(query);
        // The keyboard's search key, not a text change, starts the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        long deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        // The reply comes over a real socket on another thread, so the loop sleeps in real time
        // and idles the looper to deliver it. It ends when the loading bar hides or after 20
        // seconds, and returns at once if the bar never showed, as for a blank query.
        while (activity.loadingBar.getVisibility() == View.VISIBLE && System.nanoTime() < deadline) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Taps the screen's button that shows the text. */
    static void click(LocationActivity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches ignoring case; the first match is tapped, and an empty result
        // fails with an index error.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static String row(LocationActivity activity, int position) {
        // Builds a fresh row from the adapter for that position instead of reading a view on
        // screen.
        View row = activity.recyclerView.getAdapter().getView(position, null, activity.recyclerView);
        return ((TextView) row.findViewById(R.id.txtLocationName)).getText().toString();
    }

    void assertStored(Intent home, String latitude, String longitude, String city, String zone) {
        assertEquals(latitude, prefs.getString("latitude", null));
        assertEquals(longitude, prefs.getString("longitude", null));
        assertEquals(city, prefs.getString("city", null));
        assertEquals(zone, prefs.getString("timezone", null));
        // Home is restarted as a new task, clearing the old one.
        assertEquals(ima.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void searchListsPlacesAndStoresTheChosenOne() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the stored server
        // address.
        HttpServer server = PlaceSearchServer.start(0);
        try {
            prefs.edit().putString("search_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
            // A blank query sends nothing and leaves no adapter.
            search(activity, "   ");
            assertNull(activity.recyclerView.getAdapter());
            // An unknown place gives one row with the not-found text.
            search(activity, "Atlantis");
            assertEquals(1, activity.recyclerView.getAdapter().getCount());
            assertEquals("Location not found", row(activity, 0));
            search(activity, "london");
            assertEquals(2, activity.recyclerView.getAdapter().getCount());
            assertEquals("London, Ontario, Canada", row(activity, 1));
            // Tapping the row stores the place; the home intent is started through the application
            // context, hence shadowOf(app).
            activity.recyclerView.getAdapter().getView(1, null, activity.recyclerView).performClick();
            assertStored(shadowOf(app).getNextStartedActivity(), "42.9849", "-81.2453", "London, Ontario, Canada", "America/Toronto");
            // With the server gone the request fails, and the failure shows the same not-found
            // row.
            server.stop(0);
            search(activity, "london");
            assertEquals("Location not found", row(activity, 0));
        } finally {
            // Stops the server even when an assertion fails early.
            server.stop(0);
        }
    }

    @Test
    public void currentLocationAsksPermissionOffersSettingsAndStoresTheFix() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        String[] both = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Without a granted permission, the button asks for fine and coarse location with request
        // code 44; Robolectric records the request as a started activity.
        click(activity, R.string.keyword_current_location);
        assertEquals(44, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(both, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Both denied gives a toast.
        activity.onRequestPermissionsResult(44, both, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission denied", ShadowToast.getTextOfLatestToast());

        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        // Both providers are off, so the next granted result cannot get a location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // An approximate location: coarse alone.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(44, both, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The dialog's positive button opens the system location settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is on but has no location yet: a not-found row appears and nothing is stored.
        click(activity, R.string.keyword_current_location);
        assertEquals("Location not found", row(activity, 0));
        assertNull(prefs.getString("city", null));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(27.7172);
        fix.setLongitude(85.3240);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        click(activity, R.string.keyword_current_location);
        // The stored coordinates are the geocoder's, not the simulated 27.7172, 85.3240, and the
        // zone follows the place.
        assertStored(shadowOf(activity).getNextStartedActivity(), "27.7103", "85.3222", "Kathmandu", "Asia/Kathmandu");
    }

    @Test
    public void resetRestoresUjjain() {
        prefs.edit().putString("latitude", "-33.8688").putString("longitude", "151.2093").putString("city", "Sydney")
                .putString("timezone", "Australia/Sydney").commit();
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // Reset overwrites the preset place with the default Ujjain values.
        click(activity, R.string.keyword_reset_location);
        assertStored(shadowOf(activity).getNextStartedActivity(), "23.1793", "75.784912", "Ujjain", "Asia/Kolkata");
    }
}
