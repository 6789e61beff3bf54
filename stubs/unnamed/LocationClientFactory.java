package unnamed;

// Stand-in for Google Play services LocationServices.getFusedLocationProviderClient.

import android.app.Activity;

public final class LocationClientFactory {

    public static LocationClient create(Activity activity) {
        return new LocationClient(activity);
    }
}
