// Stand-in for PAX POSLink (CommSetting), written from this app's calls; not the vendor's code.
// Only the destination IP matters to the terminal stand-in (PosLink); the rest is accepted.
package com.pax.poslink;

public class CommSetting {
    String destIP;

    public void setDestIP(String destIP) {
        this.destIP = destIP;
    }

    public void setType(String type) {
    }

    public void setTimeOut(String timeOut) {
    }

    public void setSerialPort(String serialPort) {
    }

    public void setBaudRate(String baudRate) {
    }

    public void setDestPort(String destPort) {
    }

    public void setMacAddr(String macAddr) {
    }

    public void setEnableProxy(boolean enableProxy) {
    }
}
