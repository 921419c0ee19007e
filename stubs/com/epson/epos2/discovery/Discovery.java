// Stand-in for the Epson ePOS2 SDK (discovery.Discovery), written from the app's calls
// (PrinterEssentials/Discover/DiscoverPrinter); not the vendor's code. The only printer that answers
// here is the loopback one (see printer.Printer), so a search reports a single device at 127.0.0.1,
// on the main looper, unless it is stopped before that runs.
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

public class Discovery {
    private static DiscoveryListener current;

    public static void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current == listener) {
                listener.onDiscovery(new DeviceInfo("Printer stand-in", "127.0.0.1"));
            }
        });
    }

    public static void stop() throws Epos2Exception {
        current = null;
    }
}
