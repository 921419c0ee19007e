/*
 * Holds the parsed body of a login reply as plain objects for Gson. The outer Login_Response
 * carries three top-level keys, and nested classes mirror the objects under them; Data in turn
 * points to lists of RoleDetail, PayrollCategoryDetail, PaymentSetting and HardCodedApiUrl. Gson
 * fills each private field by reflection, using the @SerializedName value as the JSON key, so
 * getter and setter names never take part in parsing. Every method only returns or stores one
 * field, so no call order is needed, nothing is validated, and any key missing from the reply
 * leaves its field null. All nested classes are inner (non-static) classes, so code that builds
 * one by hand needs an outer instance, as in response.new Data().
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Each of the three fields is null when the reply omits its key or sends JSON null for it, so a
 * caller has to check before dereferencing any of them.
 */
public class Login_Response {

    @SerializedName("error")
    @Expose
    private Error error;

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Mirrors the "data" object. Fields and accessors are interleaved in no particular order,
     * because Gson finds fields by reflection and the key order in the reply does not have to
     * match the declaration order. Every field is a reference type, so an absent key reads back as
     * null rather than zero or false. Unboxing an Integer getter straight into an int then throws
     * NullPointerException.
     */
    public class Data{
        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;
        @SerializedName("fullname")
        @Expose
        private String fullname;
        @SerializedName("lastLogin")
        @Expose
        private String lastLogin;
        /**
         * Integer fields go through Gson's int adapter. A JSON number 42 and a numeric string "42"
         * both give 42. A fractional value such as 42.5, a non-numeric string, or a number beyond
         * the int range such as 3000000000 makes the whole fromJson call fail with a
         * JsonSyntaxException.
         */
        @SerializedName("userId")
        @Expose
        private Integer userId;
        @SerializedName("userType")
        @Expose
        private Integer userType;
        @SerializedName("accessToken")
        @Expose
        private String accessToken;
        @SerializedName("role")
        @Expose
        private String userAccess;
        @SerializedName("dayId")
        @Expose
        private Integer dayId;
        @SerializedName("startDayTime")
        @Expose
        private String startDayTime;
        @SerializedName("endDayTime")
        @Expose
        private String endDayTime;
        /**
         * The same int rules apply here: 150 reads as 150, and 150.0 also reads as 150 because the
         * value is whole, but 150.75 fails the parse.
         */
        @SerializedName("startDayAmount")
        @Expose
        private Integer startDayAmount;

        @SerializedName("theme")
        @Expose
        private String theme;

        @SerializedName("isSubscriptionOver")
        @Expose
        private Integer isSubscriptionOver;

        /**
         * The key is the all-lowercase "issetupdone". Gson matches keys case-sensitively, so a
         * reply that sends "isSetupDone" leaves this field null.
         */
        @SerializedName("issetupdone")
        @Expose
        private Integer issetupdone;


        @SerializedName("locationId")
        @Expose
        private Integer locationId;

        @SerializedName("customerCode")
        @Expose
        private String customerCode;

        @SerializedName("transactionKey")
        @Expose
        private String transactionkey;

        @SerializedName("apiUrl")
        @Expose
        private String apiUrl;

        @SerializedName("developerId")
        @Expose
        private String developerId;

        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        @SerializedName("paymentGateway")
        @Expose
        private String paymentGateway;

        @SerializedName("merchantId")
        @Expose
        private String merchantId;

        @SerializedName("paymentUserName")
        @Expose
        private String paymentUserName;

        @SerializedName("paymentSettingsPassword")
        @Expose
        private String paymentSettingsPassword;


        @SerializedName("avatar")
        @Expose
        private String avatar;

        /**
         * String fields also accept a JSON number or boolean and keep its text. isClockin reads
         * "1" whether the reply sends 1 or "1". A JSON object or array under the key makes the
         * parse fail instead.
         */
        @SerializedName("isClockin")
        @Expose
        private String isClockin;

        @SerializedName("isBreakIn")
        @Expose
        private String isBreakIn;

        @SerializedName("clockInId")
        @Expose
        private String clockInId;

        @SerializedName("designationsId")
        @Expose
        private Integer designationsId;

        @SerializedName("departmentId")
        @Expose
        private Integer departmentId;

        /**
         * This getter sits among field declarations, which has no effect. clockInId has a getter
         * but no setter in this class, so only Gson assigns it.
         */
        public String getClockInId() {
            return clockInId;
        }

        @SerializedName("menuId")
        @Expose
        private Integer menuId;

        /**
         * Accessors can appear above the field they use, as here with isSchedulesubscribed
         * declared further down. Java resolves members across the whole class body, so moving
         * declarations around changes neither compilation nor parsing.
         */
        public Integer getIsSchedulesubscribed() {
            return isSchedulesubscribed;
        }

        public void setIsSchedulesubscribed(Integer isSchedulesubscribed) {
            this.isSchedulesubscribed = isSchedulesubscribed;
        }

        public Integer getIsPayrollScheduled() {
            return isPayrollScheduled;
        }

        public void setIsPayrollScheduled(Integer isPayrollScheduled) {
            this.isPayrollScheduled = isPayrollScheduled;
        }

        @SerializedName("menuName")
        @Expose
        private String menuName;


        @SerializedName("paymentTypeId")
        @Expose
        private String paymentTypeId;

        @SerializedName("paymentTypeName")
        @Expose
        private String paymentTypeName;

        @SerializedName("edynamoMacId")
        @Expose
        private String edynamoMacId;

        @SerializedName("miscPrinterIp")
        @Expose
        private String miscPrinterIp;

        @SerializedName("coldKitchenPrinterIp")
        @Expose
        private String coldKitchenPrinterIp;

        @SerializedName("hotKitchenPrinterIp")
        @Expose
        private String hotKitchenPrinterIp;

        @SerializedName("barPrinterIp")
        @Expose
        private String barPrinterIp;

        @SerializedName("deviceIp")
        @Expose
        private String deviceIp;

        @SerializedName("paxIp")
        @Expose
        private String paxIp;

        @SerializedName("printerIp")
        @Expose
        private String printerIp;

        /**
         * showReceipt has neither annotation. A default Gson matches it by the Java field name
         * "showReceipt". A Gson built with excludeFieldsWithoutExposeAnnotation skips it and
         * leaves it null even when the reply holds that key.
         */
        private String showReceipt;

        @SerializedName("dateFormat")
        @Expose
        private String dateFormat;

        @SerializedName("defaultLanguage")
        @Expose
        private String defaultLanguage;

        @SerializedName("defaultCurrency")
        @Expose
        private String defaultCurrency;

        @SerializedName("startDayId")
        @Expose
        private Integer startDayId;

        @SerializedName("startDay")
        @Expose
        private Integer startDay;

        @SerializedName("endDay")
        @Expose
        private Integer endDay;

        @SerializedName("isPayrollScheduled")
        @Expose
        private Integer isPayrollScheduled;

        @SerializedName("isSchedulesubscribed")
        @Expose
        private Integer isSchedulesubscribed;

        /**
         * This field and the Integer fields after it are stored exactly as sent, with no range
         * check. Negative numbers or values other than 0 and 1 pass through unchanged, so any
         * meaning given to them is decided by the caller.
         */
        @SerializedName("receiptReprint")
        @Expose
        private Integer receiptReprint;

        @SerializedName("giftCard")
        @Expose
        private Integer giftCard;

        @SerializedName("showSignature")
        @Expose
        private Integer showSignature;

        @SerializedName("deviceInfo")
        @Expose
        private Integer deviceInfo;

        @SerializedName("deliverySales")
        @Expose
        private Integer deliverySales;

        @SerializedName("isUpdatedPermission")
        @Expose
        private Integer isUpdatedPermission;

        @SerializedName("serviceCharge")
        @Expose
        private Integer serviceCharge;

        @SerializedName("tableTransfer")
        @Expose
        private Integer tableTransfer;

        @SerializedName("tipAdjustment")
        @Expose
        private Integer tipAdjustment;

        @SerializedName("taxExempt")
        @Expose
        private Integer taxExempt;

        @SerializedName("payOut")
        @Expose
        private Integer payOut;

        @SerializedName("promoCode")
        @Expose
        private Integer promoCode;

        @SerializedName("minimumTipAmount")
        @Expose
        private Integer minimumTipAmount;


        @SerializedName("printBill")
        @Expose
        private Integer printBill;

        @SerializedName("isOwner")
        @Expose
        private Integer isOwner;

        public Integer getPosSettings() {
            return posSettings;
        }

        public void setPosSettings(Integer posSettings) {
            this.posSettings = posSettings;
        }

        public Integer getPosQuickService() {
            return posQuickService;
        }

        public void setPosQuickService(Integer posQuickService) {
            this.posQuickService = posQuickService;
        }

        public Integer getPosTableService() {
            return posTableService;
        }

        public void setPosTableService(Integer posTableService) {
            this.posTableService = posTableService;
        }

        @SerializedName("posSettings")
        @Expose
        private Integer posSettings;


        @SerializedName("posQuickService")
        @Expose
        private Integer posQuickService;

        @SerializedName("posTableService")
        @Expose
        private Integer posTableService;

        @SerializedName("cashDrawer")
        @Expose
        private Integer cashDrawer;

        @SerializedName("clockIn")
        @Expose
        private Integer clockIn;

        @SerializedName("clockOut")
        @Expose
        private Integer clockOut;

        @SerializedName("breakIn")
        @Expose
        private Integer breakIn;

        @SerializedName("breakOut")
        @Expose
        private Integer breakOut;

        @SerializedName("voidItem")
        @Expose
        private Integer voidItem;

        @SerializedName("voidCheck")
        @Expose
        private Integer voidCheck;

        @SerializedName("transactions")
        @Expose
        private Integer transactions;

        /**
         * Like showReceipt, this field carries no annotations. When Gson matches it by name, the
         * key is "endDayReport", not "end_day_report", because the snake-case spelling exists only
         * on the accessors.
         */
        private Integer endDayReport;

        @SerializedName("serviceType")
        @Expose
        private String serviceType;

        @SerializedName("setTransactionHomePage")
        @Expose
        private Integer setTransactionHomePage;

        @SerializedName("locationName")
        @Expose
        private String locationName;

        @SerializedName("addTip")
        @Expose
        private Integer addTip;

        public Integer getAddTip() {
            return addTip;
        }

        public void setAddTip(Integer addTip) {
            this.addTip = addTip;
        }

        @SerializedName("userRole")
        @Expose
        private String userRole;

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        /**
         * An absent "roleDetails" key leaves this null, while an empty JSON array gives an empty
         * list, so code iterating it must handle both. Each array element becomes one RoleDetail,
         * in reply order.
         */
        @SerializedName("roleDetails")
        @Expose
        private List<RoleDetail> roleDetails;

        public List<RoleDetail> getRoleDetails() {
            return roleDetails;
        }

        /**
         * The setter stores the caller's list reference and the getter returns that same object.
         * Adding or removing entries through either side therefore changes what this Data holds,
         * since no copy is made.
         */
        public void setRoleDetails(List<RoleDetail> roleDetails) {
            this.roleDetails = roleDetails;
        }


        @SerializedName("payrollCategoryDetails")
        @Expose
        private List<PayrollCategoryDetail> payrollCategoryDetails;

        public List<PayrollCategoryDetail> getPayrollCategoryDetails() {
            return payrollCategoryDetails;
        }

        public void setPayrollCategoryDetails(List<PayrollCategoryDetail> payrollCategoryDetails) {
            this.payrollCategoryDetails = payrollCategoryDetails;
        }

        @SerializedName("userPayrollCategoryName")
        @Expose
        private String userPayrollCategoryName;

        public String getUserPayrollCategoryName() {
            return userPayrollCategoryName;
        }

        public void setUserPayrollCategoryName(String userPayrollCategoryName) {
            this.userPayrollCategoryName = userPayrollCategoryName;
        }

        @SerializedName("userPayrollId")
        @Expose
        private String userPayrollId;

        public String getUserPayrollId() {
            return userPayrollId;
        }

        public void setUserPayrollId(String userPayrollId) {
            this.userPayrollId = userPayrollId;
        }


        /**
         * Holds one PaymentSetting per element of "paymentSettings", in reply order. Data also has
         * its own single-valued payment fields such as paymentGateway and merchantId, which Gson
         * fills independently. Nothing here keeps the list and those fields in agreement.
         */
        @SerializedName("paymentSettings")
        @Expose
        private List<PaymentSetting> paymentSettings;

        public List<PaymentSetting> getPaymentSettings() {
            return paymentSettings;
        }

        public void setPaymentSettings(List<PaymentSetting> paymentSettings) {
            this.paymentSettings = paymentSettings;
        }

        /**
         * "hardCodedApiUrl" is parsed as an array of objects, so a plain string or a single object
         * under this key fails the parse. Each element pairs an apiUrl with a deviceType.
         */
        @SerializedName("hardCodedApiUrl")
        @Expose
        private List<HardCodedApiUrl> hardCodedApiUrl;

        public List<HardCodedApiUrl> getHardCodedApiUrl() {
            return hardCodedApiUrl;
        }

        public void setHardCodedApiUrl(List<HardCodedApiUrl> hardCodedApiUrl) {
            this.hardCodedApiUrl = hardCodedApiUrl;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(Integer departmentId) {
            this.departmentId = departmentId;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }

        public Object getLastLogin() {
            return lastLogin;
        }

        public void setLastLogin(String lastLogin) {
            this.lastLogin = lastLogin;
        }

        public Integer getDayId() {
            return dayId;
        }

        public void setDayId(Integer dayId) {
            this.dayId = dayId;
        }

        public String getStartDayTime() {
            return startDayTime;
        }

        public void setStartDayTime(String startDayTime) {
            this.startDayTime = startDayTime;
        }

        public String getEndDayTime() {
            return endDayTime;
        }

        public void setEndDayTime(String endDayTime) {
            this.endDayTime = endDayTime;
        }

        public Integer getStartDayAmount() {
            return startDayAmount;
        }

        public void setStartDayAmount(Integer startDayAmount) {
            this.startDayAmount = startDayAmount;
        }

        public Object getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getUserAccess() {
            return userAccess;
        }

        public void setUserAccess(String userAccess) {
            this.userAccess = userAccess;
        }

        public Integer getIsSubscriptionOver() {
            return isSubscriptionOver;
        }

        public void setIsSubscriptionOver(Integer isSubscriptionOver) {
            this.isSubscriptionOver = isSubscriptionOver;
        }

        public Integer getIssetupdone() {
            return issetupdone;
        }

        public void setIssetupdone(Integer issetupdone) {
            this.issetupdone = issetupdone;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public void setResponseMsg(String responseMsg) {
            this.responseMsg = responseMsg;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getDesignationsId() {
            return designationsId;
        }

        public void setDesignationsId(Integer designationsId) {
            this.designationsId = designationsId;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getIsClockin() {
            return isClockin;
        }

        public void setIsClockin(String isClockin) {
            this.isClockin = isClockin;
        }

        public String getIsBreakIn() {
            return isBreakIn;
        }

        public void setIsBreakIn(String isBreakIn) {
            this.isBreakIn = isBreakIn;
        }

        public String getPaymentUserName() {
            return paymentUserName;
        }

        public void setPaymentUserName(String paymentUserName) {
            this.paymentUserName = paymentUserName;
        }

        public String getPaymentSettingsPassword() {
            return paymentSettingsPassword;
        }

        public void setPaymentSettingsPassword(String paymentSettingsPassword) {
            this.paymentSettingsPassword = paymentSettingsPassword;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getPaymentGateway() {
            return paymentGateway;
        }

        public void setPaymentGateway(String paymentGateway) {
            this.paymentGateway = paymentGateway;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public String getDeveloperId() {
            return developerId;
        }

        public void setDeveloperId(String developerId) {
            this.developerId = developerId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getTransactionkey() {
            return transactionkey;
        }

        public void setTransactionkey(String transactionkey) {
            this.transactionkey = transactionkey;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }

        public String getDefaultLanguage() {
            return defaultLanguage;
        }

        public void setDefaultLanguage(String defaultLanguage) {
            this.defaultLanguage = defaultLanguage;
        }

        public String getDateFormat() {
            return dateFormat;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }

        public String getShowReceipt() {
            return showReceipt;
        }

        public void setShowReceipt(String showReceipt) {
            this.showReceipt = showReceipt;
        }

        public String getPrinterIp() {
            return printerIp;
        }

        public void setPrinterIp(String printerIp) {
            this.printerIp = printerIp;
        }

        public String getPaxIp() {
            return paxIp;
        }

        public void setPaxIp(String paxIp) {
            this.paxIp = paxIp;
        }

        public String getDeviceIp() {
            return deviceIp;
        }

        public void setDeviceIp(String deviceIp) {
            this.deviceIp = deviceIp;
        }

        public String getBarPrinterIp() {
            return barPrinterIp;
        }

        public void setBarPrinterIp(String barPrinterIp) {
            this.barPrinterIp = barPrinterIp;
        }

        public String getHotKitchenPrinterIp() {
            return hotKitchenPrinterIp;
        }

        public void setHotKitchenPrinterIp(String hotKitchenPrinterIp) {
            this.hotKitchenPrinterIp = hotKitchenPrinterIp;
        }

        public String getColdKitchenPrinterIp() {
            return coldKitchenPrinterIp;
        }

        public void setColdKitchenPrinterIp(String coldKitchenPrinterIp) {
            this.coldKitchenPrinterIp = coldKitchenPrinterIp;
        }

        public String getMiscPrinterIp() {
            return miscPrinterIp;
        }

        public void setMiscPrinterIp(String miscPrinterIp) {
            this.miscPrinterIp = miscPrinterIp;
        }

        public String getEdynamoMacId() {
            return edynamoMacId;
        }

        public void setEdynamoMacId(String edynamoMacId) {
            this.edynamoMacId = edynamoMacId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public void setPaymentTypeName(String paymentTypeName) {
            this.paymentTypeName = paymentTypeName;
        }

        public String getPaymentTypeId() {
            return paymentTypeId;
        }

        public void setPaymentTypeId(String paymentTypeId) {
            this.paymentTypeId = paymentTypeId;
        }

        public Integer getStartDayId() {
            return startDayId;
        }

        public void setStartDayId(Integer startDayId) {
            this.startDayId = startDayId;
        }

        public Integer getStartDay() {
            return startDay;
        }

        public void setStartDay(Integer startDay) {
            this.startDay = startDay;
        }

        public Integer getEndDay() {
            return endDay;
        }

        public void setEndDay(Integer endDay) {
            this.endDay = endDay;
        }

        public Integer getIsUpdatedPermission() {
            return isUpdatedPermission;
        }

        public void setIsUpdatedPermission(Integer isUpdatedPermission) {
            this.isUpdatedPermission = isUpdatedPermission;
        }

        public Integer getReceiptReprint() {
            return receiptReprint;
        }

        public void setReceiptReprint(Integer receiptReprint) {
            this.receiptReprint = receiptReprint;
        }

        public Integer getGiftCard() {
            return giftCard;
        }

        public void setGiftCard(Integer giftCard) {
            this.giftCard = giftCard;
        }

        public Integer getShowSignature() {
            return showSignature;
        }

        public void setShowSignature(Integer showSignature) {
            this.showSignature = showSignature;
        }

        public Integer getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(Integer deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public Integer getDeliverySales() {
            return deliverySales;
        }

        public void setDeliverySales(Integer deliverySales) {
            this.deliverySales = deliverySales;
        }

        public Integer getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(Integer serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public Integer getTableTransfer() {
            return tableTransfer;
        }

        public void setTableTransfer(Integer tableTransfer) {
            this.tableTransfer = tableTransfer;
        }

        public Integer getTipAdjustment() {
            return tipAdjustment;
        }

        public void setTipAdjustment(Integer tipAdjustment) {
            this.tipAdjustment = tipAdjustment;
        }

        public Integer getTaxExempt() {
            return taxExempt;
        }

        public void setTaxExempt(Integer taxExempt) {
            this.taxExempt = taxExempt;
        }

        public Integer getPayOut() {
            return payOut;
        }

        public void setPayOut(Integer payOut) {
            this.payOut = payOut;
        }

        public Integer getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(Integer promoCode) {
            this.promoCode = promoCode;
        }

        public Integer getMenuId() {
            return menuId;
        }

        public void setMenuId(Integer menuId) {
            this.menuId = menuId;
        }

        public Integer getMinimumTipAmount() {
            return minimumTipAmount;
        }

        public void setMinimumTipAmount(Integer minimumTipAmount) {
            this.minimumTipAmount = minimumTipAmount;
        }

        public Integer getPrintBill() {
            return printBill;
        }

        public void setPrintBill(Integer printBill) {
            this.printBill = printBill;
        }

        public Integer getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(Integer isOwner) {
            this.isOwner = isOwner;
        }

        public Integer getCashDrawer() {
            return cashDrawer;
        }

        public void setCashDrawer(Integer cashDrawer) {
            this.cashDrawer = cashDrawer;
        }

        public Integer getClockIn() {
            return clockIn;
        }

        public void setClockIn(Integer clockIn) {
            this.clockIn = clockIn;
        }

        public Integer getClockOut() {
            return clockOut;
        }

        public void setClockOut(Integer clockOut) {
            this.clockOut = clockOut;
        }

        public Integer getBreakIn() {
            return breakIn;
        }

        public void setBreakIn(Integer breakIn) {
            this.breakIn = breakIn;
        }

        public Integer getBreakOut() {
            return breakOut;
        }

        public void setBreakOut(Integer breakOut) {
            this.breakOut = breakOut;
        }

        public Integer getVoidItem() {
            return voidItem;
        }

        public void setVoidItem(Integer voidItem) {
            this.voidItem = voidItem;
        }

        public Integer getVoidCheck() {
            return voidCheck;
        }

        public void setVoidCheck(Integer voidCheck) {
            this.voidCheck = voidCheck;
        }

        public Integer getTransactions() {
            return transactions;
        }

        public void setTransactions(Integer transactions) {
            this.transactions = transactions;
        }

        /**
         * The accessor names use snake case but read and write endDayReport. Gson ignores methods,
         * so these names have no bearing on which key is parsed.
         */
        public Integer getEnd_day_report() {
            return endDayReport;
        }

        public void setEnd_day_report(Integer end_day_report) {
            this.endDayReport = end_day_report;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public Integer getSetTransactionHomePage() {
            return setTransactionHomePage;
        }

        public void setSetTransactionHomePage(Integer setTransactionHomePage) {
            this.setTransactionHomePage = setTransactionHomePage;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }
    }


    /**
     * Mirrors one element of "roleDetails". roleId is a Long, so whole numbers up to 2^63−1 parse,
     * while fractional or non-numeric values fail the parse.
     */
    public class RoleDetail implements Serializable{

        @SerializedName("roleId")
        @Expose
        private Long roleId;

        @SerializedName("roleName")
        @Expose
        private String roleName;

        public Long getRoleId() {
            return roleId;
        }

        public void setRoleId(Long roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }


    }


    /**
     * Mirrors one element of "payrollCategoryDetails" with the keys "id" and "name". Data's
     * separate userPayrollCategoryName and userPayrollId are plain strings, and nothing in this
     * code links them to an entry of this list.
     */
    public class PayrollCategoryDetail implements Serializable {

        @SerializedName("id")
        @Expose
        private Long id;

        @SerializedName("name")
        @Expose
        private String name;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }


    /**
     * Mirrors the "info" object: a status text and an integer code, each null when absent. code
     * follows the same int rules as Data's Integer fields, so "200" sent as a string still reads
     * as 200, while 200.5 fails the parse.
     */
    public class Info{
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("code")
        @Expose
        private Integer code;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }
    }

    /**
     * Error has no fields, so an "error" object in the reply becomes an empty instance and its
     * contents are dropped. Only whether the key held an object survives, seen as a non-null
     * getError. A string or array under "error" makes the parse fail.
     */
    public class Error{

    }

    /**
     * Mirrors one element of "paymentSettings". Its keys overlap Data's payment keys, such as
     * apiUrl, customerCode, developerId, deviceId, transactionKey and merchantId, but these are
     * separate fields in a separate object, and a key present in both places is parsed into each
     * independently. It adds deviceType and serialNumber, which Data does not have.
     */
    public class PaymentSetting{

        /**
         * active is a Long, unlike the Integer fields in Data. 1 and "1" both read as 1L. A JSON
         * true or false fails the parse, because Gson's number adapters do not accept booleans.
         */
        @SerializedName("active")
        @Expose
        private Long active;

        @SerializedName("paymentGateway")
        @Expose
        private String paymentGateway;

        @SerializedName("apiUrl")
        @Expose
        private String apiUrl;

        @SerializedName("customerCode")
        @Expose
        private String customerCode;

        @SerializedName("developerId")
        @Expose
        private String developerId;

        @SerializedName("deviceType")
        @Expose
        private String deviceType;

        /**
         * Here the field for "transactionKey" is named transactionKey with getTransactionKey. Data
         * names its field for the same key transactionkey with getTransactionkey, so code moving
         * between the two must use the matching accessor.
         */
        @SerializedName("transactionKey")
        @Expose
        private String transactionKey;

        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        @SerializedName("paymentUserName")
        @Expose
        private String paymentUserName;

        @SerializedName("paymentSettingsPassword")
        @Expose
        private String paymentSettingsPassword;

        @SerializedName("merchantId")
        @Expose
        private String merchantId;

        @SerializedName("serialNumber")
        @Expose
        private String serialNumber;


        public Long getActive() {
            return active;
        }

        public void setActive(Long active) {
            this.active = active;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getDeveloperId() {
            return developerId;
        }

        public void setDeveloperId(String developerId) {
            this.developerId = developerId;
        }


        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }



        public String getTransactionKey() {
            return transactionKey;
        }

        public void setTransactionKey(String transactionKey) {
            this.transactionKey = transactionKey;
        }

        public String getPaymentGateway() {
            return paymentGateway;
        }

        public void setPaymentGateway(String paymentGateway) {
            this.paymentGateway = paymentGateway;
        }

        public String getPaymentUserName() {
            return paymentUserName;
        }

        public void setPaymentUserName(String paymentUserName) {
            this.paymentUserName = paymentUserName;
        }

        public String getPaymentSettingsPassword() {
            return paymentSettingsPassword;
        }

        public void setPaymentSettingsPassword(String paymentSettingsPassword) {
            this.paymentSettingsPassword = paymentSettingsPassword;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }


        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }


    }

    /**
     * Each element pairs an apiUrl string with a deviceType string. Nothing in this class picks
     * one element over another, so any lookup by device type is done by the caller over the list
     * from getHardCodedApiUrl.
     */
    public class HardCodedApiUrl {

        @SerializedName("apiUrl")
        @Expose
        private String apiUrl;

        @SerializedName("deviceType")
        @Expose
        private String deviceType;

        public String getApiUrl() {
            return apiUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

    }
}
