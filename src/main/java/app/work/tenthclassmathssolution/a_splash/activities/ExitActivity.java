/*
 * Runs an exit confirmation screen that also promotes other apps and shows ads. onCreate starts
 * loading an AdMob interstitial and a Facebook native ad, binds the Yes and No buttons, and fills
 * the app grid. When online it uses a cached list plus a fresh network request; when offline it
 * uses JSON saved under "exit_json". Pressing Yes shows the interstitial if it has loaded and
 * opens the thank-you dialog when it closes, or opens the dialog at once otherwise; the dialog
 * shows the native ad if one has loaded by then. The user can leave only through No or the
 * dialog's exit button, since the back key is ignored. A connectivity receiver is registered in
 * onResume and unregistered in onPause.
 */
package app.work.tenthclassmathssolution.a_splash.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.work.tenthclassmathssolution.R;
import app.work.tenthclassmathssolution.a_splash.adapter.AppList_AdapterExit;
import app.work.tenthclassmathssolution.a_splash.model.AppList;
import app.work.tenthclassmathssolution.a_splash.parser.AppListJSONParser;
import app.work.tenthclassmathssolution.a_splash.parser.Globals;
import app.work.tenthclassmathssolution.a_splash.parser.NetworkChangeReceiver;
import app.work.tenthclassmathssolution.a_splash.parser.PreferencesUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends Activity implements AppListJSONParser.AppListListener {

    AppListJSONParser appListParser;
    ExpandableGridView appGrid;
    /**
     * Backing list handed to the grid adapter. It is created in bindConfirmExit, filled only by
     * displayList and cleared by showAppGrid. Item clicks index into it by grid position.
     */
    ArrayList<AppList> appList;
    private TextView btnRate;

    int count = 0;
    /**
     * Number of entries displayList copies from its result. showAppGrid sets it to the result size
     * just before calling displayList.
     */
    int appCount;

    /**
     * Replaced with a new instance each time thanksDialog runs, and dismissed by its exit button.
     */
    private Dialog dialog;

    private LinearLayout loutApps;

    private TextView yes, no;
    private InterstitialAd mInterstitialAdMob;

    /**
     * Null until the Facebook native ad finishes loading. thanksDialog reads it at the moment the
     * dialog is opened.
     */
    private NativeAd fbNativeAd;
    private PreferencesUtils pref;
    /**
     * A new receiver is created in each onResume and unregistered in onPause, so every
     * registration is matched by exactly one unregistration.
     */
    BroadcastReceiver networkReceiver;

    /**
     * Looks up the exit screen's views and wires their buttons. It must run before anything that
     * touches appList, loutApps or appGrid, because it creates the list and finds those views. The
     * apps section starts hidden and appears only once showAppGrid runs.
     */
    private void bindConfirmExit() {
        no = findViewById(R.id.btnNo);
        yes = findViewById(R.id.btnYes);
        btnRate = findViewById(R.id.btnRate);
        appGrid = findViewById(R.id.gvAppList);
        appGrid.setExpanded(true);
        loutApps = findViewById(R.id.loutApps);
        loutApps.setVisibility(View.GONE);

        appList = new ArrayList<AppList>();

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity only when Globals.CheckNet returns true and
                // Globals.privacyPolicy is set. If either check fails, the same no-internet toast
                // is shown.
                if (Globals.CheckNet(ExitActivity.this) && Globals.privacyPolicy != null)
                    startActivity(new Intent(ExitActivity.this, WebActivity.class));
                else
                    Toast.makeText(ExitActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Yes does not finish the activity directly. The exit continues through the
                // interstitial's close callback or, when no ad has loaded, straight into
                // thanksDialog.
                showAdmobInterstitial();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ends this activity without setting a result, unlike the dialog's exit button,
                // which sets RESULT_OK first.
                finish();
            }
        });

    }

    /**
     * Copies the first appCount entries of result into appList and attaches a new adapter built on
     * that list. When showGrid is false, the grid is only hidden. The caller must keep appCount no
     * larger than result.size(), as showAppGrid does.
     */
    private void displayList(boolean showGrid, boolean isLoadMore, final boolean isAppList, ArrayList<AppList> result) {

        if (showGrid) {
            loutApps.setVisibility(View.VISIBLE);

            for (int i = 0; i < appCount; i++) {
                appList.add(result.get(i));
                Log.d("size", "showAppGrid: " + appList.size());
            }
            final AppList_AdapterExit adapter = new AppList_AdapterExit(this, appList, true);
            // runOnUiThread makes sure the adapter is attached on the main thread when this runs
            // from the parser's callback. On the main thread the runnable runs immediately.
            runOnUiThread(new Runnable() {
                public void run() {
                    appGrid.setAdapter(adapter);
                }
            });
            appGrid.setVisibility(View.VISIBLE);
        } else
            appGrid.setVisibility(View.GONE);

    }

    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the Wi-Fi or mobile network itself is connected or connecting. An active network
     * of any other type yields false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }


    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    /**
     * The list comes back through OnAppListReceivedExit on this activity, which redraws the grid.
     */
    private void requestAppList() {
        appListParser.SelectAllAppsExit(this, Globals.strURLExitHalf);
    }

    /**
     * Clears the list before refilling, so repeated calls do not append duplicates. For example, a
     * cached list of 6 followed by a fresh list of 8 leaves 8 entries, not 14.
     */
    private void showAppGrid(ArrayList<AppList> result) {
        appList.clear();
        appCount = result.size();
        displayList(true, false, false, result);
    }

    /**
     * The interstitial's close callback continues the exit flow into thanksDialog. Load failures
     * are only logged, so showAdmobInterstitial later finds the ad not loaded and goes straight to
     * the dialog.
     */
    private InterstitialAd createAdmobInterstitial() {
        final InterstitialAd interstitialAd = new InterstitialAd(ExitActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("error", " " + errorCode);

            }

            @Override
            public void onAdClosed() {
                // Reads fbNativeAd when the interstitial closes, so a native ad that finished
                // loading while the interstitial was showing is still used.
                thanksDialog(fbNativeAd);

            }
        });
        return interstitialAd;
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        } else {
            thanksDialog(fbNativeAd);
        }
    }

    /**
     * Load errors are ignored, which leaves fbNativeAd null so that the dialog hides its ad slot.
     */
    private void loadFBNativeAd() {
        final NativeAd nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // fbNativeAd is only set once loading succeeds. Until then thanksDialog() receives
                // null and hides the native ad slot.
                fbNativeAd = nativeAd;

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        nativeAd.loadAd();
    }

    /**
     * Offline fallback that expects the stored string to be a JSON object with a "data" array. A
     * null or empty string, an empty array, or malformed JSON leaves the apps section hidden.
     */
    private void showMoreApps() {
        String strAppList = pref.getPrefString("exit_json");
        if (!TextUtils.isEmpty(strAppList)) {
            try {
                JSONArray array = new JSONObject(strAppList).getJSONArray("data");
                if (array.length() != 0) {
                    showAppGrid(appListParser.SetAppListPropertiesFromJSONArray(array));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a full-screen translucent dialog that thanks the user, shows the native ad when one
     * is given, and offers exit and rating buttons. Passing null hides the ad area.
     */
    private void thanksDialog(NativeAd nativeAd) {
        dialog = new Dialog(ExitActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dailog_thank_you);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consume every key event except the release of the back key
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return false;
                    }
                }
                return true;
            }
        });

        LinearLayout llBg = dialog.findViewById(R.id.ll_bg);
        // The background depends on connectivity, but the no-ad branch below overrides it with
        // a_shape_exit3.
        if (Globals.CheckNet(ExitActivity.this)) {
            llBg.setBackgroundResource(R.drawable.a_shape_exit2);
        } else {
            llBg.setBackgroundResource(R.drawable.a_shape_exit3);
        }
        LinearLayout adView = dialog.findViewById(R.id.native_ad_unit);

        if (nativeAd != null) {
            // Inflated with attachToRoot set to false so it can be added explicitly once any
            // earlier views are removed from the container.
            LinearLayout adUnitView = (LinearLayout) LayoutInflater.from(ExitActivity.this).inflate(R.layout.ad_unit, adView, false);

            if (adView != null) {
                adView.removeAllViews();
            }

            adView.addView(adUnitView);

            ImageView adIcon = adUnitView.findViewById(R.id.native_ad_icon);
            TextView adTitle = adUnitView.findViewById(R.id.native_ad_title);
            MediaView adMedia = adUnitView.findViewById(R.id.native_ad_media);
            TextView adSocialContext = adUnitView.findViewById(R.id.native_ad_social_context);
            TextView adBody = adUnitView.findViewById(R.id.native_ad_body);
            Button adCallToAction = adUnitView.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            adTitle.setText(nativeAd.getAdTitle());
            adSocialContext.setText(nativeAd.getAdSocialContext());
            adBody.setText(nativeAd.getAdBody());
            adCallToAction.setText(nativeAd.getAdCallToAction());

            // Downloading and setting the ad icon.
            NativeAd.Image adIconFacebook = nativeAd.getAdIcon();
            NativeAd.downloadAndDisplayImage(adIconFacebook, adIcon);

            adMedia.setNativeAd(nativeAd);
            LinearLayout adChoicesContainer = adUnitView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(ExitActivity.this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adTitle);
            clickableViews.add(adCallToAction);
            // Only the title and the call-to-action button are registered as clickable; adView is
            // passed as the container of the ad.
            nativeAd.registerViewForInteraction(adView, clickableViews);
        } else {
            adView.setVisibility(View.GONE);
            llBg.setBackgroundResource(R.drawable.a_shape_exit3);
        }


        TextView title = dialog.findViewById(R.id.exit_msg);

        title.setText("For using " + getString(R.string.app_name));


        TextView exitButton = dialog.findViewById(R.id.exit_dialog);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity finishes. RESULT_OK reaches any
                // caller that started this activity for a result.
                dialog.dismiss();
                setResult(RESULT_OK);
                ExitActivity.this.finish();

            }
        });
        TextView feedbackButton = dialog.findViewById(R.id.send_feedback);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open, so the user comes back to it after visiting the store
                // page.
                gotoStoreRate();
            }

        });
        dialog.show();
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> result) {
    }

    @Override
    public void OnAppListReceivedExit(ArrayList<AppList> result) {
        // A null or empty result is replaced by an empty list, so the global cache is never set to
        // null. For example, null gives appCount 0 and an empty adapter, and the section is still
        // made visible.
        Globals.exitAppLists = result != null && result.size() > 0 ? result : new ArrayList<AppList>();
        showAppGrid(Globals.exitAppLists);
    }

    public void gotoStoreRate() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Left empty so the back key does nothing on this screen. Leaving requires No or the dialog's
     * exit button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // Loading starts early so the ad may be ready by the time Yes is tapped.
        // showAdmobInterstitial checks isLoaded either way.
        mInterstitialAdMob = createAdmobInterstitial();
        loadAdmobAd();
        // The parser and preferences must exist before setNetworkdetail, which uses them through
        // requestAppList or showMoreApps.
        appListParser = new AppListJSONParser();

        pref = PreferencesUtils.getInstance(this);

        // bindConfirmExit must come before setNetworkdetail and the click listener below, because
        // it creates appList and finds appGrid and loutApps.
        bindConfirmExit();
        setNetworkdetail();
        loadFBNativeAd();

        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                           @Override
                                           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                               if (isOnline()) {
                                                   // position indexes appList. This matches the grid
                                                   // because the adapter was built on the same list.
                                                   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).getAppUrl()));
                                                   try {
                                                       startActivity(intent);
                                                   } catch (ActivityNotFoundException e) {
                                                       Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                                   }
                                               } else {
                                                   Toast.makeText(ExitActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                                               }
                                           }
                                       }

        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Each resume registers a new receiver instance,
        // and this call removes it.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * When online, shows any cached Globals.exitAppLists immediately and then requests a fresh
     * list, whose callback redraws the grid. When offline, falls back to the JSON stored under
     * "exit_json".
     */
    public void setNetworkdetail() {
        if (isOnline()) {
            if (Globals.exitAppLists.size() > 0) {
                showAppGrid(Globals.exitAppLists);
            }
            requestAppList();
        } else {
            showMoreApps();
        }
    }
}
