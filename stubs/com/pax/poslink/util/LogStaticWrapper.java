// Stand-in for PAX POSLink (util.LogStaticWrapper), written from this app's calls; not the vendor's
// code. Messages go to android.util.Log under the tag "POSLink".
package com.pax.poslink.util;

import android.util.Log;

public class LogStaticWrapper {
    private static final Logger LOG = new Logger();

    public static Logger getLog() {
        return LOG;
    }

    public static class Logger {
        public void d(String message) {
            Log.d("POSLink", message);
        }
    }
}
