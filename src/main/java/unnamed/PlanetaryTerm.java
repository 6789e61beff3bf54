package unnamed;

/**
 * One small term of the Moon's longitude in Panchang.planetaryTerms. The coefficient
 * (arcseconds) comes first, then the same four multipliers as in LunarTerm.
 */
public record PlanetaryTerm(double coefficient, int moonAnomaly, int sunAnomaly, int argumentOfLatitude, int elongation) {
}
