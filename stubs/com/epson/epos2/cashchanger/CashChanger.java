// Stand-in for the Epson ePOS2 SDK (CashChanger), written from this app's calls; not the vendor's code.
// The app never connects a cash changer (no connect member is used), so its listener never fires and
// every command fails as it would on an unconnected device.
package com.epson.epos2.cashchanger;

import android.content.Context;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2Exception;

public class CashChanger {
    private static final int ILLEGAL = 6;

    public CashChanger(Context context) throws Epos2Exception {
    }

    public void setConnectionEventListener(ConnectionListener listener) {
    }

    public void openDrawer() throws Epos2Exception {
        throw new Epos2Exception(ILLEGAL);
    }

    public void beginDeposit() throws Epos2Exception {
        throw new Epos2Exception(ILLEGAL);
    }

    public void collectCash(int option) throws Epos2Exception {
        throw new Epos2Exception(ILLEGAL);
    }
}
