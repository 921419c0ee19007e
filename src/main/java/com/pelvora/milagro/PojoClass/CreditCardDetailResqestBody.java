/*
 * Holds a payment's card fields, which Gson serializes into a form value and which also travel
 * through a Bundle. Fields start null and are filled through the setters. Gson leaves out null
 * fields by default, so unset ones do not appear in the JSON.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Card details of a payment. Gson turns it into the "creditCardDetails" form value, and it travels
 * between screens in a Bundle, hence Serializable.
 */
public class CreditCardDetailResqestBody implements Serializable {

    /**
     * firstName and lastName have setters but no getters, so their values are read only through
     * Gson's serialization.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Held as a String exactly as given; no length or digit check is made here.
     */
    @SerializedName("creditCardLast4Digit")
    @Expose
    private String creditCardLast4Digit;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("entryMode")
    @Expose
    private String entryMode;
    /**
     * SerializedName fixes the JSON key, so renaming the Java field leaves the output unchanged.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCreditCardLast4Digit() {
        return creditCardLast4Digit;
    }

    public void setCreditCardLast4Digit(String creditCardLast4Digit) {
        this.creditCardLast4Digit = creditCardLast4Digit;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
