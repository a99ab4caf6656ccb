/*
 * Decodes Base64 text with default flags into a platform-charset String.
 */
package com.zaltevo.engage.firebase;

import android.util.Base64;

public class Base64Decoder {
    public static String decode(String encodedString) {
        return new String(Base64.decode(encodedString, Base64.DEFAULT));
    }
}
