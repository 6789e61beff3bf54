/*
 * Converts between calendar dates and Julian days and uses trigonometric series to compute the
 * tropical longitudes of the Sun and Moon, along with nutation, an ayanamsa and delta T.
 * nakshatraTimes, tithiTimes and yogaTimes build on these. Each steps a Julian-day estimate by the
 * remaining angle divided by the moonDailyMotion that the latest moonLongitude call stored, stops
 * once the gap is within 0.001 degree, and turns two boundary times into Date objects. Those
 * searches read deltaTHours but never set it, so deltaT must run before them. Their
 * julianDayToDate calls overwrite day, month and year.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Every method is static, and several leave results in the public static fields as side effects.
 * julianDayToDate sets day, month and year, and deltaT sets deltaTHours. moonLongitude and
 * sunLongitude set their same-named fields, and moonLongitude also sets moonDailyMotion. Later
 * calls overwrite them, so read a field before the next call that sets it.
 */
public abstract class Panchang
{
	public static double degToRad = Math.PI / 180;
	public static double radToDeg = 180 / Math.PI;
	public static double moonDailyMotion, moonLongitude, sunLongitude, deltaTHours;
	public static int day, month, year;
	public static String[] rashiNames = {"Mesha/मेष", "Vrushabha/वृषभ", "Mithun/मिथुन", "Karka/कर्क",
		"Singh/सिंह", "Kanya/कन्या", "Tula/तुला", "Vrischik/वृश्चिक", "Dhanu/धनु",
		"Makar/मकर", "Kumbh/कुम्भ", "Meen/मीन"};
	public static String[] weekdayNames = {"Sunday/रविवार", "Monday/सोमवार", "Tuesday/मंगलवार",
		"Wednesday/बुधवार", "Thursday/गुरूवार", "Friday/शुक्रवार", "Saturday/शनिवार"};
	public static int[] dateLimits = {1, 31, 0, 0, -3000, 4000, 0, 23, 0, 59, -12, 12, 0, 59};
	/**
	 * 27 names; the searches place boundaries 80/6 degrees apart, and 27 × 80/6 is exactly 360.
	 */
	public static String[] nakshatraNames = {"Ashwini/अश्विनी", "Bharani/भरणी", "Krittika/कृत्तिका", "Rohini/रोहिणी",
		"Mrigashira/मृगशिरा", "Ardhra/आर्द्रा", "Punarvasu/पुनर्वसु", "Pushya/पुष्य", "Ashlesa/अश्लेषा", "Magha/मघा",
		"Poorva Phalguni/पूर्वाफाल्गुनी", "Uttara Phalguni/उत्तराफाल्गुनी", "Hasta/हस्त", "Chitra/चित्रा",
		"Swathi/स्वाती", "Vishaka/विशाखा", "Anuradha/अनुराधा", "Jyeshta/ज्येष्ठा", "Mula/मुल",
		"Poorva Ashada/पुर्वाषाढा", "Uttara Ashada/उत्तरषाढा", "Sravana/श्रवण", "Dhanishta/धनिष्ठा",
		"Shatabisha/शतभिषा", "Poorva Bhadrapad/पूर्वभाद्रपद", "Uttara Bhadrapad/उत्तरभाद्रपद", "Revathi/रेवती"};
	public static String[] tithiNames = {"Shukla_Prathama/प्रथमा", "Shukla_Dvitya/द्वितीय", "Shukla_Tritya/तृतीया", 
		"Shukla_Chaturthi/चतुर्थी", "Shukla_Panchami/पंचमी", "Shukla_Shasti/षष्ठी", "Shukla_Sapthami/सप्तमी", 
		"Shukla_Ashtami/अष्टमी", "Shukla_Navami/नवमी", "Shukla_Dasami/दशमी", "Shukla_Ekadasi/एकादशी", 
		"Shukla_Dvadasi/द्वादशी", "Shukla_Trayodasi/त्रयोदशी", "Shukla_Chaturdasi/चतुर्दशी", "Poornima/पूर्णिमा", 
		"Krishna_Prathama/प्रथमा", "Krishna_Dvitya/द्वितीय", "Krishna_Tritya/तृतीया", "Krishna_Chaturthi/चतुर्थी", 
		"Krishna_Panchami/पंचमी", "Krishna_Shasti/षष्ठी", "Krishna_Sapthami/सप्तमी", "Krishna_Ashtami/अष्टमी", 
		"Krishna_Navami/नवमी", "Krishna_Dasami/दशमी", "Krishna_Ekadasi/एकादशी", "Krishna_Dvadasi/द्वादशी", 
		"Krishna_Trayodasi/त्रयोदशी", "Krishna_Chaturdasi/चतुर्दशी", "Amavasya/अमावस्या"};
	public static String[] karanaNames = {"Bava/बव", "Balava/बालव", "Kaulava/कौलव", "Taitula/तैतिल", 
		"Garija/गिरिजा", "Vanija/वणिज", "Visti/विष्टि", "Sakuni/शकुनि", "Chatuspada/चतुष्पद", "Naga/नाग", "Kimstughna/किंस्तुघ्न"};
	/**
	 * Also 27 names, matching the same 80/6-degree spacing that yogaTimes searches on.
	 */
	public static String[] yogaNames = {"Vishkambha/विष्कुम्भ", "Prithi/प्रीति", "Ayushman/आयुष्मान", "Saubhagya/सौभाग्य",
		"Shobhana/शोभन", "Atiganda/अतिगण्ड", "Sukarman/सुकर्मा", "Dhrithi/धृति", "Shoola/शूल", "Ganda/गण्ड",
		"Vridhi/वृद्धि", "Dhruva/ध्रुव", "Vyaghata/व्याघात", "Harshana/हर्षण", "Vajra/वज्र", "Siddhi/सीधी",
		"Vyatipata/व्यतिपात", "Variyan/वरीयान", "Parigha/परिघ", "Shiva/शिव", "Siddha/सिद्ध", "Sadhya/साध्य",
		"Shubha/शुभ", "Shukla/शुक्ल", "Bramha/ब्रह्मा", "Indra/ऐन्द्र", "Vaidhruthi/वैधृति"};
	public static int[] nakshatraLords = {2, 5, 6, 0, 1, 4, 3, 2, 4, 5, 5, 0, 2, 1, 3, 6, 1, 4, 4, 5, 0, 3, 3, 3, 5, 0, 1};
	public static double ayanamsaOffset = 0;
	/**
	 * Each entry adds its coefficient, in arc seconds, times the sine of an integer-weighted sum
	 * of the four arguments its accessors name. moonLongitude reads all 93 entries, which are laid
	 * out three per row.
	 */
	public static LunarTerm[] lunarTerms = {new LunarTerm(0,0,0,4,13.902), new LunarTerm(0,0,0,2,2369.912), new LunarTerm(1,0,0,4,1.979), 
		new LunarTerm(1,0,0,2,191.953), new LunarTerm(1,0,0,0,22639.5), new LunarTerm(1,0,0,-2,-4586.465), 
		new LunarTerm(1,0,0,-4,-38.428), new LunarTerm(1,0,0,-6,-0.393), new LunarTerm(0,1,0,4,-0.289), 
		new LunarTerm(0,1,0,2,-24.420), new LunarTerm(0,1,0,0,-668.146), new LunarTerm(0,1,0,-2,-165.145), 
		new LunarTerm(0,1,0,-4,-1.877), new LunarTerm(0,0,0,3,0.403), new LunarTerm(0,0,0,1,-125.154), 
		new LunarTerm(2,0,0,4,0.213), new LunarTerm(2,0,0,2,14.387), new LunarTerm(2,0,0,0,769.016), 
		new LunarTerm(2,0,0,-2,-211.656), new LunarTerm(2,0,0,-4,-30.773), new LunarTerm(2,0,0,-6,-0.570), 
		new LunarTerm(1,1,0,2,-2.921), new LunarTerm(1,1,0,0,-109.673), new LunarTerm(1,1,0,-2,-205.962), 
		new LunarTerm(1,1,0,-4,-4.391), new LunarTerm(1,-1,0,4,0.283), new LunarTerm(1,-1,0,2,14.577), 
		new LunarTerm(1,-1,0,0,147.687), new LunarTerm(1,-1,0,-2,28.475), new LunarTerm(1,-1,0,-4,0.636), 
		new LunarTerm(0,2,0,2,-0.189), new LunarTerm(0,2,0,0,-7.486), new LunarTerm(0,2,0,-2,-8.096), 
		new LunarTerm(0,0,2,2,-5.741), new LunarTerm(0,0,2,0,-411.608), new LunarTerm(0,0,2,-2,-55.173), 
		new LunarTerm(0,0,2,-4,0.025), new LunarTerm(1,0,0,1,-8.466), new LunarTerm(1,0,0,-1,18.609), 
		new LunarTerm(1,0,0,-3,3.215), new LunarTerm(0,1,0,1,18.023), new LunarTerm(0,1,0,-1,0.560), 
		new LunarTerm(3,0,0,2,1.060), new LunarTerm(3,0,0,0,36.124), new LunarTerm(3,0,0,-2,-13.193), 
		new LunarTerm(3,0,0,-4,-1.187), new LunarTerm(3,0,0,-6,-0.293), new LunarTerm(2,1,0,2,-0.290), 
		new LunarTerm(2,1,0,0,-7.649), new LunarTerm(2,1,0,-2,-8.627), new LunarTerm(2,1,0,-4,-2.740), 
		new LunarTerm(2,-1,0,2,1.181), new LunarTerm(2,-1,0,0,9.703), new LunarTerm(2,-1,0,-2,-2.494), 
		new LunarTerm(2,-1,0,-4,0.360), new LunarTerm(1,2,0,0,-1.167), new LunarTerm(1,2,0,-2,-7.412), 
		new LunarTerm(1,2,0,-4,-0.311), new LunarTerm(1,-2,0,2,0.757), new LunarTerm(1,-2,0,0,2.580), 
		new LunarTerm(1,-2,0,-2,2.533), new LunarTerm(0,3,0,-2,-0.344), new LunarTerm(1,0,2,2,-0.992), 
		new LunarTerm(1,0,2,0,-45.099), new LunarTerm(1,0,2,-2,-0.179), new LunarTerm(1,0,-2,2,-6.382), 
		new LunarTerm(1,0,-2,0,39.528), new LunarTerm(1,0,-2,-2,9.366), new LunarTerm(0,1,2,0,0.415), 
		new LunarTerm(0,1,2,-2,-2.152), new LunarTerm(0,1,-2,2,-1.440), new LunarTerm(0,1,-2,-2,0.384), 
		new LunarTerm(2,0,0,1,-0.586), new LunarTerm(2,0,0,-1,1.750), new LunarTerm(2,0,0,-3,1.225), 
		new LunarTerm(1,1,0,1,1.267), new LunarTerm(1,-1,0,-1,-1.089), new LunarTerm(0,0,2,-1,0.584), 
		new LunarTerm(4,0,0,0,1.938), new LunarTerm(4,0,0,-2,-0.952), new LunarTerm(3,1,0,0,-0.551), 
		new LunarTerm(3,1,0,-2,-0.482), new LunarTerm(3,-1,0,0,0.681), new LunarTerm(2,0,2,0,-3.996), 
		new LunarTerm(2,0,2,-2,0.557), new LunarTerm(2,0,-2,2,-0.459), new LunarTerm(2,0,-2,0,-1.298), 
		new LunarTerm(2,0,-2,-2,0.538), new LunarTerm(1,1,-2,-2,0.426), new LunarTerm(1,-1,2,0,-0.304), 
		new LunarTerm(1,-1,-2,2,-0.372), new LunarTerm(0,0,4,0,0.418), new LunarTerm(2,-1,0,-1,-0.352)};
	/**
	 * These 27 entries are read the same way as lunarTerms, but moonLongitude applies no
	 * eccentricity or node scaling to them.
	 */
	public static PlanetaryTerm[] planetaryTerms = {new PlanetaryTerm(0.127,0,0,0,6), new PlanetaryTerm(-0.151,0,2,0,-4), new PlanetaryTerm(-0.085,0,0,2,4),
		new PlanetaryTerm(0.150,0,1,0,3), new PlanetaryTerm(-0.091,2,1,0,-6), new PlanetaryTerm(-0.103,0,3,0,0),
		new PlanetaryTerm(-0.301,1,0,2,-4), new PlanetaryTerm(0.202,1,0,-2,-4), new PlanetaryTerm(0.137,1,1,0,-1),
		new PlanetaryTerm(0.233,1,1,0,-3), new PlanetaryTerm(-0.122,1,-1,0,1), new PlanetaryTerm(-0.276,1,-1,0,-3),
		new PlanetaryTerm(0.255,0,0,2,1), new PlanetaryTerm(0.254,0,0,2,-3), new PlanetaryTerm(-0.100,3,1,0,-4),
		new PlanetaryTerm(-0.183,3,-1,0,-2), new PlanetaryTerm(-0.297,2,2,0,-2), new PlanetaryTerm(-0.161,2,2,0,-4),
		new PlanetaryTerm(0.197,2,-2,0,0), new PlanetaryTerm(0.254,2,-2,0,-2), new PlanetaryTerm(-0.250,1,3,0,-2),
		new PlanetaryTerm(-0.123,2,0,2,2), new PlanetaryTerm(0.173,2,0,-2,-4), new PlanetaryTerm(0.263,1,1,2,0),
		new PlanetaryTerm(0.130,3,0,0,-1), new PlanetaryTerm(0.113,5,0,0,0), new PlanetaryTerm(0.092,3,0,2,-2)};
	
	/**
	 * Splits the Julian day into whole and fractional parts and applies the century correction
	 * from the Gregorian switch onward. It then derives day, month and year through the 30.6001
	 * and 365.25 steps and builds a Calendar from those and from the fraction's hours, minutes and
	 * seconds.
	 */
	public static Date julianDayToDate(double jdDays)
	{
		double tempDouble, tempDouble2, tempDouble3, tempDouble4, tempDouble5, tempDouble6;
		
		// Julian days begin at noon, so adding half a day makes the integer part the civil day and
		// the fraction the time since midnight; 2451545.0 gives integer 2451545 and fraction 0.5.
		tempDouble = jdDays + 0.5;
		tempDouble2 = Math.floor( tempDouble );
		tempDouble3 = tempDouble - tempDouble2; // Fraction of the day
		
		// Gregorian correction for dates from 15 October 1582
		if( tempDouble2 < 2299161 )
		{
			// Julian calendar dates
			tempDouble = tempDouble2;
		} else
		{
			// Gregorian calendar dates
			tempDouble4 = Math.floor( (tempDouble2 - 1867216.25) / 36524.25 );
			// Adds the leap days dropped in century years not divisible by 400. For 2451545,
			// tempDouble4 is floor(584328.75 / 36524.25) = 15, so tempDouble becomes 2451545 + 1 +
			// 15 - 3 = 2451558.
			tempDouble = tempDouble2 + 1 + tempDouble4 - Math.floor( tempDouble4 / 4 );
		}
		
		// Continuing that trace: 2451558 + 1524 = 2453082, tempDouble4 = floor(2452959.9 / 365.25)
		// = 6715, tempDouble5 = 2453082 - 2452653 = 429, and tempDouble6 = floor(429 / 30.6001) =
		// 14.
		tempDouble2 = tempDouble + 1524;
		tempDouble4 = Math.floor( (tempDouble2 - 122.1) / 365.25 );
		tempDouble5 = tempDouble2 - Math.floor( 365.25 * tempDouble4 );
		tempDouble6 = Math.floor( tempDouble5 / 30.6001 );
		
		// Day of the month with its fraction
		tempDouble = tempDouble5 - Math.floor( 30.6001 * tempDouble6 ) + tempDouble3;
		// In the trace, 429 - floor(428.4014) + 0.5 = 1.5, so day is 1; a tempDouble6 of 14 is
		// above 13.5 and gives month 1.
		day = (int)Math.floor( tempDouble );
		
		// Calculate number of month (1 to 12)
		if( tempDouble6 < 13.5 )
			month = (int)tempDouble6 - 1;
		else
			month = (int)tempDouble6 - 13;
		
		// Calculate year
		if( month > 2.5 )
			year = (int)tempDouble4 - 4716;
		// month is an int, so exactly one of the two year tests holds; months 1 and 2 subtract
		// 4715, giving 6715 - 4715 in the trace.
		if( month < 2.5 )
			year = (int)tempDouble4 - 4715;
		
		// The fraction left after the whole day becomes hours, then minutes, then seconds, each
		// floored: a fraction of 0.5 gives 12, 0 and 0.
		tempDouble = (tempDouble - day)*24;
		tempDouble2 = Math.floor(tempDouble);
		tempDouble = (tempDouble - tempDouble2)*60;
		tempDouble3 = Math.floor(tempDouble);
		tempDouble4 = Math.floor((tempDouble - tempDouble3)*60);
		
		// Calendar.getInstance works in the default time zone, so the returned Date is the instant
		// of these field values in that zone.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.DATE, day);
		// Calendar months count from zero, hence month - 1.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.HOUR_OF_DAY, (int)tempDouble2);
		calendar.set(Calendar.MINUTE, (int)tempDouble3);
		calendar.set(Calendar.SECOND, (int)tempDouble4);
		
		return calendar.getTime();
	}
	
	/**
	 * Returns degrees; the polynomial and sine terms are in arc seconds, and one division by 3600
	 * converts the total.
	 */
	public static double ayanamsa(double jdDays) // This methods calculates Lahiri ayanamsa
	{
		// t is Julian centuries from JD 2415020, so at JD 2451545 t is exactly 1.
		double t = (jdDays - 2415020.0)/36525;
		double l = 259.183275 - 1934.142008333206*t + 0.0020777778*t*t + 0.0000022222222*t*t*t;
		// l uses the same node polynomial that nutation uses for n. At t = 1, l is about -1674.96
		// degrees with a sine of about 0.819, and the second argument folds to about 200.93
		// degrees, so node is about 14.11 - 0.45 = 13.66 arc seconds.
		double node = 17.23 * Math.sin(l*degToRad) + 1.27 * Math.sin(2*(279.696678 + 36000.76892 * t + 0.0003025 * t*t)* degToRad);
		double temp = 5025.64 * t + 1.11 * t*t; //  Lunisolar Precession
		// At t = 1 this is 13.66 - 5026.75 - 80861.27 = -85874.36 arc seconds, returned as about
		// -23.85 degrees; nakshatraTimes adds this negative value to a tropical longitude.
		double ay = node - temp - 80861.27;
		
		return (ay/3600.0);
	}
	
	/**
	 * Gets a fractional year by filling day, month and year through julianDayToDate. It then picks
	 * an interpolated table value or a polynomial, both in seconds, and stores and returns the
	 * result in hours.
	 */
	public static double deltaT(double jdDays) // This method calculates T = TT-UT i.e., difference between terrestial time and universal time, in hours
	{
		// Values in seconds at 10-year steps from year 1620; the forty entries reach 2010.
		double[] valueArray = {124,85,62,48,37,26,16,10,9,10,11,11,12,13,15,16,17,17,13.7,12.5,12,7.5,5.7,7.1,7.9,1.6,-5.4,-5.9,-2.7,10.5,21.2,24.0,24.3,29.2,33.2,40.2,50.5,56.9,65.7,75.5};
		deltaTHours = 0;
		int tempI;
		double tempD;
		
		julianDayToDate(jdDays);
		double year_r = year + ((month-1)/12.0f) + ((day-1)/365.25);
		double t = (jdDays - 2378497.0)/36525.0;
		
		// Using interpolation
		if(year_r >= 1620 && year_r < 2010)
		{
			// Example: year_r 2000.0 gives index 38 and offset 0, so the value is valueArray[38] =
			// 65.7 seconds. Any year_r below 2010 gives an index of at most 38, so index + 1 stays
			// within the table.
			tempD = Math.floor((year_r - 1620)/10);
			tempI = (int)tempD;
			deltaTHours = valueArray[tempI] + (valueArray[tempI+1] - valueArray[tempI])*(year_r - (1620+(tempI*10)))/10;
		} else
		{
			// Outside the table, t counts centuries from JD 2378497, and the three ranges do not
			// overlap, so only one branch assigns.
			if(year_r >= 2010)
				deltaTHours = 25.5*t*t - 39.0;
			if(year_r >= 948 && year_r < 1620)
				deltaTHours = 25.5*t*t;
			if(year_r < 948)
				deltaTHours = 1361.7 + 320.0 * t + 44.3 * t*t; 
		}
		// Divides seconds by 3600 and writes the hours back into deltaTHours in the same step:
		// 65.7 seconds becomes about 0.01825 hours.
		return (deltaTHours /= 3600.0);
	}
	
	/**
	 * Folds an angle into 0 to 360 by whole turns, one turn per loop pass: -30 becomes 330 and 360
	 * itself is kept. NaN passes through unchanged, since both comparisons are false.
	 * moonLongitude passes values of hundreds of thousands of degrees, each costing one pass per
	 * turn.
	 */
	public static double normalizeDegrees(double angle)
	{
		while (angle < 0.0)
			angle += 360;
		while (angle > 360.0)
			angle -= 360;
		return angle;
	}
	
	/**
	 * Newton iteration for E - e sin E = M, with bigM and tolerance in degrees and the result E in
	 * radians. Starting from E = M, each pass adds (M + e sin E - E)/(1 - e cos E) and stops once
	 * that correction falls below the tolerance.
	 */
	public static double solveKepler(double bigM, double e, double  tolerance)// Method to solve Kepler's equation, Input parameters are M, e and tolerance
	{
		double bigE = bigM * Panchang.degToRad;
		tolerance = tolerance * Panchang.degToRad;
		// Starting at 1 radian makes the loop body run at least once for any tolerance smaller
		// than that.
		double differential = 1.0;
		
		while(Math.abs(differential) >= tolerance)
		{
			differential = (bigM*Panchang.degToRad + e * Math.sin(bigE) - bigE)/(1.0 - e * Math.cos(bigE));
			bigE += differential;
		}
		
		return bigE;
	}
	
	/**
	 * Math.abs drops the sign, so -12.5 and 12.5 both give 12 30'0". The fraction is rounded to
	 * whole seconds before being split: 0.5 degree is 1800 seconds, which is 30 minutes and 0
	 * seconds.
	 */
	public static String toDegreesMinutesSeconds(double angle)// Method to convert an angle in decimals of a degree into degrees, and its minutes and seconds
	{
		double tempDouble1, tempDouble2, fractDegrees, wholeDegrees, minutes, seconds;
		tempDouble1 = Math.abs(angle);
		wholeDegrees = Math.floor(tempDouble1); // Get whole degree
		fractDegrees = tempDouble1 - wholeDegrees; // Get fractional degree
		tempDouble2 = Math.round(fractDegrees * 3600.0); // Turn fractional degree into seconds
		minutes = Math.floor(tempDouble2 / 60.0); // Turned leftover seconds into minutes
		seconds = tempDouble2 % 60.0; // Turned leftover seconds into whole seconds
		seconds = seconds % 60.0;
		
		String tempString = (int)wholeDegrees + " " + (int)minutes + "'" + (int)seconds +"\"";
		return tempString;
	}
	
	/**
	 * Counts months from a March-based epoch so leap days fall at the end of each counted year. It
	 * then adds days, leap days and, once the count passes 2299171, a century correction. The
	 * parameters shadow the static month, day and year fields, which this method neither reads nor
	 * sets.
	 */
	public static double toJulianDay(int month, double day, int year)//Method to convert a calendar date into a Julian day
	{
		double monthCount = (year+4800) * 12 + month - 3;
		double gj = Math.floor(((monthCount - Math.floor(monthCount/12.0)*12.0)*2.0 + 7.0 + 365.0*monthCount)/12.0) + day + Math.floor(monthCount/48.0) - 32083.0;
		// Example (1, 1.0, 2000): monthCount is 81598 and gj is 2481941 + 1 + 1699 - 32083 =
		// 2451558. The correction is 16 - 67 + 38 = -13, and subtracting 0.5 gives 2451544.5, the
		// Julian day at that date's midnight.
		return ((gj > 2299171) ? gj + (Math.floor(monthCount/4800.0) - Math.floor(monthCount/1200.0) + 38.0) : gj) - 0.5;
	}
	
	/**
	 * Adds nutation and four arc-second corrections to the mean longitude to get the tropical
	 * lunar longitude, and also derives the daily motion it stores in moonDailyMotion. The series
	 * take their arguments in radians, and each correction is divided by 3600.
	 */
	public static double moonLongitude(double jdDays)
	{
		double v = jdDays - 2415020.0; // number of days since 1900
		double t = v/36525.0; // number of centuries since 1900
		double t2 = t*t;
		double t3 = t2*t;
		// At v = 36525 this is about 481538 degrees; it is never folded here, which keeps the
		// field unnormalized.
		double meanLongitude = 13.1763965445281*v + 270.4337361 - 5.86*t2/3600.0 + 0.0068*t3/3600.0;
		double meanElongation = 445267.1142166667*t + 350.7374861110581 - 0.001436111132303874*t2 + 1.8888889e-06*t3;
		double sunAnomaly = 35999.04974999958*t + 358.4758333333334 - 0.0001500000059604645*t2 - 3.3333333623078e-06*t3;
		// Both arguments subtract a slowly moving angle from the mean longitude and are folded to
		// 0 to 360 before use.
		double anomaly = normalizeDegrees(meanLongitude - (1.464852252E07*t/3600.0 + 334.329556 - 37.17*t2/3600.0 - 0.045*t3/3600.0));
		double latitudeArgument = normalizeDegrees(meanLongitude - (259.183275 - t*6.96291123E06/3600.0 + t2*7.48/3600.0 + t3*0.008/3600.0));
		
		// The sinP arguments are in revolutions, with v scaled by 1e-12 and its square by 1e-16,
		// so multiplying by fullTurn gives radians.
		double fullTurn = degToRad*360.0; // One revolution in radians
		double v1 = 1e-12*v;
		double v2 = v*v*1e-16;
		double v2Slow = 191.0*v2;
		double sinP0 = Math.sin((0.53733431 - 1.0104982E07*v1 + v2Slow)*fullTurn);
		double v2Fast = v2*43.0;
		double argP1 = (0.71995354 - 1.47094228E08*v1 + v2Fast)*fullTurn;
		double sinP1 = Math.sin(argP1);
		double cosP1 = Math.cos(argP1);
		double sinP2 = Math.sin((1.536238E06*v1 + 0.14222222)*fullTurn);
		double argP3 = (0.48398132 - 1.47269147E08*v1 + v2Fast)*fullTurn;
		double sinP3 = Math.sin(argP3);
		double cosP3 = Math.cos(argP3);
		double sinP4 = Math.sin((0.52453688 - 1.47162675E08*v1 + v2Fast)*fullTurn);
		double sinP5 = Math.sin((0.84536324 - 1.1459387E07*v1)*fullTurn);
		double sinP6 = Math.sin((1.232723E06*v1 + 0.23363774 + v2Slow)*fullTurn);
		double sinP7 = Math.sin((9.050118E06*v1 + 0.5875)*fullTurn);
		double sinP8 = Math.sin((0.61043085 - v1*6.7718733E07)*fullTurn);
		
		// commonCorrection, in arc seconds, goes into the moon's three corrected arguments but not
		// the sun's; each of those three then subtracts its own set of terms.
		double commonCorrection = sinP2*0.84 + sinP6*0.31 + sinP0*14.27 + 7.261*sinP1 + 0.282*sinP3 + 0.237*sinP5;
		double sunAnomalyCorrection = sinP2*-6.4 - sinP7*0.27 - sinP5*1.89 + sinP8*0.2;
		// nodeFactor stays within about 0.00054 of 1, since (4.318 + 0.698)/3600/360 × 139.978 is
		// about 0.00054. Its square scales terms that involve the argument of latitude.
		double nodeFactor = (cosP1*-4.318 - cosP3*0.698)/3600.0/360.0*139.978 + 1.000002708;
		
		// Corrected arguments in radians
		double anomalyRad = (anomaly + (commonCorrection - (-2.1*sinP2 - 2.076*sinP1 - 0.84*sinP3 - 0.593*sinP5))/3600.0)*degToRad;
		double sunAnomalyRad = (sunAnomaly + sunAnomalyCorrection/3600.0)*degToRad;
		double latitudeRad = (latitudeArgument + (commonCorrection - (0.63*sinP2 + sinP1*95.96 + sinP3*15.58 + sinP4*1.86))/3600.0)*degToRad;
		double elongationRad = degToRad*(meanElongation + (commonCorrection - sunAnomalyCorrection)/3600.0);
		// Scales terms that involve the sun's anomaly: at v = 36525 it is 1 - 0.0024954 = 0.9975,
		// and terms with a multiplier of 2 or -2 get it twice.
		double eccentricityFactor = 1.0 - 6.832e-08*v;
		double nodeFactorSquared = nodeFactor*nodeFactor;
		
		double lunarSum = 0.0;
		// 93 is the full length of lunarTerms, 31 rows of three.
		for(int i = 0; i < 93; i++)
		{
			double s = Math.sin(lunarTerms[i].moonAnomaly()*anomalyRad + lunarTerms[i].sunAnomaly()*sunAnomalyRad + lunarTerms[i].argumentOfLatitude()*latitudeRad + lunarTerms[i].elongation()*elongationRad);
			if(lunarTerms[i].sunAnomaly() != 0.0)
			{
				s *= eccentricityFactor;
				if(lunarTerms[i].sunAnomaly() == 2.0 || lunarTerms[i].sunAnomaly() == -2.0)
					s *= eccentricityFactor;
			}
			if(lunarTerms[i].argumentOfLatitude() != 0.0)
				s *= nodeFactorSquared;
			lunarSum += lunarTerms[i].coefficient()*s;
		}
		
		double planetarySum = 0.0;
		// Runs over all 27 planetaryTerms, whose sines are summed without any scaling factor.
		for(int i = 0; i < 27; i++)
		{
			double s = Math.sin(planetaryTerms[i].moonAnomaly()*anomalyRad + planetaryTerms[i].sunAnomaly()*sunAnomalyRad + planetaryTerms[i].argumentOfLatitude()*latitudeRad + planetaryTerms[i].elongation()*elongationRad);
			planetarySum += planetaryTerms[i].coefficient()*s;
		}
		
		// Eight long-period sines, with arguments in revolutions and amplitudes in arc seconds.
		double longPeriodSum = Math.sin((0.3248 - 0.0017125594*v)*fullTurn)*0.822
			+ Math.sin((0.14905 - 0.0034251187*v)*fullTurn)*0.307
			+ Math.sin((0.68266 - 0.0006873156*v)*fullTurn)*0.348
			+ Math.sin((0.0365724168*v + 0.65162)*fullTurn)*0.662
			+ Math.sin((0.88098 - 0.0025069941*v)*fullTurn)*0.643
			+ Math.sin((0.036448727*v + 0.85823)*fullTurn)*1.137
			+ Math.sin((0.036217918*v + 0.71892)*fullTurn)*0.436
			+ Math.sin(fullTurn*(v*0.000173491 + 0.97639))*0.327;
		
		// The field keeps the unnormalized value, which yogaTimes reads; only the
		// returned value is folded into 0 to 360.
		moonLongitude = meanLongitude + nutation(jdDays) + (commonCorrection + lunarSum + planetarySum + longPeriodSum)/3600.0;
		double longitude = normalizeDegrees(moonLongitude);
		
		// Daily motion in degrees, used as the step divisor by the time searches
		double motion = Math.cos(anomalyRad)*1.434006 + 13.176397;
		// The daily motion is a mean of 13.176397 degrees per day plus cosine terms in the same
		// corrected arguments; with anomalyRad 0, the first term alone makes it 14.610403.
		double twoElongation = elongationRad*2.0;
		motion = motion + Math.cos(twoElongation)*0.280135 + Math.cos(twoElongation - anomalyRad)*0.251632;
		double twoAnomaly = anomalyRad*2.0;
		motion = motion + Math.cos(twoAnomaly)*0.09742;
		double twoLatitude = latitudeRad*2.0;
		motion = motion - Math.cos(twoLatitude)*0.052799 + Math.cos(twoElongation + anomalyRad)*0.034848;
		double elongationMinusSun = twoElongation - sunAnomalyRad;
		motion = motion + Math.cos(elongationMinusSun)*0.018732 + Math.cos(elongationMinusSun - anomalyRad)*0.010316 + Math.cos(sunAnomalyRad - anomalyRad)*0.008649
			- Math.cos(twoLatitude + anomalyRad)*0.008642 - Math.cos(sunAnomalyRad + anomalyRad)*0.007471 - Math.cos(elongationRad)*0.007387
			+ Math.cos(3.0*anomalyRad)*0.006864;
		double fourElongation = 4.0*elongationRad;
		motion = motion + Math.cos(fourElongation - anomalyRad)*0.00665 + Math.cos(twoElongation + twoAnomaly)*0.003523
			+ Math.cos(fourElongation - twoAnomaly)*0.003377 + Math.cos(fourElongation)*0.003287 - Math.cos(sunAnomalyRad)*0.003193;
		double elongationPlusSun = twoElongation + sunAnomalyRad;
		// moonDailyMotion receives this daily motion in degrees, about 13.18 plus periodic
		// terms. The time searches divide an angle gap by it to get a step in days.
		moonDailyMotion = motion - Math.cos(elongationPlusSun)*0.003003 + Math.cos(anomalyRad - sunAnomalyRad + twoElongation)*0.002577 - Math.cos(twoLatitude - anomalyRad)*0.002567
			- Math.cos(twoElongation - twoAnomaly)*0.001794 - Math.cos(anomalyRad - twoLatitude - twoElongation)*0.001716 - Math.cos(elongationPlusSun - anomalyRad)*0.001698
			- Math.cos(twoElongation + twoLatitude)*0.001415 + Math.cos(twoAnomaly - sunAnomalyRad)*0.001183 + Math.cos(elongationRad + sunAnomalyRad)*0.00115
			- Math.cos(elongationRad + anomalyRad)*0.001035 - Math.cos(twoLatitude + twoAnomaly)*0.001019 - Math.cos(sunAnomalyRad + twoAnomaly)*0.001006;
		
		return longitude;
	}
	
	// Method to calculate the start and end times of a nakshatra
	public static Date[] nakshatraTimes(double jdDays, double nakshatraNumber, double delta)// jdDays is the start estimate, delta is in hours
	{
		// Searches twice, for sidereal lunar longitudes of nakshatraNumber × 40/3 and
		// (nakshatraNumber + 1) × 40/3 degrees: for nakshatraNumber 3 the targets are 40 and
		// 53.333. estimate is not reset between passes, so the second search starts from the
		// first's result.
		int l1 = 0;
		double timeDays = nakshatraNumber;
		double firstNakshatra = timeDays;
		double estimate = jdDays;
		double hours, rootSubtrahend, rootMinuend, timeDifference;
		
		double siderealMoon;
		BigDecimal angleGap;
		double targetDegrees;
		Date[] calendarArray = {new Date(), new Date()};
		
		// timeDays takes firstNakshatra and then firstNakshatra + 1.0, so the loop runs exactly
		// two passes; each equality test below matches once, since both sides come from the same
		// double addition.
		while (timeDays < firstNakshatra + 2)
		{
			targetDegrees = (80 * timeDays)/6;
			targetDegrees = normalizeDegrees(targetDegrees);
			
			l1 = 0;
			while (l1 < 1)
			{
				// The ayanamsa is taken at the input jdDays on every step; adding it turns the
				// tropical longitude into a sidereal one.
				siderealMoon = normalizeDegrees(moonLongitude(estimate) + ayanamsa(jdDays));
				// The BigDecimal subtraction of the two doubles is exact, and the string round
				// trip gives back the nearest double to that difference.
				BigDecimal bd = new BigDecimal(targetDegrees);
				BigDecimal bd2 = new BigDecimal(siderealMoon);
				angleGap = bd.subtract(bd2);
				timeDifference = Double.parseDouble("" + angleGap);
				// A gap of 350 becomes -10 and -350 becomes 10, so the step goes the short way
				// round.
				if(Double.parseDouble("" + angleGap) > 180.0)
					timeDifference = timeDifference - 360.0; // Taking shortest path between two angles
				if(Double.parseDouble("" + angleGap) < -180.0)
					timeDifference = timeDifference + 360.0; // Taking shortest path between two angles
				if(Math.abs(timeDifference) > 0.001)
				{
					// Converts the remaining angle to days using the daily motion that
					// moonLongitude just stored. The loop stops once the gap is within 0.001
					// degree.
					estimate = estimate + (timeDifference/moonDailyMotion);
				} else
				{
					l1 = 1;
				}
			}
			
			if(timeDays == firstNakshatra)
			{
				// Converts delta minus deltaTHours, left by the last deltaT call, from hours to
				// days: delta 5.5 with deltaTHours 0.018 shifts the instant by about 0.2284 days.
				hours = (delta - deltaTHours)/24;
				rootSubtrahend = estimate + hours;
				calendarArray[0] = julianDayToDate(rootSubtrahend);
			}
			if(timeDays == firstNakshatra + 1.0)// Same as above
			{
				hours = (delta - deltaTHours)/24;
				rootMinuend = estimate + hours;
				calendarArray[1] = julianDayToDate(rootMinuend);
			}
			timeDays = timeDays + 1.0;
		}
		
		// Both entries are replaced on every call, so the initial current-time Dates never reach
		// the caller.
		return calendarArray;
	}
	
	/**
	 * Mean new moon at JD 2415020.75933 plus 29.53058868 days per lunation, plus small t² and t³
	 * terms and sine corrections in days. t comes from jdDays, so jdDays affects only those small
	 * terms. For lunation 1236 the mean time is 2415020.75933 + 36499.80761 = 2451520.56694 before
	 * corrections.
	 */
	public static double newMoon(double jdDays, double lunationNumber)// Time of the new moon with the given lunation number
	{
		double m1;
		double m2;
		double t;
		t = (jdDays - 2415020.0)/36525.0;
		m2 = lunationNumber;
		
		double newMoonQ = 2415020.75933 + (29.53058868*m2) + (0.0001178*t*t) - (0.000000155*t*t*t) + (0.00033*Math.sin(degToRad*(166.56 + (t*132.87) - (0.009173*t*t))));
		// Three angles that grow linearly with the lunation number, each converted to radians for
		// the sine terms below.
		double newMoonSunM1m = 359.2242 + (29.10535608*m2) - (0.0000333*t*t) - (0.00000347*t*t*t);
		newMoonSunM1m = newMoonSunM1m*degToRad;
		double newMoonsunm2m = 306.0253 + (385.81691806*m2) + (0.0107306*t*t) + (0.00001236*t*t*t);
		newMoonsunm2m = newMoonsunm2m*degToRad;
		double n = 21.2964 + (390.67050646*m2) - (0.0016528*t*t) - (0.00000239*t*t*t);
		n = n*degToRad;
		
		// Periodic corrections to the mean time of the new moon
		double K11 = 0.1734 - 0.000393*t;
		// The absolute coefficients of all the correction terms add up to about 0.63, so together
		// they move the time by at most about 0.63 day.
		m1 = K11*Math.sin(newMoonSunM1m) + .0021*Math.sin(newMoonSunM1m*2); //t1
		m1 = m1 - 0.4068*Math.sin(newMoonsunm2m) + 0.0161*Math.sin(2*newMoonsunm2m); //t2
		m1 = m1 - .0004*Math.sin(3*newMoonsunm2m); // t3
		m1 = m1 + 0.0104*Math.sin(2*n); // t4
		m1 = m1 - 0.0051*Math.sin(newMoonSunM1m + newMoonsunm2m) - 0.0074*Math.sin(newMoonSunM1m - newMoonsunm2m); // t5, t6
		m1 = m1 + 0.0004*Math.sin(2*n + newMoonSunM1m) - 0.0004*Math.sin(2*n - newMoonSunM1m); // t7, t8
		m1 = m1 - 0.0006*Math.sin(2*n + newMoonsunm2m) + 0.0010*Math.sin(2*n - newMoonsunm2m); // t9, t10
		m1 = m1 + 0.0005*Math.sin(newMoonSunM1m + 2*newMoonsunm2m); // t11
		newMoonQ = newMoonQ + m1;
		
		return newMoonQ;
	}
	
	/**
	 * Sums 13 sine terms with coefficients in arc seconds and divides by 3600 to return degrees.
	 * The leading term, about -17.23 arc seconds times sin n, dominates: with n at 90 degrees it
	 * alone gives about -0.00479 degree.
	 */
	public static double nutation(double jdDays)// Nutation in longitude, in degrees
	{
		double t = (jdDays - 2415020.0)/36525.0;
		double t2 = t*t;
		
		double L = (279.6967 + 36000.7689*t + 0.000303*t2)*degToRad; // Sun's mean longitude
		double lm = (270.4341639 + 481267.8831417*t - 0.0011333333*t2)*degToRad; // Moon's mean longitude
		double m = (358.4758333333334 + 35999.04974999958*t - 0.0001500000059604645*t2)*degToRad; // Sun's mean anomaly
		double d = (296.1046083333757 + 477198.8491083336*t + 0.0091916667090522*t2)*degToRad; // Moon's mean anomaly
		double int_m = (350.7374861110581 + 445267.1142166667*t - 0.001436111132303874*t2)*degToRad; // Moon's mean elongation
		double n = (259.1832750002543 - 1934.142008333206*t + 0.0020777778*t2)*degToRad; // Longitude of the Moon's ascending node
		double l_m = 2*lm;
		double l_l = 2*L;
		
		return ((-17.2327 - 0.01737*t)*Math.sin(n) + 0.2088*Math.sin(2*n) + 0.0675*Math.sin(d)
			- 0.0149*Math.sin(d - 2*int_m) - 0.0342*Math.sin(l_m - n) + 0.0114*Math.sin(l_m - d)
			- 0.2037*Math.sin(l_m) - 0.0261*Math.sin(l_m + d) + 0.0124*Math.sin(l_l - n)
			+ 0.0214*Math.sin(l_l - m) - 1.2729*Math.sin(l_l) - 0.0497*Math.sin(l_l + m)
			+ 0.1261*Math.sin(m))/3600;
	}
	
	/**
	 * Tropical solar longitude: the mean longitude plus perturbations, the equation of centre from
	 * Kepler's equation and nutation, minus aberration. The unnormalized value goes into the field
	 * and the folded value is returned.
	 */
	public static double sunLongitude(double jdDays)
	{
		double v = jdDays - 2415020.0; // number of days since 1900
		double t = v/36525.0;
		double t2 = t*t;
		double meanLongitude = v*0.9856473354 + 279.696678 + 1.089*t2/3600.0;
		// The anomaly is the mean longitude minus a slowly moving angle, plus 180, folded to 0 to
		// 360.
		double meanAnomaly = normalizeDegrees(meanLongitude - (6189.03*t/3600.0 + 101.220833 + 1.63*t2/3600.0 + t2*t*0.012/3600.0) + 180.0);
		// Three perturbation sines, in arc seconds, adjust the anomaly before Kepler's equation is
		// solved.
		double correctedAnomaly = meanAnomaly + (Math.sin((119.0*t + 31.8)*degToRad)*0.266 + Math.sin((20.2*t + 231.19)*degToRad)*6.4
			+ (1.882 - 0.016*t)*Math.sin((150.27*t + 57.24)*degToRad))/3600.0;
		double eccentricity = 0.01675104 - 4.18e-05*t - 1.26e-07*t2;
		// The tolerance is 3e-07 degree; the result is in radians, which the true-anomaly step
		// uses directly.
		double eccentricAnomaly = solveKepler(correctedAnomaly, eccentricity, 3e-07); // In radians
		// ratio is sqrt((1+e)/(1-e)) in tan(ν/2) = ratio × tan(E/2).
		double ratio = Math.sqrt((eccentricity + 1.0)/(1.0 - eccentricity));
		// True anomaly in degrees; the half-angle tangent is skipped when E is 180 degrees
		double trueAnomaly = normalizeDegrees((!(Math.abs(Math.PI - eccentricAnomaly) < 1e-10) ? Math.atan(ratio*Math.tan(eccentricAnomaly/2.0))*2.0 : eccentricAnomaly)*radToDeg);
		
		double f1 = (22518.7541*t + 153.23)*degToRad;
		double f2 = (45037.5082*t + 216.57)*degToRad;
		double f3 = (32964.3577*t + 312.69)*degToRad;
		double elongation = (445267.1142*t + 350.74 - t2*0.00144)*degToRad;
		// The first four terms are already in degrees; only the last is in arc seconds, hence its
		// /3600.
		double longitudeCorrection = Math.cos(f1)*0.00134 + Math.cos(f2)*0.00154 + Math.cos(f3)*0.002 + Math.sin(elongation)*0.00179
			+ Math.sin((t*893.3 + 315.6)*degToRad)*0.202/3600.0;
		double radiusCorrection = Math.sin(f1)*5.43e-06 + Math.sin(f2)*1.575e-05 + Math.sin(f3)*1.627e-05
			+ Math.cos(elongation)*3.076e-05 + Math.sin((65928.7155*t + 353.4)*degToRad)*9.26999999e-06;
		double oneMinusE2 = 1.0 - eccentricity*eccentricity;
		// The aberration constant of 20.496 arc seconds, scaled by (1 - e²)/r, where r is the
		// orbit radius plus radiusCorrection. With e = 0.0167 and a true anomaly of 0, r is about
		// 0.9833 and the result about 0.00579 degree.
		double aberration = oneMinusE2*20.496/(1.0000002*oneMinusE2/(eccentricity*Math.cos(trueAnomaly*degToRad) + 1.0) + radiusCorrection)/3600.0;
		
		// The field keeps the unnormalized value; only the returned value is folded into 0 to 360.
		// The two anomalies are folded apart, so their difference is taken between -180 and 180.
		sunLongitude = meanLongitude + longitudeCorrection + (trueAnomaly - meanAnomaly + 540) % 360 - 180 + nutation(jdDays) - aberration;
		// For the wrap in the line above: a true anomaly of 359 and a mean anomaly of 1 give (898
		// % 360) - 180 = -2 degrees, not 358.
		return normalizeDegrees(sunLongitude);
	}
	
	// Method to calculate time and date of each tithi, giving the difference and a start value jdDays
	public static Date[] tithiTimes(double jdDays, double timeDays, double delta, double diff)
	{
		// Finds the two instants at which the moon's tropical longitude leads the sun's by
		// timeDays × diff and by (timeDays + 1) × diff degrees; no ayanamsa enters. For diff 12
		// and timeDays 3, the targets are 36 and 48 degrees.
		Date[] calendarArray = {new Date(), new Date()};
		double start_jd = jdDays;
		
		double timeOfTithin, rootMinuendplaceholder, rootSubtrahendplaceholder, rVal;
		// Lunations since JD 2415020 at 12.3685 per year, floored: for jdDays 2451545 this is
		// floor(100 × 12.3685) = 1236, whose mean new moon falls near 2451520.57.
		double lunationNumber = Math.floor(((jdDays-2415020.0)/365.25)*12.3685);
		boolean firstLoop;
		boolean searching;
		double firstIndex = timeDays;
		
		// delta is in hours
		while (timeDays < firstIndex + 2)
		{
			firstLoop = false;
			searching = true;
			// A product of exactly 0 or 360 selects a new-moon branch below; any other value goes
			// through the search.
			timeOfTithin = timeDays * diff;
			// Each search starts from the target's mean time, taking the start estimate as the
			// lunation's middle (elongation 180); from one shared start a target near 0 or 360
			// could be met in the next or previous lunation.
			jdDays = start_jd + (timeOfTithin - 180)/ChartData.ELONGATION_PER_DAY;
			// Setting firstLoop keeps the search loop from running, so the newMoon time is used as
			// it is.
			if(timeOfTithin == 0) // The first tithi starts at the new moon
			{
				jdDays = newMoon(start_jd, lunationNumber);
				firstLoop = true;
			}
			// Clearing searching likewise skips the search for the next new moon.
			if(timeOfTithin == 360) // The last tithi ends at the next new moon
			{
				jdDays = newMoon(start_jd, lunationNumber+1);
				searching = false;
			}
			while(searching && !firstLoop)
			{
				double moonLongitudeDegrees = moonLongitude(jdDays);
				double sunLongitudeDegrees = sunLongitude(jdDays);
				// The target is the sun's longitude shifted ahead by timeOfTithin; raKel is how
				// far the moon still lags it.
				sunLongitudeDegrees = normalizeDegrees(sunLongitudeDegrees + timeOfTithin);
				double raKel = sunLongitudeDegrees - moonLongitudeDegrees;
				if(raKel > 180.0)
					raKel = raKel - 360.0; // Taking shortest path between two angles
				if(raKel < -180.0)
					raKel = raKel + 360.0; // Taking shortest path between two angles
				if(Math.abs(raKel) > 0.001)
				{
					double raKel1 = raKel;
					// The gap closes at the moon's rate less the sun's, taken here as
					// moonDailyMotion - 1 degrees per day.
					jdDays = jdDays + (raKel1/(moonDailyMotion - 1));
					searching = true;
				} else
				{
					firstLoop = true;
					searching = false;
				}
			}
			
			if(timeDays == firstIndex)
			{
				// Same conversion as in nakshatraTimes: delta less deltaTHours, turned from hours
				// into days.
				rVal = (delta - deltaTHours)/24;
				rootSubtrahendplaceholder = jdDays + rVal;
				calendarArray[0] = julianDayToDate(rootSubtrahendplaceholder);
			}
			if(timeDays == firstIndex + 1.0)// Same as above
			{
				rVal = (delta - deltaTHours)/24;
				rootMinuendplaceholder = jdDays + rVal;
				calendarArray[1] = julianDayToDate(rootMinuendplaceholder);
			}
			timeDays = timeDays + 1.0;
		}
		
		return calendarArray;
	}
	
	/**
	 * Returns a value from 0 to 6. j becomes the latest half-integer Julian day at or before
	 * jdDays, which is the start of its civil day. For 2451544.5, adding 1.5 gives 2451546, and
	 * 2451546 - 350220 × 7 = 6.
	 */
	public static double weekday(double jdDays) // Method to calculate weekday
	{
		double j = Math.floor(jdDays) + 0.5;
		if(jdDays < j) j = j-1;
		
		j += 1.5;
		return Math.floor(j - Math.floor(j/7)*7);
	}
	
	/**
	 * Searches for the two boundaries, at multiples of 80/6 degrees, that bracket timeDays × 6/80.
	 * It uses the unnormalized sun and moon fields, each plus the ayanamsa at jdDays, minus fixed
	 * offsets.
	 */
	public static Date[] yogaTimes(double jdDays, double timeDays, double delta)
	{
		int l1;
		BigDecimal t4 = new BigDecimal(0.0);
		
		// For timeDays 20, dm is 1.5 and the two targets are 13.333 and 26.667 degrees.
		double dm = (timeDays * 6.0)/80.0;
		double[] timeData = {Math.floor(dm)*80.0/6.0, (Math.floor(dm) + 1.0)*80.0/6.0}; // Boundaries at multiples of 80/6 degrees
		double jd = jdDays;
		
		Date[] calendarArray = {new Date(), new Date()};
		
		double tn, at6minus;
		
		// jd is not reset between passes, so the second search starts where the first ended.
		for(int t3 = 0; t3 < 2; t3++)
		{
			l1 = 0;
			while(l1 < 1)
			{
				// Both calls update the longitude fields used below
				sunLongitude(jd);
				moonLongitude(jd);
				// Both longitudes enter the sum, so this quantity moves faster than the moon
				// alone; that is why the step below adds a fixed rate to moonDailyMotion.
				tn = moonLongitude + ayanamsa(jdDays) - 491143.07698973856 + (sunLongitude + ayanamsa(jdDays) - 36976.91240579201);
				BigDecimal bd = new BigDecimal(timeData[t3]);
				BigDecimal bd2 = new BigDecimal(tn);
				t4 = bd.subtract(bd2);
				// Iterates until the gap is within 0.001 degree. The divisor uses the
				// moonDailyMotion stored by this pass's moonLongitude call.
				if(Math.abs(Double.parseDouble("" + t4)) > 0.001)
					jd = jd + (Double.parseDouble("" + t4)/(moonDailyMotion + 1.0145616633));
				else
				{
					l1 = 1;
				}
			}
			// Both branches do the same conversion, delta less deltaTHours in days, and write into
			// the slot of the matching pass.
			if(t3 == 0)
			{
				at6minus = (delta - deltaTHours)/24;
				calendarArray[t3] = julianDayToDate(jd + at6minus);
			}
			if(t3 == 1)
			{
				at6minus = (delta - deltaTHours)/24;
				calendarArray[t3] = julianDayToDate(jd + at6minus);
			}
		}
		return calendarArray;
	}
}
