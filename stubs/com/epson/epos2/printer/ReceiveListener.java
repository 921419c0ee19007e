// Stand-in for the Epson ePOS2 SDK (ReceiveListener), written from this app's calls; not the vendor's code.
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
