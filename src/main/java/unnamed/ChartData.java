/*
 * The constructor computes every panchang element of one moment at once, and the getters return
 * these fixed values. The local wall-clock time becomes a Julian day, then UT by the zone offset,
 * then dynamical time by Panchang.deltaT. The Sun and Moon longitudes at that instant give the
 * indexes, and Panchang's time searches give each element's start and end. Those searches rely on
 * Panchang static state set during construction, which is why nextTithiTimes sets that state again
 * before it searches.
 */
package unnamed;

import java.util.Date;

/**
 * The panchang of one moment: weekday, tithi, nakshatra, yoga, karana and rashi, the Lahiri
 * ayanamsa, and the start and end of the tithi, nakshatra, karana and yoga. The month is
 * zero-based as Calendar.MONTH gives it, hour and minute are wall-clock time in a zone that is
 * zoneHours ahead of UT. The dates come from Panchang's time searches: that zone's wall-clock
 * time, built in the JVM's default zone by Panchang.julianDayToDate.
 */
public class ChartData {

    /**
     * Mean daily gain of the Moon on the Sun, in degrees.
     */
    static final double ELONGATION_PER_DAY = 360 / 29.530589;
    /**
     * The 27 equal arcs of the ecliptic, 13°20' each, used for both the nakshatra and the yoga.
     */
    static final double NAKSHATRA_SPAN = 360 / 27.0;

    private final int weekday, tithi, nakshatra, yoga, karna, rashi;
    private final String ayanamsa;
    /**
     * Dynamical time of the moment and the estimated full moon of its lunation, as Julian days.
     */
    private final double jd, lunationMiddle;
    private final Date[] tithiTimes, nakshatraTimes, karnaTimes, yogaTimes;

    public ChartData(int day, int month, int year, int hour, int minute, double zoneHours) {
        // The month is shifted to the 1-based month that toJulianDay takes, and the time becomes a
        // fraction of the day: 18:00 on day 5 is day 5.75.
        double localJd = Panchang.toJulianDay(month + 1, day + (hour + minute / 60.0) / 24, year);
        // The weekday is taken before the zone is removed, so it is the weekday of the local date.
        weekday = (int) Panchang.weekday(localJd);
        // Subtracting zoneHours / 24 gives UT; for a zone 5.5 hours ahead, that is about 0.229
        // days.
        double ut = localJd - zoneHours / 24;
        // deltaT also leaves Panchang.deltaTHours, which the time searches below subtract.
        jd = ut + Panchang.deltaT(ut) / 24;
        double ayanamsaDegrees = Panchang.ayanamsa(jd);
        double moon = Panchang.moonLongitude(jd);
        double sun = Panchang.sunLongitude(jd);
        // yogaTimes compares its angle with the unnormalized fields the two calls above
        // left, plus twice the ayanamsa, less its two constants; the yoga angle is given in that frame.
        double yogaAngle = Panchang.moonLongitude + ayanamsaDegrees - 491143.07698973856
                + (Panchang.sunLongitude + ayanamsaDegrees - 36976.91240579201);
        // This is the Moon's elongation from the Sun, 0 to 360°. The tropical longitudes can be
        // used here because the ayanamsa cancels out in the difference.
        double elongation = Panchang.normalizeDegrees(moon - sun) % 360;
        double siderealMoon = Panchang.normalizeDegrees(moon + ayanamsaDegrees) % 360;
        double siderealSun = Panchang.normalizeDegrees(sun + ayanamsaDegrees) % 360;

        // Each tithi spans 12° of elongation, so 100° gives tithi 8, Shukla Navami.
        tithi = (int) (elongation / 12);
        nakshatra = (int) (siderealMoon / NAKSHATRA_SPAN);
        yoga = (int) (Panchang.normalizeDegrees(siderealSun + siderealMoon) % 360 / NAKSHATRA_SPAN);
        // Each rashi spans 30° of the sidereal Moon, which gives 0 to 11.
        rashi = (int) (siderealMoon / 30);
        // 60 half-tithis: the first is Kimstughna (10), the next 56 run Bava..Vishti (0-6) eight
        // times, and the last three are Shakuni, Chatushpada and Naga (7-9).
        int halfTithi = (int) (elongation / 6);
        // For example, an elongation of 100° is half-tithi 16, giving karana (16 - 1) % 7 = 1.
        // Half-tithi 56 gives 6, the eighth Vishti, and half-tithis 57 to 59 give 7 to 9.
        karna = halfTithi == 0 ? 10 : halfTithi >= 57 ? halfTithi - 50 : (halfTithi - 1) % 7;
        ayanamsa = Panchang.toDegreesMinutesSeconds(ayanamsaDegrees);

        // tithiTimes takes the lunation from its start estimate for the new-moon ends of tithi 0
        // and 29, so it starts from the middle of the lunation, well away from either new moon.
        lunationMiddle = jd + (180 - elongation) / ELONGATION_PER_DAY;
        tithiTimes = Panchang.tithiTimes(lunationMiddle, tithi, zoneHours, 12);
        karnaTimes = Panchang.tithiTimes(lunationMiddle, halfTithi, zoneHours, 6);
        nakshatraTimes = Panchang.nakshatraTimes(jd, nakshatra, zoneHours);
        yogaTimes = Panchang.yogaTimes(jd, yogaAngle, zoneHours);
    }

    /**
     * Weekday, tithi and the tithi's start and end, as the widgets read them: {Integer weekday,
     * Integer tithi, Date[]{start, end}}.
     */
    public static Object[] calculateTithi(int day, int month, int year, int hour, int minute, double zoneHours) {
        ChartData chart = new ChartData(day, month, year, hour, minute, zoneHours);
        // Weekday and tithi are boxed as Integer, and the array returned is the chart's own
        // tithiTimes.
        return new Object[]{chart.weekday, chart.tithi, chart.tithiTimes};
    }

    /**
     * Start and end of the given tithi: the current one, or else its next occurrence.
     */
    Date[] nextTithiTimes(int index, double zoneHours) {
        // The current tithi reuses the times the constructor already searched for.
        if (index == tithi) {
            return tithiTimes;
        }
        // A chart built after this one has its own deltaT call, which sets Panchang.deltaTHours
        // again. Recomputing deltaT for this moment restores the value that the search below
        // subtracts.
        Panchang.deltaT(jd);
        // A tithi earlier in the cycle than the current one has already passed, so the search
        // starts one mean lunation later. With tithi 20 now, Purnima (14) is sought about 29.5
        // days on; a later tithi is sought in this lunation.
        return Panchang.tithiTimes(lunationMiddle + (index < tithi ? 360 / ELONGATION_PER_DAY : 0), index, zoneHours, 12);
    }

    /**
     * 0 for Sunday to 6 for Saturday, of the local date.
     */
    public int getWeekday() {
        return weekday;
    }

    /**
     * 0 to 14 from Shukla Pratipada to Purnima, 15 to 29 from Krishna Pratipada to Amavasya.
     */
    public int getTithi() {
        return tithi;
    }

    public int getNakshatra() {
        return nakshatra;
    }

    public int getYoga() {
        return yoga;
    }

    /**
     * Index into the 11 karana names (Bava first, Kimstughna last).
     */
    public int getKarna() {
        return karna;
    }

    /**
     * 0 for Mesha to 11 for Meena, from the sidereal Moon.
     */
    public int getRashi() {
        return rashi;
    }

    /**
     * Lahiri ayanamsa as degrees, minutes and seconds text.
     */
    public String getAyanamsa() {
        return ayanamsa;
    }

    public Date getTithiStart() {
        return tithiTimes[0];
    }

    public Date getTithiEnd() {
        return tithiTimes[1];
    }

    public Date getNakshatraStart() {
        return nakshatraTimes[0];
    }

    public Date getNakshatraEnd() {
        return nakshatraTimes[1];
    }

    public Date getKarnaStart() {
        return karnaTimes[0];
    }

    public Date getKarnaEnd() {
        return karnaTimes[1];
    }

    public Date getYogaStart() {
        return yogaTimes[0];
    }

    public Date getYogaEnd() {
        return yogaTimes[1];
    }
}
