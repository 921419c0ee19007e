/*
 * Holds one record's values as Gson maps them between Java and JSON, with each field bound to a
 * JSON key by its @SerializedName string rather than by its Java name. With Gson's default
 * reflective mapping, the fields are filled directly, so the getters and setters take no part in
 * parsing and only give other code access afterwards. Every field is a reference type, so a key
 * that is absent or null in the JSON leaves its field null. Each method reads or writes exactly
 * one field, with no validation and no derived values.
 */
package com.pelvora.milagro.PojoClass.ServiceChargeRemove;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson's reflective adapter can use to create
 * an instance before it sets the fields.
 */
public class Datum {

    /**
     * Unlike the other fields, this one's Java name matches its key, but only the annotation
     * string decides the key. Renaming a field leaves parsing unchanged as long as the string
     * stays the same, and editing the string changes which JSON key is read and written.
     */
    @SerializedName("responseMsg")
    private String responseMsg;
    /**
     * Amounts held as Double are binary floating point, so a value such as 0.1 is stored
     * approximately. Sums built from these fields can show residue: 0.1 + 0.2 gives
     * 0.30000000000000004, so round before display or comparison.
     */
    @SerializedName("billAmount")
    private Double mBillAmount;
    @SerializedName("checkNo")
    private String mCheckNo;
    @SerializedName("createdAt")
    private String mCreatedAt;
    @SerializedName("createdBy")
    private Long mCreatedBy;
    @SerializedName("customerId")
    private Long mCustomerId;
    @SerializedName("dayId")
    private Long mDayId;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON token. A null stays null, a
     * string becomes String, a number becomes Double, an object becomes a map and an array becomes
     * a list, so callers must test with instanceof before casting.
     */
    @SerializedName("deletedAt")
    private Object mDeletedAt;
    @SerializedName("deletedBy")
    private Object mDeletedBy;
    @SerializedName("discount")
    private Double mDiscount;
    @SerializedName("discountType")
    private Long mDiscountType;
    @SerializedName("discountedPrice")
    private Double mDiscountedPrice;
    /**
     * Flag-like keys such as this one and the is… keys below are read as whole numbers, not
     * booleans. A JSON true or false here makes parsing fail, and so does a fractional number such
     * as 1.5, while a quoted numeric string such as "1" is accepted as 1.
     */
    @SerializedName("fullyPromoCodeApplied")
    private Long mFullyPromoCodeApplied;
    @SerializedName("gratuity")
    private Object mGratuity;
    @SerializedName("id")
    private Long mId;
    @SerializedName("initialBillAmount")
    private Double mInitialBillAmount;
    @SerializedName("initialNetAmount")
    private Double mInitialNetAmount;
    @SerializedName("isBatchClosed")
    private Long mIsBatchClosed;
    /**
     * Compare these Long values with equals or after a null check. Unboxing a null Long throws
     * NullPointerException, and == between two Long objects compares references, which only
     * happens to match for cached values from -128 to 127.
     */
    @SerializedName("isDeleted")
    private Long mIsDeleted;
    @SerializedName("isPartialPayment")
    private Long mIsPartialPayment;
    @SerializedName("isPrint")
    private Long mIsPrint;
    @SerializedName("isSplitPayment")
    private Long mIsSplitPayment;
    @SerializedName("locationId")
    private Long mLocationId;
    @SerializedName("netAmount")
    private Double mNetAmount;
    @SerializedName("orderDate")
    private String mOrderDate;
    @SerializedName("orderStatus")
    private Long mOrderStatus;
    /**
     * Held as String although it names an amount. Gson still accepts a JSON number here and stores
     * its text, so 12.5 arrives as "12.5", and callers must parse it themselves and handle null or
     * non-numeric text.
     */
    @SerializedName("partialAmount")
    private String mPartialAmount;
    @SerializedName("payTypeId")
    private Long mPayTypeId;
    @SerializedName("printStatus")
    private String mPrintStatus;
    @SerializedName("promocode")
    private Object mPromocode;
    @SerializedName("promocodeId")
    private Long mPromocodeId;
    @SerializedName("redeemedLoyaltyPrice")
    private Double mRedeemedLoyaltyPrice;
    @SerializedName("serverId")
    private Long mServerId;
    @SerializedName("serviceChargeFee")
    private Double mServiceChargeFee;
    @SerializedName("serviceChargeId")
    private Long mServiceChargeId;
    @SerializedName("serviceChargePrice")
    private Double mServiceChargePrice;
    @SerializedName("serviceChargeType")
    private Long mServiceChargeType;
    @SerializedName("serviceType")
    private String mServiceType;
    /**
     * Kept as String while dayId is a Long, so the two cannot be compared directly. A JSON number
     * 7 is stored here as the text "7".
     */
    @SerializedName("shiftdayId")
    private String mShiftdayId;
    @SerializedName("surveyId")
    private String mSurveyId;
    @SerializedName("tableId")
    private Long mTableId;
    @SerializedName("tax")
    private Double mTax;
    @SerializedName("taxAmount")
    private Double mTaxAmount;
    @SerializedName("taxExempt")
    private Long mTaxExempt;
    @SerializedName("tenantCompanyKey")
    private String mTenantCompanyKey;
    /**
     * Same text-for-amount rule as partialAmount: a JSON number is kept as its digits and must be
     * parsed before arithmetic.
     */
    @SerializedName("tipAmount")
    private String mTipAmount;
    @SerializedName("updatedAt")
    private String mUpdatedAt;
    @SerializedName("updatedBy")
    private Long mUpdatedBy;

    /**
     * Getters return the stored reference as is, so a missing key yields null rather than zero or
     * an empty string.
     */
    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Setters store the given value without checking it. When the object is serialized by Gson,
     * that value is written under the same annotated key, and null fields are left out under
     * Gson's default settings.
     */
    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public Double getBillAmount() {
        return mBillAmount;
    }

    public void setBillAmount(Double BillAmount) {
        mBillAmount = BillAmount;
    }

    public String getCheckNo() {
        return mCheckNo;
    }

    public void setCheckNo(String CheckNo) {
        mCheckNo = CheckNo;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String CreatedAt) {
        mCreatedAt = CreatedAt;
    }

    public Long getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Long CreatedBy) {
        mCreatedBy = CreatedBy;
    }

    public Long getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(Long CustomerId) {
        mCustomerId = CustomerId;
    }

    public Long getDayId() {
        return mDayId;
    }

    public void setDayId(Long DayId) {
        mDayId = DayId;
    }

    /**
     * Returns whatever Gson built for deletedAt, which may be a String, Double, map, list or null
     * depending on the JSON token.
     */
    public Object getDeletedAt() {
        return mDeletedAt;
    }

    public void setDeletedAt(Object DeletedAt) {
        mDeletedAt = DeletedAt;
    }

    public Object getDeletedBy() {
        return mDeletedBy;
    }

    public void setDeletedBy(Object DeletedBy) {
        mDeletedBy = DeletedBy;
    }

    public Double getDiscount() {
        return mDiscount;
    }

    public void setDiscount(Double Discount) {
        mDiscount = Discount;
    }

    public Long getDiscountType() {
        return mDiscountType;
    }

    public void setDiscountType(Long DiscountType) {
        mDiscountType = DiscountType;
    }

    public Double getDiscountedPrice() {
        return mDiscountedPrice;
    }

    public void setDiscountedPrice(Double DiscountedPrice) {
        mDiscountedPrice = DiscountedPrice;
    }

    public Long getFullyPromoCodeApplied() {
        return mFullyPromoCodeApplied;
    }

    public void setFullyPromoCodeApplied(Long FullyPromoCodeApplied) {
        mFullyPromoCodeApplied = FullyPromoCodeApplied;
    }

    /**
     * Same Object rule as deletedAt: the runtime type depends on what the JSON held for gratuity.
     */
    public Object getGratuity() {
        return mGratuity;
    }

    public void setGratuity(Object Gratuity) {
        mGratuity = Gratuity;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long Id) {
        mId = Id;
    }

    public Double getInitialBillAmount() {
        return mInitialBillAmount;
    }

    public void setInitialBillAmount(Double InitialBillAmount) {
        mInitialBillAmount = InitialBillAmount;
    }

    public Double getInitialNetAmount() {
        return mInitialNetAmount;
    }

    public void setInitialNetAmount(Double InitialNetAmount) {
        mInitialNetAmount = InitialNetAmount;
    }

    public Long getIsBatchClosed() {
        return mIsBatchClosed;
    }

    public void setIsBatchClosed(Long IsBatchClosed) {
        mIsBatchClosed = IsBatchClosed;
    }

    public Long getIsDeleted() {
        return mIsDeleted;
    }

    public void setIsDeleted(Long IsDeleted) {
        mIsDeleted = IsDeleted;
    }

    public Long getIsPartialPayment() {
        return mIsPartialPayment;
    }

    public void setIsPartialPayment(Long IsPartialPayment) {
        mIsPartialPayment = IsPartialPayment;
    }

    public Long getIsPrint() {
        return mIsPrint;
    }

    public void setIsPrint(Long IsPrint) {
        mIsPrint = IsPrint;
    }

    public Long getIsSplitPayment() {
        return mIsSplitPayment;
    }

    public void setIsSplitPayment(Long IsSplitPayment) {
        mIsSplitPayment = IsSplitPayment;
    }

    public Long getLocationId() {
        return mLocationId;
    }

    public void setLocationId(Long LocationId) {
        mLocationId = LocationId;
    }

    public Double getNetAmount() {
        return mNetAmount;
    }

    public void setNetAmount(Double NetAmount) {
        mNetAmount = NetAmount;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public void setOrderDate(String OrderDate) {
        mOrderDate = OrderDate;
    }

    public Long getOrderStatus() {
        return mOrderStatus;
    }

    public void setOrderStatus(Long OrderStatus) {
        mOrderStatus = OrderStatus;
    }

    public String getPartialAmount() {
        return mPartialAmount;
    }

    public void setPartialAmount(String PartialAmount) {
        mPartialAmount = PartialAmount;
    }

    public Long getPayTypeId() {
        return mPayTypeId;
    }

    public void setPayTypeId(Long PayTypeId) {
        mPayTypeId = PayTypeId;
    }

    public String getPrintStatus() {
        return mPrintStatus;
    }

    public void setPrintStatus(String PrintStatus) {
        mPrintStatus = PrintStatus;
    }

    /**
     * When the JSON held an object for promocode, this returns a map, so a caller needing its
     * entries must cast to Map after an instanceof check.
     */
    public Object getPromocode() {
        return mPromocode;
    }

    public void setPromocode(Object Promocode) {
        mPromocode = Promocode;
    }

    public Long getPromocodeId() {
        return mPromocodeId;
    }

    public void setPromocodeId(Long PromocodeId) {
        mPromocodeId = PromocodeId;
    }

    /**
     * Null when the key was absent; unboxing straight into a double throws NullPointerException.
     */
    public Double getRedeemedLoyaltyPrice() {
        return mRedeemedLoyaltyPrice;
    }

    public void setRedeemedLoyaltyPrice(Double RedeemedLoyaltyPrice) {
        mRedeemedLoyaltyPrice = RedeemedLoyaltyPrice;
    }

    public Long getServerId() {
        return mServerId;
    }

    public void setServerId(Long ServerId) {
        mServerId = ServerId;
    }

    public Double getServiceChargeFee() {
        return mServiceChargeFee;
    }

    public void setServiceChargeFee(Double ServiceChargeFee) {
        mServiceChargeFee = ServiceChargeFee;
    }

    public Long getServiceChargeId() {
        return mServiceChargeId;
    }

    public void setServiceChargeId(Long ServiceChargeId) {
        mServiceChargeId = ServiceChargeId;
    }

    public Double getServiceChargePrice() {
        return mServiceChargePrice;
    }

    public void setServiceChargePrice(Double ServiceChargePrice) {
        mServiceChargePrice = ServiceChargePrice;
    }

    public Long getServiceChargeType() {
        return mServiceChargeType;
    }

    public void setServiceChargeType(Long ServiceChargeType) {
        mServiceChargeType = ServiceChargeType;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String ServiceType) {
        mServiceType = ServiceType;
    }

    public String getShiftdayId() {
        return mShiftdayId;
    }

    public void setShiftdayId(String ShiftdayId) {
        mShiftdayId = ShiftdayId;
    }

    public String getSurveyId() {
        return mSurveyId;
    }

    public void setSurveyId(String SurveyId) {
        mSurveyId = SurveyId;
    }

    public Long getTableId() {
        return mTableId;
    }

    public void setTableId(Long TableId) {
        mTableId = TableId;
    }

    public Double getTax() {
        return mTax;
    }

    public void setTax(Double Tax) {
        mTax = Tax;
    }

    public Double getTaxAmount() {
        return mTaxAmount;
    }

    public void setTaxAmount(Double TaxAmount) {
        mTaxAmount = TaxAmount;
    }

    public Long getTaxExempt() {
        return mTaxExempt;
    }

    public void setTaxExempt(Long TaxExempt) {
        mTaxExempt = TaxExempt;
    }

    public String getTenantCompanyKey() {
        return mTenantCompanyKey;
    }

    public void setTenantCompanyKey(String TenantCompanyKey) {
        mTenantCompanyKey = TenantCompanyKey;
    }

    /**
     * Returns text, not a number, so a caller summing tips must parse it and decide how to treat
     * null.
     */
    public String getTipAmount() {
        return mTipAmount;
    }

    public void setTipAmount(String TipAmount) {
        mTipAmount = TipAmount;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String UpdatedAt) {
        mUpdatedAt = UpdatedAt;
    }

    /**
     * Null when the key was absent or null in the JSON, so assigning the result to a long without
     * a check throws NullPointerException.
     */
    public Long getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
     * Stores the value as given; nothing here ties it to createdBy or any other field.
     */
    public void setUpdatedBy(Long UpdatedBy) {
        mUpdatedBy = UpdatedBy;
    }

}
