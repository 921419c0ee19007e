/*
 * Describes one customer from a lookup result, mapped by Gson through explicit SerializedName
 * keys. It holds the id and names, the loyalty flag as an int, loyalty point totals as doubles,
 * and a per-item response message. toString quotes each value, listing them in an order that
 * differs from the field order.
 */
package com.pelvora.milagro.PojoClass.GetCustomerWithMobileNo;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("id")
    private int id;

    @SerializedName("firstName")
    private String firstName;

    /**
     * Kept apart from loyalityPoints; the class never derives one from the other, so both must
     * come from the JSON or a setter.
     */
    @SerializedName("remainingLoyalityPoints")
    private double remainingLoyalityPoints;

    /**
     * Stored as an int rather than a boolean, so any number the JSON carries is kept as is; a
     * missing key leaves 0.
     */
    @SerializedName("isLoyalityCustomer")
    private int isLoyalityCustomer;

    @SerializedName("loyalityPoints")
    private double loyalityPoints;

    @SerializedName("responseMsg")
    private String responseMsg;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public double getLoyalityPoints() {
        return loyalityPoints;
    }

    public void setLoyalityPoints(double loyalityPoints) {
        this.loyalityPoints = loyalityPoints;
    }

    public double getRemainingLoyalityPoints() {
        return remainingLoyalityPoints;
    }

    public void setRemainingLoyalityPoints(double remainingLoyalityPoints) {
        this.remainingLoyalityPoints = remainingLoyalityPoints;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIsLoyalityCustomer(int isLoyalityCustomer) {
        this.isLoyalityCustomer = isLoyalityCustomer;
    }

    public int getIsLoyalityCustomer() {
        return isLoyalityCustomer;
    }

    /**
     * Doubles go through Double.toString, so id 12 and loyalityPoints 40 print as ,id = '12' and
     * ,loyalityPoints = '40.0'.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "firstName = '" + firstName + '\'' +
                        ",lastName = '" + lastName + '\'' +
                        ",id = '" + id + '\'' +
                        ",remainingLoyalityPoints = '" + remainingLoyalityPoints + '\'' +
                        ",loyalityPoints = '" + loyalityPoints + '\'' +
                        ",responseMsg = '" + responseMsg + '\'' +
                        ",isLoyalityCustomer = '" + isLoyalityCustomer + '\'' +
                        "}";
    }
}
