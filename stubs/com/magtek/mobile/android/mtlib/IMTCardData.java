// Stand-in for the MagTek SCRA library (IMTCardData), written from this app's calls; not the vendor's code.
package com.magtek.mobile.android.mtlib;

public interface IMTCardData {
    String getTLVPayload();
}
