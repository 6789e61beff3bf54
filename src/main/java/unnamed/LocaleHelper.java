/*
 * Applies the stored language to the JVM default locale and to resources. A screen has to call
 * applyLocale before inflating its layout, as IPanchakVichudo does, for the views to pick it up.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app language: the "language" preference ("en" or "hi", default "en") picks the locale of
 * the resources, so later strings and arrays come from values-hi when it is "hi".
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * Sets the chosen locale as the default and on the resources of the context and of its
     * application.
     */
    public static void applyLocale(Context context) {
        Locale locale = new Locale(PreferenceManager.getDefaultSharedPreferences(context).getString("language", "en"));
        // The default locale also drives formatting that reads Locale.getDefault, such as
        // AstroMath.formatTime.
        Locale.setDefault(locale);
        setLocale(context.getResources(), locale);
        setLocale(context.getApplicationContext().getResources(), locale);
    }

    static void setLocale(Resources res, Locale locale) {
        // The current configuration is copied and only its locale is changed, so every other
        // setting is kept.
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.setLocale(locale);
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    /**
     * The locale the resources currently use.
     */
    public static Locale getLocale(Resources res) {
        return res.getConfiguration().locale;
    }
}
