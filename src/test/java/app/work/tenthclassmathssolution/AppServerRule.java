/*
 * A JUnit rule that, around each test, starts the app-list server on stubs/server/data and stops
 * it afterwards. Its static helpers drive Robolectric: await pumps the main looper until a
 * condition holds, and setOnline fakes connectivity. name and assertTapOpensLinkOnlyOnline inspect
 * a promoted-app grid.
 */
package app.work.tenthclassmathssolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import app.work.tenthclassmathssolution.a_splash.model.AppList;
import app.work.tenthclassmathssolution.a_splash.parser.Globals;

import appserver.AppListServer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app-list replacement from stubs/ for one test, points Globals.strURL (the app's own
 * setting) at it and resets the app's shared state.
 */
public class AppServerRule extends ExternalResource {

    private final Path data;
    private AppListServer server;

    public AppServerRule() {
        this(Paths.get("stubs/server/data"));
    }

    public AppServerRule(Path data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        server = new AppListServer(0, data);
        Globals.strURL = server.serviceUrl();
        Globals.AppId = "559";
        // Fresh empty lists mean each test starts with nothing shown. Tests that wait for these
        // fields to change object then see only their own answer.
        Globals.splashAppLists = new ArrayList<AppList>();
        Globals.exitAppLists = new ArrayList<AppList>();
        Globals.privacyPolicy = "";
        Globals.accountLink = "";
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * The privacy address the served response is expected to carry: the service address with its
     * /service/ segment turned into /privacy.
     */
    public String privacyUrl() {
        return server.serviceUrl().replace("/service/", "/privacy");
    }

    /** Runs the main looper, where Volley delivers its answers, until done or ten seconds pass. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before the check lets answers already posted run first, so a condition that
            // is already met returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives the background network thread time to answer before the looper is idled again.
            Thread.sleep(20);
        }
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app behave as offline, which the offline tests rely on.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The name that a promoted-app grid shows at position. */
    public static String name(GridView grid, int position) {
        // Builds a fresh row from the adapter with no recycled view, so the name can be read even
        // when the grid has not laid out that row.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.txtname)).getText().toString();
    }

    /** A tap on the app at position opens link online; offline it only toasts. */
    public static void assertTapOpensLinkOnlyOnline(Activity activity, GridView grid, int position, String link) {
        grid.performItemClick(null, position, position);
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // the offline tap.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());

        // Leaves the device offline for the rest of the caller's test.
        setOnline(false);
        grid.performItemClick(null, position, position);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
