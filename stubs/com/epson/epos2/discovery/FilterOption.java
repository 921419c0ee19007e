// Stand-in for the Epson ePOS2 SDK (discovery.FilterOption), written from the app's calls
// (PrinterEssentials/Discover/DiscoverPrinter); not the vendor's code. No filter settings are used.
package com.epson.epos2.discovery;

public class FilterOption {
}
