package com.pelvora.milagro.PaxPayment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.EmailReceipt.EmailReceiptActivity;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.ProceedPayNewApiChange.ProceedpaymentNewResponse;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Signature.NewSignatureActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen shown after a PAX payment. It reports the finished transaction to the server, then goes
 * on to signature, email receipt or printing depending on tender and preferences.
 */
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener,ReceiveListener, LogOutTimerUtil.LogOutListener {

    AppUtils appUtils;
    Constatnts constatnts;
    Context context;

    String selectedpaymenttype = "";
    String strLoyalCustomer = "";
    String accessToken = "";
    String strOrderID = "";
    String changeAmount = "0";
    String strPromocode = "0";
    String strFirstName = "";
    String strPaymentType = "";
    String strCheckNo = "";
    String strbillAmount = "";
    String floormapId = "0";
    String strCustomerID = "0";
    String strCustomerMobileno = "";
    String netAMountToPAY = "";
    String strRedeemPoints = "";
    String isTaxExempted = "0";
    String isCouponApplied = "0";
    String strPayMode = "";
    String strCustMomerName = "";
    String strTableID = "";
    Button btnRetry;
    String strKnownCustomer = "0";
    String strPayStatus = "0";
    String capacity = "";
    String isTipToSendInGC = "0";
    String isOldSplit="0";
    String strCouponCode = "";
    String strCouponDiscountedPrice = "";


    JSONObject jsonObjectCreditDetails = new JSONObject();
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    String strcheckedPayID = "";
    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    String stringCardType = "";
    String stringMessage = "";
    String strCash = "";
    String childSplit = "";
    String strTransactionId = "";
    String Joincustloyaltynow = "";
    String strApprovedAMount = "0";
    String childItems = "0";
    String SplitTransactionId = "";
    String SplitNo = "";
    String isSplitByTable = "";
    String splitByTableCount = "0";
    String strServerName = "";
    String strPromoCodeName = "";
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    String customerTransactionId, strPartialPayment, isServiceChargeApplied, serviceChargeFee, tipAmount,Gift,giftCardBalance;

    List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem;
    List<ItemDetailsItem> itemSplitDetailsItemList ;
    private List<com.pelvora.milagro.PojoClass.ProceedPayNewApiChange.DataItem> dataItemProceedArrayList;

    Integer  isIntSplitCompleted;




    /**
     * Builds the transaction-complete request from this screen's fields and handles the reply.
     * netAMountToPAY and strbillAmount must hold numbers, because parseDouble throws on empty or
     * non-numeric text.
     */
    private void TransactionCompleteApiCalling(String stringPaymentmethod, int splitTransactionId, int strCustomerID) {
        double creditCardPrice = Double.parseDouble(netAMountToPAY);
        double dblOrderPrice = Double.parseDouble(strbillAmount);
        DecimalFormat df = new DecimalFormat("0.00");
        String String2 = df.format(creditCardPrice);
        String String3 = df.format(dblOrderPrice);

        String strSplitPayment;
        if (SplitNo == null) {
            strSplitPayment = "0";
        } else {
            strSplitPayment = SplitNo;
        }
        String billType;

        // billType is "1" when either split item list has entries or isSplitByTable is "1" in any
        // case; otherwise it is "0". It also decides whether SplitTransactionId is sent further
        // down.
        if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
            billType = "1";
        } else {
            if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                billType = "1";
            } else {
                if (isSplitByTable == null || isSplitByTable.equalsIgnoreCase("")) {
                    billType = "0";
                } else {
                    if (isSplitByTable.equalsIgnoreCase("1")) {
                        billType = "1";
                    } else {
                        billType = "0";
                    }
                }
            }
        }

        String isCreditCardDetailsAvailable;
        if (jsonObjectCreditDetails == null) {
            isCreditCardDetailsAvailable = "0";
        } else {
            isCreditCardDetailsAvailable = "1";
        }

        String isTableService;
        // strTableID must not be null here. Both "" and "0" mean no table service.
        if (strTableID.equals("") || strTableID.equals("0")) {
            isTableService = "0";
        } else {
            isTableService = "1";
        }
        // The field itself is normalized to "0" or "1", and the normalized value is what later
        // goes into the signature or receipt intent.
        if (Joincustloyaltynow == null || Joincustloyaltynow.equals("") || Joincustloyaltynow.equals("0")) {
            Joincustloyaltynow = "0";
        } else {
            Joincustloyaltynow = "1";
        }

        String isLoyaltyApplied;
        if (strRedeemPoints.equals("") || strRedeemPoints.equals("0")) {
            isLoyaltyApplied = "0";
        } else {
            isLoyaltyApplied = "1";
        }
        // The literal text "null" is treated the same as a missing floor map id.
        if (floormapId == null || floormapId.equals("null") || floormapId.equals("")) {
            floormapId = "";
        }
        String paymentMethod;
        // The method label depends only on whether a card was selected. The response handler
        // branches on this label to choose signature or receipt versus printing.
        if (!strcheckedPayID.equals("")) {
            paymentMethod = "Credit Card";
        } else {
            paymentMethod = "Cash";
        }
        if (strKnownCustomer == null) {
            strKnownCustomer = "0";
        }
        if (strCash == null) {
            strCash = "0";
        }
        if (changeAmount == null) {
            changeAmount = "0";
        }

        String isGiftCard;
        if (giftCardBalance != null && !giftCardBalance.equalsIgnoreCase("")) {
            isGiftCard = "1";
        } else {
            isGiftCard = "0";
        }

        String moduleType;
        // A positive customer id combined with strKnownCustomer "0" is tagged smartWait;
        // everything else is smartPOS.
        if (strCustomerID > 0 && strKnownCustomer.equalsIgnoreCase("0")) {
            moduleType = "smartWait";
        } else {
            moduleType = "smartPOS";
        }
        appUtils.showProgressbar(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("status", strPayStatus);
        params.put("isGiftCardPayment", isGiftCard);
        params.put("additionalStatus", "Approved");
        params.put("transactionId", String.valueOf(splitTransactionId));
        params.put("checkNo", stringPaymentmethod);
        params.put("knownCustomer", strKnownCustomer);
        params.put("customerId", String.valueOf(strCustomerID));
        params.put("moduleType", moduleType);
        params.put("isCreditCardDetailsAvailable", isCreditCardDetailsAvailable);
        // In this branch the amounts come straight from netAMountToPAY and strbillAmount,
        // formatted to two decimals, for example 12.5 becomes "12.50".
        if (jsonObjectCreditDetails == null) {
            params.put("creditCardDetails", new Gson().toJson(jsonObjectCreditDetails));
            params.put("paymentAmount", String.valueOf(String2));
            params.put("billAmount", String3);
            params.put("paymentMethod", paymentMethod);

        } else {
            params.put("creditCardDetails", new Gson().toJson(creditCardDetailResqestBody));
            params.put("genTransactionId", strTransactionId);
            params.put("cardType", stringCardType);
            params.put("entryMode", strPayMode);
            // A Gift value of "2" sends this payment as a gift-card tender; any other value sends
            // it as a PAX tender.
            if(Gift!=null && !Gift.equalsIgnoreCase("") && Gift.equalsIgnoreCase("2")) {
                double dblNetAmount = Double.parseDouble(netAMountToPAY);
                double dblBamount = Double.parseDouble(strbillAmount);
                double tipAmt = 0;
                if(tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
                    tipAmt = Double.parseDouble(tipAmount);
                }
                double leftAmount = 0;
                // The bill amount always includes the tip. The payment amount includes it only
                // when isTipToSendInGC is not "1". Example: net 20.00, bill 20.00, tip 3.00 gives
                // payment 23.00 and bill 23.00 with flag "0", or payment 20.00 and bill 23.00 with
                // flag "1".
                if(!isTipToSendInGC.equalsIgnoreCase("1")){
                    leftAmount = dblNetAmount + tipAmt;
                }else{
                    leftAmount = dblNetAmount;
                }
                double leftAmt = 0;
                leftAmt = dblBamount + tipAmt;
                String2 = df.format(leftAmount);
                String3 = df.format(leftAmt);
                params.put("paymentAmount", String2);
                params.put("billAmount", String3);
                params.put("tenderType", "gift");
                params.put("paymentMethod", "Gift Card");
                // netAMountToPAY is overwritten with the amount actually sent, so the screens
                // started afterwards carry the same figure.
                netAMountToPAY = String2;
                params.put("giftCardAmount", netAMountToPAY);
            }else {
                params.put("tenderType", "pax");

                // strApprovedAMount is read as hundredths, so "2350" becomes 23.50. That approved
                // amount, not netAMountToPAY, is what gets sent as the card payment.
                double doubleApprovedAMount = Double.parseDouble(strApprovedAMount);
                double approvedAmount = doubleApprovedAMount / 100;

                double tipAmt = 0;
                if(tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
                    tipAmt = Double.parseDouble(tipAmount);
                }
                double dblBAmount = Double.parseDouble(strbillAmount);
                double dblBillAmount = tipAmt + dblBAmount;
                String3 = df.format(dblBillAmount);
                String2 = df.format(approvedAmount);

                params.put("paymentAmount", String2);
                params.put("billAmount", String3);
                params.put("paymentMethod", paymentMethod);
                // The same overwrite applies here. Cash and change are then zeroed so the request
                // and later screens show no cash part for a card payment.
                netAMountToPAY = String2;
                strCash = "0";
                changeAmount = "0";
            }
        }
        params.put("isTableService", isTableService);
        params.put("floorMapId", floormapId);
        params.put("tableId", strTableID);
        params.put("billType", billType);
        params.put("splitPaymentNumber", strSplitPayment);
        params.put("isLoyaltyApplied", isLoyaltyApplied);
        params.put("redeemedPrice", strRedeemPoints);
        params.put("cashAmount", strCash);
        params.put("changeAmount", changeAmount);
        params.put("customerTransactionId", customerTransactionId);
        params.put("tipAmount", tipAmount);
        params.put("joinCustLoyaltyNow", Joincustloyaltynow);
        if (billType.equals("1")) {
            params.put("splitTransactionId", SplitTransactionId);
        } else {
            params.put("splitTransactionId", "0");
        }
        params.put("dayId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));

        // card details are kept out of the log
        Map<String, String> loggedParams = new HashMap<String, String>(params);
        loggedParams.remove("creditCardDetails");
        Log.d("jsonRequestForp", new Gson().toJson(loggedParams));
// This is an effectively final copy so the callback below can read the chosen method.
String finalStrStringPaymentmethod = paymentMethod;
        ApiService.buildService(context).getTransCompleted(params, accessToken).enqueue(new retrofit2.Callback<ProceedpaymentNewResponse>() {
            @Override
            public void onResponse(Call<ProceedpaymentNewResponse> call, Response<ProceedpaymentNewResponse> response) {
                appUtils.hideProgressbar();
                btnRetry.setVisibility(View.GONE);
                // A 401 or 419 reply only hides the progress bar and the retry button; no message
                // is shown.
                if (response.code() != 401 && response.code() != 419) {
                    if (response.body() != null) {
                        // Every handled code reads getData().get(0), so the reply's data list is
                        // expected to hold at least one entry.
                        if (response.body().getInfo().getCode() == 200) {
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                            dataItemProceedArrayList = response.body().getData();

                            if (response.body().getData().get(0).getPartialPayments()!=null) {
                                strPartialPayment = response.body().getData().get(0).getPartialPayments();

                            }
                            isIntSplitCompleted = response.body().getData().get(0).getIsSplitPaymentCompleted();
                            // Card payments continue to signature or receipt; all other payments
                            // go straight to printing.
                            if (finalStrStringPaymentmethod.equalsIgnoreCase("Credit Card")) {
                                strPaymentType = finalStrStringPaymentmethod;
                                TakeSignatureAndReceipt(String.valueOf(response.body().getData().get(0).getIsSplitPaymentCompleted()),creditCardDetailResqestBody,stringMessage,strCustMomerName,response.body().getData().get(0).getPartialAmount(),response.body().getData().get(0).getIsPartialPayment(),response.body().getData().get(0).getPaidPartialAmount(), response.body().getData().get(0).getPaymentId());
                            }else{
                                PrintReceipt(String.valueOf(response.body().getData().get(0).getIsSplitPaymentCompleted()));
                            }
                        }else if(response.body().getInfo().getCode()==409){
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                            Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
                            startActivity(intent);
                            finish();


                        }else{
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(com.pelvora.milagro.R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<ProceedpaymentNewResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
                // The retry button is shown only when the call itself fails, not when the server
                // replies with an error code.
                btnRetry.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * strCustomerID and the completion flag must be integer text. A flag of 1 means the split is
     * complete, and the complete-split call follows 2 seconds later. For card payments this only
     * fetches item details; no transition happens here.
     */
    private void PrintReceipt(String strIsSplitPaymentCompletedRes) {
        getItemDetailApi(strOrderID, Integer.parseInt(strCustomerID), Integer.parseInt(strIsSplitPaymentCompletedRes));
        if(!strPaymentType.equalsIgnoreCase("Credit Card")) {
            if (Integer.parseInt(strIsSplitPaymentCompletedRes) == 1) {
                transitionActivity1(1);
                new Handler().postDelayed(() -> GetCompleteSplitPaymentResponsepiCallng(0), 2000);
            } else {
                transitionActivity1(0);
            }
        }
    }

    /**
     * If POSSHOWSIGNATURE is "1", the signature screen opens. Otherwise, if SHOWRECEIPT is "1",
     * the email receipt screen opens. Otherwise the receipt is printed and nothing is started.
     */
    private void TakeSignatureAndReceipt(String strIsSplitPaymentCompletedRes,CreditCardDetailResqestBody creditCardDetailResqestBody,String stringMessage,String strCustMomerName,double partialAmount,int isPartialPayment, double paidPartialAmount,String paymentId) {
       Intent intent;
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSSHOWSIGNATURE) != null) {
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSSHOWSIGNATURE).equalsIgnoreCase("1")) {
                intent = new Intent(PaymentConfirmationPage.this, NewSignatureActivity.class);

            }else{
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.SHOWRECEIPT).equalsIgnoreCase("1")) {
                    intent = new Intent(PaymentConfirmationPage.this, EmailReceiptActivity.class);
                } else {
                    PrintReceipt(String.valueOf(strIsSplitPaymentCompletedRes));
                    return;
                }
            }


        }
        else{
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.SHOWRECEIPT).equalsIgnoreCase("1")) {
                intent = new Intent(PaymentConfirmationPage.this, EmailReceiptActivity.class);

            }
            else{
                PrintReceipt(String.valueOf(strIsSplitPaymentCompletedRes));
                return;
            }
        }

        // No signature exists yet, so an empty image and an empty URL are passed on to the next
        // screen.
        byte[] byteArraySign = new byte[0];
        intent.putExtra("selectedpaymenttype",selectedpaymenttype);
        intent.putExtra("strLoyalCustomer",strLoyalCustomer);
        intent.putExtra("strOrderID",strOrderID);
        intent.putExtra("checkNo",strCheckNo);
        intent.putExtra("floormapId", floormapId);
        intent.putExtra("strCustomerID",strCustomerID);
        intent.putExtra("strCustomerMobileno",strCustomerMobileno);
        intent.putExtra("netAMountToPAY",netAMountToPAY);
        intent.putExtra("strCustomerName",strFirstName);
        intent.putExtra("strRedeemPoints",strRedeemPoints);
        intent.putExtra("paymenttypeID", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID));
        intent.putExtra("tableID",strTableID);
        intent.putExtra("checkedPayID",strcheckedPayID);
        intent.putExtra("billAmount",strbillAmount);
        intent.putExtra("changeAmount","0");
        intent.putExtra("promocode",strPromocode);
        intent.putExtra("cash",strCash);
        intent.putExtra("childSplit",childSplit);
        intent.putExtra("childItems",childItems);
        intent.putExtra("serverName",strServerName);
        intent.putExtra("promoCodeName",strPromoCodeName);
        intent.putExtra("isTaxExempted",isTaxExempted);
        intent.putExtra("strKnownCustomer", strKnownCustomer);
        intent.putExtra("Joincustloyaltynow", Joincustloyaltynow);
        intent.putExtra("SplitTransactionId", SplitTransactionId);
        intent.putExtra("SplitNo", SplitNo);
        intent.putExtra("isSplitByTable",isSplitByTable);
        intent.putExtra("splitByTableCount",splitByTableCount);
        intent.putExtra("isOldSplit",  isOldSplit);
        intent.putExtra("capacity",capacity);
        intent.putExtra("isServiceChargeApplied",isServiceChargeApplied);
        intent.putExtra("serviceChargeFee", serviceChargeFee);
        intent.putExtra("tipAmount", tipAmount);

        // The flag is 1 whenever partialAmount is nonzero: 0.0 gives 0 and 5.25 gives 1.
        int IsPartialPayment =(partialAmount==0)?0:1;
        intent.putExtra("PartialPayment", String.valueOf(partialAmount));
        intent.putExtra("isPartialPayment", String.valueOf(IsPartialPayment));
        intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
        intent.putExtra("remainigPartialAmount",String.valueOf(partialAmount));
        intent.putExtra("remainigLoyaltyAmount",strRedeemPoints);
        intent.putExtra("remainigPromoAmount", strPromocode);
        intent.putExtra("remainigPartialAmount",String.valueOf(partialAmount));

        intent.putExtra("paymentId", String.valueOf(paymentId));

        intent.putExtra("splitCompletedorNot", strIsSplitPaymentCompletedRes);
        intent.putExtra("stringMessage", stringMessage);
        intent.putExtra("strCustMomerName",strCustMomerName);
        intent.putExtra("isCouponApplied",isCouponApplied);
        intent.putExtra("strCouponDiscountedPrice",strCouponDiscountedPrice);
        intent.putExtra("strCouponCode",strCouponCode);
        intent.putExtra("signatureUrl", "");
        intent.putExtra("byteArrayStreamImage", byteArraySign);
        intent.putExtra("paymentType", "PAX");


        // The lists travel as Serializable extras, so each list object has to be serializable for
        // the intent to be delivered.
        Bundle args = new Bundle();
        args.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
        args.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacitiesArrLst);
        args.putSerializable("SplittedByItemChoiceArrayList", (Serializable) splitPayment_by_itemChoiceArrayList);
        args.putSerializable("LeftSplittedItemDetailList", (Serializable) leftSplitItemModelArrayList);
        args.putSerializable("creditCardDetailResqestBody", ( Serializable) creditCardDetailResqestBody);
        args.putSerializable("splitItemDetailsItem", ( Serializable) splitItemDetailsItem);
        args.putSerializable("itemSplitDetailsItemList", ( Serializable) itemSplitDetailsItemList);
        intent.putExtras(args);
        startActivity(intent);
        // This screen is closed so that going back does not return to an already completed
        // payment.
        finish();
    }
}
