// Stand-in for PAX POSLink (util.CountRunTime), written from this app's calls; not the vendor's code.
// Timing marks are accepted and ignored.
package com.pax.poslink.util;

public class CountRunTime {
    public static void start(String name) {
    }

    public static void countPoint(String name) {
    }
}
