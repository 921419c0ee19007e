// Stand-in for the Epson ePOS2 SDK (discovery listener), written from the app's calls
// (PrinterEssentials/Discover/DiscoverPrinter passes a lambda); not the vendor's code.
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
