// Stand-in for the MagTek SCRA library (MTDeviceFeatures), written from this app's calls; not the vendor's code.
package com.magtek.mobile.android.mtlib;

public class MTDeviceFeatures {
    public boolean MSR, Contact, Contactless, MSRPowerSaver, BatteryBackedClock;
}
