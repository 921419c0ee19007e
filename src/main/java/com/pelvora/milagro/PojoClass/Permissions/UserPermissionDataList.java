/*
 * Holds one user's session and permission profile as a flat bean: many int flags and ids, strings
 * for names, formats, times and device addresses, and two lists of payment and API URL entries.
 * Each field has its own plain getter and setter, with no checks, conversion or defaults beyond
 * Java's, so unset ints read 0 and unset strings and lists read null. No method reads or changes
 * any field but its own, so callers must keep related values consistent, such as the clock-in pair
 * or the printer addresses.
 */
package com.pelvora.milagro.PojoClass.Permissions;

import java.io.Serializable;
import java.util.List;

/**
 * No field is marked transient, so none is excluded from Java serialization.
 */
public class UserPermissionDataList implements Serializable{

    /**
     * Kept apart from clockIn below: they are distinct fields, and no setter keeps them in step,
     * so a write to one is not seen through the other.
     */
    private int isClockin;
    private int clockIn;
    /**
     * Status markers like this are ints, not booleans. The class assigns no meaning to particular
     * values, so callers compare numbers, and an unset field reads 0.
     */
    private int isTrialOver;
    private int locationId;
    /**
     * The field name starts with set, so its accessors are setSetTransactionHomePage and
     * getSetTransactionHomePage.
     */
    private int setTransactionHomePage;
    private int userType;
    private int paymentTypeId;
    private int menuId;
    private int dayId;
    private int deviceInfo;
    /**
     * Distinct from id further down; the two are stored and set independently, so one must not be
     * assumed to mirror the other.
     */
    private int userId;
    private int deliverySales;
    private int clockOut;
    private int addTip;
    private String userPayrollCategoryName;
    /**
     * Free text kept as given; nothing here checks it or ties it to any of the flags.
     */
    private String responseMsg;
    /**
     * Held as a String, so leading zeros given in the PIN survive; the setter enforces no format
     * or length.
     */
    private String posPIN;
    /**
     * Format strings such as this one, dateFormat and phoneFormat are stored verbatim; callers
     * must apply them to values.
     */
    private String moneyFormat;
    private int startDay;
    private int payOut;
    /**
     * userRole and role are two separate string fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    private String userRole;
    private int isSubscriptionOver;
    private int giftCard;
    /**
     * Day start and end times are plain strings, not parsed dates, so callers must parse them
     * before comparing or ordering.
     */
    private String endDayTime;
    private String phoneFormat;
    private String fullname;
    private String lastLogin;
    /**
     * Stored as text with no zone lookup or validation, so an unknown zone id passes through
     * unchanged.
     */
    private String timezone;
    private int receiptReprint;
    private String menuName;
    /**
     * A String rather than a number, so tip arithmetic must parse it first and handle a null or
     * non-numeric value there.
     */
    private String minimumTipAmount;
    private String currencyPosition;
    private String avatar;
    /**
     * The name is all lowercase, so its accessors are setIssetupdone and getIssetupdone.
     */
    private int issetupdone;
    private String role;
    private String theme;
    private int departmentId;
    private int showReceipt;
    private String poPrefix;
    /**
     * Held as a String while userId and id are ints, so comparing them needs a conversion.
     */
    private String userPayrollId;
    private int tipAdjustment;
    private int isScheduleSubscribed;
    private int endDay;
    private int breakIn;
    /**
     * defaultCurrency and defaultCurrencySymbol are independent; updating one does not update the
     * other, so callers keep them consistent.
     */
    private String defaultCurrency;
    private int serviceCharge;
    private int posQuickService;
    private int tableTransfer;
    private int showSignature;
    private String defaultCurrencySymbol;
    private int voidItem;
    private String estimatePrefix;
    private String defaultLanguage;
    private String invoicePrefix;
    private int isPayrollScheduled;
    /**
     * Null until set. The setter stores the caller's list itself, not a copy, so this object and
     * the caller share one list instance.
     */
    private List<PaymentSettingsItem> paymentSettings;
    private int isPrimary;
    private int endDayReport;
    private int designationsId;
    private int breakOut;
    private int tabletSettings;
    private int voidCheck;
    private int taxExempt;
    private String dateFormat;
    /**
     * Handled by reference, the same way as paymentSettings: the getter and setter share one list
     * instance with callers.
     */
    private List<HardCodedApiUrlItem> hardCodedApiUrl;
    private String paymentTypeName;
    private String serviceType;
    private int posTableService;
    private int printBill;
    /**
     * A String, unlike the int fields breakIn and isClockin, so a check against it is a string
     * comparison, not a numeric one.
     */
    private String isBreakIn;
    /**
     * Separate from userId; setId and getId touch only this field.
     */
    private int id;
    /**
     * isOwner and isPrimary are independent ints; nothing here derives one from the other.
     */
    private int isOwner;
    private int posSettings;
    /**
     * Terminal and device identifiers are text, so values with leading zeros or letters are kept
     * as given.
     */
    private String terminalNumber;
    private String deviceIp;
    /**
     * printerIp and the hot kitchen, cold kitchen, bar and misc printer addresses are five
     * independent strings. None falls back to another when null, and none is checked for address
     * format.
     */
    private String printerIp;
    private String hotKitchenPrinterIp;
    private String edynamoMacId;
    private String locationName;
    private String startDayTime;
    private String coldKitchenPrinterIp;
    private int promoCode;
    private String barPrinterIp;
    private String miscPrinterIp;
    /**
     * Stored as the same plain text as the printer addresses, with no address validation.
     */
    private String paxIp;

    /**
     * Setters assign straight to their field with no validation, trimming or null check, so a null
     * argument clears the value and the getter later returns null.
     */
    public void setServiceType(String serviceType){
        this.serviceType = serviceType;
    }

    public void setLastLogin(String lastLogin){
        this.lastLogin = lastLogin;
    }

    public void setDeviceIp(String deviceIp){
        this.deviceIp = deviceIp;
    }

    public void setTerminalNumber(String terminalNumber){
        this.terminalNumber = terminalNumber;
    }

    public void setEdynamoMacId(String edynamoMacId){
        this.edynamoMacId = edynamoMacId;
    }

    public void setStartDayTime(String startDayTime){
        this.startDayTime = startDayTime;
    }

    public void setDateFormat(String dateFormat){
        this.dateFormat = dateFormat;
    }

    public void setDepartmentId(int departmentId){
        this.departmentId = departmentId;
    }

    public void setPrintBill(int printBill){
        this.printBill = printBill;
    }

    /**
     * Keeps a reference to the given list, so later changes to that list show through
     * getPaymentSettings; passing null clears it.
     */
    public void setPaymentSettings(List<PaymentSettingsItem> paymentSettings){
        this.paymentSettings = paymentSettings;
    }

    public void setMenuName(String menuName){
        this.menuName = menuName;
    }

    public void setAddTip(int addTip){
        this.addTip = addTip;
    }

    public void setPosQuickService(int posQuickService){
        this.posQuickService = posQuickService;
    }

    public void setPrinterIp(String printerIp){
        this.printerIp = printerIp;
    }

    public void setCurrencyPosition(String currencyPosition){
        this.currencyPosition = currencyPosition;
    }

    public void setIsTrialOver(int isTrialOver){
        this.isTrialOver = isTrialOver;
    }

    public void setServiceCharge(int serviceCharge){
        this.serviceCharge = serviceCharge;
    }

    public void setIsScheduleSubscribed(int isScheduleSubscribed){
        this.isScheduleSubscribed = isScheduleSubscribed;
    }

    public void setDesignationsId(int designationsId){
        this.designationsId = designationsId;
    }

    public void setSetTransactionHomePage(int setTransactionHomePage){
        this.setTransactionHomePage = setTransactionHomePage;
    }

    public void setIsOwner(int isOwner){
        this.isOwner = isOwner;
    }

    public void setDefaultCurrency(String defaultCurrency){
        this.defaultCurrency = defaultCurrency;
    }

    public void setPosSettings(int posSettings){
        this.posSettings = posSettings;
    }

    public void setMenuId(int menuId){
        this.menuId = menuId;
    }

    public void setTipAdjustment(int tipAdjustment){
        this.tipAdjustment = tipAdjustment;
    }

    public void setResponseMsg(String responseMsg){
        this.responseMsg = responseMsg;
    }

    public void setPoPrefix(String poPrefix){
        this.poPrefix = poPrefix;
    }

    /**
     * Takes a String, unlike setBreakIn(int); the two setters do not share storage.
     */
    public void setIsBreakIn(String isBreakIn){
        this.isBreakIn = isBreakIn;
    }

    public void setHotKitchenPrinterIp(String hotKitchenPrinterIp){
        this.hotKitchenPrinterIp = hotKitchenPrinterIp;
    }

    public void setTaxExempt(int taxExempt){
        this.taxExempt = taxExempt;
    }

    public void setClockOut(int clockOut){
        this.clockOut = clockOut;
    }

    public void setStartDay(int startDay){
        this.startDay = startDay;
    }

    public void setIssetupdone(int issetupdone){
        this.issetupdone = issetupdone;
    }

    public void setDefaultCurrencySymbol(String defaultCurrencySymbol){
        this.defaultCurrencySymbol = defaultCurrencySymbol;
    }

    public void setVoidItem(int voidItem){
        this.voidItem = voidItem;
    }

    public void setPayOut(int payOut){
        this.payOut = payOut;
    }

    public void setDeviceInfo(int deviceInfo){
        this.deviceInfo = deviceInfo;
    }

    public void setTableTransfer(int tableTransfer){
        this.tableTransfer = tableTransfer;
    }

    public void setUserPayrollCategoryName(String userPayrollCategoryName){
        this.userPayrollCategoryName = userPayrollCategoryName;
    }

    public void setBarPrinterIp(String barPrinterIp){
        this.barPrinterIp = barPrinterIp;
    }

    public void setColdKitchenPrinterIp(String coldKitchenPrinterIp){
        this.coldKitchenPrinterIp = coldKitchenPrinterIp;
    }

    public void setIsPayrollScheduled(int isPayrollScheduled){
        this.isPayrollScheduled = isPayrollScheduled;
    }

    public void setIsClockin(int isClockin){
        this.isClockin = isClockin;
    }

    public void setUserType(int userType){
        this.userType = userType;
    }

    public void setPosTableService(int posTableService){
        this.posTableService = posTableService;
    }

    public void setRole(String role){
        this.role = role;
    }

    public void setTimezone(String timezone){
        this.timezone = timezone;
    }

    public void setClockIn(int clockIn){
        this.clockIn = clockIn;
    }

    public void setPaymentTypeId(int paymentTypeId){
        this.paymentTypeId = paymentTypeId;
    }

    public void setDefaultLanguage(String defaultLanguage){
        this.defaultLanguage = defaultLanguage;
    }

    public void setBreakOut(int breakOut){
        this.breakOut = breakOut;
    }

    public void setInvoicePrefix(String invoicePrefix){
        this.invoicePrefix = invoicePrefix;
    }

    public void setLocationId(int locationId){
        this.locationId = locationId;
    }

    public void setEndDay(int endDay){
        this.endDay = endDay;
    }

    public void setEndDayReport(int endDayReport){
        this.endDayReport = endDayReport;
    }

    public void setTheme(String theme){
        this.theme = theme;
    }

    public void setMoneyFormat(String moneyFormat){
        this.moneyFormat = moneyFormat;
    }

    public void setPromoCode(int promoCode){
        this.promoCode = promoCode;
    }

    public void setShowReceipt(int showReceipt){
        this.showReceipt = showReceipt;
    }

    public void setMinimumTipAmount(String minimumTipAmount){
        this.minimumTipAmount = minimumTipAmount;
    }

    public void setLocationName(String locationName){
        this.locationName = locationName;
    }

    /**
     * Stores the list by reference, like setPaymentSettings, so caller and object see the same
     * instance.
     */
    public void setHardCodedApiUrl(List<HardCodedApiUrlItem> hardCodedApiUrl){
        this.hardCodedApiUrl = hardCodedApiUrl;
    }

    public void setPaymentTypeName(String paymentTypeName){
        this.paymentTypeName = paymentTypeName;
    }

    public void setUserPayrollId(String userPayrollId){
        this.userPayrollId = userPayrollId;
    }

    public void setEstimatePrefix(String estimatePrefix){
        this.estimatePrefix = estimatePrefix;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
    }

    public void setBreakIn(int breakIn){
        this.breakIn = breakIn;
    }

    public void setUserId(int userId){
        this.userId = userId;
    }

    public void setPhoneFormat(String phoneFormat){
        this.phoneFormat = phoneFormat;
    }

    public void setReceiptReprint(int receiptReprint){
        this.receiptReprint = receiptReprint;
    }

    public void setMiscPrinterIp(String miscPrinterIp){
        this.miscPrinterIp = miscPrinterIp;
    }

    public void setIsSubscriptionOver(int isSubscriptionOver){
        this.isSubscriptionOver = isSubscriptionOver;
    }

    public void setVoidCheck(int voidCheck){
        this.voidCheck = voidCheck;
    }

    public void setPaxIp(String paxIp){
        this.paxIp = paxIp;
    }

    public void setDayId(int dayId){
        this.dayId = dayId;
    }

    public void setShowSignature(int showSignature){
        this.showSignature = showSignature;
    }

    public void setGiftCard(int giftCard){
        this.giftCard = giftCard;
    }

    public void setDeliverySales(int deliverySales){
        this.deliverySales = deliverySales;
    }

    public void setFullname(String fullname){
        this.fullname = fullname;
    }

    public void setEndDayTime(String endDayTime){
        this.endDayTime = endDayTime;
    }

    public void setUserRole(String userRole){
        this.userRole = userRole;
    }

    /**
     * Getters return the field as is, so an int reads 0 and a String reads null when its setter
     * was never called and nothing else filled it.
     */
    public String getServiceType(){
        return serviceType;
    }

    public String getLastLogin(){
        return lastLogin;
    }

    public String getDeviceIp(){
        return deviceIp;
    }

    public String getTerminalNumber(){
        return terminalNumber;
    }

    public String getEdynamoMacId(){
        return edynamoMacId;
    }

    public String getStartDayTime(){
        return startDayTime;
    }

    public String getDateFormat(){
        return dateFormat;
    }

    public int getDepartmentId(){
        return departmentId;
    }

    public int getPrintBill(){
        return printBill;
    }

    /**
     * Returns the internal list itself, so changing the result changes this object's settings; the
     * result may be null.
     */
    public List<PaymentSettingsItem> getPaymentSettings(){
        return paymentSettings;
    }

    public String getMenuName(){
        return menuName;
    }

    public int getAddTip(){
        return addTip;
    }

    public int getPosQuickService(){
        return posQuickService;
    }

    public String getPrinterIp(){
        return printerIp;
    }

    public String getCurrencyPosition(){
        return currencyPosition;
    }

    public int getIsTrialOver(){
        return isTrialOver;
    }

    public int getServiceCharge(){
        return serviceCharge;
    }

    public int getIsScheduleSubscribed(){
        return isScheduleSubscribed;
    }

    public int getDesignationsId(){
        return designationsId;
    }

    public int getSetTransactionHomePage(){
        return setTransactionHomePage;
    }

    public int getIsOwner(){
        return isOwner;
    }

    public String getDefaultCurrency(){
        return defaultCurrency;
    }

    public int getPosSettings(){
        return posSettings;
    }

    public int getMenuId(){
        return menuId;
    }

    public int getTipAdjustment(){
        return tipAdjustment;
    }

    public String getResponseMsg(){
        return responseMsg;
    }

    public String getPoPrefix(){
        return poPrefix;
    }

    /**
     * Returns text, so compare it with equals rather than as a number.
     */
    public String getIsBreakIn(){
        return isBreakIn;
    }

    public String getHotKitchenPrinterIp(){
        return hotKitchenPrinterIp;
    }

    public int getTaxExempt(){
        return taxExempt;
    }

    public int getClockOut(){
        return clockOut;
    }

    public int getStartDay(){
        return startDay;
    }

    public int getIssetupdone(){
        return issetupdone;
    }

    public String getDefaultCurrencySymbol(){
        return defaultCurrencySymbol;
    }

    public int getVoidItem(){
        return voidItem;
    }

    public int getPayOut(){
        return payOut;
    }

    public int getDeviceInfo(){
        return deviceInfo;
    }

    public int getTableTransfer(){
        return tableTransfer;
    }

    public String getUserPayrollCategoryName(){
        return userPayrollCategoryName;
    }

    public String getBarPrinterIp(){
        return barPrinterIp;
    }

    public String getColdKitchenPrinterIp(){
        return coldKitchenPrinterIp;
    }

    public int getIsPayrollScheduled(){
        return isPayrollScheduled;
    }

    public int getIsClockin(){
        return isClockin;
    }

    public int getUserType(){
        return userType;
    }

    public int getPosTableService(){
        return posTableService;
    }

    public String getRole(){
        return role;
    }

    public String getTimezone(){
        return timezone;
    }

    public int getClockIn(){
        return clockIn;
    }

    public int getPaymentTypeId(){
        return paymentTypeId;
    }

    public String getDefaultLanguage(){
        return defaultLanguage;
    }

    public int getBreakOut(){
        return breakOut;
    }

    public String getInvoicePrefix(){
        return invoicePrefix;
    }

    public int getLocationId(){
        return locationId;
    }

    public int getEndDay(){
        return endDay;
    }

    public int getEndDayReport(){
        return endDayReport;
    }

    public String getTheme(){
        return theme;
    }

    public String getMoneyFormat(){
        return moneyFormat;
    }

    public int getPromoCode(){
        return promoCode;
    }

    public int getShowReceipt(){
        return showReceipt;
    }

    /**
     * Returns the raw string, which must be parsed before it is compared with a tip amount.
     */
    public String getMinimumTipAmount(){
        return minimumTipAmount;
    }

    public String getLocationName(){
        return locationName;
    }

    /**
     * Returns the internal list reference, which may be null.
     */
    public List<HardCodedApiUrlItem> getHardCodedApiUrl(){
        return hardCodedApiUrl;
    }

    public String getPaymentTypeName(){
        return paymentTypeName;
    }

    public String getUserPayrollId(){
        return userPayrollId;
    }

    public String getEstimatePrefix(){
        return estimatePrefix;
    }

    public String getAvatar(){
        return avatar;
    }

    public int getBreakIn(){
        return breakIn;
    }

    public int getUserId(){
        return userId;
    }

    public String getPhoneFormat(){
        return phoneFormat;
    }

    public int getReceiptReprint(){
        return receiptReprint;
    }

    public String getMiscPrinterIp(){
        return miscPrinterIp;
    }

    public int getIsSubscriptionOver(){
        return isSubscriptionOver;
    }

    public int getVoidCheck(){
        return voidCheck;
    }

    public String getPaxIp(){
        return paxIp;
    }

    public int getDayId(){
        return dayId;
    }

    public int getShowSignature(){
        return showSignature;
    }

    public int getGiftCard(){
        return giftCard;
    }

    public int getDeliverySales(){
        return deliverySales;
    }

    public String getFullname(){
        return fullname;
    }

    public String getEndDayTime(){
        return endDayTime;
    }

    public String getUserRole(){
        return userRole;
    }

    public String getPosPIN() {
        return posPIN;
    }

    public void setPosPIN(String posPIN) {
        this.posPIN = posPIN;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }
    /**
     * Returns the record id, not userId.
     */
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    /**
     * A plain int with no link to posSettings or any other settings field.
     */
    public int getTabletSettings() {
        return tabletSettings;
    }

    public void setTabletSettings(int tabletSettings) {
        this.tabletSettings = tabletSettings;
    }
}
