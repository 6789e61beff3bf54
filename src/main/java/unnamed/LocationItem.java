/*
 * A plain data holder: the constructor copies its five arguments into public mutable fields, so
 * callers read and may overwrite them directly, and nothing here checks the values.
 */
package unnamed;

/**
 * One row of the location search: a place's name, coordinates and type. The not-found row carries
 * the notFound flag, coordinates 0,0 and a null type.
 */
public class LocationItem {
    public String displayName;
    public double latitude;
    public double longitude;
    public String type;
    public boolean notFound;

    public LocationItem(String displayName, double latitude, double longitude, String type, boolean notFound) {
        this.displayName = displayName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.notFound = notFound;
    }
}
