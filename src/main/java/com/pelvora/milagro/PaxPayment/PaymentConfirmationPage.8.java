package com.pelvora.milagro.PaxPayment;

import android.content.Context;
import android.view.View;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds fixed-width receipt text for a payment. Most labelled lines are padded so the value ends
 * in column 36, with the label on the left and the value right-aligned. A value shorter than the
 * smallest case of its ladder is appended bare, with no label or padding.
 */
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener,
        ProgressDialogFragment.OnSetListener, ReceiveListener, LogOutTimerUtil.LogOutListener {

    /**
     * These three are read directly by every builder below, so they must be assigned before any of
     * them runs.
     */
    Context context;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * These share their names with the parameters of SettingTheSPACEforSUGGESTEDTIP, and that
     * method reads its parameters, not these fields.
     */
    List<String> strToShowSuggestedTip = new ArrayList<>();
    List<String> strSuggestedTip = new ArrayList<>();

    // Receipt lines are padded with spaces so that the amounts line up on the printed slip.
    private void SettingTheSPACEfoPartialPayments(StringBuilder textData, Double partialPaidAmount) {

        String str6 = appUtils.setMoneyFormat(context, constatnts, partialPaidAmount);
        // In INR mode the first character of the formatted amount is dropped and
        // R.string.rupeescharacters is put in its place. The formatted text must not be empty,
        // since substring(1) throws on "".
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            str6 = str6.substring(1);
            str6 = getString(R.string.rupeescharacters) + str6;
        }
        // The spaces shrink by one as the amount grows, so the line stays 36 characters. For
        // example, a 5-character amount gets 12 spaces: 19 + 12 + 5 = 36.
        if (str6.length() == 4) {
            str6 = "Partial paid amount" + "             ".concat(str6);
        }
        else if (str6.length() == 5) {

            str6 = "Partial paid amount" + "            ".concat(str6);
        }
        else if (str6.length() == 6) {

            str6 = "Partial paid amount" + "           ".concat(str6);
        }
        else if (str6.length() == 7) {

            str6 = "Partial paid amount" + "          ".concat(str6);
        }
        else if (str6.length() == 8) {

            str6 = "Partial paid amount" + "         ".concat(str6);
        }
        else if (str6.length() == 9) {

            str6 = "Partial paid amount" + "        ".concat(str6);
        }
        else if (str6.length() == 10) {

            str6 = "Partial paid amount" + "       ".concat(str6);
        }
        else if (str6.length() > 10) {

            // All longer amounts get 6 spaces, so only an 11-character amount lands exactly on 36
            // columns. Each extra character makes the line one column wider.
            str6 = "Partial paid amount" + "      ".concat(str6);
        }
        textData.append(str6);
        textData.append("\n");
    }

    /**
     * Returns a two-column line: the label padded to 23 characters and the amount right-aligned in
     * 13, 36 in total. A null label counts as empty and a null amount as "0".
     */
    protected String padLineForPartialAmounts(
            String partTwo,
            String partThree) {
        String str2;
        String str4;
        String str5;
        if (partTwo == null) {
            str4 = "";
        } else {
            str4 = partTwo;
        }

        if (partThree == null) {
            str5 = "0";
        } else {
            str5 = partThree;
        }

        // Pads the label to 23 characters. Labels longer than 18 are cut to 18 before the 5 spaces
        // are added. An empty label is left empty.
        if (str4.length() == 1) {
            str4 = str4.concat("                      ");
        }
        else if (str4.length() == 2) {
            str4 = str4.concat("                     ");
        }
        else if (str4.length() == 3) {
            str4 = str4.concat("                    ");
        }
        else if (str4.length() == 4) {
            str4 = str4.concat("                   ");
        }
        else if (str4.length() == 5) {
            str4 = str4.concat("                  ");
        }
        else if (str4.length() == 6) {
            str4 = str4.concat("                 ");
        }
        else if (str4.length() == 7) {
            str4 = str4.concat("                ");
        }
        else if (str4.length() == 8) {
            str4 = str4.concat("               ");
        }
        else if (str4.length() == 9) {
            str4 = str4.concat("              ");
        }
        else if (str4.length() == 10) {
            str4 = str4.concat("             ");
        }
        else if (str4.length() == 11) {
            str4 = str4.concat("            ");
        }
        else if (str4.length() == 12) {
            str4 = str4.concat("           ");
        }
        else if (str4.length() == 13) {
            str4 = str4.concat("          ");
        }
        else if (str4.length() == 14) {
            str4 = str4.concat("         ");
        }
        else if (str4.length() == 15) {
            str4 = str4.concat("        ");
        }
        else if (str4.length() == 16) {
            str4 = str4.concat("       ");
        }
        else if (str4.length() == 17) {
            str4 = str4.concat("      ");
        }
        else if (str4.length() == 18) {
            str4 = str4.concat("     ");
        } else if (str4.length() > 18) {
            str4 = str4.substring(0, 18).concat("     ");
        }


        Double.parseDouble(str5);
        // partThree must parse as a number, otherwise Double.parseDouble throws
        // NumberFormatException before any formatting happens.
        str5 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(str5));
        // Same INR symbol swap as in the partial-payment line, with the same need for non-empty
        // formatted text.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            str5 = str5.substring(1);
            str5 = getString(R.string.rupeescharacters) + str5;
        }
        // Right-aligns the amount in 13 columns, so a 6-character amount gets 7 spaces. A
        // 1-character amount is left unpadded.
        if (str5.length() == 2) {
            str5 = "           ".concat(str5);
        }
        else if (str5.length() == 3) {
            str5 = "          ".concat(str5);
        }
        else if (str5.length() == 4) {
            str5 = "         ".concat(str5);
        }
        else if (str5.length() == 5) {
            str5 = "        ".concat(str5);
        }
        else if (str5.length() == 6) {
            str5 = "       ".concat(str5);
        }
        else if (str5.length() == 7) {
            str5 = "      ".concat(str5);
        }
        else if (str5.length() == 8) {
            str5 = "     ".concat(str5);
        }
        else if (str5.length() == 9) {
            str5 = "    ".concat(str5);
        }
        else if (str5.length() == 10) {
            str5 = "   ".concat(str5);
        }

        else if (str5.length() > 10) {
            str5 = "  ".concat(str5);
        }

        // The else branch is reached only when the label is empty and the amount text is shorter
        // than two characters. The amount is then left out of the result.
        if ((str4.length() + str5.length()) > 5) {
            str2 = str4 + str5;
        } else {
            str2 = repeat(" ", 10) + str4;
        }
        return str2;
    }

    /**
     * Appends five lines in this order: the amount after "Credit - Sale", the card number, the
     * card type, the entry mode and the transaction ID. All four string arguments are
     * dereferenced, so none may be null.
     */
    private void SettingTheSPACEforCARDTYPECARDENTRYMODE(
            StringBuilder textData,
            String stringMessage,
            String stringCardNo,
            String cardTypes,
            String entryModes,
            String strTransactionId
    ) {

        // The label is 13 characters, so a 7-character amount gets 16 spaces: 13 + 16 + 7 = 36.
        // Amounts under 4 characters get no label.
        if (stringMessage.length() == 4) {
            stringMessage = "Credit - Sale" + "                   ".concat(stringMessage);
        }
        else if (stringMessage.length() == 5) {

            stringMessage = "Credit - Sale" + "                  ".concat(stringMessage);
        }
        else if (stringMessage.length() == 6) {

            stringMessage = "Credit - Sale" + "                 ".concat(stringMessage);
        }
        else if (stringMessage.length() == 7) {

            stringMessage = "Credit - Sale" + "                ".concat(stringMessage);
        }
        else if (stringMessage.length() == 8) {

            stringMessage = "Credit - Sale" + "               ".concat(stringMessage);
        }
        else if (stringMessage.length() == 9) {

            stringMessage = "Credit - Sale" + "              ".concat(stringMessage);
        }
        else if (stringMessage.length() == 10) {

            stringMessage = "Credit - Sale" + "             ".concat(stringMessage);
        }
        else if (stringMessage.length() > 10) {

            stringMessage = "Credit - Sale" + "            ".concat(stringMessage);
        }

        // The card line puts R.string.cardastrick in front of the digits, so its width is 24 plus
        // the length of that string. Card numbers under 4 characters are appended bare, without
        // the label or that prefix.
        if (stringCardNo.length() == 4) {
            stringCardNo = "Card" + "                ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 5) {

            stringCardNo = "Card" + "               ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 6) {

            stringCardNo = "Card" + "              ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 7) {

            stringCardNo = "Card" + "             ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 8) {

            stringCardNo = "Card" + "            ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 9) {

            stringCardNo = "Card" + "           ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 10) {

            stringCardNo = "Card" + "          ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() > 10) {

            stringCardNo = "Card" + "         ".concat(getString(R.string.cardastrick) + stringCardNo);
        }

        //trans Id

        if (strTransactionId.length() == 4) {
            // Transaction IDs of 4 to 15 characters fill 36 columns, for example 14 + 18 + 4. An
            // ID of any other length is appended as it is, without the label.
            strTransactionId = "Transaction ID" + "                  ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 5) {

            strTransactionId = "Transaction ID" + "                 ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 6) {

            strTransactionId = "Transaction ID" + "                ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 7) {

            strTransactionId = "Transaction ID" + "               ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 8) {

            strTransactionId = "Transaction ID" + "              ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 9) {

            strTransactionId = "Transaction ID" + "             ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 10) {

            strTransactionId = "Transaction ID" + "            ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 11) {

            strTransactionId = "Transaction ID" + "           ".concat(strTransactionId);
        } else if (strTransactionId.length() == 12) {

            strTransactionId = "Transaction ID" + "          ".concat(strTransactionId);
        } else if (strTransactionId.length() == 13) {

            strTransactionId = "Transaction ID" + "         ".concat(strTransactionId);
        } else if (strTransactionId.length() == 14) {

            strTransactionId = "Transaction ID" + "        ".concat(strTransactionId);
        } else if (strTransactionId.length() == 15) {

            strTransactionId = "Transaction ID" + "       ".concat(strTransactionId);
        }
        // "Card Type" is 9 characters. Types of 4 to 10 characters reach 36 columns, and longer
        // ones all get 16 spaces.
        if (cardTypes.length() == 4) {
            cardTypes = "Card Type" + "                       ".concat(cardTypes);
        }
        else if (cardTypes.length() == 5) {

            cardTypes = "Card Type" + "                      ".concat(cardTypes);
        }
        else if (cardTypes.length() == 6) {

            cardTypes = "Card Type" + "                     ".concat(cardTypes);
        }
        else if (cardTypes.length() == 7) {

            cardTypes = "Card Type" + "                    ".concat(cardTypes);
        }
        else if (cardTypes.length() == 8) {

            cardTypes = "Card Type" + "                   ".concat(cardTypes);
        }
        else if (cardTypes.length() == 9) {

            cardTypes = "Card Type" + "                  ".concat(cardTypes);
        }
        else if (cardTypes.length() == 10) {

            cardTypes = "Card Type" + "                 ".concat(cardTypes);
        }
        else if (cardTypes.length() > 10) {

            cardTypes = "Card Type" + "                ".concat(cardTypes);
        }

        // An empty entry mode still gets its label: 10 + 26 + 0 = 36. Lengths up to 14 keep that
        // width. Only values over 15 characters are cut to their first 14.
        if (entryModes.equalsIgnoreCase("")) {
            entryModes = "Entry Mode" + "                          ".concat(entryModes);
        }//1
        else if (entryModes.length() == 1) {
            entryModes = "Entry Mode" + "                         ".concat(entryModes);
        }
        //2
        else if (entryModes.length() == 2) {
            entryModes = "Entry Mode" + "                        ".concat(entryModes);
        }
        //3
        else if (entryModes.length() == 3) {
            entryModes = "Entry Mode" + "                       ".concat(entryModes);
        }
        //4
        else if (entryModes.length() == 4) {
            entryModes = "Entry Mode" + "                      ".concat(entryModes);
        }
        //5
        else if (entryModes.length() == 5) {
            entryModes = "Entry Mode" + "                     ".concat(entryModes);
        }
        //6
        else if (entryModes.length() == 6) {
            entryModes = "Entry Mode" + "                    ".concat(entryModes);
        }
        //7
        else if (entryModes.length() == 7) {
            entryModes = "Entry Mode" + "                   ".concat(entryModes);
        }
        //8
        else if (entryModes.length() == 8) {
            entryModes = "Entry Mode" + "                  ".concat(entryModes);
        }
        //9
        else if (entryModes.length() == 9) {
            entryModes = "Entry Mode" + "                 ".concat(entryModes);
        }
        //10
        else if (entryModes.length() == 10) {
            entryModes = "Entry Mode" + "                ".concat(entryModes);
        }
        //11
        else if (entryModes.length() == 11) {
            entryModes = "Entry Mode" + "               ".concat(entryModes);
        }
        //12
        else if (entryModes.length() == 12) {
            entryModes = "Entry Mode" + "              ".concat(entryModes);
        }
        //13
        else if (entryModes.length() == 13) {
            entryModes = "Entry Mode" + "             ".concat(entryModes);
        }
        //14
        else if (entryModes.length() == 14) {
            entryModes = "Entry Mode" + "            ".concat(entryModes);
        } else if (entryModes.length() > 15) {
            String s1 = entryModes.substring(0, 14);
            entryModes = "Entry Mode" + "           ".concat(s1);
        }
        // The lines are appended in a different order from the one they were padded in, and the
        // transaction ID prints last.
        textData.append(stringMessage);
        textData.append("\n");
        textData.append(stringCardNo);
        textData.append("\n");
        textData.append(cardTypes);
        textData.append("\n");
        textData.append(entryModes);
        textData.append("\n");
        textData.append(strTransactionId);
        textData.append("\n");
    }

    /**
     * Prints three suggested tips on two lines, "p0% - a0    p1% - a1" and then "p2% - a2". Each p
     * comes from strToShowSuggestedTip and each a from the formatted strSuggestedTip. Both lists
     * need at least three entries, and the strSuggestedTip entries must parse as numbers.
     */
    private void SettingTheSPACEforSUGGESTEDTIP(StringBuilder textData, List<String> strToShowSuggestedTip, List<String> strSuggestedTip) {
        double parseDoubleStrToShowSuggestedTipOne = Double.parseDouble(strSuggestedTip.get(0));
        double parseDoubleStrToShowSuggestedTipTwo = Double.parseDouble(strSuggestedTip.get(1));
        double parseDoubleStrToShowSuggestedTipThree = Double.parseDouble(strSuggestedTip.get(2));

        String suggestedCustomTipOne = appUtils.setMoneyFormat(context, constatnts, parseDoubleStrToShowSuggestedTipOne);
        String suggestedCustomTipTwo = appUtils.setMoneyFormat(context, constatnts, parseDoubleStrToShowSuggestedTipTwo);
        String suggestedCustomTipThree = appUtils.setMoneyFormat(context, constatnts, parseDoubleStrToShowSuggestedTipThree);

        // These amounts keep setMoneyFormat's own output, and the INR symbol swap used elsewhere
        // is not applied here.
        String finalResultTipOne = strToShowSuggestedTip.get(0) + "% - " + suggestedCustomTipOne + "    " + strToShowSuggestedTip.get(1) + "% - " + suggestedCustomTipTwo;
        String finalResultTipTwo = "" + strToShowSuggestedTip.get(2) + "% - " + suggestedCustomTipThree;

        textData.append(finalResultTipOne);
        textData.append("\n");
        // No newline follows the second tip line, so a caller appending more text has to add one.
        textData.append(finalResultTipTwo);
    }

    /**
     * Writes redeempints on the CASH line and promocode on the CHANGE line, each padded to 36
     * columns.
     */
    private void SettingTheSPACEforCASHCHANGE(StringBuilder textData, double redeempints, double promocode) {

        String str6 = appUtils.setMoneyFormat(context, constatnts, redeempints);
        String str7 = appUtils.setMoneyFormat(context, constatnts, promocode);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            str6 = str6.substring(1);
            str6 = getString(R.string.rupeescharacters) + str6;
            str7 = str7.substring(1);
            str7 = getString(R.string.rupeescharacters) + str7;
        }
        //4
        if (str6.length() == 4) {
            str6 = "CASH" + "                            ".concat(str6);
        }
        //5
        else if (str6.length() == 5) {

            str6 = "CASH" + "                           ".concat(str6);
        }
        //6
        else if (str6.length() == 6) {

            str6 = "CASH" + "                          ".concat(str6);
        }
        //7
        else if (str6.length() == 7) {

            str6 = "CASH" + "                         ".concat(str6);
        }
        //8
        else if (str6.length() == 8) {

            str6 = "CASH" + "                        ".concat(str6);
        }
        //9
        else if (str6.length() == 9) {

            str6 = "CASH" + "                       ".concat(str6);
        }
        //10
        else if (str6.length() == 10) {

            str6 = "CASH" + "                      ".concat(str6);
        }
        //11
        else if (str6.length() > 10) {

            str6 = "CASH" + "                     ".concat(str6);
        }

        // "CHANGE" is 6 characters, so each case here has two spaces fewer than the matching case
        // of the CASH ladder.
        if (str7.length() == 4) {
            str7 = "CHANGE" + "                          ".concat(str7);
        }
        //5
        else if (str7.length() == 5) {

            str7 = "CHANGE" + "                         ".concat(str7);
        }
        //6
        else if (str7.length() == 6) {

            str7 = "CHANGE" + "                        ".concat(str7);
        }
        //7
        else if (str7.length() == 7) {

            str7 = "CHANGE" + "                       ".concat(str7);
        }
        //8
        else if (str7.length() == 8) {

            str7 = "CHANGE" + "                      ".concat(str7);
        }
        //9
        else if (str7.length() == 9) {

            str7 = "CHANGE" + "                     ".concat(str7);
        }
        //10
        else if (str7.length() == 10) {

            str7 = "CHANGE" + "                    ".concat(str7);
        }
        //11
        else if (str7.length() > 10) {

            str7 = "CHANGE" + "                   ".concat(str7);
        }

        textData.append(str6);
        textData.append("\n");
        textData.append(str7);
        textData.append("\n");
    }

    /**
     * Only redeempints gets the "GIFT CARD" label and padding. promocode is appended on the next
     * line exactly as formatted, with no label.
     */
    private void SettingTheSPACEforGiftCHANGE(StringBuilder textData, double redeempints, double promocode) {
        String str6 = appUtils.setMoneyFormat(context, constatnts, redeempints);
        String str7 = appUtils.setMoneyFormat(context, constatnts, promocode);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            str6 = str6.substring(1);
            str6 = getString(R.string.rupeescharacters) + str6;
            str7 = str7.substring(1);
            str7 = getString(R.string.rupeescharacters) + str7;
        }
        //4
        if (str6.length() == 4) {
            // The label is 9 characters, so a 4-character amount gets 23 spaces to reach 36.
            str6 = "GIFT CARD" + "                       ".concat(str6);
        }
        //5
        else if (str6.length() == 5) {

            str6 = "GIFT CARD" + "                      ".concat(str6);
        }
        //6
        else if (str6.length() == 6) {

            str6 = "GIFT CARD" + "                     ".concat(str6);
        }
        //7
        else if (str6.length() == 7) {

            str6 = "GIFT CARD" + "                    ".concat(str6);
        }
        //8
        else if (str6.length() == 8) {

            str6 = "GIFT CARD" + "                   ".concat(str6);
        }
        //9
        else if (str6.length() == 9) {

            str6 = "GIFT CARD" + "                  ".concat(str6);
        }
        //10
        else if (str6.length() == 10) {

            str6 = "GIFT CARD" + "                 ".concat(str6);
        }
        //11
        else if (str6.length() > 10) {

            str6 = "GIFT CARD" + "                ".concat(str6);
        }
        textData.append(str6);
        textData.append("\n");
        textData.append(str7);
        textData.append("\n");
    }

    /**
     * Builds the same 23 + 13 column line as padLineForPartialAmounts, with the same null defaults
     * and the same empty-label case at the end.
     */
    protected String SettingSpaceForDeliverySale(
            String partTwo,
            String partThree) {
        String str2;
        String str4;
        String str5;
        if (partTwo == null) {
            str4 = "";
        } else {
            str4 = partTwo;
        }

        if (partThree == null) {
            str5 = "0";
        } else {
            str5 = partThree;
        }

        if (str4.length() == 1) {
            str4 = str4.concat("                      ");
        }
        else if (str4.length() == 2) {
            str4 = str4.concat("                     ");
        }
        else if (str4.length() == 3) {
            str4 = str4.concat("                    ");
        }
        else if (str4.length() == 4) {
            str4 = str4.concat("                   ");
        }
        else if (str4.length() == 5) {
            str4 = str4.concat("                  ");
        }
        else if (str4.length() == 6) {
            str4 = str4.concat("                 ");
        }
        else if (str4.length() == 7) {
            str4 = str4.concat("                ");
        }
        else if (str4.length() == 8) {
            str4 = str4.concat("               ");
        }
        else if (str4.length() == 9) {
            str4 = str4.concat("              ");
        }
        else if (str4.length() == 10) {
            str4 = str4.concat("             ");
        }
        else if (str4.length() == 11) {
            str4 = str4.concat("            ");
        }
        else if (str4.length() == 12) {
            str4 = str4.concat("           ");
        }
        else if (str4.length() == 13) {
            str4 = str4.concat("          ");
        }
        else if (str4.length() == 14) {
            str4 = str4.concat("         ");
        }
        else if (str4.length() == 15) {
            str4 = str4.concat("        ");
        }
        else if (str4.length() == 16) {
            str4 = str4.concat("       ");
        }
        else if (str4.length() == 17) {
            str4 = str4.concat("      ");
        }
        else if (str4.length() == 18) {
            str4 = str4.concat("     ");
        } else if (str4.length() > 18) {
            str4 = str4.substring(0, 18).concat("     ");
        }


        Double.parseDouble(str5);
        // partThree must parse as a number, otherwise NumberFormatException is thrown here.
        str5 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(str5));
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            str5 = str5.substring(1);
            str5 = getString(R.string.rupeescharacters) + str5;
        }
        if (str5.length() == 2) {
            str5 = "           ".concat(str5);
        }
        else if (str5.length() == 3) {
            str5 = "          ".concat(str5);
        }
        else if (str5.length() == 4) {
            str5 = "         ".concat(str5);
        }
        else if (str5.length() == 5) {
            str5 = "        ".concat(str5);
        }
        else if (str5.length() == 6) {
            str5 = "       ".concat(str5);
        }
        else if (str5.length() == 7) {
            str5 = "      ".concat(str5);
        }
        else if (str5.length() == 8) {
            str5 = "     ".concat(str5);
        }
        else if (str5.length() == 9) {
            str5 = "    ".concat(str5);
        }
        else if (str5.length() == 10) {
            str5 = "   ".concat(str5);
        }

        else if (str5.length() > 10) {
            str5 = "  ".concat(str5);
        }

        if ((str4.length() + str5.length()) > 5) {
            str2 = str4 + str5;
        } else {
            str2 = repeat(" ", 10) + str4;
        }
        return str2;
    }
}
