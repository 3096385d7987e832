package com.startapp.sdk;

import android.app.Activity;

/**
 * Stand-in for the StartApp ad service, which is not rebuilt here: setting it up does nothing,
 * and its full-page ad shows nothing and lets the screen go on.
 */
public final class StartApp {

    public static void init(Activity activity) {
    }

    public static void showFullPage(Activity activity) {
    }
}
