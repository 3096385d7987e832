package com.belvinex.mobmatrixappwall.rest.urls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Makes a Bitmap from an image file given in Base64.
 */
public class BitmapCreater {

    public static Bitmap images(String base64) {
        // Bad Base64 throws IllegalArgumentException; bytes that are not a decodable image give
        // null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
