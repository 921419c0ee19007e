package com.pelvora.milagro.PrinterEssentials.Discover;

import com.epson.epos2.discovery.DeviceInfo;

/**
 * One discovery report: a found printer, or (iserror) a failure whose text is in result.
 */
public class DiscoveryEvents {

    public enum EventEnum {
        DEVICEINFO
    }

    public EventEnum eventEnum;
    public String result;
    private final boolean iserror;
    private final DeviceInfo deviceInfo;

    public DiscoveryEvents(EventEnum eventEnum, String result, boolean iserror, DeviceInfo deviceInfo) {
        this.eventEnum = eventEnum;
        this.result = result;
        this.iserror = iserror;
        this.deviceInfo = deviceInfo;
    }

    public boolean isIserror() {
        return iserror;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
