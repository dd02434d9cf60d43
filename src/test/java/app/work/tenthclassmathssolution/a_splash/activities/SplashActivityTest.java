/*
 * Tests the launcher screen against the app-list server from AppServerRule. It covers served and
 * cached promoted apps, an answer with no apps, tapping an app, the start button, back through the
 * exit screen, and reloading after a connectivity broadcast. startOnline waits until
 * OnAppListReceived has replaced Globals.splashAppLists.
 */
package app.work.tenthclassmathssolution.a_splash.activities;

import static app.work.tenthclassmathssolution.AppServerRule.assertTapOpensLinkOnlyOnline;
import static app.work.tenthclassmathssolution.AppServerRule.await;
import static app.work.tenthclassmathssolution.AppServerRule.name;
import static app.work.tenthclassmathssolution.AppServerRule.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import app.work.tenthclassmathssolution.AppServerRule;
import app.work.tenthclassmathssolution.MainActivity;
import app.work.tenthclassmathssolution.R;
import app.work.tenthclassmathssolution.a_splash.model.AppList;
import app.work.tenthclassmathssolution.a_splash.parser.Globals;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    private SplashActivity startOnline() throws InterruptedException {
        final ArrayList<AppList> before = Globals.splashAppLists;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Returns only once the answer has been handled, so the grid checks that follow see served
        // data.
        await(() -> Globals.splashAppLists != before);
        return splash;
    }

    @Test
    public void onlineShowsServedAppsAndCachesThem() throws Exception {
        SplashActivity splash = startOnline();
        GridView grid = splash.findViewById(R.id.gvSplashApps);

        // Four served apps are shown in order, and the answer is cached under splash1_json. The
        // privacy address it carries lands in Globals for WebActivity.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("Algebra Practice", name(grid, 0));
        assertEquals("English Grammar", name(grid, 3));
        assertTrue(Globals.getPrefString(splash, "splash1_json").contains("Geometry Formulas"));
        assertEquals(server.privacyUrl(), Globals.privacyPolicy);
    }

    @Test
    public void offlineShowsCachedApps() {
        setOnline(false);
        // Offline, the grid is filled only from this cached JSON.
        Globals.setPrefString(RuntimeEnvironment.getApplication(), "splash1_json",
                "{\"data\":[{\"application_name\":\"Cached App\",\"application_link\":\"market://details?id=a\",\"icon_link\":\"x\"}]}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        GridView grid = splash.findViewById(R.id.gvSplashApps);

        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Cached App", name(grid, 0));
    }

    @Test
    public void unknownAppIdEmptiesTheGrid() throws Exception {
        // With this id, the server's answer yields no apps.
        Globals.AppId = "999";
        AppList shown = new AppList();
        shown.setAppName("Shown before");
        // setNetworkdetail shows a list already in Globals first, so the test proves that the
        // empty answer then clears it.
        Globals.splashAppLists.add(shown);
        SplashActivity splash = startOnline();
        GridView grid = splash.findViewById(R.id.gvSplashApps);
        assertEquals(0, grid.getAdapter().getCount());
        // OnAppListReceived swaps in a new empty list, which also lets startOnline's wait end.
        assertTrue(Globals.splashAppLists.isEmpty());
    }

    @Test
    public void appTapOpensItsLinkOnlineAndToastsOffline() throws Exception {
        SplashActivity splash = startOnline();
        GridView grid = splash.findViewById(R.id.gvSplashApps);

        // The second served app's store link opens only while online.
        assertTapOpensLinkOnlyOnline(splash, grid, 1, "market://details?id=app.work.geometryformulas");
    }

    @Test
    public void startOpensTheChapterMenu() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesThroughExitScreenAndOnlyAConfirmedExitFinishes() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.onBackPressed();
        // Back started the exit screen for a result instead of finishing.
        ShadowActivity.IntentForResult exit = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());

        // A cancelled result keeps the splash screen open; only RESULT_OK finishes it.
        shadowOf(splash).receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
        assertFalse(splash.isFinishing());
        shadowOf(splash).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void connectivityChangeReloadsTheList() throws Exception {
        setOnline(false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        GridView grid = splash.findViewById(R.id.gvSplashApps);
        // Offline with an empty cache, the grid starts with no apps.
        assertEquals(0, grid.getAdapter().getCount());

        setOnline(true);
        // Going online and broadcasting the change refills the grid with the four served apps
        // without restarting the activity.
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> grid.getAdapter().getCount() == 4);
    }
}
