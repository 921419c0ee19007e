/*
 * Read-only payroll category id and name; if unfilled, id is 0 and name is null.
 */
package com.pelvora.milagro.PojoClass.Permissions;

public class PayrollCategoryDetailsItem {
    private String name;
    private int id;

    public String getName(){
        return name;
    }

    public int getId(){
        return id;
    }
}
