/*
 * Mirrors one order or split record as Gson reads it from the server: bill, net, discount, tax,
 * coupon, service charge, loyalty, partial and split payment amounts, customer and server data,
 * gift card and tip data, and the list of item lines. Every field has a plain getter and setter
 * that store or return it as is, with no checks, rounding or copying, so the values hold exactly
 * what the JSON carried or what a caller last set. Several Java names differ from their JSON keys,
 * as noted at those fields, and only the annotation strings decide which key fills which field.
 */
package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;

import java.util.List;

public class AfterOrderDetailsItem {

    /**
     * Typed Object, so Gson keeps whatever JSON value arrives: with default settings a string
     * stays a String, a number becomes a Double, a nested object becomes a map, and null stays
     * null. Callers must check the runtime type before casting.
     */
    @SerializedName("creditCardNo")
    private Object creditCardNo;

    /**
     * A plain int status code; this class defines no set of allowed values and checks none.
     */
    @SerializedName("orderStatus")
    private int orderStatus;

    @SerializedName("serverName")
    private String serverName;

    /**
     * Kept as text; the numeric redeemed amount is the separate redeemedLoyaltyPrice field, and
     * nothing here keeps the two in step.
     */
    @SerializedName("loyaltyRedeemed")
    private String loyaltyRedeemed;

    @SerializedName("serverId")
    private int serverId;

    /**
     * Money values are doubles, so sums of them can pick up binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004. Round before showing or comparing totals.
     */
    @SerializedName("billAmount")
    private double billAmount;

    @SerializedName("splitNo")
    private int splitNo;

    /**
     * The split amounts arrive as sent; nothing in this class keeps splitPaidAmount and
     * splitRemainingAmount consistent with billAmount or netAmount.
     */
    @SerializedName("splitPaidAmount")
    private double splitPaidAmount;

    @SerializedName("checkNo")
    private String checkNo;

    /**
     * Object like creditCardNo; customerId, discountType, promocode and mobileNo all need the same
     * runtime-type check before use.
     */
    @SerializedName("customerId")
    private Object customerId;

    @SerializedName("discountType")
    private Object discountType;

    /**
     * Null when the key is missing, and an empty list when the JSON holds [], so callers must tell
     * the two apart before iterating.
     */
    @SerializedName("customerDetails")
    private List<CustomerDetailsItem> customerDetails;

    @SerializedName("floorMapId")
    private int floorMapId;

    @SerializedName("netAmount")
    private double netAmount;

    @SerializedName("printStatus")
    private String printStatus;

    @SerializedName("promocode")
    private Object promocode;

    /**
     * Filled from the key isServiceChargeApplied, while the field, getter and setter say
     * isServiceCharge; keep the annotation string when renaming.
     */
    @SerializedName(value = "isServiceChargeApplied")
    private int isServiceCharge;

    /**
     * Filled from the key serviceChargePrice but exposed as serviceChargeFee.
     */
    @SerializedName("serviceChargePrice")
    private double serviceChargeFee;

    /**
     * One of two separate tax exemption flags: this one comes from isTaxExempt, and taxExempt
     * further down from its own key. They are set and read independently, and nothing here keeps
     * them equal.
     */
    @SerializedName("isTaxExempt")
    private int isTaxExempt;

    @SerializedName("isLoyaltyApplied")
    private int isLoyaltyApplied;

    /**
     * The item lines of this record; each is an AfterOrSpliAryItemDetailsItem with its own split
     * and move markers.
     */
    @SerializedName("itemDetails")
    private List<AfterOrSpliAryItemDetailsItem> itemDetails;

    @SerializedName("promocodeId")
    private int promocodeId;

    @SerializedName("mobileNo")
    private Object mobileNo;

    /**
     * Read as sent; for example, if 30 of a 100 bill is paid, this holds whatever the server sent,
     * which need not be 70.
     */
    @SerializedName("splitRemainingAmount")
    private double splitRemainingAmount;

    @SerializedName("transactionId")
    private int transactionId;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("isSplitPayment")
    private int isSplitPayment;

    @SerializedName("discountedPrice")
    private double discountedPrice;

    @SerializedName("tableId")
    private String tableId;

    /**
     * Raw text; this class never parses it, so any structure inside is left to the caller.
     */
    @SerializedName("itemSplitData")
    private String itemSplitData;

    @SerializedName("orderDate")
    private String orderDate;

    /**
     * The partial payment flag and partialAmount are independent fields; setting one leaves the
     * other unchanged.
     */
    @SerializedName("isPartialPayment")
    private int isPartialPayment;

    @SerializedName("partialAmount")
    private double partialAmount;

    /**
     * Filled from the key "tax" but named taxAmount in Java.
     */
    @SerializedName("tax")
    private double taxAmount;

    @SerializedName("couponAmount")
    private double couponAmount;

    /**
     * An int flag; as with the other flags, this class gives no meaning to its values.
     */
    @SerializedName("isOldSplit")
    private int isOldSplit;

    @SerializedName("redeemedLoyaltyPrice")
    private double redeemedLoyaltyPrice;

    /**
     * Filled from the key taxExempt and separate from isTaxExempt above.
     */
    @SerializedName("taxExempt")
    private int taxExempt;

    @SerializedName("giftCardNumber")
    private String giftCardNumber;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    /**
     * The tip is text, unlike the double amounts, so arithmetic needs a parse first;
     * Double.parseDouble throws on null and on an empty string, so those cases must be handled
     * before it.
     */
    @SerializedName("tipAmount")
    private String tipAmount;

    @SerializedName("giftCardTransactionId")
    private String giftCardTransactionId;

    /**
     * The suggested tips and their types are two separate lists; nothing here checks that they
     * have the same length or pair up by index.
     */
    @SerializedName("suggestedTip")
    private List<String> suggestedTip;

    /**
     * Filled from the key suggestedType, not suggestedTipType.
     */
    @SerializedName("suggestedType")
    private List<String> suggestedTipType;

    /**
     * Has no SerializedName, so with Gson's default naming the key partialPaymentDetails fills it;
     * the explicit null matches the default and stays when that key is absent.
     */
    private List<PartialPaymentDetails> partialPaymentDetails = null;

    public List<PartialPaymentDetails> getPartialPaymentDetails() {
        return partialPaymentDetails;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up through
     * this object.
     */
    public void setPartialPaymentDetails(List<PartialPaymentDetails> partialPaymentDetails) {
        this.partialPaymentDetails = partialPaymentDetails;
    }

    public String getItemSplitData() {
        return itemSplitData;
    }

    public void setItemSplitData(String itemSplitData) {
        this.itemSplitData = itemSplitData;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public int getIsOldSplit() {
        return isOldSplit;
    }

    public void setIsOldSplit(int isOldSplit) {
        this.isOldSplit = isOldSplit;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setRedeemedLoyaltyPrice(double redeemedLoyaltyPrice) {
        this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
    }

    public double getRedeemedLoyaltyPrice() {
        return redeemedLoyaltyPrice;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setTaxExempt(int taxExempt) {
        this.taxExempt = taxExempt;
    }

    public int getTaxExempt() {
        return taxExempt;
    }

    public String getGiftCardNumber() {
        return giftCardNumber;
    }

    public void setGiftCardNumber(String giftCardNumber) {
        this.giftCardNumber = giftCardNumber;
    }

    public String getGiftCardTransactionId() {
        return giftCardTransactionId;
    }

    public void setGiftCardTransactionId(String giftCardTransactionId) {
        this.giftCardTransactionId = giftCardTransactionId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public List<String> getSuggestedTip() {
        return suggestedTip;
    }

    public void setSuggestedTip(List<String> suggestedTip) {
        this.suggestedTip = suggestedTip;
    }

    public List<String> getSuggestedTipType() {
        return suggestedTipType;
    }

    public void setSuggestedTipType(List<String> suggestedTipType) {
        this.suggestedTipType = suggestedTipType;
    }

    public int getIsServiceCharge() {
        return isServiceCharge;
    }

    public void setIsServiceCharge(int isServiceCharge) {
        this.isServiceCharge = isServiceCharge;
    }

    public int getIsPartialPayment() {
        return isPartialPayment;
    }

    public void setIsPartialPayment(int isPartialPayment) {
        this.isPartialPayment = isPartialPayment;
    }

    public double getPartialAmount() {
        return partialAmount;
    }

    public void setPartialAmount(double partialAmount) {
        this.partialAmount = partialAmount;
    }

    public double getServiceChargeFee() {
        return serviceChargeFee;
    }

    public void setServiceChargeFee(double serviceChargeFee) {
        this.serviceChargeFee = serviceChargeFee;
    }

    public int getIsTaxExempt() {
        return isTaxExempt;
    }

    public void setIsTaxExempt(int isTaxExempt) {
        this.isTaxExempt = isTaxExempt;
    }

    /**
     * Accepts any Object, so later readers of getCreditCardNo cannot assume the type Gson would
     * have produced.
     */
    public void setCreditCardNo(Object creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public Object getCreditCardNo() {
        return creditCardNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setLoyaltyRedeemed(String loyaltyRedeemed) {
        this.loyaltyRedeemed = loyaltyRedeemed;
    }

    public String getLoyaltyRedeemed() {
        return loyaltyRedeemed;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setSplitNo(int splitNo) {
        this.splitNo = splitNo;
    }

    public int getSplitNo() {
        return splitNo;
    }

    public void setSplitPaidAmount(double splitPaidAmount) {
        this.splitPaidAmount = splitPaidAmount;
    }

    public double getSplitPaidAmount() {
        return splitPaidAmount;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public void setDiscountType(Object discountType) {
        this.discountType = discountType;
    }

    public Object getDiscountType() {
        return discountType;
    }

    public void setCustomerDetails(List<CustomerDetailsItem> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public List<CustomerDetailsItem> getCustomerDetails() {
        return customerDetails;
    }

    public void setFloorMapId(int floorMapId) {
        this.floorMapId = floorMapId;
    }

    public int getFloorMapId() {
        return floorMapId;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPromocode(Object promocode) {
        this.promocode = promocode;
    }

    public Object getPromocode() {
        return promocode;
    }

    public void setIsLoyaltyApplied(int isLoyaltyApplied) {
        this.isLoyaltyApplied = isLoyaltyApplied;
    }

    public int getIsLoyaltyApplied() {
        return isLoyaltyApplied;
    }

    /**
     * Keeps the given list reference; a caller that edits an item in it, for example with
     * setItemToMove, changes what this record reports.
     */
    public void setItemDetails(List<AfterOrSpliAryItemDetailsItem> itemDetails) {
        this.itemDetails = itemDetails;
    }

    /**
     * Returns the stored list itself, so callers can change its items in place, and the result is
     * null when the JSON had no itemDetails key.
     */
    public List<AfterOrSpliAryItemDetailsItem> getItemDetails() {
        return itemDetails;
    }

    public void setPromocodeId(int promocodeId) {
        this.promocodeId = promocodeId;
    }

    public int getPromocodeId() {
        return promocodeId;
    }

    public void setMobileNo(Object mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Object getMobileNo() {
        return mobileNo;
    }

    public void setSplitRemainingAmount(double splitRemainingAmount) {
        this.splitRemainingAmount = splitRemainingAmount;
    }

    public double getSplitRemainingAmount() {
        return splitRemainingAmount;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setIsSplitPayment(int isSplitPayment) {
        this.isSplitPayment = isSplitPayment;
    }

    public int getIsSplitPayment() {
        return isSplitPayment;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Labels itself DetailsItem and prints 33 of the 45 fields, nesting customerDetails and
     * itemDetails through each element's toString. taxAmount, couponAmount, isOldSplit,
     * redeemedLoyaltyPrice, taxExempt, the gift card, payment method and tip fields, both
     * suggestion lists and partialPaymentDetails are left out. Values such as creditCardNo,
     * customerName and mobileNo are printed as held, so the string carries them wherever it is
     * logged. A double of 10 appears as 10.0, and a null list appears as null.
     */
    @Override
    public String toString() {
        return "DetailsItem{" +
                "creditCardNo = '" + creditCardNo + '\'' +
                ",orderStatus = '" + orderStatus + '\'' +
                ",serverName = '" + serverName + '\'' +
                ",loyaltyRedeemed = '" + loyaltyRedeemed + '\'' +
                ",serverId = '" + serverId + '\'' +
                ",billAmount = '" + billAmount + '\'' +
                ",splitNo = '" + splitNo + '\'' +
                ",splitPaidAmount = '" + splitPaidAmount + '\'' +
                ",checkNo = '" + checkNo + '\'' +
                ",customerId = '" + customerId + '\'' +
                ",discountType = '" + discountType + '\'' +
                ",customerDetails = '" + customerDetails + '\'' +
                ",floorMapId = '" + floorMapId + '\'' +
                ",netAmount = '" + netAmount + '\'' +
                ",printStatus = '" + printStatus + '\'' +
                ",promocode = '" + promocode + '\'' +
                ",isServiceCharge = '" + isServiceCharge + '\'' +
                ",serviceChargeFee = '" + serviceChargeFee + '\'' +
                ",isTaxExempt = '" + isTaxExempt + '\'' +
                ",isLoyaltyApplied = '" + isLoyaltyApplied + '\'' +
                ",itemDetails = '" + itemDetails + '\'' +
                ",promocodeId = '" + promocodeId + '\'' +
                ",mobileNo = '" + mobileNo + '\'' +
                ",splitRemainingAmount = '" + splitRemainingAmount + '\'' +
                ",transactionId = '" + transactionId + '\'' +
                ",customerName = '" + customerName + '\'' +
                ",isSplitPayment = '" + isSplitPayment + '\'' +
                ",discountedPrice = '" + discountedPrice + '\'' +
                ",tableId = '" + tableId + '\'' +
                ",itemSplitData = '" + itemSplitData + '\'' +
                ",partialAmount = '" + partialAmount + '\'' +
                ",isPartialPayment = '" + isPartialPayment + '\'' +
                ",orderDate = '" + orderDate + '\'' +
                "}";
    }
}
