// Stand-in for the MagTek SCRA library (MTConnectionType), written from this app's calls; not the vendor's code.
package com.magtek.mobile.android.mtlib;

public enum MTConnectionType { Audio, Bluetooth, BLEEMV, BLEEMVT, USB }
