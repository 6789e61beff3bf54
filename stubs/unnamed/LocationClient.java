package unnamed;

// Stand-in for Google Play services' fused location client: the last known location comes from
// the framework LocationManager, the newest fix among the enabled providers.

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
    private final LocationManager locationManager;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The task's result is the Location, or null when no provider holds a fix. */
    public Task getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // Without location permission this provider gives nothing.
            }
        }
        return new Task(best);
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }

    /** An already finished task: listeners are called at once. */
    public static class Task {
        private final Object result;

        Task(Object result) {
            this.result = result;
        }

        public Task addOnCompleteListener(OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }

        public Object getResult() {
            return result;
        }
    }
}
