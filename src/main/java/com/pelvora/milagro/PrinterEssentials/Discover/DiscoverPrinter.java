package com.pelvora.milagro.PrinterEssentials.Discover;

import android.content.Context;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.FilterOption;

/**
 * Searches the network for Epson printers through the ePOS2 discovery and reports each one found,
 * or a failure to start or stop, to the DiscoveryResults listener. Reports may come from the SDK's
 * thread.
 */
public class DiscoverPrinter {

    public interface DiscoveryResults {
        void onDiscoveryResults(DiscoveryEvents discoveryEvent);
    }

    private final Context context;
    private final DiscoveryResults discoveryResults;

    public DiscoverPrinter(Context context, DiscoveryResults discoveryResults) {
        this.context = context;
        this.discoveryResults = discoveryResults;
    }

    /**
     * A null filter searches with the SDK's default filter. A search still running is stopped
     * first, since only one can run at a time.
     */
    public void DisoveryStart(FilterOption filterOption) {
        DiscoveryStop();
        try {
            Discovery.start(context, filterOption != null ? filterOption : new FilterOption(), deviceInfo ->
                    discoveryResults.onDiscoveryResults(new DiscoveryEvents(DiscoveryEvents.EventEnum.DEVICEINFO,
                            deviceInfo.getDeviceName() + " " + deviceInfo.getIpAddress(), false, deviceInfo)));
        } catch (Epos2Exception e) {
            discoveryResults.onDiscoveryResults(new DiscoveryEvents(DiscoveryEvents.EventEnum.DEVICEINFO,
                    "discovery start failed, error status " + e.getErrorStatus(), true, null));
        }
    }

    /**
     * A failure to stop is ignored.
     */
    public void DiscoveryStop() {
        try {
            Discovery.stop();
        } catch (Epos2Exception e) {
            // e.g. nothing was running; the next start tries again
        }
    }
}
