/*
 * Hindu lunisolar calendar, shared by the vikram_samvat and festival pages.
 * Sun and Moon from low-precision series (Meeus, Astronomical Algorithms ch. 25 and 47),
 * Lahiri ayanamsa, new moons and tithis found by Newton iteration on the elongation.
 * Amanta months: a month is named by the sidereal sign the Sun is in at the new moon that
 * begins it (Meena -> Chaitra); a month with no sankranti is adhik and takes the next name.
 * Plain ES5 so it also runs outside a browser.
 */
var HC_RAD = Math.PI / 180;
var HC_SYNODIC = 29.530589;
var HC_DEFAULT_LONGITUDE = 75.784912;

function hcNorm(a) {
    a = a % 360;
    return a < 0 ? a + 360 : a;
}

/* Difference wrapped into -180..180 degrees. */
function hcWrap(a) {
    a = hcNorm(a);
    return a >= 180 ? a - 360 : a;
}

/* Julian day at 0h UT of a Gregorian date (month 1-based). */
function julianDay(year, month, day) {
    if (month <= 2) {
        year -= 1;
        month += 12;
    }
    var a = Math.floor(year / 100);
    var b = 2 - a + Math.floor(a / 4);
    return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
}

/* [year, month (1-based), day] of the Gregorian date holding the Julian day. */
function gregorianDate(jd) {
    var z = Math.floor(jd + 0.5);
    var al = Math.floor((z - 1867216.25) / 36524.25);
    var b = z + 1 + al - Math.floor(al / 4) + 1524;
    var c = Math.floor((b - 122.1) / 365.25);
    var e = Math.floor((b - Math.floor(365.25 * c)) / 30.6001);
    var day = b - Math.floor(365.25 * c) - Math.floor(30.6001 * e);
    var month = e < 14 ? e - 1 : e - 13;
    return [month > 2 ? c - 4716 : c - 4715, month, day];
}

/* Julian day of a local clock hour, local time being longitude / 15 hours ahead of UT. */
function localMoment(year, month, day, hour, longitude) {
    return julianDay(year, month, day) + (hour - longitude / 15) / 24;
}

/* Local date [y, m, d] of a moment. */
function localDate(jd, longitude) {
    return gregorianDate(jd + longitude / 360);
}

/* Apparent tropical longitude of the Sun (nutation left out, as in the mean ayanamsa). */
function sunLongitude(jd) {
    var t = (jd - 2451545.0) / 36525;
    var l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
    var m = (357.52911 + 35999.05029 * t - 0.0001537 * t * t) * HC_RAD;
    var c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
        + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
    return hcNorm(l0 + c - 0.00569);
}

/* Main periodic terms of the Moon's longitude: D, M, M', F, coefficient (1e-6 degree). */
var HC_MOON_TERMS = [
    [0, 0, 1, 0, 6288774], [2, 0, -1, 0, 1274027], [2, 0, 0, 0, 658314], [0, 0, 2, 0, 213618],
    [0, 1, 0, 0, -185116], [0, 0, 0, 2, -114332], [2, 0, -2, 0, 58793], [2, -1, -1, 0, 57066],
    [2, 0, 1, 0, 53322], [2, -1, 0, 0, 45758], [0, 1, -1, 0, -40923], [1, 0, 0, 0, -34720],
    [0, 1, 1, 0, -30383], [2, 0, 0, -2, 15327], [0, 0, 1, 2, -12528], [0, 0, 1, -2, 10980],
    [4, 0, -1, 0, 10675], [0, 0, 3, 0, 10034], [4, 0, -2, 0, 8548], [2, 1, -1, 0, -7888],
    [2, 1, 0, 0, -6766], [1, 0, -1, 0, -5163], [1, 1, 0, 0, 4987], [2, -1, 1, 0, 4036],
    [2, 0, 2, 0, 3994], [4, 0, 0, 0, 3861], [2, 0, -3, 0, 3665], [0, 1, -2, 0, -2689],
    [2, 0, -1, 2, -2602], [2, -1, -2, 0, 2390], [1, 0, 1, 0, -2348], [2, -2, 0, 0, 2236],
    [0, 1, 2, 0, -2120], [0, 2, 0, 0, -2069], [2, -2, -1, 0, 2048], [2, 0, 1, -2, -1773],
    [2, 0, 0, 2, -1595], [4, -1, -1, 0, 1215], [0, 0, 2, 2, -1110], [3, 0, -1, 0, -892]
];

/* Tropical longitude of the Moon. */
function moonLongitude(jd) {
    var t = (jd - 2451545.0) / 36525;
    var lp = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t;
    var d = 297.8501921 + 445267.1114034 * t - 0.0018819 * t * t;
    var m = 357.5291092 + 35999.0502909 * t - 0.0001536 * t * t;
    var mp = 134.9633964 + 477198.8675055 * t + 0.0087414 * t * t;
    var f = 93.2720950 + 483202.0175233 * t - 0.0036539 * t * t;
    var e = 1 - 0.002516 * t - 0.0000074 * t * t;
    var sum = 3958 * Math.sin((119.75 + 131.849 * t) * HC_RAD) + 1962 * Math.sin((lp - f) * HC_RAD)
        + 318 * Math.sin((53.09 + 479264.29 * t) * HC_RAD);
    for (var i = 0; i < HC_MOON_TERMS.length; i++) {
        var r = HC_MOON_TERMS[i];
        var arg = (r[0] * d + r[1] * m + r[2] * mp + r[3] * f) * HC_RAD;
        sum += r[4] * Math.sin(arg) * (r[1] === 0 ? 1 : (Math.abs(r[1]) === 1 ? e : e * e));
    }
    return hcNorm(lp + sum / 1000000);
}

/* Lahiri (Chitrapaksha) ayanamsa, mean, in degrees. */
function ayanamsa(jd) {
    var t = (jd - 2451545.0) / 36525;
    return 23.85709 + 1.396971 * t + 0.0003086 * t * t;
}

function siderealSun(jd) {
    return hcNorm(sunLongitude(jd) - ayanamsa(jd));
}

/* Sidereal sign of the Sun, 0 Mesha .. 11 Meena. */
function sunSign(jd) {
    return Math.floor(siderealSun(jd) / 30);
}

/* Moon minus Sun, 0..360 degrees. */
function elongation(jd) {
    return hcNorm(moonLongitude(jd) - sunLongitude(jd));
}

/* Tithi 0..29 (0 Shukla Pratipada, 14 Purnima, 15 Krishna Pratipada, 29 Amavasya). */
function tithiAt(jd) {
    return Math.floor(elongation(jd) / 12);
}

/* The moment nearest jd at which the elongation equals target degrees. */
function findElongation(jd, target) {
    for (var i = 0; i < 20; i++) {
        var diff = hcWrap(target - elongation(jd));
        jd += diff / 12.190749;
        if (Math.abs(diff) < 1e-6) {
            break;
        }
    }
    return jd;
}

/* The last new moon at or before jd. */
function newMoonBefore(jd) {
    var nm = findElongation(jd - elongation(jd) / 12.190749, 0);
    if (nm > jd) {
        nm = findElongation(nm - HC_SYNODIC, 0);
    }
    var next = findElongation(nm + HC_SYNODIC, 0);
    return next <= jd ? next : nm;
}

/* The amanta month holding jd: {index 0 Chaitra .. 11 Phalguna, adhik, start, end}. */
function lunarMonth(jd) {
    var start = newMoonBefore(jd);
    var end = findElongation(start + HC_SYNODIC, 0);
    var s1 = sunSign(start);
    return {index: (s1 + 1) % 12, adhik: s1 === sunSign(end), start: start, end: end};
}

/*
 * Hindu date at sunrise (taken as 6:00 local) of a Gregorian date. The purnimanta month runs a
 * fortnight ahead of the amanta one in the Krishna paksha, except in an adhik month, which keeps
 * its name in both halves. The Vikram Samvat year turns at Chaitra Shukla Pratipada.
 */
function hinduDate(year, month, day, longitude) {
    var jd = localMoment(year, month, day, 6, longitude);
    var lm = lunarMonth(jd);
    var krishna = tithiAt(jd) >= 15;
    var p = (krishna && !lm.adhik) ? (lm.index + 1) % 12 : lm.index;
    // January to April still in Margashirsha..Phalguna is the old year.
    var beforeChaitra = month <= 4 && lm.index >= 8;
    return {
        vikram_samvat: year + (beforeChaitra ? 56 : 57),
        p_month_number: p,
        a_month_number: lm.index,
        adhik_month: lm.adhik ? "YES" : "NO"
    };
}

/* Query string ("?a=1&b=2") to an object of strings. */
function parseQuery(search) {
    var out = {};
    var parts = (search || "").replace(/^\?/, "").split("&");
    for (var i = 0; i < parts.length; i++) {
        var kv = parts[i].split("=");
        if (kv[0]) {
            out[decodeURIComponent(kv[0])] = kv.length > 1 ? decodeURIComponent(kv[1]) : "";
        }
    }
    return out;
}

/* JSON text of hinduDate for the page's query (year, month 1-based, day, longitude). */
function hinduDateJson(search) {
    var q = parseQuery(search);
    var lon = parseFloat(q.longitude);
    return JSON.stringify(hinduDate(parseInt(q.year, 10), parseInt(q.month, 10), parseInt(q.day, 10),
        isNaN(lon) ? HC_DEFAULT_LONGITUDE : lon));
}
