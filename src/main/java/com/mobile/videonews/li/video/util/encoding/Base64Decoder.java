/*
 * Decodes Base64 and turns the platform's IllegalArgumentException for bad input into a checked
 * IOException.
 */
package com.mobile.videonews.li.video.util.encoding;

import android.util.Base64;

import java.io.IOException;

public class Base64Decoder {

    public byte[] decode(String data) throws IOException {
        try {
            return Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
