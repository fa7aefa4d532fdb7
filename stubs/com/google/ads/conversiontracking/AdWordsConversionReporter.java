// Stand-in for the AdWords conversion tracking SDK (com.google.ads.conversiontracking, not served).
// An ad service, not rebuilt: no referrer is registered or reported anywhere.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;

public class AdWordsConversionReporter {
    /** Registers the ad click referrer of a deep link; here it registers nothing and answers false. */
    public static boolean registerReferrer(Context context, Uri uri) {
        return false;
    }
}
