/*
 * Pairs an API URL with a device type; with no setters, both stay null unless filled reflectively.
 */
package com.pelvora.milagro.PojoClass.Permissions;

public class HardCodedApiUrlItem {
    private String apiUrl;
    private String deviceType;

    public String getDeviceType(){
        return deviceType;
    }

    public String getApiUrl() {
        return apiUrl;
    }


}
