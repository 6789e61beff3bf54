package unnamed;

/**
 * One periodic term of the Moon's longitude in Panchang.lunarTerms: coefficient (arcseconds)
 * times the sine of the multipliers times the Moon's mean anomaly, the Sun's mean anomaly, the
 * Moon's argument of latitude and the mean elongation, in that order.
 */
public record LunarTerm(int moonAnomaly, int sunAnomaly, int argumentOfLatitude, int elongation, double coefficient) {
}
