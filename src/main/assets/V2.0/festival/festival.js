/*
 * Festivals of a year from their lunar month, tithi and the hour of the day at which the tithi
 * must prevail (6 sunrise, 10 forenoon, 12 midday, 14 and 15 afternoon, 19 evening, 24 midnight),
 * with hindu_calendar.js. Months are amanta (0 Chaitra .. 11 Phalguna); a month of -1 marks a solar
 * festival whose fourth value is the Sun's sidereal longitude.
 */
var FESTIVALS = [
    ["Makar Sankranti", "मकर संक्रांति", -1, 270, 0],
    ["Vasant Panchami", "वसंत पंचमी", 10, 4, 10],
    ["Maha Shivaratri", "महाशिवरात्रि", 10, 28, 24],
    ["Holi", "होली", 11, 15, 15],
    ["Ram Navami", "राम नवमी", 0, 8, 12],
    ["Hanuman Jayanti", "हनुमान जयंती", 0, 14, 6],
    ["Raksha Bandhan", "रक्षा बंधन", 4, 14, 6],
    ["Krishna Janmashtami", "कृष्ण जन्माष्टमी", 4, 22, 24],
    ["Ganesh Chaturthi", "गणेश चतुर्थी", 5, 3, 12],
    ["Sharad Navratri", "शारदीय नवरात्रि", 6, 0, 6],
    ["Dussehra", "दशहरा", 6, 9, 14],
    ["Diwali", "दीपावली", 6, 29, 19],
    ["Kartika Purnima", "कार्तिक पूर्णिमा", 7, 14, 6]
];

/* Julian day (0h) of the local date on which a festival falls in a year, or -1. */
function festivalDay(year, festival, longitude) {
    var jd, i;
    if (festival[2] < 0) {
        jd = julianDay(year, 1, 14);
        for (i = 0; i < 10; i++) {
            jd += hcWrap(festival[3] - siderealSun(jd)) / 0.9856;
        }
        var g = localDate(jd, longitude);
        return julianDay(g[0], g[1], g[2]);
    }
    var tithi = festival[3];
    var nm = newMoonBefore(julianDay(year, 1, 1));
    for (var k = 0; k < 14; k++) {
        var next = findElongation(nm + HC_SYNODIC, 0);
        var s1 = sunSign(nm);
        if (s1 !== sunSign(next) && (s1 + 1) % 12 === festival[2]) {
            var start = findElongation(nm + tithi * HC_SYNODIC / 30, tithi * 12);
            var end = findElongation(start + 1, (tithi + 1) * 12);
            var s = localDate(start, longitude);
            var day = julianDay(s[0], s[1], s[2]);
            // The first day whose chosen hour falls inside the tithi; a tithi that holds no such
            // hour is kept on the day it begins.
            for (i = 0; i < 2; i++) {
                var moment = day + i + (festival[4] - longitude / 15) / 24;
                if (moment >= start && moment < end) {
                    day += i;
                    break;
                }
            }
            if (gregorianDate(day + 0.5)[0] === year) {
                return day;
            }
        }
        nm = next;
    }
    return -1;
}

function pad2(n) {
    return (n < 10 ? "0" : "") + n;
}

/* Festivals of a year in date order: {title, date "dd/MM/yyyy", weekday 0 Sunday}. */
function festivalsOfYear(year, lang, longitude) {
    var list = [];
    for (var i = 0; i < FESTIVALS.length; i++) {
        var day = festivalDay(year, FESTIVALS[i], longitude);
        if (day >= 0) {
            var g = gregorianDate(day + 0.5);
            list.push({day: day, title: FESTIVALS[i][lang === "hi" ? 1 : 0],
                date: pad2(g[2]) + "/" + pad2(g[1]) + "/" + g[0], weekday: (day + 1.5) % 7});
        }
    }
    list.sort(function (a, b) {
        return a.day - b.day;
    });
    return list;
}

var WEEKDAYS = {
    en: ["Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"],
    hi: ["रविवार", "सोमवार", "मंगलवार", "बुधवार", "गुरुवार", "शुक्रवार", "शनिवार"]
};

function reminderHandler(details) {
    return function () {
        setReminder.onButtonClick(details);
    };
}

/* Fills #festivals with a heading per year and a reminder button per festival. */
function buildFestivalList(doc, lang, year) {
    lang = lang === "hi" ? "hi" : "en";
    var box = doc.getElementById("festivals");
    for (var y = year; y <= year + 1; y++) {
        var heading = doc.createElement("h3");
        heading.textContent = String(y);
        box.appendChild(heading);
        var list = festivalsOfYear(y, lang, HC_DEFAULT_LONGITUDE);
        for (var i = 0; i < list.length; i++) {
            var f = list[i];
            var button = doc.createElement("button");
            button.setAttribute("class", "festival");
            button.textContent = f.title + " - " + f.date + " " + WEEKDAYS[lang][f.weekday];
            button.onclick = reminderHandler(f.date + "--" + f.title);
            box.appendChild(button);
        }
    }
}
