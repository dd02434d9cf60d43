package app.work.tenthclassmathssolution.a_splash.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.work.tenthclassmathssolution.a_splash.parser.Globals;

/**
 * Shows the privacy policy, whose address the last app-list response set in Globals.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Globals.privacyPolicy);
    }
}
