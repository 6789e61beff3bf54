/*
 * Holds per-app settings built from a Context, an optional RemoteConfigSettings and a session id.
 * The constructor keeps the application context rather than the Context it is given. When settings
 * are present, it copies their collection flag, fetch time and instance id, and it reads the
 * data-collection default from their extras.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class AppMeasurementConfig {
    public final Context appContext;
    public final Long sessionId;
    public RemoteConfigSettings settings;
    /**
     * Stays true when remoteSettings is null.
     */
    public boolean collectionEnabled = true;
    public long lastFetchTime;
    public String appInstanceId;
    public Boolean dataCollectionDefault;

    public AppMeasurementConfig(Context context, RemoteConfigSettings remoteSettings, Long sessionId) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.sessionId = sessionId;
        if (remoteSettings != null) {
            this.settings = remoteSettings;
            this.collectionEnabled = remoteSettings.collectionEnabled;
            this.lastFetchTime = remoteSettings.lastFetchTime;
            this.appInstanceId = remoteSettings.appInstanceId;
            BaseBundle bundle = remoteSettings.extras;
            if (bundle != null) {
                // A missing key reads as true, so extras without it give TRUE; with no extras the
                // field stays null.
                this.dataCollectionDefault = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
