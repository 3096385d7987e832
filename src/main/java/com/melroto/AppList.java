package com.melroto;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the status screen lists it: its label and icon.
 */
public class AppList {
    /**
     * Package-private, so AppAdapter and the tests read them directly.
     */
    String name;
    Drawable icon;

    public AppList(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }
}
