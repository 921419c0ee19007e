// Stand-in for the Epson ePOS2 SDK (ConnectionListener), written from this app's calls; not the vendor's code.
package com.epson.epos2;

public interface ConnectionListener {
    void onConnection(Object deviceObj, int eventType);
}
