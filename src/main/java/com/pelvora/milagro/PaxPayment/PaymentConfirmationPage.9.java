package com.pelvora.milagro.PaxPayment;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.R;

/**
 * Builds the printed receipt as fixed-width text lines: each label is padded with spaces so values
 * line up, and the lines go to an Epson printer held in the static mPrinter.
 */
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener, ReceiveListener, LogOutTimerUtil.LogOutListener {

    Context context;
    Constatnts constatnts;
    AppUtils appUtils;

    String strFirstName = "";
    String strServiceCharge = "";
    String strorderDate = "";
    String strTimeOnly = "";
    /**
     * "0" and "" both mean no coupon is applied. See the coupon check in
     * SettingTheSPACEforREDEEMPOINTSPROMOCODE.
     */
    String isCouponApplied = "0";
    String strCustMomerName = "";
    String strTableNo = "";
    String strCouponCode = "";

    String strCouponDiscountedPrice = "";
    String strServerName = "";
    String strPromoCodeName = "";

    /**
     * Static, so one printer instance is shared by every instance of this page and stays set after
     * the page closes.
     */
    public static Printer mPrinter;

    String isServiceChargeApplied, serviceChargeFee;

    private Context mContext = null;


    //*********************************************** PRINTER INTEGRATION ***********************************************


    private void SettingTheSPACEforREDEEMPOINTSPROMOCODE(final StringBuilder textData, double posredeempoints, double discount_promocode) {
        String strRedeemCouponDiscountedPrice = "0", strRedeemPointsTobeDeducted = "", TotalReceivedServiceChargeAmount = "0";
        // parseDouble throws NumberFormatException on the empty default, so
        // strCouponDiscountedPrice must hold a number before this method runs.
        if (!(strCouponDiscountedPrice.equalsIgnoreCase("0")) && !(strCouponDiscountedPrice.equalsIgnoreCase("0"))) {
            strRedeemCouponDiscountedPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strCouponDiscountedPrice));
        } else {
            strRedeemCouponDiscountedPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble("0"));
        }
        // serviceChargeFee and isServiceChargeApplied have no default. Both must be set before
        // this call, or equalsIgnoreCase throws NullPointerException. A service charge prints only
        // when neither is "0".
        if (!(serviceChargeFee.equalsIgnoreCase("0")) && !(isServiceChargeApplied.equalsIgnoreCase("0"))) {
            TotalReceivedServiceChargeAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(serviceChargeFee));
        } else {
            TotalReceivedServiceChargeAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble("0"));
        }

        // The literal text "null" can arrive in place of a missing value. It is blanked so the
        // word is never printed as a label.
        if (strServiceCharge == null || strServiceCharge.equalsIgnoreCase("null")) {
            strServiceCharge = "";
        }

        if (strPromoCodeName == null || strPromoCodeName.equalsIgnoreCase("null")) {
            strPromoCodeName = "";
        }
        strRedeemPointsTobeDeducted = appUtils.setMoneyFormat(context, constatnts, posredeempoints);
        String strDiscountedCouponCharge = appUtils.setMoneyFormat(context, constatnts, discount_promocode);
        // All amounts are formatted first and then switched to the rupee string for INR. The
        // length-based padding below depends on this order.
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            strRedeemPointsTobeDeducted = strRedeemPointsTobeDeducted.substring(1);
            strRedeemPointsTobeDeducted = getString(R.string.rupeescharacters) + strRedeemPointsTobeDeducted;
            strDiscountedCouponCharge = strDiscountedCouponCharge.substring(1);
            strDiscountedCouponCharge = getString(R.string.rupeescharacters) + strDiscountedCouponCharge;
            TotalReceivedServiceChargeAmount = TotalReceivedServiceChargeAmount.substring(1);
            TotalReceivedServiceChargeAmount = getString(R.string.rupeescharacters) + TotalReceivedServiceChargeAmount;
        }

        // Each extra character in the amount removes one space, so the closing parenthesis stays
        // in the same column for lengths 4 to 10. A formatted amount shorter than 4 characters
        // matches no branch and is printed bare, without the label.
        if (strRedeemPointsTobeDeducted.length() == 4) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("         ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 5) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("        ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 6) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("       ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 7) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("      ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 8) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("     ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 9) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("    ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 10) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("   ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() > 10) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("  ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        }

        if (strDiscountedCouponCharge.length() == 4) {
            strDiscountedCouponCharge = ("                      ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 5) {
            strDiscountedCouponCharge = ("                     ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 6) {
            strDiscountedCouponCharge = ("                    ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 7) {
            strDiscountedCouponCharge = ("                   ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 8) {
            strDiscountedCouponCharge = ("                  ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 9) {
            strDiscountedCouponCharge = ("                 ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 10) {
            strDiscountedCouponCharge = ("                ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() > 10) {
            strDiscountedCouponCharge = ("               ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        }

        // Lines are appended in a fixed order: promo code, loyalty points, service charge, coupon.
        // Each line appears only when its amount or flag is set.
        if (discount_promocode > 0) {
            // The raw double is passed as text and parsed back inside PromoAndServicePadInLine,
            // where it is formatted as money.
            textData.append(PromoAndServicePadInLine(strPromoCodeName, String.valueOf(discount_promocode)));
            textData.append("\n");
        }

        if (posredeempoints > 0) {
            textData.append(strRedeemPointsTobeDeducted);
            textData.append("\n");
        }

        if (!(serviceChargeFee.equalsIgnoreCase("0")) && !(isServiceChargeApplied.equalsIgnoreCase("0"))) {
            textData.append(PromoAndServicePadInLine(strServiceCharge, String.valueOf(serviceChargeFee)));
            textData.append("\n");
        }

        // The coupon line needs all three: the flag is neither empty nor "0", and the discounted
        // price is not "0". A null coupon code prints as a blank label.
        if (!isCouponApplied.equalsIgnoreCase("") && !isCouponApplied.equalsIgnoreCase("0") && !strCouponDiscountedPrice.equalsIgnoreCase("0")) {
            if (strCouponCode == null) {
                strCouponCode = "";
            }
            textData.append(PromoAndServicePadInLine(strCouponCode, strCouponDiscountedPrice));
            textData.append("\n");
        }
    }

    /**
     * Appends one right-aligned tip line. Spaces shrink as the amount grows so the right edge
     * stays fixed up to 10 characters.
     */
    private void SettingTheSPACEforTip(final StringBuilder textData, double endtipamount) {
        String strPOSTip = appUtils.setMoneyFormat(context, constatnts, endtipamount);
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            strPOSTip = strPOSTip.substring(1);
            strPOSTip = getString(R.string.rupeescharacters) + strPOSTip;
        }
        // A formatted tip shorter than 4 characters matches no branch and is appended without the
        // "Tip" label.
        if (strPOSTip.length() == 4) {
            strPOSTip = "Tip" + ("                             ").concat(strPOSTip);
        } else if (strPOSTip.length() == 5) {
            strPOSTip = "Tip" + ("                            ").concat(strPOSTip);
        } else if (strPOSTip.length() == 6) {
            strPOSTip = "Tip" + ("                           ").concat(strPOSTip);
        } else if (strPOSTip.length() == 7) {
            strPOSTip = "Tip" + ("                          ").concat(strPOSTip);
        } else if (strPOSTip.length() == 8) {
            strPOSTip = "Tip" + ("                         ").concat(strPOSTip);
        } else if (strPOSTip.length() == 9) {
            strPOSTip = "Tip" + ("                        ").concat(strPOSTip);
        } else if (strPOSTip.length() == 10) {
            strPOSTip = "Tip" + ("                       ").concat(strPOSTip);
        } else if (strPOSTip.length() > 10) {
            strPOSTip = "Tip" + ("                      ").concat(strPOSTip);
        }
        textData.append(strPOSTip);
        textData.append("\n");

    }

    /**
     * Appends the subtotal line and then the tax line, each right-aligned by the same
     * length-to-spaces scheme as the tip.
     */
    private void SettingTheSPACEforSUBTOTAL(final StringBuilder textData, double finalsubtotal, double totatlTax) {
        String subtotal = appUtils.setMoneyFormat(context, constatnts, finalsubtotal);
        String taxValue = appUtils.setMoneyFormat(context, constatnts, totatlTax);
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            subtotal = subtotal.substring(1);
            subtotal = getString(R.string.rupeescharacters) + subtotal;
            taxValue = taxValue.substring(1);
            taxValue = getString(R.string.rupeescharacters) + taxValue;
        }

        // As with the tip, values shorter than 4 characters keep no label, and values over 10
        // characters get the minimum gap and widen the line.
        if (subtotal.length() == 4) {
            subtotal = "Subtotal" + ("                        ").concat(subtotal);
        } else if (subtotal.length() == 5) {
            subtotal = "Subtotal" + ("                       ").concat(subtotal);
        } else if (subtotal.length() == 6) {
            subtotal = "Subtotal" + ("                      ").concat(subtotal);
        } else if (subtotal.length() == 7) {
            subtotal = "Subtotal" + ("                     ").concat(subtotal);
        } else if (subtotal.length() == 8) {
            subtotal = "Subtotal" + ("                    ").concat(subtotal);
        } else if (subtotal.length() == 9) {
            subtotal = "Subtotal" + ("                   ").concat(subtotal);
        } else if (subtotal.length() == 10) {
            subtotal = "Subtotal" + ("                  ").concat(subtotal);
        } else if (subtotal.length() > 10) {
            subtotal = "Subtotal" + ("                 ").concat(subtotal);
        }

        if (taxValue.length() == 4) {
            taxValue = "Tax" + ("                             ").concat(taxValue);
        } else if (taxValue.length() == 5) {
            taxValue = "Tax" + ("                            ").concat(taxValue);
        } else if (taxValue.length() == 6) {
            taxValue = "Tax" + ("                           ").concat(taxValue);
        } else if (taxValue.length() == 7) {
            taxValue = "Tax" + ("                          ").concat(taxValue);
        } else if (taxValue.length() == 8) {
            taxValue = "Tax" + ("                         ").concat(taxValue);
        } else if (taxValue.length() == 9) {
            taxValue = "Tax" + ("                        ").concat(taxValue);
        } else if (taxValue.length() == 10) {
            taxValue = "Tax" + ("                       ").concat(taxValue);
        } else if (taxValue.length() > 10) {
            taxValue = "Tax" + ("                      ").concat(taxValue);
        }

        textData.append(subtotal);
        textData.append("\n");
        textData.append(taxValue);
        textData.append("\n");
    }

    /**
     * Appends four header lines in a fixed order: date and time, table, customer name, server
     * name.
     */
    private void SettingTheSPACEforNAMEDATETABLENO(final StringBuilder textData) {

        String str_OrderDateTIME = "Date             " + strorderDate.trim() + " " + strTimeOnly;

        boolean bTableNameorNumber = true;
        // TextUtils.isEmpty is true for both null and "", and either case prints the "XXXX"
        // placeholder for the table.
        if (!TextUtils.isEmpty(strTableNo)) {
            bTableNameorNumber = false;
        }

        String str_TABLENONAME = "";

        if (!bTableNameorNumber) {
            if (strTableNo == null) {
                strTableNo = "";
            } else if (strTableNo.equals("null")) {
                strTableNo = "";
            }

            if (strServerName == null || strServerName.equalsIgnoreCase("null")) {
                strServerName = "";
            }

            // A table value of the text "null" is blanked above and so also ends up as the "XXXX"
            // placeholder.
            if (strTableNo.equalsIgnoreCase("")) {
                str_TABLENONAME = "Table No".concat("                     XXXX");
            } else if (strTableNo.trim().length() == 1) {
                str_TABLENONAME = "Table No".concat("                        ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 2) {
                str_TABLENONAME = "Table No".concat("                       ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 3) {
                str_TABLENONAME = "Table No".concat("                      ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 4) {
                str_TABLENONAME = "Table No".concat("                     ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 5) {
                str_TABLENONAME = "Table No".concat("                    ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 6) {
                str_TABLENONAME = "Table No".concat("                   ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 7) {
                str_TABLENONAME = "Table No".concat("                  ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 8) {
                str_TABLENONAME = "Table No".concat("                 ") + strTableNo.trim();
            } else if (strTableNo.trim().length() > 8) {
                // Table numbers longer than 8 characters are not cut and widen the line. A value
                // of only spaces trims to length 0 and reaches the final else, which prints the
                // label with no number.
                str_TABLENONAME = "Table No".concat("                ") + strTableNo.trim();
            } else {
                str_TABLENONAME = "Table No".concat("               ") + strTableNo.trim();
            }


        } else {
            str_TABLENONAME = "Table No".concat("                     XXXX");
        }

        // Slashes are stripped from the customer name. When strCustMomerName is empty,
        // strFirstName keeps whatever value it already held.
        if (!strCustMomerName.equalsIgnoreCase("")) {
            strFirstName = strCustMomerName.replace("/", "").trim();
            strFirstName = strFirstName.replace("/", "").trim();
            strFirstName = strFirstName.trim();
        }
        // The exact text "null null" is printed as "Guest".
        if (strFirstName.equals("null null")) {
            strFirstName = "Guest";
        }
        String str_NAME = "";
        // Names of 0 or 1 characters match no branch, so an empty line is appended in their place.
        // Names longer than 17 characters are cut to their first 18.
        if (strFirstName.length() == 2) {
            str_NAME = "Customer Name".concat("                  " + strFirstName.trim());
        } else if (strFirstName.length() == 3) {
            str_NAME = "Customer Name".concat("                 " + strFirstName.trim());
        } else if (strFirstName.length() == 4) {
            str_NAME = "Customer Name".concat("                " + strFirstName.trim());
        } else if (strFirstName.length() == 5) {
            str_NAME = "Customer Name".concat("               " + strFirstName.trim());
        } else if (strFirstName.length() == 6) {
            str_NAME = "Customer Name".concat("              " + strFirstName.trim());
        } else if (strFirstName.length() == 7) {
            str_NAME = "Customer Name".concat("             " + strFirstName.trim());
        } else if (strFirstName.length() == 8) {
            str_NAME = "Customer Name".concat("            " + strFirstName.trim());
        } else if (strFirstName.length() == 9) {
            str_NAME = "Customer Name".concat("           " + strFirstName.trim());
        } else if (strFirstName.length() == 10) {
            str_NAME = "Customer Name".concat("          " + strFirstName.trim());
        } else if (strFirstName.length() == 11) {
            str_NAME = "Customer Name".concat("         " + strFirstName.trim());
        } else if (strFirstName.length() == 12) {
            str_NAME = "Customer Name".concat("        " + strFirstName.trim());
        } else if (strFirstName.length() == 13) {
            str_NAME = "Customer Name".concat("       " + strFirstName.trim());
        } else if (strFirstName.length() == 14) {
            str_NAME = "Customer Name".concat("      " + strFirstName.trim());
        } else if (strFirstName.length() == 15) {
            str_NAME = "Customer Name".concat("     " + strFirstName.trim());
        } else if (strFirstName.length() == 16) {
            str_NAME = "Customer Name".concat("    " + strFirstName.trim());
        } else if (strFirstName.length() == 17) {
            str_NAME = "Customer Name".concat("   " + strFirstName.trim());
        } else if (strFirstName.length() > 17) {
            str_NAME = "Customer Name".concat("  " + strFirstName.substring(0, 18));
        }
        String str_SERVERNAME = "";
        // Same scheme as the customer name: under 2 characters gives an empty line, and over 17 is
        // cut to 18 characters.
        if (strServerName.length() == 2) {
            str_SERVERNAME = "Server Name".concat("                    " + strServerName.trim());
        } else if (strServerName.length() == 3) {
            str_SERVERNAME = "Server Name".concat("                   " + strServerName.trim());
        } else if (strServerName.length() == 4) {
            str_SERVERNAME = "Server Name".concat("                  " + strServerName.trim());
        } else if (strServerName.length() == 5) {
            str_SERVERNAME = "Server Name".concat("                 " + strServerName.trim());
        } else if (strServerName.length() == 6) {
            str_SERVERNAME = "Server Name".concat("                " + strServerName.trim());
        } else if (strServerName.length() == 7) {
            str_SERVERNAME = "Server Name".concat("               " + strServerName.trim());
        } else if (strServerName.length() == 8) {
            str_SERVERNAME = "Server Name".concat("              " + strServerName.trim());
        } else if (strServerName.length() == 9) {
            str_SERVERNAME = "Server Name".concat("             " + strServerName.trim());
        } else if (strServerName.length() == 10) {
            str_SERVERNAME = "Server Name".concat("            " + strServerName.trim());
        } else if (strServerName.length() == 11) {
            str_SERVERNAME = "Server Name".concat("           " + strServerName.trim());
        } else if (strServerName.length() == 12) {
            str_SERVERNAME = "Server Name".concat("          " + strServerName.trim());
        } else if (strServerName.length() == 13) {
            str_SERVERNAME = "Server Name".concat("         " + strServerName.trim());
        } else if (strServerName.length() == 14) {
            str_SERVERNAME = "Server Name".concat("        " + strServerName.trim());
        } else if (strServerName.length() == 15) {
            str_SERVERNAME = "Server Name".concat("       " + strServerName.trim());
        } else if (strServerName.length() == 16) {
            str_SERVERNAME = "Server Name".concat("      " + strServerName.trim());
        } else if (strServerName.length() == 17) {
            str_SERVERNAME = "Server Name".concat("     " + strServerName.trim());
        } else if (strServerName.length() > 17) {
            str_SERVERNAME = "Server Name".concat("    " + strServerName.substring(0, 18));
        }

        textData.append(str_OrderDateTIME);
        textData.append("\n");
        textData.append(str_TABLENONAME);
        textData.append("\n");
        textData.append(str_NAME);
        textData.append("\n");
        textData.append(str_SERVERNAME);
        textData.append("\n");
    }

    protected String padLine(String itemQty, String itemName, String itemPrice, int columnsPerLine) {

        String newItemQty = "", newItemName = "", newItemPrice = "";
        newItemQty = itemQty == null ? "" : itemQty;
        newItemName = itemName == null ? "" : itemName;
        newItemPrice = itemPrice == null ? "0" : itemPrice;


        if (newItemName.length() == 1) {
            newItemName = newItemName.concat("                      ");
        } else if (newItemName.length() == 2) {
            newItemName = newItemName.concat("                     ");
        } else if (newItemName.length() == 3) {
            newItemName = newItemName.concat("                    ");
        } else if (newItemName.length() == 4) {
            newItemName = newItemName.concat("                   ");
        } else if (newItemName.length() == 5) {
            newItemName = newItemName.concat("                  ");
        } else if (newItemName.length() == 6) {
            newItemName = newItemName.concat("                 ");
        } else if (newItemName.length() == 7) {
            newItemName = newItemName.concat("                ");
        } else if (newItemName.length() == 8) {
            newItemName = newItemName.concat("               ");
        } else if (newItemName.length() == 9) {
            newItemName = newItemName.concat("              ");
        } else if (newItemName.length() == 10) {
            newItemName = newItemName.concat("             ");
        } else if (newItemName.length() == 11) {
            newItemName = newItemName.concat("            ");
        } else if (newItemName.length() == 12) {
            newItemName = newItemName.concat("           ");
        } else if (newItemName.length() == 13) {
            newItemName = newItemName.concat("          ");
        } else if (newItemName.length() == 14) {
            newItemName = newItemName.concat("         ");
        } else if (newItemName.length() == 15) {
            newItemName = newItemName.concat("        ");
        } else if (newItemName.length() == 16) {
            newItemName = newItemName.concat("       ");
        } else if (newItemName.length() == 17) {
            newItemName = newItemName.concat("      ");
        } else if (newItemName.length() == 18) {
            newItemName = newItemName.concat("     ");
        } else if (newItemName.length() > 18) {
            // Names longer than 18 characters are cut to 18 and get 5 spaces, so every name of
            // length 1 to 18 fills 23 columns. An empty name gets no padding.
            newItemName = newItemName.substring(0, 18).concat("     ");
        }


        // Double.parseDouble throws NumberFormatException on a non-numeric price. Only null is
        // replaced, with "0".
        double tempresult = Double.parseDouble(newItemPrice);

        newItemPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(newItemPrice));
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        // The currency swap runs before the padding below, so the length checks measure the text
        // that is actually printed. substring(1) assumes setMoneyFormat put exactly one leading
        // symbol character first.
        if (currencyCode.equalsIgnoreCase("INR")) {
            newItemPrice = newItemPrice.substring(1);
            newItemPrice = getString(R.string.rupeescharacters) + newItemPrice;
        }

        // Right-aligns the price in 10 columns: a 2-character price gets 8 leading spaces and a
        // 10-character price gets none. Prices longer than 10 characters widen the line. With a
        // 4-column quantity and a 23-column name, a normal item line is 37 columns wide.
        if (newItemPrice.length() == 2) {
            newItemPrice = "        ".concat(newItemPrice);
        } else if (newItemPrice.length() == 3) {
            newItemPrice = "       ".concat(newItemPrice);
        } else if (newItemPrice.length() == 4) {
            newItemPrice = "      ".concat(newItemPrice);
        } else if (newItemPrice.length() == 5) {
            newItemPrice = "     ".concat(newItemPrice);
        } else if (newItemPrice.length() == 6) {
            newItemPrice = "    ".concat(newItemPrice);
        } else if (newItemPrice.length() == 7) {
            newItemPrice = "   ".concat(newItemPrice);
        } else if (newItemPrice.length() == 8) {
            newItemPrice = "  ".concat(newItemPrice);
        } else if (newItemPrice.length() == 9) {
            newItemPrice = " ".concat(newItemPrice);
        } else if (newItemPrice.length() == 10) {
            newItemPrice = "".concat(newItemPrice);
        } else if (newItemPrice.length() > 10) {
            newItemPrice = "".concat(newItemPrice);
        }

        // Pads the quantity to 4 columns: "2" becomes "2" plus 3 spaces. A quantity of 4 or more
        // characters is left as is and pushes the rest of the line right.
        if (newItemQty.length() == 1) {
            newItemQty = newItemQty.concat("   ");
        } else if (newItemQty.length() == 2) {
            newItemQty = newItemQty.concat("  ");
        } else if (newItemQty.length() == 3) {
            newItemQty = newItemQty.concat(" ");
        } else if (newItemQty.length() > 3) {
            newItemQty = newItemQty.concat("");
        }

        int iLength = newItemQty.length() + newItemName.length() + newItemPrice.length();

        if (iLength > 5)
        {
            newItemQty = newItemQty + newItemName + newItemPrice;
        } else {
            int startingLength = newItemQty.length();
            int endingLength = newItemPrice.length();
            newItemQty = newItemQty + repeat(" ", 10) + newItemName;
        }
        return newItemQty;
    }

    /**
     * Fills a char array of the given size with '\0' and swaps each '\0' for str, so str repeats
     * times times. A times of 0 gives "", and a negative times throws NegativeArraySizeException.
     */
    protected String repeat(String str, int times) {
        return new String(new char[times]).replace("\0", str);
    }


    /**
     * Builds one discount or charge line: a label padded to 22 columns, then the amount in
     * parentheses right-aligned in 15 columns. The result is 37 columns, matching padLine's item
     * lines.
     */
    protected String PromoAndServicePadInLine(String itemQty, String itemPrice) {

        String newItemQty = "", newItemPrice = "";
        newItemQty = itemQty == null ? "" : itemQty;
        newItemPrice = itemPrice == null ? "0" : itemPrice;


        // Formatting happens before the label padding, but the currency swap must stay after
        // formatting and before the length checks that follow it.
        newItemPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(newItemPrice));

        if (newItemQty.length() == 1) {
            newItemQty = newItemQty.concat("                     ");
        } else if (newItemQty.length() == 2) {
            newItemQty = newItemQty.concat("                    ");
        } else if (newItemQty.length() == 3) {
            newItemQty = newItemQty.concat("                   ");
        } else if (newItemQty.length() == 4) {
            newItemQty = newItemQty.concat("                  ");
        } else if (newItemQty.length() == 5) {
            newItemQty = newItemQty.concat("                 ");
        } else if (newItemQty.length() == 6) {
            newItemQty = newItemQty.concat("                ");
        } else if (newItemQty.length() == 7) {
            newItemQty = newItemQty.concat("               ");
        } else if (newItemQty.length() == 8) {
            newItemQty = newItemQty.concat("              ");
        } else if (newItemQty.length() == 9) {
            newItemQty = newItemQty.concat("             ");
        } else if (newItemQty.length() == 10) {
            newItemQty = newItemQty.concat("            ");
        } else if (newItemQty.length() == 11) {
            newItemQty = newItemQty.concat("           ");
        } else if (newItemQty.length() == 12) {
            newItemQty = newItemQty.concat("          ");
        } else if (newItemQty.length() == 13) {
            newItemQty = newItemQty.concat("         ");
        } else if (newItemQty.length() == 14) {
            newItemQty = newItemQty.concat("        ");
        } else if (newItemQty.length() == 15) {
            newItemQty = newItemQty.concat("       ");
        } else if (newItemQty.length() == 16) {
            newItemQty = newItemQty.concat("      ");
        } else if (newItemQty.length() == 17) {
            newItemQty = newItemQty.concat("     ");
        } else if (newItemQty.length() == 18) {
            newItemQty = newItemQty.concat("    ");
        } else if (newItemQty.length() == 19) {
            newItemQty = newItemQty.concat("   ");
        } else if (newItemQty.length() == 20) {
            newItemQty = newItemQty.concat("  ");
        } else if (newItemQty.length() > 21) {
            newItemQty = newItemQty.substring(0, 21).concat(" ");
        }

        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            newItemPrice = newItemPrice.substring(1);
            newItemPrice = getString(R.string.rupeescharacters) + newItemPrice;
        }

        // The spaces plus the parentheses always total 15 columns up to a 10-character amount. For
        // example, a 10-character amount gets 3 spaces plus "(" and ")".
        if (newItemPrice.length() == 2) {
            newItemPrice = "           ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 3) {
            newItemPrice = "          ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 4) {
            newItemPrice = "         ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 5) {
            newItemPrice = "        ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 6) {
            newItemPrice = "       ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 7) {
            newItemPrice = "      ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 8) {
            newItemPrice = "     ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 9) {
            newItemPrice = "    ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() == 10) {
            newItemPrice = "   ".concat("(").concat(newItemPrice).concat(")");
        } else if (newItemPrice.length() > 10) {
            newItemPrice = "  ".concat("(").concat(newItemPrice).concat(")");
        }

        int iLength = newItemQty.length() + newItemPrice.length();

        if (iLength > 5)
        {
            newItemQty = newItemQty + newItemPrice;
        } else {
            int startingLength = newItemQty.length();
            int endingLength = newItemPrice.length();
            newItemQty = repeat(" ", 10) + newItemQty;
        }

        return newItemQty;
    }

    /**
     * Returns false and leaves mPrinter as it was when the Printer constructor throws. Callers
     * must check the result before printing.
     */
    private boolean initializeObject() {
        try {
            // printer series 0, language model 0
            mPrinter = new Printer(0, 0, mContext);
        } catch (Exception e) {
            return false;
        }
        // Registered only after construction succeeds, so that print results are delivered to this
        // class's ReceiveListener callback.
        mPrinter.setReceiveEventListener(this);

        return true;
    }
    //*********************************************** PRINTER INTEGRATION ***********************************************
}
