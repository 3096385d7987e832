package com.revmob;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the RevMob ad service, which is not rebuilt here: a banner is a plain placeholder
 * view.
 */
public final class RevMob {

    public static View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("RevMob");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setMinHeight(100);
        return banner;
    }
}
