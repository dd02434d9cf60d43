/*
 * Tests the exit screen against the app-list server from AppServerRule. It covers the served or
 * cached promoted apps, opening their links, the No and Yes buttons and their results, the privacy
 * button, reloading on a connectivity broadcast, and ExpandableGridView's measuring. Online tests
 * wait for Globals.exitAppLists to change object, which marks that the server's answer has been
 * handled.
 */
package app.work.tenthclassmathssolution.a_splash.activities;

import static app.work.tenthclassmathssolution.AppServerRule.assertTapOpensLinkOnlyOnline;
import static app.work.tenthclassmathssolution.AppServerRule.await;
import static app.work.tenthclassmathssolution.AppServerRule.name;
import static app.work.tenthclassmathssolution.AppServerRule.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import app.work.tenthclassmathssolution.AppServerRule;
import app.work.tenthclassmathssolution.R;
import app.work.tenthclassmathssolution.a_splash.model.AppList;
import app.work.tenthclassmathssolution.a_splash.parser.Globals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    private ExitActivity startOnline() throws InterruptedException {
        // The list before launch; a different object afterwards means the answer has been handled.
        final ArrayList<AppList> before = Globals.exitAppLists;
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        await(() -> Globals.exitAppLists != before);
        return exit;
    }

    @Test
    public void onlineShowsServedAppsAndCachesThem() throws Exception {
        ExitActivity exit = startOnline();
        GridView grid = exit.findViewById(R.id.gvAppList);

        assertEquals(View.VISIBLE, exit.findViewById(R.id.loutApps).getVisibility());
        // The three served apps are shown, and the raw answer is cached under exit_json for
        // offline use.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Unit Converter", name(grid, 0));
        assertTrue(Globals.getPrefString(exit, "exit_json").contains("Physics Solutions"));
    }

    @Test
    public void offlineShowsCachedAppsOrNone() {
        setOnline(false);
        ExitActivity empty = Robolectric.setupActivity(ExitActivity.class);
        // With no network and nothing cached, the whole app area is hidden rather than shown
        // empty.
        assertEquals(View.GONE, empty.findViewById(R.id.loutApps).getVisibility());

        // The cache is read as a JSON object whose data array holds application_name,
        // application_link and icon_link for each app.
        Globals.setPrefString(RuntimeEnvironment.getApplication(), "exit_json",
                "{\"data\":[{\"application_name\":\"Cached App\",\"application_link\":\"market://details?id=a\",\"icon_link\":\"x\"}]}");
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        GridView grid = exit.findViewById(R.id.gvAppList);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Cached App", name(grid, 0));
    }

    /**
     * Native graphics gives real text measuring, so long names wrap as they would on a device and
     * change the row heights.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyRowOfNamesOfMixedLengthShowsWhole() {
        setOnline(false);
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String name : new String[] {"Quiz Box", "Science Quiz Master", "Trigonometry Tables",
                "Chemistry Formulas Pro", "Physics Solutions Guide"}) {
            json.append("{\"application_name\":\"").append(name)
                    .append("\",\"application_link\":\"market://details?id=a\",\"icon_link\":\"x\"},");
        }
        // Each entry ends with a comma; replacing ",]" with "]" removes the comma after the last
        // entry so that the JSON parses.
        Globals.setPrefString(RuntimeEnvironment.getApplication(), "exit_json", json.append("]}").toString().replace(",]", "]"));
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = exit.findViewById(R.id.gvAppList);
        assertEquals(5, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every one of the five cells ends within the grid's height, so no row is cut off or
            // left to scroll.
            assertTrue("cell " + i, grid.getChildAt(i).getBottom() <= grid.getHeight());
        }
    }

    @Test
    public void appTapOpensItsLinkOnlineAndToastsOffline() throws Exception {
        ExitActivity exit = startOnline();
        GridView grid = exit.findViewById(R.id.gvAppList);

        // The third served app's store link opens only while online.
        assertTapOpensLinkOnlyOnline(exit, grid, 2, "market://details?id=app.work.physicssolutions");
    }

    @Test
    public void noFinishesWithoutConfirming() {
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        exit.findViewById(R.id.btnNo).performClick();
        // No finishes with RESULT_CANCELED, which SplashActivity treats as staying open.
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exit).getResultCode());
    }

    @Test
    public void yesShowsThankYouDialogWhoseExitConfirms() {
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        exit.findViewById(R.id.btnYes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("For using 10th Class Maths Solution",
                ((TextView) dialog.findViewById(R.id.exit_msg)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.native_ad_unit).getVisibility());

        // Makes Robolectric resolve started intents against declared activities. The feedback
        // link, which nothing handles here, then raises ActivityNotFoundException and shows the
        // toast below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.send_feedback).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.exit_dialog).performClick();
        assertTrue(exit.isFinishing());
        // RESULT_OK is the answer that makes SplashActivity finish as well.
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
    }

    @Test
    public void privacyButtonOpensPrivacyPageOnlyOnline() throws Exception {
        ExitActivity exit = startOnline();
        // btnRate opens the in-app WebActivity rather than an outside page.
        exit.findViewById(R.id.btnRate).performClick();
        Intent intent = shadowOf(exit).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // WebActivity's content view is a lone WebView, so it is the first child of the content
        // frame.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The privacy address comes from the online answer that startOnline waited for.
        assertEquals(server.privacyUrl(), shadowOf(page).getLastLoadedUrl());

        setOnline(false);
        exit.findViewById(R.id.btnRate).performClick();
        assertNull(shadowOf(exit).getNextStartedActivity());
        // This toast's text differs from the grid's offline toast.
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectivityChangeReloadsTheList() throws Exception {
        setOnline(false);
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        assertEquals(View.GONE, exit.findViewById(R.id.loutApps).getVisibility());

        setOnline(true);
        exit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        GridView grid = exit.findViewById(R.id.gvAppList);
        // The check allows for a grid with no adapter yet and passes once the three served apps
        // are shown.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
    }

    @Test
    public void expandedGridMeasuresEveryRow() {
        ExpandableGridView grid = new ExpandableGridView(RuntimeEnvironment.getApplication(), null);
        String[] rows = new String[20];
        Arrays.fill(rows, "row");
        grid.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, rows));
        // onMeasure writes into getLayoutParams(), which is null for a view never given params, so
        // they are set before measuring.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST);

        grid.measure(width, height);
        // Not expanded, the grid keeps to the AT_MOST limit of 100.
        assertTrue(grid.getMeasuredHeight() <= 100);
        grid.setExpanded(true);
        grid.measure(width, height);
        // Expanded, the 100 limit is replaced by a huge AT_MOST, so twenty rows measure past 20 *
        // 40 = 800, and the measured height is copied into the layout params.
        assertTrue(grid.getMeasuredHeight() > 20 * 40);
        assertEquals(grid.getMeasuredHeight(), grid.getLayoutParams().height);
    }
}
