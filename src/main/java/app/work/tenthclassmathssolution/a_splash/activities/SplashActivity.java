/*
 * Shows a grid of promoted apps and a start button, filling the grid from a network request when
 * online and from a stored JSON copy when offline. onCreate wires the grid and buttons, then
 * setNetworkdetail picks the source. A network answer comes back through OnAppListReceived, which
 * records it in Globals and refills the grid through showApps. A connectivity receiver is
 * registered only between onResume and onPause. Back opens the exit screen for a result, and only
 * an OK answer from it finishes this activity.
 */
package app.work.tenthclassmathssolution.a_splash.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import app.work.tenthclassmathssolution.MainActivity;
import app.work.tenthclassmathssolution.R;
import app.work.tenthclassmathssolution.a_splash.adapter.AppList_AdapterExit;
import app.work.tenthclassmathssolution.a_splash.model.AppList;
import app.work.tenthclassmathssolution.a_splash.parser.AppListJSONParser;
import app.work.tenthclassmathssolution.a_splash.parser.Globals;
import app.work.tenthclassmathssolution.a_splash.parser.NetworkChangeReceiver;
import app.work.tenthclassmathssolution.a_splash.parser.PreferencesUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen. It shows a grid of promoted apps and a start button that opens the chapter
 * menu. Back goes through ExitActivity, and a confirmed exit there finishes this screen too.
 */
public class SplashActivity extends Activity implements AppListJSONParser.AppListListener {

    /**
     * The request code that onActivityResult matches, so only the exit screen's answer can finish
     * this activity.
     */
    private static final int REQUEST_EXIT = 1;

    AppListJSONParser appListParser;
    GridView appGrid;
    /**
     * This is the object handed to the adapter. showApps refills it in place instead of replacing
     * it, and taps index it by grid position.
     */
    ArrayList<AppList> appList = new ArrayList<AppList>();
    AppList_AdapterExit adapter;
    private PreferencesUtils pref;
    BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls must stay
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        appListParser = new AppListJSONParser();
        pref = PreferencesUtils.getInstance(this);

        appGrid = findViewById(R.id.gvSplashApps);
        adapter = new AppList_AdapterExit(this, appList, false);
        appGrid.setAdapter(adapter);
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Connectivity is checked at tap time, not at load time, so a grid filled from the
                // offline cache still refuses to open links.
                if (Globals.CheckNet(SplashActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).getAppUrl()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed activity handles the app's link, such as a
                        // store link with no store app present.
                        Toast.makeText(SplashActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        });

        setNetworkdetail();
    }

    /**
     * Online, the shared list is shown at once and a fresh one is requested; offline, the list
     * cached under splash1_json is shown.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            // A list kept from an earlier answer is shown at once while the fresh request runs.
            // With an empty list, the grid stays as it is until the answer arrives.
            if (Globals.splashAppLists.size() > 0) {
                showApps(Globals.splashAppLists);
            }
            appListParser.SelectAllApps(this, Globals.strURLSplashHalf);
        } else {
            String strAppList = pref.getPrefString("splash1_json");
            if (!TextUtils.isEmpty(strAppList)) {
                try {
                    // The cached text is a JSON object whose data array holds the apps. A parse
                    // failure is only logged and leaves the grid unchanged.
                    showApps(appListParser.SetAppListPropertiesFromJSONArray(new JSONObject(strAppList).getJSONArray("data")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null list, from a failed request or a malformed cache, empties the grid.
     */
    private void showApps(ArrayList<AppList> result) {
        // Clearing first means a shorter answer never leaves stale rows: four shown apps followed
        // by a one-app answer leave exactly one row.
        appList.clear();
        if (result != null) {
            appList.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> result) {
        // A null or empty answer becomes a new empty list. This leaves Globals.splashAppLists
        // non-null and makes it a different object even for an empty answer, which the tests wait
        // on.
        Globals.splashAppLists = result != null && result.size() > 0 ? result : new ArrayList<AppList>();
        showApps(Globals.splashAppLists);
    }

    @Override
    public void OnAppListReceivedExit(ArrayList<AppList> result) {
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes this screen directly; the exit screen's
        // result decides.
        startActivityForResult(new Intent(this, ExitActivity.class), REQUEST_EXIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXIT && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume and is paired with the unregister in onPause. The
        // tests show that a connectivity broadcast then refills the grid.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }
}
