package com.belvinex.mobmatrixappwall.rest.urls;

/**
 * Where the wall's server is, and the placeholder shown while an icon loads.
 */
public class MyUrls {

    /** The address of a wall's list of apps; the system property appwall.url sets the server. */
    public static String wall(String wallName) {
        // A value set in appwall.url must end with a slash, since "apps/" follows it directly;
        // wallName goes in unescaped.
        return System.getProperty("appwall.url", "http://127.0.0.1:8090/") + "apps/" + wallName;
    }

    /** The placeholder image, a plain grey square: a PNG file in Base64. */
    public static final String loading =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mPYiwMwDC0JAGMBjcFt7tvOAAAAAElFTkSuQmCC";
}
