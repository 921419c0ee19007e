// Stand-in for the MagTek SCRA library (MTConnectionState), written from this app's calls; not the vendor's code.
package com.magtek.mobile.android.mtlib;

public enum MTConnectionState { Disconnected, Connecting, Connected, Disconnecting, Error }
