package unnamed;

// Stand-in for the app's analytics (Firebase Analytics): records nothing and sends nothing.

import android.app.Activity;
import android.content.Context;

public final class AnalyticsTracker {

    public static void init(Context context) {
    }

    public static void trackScreen(String screenName, Activity activity) {
    }
}
