/*
 * Checks the Globals helpers: typed preference reads and writes with their defaults, the network
 * test in CheckNet, and CopyStream's byte-for-byte copy and its failure path. Robolectric supplies
 * the context and the connectivity shadow.
 */
package app.work.tenthclassmathssolution.a_splash.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.work.tenthclassmathssolution.AppServerRule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GlobalsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesKeepTheirDefaultsAndTypesApart() {
        // Unset keys read back as 1 for ints, "" for strings and false for booleans; a null
        // context gives the same defaults instead of throwing.
        assertEquals(1, Globals.getPref(context, "k"));
        assertEquals("", Globals.getPrefString(context, "k"));
        assertFalse(Globals.getPrefBoolean(context, "k"));
        assertEquals("", Globals.getPrefString(null, "k"));
        assertFalse(Globals.getPrefBoolean(null, "k"));

        Globals.setPref(context, "k", 7);
        Globals.setPrefString(context, "s", "text");
        Globals.setPrefBoolean(context, "b", true);
        assertEquals(7, Globals.getPref(context, "k"));
        assertEquals("text", Globals.getPrefString(context, "s"));
        assertTrue(Globals.getPrefBoolean(context, "b"));
        // Ints live in another file than strings and booleans.
        assertEquals(1, Globals.getPref(context, "s"));
    }

    @Test
    public void checkNetNeedsAConnectedActiveNetwork() {
        // Robolectric starts with a connected active network, so this holds; a network that is
        // only connecting counts as offline.
        assertTrue(Globals.CheckNet(context));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(Globals.CheckNet(context));
        // The rule's offline switch also makes CheckNet return false.
        AppServerRule.setOnline(false);
        assertFalse(Globals.CheckNet(context));
    }

    @Test
    public void copyStreamCopiesEveryChunkAndReportsFailures() throws IOException {
        // The 2500 byte values run 0 to 127, then -128 to -1, and wrap around, so a chunk that is
        // written twice, dropped or put out of place shows as a mismatch.
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Globals.CopyStream(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());

        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // An IOException from read comes out of CopyStream rather than being swallowed.
        assertThrows(IOException.class, () -> Globals.CopyStream(failing, out));
    }
}
