/*
 * Request body that carries a device id, a UUID and a location object, which Gson serializes under
 * the keys deviceId, UUID and location, with location nested as its own JSON object.
 */
package com.pelvora.milagro.PojoClass.RequestBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncDevice_Request {
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    /**
     * UUID : string
     */
    @SerializedName("UUID")
    @Expose
    private String uUID;
    @SerializedName("location")
    @Expose
    private Sync_deviceLocation location;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUUID() {
        return uUID;
    }

    public void setUUID(String uUID) {
        this.uUID = uUID;
    }

    public Sync_deviceLocation getLocation() {
        return location;
    }

    public void setLocation(Sync_deviceLocation location) {
        this.location = location;
    }
}
