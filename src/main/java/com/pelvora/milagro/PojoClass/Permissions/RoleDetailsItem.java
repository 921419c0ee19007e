/*
 * Read-only role id and name; with no setters, unfilled values stay 0 and null.
 */
package com.pelvora.milagro.PojoClass.Permissions;

public class RoleDetailsItem {
    private int roleId;
    private String roleName;

    public int getRoleId(){
        return roleId;
    }

    public String getRoleName(){
        return roleName;
    }
}
