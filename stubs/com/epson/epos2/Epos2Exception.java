// Stand-in for the Epson ePOS2 SDK (Epos2Exception), written from this app's calls; not the vendor's code.
package com.epson.epos2;

public class Epos2Exception extends Exception {
    // Status numbers as the app's own messages read them (Reports_Fragment): 3 connection error,
    // 6 illegal, 7 processing.
    public static final int ERR_PROCESSING = 7;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("Epos2Exception status " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
