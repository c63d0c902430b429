// Stand-in for the MultiLanguages library (not served by any registry): keeps the app's chosen
// locale in SharedPreferences and applies it to the contexts the activities attach.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY = "app_language";
    private static Context sApp;

    private MultiLanguages() {
    }

    /** Wraps an activity's base context so its resources use the chosen locale. */
    public static Context attach(Context newBase) {
        Context app = newBase.getApplicationContext();
        sApp = app != null ? app : newBase;
        Locale locale = storedLocale();
        if (locale == null) {
            return newBase;
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        return newBase.createConfigurationContext(config);
    }

    /** The chosen locale, or the system's when none was chosen. */
    public static Locale getAppLanguage() {
        Locale locale = storedLocale();
        return locale != null ? locale : getSystemLanguage();
    }

    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Stores the locale (it lasts over a restart) and applies it to the app's resources. */
    public static void setAppLanguage(Context context, Locale locale) {
        sApp = context.getApplicationContext();
        prefs().edit().putString(KEY, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        Resources res = sApp.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    private static SharedPreferences prefs() {
        return sApp.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale storedLocale() {
        if (sApp == null) {
            return null;
        }
        String tag = prefs().getString(KEY, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }
}
