package com.belvinex.mobmatrixappwall.model;

/**
 * One app of the wall: its name and its icon's URL.
 */
public class Apps {
    /**
     * Both are fixed at construction; nothing here checks them for null.
     */
    private final String app_name;
    private final String app_icon;

    public Apps(String app_name, String app_icon) {
        this.app_name = app_name;
        this.app_icon = app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_icon() {
        return app_icon;
    }
}
