package com.pelvora.milagro.PaxPayment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.Transactions;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_ItemChoice;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import java.util.ArrayList;
import java.util.List;

import net.glxn.qrgen.android.QRCode;

/**
 * Payment confirmation screen that lays out the receipt on the shared Epson printer. The amount
 * fields are strings, starting at "0" or "", and are parsed when the receipt is built.
 */
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener, ReceiveListener, LogOutTimerUtil.LogOutListener {
    AppUtils appUtils;

    Constatnts constatnts;

    Context context;

    String changeAmount = "0";
    
    String strPromocode = "0";
    
    List<TransactionDetailsItem> transactionDetailsItemList = new ArrayList<>();
    
    String strCheckNo = "";

    String strSurveryID = "";
    
    String strbillAmount = "";
    
    String strlocationAddress = "";
    String strshowSurvey = "";
    
    String netAMountToPAY = "";
    
    String strCity = "";
    
    String strRedeemPoints = "";
    String surveyLink = "";
    
    String strDomain = "";
    
    String strState = "";
    
    String strZip = "";
    
    String strSurveyOffer = "";
    
    String strCustomText = "";
    
    String strreturnPolicy = "";
    
    String isTaxExempted = "0";
    
    List<String> strToShowSuggestedTip = new ArrayList<>();

    List<String> strSuggestedTip = new ArrayList<>();


    /**
     * Static, so every instance shares one printer. createReceiptData returns false while it is
     * null.
     */
    public static Printer mPrinter;


    String strPayMode = "";
    
    String strCustMomerName = "";
    
    String strtax = "0";
    
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();

    
    String stringResultTxt = "";
    
    String stringCardType = "";
    
    String stringMessage = "";
    
    String stringCardNo = "";
    
    String strCash = "";
    
    String childSplit = "";
    
    String strTransactionId = "";
    
    double doublePlitByCapcityTaxCapcity = 0.0;
    
    double doubleOrderAMountCapcity = 0.0;
    
    /**
     * Seven spaces appended after the survey offer and return policy labels.
     */
    String stringSpace = "       ";
    
    /**
     * Parsed as the index of the item-choice split being paid.
     */
    String childItems = "0";
    
    String isSplitByTable = "";
    /**
     * Divisor for an even table split.
     */
    String splitByTableCount = "0";
    
    String strReceiptImage = "";
    
    String strServiceType;

    String tipAmount;
    
    String strDeliverySalePrice;
    
    String strDeliverySaleAmount;
    String Gift;
    List<Transactions.PaymentDetail> paymentDetailList;
    List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem;
    List<ItemDetailsItem> itemSplitDetailsItemList;


    
    /**
     * Queues the whole receipt: logo, header, items, totals, payments, survey and footer. Returns
     * true when every step ran, and false when there is no printer or any exception is thrown.
     */
    private boolean createReceiptData() {
        // Blank amounts become "0" so the Double.parseDouble calls further down don't throw. A
        // throw there would end the method with false.
        if (strbillAmount.equals("")) {
            strbillAmount ="0";
        }
        if (strPromocode.equals("")) {
            strPromocode ="0";
        }
        if (strRedeemPoints.equals("")) {
            strRedeemPoints ="0";
        }
        if (strtax.equals("")) {
            strtax ="0";
        }
        
        Bitmap logoData;
        // A null, empty, literal "null" or undecodable image falls back to the bundled logo.
        if(strReceiptImage != null) {
            if (strReceiptImage.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else if(strReceiptImage.equalsIgnoreCase("null")){
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            }else {
                byte[] decodedBytes = Base64.decode(strReceiptImage.getBytes(), 0);
                Bitmap decodeBitmapNew = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                if (decodeBitmapNew != null) {
                    // Scaled to 350 by 120 whatever the source's aspect ratio.
                    logoData = Bitmap.createScaledBitmap(decodeBitmapNew, 350, 120, false);
                } else {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }
            }
        }else{
            logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();

        // The logo is decoded even without a printer. In that case nothing is queued and false is
        // returned.
        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(1);

            mPrinter.addImage(logoData, 0, 0,
                    logoData.getWidth(),
                    logoData.getHeight(),
                    1,
                    0,
                    0,
                    -2.0,
                    2);

            mPrinter.addFeedLine(1);

            mPrinter.addTextSize(2, 2);
            // This newline is held in textData. The to-go branch prints it before its banner;
            // otherwise it joins the header that prints after the size drops to 1x.
            textData.append("\n");

            mPrinter.addText("#" + strCheckNo);

            if (strServiceType != null && strServiceType.equalsIgnoreCase("2")) {
                mPrinter.addFeedLine(1);
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                mPrinter.addTextSize(2, 2);
                // This newline is not printed here. It goes out with the header text at the 1x
                // size set below.
                textData.append("\n");
                mPrinter.addText("***TO GO***");
            }

            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);
            SettingTheSPACEforNAMEDATETABLENO(textData);

            textData.append("\n");
            textData.append("----------------------------------------\n");
            textData.append("Qty   Item Name                 Price\n");
            textData.append("----------------------------------------\n");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // A null childSplit becomes "" so equals and contains don't throw. An empty value
            // takes the split branches in both sections.
            if (childSplit == null) {
                childSplit = "";
            }

            double strSubototal = 0.0;
            double strTax = 0.0;
            if (childSplit.equals("0")) {
                if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0) {
                    for (int i = 0; i < itemDetailsJoinResponses.get(0).getItemDetails().size(); i++) {
                        // Items already selected for payment are left off the list but still count
                        // toward the subtotal and tax.
                        if (!itemDetailsJoinResponses.get(0).getItemDetails().get(i).getIsSelectedForPayment()) {
                            textData.append(padLine(String.valueOf(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getQty()), itemDetailsJoinResponses.get(0).getItemDetails().get(i).getName(), String.valueOf(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal()), 37));
                            textData.append("\n");
                        }
                        strSubototal += itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal();
                        strTax +=         itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTax();
                    }

                }
            } else {
                // The first non-empty source wins: split item details, then the split-by-id list,
                // then the table split, then item choice, then the plain transaction list.
                if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                    for (int i = 0; i < splitItemDetailsItem.size(); i++) {
                        textData.append(padLine(String.valueOf(splitItemDetailsItem.get(i).getQty()),
                                splitItemDetailsItem.get(i).getName(),
                                String.valueOf(splitItemDetailsItem.get(i).getItemTotal()), 37));
                        textData.append("\n");
                    }
                } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                    for (int i = 0; i < itemSplitDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(itemSplitDetailsItemList.get(i).getQty()), itemSplitDetailsItemList.get(i).getName(), String.valueOf(itemSplitDetailsItemList.get(i).getItemTotal()), 37));
                        textData.append("\n");
                    }
                } else if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("") && isSplitByTable.equalsIgnoreCase("1")) {

                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(transactionDetailsItemList.get(i).getQty()), transactionDetailsItemList.get(i).getItemName(), String.valueOf(transactionDetailsItemList.get(i).getItemPrice()), 37));
                        textData.append("\n");
                    }
                } else if (childSplit.equals("1")) {
                    if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {

                        List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoiceList = new ArrayList<>();
                        // childItems is an index into the split list. A non-numeric or
                        // out-of-range value throws and ends the method with false.
                        splitPayment_by_itemChoiceList = splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList();
                        for (int i = 0; i < splitPayment_by_itemChoiceList.size(); i++) {
                            textData.append(padLine(String.valueOf(splitPayment_by_itemChoiceList.get(i).getQty()), splitPayment_by_itemChoiceList.get(i).getName(), String.valueOf(splitPayment_by_itemChoiceList.get(i).getItemPrice()), 37));
                            textData.append("\n");
                        }

                        strSubototal = splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getPaymentTotal() + 0.00;
                    }
                } else {
                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(transactionDetailsItemList.get(i).getQty()), transactionDetailsItemList.get(i).getItemName().trim(), String.valueOf(transactionDetailsItemList.get(i).getItemPrice()), 37));
                        textData.append("\n");
                    }
                }
            }


            textData.append("----------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Uses the accumulated item totals when item details exist, and otherwise the bill
            // amount and tax strings.
            if (childSplit.contains("0")) {
                if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0) {
                    // Tax prints only when isTaxExempted is "0". Any other value prints zero tax.
                    SettingTheSPACEforSUBTOTAL(textData, strSubototal, isTaxExempted.equalsIgnoreCase("0") ? strTax : 0.0);
                } else {
                    if (isTaxExempted.equalsIgnoreCase("0")) {
                        SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strbillAmount.trim()), Double.parseDouble(strtax.trim()));
                    } else {
                        SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strbillAmount.trim()), 0.0);
                    }
                }
            } else {
                // These totals test their sources in a different order from the item list above:
                // item choice comes first here.
                if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
                    double d1 = 0.00;
                    double stdCharges = 0.00;
                    for (int i = 0; i < splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList().size(); i++) {
                        d1 = d1 + splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList().get(i).getItemPrice();
                        stdCharges = stdCharges + splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList().get(i).getItemTax();
                    }
                    SettingTheSPACEforSUBTOTAL(textData, d1, isTaxExempted.equalsIgnoreCase("0") ? stdCharges : 0.0);

                } else if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                    double d1 = 0.00;
                    double stdCharges = 0.00;
                    for (int i = 0; i < splitItemDetailsItem.size(); i++) {
                        d1 = d1 + splitItemDetailsItem.get(i).getItemPrice();
                        stdCharges = stdCharges + splitItemDetailsItem.get(i).getItemTax();
                    }
                    SettingTheSPACEforSUBTOTAL(textData, d1, isTaxExempted.equalsIgnoreCase("0") ? stdCharges : 0.0);
                } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                    double d1 = 0.00;
                    double stdCharges = 0.00;
                    for (int i = 0; i < itemSplitDetailsItemList.size(); i++) {
                        d1 = d1 + itemSplitDetailsItemList.get(i).getItemPrice();
                        stdCharges = stdCharges + itemSplitDetailsItemList.get(i).getItemTax();
                    }
                    SettingTheSPACEforSUBTOTAL(textData, d1, isTaxExempted.equalsIgnoreCase("0") ? stdCharges : 0.0);
                } else if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("") && isSplitByTable.equalsIgnoreCase("1")) {
                    // The bill and tax are split evenly by splitByTableCount. A bill of 90.00 with
                    // tax of 9.00 and a count of 3 prints 30.00 and 3.00.
                    double intParticipants = 0.0, d = 0.0;
                    if (splitByTableCount != null && !splitByTableCount.equalsIgnoreCase("") && !splitByTableCount.equalsIgnoreCase("0")) {
                        intParticipants = Double.parseDouble(splitByTableCount);
                    }
                     d = Double.parseDouble(strbillAmount) ;
                    double  dTax  = Double.parseDouble(strtax);
                    SettingTheSPACEforSUBTOTAL(textData, d / intParticipants, (isTaxExempted.equalsIgnoreCase("0") ? dTax : 0.0) / intParticipants);
                } else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                    double total = 0.0, d1 = 0.0;
                    // The order total comes from transactionDetailsItemList, while the seat count
                    // comes from the capacity list.
                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        total = total + (transactionDetailsItemList.get(i).getItemTotal());
                    }

                    for (int i = 0; i < splitPayment_by_tablecapacitiesArrLst.size(); i++) {
                        if (splitPayment_by_tablecapacitiesArrLst.get(i).isCheckToPay())
                            d1 = d1 + (splitPayment_by_tablecapacitiesArrLst.get(i).getIntTotalRow());
                    }
                    // Division binds before subtraction, so this is the checked rows' total minus
                    // one equal share of the item total. With items totalling 100.00 over 4 seats
                    // and one checked row of 27.50, the order share is 25.00 and the tax shown is
                    // 2.50.
                    doublePlitByCapcityTaxCapcity = d1 - (total) / splitPayment_by_tablecapacitiesArrLst.size();
                    doubleOrderAMountCapcity = (total / splitPayment_by_tablecapacitiesArrLst.size());
                    if (!isTaxExempted.equalsIgnoreCase("0")) {
                        doublePlitByCapcityTaxCapcity = 0.0;
                    }
                    SettingTheSPACEforSUBTOTAL(textData, doubleOrderAMountCapcity, doublePlitByCapcityTaxCapcity);
                } else {
                    double total = 0.0;
                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        total = total + (transactionDetailsItemList.get(i).getItemTotal());
                    }

                    if (isTaxExempted.equalsIgnoreCase("0")) {
                        SettingTheSPACEforSUBTOTAL(textData, total, Double.parseDouble(strtax.trim()));
                    } else {
                        SettingTheSPACEforSUBTOTAL(textData, total, 0.0);
                    }

                }
            }


            // Blank values were turned into "0" at the top, so these parse. Any other non-numeric
            // text throws.
            SettingTheSPACEforREDEEMPOINTSPROMOCODE(textData, Double.parseDouble(strRedeemPoints.trim()), Double.parseDouble(strPromocode.trim()));
            // One line per partial payment, labelled by its card type.
            if (paymentDetailList != null && paymentDetailList.size() > 0) {
                for (int i = 0; i < paymentDetailList.size(); i++) {
                    textData.append(padLineForPartialAmounts(paymentDetailList.get(i).getCardType(), String.valueOf(paymentDetailList.get(i).getPayAmount())));
                    textData.append("\n");
                }
            }

            // A tip prints only when it is positive. Non-numeric text throws and ends the method
            // with false.
            if(tipAmount != null && ! tipAmount.equalsIgnoreCase("")) {
                double d = Double.parseDouble(tipAmount);
                if(d>0) {
                    SettingTheSPACEforTip(textData,d);
                }
            }

            textData.append("-----------------------------------------\n");
            
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(2, 2);
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
                // The first character of the formatted amount is dropped and the rupee string
                // resource takes its place. This branch ignores any delivery-sale amount.
                String strCurrencyAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())).substring(1);
                String strCurrency = getString(R.string.rupeescharacters) + strCurrencyAmount;
                // The gap after TOTAL shrinks by two spaces per extra integer digit, so the
                // double-size amount ends near the same column. From 100000 up only one space is
                // left.
                if (Double.parseDouble(netAMountToPAY.trim()) < 100) {
                    mPrinter.addText("TOTAL        " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000) {
                    mPrinter.addText("TOTAL      " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 10000) {
                    mPrinter.addText("TOTAL    " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 100000) {
                    mPrinter.addText("TOTAL  " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000000) {
                    mPrinter.addText("TOTAL " + strCurrency);
                } else {
                    mPrinter.addText("TOTAL " + strCurrency);
                }

            } else {
                // For a delivery sale the printed total is strDeliverySaleAmount, not
                // netAMountToPAY. A blank amount prints as 0.
                if (strDeliverySalePrice != null && !strDeliverySalePrice.equalsIgnoreCase("")) {
                    if (strDeliverySaleAmount == null || strDeliverySaleAmount.equalsIgnoreCase("")) {
                        strDeliverySaleAmount = "0";
                    }
                    if (Double.parseDouble(strDeliverySaleAmount.trim()) < 100) {
                        mPrinter.addText("TOTAL        " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 1000) {
                        mPrinter.addText("TOTAL      " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 10000) {
                        mPrinter.addText("TOTAL    " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 100000) {
                        mPrinter.addText("TOTAL  " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 1000000) {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    }
                } else {
                    if (Double.parseDouble(netAMountToPAY.trim()) < 100) {
                        mPrinter.addText("TOTAL        " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000) {
                        mPrinter.addText("TOTAL      " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 10000) {
                        mPrinter.addText("TOTAL    " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 100000) {
                        mPrinter.addText("TOTAL  " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000000) {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    }

                }

            }
            // The blank Tip and TOTAL lines for a handwritten tip appear only on card receipts
            // with POSADDTIP set to "1". They print at 1x size with the next flush.
            if (!stringResultTxt.equals("") && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP) != null
                    && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("1")) {
                textData.append("\n");
                textData.append("Tip                   ____________\n");
                textData.append("\n");
                textData.append("TOTAL                 ____________\n");
            }
            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP) != null
                    && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("1")) {
                // Suggested tips print only when the first entry is not "0".
                if (strSuggestedTip != null && !strSuggestedTip.get(0).equalsIgnoreCase("0")) {
                    textData.append("\n");
                    SettingTheSPACEforSUGGESTEDTIP(textData, strToShowSuggestedTip, strSuggestedTip);
                    textData.append("\n");
                }
            }

            textData.append("-----------------------------------------\n");
            // An empty stringResultTxt marks a non-card sale, which prints a delivery line, gift
            // change, or cash and change. Otherwise card details and a signature line print.
            if (stringResultTxt.equals("")) {
                
                
                if (strDeliverySalePrice != null && !strDeliverySalePrice.equalsIgnoreCase("")) {
                    if (strDeliverySaleAmount == null || strDeliverySaleAmount.equalsIgnoreCase("")) {
                        strDeliverySaleAmount = "0";
                    }
                    textData.append(SettingSpaceForDeliverySale(strDeliverySalePrice, strDeliverySaleAmount));
                    textData.append("\n");
                } else {
                    if (Gift != null && Gift.equalsIgnoreCase("2")) {
                        // For Gift "2", change prints only when positive; otherwise it shows zero.
                        if (Double.parseDouble(changeAmount.trim()) > 0) {
                            SettingTheSPACEforGiftCHANGE(textData, Double.parseDouble(strCash.trim()), Double.parseDouble(changeAmount.trim()));
                        } else {
                            SettingTheSPACEforGiftCHANGE(textData, Double.parseDouble(strCash.trim()), 0.0);
                        }
                    } else {
                        SettingTheSPACEforCASHCHANGE(textData, Double.parseDouble(strCash.trim()), Double.parseDouble(changeAmount.trim()));
                    }
                }
            } else {
                SettingTheSPACEforCARDTYPECARDENTRYMODE(textData, stringMessage, stringCardNo, stringCardType, strPayMode, strTransactionId);
                textData.append("\n");
                textData.append("\n");
                textData.append("X-----------------------------------------\n");
                textData.append(strCustMomerName.replace("/", " ").trim());
                textData.append("\n");
                textData.append("\n");
                textData.append(getResources().getString(R.string.credit_card_custack));
                textData.append("\n");
            }
            textData.append("-----------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The address stays in textData until the next addText call. With a survey it prints
            // just below the QR image; otherwise it goes out at the flush after the survey block.
            textData.append("");
            textData.append(strlocationAddress);
            textData.append("\n");
            textData.append("");
            textData.append(strCity);
            textData.append(" ");
            textData.append(strState);
            textData.append(" ");
            textData.append(strZip);
            textData.append("\n");

            textData.append("\n");

            // The survey block needs strshowSurvey to be "1" and an id other than the literal
            // "null".
            if (strshowSurvey.equals("1") && !strSurveryID.equalsIgnoreCase("null")) {
                String surveyURl = "https://" + strDomain + "/" + surveyLink + "/" + strSurveryID;
                Log.d("Mil1.3" , surveyURl);
                Bitmap surveyLogoData = QRCode.from(surveyURl).bitmap();
                if(surveyLogoData != null) {
                    // Scaled to 300 by 300. If no QR bitmap is made, the logo prints in its place.
                    surveyLogoData = Bitmap.createScaledBitmap(surveyLogoData, 300, 300, false);
                }else {
                    surveyLogoData = logoData;
                }

                mPrinter.addImage(surveyLogoData, 0, 0,
                        surveyLogoData.getWidth(),
                        surveyLogoData.getHeight(),
                        1,
                        0,
                        0,
                        -2.0,
                        2);

                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                textData.append(strCustomText.trim());
                textData.append("\n");
                textData.append("----------------------------------------\n");
                textData.append("Survey:              ");
                textData.append(strSurveryID.trim());
                textData.append("\n");
                textData.append("----------------------------------------\n");
                textData.append("Survey Offer:               ");
                textData.append(stringSpace);
                textData.append("\n");
                textData.append(strSurveyOffer.trim());
                textData.append("\n");
                textData.append("----------------------------------------\n");
                textData.append("Return Policy:              ");
                textData.append(stringSpace);
                textData.append("\n");
                textData.append(strreturnPolicy);
                textData.append("\n");
                textData.append("----------------------------------------\n");
            }

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(1, 1);

            textData.append("*** THANK YOU***\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Cut after the thank-you line. The drawer pulse, when there is one, is queued after
            // the cut.
            mPrinter.addCut(1);

            // Cash sales (not gift card, not delivery) open the cash drawer
            if (stringCardType.equalsIgnoreCase("")) {
               
                // A null or blank Gift counts as not a gift card.
                if (Gift == null || Gift.equalsIgnoreCase("") || (! Gift.equalsIgnoreCase("2"))) {
                    if (strDeliverySalePrice == null || strDeliverySalePrice.equalsIgnoreCase("")) {
                        try {
                            if (mPrinter != null) {
                                mPrinter.addPulse(0, 4);
                                mPrinter.beginTransaction();
                                // Sending here flushes everything queued so far, receipt included,
                                // together with the drawer pulse. Clearing afterwards leaves the
                                // buffer empty for the next job. On every other path this method
                                // only queues commands and sends nothing.
                                mPrinter.sendData(-2);
                                mPrinter.endTransaction();
                                mPrinter.clearCommandBuffer();
                            }
                        } catch (Epos2Exception e) {
                            // A send failure is only logged, so the method still returns true.
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any parse, index or printer error lands here. Commands already added stay in
            // mPrinter's buffer, and the method returns false.
            Log.d("CashChanger",e.getLocalizedMessage()+"1" + e.getCause() +"2" + e.getMessage());
            return false;
        }

        return true;
    }



}
