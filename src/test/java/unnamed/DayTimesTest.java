/*
 * Checks the pure time calculations with fixed inputs and no Android runtime: choghadiya names and
 * times for a 6:00 to 18:00 day and night, Hindu time in ghati, pal and vipal, one sunrise from
 * the sunrise library and two zone lookups. sequence samples each slot at its middle and turns the
 * index getChoghadiya returns into a name from CHOGHADIYA.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Sunrise, zones, Hindu time and the choghadiya slots of a 6:00 to 18:00 day.
 */
public class DayTimesTest {

    /**
     * Position in this array is the number getChoghadiya returns under "choghadiya".
     */
    static final String[] CHOGHADIYA = {"Udveg", "Chal", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};

    /**
     * The eight names of the day (from 6:00) or night (from 18:00) of a weekday, 1 for Sunday;
     * night slots after midnight are asked of the next weekday, before its sunrise.
     */
    static String sequence(int dayOfWeek, int firstHour) {
        StringBuilder names = new StringBuilder();
        // Eight 90-minute slots in a 12-hour half, each sampled 45 minutes in: from 18:00 that is
        // 1125, 1215, ... 1755 minutes, the last being 05:15 the next morning.
        for (int minutes = firstHour * 60 + 45; minutes < firstHour * 60 + 720; minutes += 90) {
            // Past 1440 the clock has crossed midnight, so the next weekday is asked, with 7
            // wrapping to 1; minutes % 1440 gives that day's hour and minute.
            int day = minutes < 1440 ? dayOfWeek : dayOfWeek % 7 + 1;
            // The trailing eight numbers are sunrise 6:00 and sunset 18:00 given twice, as hour
            // and minute pairs.
            Map<String, String> slot = AstroMath.getChoghadiya(day, minutes % 1440 / 60, minutes % 60, 6, 0, 18, 0, 6, 0, 18, 0);
            names.append(CHOGHADIYA[Integer.parseInt(slot.get("choghadiya"))]).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void choghadiyaOfSundayAndMondayDayAndNight() {
        assertEquals("Udveg Chal Labh Amrit Kaal Shubh Rog Udveg", sequence(1, 6));
        assertEquals("Shubh Amrit Chal Rog Kaal Labh Udveg Shubh", sequence(1, 18));
        assertEquals("Amrit Kaal Shubh Rog Udveg Chal Labh Amrit", sequence(2, 6));
        assertEquals("Chal Rog Kaal Labh Udveg Shubh Amrit Chal", sequence(2, 18));
        // start and end are formatted in the default locale, so it is fixed to English for the AM
        // and PM text.
        Locale.setDefault(Locale.ENGLISH);
        // 00:45 on Monday lies in the fifth night slot counted from Sunday 18:00, since 18:00 + 4
        // × 90 minutes is 00:00, so it runs to 01:30.
        Map<String, String> afterMidnight = AstroMath.getChoghadiya(2, 0, 45, 6, 0, 18, 0, 6, 0, 18, 0);
        assertEquals("12:00 AM-01:30 AM", afterMidnight.get("start") + "-" + afterMidnight.get("end"));
    }

    @Test
    public void hinduTimeCountsGhatiPalVipalFromSunrise() {
        // One sunrise-to-sunrise day is 60 ghati: sunrise reads zero, twelve hours later reads 30,
        // and just before the next sunrise reads 59:59:59.
        assertEquals("00:00:00", AstroMath.formatHinduTime(6, 12, 0, 0, 6, 12));
        assertEquals("30:00:00", AstroMath.formatHinduTime(18, 12, 0, 0, 6, 12));
        assertEquals("59:59:59", AstroMath.formatHinduTime(6, 11, 59, 600, 6, 12));
    }

    /**
     * 06:31 IST: local noon 12:34 (75.785° E, equation of time -7.4 min) less the equinox
     * half-day arc of 6 h 03.6 min at 23.18° N with the standard -0.833° sun altitude.
     */
    @Test
    public void sunriseAtUjjainOnTheMarchEquinox() {
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        date.set(2024, Calendar.MARCH, 20);
        String sunrise = new SunriseSunsetCalculator(new Location("23.1793", "75.784912"), "Asia/Kolkata").getOfficialSunriseForDate(date);
        String[] parts = sunrise.split(":");
        // The "HH:mm" result becomes minutes after midnight and is compared with 6 × 60 + 31 = 391
        // within two minutes.
        assertEquals(6 * 60 + 31, Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]), 2);
    }

    @Test
    public void zonesOfUjjainAndLondon() {
        assertEquals("Asia/Kolkata", TimeZoneLookup.getTimeZone(23.1793, 75.784912));
        assertEquals("Europe/London", TimeZoneLookup.getTimeZone(51.5074, -0.1278));
        // parseTimezone gives the zone's offset in hours, 5.5 for UTC+5:30.
        assertEquals(5.5, AstroMath.parseTimezone("Asia/Kolkata"), 0);
    }
}
