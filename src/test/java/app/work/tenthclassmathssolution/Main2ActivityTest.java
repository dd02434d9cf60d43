/*
 * Checks that the solution screen loads into its web view the bundled image named after the unit
 * code stored under intforunit, and that Up closes the screen.
 */
package app.work.tenthclassmathssolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * Each code up to 181 is chapter times ten plus unit, for the units that MainActivityTest
     * counts; chapter 3, unit 5 gives 35. The five codes from 1001 follow them.
     */
    private static final int[] CODES = {11, 12, 13, 14, 21, 22, 23, 24, 31, 32, 33, 34, 35, 36, 41, 42, 51, 52, 53,
            61, 62, 71, 72, 81, 91, 92, 101, 102, 111, 112, 113, 114, 121, 122, 123, 124, 131, 132, 141, 142, 151,
            152, 153, 161, 162, 163, 164, 171, 172, 173, 174, 175, 176, 177, 178, 181, 1001, 1002, 1003, 1004, 1005};

    private static Main2Activity open(Integer code) {
        if (code != null) {
            // commit writes synchronously, so the code is stored before the new activity is
            // created.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putInt("intforunit", code).commit();
        }
        return Robolectric.setupActivity(Main2Activity.class);
    }

    private static String loaded(Main2Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview11)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheShippedImageOfTheStoredCode() throws Exception {
        for (int code : CODES) {
            Main2Activity solution = open(code);
            assertEquals("file:///android_asset/" + code + ".jpg", loaded(solution));
            // AssetManager.open throws if the file is missing, so this also proves that each image
            // ships with the app.
            assertTrue(solution.getAssets().open(code + ".jpg").read() >= 0);
        }
    }

    @Test
    public void loadsNothingWithoutAStoredCodeAndUpLeaves() {
        Main2Activity solution = open(null);
        assertNull(loaded(solution));
        solution.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(solution.isFinishing());
    }
}
