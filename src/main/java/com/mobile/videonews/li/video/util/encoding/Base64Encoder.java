package com.mobile.videonews.li.video.util.encoding;

import android.util.Base64;

/**
 * Base64 without line breaks (the result is sent in an HTTP header).
 */
public class Base64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
