/*
 * Holds process-wide static state for the splash and exit screens. This covers the two app lists,
 * the server URL pieces, the application id, and the privacy and account links that
 * AppListJSONParser overwrites from each reply. It also offers helpers for a connectivity check,
 * stream copying, and SharedPreferences reads and writes. The int helpers use a preferences file
 * named after the package. The string and boolean helpers use one named after the app_name string
 * resource, so a key written through one group is not seen by the other.
 */
package app.work.tenthclassmathssolution.a_splash.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.work.tenthclassmathssolution.R;
import app.work.tenthclassmathssolution.a_splash.model.AppList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Globals {

    public static ArrayList<AppList> splashAppLists = new ArrayList<>();
    public static ArrayList<AppList> exitAppLists = new ArrayList<>();


    public static String strBanner = "https://appserver.example/images/";

    public static String strURL = "https://appserver.example/service/";

    public static String strURLSplashHalf="/app_link/apps_work_splash/";
    public static String strURLExitHalf="/app_link/apps_work_exit/";
    public static String adsstr="/app_link/mobi_tool_studio_pubads/";

    public static String AppId = "559";

    public static final String TOKEN = "token";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    /**
     * Stay empty until a successful reply sets them in AppListJSONParser, so earlier readers see
     * "".
     */
    public static String privacyPolicy="";
    public static String accountLink="";




    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network gives null and therefore false. The call needs the network-state permission.
     */
    public static Boolean CheckNet(Context acty) {
        ConnectivityManager cm = (ConnectivityManager) acty
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {

            return true;
        } else {
            return false;

        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1. A read or write error reaches the caller,
     * so a partial copy is not taken for a whole one. Neither stream is closed here.
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 1024;
        byte[] bytes = new byte[buffer_size];
        for (; ; ) {
            int count = is.read(bytes, 0, buffer_size);
            if (count == -1)
                break;
            os.write(bytes, 0, count);
        }
    }



    //this is to store values in preferences
    public static void setPref(Context context, String strkey, int value) {
        // apply() queues the disk write and returns at once.
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(strkey, value).apply();

    }

    //this is to get values from preferences
    public static int getPref(Context context, String strkey) {

        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A key that was never set reads as 1, not 0.
        return sharedPref.getInt(strkey, 1);
    }

    //this is to store string values in preferences
    public static void setPrefString(Context context, String strkey, String strvalue) {

        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(strkey, strvalue);
        // commit() writes to disk before returning.
        editor.commit();

    }

    //this is to get string values from preferences
    public static String getPrefString(Context context, String strkey) {

        // A null context yields "" instead of throwing, the same value returned for a missing key.
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            return sharedPref.getString(strkey, "");
        } else {
            return "";
        }
    }

    //this is to store boolean values in preferences
    public static void setPrefBoolean(Context context, String strkey, boolean value) {

        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(strkey, value);
        editor.commit();

    }

    //this is to get boolean values from preferences
    public static boolean getPrefBoolean(Context context, String strkey) {

        // A missing key and a null context both yield false.
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            return sharedPref.getBoolean(strkey, false);
        } else {
            return false;
        }
    }



}
