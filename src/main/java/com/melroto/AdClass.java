package com.melroto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdMob;
import com.revmob.RevMob;
import com.startapp.sdk.StartApp;

/**
 * The ads every screen shows, and the share and rate actions with the rate preference.
 */
public class AdClass {

    LinearLayout strip;

    /** The strip a screen adds to its ad layout; the banner calls that follow fill it. */
    public LinearLayout layout_strip(Activity activity) {
        // Call this before the banner methods. They add to the latest strip and fail while it is
        // null.
        strip = new LinearLayout(activity);
        strip.setGravity(Gravity.CENTER);
        return strip;
    }

    public void AdMobBanner(Activity activity) {
        // Each call adds one more view to the strip.
        strip.addView(AdMob.banner(activity));
    }

    public void RevMobBanner(Activity activity) {
        strip.addView(RevMob.banner(activity));
    }

    public void AdMobInterstitial(Activity activity) {
        AdMob.interstitial(activity);
    }

    public void StartAppAds(Activity activity) {
        StartApp.init(activity);
    }

    public void StartAppFullPage(Activity activity) {
        StartApp.showFullPage(activity);
    }

    public void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The store link comes after the text, so the shared message always ends with the
        // package's page.
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    /** Opens the app's store page; once rated, the status screen stops asking. */
    public void rateMe(Activity activity) {
        // The flag is cleared before startActivity, so it is off even if no app handles market:
        // links and the call throws.
        preferences(activity).edit().putBoolean("RATEME", false).apply();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** The stored boolean, or true where it was never stored. */
    public boolean sharedPreferenceReturningBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, true);
    }

    private static SharedPreferences preferences(Context context) {
        // The file is named after the package, so every caller shares one preference file.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
