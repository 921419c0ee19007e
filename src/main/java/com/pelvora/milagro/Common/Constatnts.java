/*
 * Holds string constants shared across the app. Most are key names passed to
 * appUtils.getStringPrefrences together with the store name SH_APPPREF, as ManagerPermissionPopup
 * does for POSPASSWORD and Access_Token. A few are fixed code values that data is compared
 * against. Every field except TABLET_SETTINGS is an instance field, so callers create a Constatnts
 * object before reading them. Changing a key's text leaves values saved under the old text
 * unreachable through the new one.
 */
package com.pelvora.milagro.Common;

public class Constatnts  {
    /**
     * Passed as the store-name argument, not as a key. SH_APPPREFSOCKETDATA below is a second,
     * different store name.
     */
    public String SH_APPPREF = "AppData";
    public String SH_APPPREFSOCKETDATA = "AppDataSocket";
    public String LocationId = "LocationId";
    public String LocationName = "LocationName";
    public String DeviceId = "DeviceId";
    public String UUID = "UUID";
    public String Access_Token = "Access_Token";
    public String ScaleIdentifier = "ScaleIdentifier";
    public String ScaleInterface = "ScaleInterface";
    public String ROLE = "ROLE";
    public String STARTDAYAMOUNT = "STARTDAYAMOUNT";
    public String STARTDAYDate = "STARTDAYDate";
    public String STARTDAYtime = "STARTDAYtime";
    public String ENDDAYDate = "ENDDAYDate";
    public String SYNCDEVICEDATA = "SYNCDEVICEDATA";
    public String USER_DESIGNATION = "USER_DESIGNATION";
    public String USER_ID = "USER_ID";
    public String DAY_ID = "DAY_ID";
    public String TOTALBALANCE = "TOTALBALANCE";
    public String MENUNAMEFORREFRESHMENU = "MENUNAMEFORREFRESHMENU";

    /**
     * From here to ItemTax_not_applicable the values are short code strings, not key names. The
     * Order_Status codes run from "1" to "4", and the two tax flags are "1" and "0".
     */
    public String DiscountType_Flat = "1";
    public String DiscountType_Percent = "2";

    public String Order_Status_Processing = "1";
    public String Order_Status_Confirmed = "2";
    public String Order_Status_Pending = "3";
    public String Order_Status_Cancelled = "4";
    public String ItemTax_applicable = "1";
    public String ItemTax_not_applicable = "0";

    public String TaxAmount = "TaxAmount";
    public String ServiceType = "ServiceType";

    public String IsTransactionHomePage = "IsTransactionHomePage";
    /**
     * FullName, IsImageVisible, SERVER and MANAGER hold plain values ("Guest", "1", "Server",
     * "Manager") rather than text matching their names, so they are not key names like the fields
     * around them.
     */
    public String FullName ="Guest";
    public String CLOCKIN = "CLOCKIN";
    public String BREAKIN = "BREAKIN";
    public String IsImageVisible = "1";
    public String TENANTKEY = "TENANTKEY";
    public String IsPriceVisible = "IsPriceVisible";
    public String SERVER = "Server";
    public String MANAGER = "Manager";



    public String POSPASSWORD = "POSPASSWORD";
    public String UserRolesId = "UserRolesId";
    /**
     * The stored text "strOrderId" differs from the field name, so anything reading this entry
     * must use the value and not the field name.
     */
    public String notificationOrderId = "strOrderId";
    public String CashPayID = "CashPayID";
    public String CreditCardPayID = "CreditCardPayID";
    public String ForceLogout = "ForceLogout";
    public String TOTALCASHSALEAMOUNT = "TOTALCASHSALEAMOUNT";
    public String TipAmountFORENDDAY = "TipAmountFORENDDAY";
    public String SelectedPaymentMode = "SelectedPaymentMode";
    public String payment_methods_id = "payment_methods_id";
    public String PRINTERIPADDRESS = "PRINTERIPADDRESS";
    public String PAXIPADDRESS = "PAXIPADDRESS";
    public String HOTKITCHNPRINTERIPADDRESS = "HOTKITCHNPRINTERIPADDRESS";
    public String COLDKITCHNPRINTERIPADDRESS = "COLDKITCHNPRINTERIPADDRESS";
    /**
     * The value ends with a trailing space, as does MISCELLANEOUSPRINTERIPADDRESS. The space is
     * part of the key, so these entries match only through these fields and not through retyped
     * text.
     */
    public String BARPRINTERIPADDRESS = "BARPRINTERIPADDRESS ";
    public String MISCELLANEOUSPRINTERIPADDRESS = "MISCELLANEOUSPRINTERIPADDRESS ";



    public String MENUNAME = "MENUNAME";
    public String MENUID = "MENUID";
    public String PAYMENTID  = "PAYMENTID";
    public String GETDEFAULTCURRENCY = "GETDEFAULTCURRENCY";
    /**
     * This is the only static field, so it can be read as Constatnts.TABLET_SETTINGS without an
     * instance. Its value contains a space.
     */
    public static String TABLET_SETTINGS = "Tablet Settings";
    public String DATEFORMAT = "DATEFORMAT";
    public String PAYMENTIDLIST = "PAYMENTIDLIST";
    public String PAYMENTYPE = "PAYMENTYPE";
    public String SPLITLISTBYITEM ="SPLITLISTBYITEM";

    public String SPLITLISTBYITEMTABLE ="SPLITLISTBYITEMTABLE";

    public String LEFTSPLITBYITEM ="LEFTSPLITBYITEM";
    public String STRORDERID ="STRORDERID";
    public String AUTOPAYINCREMENT="AUTOPAYINCREMENT";
    public String CREDITCARDLASTDIGIT="CREDITCARDLASTDIGIT";

    public String SPLITByITMCHOICE="SPLITByITMCHOICE";
    /**
     * DEVICEID ("DEVICEID") and DeviceId ("DeviceId") differ only in letter case, so they are two
     * distinct keys.
     */
    public String DEVICEID ="DEVICEID";
    public String SPLITAMOUNTINCASELEFT="SPLITAMOUNTINCASELEFT";

    public String POSSettings="POSSettings";
    public String POSQuickService="POSQuickService";
    public String POSTableService="POSTableService";
    public String POScashDrawer="POScashDrawer";
    public String POSclockIn="POSclockIn";
    public String POSclockOut="POSclockOut";
    public String POSbreakIn="POSbreakIn";
    public String POSbreakOut="POSbreakOut";
    public String POSvoidItem="POSvoidItem";
    public String POSvoidCheck="POSvoidCheck";
    public String POSGiftCard="POSGiftCard";
    public String POStransactions="POStransactions";
    public String POSReprintAfterPayment="POSReprintAfterPayment";
    public String POSTABLETRANSFER="POSTABLETRANSFER";
    public String POSAPPLYSERVICE="POSAPPLYSERVICE";
    public String POSAPPLYDELIVERYSALE="POSAPPLYDELIVERYSALE";
    public String POSStartDay="POSStartDay";
    public String POSEndDay="POSEndDay";
    public String POSPRINT="POSPRINT";
    public String POSPROMOCODEPERMISSION="POSPROMOCODEPERMISSION";
    public String POSADDTIP="POSADDTIP";
    public String POSDEVICEINFO="POSDEVICEINFO";
    public String POSSHOWSIGNATURE="POSSHOWSIGNATURE";

    public String POSSCHEDULERSUBS="POSSCHEDULERSUBS";
    public String POSTAXEXEMPT="POSTAXEXEMPT";
    public String POSTIPADJUSTMENT="POSTIPADJUSTMENT";
    public String POSPAYOUT="POSPAYOUT";
    public String POSDEFAULTTIPPERCENT="POSDEFAULTTIPPERCENT";
    public String POSEDYNAMOMACID="POSEDYNAMOMACID";
    public String ALLPAYBYSPLIT="ALLPAYBYSPLIT";

    public String IsItemOutOfStock="IsItemOutOfStock";
    public String isAuto="isAuto";

    public String PAX_USERID="PAX_USERID";
    public String PAX_PASSWORD="PAX_PASSWORD";
    public String PAX_MID="PAX_MID";
    public String PAX_DEVICE_ID="PAX_DEVICE_ID";
    public String PAX_DEVELOPER_ID="PAX_DEVELOPER_ID";

    public String PAX_transactionKey ="PAX_transactionKey";
    public String PAX_APIURL ="PAX_APIURL";

    public String PAYMENTGATEWAY ="PAYMENTGATEWAY";

    /**
     * The stored texts are EDYNAMO_OR_PAX_USERID and EDYNAMO_OR_PAX_PASSWORD, not the field names.
     * EDYNAMO_CUSTOMER_CODE matches its own name.
     */
    public String EDYNAMO_USERID="EDYNAMO_OR_PAX_USERID";
    public String EDYNAMO_PASSWORD="EDYNAMO_OR_PAX_PASSWORD";
    public String EDYNAMO_CUSTOMER_CODE="EDYNAMO_CUSTOMER_CODE";

    public String SHOWRECEIPT="SHOWRECEIPT";
    public String POSUSERPERMSSIONUPDATE="POSUSERPERMSSIONUPDATE";
    public String isOfflinePermissionAvailable ="isOfflinePermissionAvailable";

    /**
     * The value is the lower camel case "printBill", unlike the upper-case key texts above.
     */
    public String PRINT_BILL="printBill";



}
