/*
 * Wraps error, data and info parts, each read-only and null until filled, so callers null-check
 * each one.
 */
package com.pelvora.milagro.PojoClass.Permissions;

public class UserPermissionResponse {

    private Error error;
    private UserPermissionDataList data;
    private Info info;

    public UserPermissionDataList getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }
}
