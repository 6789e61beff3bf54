/*
 * Finds a place's zone by loading only the one-degree box of the zone map centred on it, then
 * asking which zone covers the exact point; the class has only static members.
 */
package unnamed;

import us.dustinj.timezonemap.TimeZoneMap;

/**
 * Time zone of a place, from the zone map of us.dustinj.timezonemap.
 */
public final class TimeZoneLookup {

    private TimeZoneLookup() {
    }

    /**
     * IANA zone id of the coordinates, e.g. "Asia/Kolkata"; open sea gives an "Etc/GMT" zone.
     * Only the map within half a degree of the point is loaded.
     */
    public static String getTimeZone(double latitude, double longitude) {
        return TimeZoneMap.forRegion(latitude - 0.5, longitude - 0.5, latitude + 0.5, longitude + 0.5)
                .getOverlappingTimeZone(latitude, longitude).getZoneId();
    }
}
