// Stand-in for the MagTek SCRA library (MTCardDataState), written from this app's calls; not the vendor's code.
package com.magtek.mobile.android.mtlib;

public enum MTCardDataState { DataNotReady, DataReady, DataError }
