/*
 * Forwards any broadcast it receives to the activity given at construction, calling
 * setNetworkdetail when that activity is a SplashActivity or an ExitActivity. The Context passed
 * to onReceive is ignored, and the stored one picks the target.
 */
package app.work.tenthclassmathssolution.a_splash.parser;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import app.work.tenthclassmathssolution.a_splash.activities.ExitActivity;
import app.work.tenthclassmathssolution.a_splash.activities.SplashActivity;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {

    Context context;

    /**
     * Leaves context null, so onReceive then does nothing.
     */
    public NetworkChangeReceiver() {
    }

    public NetworkChangeReceiver(Context context) {
        this.context = context;

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (this.context instanceof SplashActivity) {

            ((SplashActivity) this.context).setNetworkdetail();

        } else if (this.context instanceof ExitActivity) {

            ((ExitActivity) this.context).setNetworkdetail();

        }
    }
}
