package app.work.tenthclassmathssolution.a_splash.parser;

import android.content.Context;

/**
 * String preferences bound to one context, kept in the same file as Globals' string helpers.
 */
public class PreferencesUtils {

    private final Context context;

    private PreferencesUtils(Context context) {
        this.context = context;
    }

    public static PreferencesUtils getInstance(Context context) {
        return new PreferencesUtils(context);
    }

    public void setPrefString(String strkey, String strvalue) {
        Globals.setPrefString(context, strkey, strvalue);
    }

    public String getPrefString(String strkey) {
        return Globals.getPrefString(context, strkey);
    }
}
