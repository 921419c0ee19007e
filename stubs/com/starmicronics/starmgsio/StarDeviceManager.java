// Stand-in for the Star MGS IO SDK (StarDeviceManager), written from this app's calls; not the vendor's code.
package com.starmicronics.starmgsio;

import android.content.Context;

public class StarDeviceManager {
    public StarDeviceManager(Context context) {
    }

    public Scale createScale(ConnectionInfo connectionInfo) {
        return new Scale();
    }
}
