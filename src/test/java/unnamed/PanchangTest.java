/*
 * Checks ChartData and CalendarUtils.getPanchangTimes against published moon phases: moments are
 * local times at a 5.5-hour offset, and each result time must fall within three minutes of the
 * expected IST.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * Panchang at Ujjain (IST, 5.5 h) against published figures: full moon 2024-01-25 17:54 UT,
 * new moon (total solar eclipse) 2024-04-08 18:21 UT, full moon 2024-04-23 23:49 UT, new moon
 * 2024-05-08 03:22 UT; Paush Purnima in Pushya, Chaitra Amavasya in Revati.
 */
public class PanchangTest {

    /**
     * Parses the expected string in the JVM's default time zone.
     */
    static void assertNear(String ist, Date actual) throws Exception {
        long expected = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(ist).getTime();
        assertTrue(ist + " vs " + actual, Math.abs(actual.getTime() - expected) <= 3 * 60000);
    }

    @Test
    public void fullMoonIsPurnimaInPushyaEndingAtTheFullMoon() throws Exception {
        // Indices count from zero: Thursday is 4 counting from Sunday, Purnima, the fifteenth
        // tithi, is 14, and Pushya, the eighth nakshatra, is 7.
        ChartData chart = new ChartData(25, 0, 2024, 18, 0, 5.5);
        assertEquals(4, chart.getWeekday());
        assertEquals(14, chart.getTithi());
        assertEquals(7, chart.getNakshatra());
        assertEquals(0, chart.getKarna());
        assertTrue(chart.getAyanamsa(), chart.getAyanamsa().startsWith("24 11'"));
        // The full moon at 17:54 UT plus 5:30 gives 23:24 IST.
        assertNear("2024-01-25 23:24", chart.getTithiEnd());
    }

    @Test
    public void newMoonIsAmavasyaInRevatiEndingAtTheNewMoon() throws Exception {
        // The day is a Monday, so weekday 1; Amavasya is tithi 29 and Revati is nakshatra 26;
        // 18:21 UT + 5:30 = 23:51.
        ChartData chart = new ChartData(8, 3, 2024, 18, 0, 5.5);
        assertEquals(1, chart.getWeekday());
        assertEquals(29, chart.getTithi());
        assertEquals(26, chart.getNakshatra());
        assertEquals(9, chart.getKarna());
        assertNear("2024-04-08 23:51", chart.getTithiEnd());
    }

    /** Each lasts under two days: also the Naga karana before a new moon, and the Sun's mean anomaly passing 0. */
    @Test
    public void eachPeriodContainsTheMoment() throws Exception {
        // Rows are year, zero-based month, day, hour, minute.
        for (int[] moment : new int[][]{{2024, 0, 25, 18, 0}, {2024, 7, 4, 6, 0}, {2000, 0, 4, 5, 45}}) {
            ChartData chart = new ChartData(moment[2], moment[1], moment[0], moment[3], moment[4], 5.5);
            Date now = new SimpleDateFormat("yyyy-M-d H:m").parse(moment[0] + "-" + (moment[1] + 1) + "-" + moment[2] + " " + moment[3] + ":" + moment[4]);
            Date[][] periods = {{chart.getTithiStart(), chart.getTithiEnd()}, {chart.getNakshatraStart(), chart.getNakshatraEnd()},
                    {chart.getKarnaStart(), chart.getKarnaEnd()}, {chart.getYogaStart(), chart.getYogaEnd()}};
            for (Date[] period : periods) {
                // Both bounds are strict, and each period must last under 2 × 86400000 ms.
                assertTrue(now + ": " + period[0] + " " + period[1], period[0].before(now) && now.before(period[1])
                        && period[1].getTime() - period[0].getTime() < 2 * 86400000L);
            }
        }
    }

    @Test
    public void upcomingPurnimaAndAmavasyaEndAtTheNextFullAndNewMoon() throws Exception {
        // Half an hour after the 23:51 new moon, index 0 must give the next full moon, 23:49 UT +
        // 5:30 = 05:19, and index 1 the new moon after it, 03:22 UT + 5:30 = 08:52; element 1 is
        // the end time.
        ChartData chart = new ChartData(9, 3, 2024, 0, 30, 5.5);
        assertNear("2024-04-24 05:19", CalendarUtils.getPanchangTimes(0, chart, 5.5)[1]);
        assertNear("2024-05-08 08:52", CalendarUtils.getPanchangTimes(1, chart, 5.5)[1]);
    }
}
