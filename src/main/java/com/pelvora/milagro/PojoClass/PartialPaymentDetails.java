/*
 * Carries one payment record of an order as plain getter and setter pairs: amounts, tender and
 * card details, split and check numbers, customer name, int status markers, and discount and
 * charge values. Only cardType, payAmount and paymentMethod carry Gson's @Expose. A Gson built
 * with excludeFieldsWithoutExposeAnnotation therefore reads and writes just those three, while a
 * default Gson handles every field. Most amounts are Strings, but promocodeAmount, loyaltyAmount,
 * serviceChargePrice and couponPrice are boxed Doubles that stay null until set. The
 * RedeemedLoyaltyPrice accessors read and write the same loyaltyAmount field as getLoyaltyAmount
 * and setLoyaltyAmount.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.Expose;

public class PartialPaymentDetails
{

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Expose
    private String cardType;
    @Expose
    private String payAmount;
    @Expose
    private String paymentMethod;
    private String authCode;
    private String creditCardNo;
    private String orderId;
    private String splitId;
    private String tenderType;
    private String checkNo;
    private String splitNo;
    private String signatureImage;

    public String getPayAmount() {
        return payAmount;
    }


    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSignatureImage() {
        return signatureImage;
    }

    public void setSignatureImage(String signatureImage) {
        this.signatureImage = signatureImage;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSplitId() {
        return splitId;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }

    public String getTenderType() {
        return tenderType;
    }

    public void setTenderType(String tenderType) {
        this.tenderType = tenderType;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getSplitNo() {
        return splitNo;
    }

    public void setSplitNo(String splitNo) {
        this.splitNo = splitNo;
    }

    private String creditCardTransactionid;

    public String getCreditCardTransactionid() {
        return creditCardTransactionid;
    }

    public void setCreditCardTransactionid(String creditCardTransactionid) {
        this.creditCardTransactionid = creditCardTransactionid;
    }


    /**
     * netAmount, billAmount, tax and tipAmount are stored as raw strings; this class does no
     * parsing or arithmetic between them.
     */
    private String netAmount;
    private String billAmount;

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    private String tax;

    public String getTax()
    {
        return tax;
    }

    public void setTax(String tax)
    {
        this.tax = tax;
    }

    private String tipAmount;

    public String getTipAmount()
    {
        return tipAmount;
    }

    public void setTipAmount(String tipAmount)
    {
        this.tipAmount = tipAmount;
    }

    /**
     * An int field such as this one reads 0 when never set, so an explicit 0 cannot be told apart
     * from a missing value.
     */
    private int paymentId;

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * Kept as an int rather than a boolean; the class puts no limit on the values it accepts.
     */
    private int isPartialPayment;

    public int getIsPartialPayment() {
        return isPartialPayment;
    }

    public void setIsPartialPayment(int isPartialPayment) {
        this.isPartialPayment = isPartialPayment;
    }

    private int isBatchClosed;

    public int getIsBatchClosed() {
        return isBatchClosed;
    }

    public void setIsBatchClosed(int isBatchClosed) {
        this.isBatchClosed = isBatchClosed;
    }

    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    private String lastName;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * A boxed Double, so the getter returns null when the field is unset, and unboxing that null
     * into a double throws NullPointerException.
     */
    private Double promocodeAmount;

    public Double getPromocodeAmount() {
        return promocodeAmount;
    }

    public void setPromocodeAmount(Double promocodeAmount) {
        this.promocodeAmount = promocodeAmount;
    }

    private Double loyaltyAmount;

    public Double getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public void setLoyaltyAmount(Double loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    /**
     * Reached through getServiceChargeAmount and setServiceChargeAmount, not accessors named after
     * the field. Gson uses the field name, so the JSON key stays serviceChargePrice.
     */
    private Double serviceChargePrice;
    private Double couponPrice;
    private String coupon;
    private String promocode;
    /**
     * This String is a separate field from the Double serviceChargePrice, just as coupon is from
     * couponPrice and promocode from promocodeAmount; each accessor pair touches only its own
     * field.
     */
    private String serviceCharge;
    private String deliverySales;

    /**
     * An alias for loyaltyAmount, so both accessor pairs see the same value. Example:
     * setLoyaltyAmount(2.5) followed by getRedeemedLoyaltyPrice() returns 2.5.
     */
    public Double getRedeemedLoyaltyPrice() {
        return loyaltyAmount;
    }

    public void setRedeemedLoyaltyPrice(Double redeemedLoyaltyPrice) {
        this.loyaltyAmount = redeemedLoyaltyPrice;
    }

    public Double getServiceChargeAmount() {
        return serviceChargePrice;
    }

    public void setServiceChargeAmount(Double serviceChargeAmount) {
        this.serviceChargePrice = serviceChargeAmount;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getDeliverySales() {
        return deliverySales;
    }

    public void setDeliverySales(String deliverySales) {
        this.deliverySales = deliverySales;
    }
}
