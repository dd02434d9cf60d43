/*
 * Drives AppListJSONParser against list files served by AppServerRule from src/test/data, with a
 * Recorder context standing for the activity that takes the answer. Each test asks for one list
 * path, waits until the matching callback flag is set, then checks the parsed list, the raw JSON
 * cached in preferences and the links copied into Globals. SelectAllApps answers through
 * OnAppListReceived and SelectAllAppsExit through OnAppListReceivedExit, and each caches under its
 * own key.
 */
package app.work.tenthclassmathssolution.a_splash.parser;

import static app.work.tenthclassmathssolution.AppServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import app.work.tenthclassmathssolution.AppServerRule;
import app.work.tenthclassmathssolution.a_splash.model.AppList;

import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListJSONParserTest {

    @Rule
    public AppServerRule server = new AppServerRule(Paths.get("src/test/data"));

    /** A context that takes the parser's answers, as the activities do. */
    static class Recorder extends ContextWrapper implements AppListJSONParser.AppListListener {
        /**
         * The flags are kept apart from the lists because a list may come back null; a set flag
         * still shows that the callback ran.
         */
        boolean splashCalled, exitCalled;
        ArrayList<AppList> splash, exit;

        Recorder() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void OnAppListReceived(ArrayList<AppList> list) {
            splashCalled = true;
            splash = list;
        }

        @Override
        public void OnAppListReceivedExit(ArrayList<AppList> list) {
            exitCalled = true;
            exit = list;
        }
    }

    /**
     * Requests /app_link/<list>/ for the splash and blocks until OnAppListReceived has run, so
     * callers can assert at once; the wait is needed because the answer arrives through the
     * callback.
     */
    private Recorder splash(String list) throws InterruptedException {
        final Recorder recorder = new Recorder();
        new AppListJSONParser().SelectAllApps(recorder, "/app_link/" + list + "/");
        await(() -> recorder.splashCalled);
        return recorder;
    }

    @Test
    public void servedListIsParsedCachedAndSetsLinks() throws Exception {
        Recorder recorder = splash("apps");

        assertEquals(2, recorder.splash.size());
        AppList two = recorder.splash.get(1);
        assertEquals("Two", two.getAppName());
        assertEquals("market://details?id=two", two.getAppUrl());
        assertEquals("file:///android_asset/12.jpg", two.getAppImage());
        assertTrue(Globals.getPrefString(recorder, "splash1_json").contains("\"Two\""));
        assertEquals(server.privacyUrl(), Globals.privacyPolicy);
        assertEquals("market://dev", Globals.accountLink);
    }

    @Test
    public void exitListIsCachedApartAndReportedAsExit() throws Exception {
        final Recorder recorder = new Recorder();
        new AppListJSONParser().SelectAllAppsExit(recorder, "/app_link/apps/");
        await(() -> recorder.exitCalled);

        assertEquals(2, recorder.exit.size());
        assertTrue(!recorder.splashCalled);
        assertTrue(Globals.getPrefString(recorder, "exit_json").contains("\"One\""));
        // The exit answer goes only to exit_json, so splash1_json still reads as the empty
        // default.
        assertEquals("", Globals.getPrefString(recorder, "splash1_json"));
    }

    @Test
    public void oneMalformedEntryVoidsTheWholeListButTheRawAnswerIsCached() throws Exception {
        Recorder recorder = splash("no_icon");
        // A single entry without an icon turns the whole result to null, while the raw text is
        // still cached.
        assertNull(recorder.splash);
        assertTrue(Globals.getPrefString(recorder, "splash1_json").contains("No icon"));
    }

    @Test
    public void missingDataGivesNullAfterTheLinksAreSet() throws Exception {
        Recorder recorder = splash("no_data");
        assertNull(recorder.splash);
        // The privacy link is set even though the list is null, so the links are taken from the
        // answer before the data list is read.
        assertEquals(server.privacyUrl(), Globals.privacyPolicy);
    }

    @Test
    public void emptyDataGivesAnEmptyList() throws Exception {
        Recorder recorder = splash("empty");
        assertNotNull(recorder.splash);
        assertTrue(recorder.splash.isEmpty());
    }

    @Test
    public void unknownListOrAppIdGivesNull() throws Exception {
        assertNull(splash("unknown").splash);
        // An app id that the served data has no list for also gives null for the exit list.
        Globals.AppId = "999";
        final Recorder recorder = new Recorder();
        new AppListJSONParser().SelectAllAppsExit(recorder, "/app_link/apps/");
        await(() -> recorder.exitCalled);
        assertNull(recorder.exit);
    }
}
