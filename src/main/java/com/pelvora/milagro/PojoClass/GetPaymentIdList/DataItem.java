/*
 * Describes one payment method from a list result, mapped by Gson through explicit SerializedName
 * keys. It holds the id, name, status and tenant key, two int flags for default and deleted, and a
 * delete time of open type. toString quotes every value in field order.
 */
package com.pelvora.milagro.PojoClass.GetPaymentIdList;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    /**
     * Flags are ints, not booleans, so a missing key reads 0 and any other number is kept
     * unchanged.
     */
    @SerializedName("isDefaultMethod")
    private int isDefaultMethod;

    @SerializedName("isDeleted")
    private int isDeleted;

    @SerializedName("methodName")
    private String methodName;

    @SerializedName("tenantCompanyKey")
    private String tenantCompanyKey;

    /**
     * Typed as Object, so Gson keeps whatever JSON appears: null stays null, a string becomes
     * String, a number becomes Double and an object becomes a map. Callers must check the type
     * before casting.
     */
    @SerializedName("deleteDateTime")
    private Object deleteDateTime;

    @SerializedName("paymentMethodsId")
    private int paymentMethodsId;

    @SerializedName("status")
    private String status;

    public void setIsDefaultMethod(int isDefaultMethod) {
        this.isDefaultMethod = isDefaultMethod;
    }

    public int getIsDefaultMethod() {
        return isDefaultMethod;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setTenantCompanyKey(String tenantCompanyKey) {
        this.tenantCompanyKey = tenantCompanyKey;
    }

    public String getTenantCompanyKey() {
        return tenantCompanyKey;
    }

    public void setDeleteDateTime(Object deleteDateTime) {
        this.deleteDateTime = deleteDateTime;
    }

    public Object getDeleteDateTime() {
        return deleteDateTime;
    }

    public void setPaymentMethodsId(int paymentMethodsId) {
        this.paymentMethodsId = paymentMethodsId;
    }

    public int getPaymentMethodsId() {
        return paymentMethodsId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A null deleteDateTime prints as 'null', and a time sent as a string prints as that text.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "isDefaultMethod = '" + isDefaultMethod + '\'' +
                        ",isDeleted = '" + isDeleted + '\'' +
                        ",methodName = '" + methodName + '\'' +
                        ",tenantCompanyKey = '" + tenantCompanyKey + '\'' +
                        ",deleteDateTime = '" + deleteDateTime + '\'' +
                        ",paymentMethodsId = '" + paymentMethodsId + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
