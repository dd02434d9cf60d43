/*
 * Shows one bundled image full-screen with zoom. onCreate reads the integer stored under
 * "intforunit" in the default shared preferences, picks the asset whose file name is that number
 * plus ".jpg", and loads it into the WebView. The preference is this activity's only input, so
 * whatever code writes it before this screen starts decides which image appears. The action bar's
 * Up arrow goes through the same back handling as the hardware back key.
 */
package app.work.tenthclassmathssolution;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

public class Main2Activity extends AppCompatActivity {

    WebView webView;
    /**
     * Set only by loaddata. It is 0 when nothing has been stored, and 0 matches none of the
     * branches in onCreate.
     */
    int unitCode;

    //load intforunit from shared preferences
    private void loaddata() {
        // Reads from the app-wide default preferences file, so the last value written anywhere in
        // the app wins. It is read once per onCreate, not again while the activity stays open.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        unitCode = preferences.getInt("intforunit", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // The action bar is used without a null check, so the activity depends on a theme that
        // provides one. The Up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Maths Solution");

        //call loaddata
        loaddata();

        // The WebView serves as an image viewer, which gives the asset pinch zoom and
        // fit-to-screen scaling from the settings applied at the end of onCreate.
        webView = findViewById(R.id.webview11);

        if (unitCode == 11){
            webView.loadUrl("file:///android_asset/11.jpg");
        }
        if (unitCode==12){
            webView.loadUrl("file:///android_asset/12.jpg");
        }
        if (unitCode==13){
            webView.loadUrl("file:///android_asset/13.jpg");
        }
        if (unitCode==14){
            webView.loadUrl("file:///android_asset/14.jpg");
        }
        if (unitCode == 21){
            webView.loadUrl("file:///android_asset/21.jpg");
        }
        if (unitCode==22){
            webView.loadUrl("file:///android_asset/22.jpg");
        }
        if (unitCode==23){
            webView.loadUrl("file:///android_asset/23.jpg");
        }
        if (unitCode==24){
            webView.loadUrl("file:///android_asset/24.jpg");
        }
        if (unitCode == 31){
            webView.loadUrl("file:///android_asset/31.jpg");
        }
        if (unitCode==32){
            webView.loadUrl("file:///android_asset/32.jpg");
        }
        if (unitCode==33){
            webView.loadUrl("file:///android_asset/33.jpg");
        }
        if (unitCode==34){
            webView.loadUrl("file:///android_asset/34.jpg");
        }
        if (unitCode==35){
            webView.loadUrl("file:///android_asset/35.jpg");
        }
        if (unitCode==36){
            webView.loadUrl("file:///android_asset/36.jpg");
        }
        if (unitCode == 41){
            webView.loadUrl("file:///android_asset/41.jpg");
        }
        if (unitCode==42){
            webView.loadUrl("file:///android_asset/42.jpg");
        }
        if (unitCode == 51){
            webView.loadUrl("file:///android_asset/51.jpg");
        }
        if (unitCode==52){
            webView.loadUrl("file:///android_asset/52.jpg");
        }
        if (unitCode==53){
            webView.loadUrl("file:///android_asset/53.jpg");
        }
        if (unitCode ==61){
            webView.loadUrl("file:///android_asset/61.jpg");
        }
        if (unitCode==62){
            webView.loadUrl("file:///android_asset/62.jpg");
        }
        if (unitCode == 71){
            webView.loadUrl("file:///android_asset/71.jpg");
        }
        if (unitCode==72){
            webView.loadUrl("file:///android_asset/72.jpg");
        }
        if (unitCode == 81){
            webView.loadUrl("file:///android_asset/81.jpg");
        }
        if (unitCode == 91){
            webView.loadUrl("file:///android_asset/91.jpg");
        }
        if (unitCode==92){
            webView.loadUrl("file:///android_asset/92.jpg");
        }
        if (unitCode == 101){
            webView.loadUrl("file:///android_asset/101.jpg");
        }
        if (unitCode==102){
            webView.loadUrl("file:///android_asset/102.jpg");
        }
        if (unitCode == 111){
            webView.loadUrl("file:///android_asset/111.jpg");
        }
        if (unitCode==112){
            webView.loadUrl("file:///android_asset/112.jpg");
        }
        if (unitCode==113){
            webView.loadUrl("file:///android_asset/113.jpg");
        }
        if (unitCode==114){
            webView.loadUrl("file:///android_asset/114.jpg");
        }
        if (unitCode == 121){
            webView.loadUrl("file:///android_asset/121.jpg");
        }
        if (unitCode==122){
            webView.loadUrl("file:///android_asset/122.jpg");
        }
        if (unitCode==123){
            webView.loadUrl("file:///android_asset/123.jpg");
        }
        if (unitCode==124){
            webView.loadUrl("file:///android_asset/124.jpg");
        }
        if (unitCode == 131){
            webView.loadUrl("file:///android_asset/131.jpg");
        }
        if (unitCode==132){
            webView.loadUrl("file:///android_asset/132.jpg");
        }
        if (unitCode == 141){
            webView.loadUrl("file:///android_asset/141.jpg");
        }
        if (unitCode==142){
            webView.loadUrl("file:///android_asset/142.jpg");
        }
        if (unitCode == 151){
            webView.loadUrl("file:///android_asset/151.jpg");
        }
        if (unitCode==152){
            webView.loadUrl("file:///android_asset/152.jpg");
        }
        if (unitCode==153){
            webView.loadUrl("file:///android_asset/153.jpg");
        }
        if (unitCode == 161){
            webView.loadUrl("file:///android_asset/161.jpg");
        }
        if (unitCode==162){
            webView.loadUrl("file:///android_asset/162.jpg");
        }
        if (unitCode==163){
            webView.loadUrl("file:///android_asset/163.jpg");
        }
        if (unitCode==164){
            webView.loadUrl("file:///android_asset/164.jpg");
        }
        if (unitCode == 171){
            webView.loadUrl("file:///android_asset/171.jpg");
        }
        if (unitCode==172){
            webView.loadUrl("file:///android_asset/172.jpg");
        }
        if (unitCode==173){
            webView.loadUrl("file:///android_asset/173.jpg");
        }
        if (unitCode==174){
            webView.loadUrl("file:///android_asset/174.jpg");
        }
        if (unitCode==175){
            webView.loadUrl("file:///android_asset/175.jpg");
        }
        if (unitCode==176){
            webView.loadUrl("file:///android_asset/176.jpg");
        }
        if (unitCode==177){
            webView.loadUrl("file:///android_asset/177.jpg");
        }
        if(unitCode==178){
            webView.loadUrl("file:///android_asset/178.jpg");
        }
        if (unitCode == 181){
            webView.loadUrl("file:///android_asset/181.jpg");
        }
        // The four-digit codes follow the same pattern: for example, 1003 loads 1003.jpg.
        if (unitCode == 1001){
            webView.loadUrl("file:///android_asset/1001.jpg");
        }
        if (unitCode==1002){
            webView.loadUrl("file:///android_asset/1002.jpg");
        }
        if (unitCode == 1003){
            webView.loadUrl("file:///android_asset/1003.jpg");
        }
        if (unitCode==1004){
            webView.loadUrl("file:///android_asset/1004.jpg");
        }
        if (unitCode==1005){
            webView.loadUrl("file:///android_asset/1005.jpg");
        }

        // Built-in zoom enables pinch zoom. A wide viewport with overview mode lays the image out
        // at its own width and then zooms out so that it fits the screen.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // setInitialScale takes a percentage, so 1 asks for the smallest zoom the WebView allows.
        // The whole image is then in view before the user zooms in.
        webView.setInitialScale(1);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // android.R.id.home is the Up arrow enabled in onCreate. It is routed through
            // onBackPressed, so tapping Up behaves exactly like pressing the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only after the home case: the back navigation has already started, and the
        // superclass result is returned.
        return super.onOptionsItemSelected(item);
    }
}
