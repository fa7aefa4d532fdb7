// Stand-in for the encoding helper of the push SDK that the bundled push helper belongs to (not in
// this tree): URL-encodes a string as UTF-8.
package com.pritanor.android.utility.encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class SMTEncoding {
    private SMTEncoding() {
    }

    public static String encodeStringToUTF8(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
