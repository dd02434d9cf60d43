/*
 * Fetches an app list from the server with Volley and hands the parsed result to the Context,
 * which must implement AppListListener. SelectAllApps and SelectAllAppsExit follow the same path.
 * Each builds the URL from Globals.strURL, strtype and Globals.AppId, and queues a GET. On a reply
 * it caches the raw JSON in preferences under its own key, copies the privacy and account links
 * into Globals, and converts the "data" array. They differ only in the preference key and the
 * callback they report through. Network errors, missing keys and parse failures all end in that
 * callback with null.
 */
package app.work.tenthclassmathssolution.a_splash.parser;

import android.content.Context;
import android.util.Log;

import app.work.tenthclassmathssolution.a_splash.model.AppList;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListJSONParser {

    /**
     * Reassigned from the Context on every report. The cast throws ClassCastException when the
     * Context does not implement AppListListener.
     */
    AppListListener listener;
    /**
     * Looked up from the Context on each call and used by the response handlers to cache the raw
     * reply.
     */
    private PreferencesUtils pref;
    // One queue for the whole app, so its dispatcher threads start once.
    private static RequestQueue requestQueue;



    public void SelectAllApps(final Context context, final String strtype) {

        pref = PreferencesUtils.getInstance(context);

        try {

            // Created on first use from whichever Context calls first, then shared by both methods
            // and every instance of this class.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }

            // Plain string concatenation with no encoding, so strtype must already be a usable
            // path piece.
            String URL = Globals.strURL + strtype + "/" + Globals.AppId;

            // GET request with an empty JSON body.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    URL, new JSONObject(),

                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                Log.e("reponse v splash", response.toString());

                                if (response != null) {
                                    // The raw reply is stored before any field is read, so even a
                                    // reply that later fails to parse is cached under
                                    // "splash1_json".
                                    pref.setPrefString("splash1_json",response.toString());
                                    // getString throws JSONException when a key is absent, which
                                    // jumps to the catch and reports null. Globals keeps whatever
                                    // was assigned before the throw.
                                    Globals.privacyPolicy = response.getString("privacy_link");
                                    Globals.accountLink = response.getString("ac_link");
                                    JSONArray jarr = response.getJSONArray("data");

                                    if (jarr != null) {
                                        listener = (AppListListener) context;
                                        // SetAppListPropertiesFromJSONArray returns null when any
                                        // element lacks a field, so the listener can receive null
                                        // here as well.
                                        listener.OnAppListReceived(SetAppListPropertiesFromJSONArray(jarr));
                                    }
                                } else {
                                    listener = (AppListListener) context;
                                    listener.OnAppListReceived(null);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // Reports null so the caller is not left waiting after a reply it
                                // cannot use.
                                listener = (AppListListener) context;
                                listener.OnAppListReceived(null);
                            }

                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures, timeouts and HTTP error statuses arrive here, and the
                    // listener is told with null.
                    Log.e("Error", "Error: " + error.getMessage());
                    listener = (AppListListener) context;
                    listener.OnAppListReceived(null);
                }
            }

            );

            // Volley runs the request on its own threads and delivers both listeners on the main
            // thread, where the casts and callbacks above execute.
            requestQueue.add(jsonObjReq);


        } catch (Exception ex) {
            // Failures before the request is queued are reported during this call, synchronously,
            // rather than later from a listener.
            ex.printStackTrace();
            listener = (AppListListener) context;
            listener.OnAppListReceived(null);
        }
    }



    /**
     * Same flow as SelectAllApps, but it caches the reply under "exit_json" and reports through
     * OnAppListReceivedExit.
     */
    public void SelectAllAppsExit(final Context context, final String strtype) {

        pref = PreferencesUtils.getInstance(context);

        try {

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }

            String URL = Globals.strURL + strtype + "/" + Globals.AppId;

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    URL, new JSONObject(),

                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                Log.e("reponse v exit", response.toString());


                                if (response != null) {
                                    pref.setPrefString("exit_json",response.toString());
                                    Globals.privacyPolicy = response.getString("privacy_link");
                                    Globals.accountLink = response.getString("ac_link");
                                    JSONArray jarr = response.getJSONArray("data");

                                    if (jarr != null) {
                                        listener = (AppListListener) context;
                                        listener.OnAppListReceivedExit(SetAppListPropertiesFromJSONArray(jarr));
                                    }
                                } else {
                                    listener = (AppListListener) context;
                                    listener.OnAppListReceivedExit(null);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                listener = (AppListListener) context;
                                listener.OnAppListReceivedExit(null);
                            }

                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Error", "Error: " + error.getMessage());
                    listener = (AppListListener) context;
                    listener.OnAppListReceivedExit(null);
                }
            }

            );

            requestQueue.add(jsonObjReq);


        } catch (Exception ex) {
            ex.printStackTrace();
            listener = (AppListListener) context;
            listener.OnAppListReceivedExit(null);
        }
    }




    /**
     * Builds one AppList per element, in array order, from its "application_name",
     * "application_link" and "icon_link" strings. The result is all or nothing: if any element is
     * not an object or lacks one of these keys, the whole result is null, not a partial list. An
     * empty array gives an empty list. For example, two elements where the second lacks
     * "icon_link" yield null.
     */
    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) {
        ArrayList<AppList> appLists = new ArrayList<AppList>();
        int i;

        try {
            for (i = 0; i < jsonArray.length(); i++) {
                AppList app = new AppList();

                app.setAppName(jsonArray.getJSONObject(i).getString("application_name"));
                app.setAppUrl(jsonArray.getJSONObject(i).getString("application_link"));
                app.setAppImage(jsonArray.getJSONObject(i).getString("icon_link"));
                appLists.add(app);
            }
        } catch (Exception e) {
            return null;
        }

        return appLists;
    }

    /**
     * Must be implemented by the Context passed to either select method. Each method calls only
     * its own callback.
     */
    public interface AppListListener {
        void OnAppListReceived(ArrayList<AppList> appLists);
        void OnAppListReceivedExit(ArrayList<AppList> appLists);

    }


}
