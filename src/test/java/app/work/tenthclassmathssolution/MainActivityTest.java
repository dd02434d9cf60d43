/*
 * Walks every chapter and unit row of the chapter menu. A chapter tap hides all chapters and shows
 * only its own units, and back or Up returns to the chapter list. Back on the list finishes the
 * activity. A unit tap stores its code and opens the solution screen.
 */
package app.work.tenthclassmathssolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Units per chapter, as the solution book has them. */
    private static final int[] UNITS = {4, 4, 6, 2, 3, 2, 2, 1, 2, 2, 4, 4, 2, 2, 3, 4, 8, 1};

    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * Rows are found by their resource names, chapterN and unitN_M, so the loops can reach every
     * one.
     */
    private View row(String name) {
        return main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
    }

    private void assertShowing(int openChapter) {
        for (int c = 1; c <= UNITS.length; c++) {
            // openChapter 0 means the chapter list: every chapter row is visible and every unit
            // row is gone.
            assertEquals("chapter" + c, openChapter == 0 ? View.VISIBLE : View.GONE, row("chapter" + c).getVisibility());
            for (int u = 1; u <= UNITS[c - 1]; u++) {
                assertEquals("unit" + c + "_" + u, c == openChapter ? View.VISIBLE : View.GONE, row("unit" + c + "_" + u).getVisibility());
            }
        }
    }

    @Test
    public void chapterTapShowsOnlyItsUnitsAndBackOrUpReturns() {
        assertShowing(0);
        for (int c = 1; c <= UNITS.length; c++) {
            row("chapter" + c).performClick();
            assertShowing(c);
            // Alternating back and Up checks that both close an open chapter without finishing the
            // activity.
            if (c % 2 == 0) {
                main.onBackPressed();
            } else {
                main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            }
            assertShowing(0);
            assertFalse(main.isFinishing());
        }
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unitTapStoresItsCodeAndOpensTheSolution() {
        for (int c = 1; c <= UNITS.length; c++) {
            row("chapter" + c).performClick();
            for (int u = 1; u <= UNITS[c - 1]; u++) {
                row("unit" + c + "_" + u).performClick();
                // The stored code is chapter times ten plus unit; chapter 17, unit 8 stores 178.
                assertEquals(c * 10 + u, PreferenceManager.getDefaultSharedPreferences(main).getInt("intforunit", 0));
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
            }
            // Back closes this chapter's units before the next chapter is opened.
            main.onBackPressed();
        }
    }
}
