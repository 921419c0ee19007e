// Stand-in for the MagTek SCRA library (MTDeviceConstants), written from this app's calls; not the
// vendor's code. The command strings are this stand-in's own.
package com.magtek.mobile.android.mtlib;

public class MTDeviceConstants {
    public static final String SCRA_DEVICE_COMMAND_STRING_SET_LED_ON = "4C4501";
    public static final String SCRA_DEVICE_COMMAND_STRING_SET_LED_OFF = "4C4500";
}
