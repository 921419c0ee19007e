// Stand-in for PAX POSLink (POSLinkAndroid), written from this app's calls; not the vendor's code.
package com.pax.poslink;

import android.content.Context;

public class POSLinkAndroid {
    public static void init(Context context) {
    }
}
