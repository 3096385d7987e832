package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the AdMob ad service, which is not rebuilt here: a banner is a plain placeholder
 * view, and an interstitial shows nothing and lets the screen go on.
 */
public final class AdMob {

    public static View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("AdMob");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setMinHeight(100);
        return banner;
    }

    public static void interstitial(Activity activity) {
    }
}
