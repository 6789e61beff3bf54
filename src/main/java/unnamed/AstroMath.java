/*
 * Turns sunrise and sunset times into the divisions of the day and the night. The methods work in
 * fractional hours on the local clock. Night times past midnight run above 24, and in
 * getChoghadiya a time from the previous evening falls below 0. toDate turns such hours back into
 * a Date around today in the device zone, and formatTime prints that Date. divide is the common
 * splitter behind the choghadiya, hora and muhurta tables, while getChoghadiya picks a single slot
 * and returns its texts.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Time arithmetic of the day: zone offsets, Hindu time since sunrise, the choghadiya and hora
 * slots between sunrise, sunset and the next sunrise, and their time texts. Times of day are
 * hours, or hour and minute pairs, on the local clock.
 */
public final class AstroMath {

    /**
     * A ghati is 24 minutes, a pal 24 seconds and a vipal 0.4 seconds, in milliseconds.
     */
    static final long GHATI = 1440000, PAL = 24000, VIPAL = 400;
    /**
     * Night choghadiya cycle as indices of R.array.choghadiya_names (Udveg, Chal, Labh, Amrit,
     * Kaal, Shubh, Rog): Shubh, Amrit, Chal, Rog, Kaal, Labh, Udveg. The day cycle is the
     * array's own order.
     */
    static final int[] NIGHT_CHOGHADIYA = {5, 3, 1, 6, 4, 2, 0};

    private AstroMath() {
    }

    /**
     * Hours ahead of UT that a zone id such as "Asia/Kolkata" is now, daylight saving included.
     */
    public static double parseTimezone(String zoneId) {
        // An unknown id yields GMT and so 0. "Asia/Kolkata" gives 19,800,000 ms, which divided by
        // 3,600,000 is 5.5.
        return TimeZone.getTimeZone(zoneId).getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    /**
     * The device's current offset from UT in hours.
     */
    public static double localTimezoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    /**
     * "ghati:pal:vipal" elapsed since sunrise; before sunrise it counts from the previous
     * sunrise, so the ghati runs 0 to 59.
     */
    public static String formatHinduTime(int hour, int minute, int second, int millisecond, int sunriseHour, int sunriseMinute) {
        long day = 24 * 3600000L;
        // This is the number of milliseconds since sunrise on the same clock. At 08:00:00.000 with
        // sunrise at 06:00 it is 7,200,000, which gives 5 ghati and "05:00:00".
        long elapsed = ((hour * 60L + minute) * 60 + second) * 1000 + millisecond - (sunriseHour * 60L + sunriseMinute) * 60000;
        // A negative difference wraps into the previous day. At 05:00 with sunrise at 06:00 the
        // difference is -3,600,000, which becomes 82,800,000: 57 ghati and 30 pal, "57:30:00".
        elapsed = (elapsed % day + day) % day;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", elapsed / GHATI, elapsed % GHATI / PAL, elapsed % PAL / VIPAL);
    }

    /**
     * The choghadiya at hour:minute of a day (dayOfWeek 1 for Sunday to 7): "choghadiya" its index
     * into R.array.choghadiya_names as text, "start" and "end" its time texts. Between sunrise
     * and sunset it is that day's slot; after sunset that night's, up to the next sunrise; before
     * sunrise the previous weekday's night, from the previous sunset.
     */
    public static Map<String, String> getChoghadiya(int dayOfWeek, int hour, int minute,
                                                    int sunriseHour, int sunriseMinute, int sunsetHour, int sunsetMinute,
                                                    int nextSunriseHour, int nextSunriseMinute,
                                                    int previousSunsetHour, int previousSunsetMinute) {
        double now = hour + minute / 60.0;
        double sunrise = sunriseHour + sunriseMinute / 60.0;
        double sunset = sunsetHour + sunsetMinute / 60.0;
        // The defaults cover the evening after sunset. The next sunrise gets 24 added, so the
        // night runs past midnight without wrapping.
        double start = sunset, end = nextSunriseHour + nextSunriseMinute / 60.0 + 24;
        boolean day = now >= sunrise && now < sunset;
        if (day) {
            start = sunrise;
            end = sunset;
        } else if (now < sunrise) {
            // Before sunrise, the night began at yesterday's sunset. That sunset is placed below
            // zero so that now lies between start and end.
            start = previousSunsetHour + previousSunsetMinute / 60.0 - 24;
            end = sunrise;
            // That night belongs to the previous weekday, and Sunday wraps back to Saturday (7).
            dayOfWeek = dayOfWeek == 1 ? 7 : dayOfWeek - 1;
        }
        double length = (end - start) / 8;
        // Math.min keeps a moment at the very end of the span, or one pushed there by rounding, in
        // the eighth slot.
        int slot = Math.min(7, (int) ((now - start) / length));
        // Day slots step through the array 3 places per weekday, and night slots step through
        // NIGHT_CHOGHADIYA 2 places per weekday. On Sunday with sunrise at 06:00 and sunset at
        // 18:00, 09:00 lies in slot 2 of 1.5-hour slots: index 2, Labh, from 09:00 to 10:30. At
        // 03:00, with yesterday's sunset at 18:00, the weekday becomes Saturday and the slot is 6,
        // giving NIGHT_CHOGHADIYA[4] = 4, Kaal.
        int index = day ? (3 * (dayOfWeek - 1) + slot) % 7 : NIGHT_CHOGHADIYA[(2 * (dayOfWeek - 1) + slot) % 7];

        Map<String, String> choghadiya = new HashMap<>();
        choghadiya.put("choghadiya", String.valueOf(index));
        choghadiya.put("start", formatTime(toDate(start + slot * length)));
        choghadiya.put("end", formatTime(toDate(start + (slot + 1) * length)));
        return choghadiya;
    }

    /**
     * Ends of the 8 day choghadiya slots, in hours.
     */
    public static double[] getDayChoghadiyaTimes(int sunriseHour, int sunriseMinute, int sunsetHour, int sunsetMinute) {
        return divide(sunriseHour + sunriseMinute / 60.0, sunsetHour + sunsetMinute / 60.0, 8);
    }

    /**
     * Ends of the 8 night choghadiya slots, in hours; those after midnight are above 24.
     */
    public static double[] getNightChoghadiyaTimes(int sunsetHour, int sunsetMinute, int nextSunriseHour, int nextSunriseMinute) {
        return divide(sunsetHour + sunsetMinute / 60.0, nextSunriseHour + nextSunriseMinute / 60.0 + 24, 8);
    }

    /**
     * Ends of the 12 day hora slots, in hours.
     */
    public static double[] getDayDivisions(int sunriseHour, int sunriseMinute, int sunsetHour, int sunsetMinute) {
        return divide(sunriseHour + sunriseMinute / 60.0, sunsetHour + sunsetMinute / 60.0, 12);
    }

    /**
     * Ends of the 12 night hora slots, in hours; those after midnight are above 24.
     */
    public static double[] getNightDivisions(int sunsetHour, int sunsetMinute, int nextSunriseHour, int nextSunriseMinute) {
        return divide(sunsetHour + sunsetMinute / 60.0, nextSunriseHour + nextSunriseMinute / 60.0 + 24, 12);
    }

    static double[] divide(double start, double end, int parts) {
        double[] ends = new double[parts];
        for (int i = 0; i < parts; i++) {
            // Element i is the end of part i + 1, so start itself is left out and the last element
            // equals end. From 6 to 18 in 8 parts the ends are 7.5, 9, and so on up to 18.
            ends[i] = start + (i + 1) * (end - start) / parts;
        }
        return ends;
    }

    /**
     * Abhijit muhurta, the 8th of the 15 equal parts of the day, as today's dates.
     */
    public static Date[] getKaalInterval(int sunriseHour, int sunriseMinute, int sunsetHour, int sunsetMinute) {
        double[] parts = divide(sunriseHour + sunriseMinute / 60.0, sunsetHour + sunsetMinute / 60.0, 15);
        // The 8th part runs from the end of the 7th, parts[6], to its own end, parts[7]. With
        // sunrise at 06:00 and sunset at 18:00 each part is 48 minutes long, so the span is 11:36
        // to 12:24.
        return new Date[]{toDate(parts[6]), toDate(parts[7])};
    }

    /**
     * Today at the given hours after midnight (negative for yesterday), to the nearest minute.
     */
    static Date toDate(double hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding minutes to midnight, rather than setting the fields, lets negative hours roll
        // back into yesterday and hours past 24 roll into tomorrow.
        calendar.add(Calendar.MINUTE, (int) Math.round(hours * 60));
        return calendar.getTime();
    }

    /**
     * 12-hour time text in the current default locale, e.g. "06:05 PM".
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date);
    }

    /**
     * Hours as "H:M" on a 24-hour clock, to the nearest minute, wrapped past midnight: 6.5 gives
     * "6:30" and 25.25 gives "1:15". It parses with SimpleDateFormat("HH:mm").
     */
    public static String formatHours(double hours) {
        // The value is rounded to whole minutes, then the double modulo folds negatives and values
        // past 1440 into one day. For example, 25.25 h is 1515 minutes, which wraps to 75 and
        // prints as "1:15".
        long minutes = (Math.round(hours * 60) % 1440 + 1440) % 1440;
        return minutes / 60 + ":" + minutes % 60;
    }
}
