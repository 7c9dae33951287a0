/*
 * Stand-in for MultiLanguages (com.hjq.language, not served): keeps a context's resources in the
 * app's language. The app chooses none, so that is the system's language; updateAppLanguage puts
 * it back into the context's configuration when something (a WebView does) changed it.
 */
package com.hjq.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public class MultiLanguages {

    public static void updateAppLanguage(Context context) {
        updateLanguage(context.getResources());
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            updateLanguage(context.getApplicationContext().getResources());
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateLanguage(Resources resources) {
        Locale appLocale = Locale.getDefault();
        Configuration config = resources.getConfiguration();
        if (appLocale.equals(config.getLocales().get(0))) {
            return;
        }
        config.setLocales(new LocaleList(appLocale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
