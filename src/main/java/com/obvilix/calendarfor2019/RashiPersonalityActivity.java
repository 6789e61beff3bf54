/*
 * Shows the traits of one zodiac sign and lets the user step forward a day at a time to see the
 * sign for each new day. onCreate binds the views, writes the current time into the date button,
 * and shows the sign whose index arrives with the launching intent. showZodiacPersonality turns an
 * index into a fixed set of string and drawable resources, and showRashiDetails writes them into
 * the views and the title. The selected date is kept only as the button's text:
 * onNextButtonPressed parses that text back, adds one day, asks ChartData for that day's sign and
 * redraws.
 */
package com.obvilix.calendarfor2019;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import unnamed.ChartData;
import unnamed.LocaleHelper;

public class RashiPersonalityActivity extends AppCompatActivity {

    /**
     * Used both to write the button text and to parse it back in onNextButtonPressed, so the
     * pattern and locale must stay able to read what they write. The pattern has no seconds, so
     * after the first parse the time carries only whole minutes. A fixed English locale keeps
     * month names and AM/PM markers the same whatever locale LocaleHelper applies.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm aaa", Locale.ENGLISH);
    public TextView rashiName, rashiLetters, rashiPersonality, planetName, elementName, compatibilityName, incompatibilityName;
    public Button dateButton;
    public ImageView signImage, elementImage, planetImage;
    /**
     * Hours east of UTC, used only when building ChartData. This default stands until onCreate
     * replaces it with the value parsed from the stored preference.
     */
    public double timezoneOffset = 5.5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated with the chosen language's strings.
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_rashi_personality);
        setTitle(R.string.rashi);

        // Show the up button and tint the action bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(getDrawable(R.drawable.card_gradient_dark));

        //Ad Code
        AdView adView = findViewById(R.id.adView);
        // Each creation of the activity requests a fresh ad with an empty request.
        adView.loadAd(new AdRequest.Builder().build());

        // Defaults to 0, so a launch without the extra shows Aries.
        int zodiacIndex = 0;
        try {
            zodiacIndex = getIntent().getIntExtra("Zodiac", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rashiName = findViewById(R.id.txtRashiName);
        rashiLetters = findViewById(R.id.txtRashiLetters);
        rashiPersonality = findViewById(R.id.txtRashiDescriptionName);
        planetName = findViewById(R.id.txtRashiPlanetName);
        elementName = findViewById(R.id.txtRashiElementName);
        compatibilityName = findViewById(R.id.txtRashiCompatibilityName);
        incompatibilityName = findViewById(R.id.txtRashiIncompatibilityName);

        signImage = findViewById(R.id.imgRashiSign);
        elementImage = findViewById(R.id.imgRashiElement);
        planetImage = findViewById(R.id.imgRashiPlanet);
        dateButton = findViewById(R.id.btnRashiDateTime);
        // The time is the stored place's, the zone whose offset ChartData is given below.
        dateFormat.setTimeZone(CalendarUtils.getCalendar(this).getTimeZone());
        dateButton.setText(dateFormat.format(new Date()));

        // Runs before the offset below is read. This is harmless because the offset only feeds
        // ChartData, which is built later when the next button is tapped.
        showZodiacPersonality(zodiacIndex);

        //Set timezone
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String longitude = preferences.getString(getResources().getString(R.string.preference_name_longitude_timezone),
                getResources().getString(R.string.default_timezone));
        // The preference holds the zone as a string; a missing value falls back to the default
        // string resource before parsing.
        timezoneOffset = AstroMath.parseTimezone(longitude);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to whatever activity lies beneath it. Returning true
        // reports the up navigation as handled.
        finish();
        return true;
    }

    /**
     * The public signature with a single View parameter is the form Android requires for an
     * android:onClick handler.
     */
    public void toggleFullScreen(View view) {
        // Hide the action bar when it is showing, show it otherwise
        if (Objects.requireNonNull(getSupportActionBar()).isShowing()) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    /**
     * Index 0-11 maps to Aries through Pisces in order. The same mapping serves the intent extra
     * and ChartData.getRashi(), so changing the order changes both.
     */
    private void showZodiacPersonality(int zodiacIndex) {
        switch (zodiacIndex) {
            case 0:
                showRashiDetails(R.string.rashi_aries,
                        R.string.rashi_aries_letters,
                        R.string.rashi_aries_personality,
                        R.string.rashi_aries_element,
                        R.string.rashi_aries_planet,
                        R.string.rashi_aries_compatibility,
                        R.string.rashi_aries_incompatibility,
                        R.drawable.ic_rashi_aries,
                        R.drawable.ic_fire_element,
                        R.drawable.planet_mars_com);
                break;
            case 1:
                showRashiDetails(R.string.rashi_taurus,
                        R.string.rashi_taurus_letters,
                        R.string.rashi_taurus_personality,
                        R.string.rashi_taurus_element,
                        R.string.rashi_taurus_planet,
                        R.string.rashi_taurus_compatibility,
                        R.string.rashi_taurus_incompatibility,
                        R.drawable.ic_rashi_taurus,
                        R.drawable.ic_earth_element,
                        R.drawable.planet_venus_com);
                break;
            case 2:
                showRashiDetails(R.string.rashi_gemini,
                        R.string.rashi_gemini_letters,
                        R.string.rashi_gemini_personality,
                        R.string.rashi_gemini_element,
                        R.string.rashi_gemini_planet,
                        R.string.rashi_gemini_compatibility,
                        R.string.rashi_gemini_incompatibility,
                        R.drawable.ic_rashi_gemini,
                        R.drawable.ic_air_element,
                        R.drawable.planet_mercury_com);
                break;
            case 3:
                showRashiDetails(R.string.rashi_cancer,
                        R.string.rashi_cancer_letters,
                        R.string.rashi_cancer_personality,
                        R.string.rashi_cancer_element,
                        R.string.rashi_cancer_planet,
                        R.string.rashi_cancer_compatibility,
                        R.string.rashi_cancer_incompatibility,
                        R.drawable.ic_rashi_cancer,
                        R.drawable.ic_water_element,
                        R.drawable.zo_poornima);
                break;
            case 4:
                showRashiDetails(R.string.rashi_leo,
                        R.string.rashi_leo_letters,
                        R.string.rashi_leo_personality,
                        R.string.rashi_leo_element,
                        R.string.rashi_leo_planet,
                        R.string.rashi_leo_compatibility,
                        R.string.rashi_leo_incompatibility,
                        R.drawable.ic_rashi_leo,
                        R.drawable.ic_fire_element,
                        R.drawable.planet_sun_com);
                break;
            case 5:
                showRashiDetails(R.string.rashi_virgo,
                        R.string.rashi_virgo_letters,
                        R.string.rashi_virgo_personality,
                        R.string.rashi_virgo_element,
                        R.string.rashi_virgo_planet,
                        R.string.rashi_virgo_compatibility,
                        R.string.rashi_virgo_incompatibility,
                        R.drawable.ic_rashi_virgo,
                        R.drawable.ic_earth_element,
                        R.drawable.planet_mercury_com);
                break;
            case 6:
                showRashiDetails(R.string.rashi_libra,
                        R.string.rashi_libra_letters,
                        R.string.rashi_libra_personality,
                        R.string.rashi_libra_element,
                        R.string.rashi_libra_planet,
                        R.string.rashi_libra_compatibility,
                        R.string.rashi_libra_incompatibility,
                        R.drawable.ic_rashi_libra,
                        R.drawable.ic_air_element,
                        R.drawable.planet_venus_com);
                break;
            case 7:
                showRashiDetails(R.string.rashi_scorpio,
                        R.string.rashi_scorpio_letters,
                        R.string.rashi_scorpio_personality,
                        R.string.rashi_scorpio_element,
                        R.string.rashi_scorpio_planet,
                        R.string.rashi_scorpio_compatibility,
                        R.string.rashi_scorpio_incompatibility,
                        R.drawable.ic_rashi_scorpio,
                        R.drawable.ic_water_element,
                        R.drawable.planet_mars_com);
                break;

            case 8:
                showRashiDetails(R.string.rashi_sagittarius,
                        R.string.rashi_sagittarius_letters,
                        R.string.rashi_sagittarius_personality,
                        R.string.rashi_sagittarius_element,
                        R.string.rashi_sagittarius_planet,
                        R.string.rashi_sagittarius_compatibility,
                        R.string.rashi_sagittarius_incompatibility,
                        R.drawable.ic_rashi_sagittarius,
                        R.drawable.ic_fire_element,
                        R.drawable.planet_jupiter_com);
                break;

            case 9:
                showRashiDetails(R.string.rashi_capricorn,
                        R.string.rashi_capricorn_letters,
                        R.string.rashi_capricorn_personality,
                        R.string.rashi_capricorn_element,
                        R.string.rashi_capricorn_planet,
                        R.string.rashi_capricorn_compatibility,
                        R.string.rashi_capricorn_incompatibility,
                        R.drawable.ic_rashi_capricorn,
                        R.drawable.ic_earth_element,
                        R.drawable.planet_saturn_com);
                break;

            case 10:
                showRashiDetails(R.string.rashi_aquarius,
                        R.string.rashi_aquarius_letters,
                        R.string.rashi_aquarius_personality,
                        R.string.rashi_aquarius_element,
                        R.string.rashi_aquarius_planet,
                        R.string.rashi_aquarius_compatibility,
                        R.string.rashi_aquarius_incompatibility,
                        R.drawable.ic_rashi_aquarius,
                        R.drawable.ic_air_element,
                        R.drawable.planet_saturn_com);
                break;

            case 11:
                showRashiDetails(R.string.rashi_pisces,
                        R.string.rashi_pisces_letters,
                        R.string.rashi_pisces_personality,
                        R.string.rashi_pisces_element,
                        R.string.rashi_pisces_planet,
                        R.string.rashi_pisces_compatibility,
                        R.string.rashi_pisces_incompatibility,
                        R.drawable.ic_rashi_pisce,
                        R.drawable.ic_water_element,
                        R.drawable.planet_jupiter_com);
                break;

            default:
                // Only the personality text changes here, so the name, images and other fields
                // keep showing the previously displayed sign.
                rashiPersonality.setText("No Personality");
                break;
        }
    }


    /**
     * A button text that does not match the pattern throws ParseException out of this handler
     * instead of being caught.
     */
    public void onNextButtonPressed(View view) throws ParseException {
        String date = dateButton.getText().toString();
        Date nextDateObject = dateFormat.parse(date);
        // This calendar is the stored place's, matching the zone the text was formatted and parsed
        // in, so the fields read below are local to that place.
        Calendar calendar = CalendarUtils.getCalendar(this);
        //Create calender with selected date or current date
        calendar.setTime(Objects.requireNonNull(nextDateObject));
        // add() carries over month and year boundaries. For example, day 31 of a 31-day month
        // becomes day 1 of the next month, and day 31 of month index 11 becomes day 1 of month
        // index 0 in the following year.
        calendar.add(Calendar.DATE, +1);
        // Calendar.MONTH is zero-based, so January reaches ChartData as 0. HOUR_OF_DAY is 0-23, so
        // 11:30 PM passes hour 23 and minute 30. The calendar and the offset are both the stored
        // place's, not the device's.
        ChartData data = new ChartData(calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                timezoneOffset);

        //Calculate the zodiac sign for the next day
        int zodiacIndex = data.getRashi();
        // The index from getRashi goes straight into the switch. A value outside 0-11 reaches the
        // default branch and changes only the personality text.
        showZodiacPersonality(zodiacIndex);
        //Set date button text
        dateButton.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Arguments come in a fixed order: seven string resources filling the name, letters,
     * personality, element, planet, compatibility and incompatibility views, then the sign,
     * element and planet drawables. Every caller in showZodiacPersonality passes them in that
     * order.
     */
    public final void showRashiDetails(int nameResId, int descriptionId,
                                       int personalityResId, int elementResId,
                                       int planetResId, int compatibilityResId,
                                       int incompatibilityResId, int drawableSignId,
                                       int drawableElementId, int drawablePlanetId) {
        // If a lookup fails, the exception is only logged. Views set before the failing line keep
        // their new values and the ones after it keep the old sign's values.
        try {
            rashiName.setText(getResources().getString(nameResId));
            rashiLetters.setText(getResources().getString(descriptionId));
            rashiPersonality.setText(getResources().getString(personalityResId));
            elementName.setText(getResources().getString(elementResId));
            planetName.setText(getResources().getString(planetResId));
            compatibilityName.setText(getResources().getString(compatibilityResId));
            incompatibilityName.setText(getResources().getString(incompatibilityResId));

            // A null theme loads each drawable without theme attributes applied.
            signImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), drawableSignId, null));
            elementImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), drawableElementId, null));
            planetImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), drawablePlanetId, null));
            // Replaces the generic title set in onCreate with the name of the sign now shown.
            setTitle(getResources().getString(nameResId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
