// Stand-in for the Epson ePOS2 SDK (discovery.DeviceInfo), written from this app's calls; not the vendor's code.
package com.epson.epos2.discovery;

public class DeviceInfo {
    private final String deviceName;
    private final String ipAddress;

    DeviceInfo(String deviceName, String ipAddress) {
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
