/*
 * One service-charge row of the getServiceChargeList reply; Gson fills each field from its
 * @SerializedName key.
 */
package com.pelvora.milagro.PojoClass.ServiceChargeList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Boxed Integer fields such as id and serviceChargeType stay null when the key is absent, so
     * unboxing one into an int needs a null check first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("serviceCharge")
    @Expose
    private String serviceCharge;
    @SerializedName("chargeFee")
    @Expose
    private String chargeFee;
    @SerializedName("serviceChargeType")
    @Expose
    private Integer serviceChargeType;

    public Integer getId() {
        return id;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getChargeFee() {
        return chargeFee;
    }

    public Integer getServiceChargeType() {
        return serviceChargeType;
    }
}
