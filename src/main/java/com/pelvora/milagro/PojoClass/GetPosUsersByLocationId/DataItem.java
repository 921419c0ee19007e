/*
 * Read-only holder for one user entry: location id, full name and user id, reachable only through
 * getters.
 */
package com.pelvora.milagro.PojoClass.GetPosUsersByLocationId;

public class DataItem {

    private int locationId;
    private String fullname;
    private int userId;

    public int getLocationId() {
        return locationId;
    }

    public String getFullname() {
        return fullname;
    }

    public int getUserId() {
        return userId;
    }
}
