/*
 * Builds fixed-width text lines for a monospaced layout by padding strings with spaces, and
 * sometimes cutting them, so that columns line up. The class holds no state. Each public method
 * replaces null inputs with a default, pads each field to a set width (mostly through a ladder of
 * length checks) and joins the fields into one line. The four amount-line methods parse the amount
 * as a double and format it through the passed AppUtils with the passed Context and Constatnts, so
 * callers must supply all three. A private helper pads a name to 33 columns, and two small helpers
 * build repeated or prefixed spaces.
 */
package com.pelvora.milagro.Common;

import android.content.Context;
import android.text.TextUtils;

import com.pelvora.milagro.R;

/**
 * Has no fields, so one instance can serve any number of calls, in any order, from any caller.
 */
public class PrintingKitchenAndBarShortcuts {

    /**
     * Returns four leading spaces followed by the name as padded by
     * KitchenAndBarPrinterSpaceForSpecialComments; a null name is treated as empty. Example:
     * "Soup" becomes 4 spaces, "Soup" and 29 spaces, 37 characters in all. An empty name yields
     * just the four spaces.
     */
    public String strKitchenAndBarPrinterSpace(String strItemName) {

        String strName = "";
        // Calling concat on "" gives exactly the four-space indent that starts every line this
        // method returns.
        strName = strName.concat("    ");
        String strItemaName = KitchenAndBarPrinterSpaceForSpecialComments(strItemName == null
                ? "" : strItemName);

        // Either branch appends the same padded text, so the output is the same whatever the
        // length is.
        if (strItemaName.length() > 0)
            strName = strName + strItemaName;
        else
            strName = strName + strItemaName;
        return strName;
    }

    /**
     * Pads a name so that it fills 33 columns. For lengths 1 to 31 it adds 33 minus the length in
     * spaces, and a name over 32 characters is cut to its first 32 and given one trailing space.
     * An empty name stays empty, and a name of exactly 32 characters matches no branch and is
     * returned as is, 32 wide. Example: "Extra cheese" (12 characters) gets 21 spaces.
     */
    private String KitchenAndBarPrinterSpaceForSpecialComments(String strItemName) {
        String strName = "";

        // The callers already turn null into "", but this guard also lets the helper take null
        // directly and treat it as empty.
        if (strItemName == null)
            strName = "";
        else
            strName = strItemName;

        // Each literal in this ladder is one space shorter than the one before, so length plus
        // padding stays 33. Editing one literal moves the column for that single length only.
        if (strName.length() == 1)
            strName = strName.concat("                                ");
        else if (strName.length() == 2)
            strName = strName.concat("                               ");
        else if (strName.length() == 3)
            strName = strName.concat("                              ");
        else if (strName.length() == 4)
            strName = strName.concat("                             ");
        else if (strName.length() == 5)
            strName = strName.concat("                            ");
        else if (strName.length() == 6)
            strName = strName.concat("                           ");
        else if (strName.length() == 7)
            strName = strName.concat("                          ");
        else if (strName.length() == 8)
            strName = strName.concat("                         ");
        else if (strName.length() == 9)
            strName = strName.concat("                        ");
        else if (strName.length() == 10)
            strName = strName.concat("                       ");
        else if (strName.length() == 11)
            strName = strName.concat("                      ");
        else if (strName.length() == 12)
            strName = strName.concat("                     ");
        else if (strName.length() == 13)
            strName = strName.concat("                    ");
        else if (strName.length() == 14)
            strName = strName.concat("                   ");
        else if (strName.length() == 15)
            strName = strName.concat("                  ");
        else if (strName.length() == 16)
            strName = strName.concat("                 ");
        else if (strName.length() == 17)
            strName = strName.concat("                ");
        else if (strName.length() == 18)
            strName = strName.concat("               ");
        else if (strName.length() == 19)
            strName = strName.concat("              ");
        else if (strName.length() == 20)
            strName = strName.concat("             ");
        else if (strName.length() == 21)
            strName = strName.concat("            ");
        else if (strName.length() == 22)
            strName = strName.concat("           ");
        else if (strName.length() == 23)
            strName = strName.concat("          ");
        else if (strName.length() == 24)
            strName = strName.concat("         ");
        else if (strName.length() == 25)
            strName = strName.concat("        ");
        else if (strName.length() == 26)
            strName = strName.concat("       ");
        else if (strName.length() == 27)
            strName = strName.concat("      ");
        else if (strName.length() == 28)
            strName = strName.concat("     ");
        else if (strName.length() == 29)
            strName = strName.concat("    ");
        else if (strName.length() == 30)
            strName = strName.concat("   ");
        else if (strName.length() == 31)
            strName = strName.concat("  ");
        else if (strName.length() > 32)
            strName = strName.substring(0, 32).concat(" ");


        strName.length();
        return strName;
    }

    /**
     * Builds a two-column line: the item name in a 5-wide first column, then the variant padded to
     * 33 by the shared helper. Names of 1 to 3 characters are padded to 5. Longer names keep their
     * full length plus one space, so they push the variant to the right. Example: "Tea" and
     * "Large" give "Tea  ", then "Large" and 28 spaces, 38 characters.
     */
    public String PadLineInBetweenKitchenBarItems(String strItemName, String strVariantName) {
        String strName = "";

        // A null item name becomes empty. An empty name matches no padding branch, so the variant
        // then starts at the first column.
        if (strItemName == null)
            strName = "";
        else
            strName = strItemName;

        // A null variant goes in as "", which the helper returns empty, so the line is then just
        // the padded item name.
        String strVName = KitchenAndBarPrinterSpaceForSpecialComments(strVariantName == null
                ? "" : strVariantName);

        if (strName.length() == 1)
            strName = strName.concat("    ");
        else if (strName.length() == 2)
            strName = strName.concat("   ");
        else if (strName.length() == 3)
            strName = strName.concat("  ");
        else if (strName.length() > 3)
            strName = strName.concat(" ");


        // Both branches join the same two strings, so the length test does not change the result.
        if ((strName.length() + strVName.length()) > 1)
            strName = strName + strVName;
        else
            strName = strName + strVName;

        return strName;
    }

    //Bill printing Padding
    public String PadInlineForBills(String strItextText, String strItextQuant, String isAmount, Context context, Constatnts constatnts, AppUtils appUtils) {
        // Lays out a three-column line. The first argument goes in a 4-wide column, the second in
        // a 23-wide column, and the formatted third argument is right-aligned in 10 columns.
        // Example: "2", "Latte" and an amount that formats to 5 characters give "2" and 3 spaces,
        // "Latte" and 18 spaces, then 5 spaces and the amount: 37 characters.
        String strItextTextn = "";
        String strItextQuantn = "";
        String strItextAmtn = "";

        if (strItextText == null)
            strItextTextn = "";
        else
            strItextTextn = strItextText;

        if (strItextQuant == null)
            strItextQuantn = "";
        else
            strItextQuantn = strItextQuant;

        // A null amount becomes "0" rather than "" because the amount is parsed as a number below,
        // and Double.valueOf rejects an empty string.
        if (isAmount == null)
            strItextAmtn = "0";
        else
            strItextAmtn = isAmount;

        // Second column: lengths 2 to 18 are padded to 23, and longer values are cut to 18
        // characters plus 5 spaces, which is also 23. Length 0 or 1 matches no branch and gets no
        // padding, so the amount then follows it directly.
        if (strItextQuantn.length() == 2)
            strItextQuantn = strItextQuantn.concat("                     ");
        else if (strItextQuantn.length() == 3)
            strItextQuantn = strItextQuantn.concat("                    ");
        else if (strItextQuantn.length() == 4)
            strItextQuantn = strItextQuantn.concat("                   ");
        else if (strItextQuantn.length() == 5)
            strItextQuantn = strItextQuantn.concat("                  ");
        else if (strItextQuantn.length() == 6)
            strItextQuantn = strItextQuantn.concat("                 ");
        else if (strItextQuantn.length() == 7)
            strItextQuantn = strItextQuantn.concat("                ");
        else if (strItextQuantn.length() == 8)
            strItextQuantn = strItextQuantn.concat("               ");
        else if (strItextQuantn.length() == 9)
            strItextQuantn = strItextQuantn.concat("              ");
        else if (strItextQuantn.length() == 10)
            strItextQuantn = strItextQuantn.concat("             ");
        else if (strItextQuantn.length() == 11)
            strItextQuantn = strItextQuantn.concat("            ");
        else if (strItextQuantn.length() == 12)
            strItextQuantn = strItextQuantn.concat("           ");
        else if (strItextQuantn.length() == 13)
            strItextQuantn = strItextQuantn.concat("          ");
        else if (strItextQuantn.length() == 14)
            strItextQuantn = strItextQuantn.concat("         ");
        else if (strItextQuantn.length() == 15)
            strItextQuantn = strItextQuantn.concat("        ");
        else if (strItextQuantn.length() == 16)
            strItextQuantn = strItextQuantn.concat("       ");
        else if (strItextQuantn.length() == 17)
            strItextQuantn = strItextQuantn.concat("      ");
        else if (strItextQuantn.length() == 18)
            strItextQuantn = strItextQuantn.concat("     ");
        else if (strItextQuantn.length() > 18)
            strItextQuantn = strItextQuantn.substring(0, 18).concat("     ");


        // Double.valueOf throws NumberFormatException when the amount text is not a number, so
        // callers must pass numeric text or null.
        Double strItextAmtn1 = Double.valueOf(strItextAmtn);

        // Formatting comes before padding, so every width check below measures the formatted text,
        // not the raw input.
        strItextAmtn = appUtils.setMoneyFormat(context, constatnts, strItextAmtn1);

        // When the stored default currency equals "INR" in any letter case, the first character of
        // the formatted amount is replaced by the R.string.rupeescharacters string.
        if (appUtils.getStringPrefrences(context,
                constatnts.SH_APPPREFSOCKETDATA,
                constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            // substring(1) throws on an empty string, so this step needs the formatted amount to
            // have at least one character.
            String strItextAmtn_re = strItextAmtn.substring(1);
            // The swap happens before the width checks, so the length of the resource string
            // counts toward the 10-column amount field.
            strItextAmtn = context.getString(R.string.rupeescharacters) + strItextAmtn_re;
        }

        // Right-aligns the amount in 10 columns. Lengths 4 to 9 get 10 minus the length in leading
        // spaces, and lengths of 10 or more get none. Lengths under 4 match nothing and stay
        // unpadded. Example: a 7-character amount gets 3 leading spaces.
        if (strItextAmtn.length() == 4)
            strItextAmtn = "      ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 5)
            strItextAmtn = "     ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 6)
            strItextAmtn = "    ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 7)
            strItextAmtn = "   ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 8)
            strItextAmtn = "  ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 9)
            strItextAmtn = " ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 10)
            strItextAmtn = "".concat(strItextAmtn);
        else if (strItextAmtn.length() > 10)
            strItextAmtn = "".concat(strItextAmtn);


        // First column: lengths 1 to 3 are padded to 4. An empty value stays empty, and longer
        // values are never cut, so they push the other two columns to the right.
        if (strItextTextn.length() == 1)
            strItextTextn = strItextTextn.concat("   ");
        else if (strItextTextn.length() == 2)
            strItextTextn = strItextTextn.concat("  ");
        else if (strItextTextn.length() == 3)
            strItextTextn = strItextTextn.concat(" ");


        // Both branches join the same three fields, so the total length has no effect on the
        // output.
        if ((strItextTextn.length() + strItextQuantn.length() + strItextAmtn.length()) > 5)
            strItextTextn = strItextTextn + strItextQuantn + strItextAmtn;
        else
            strItextTextn = strItextTextn + strItextQuantn + strItextAmtn;
        strItextTextn.length();
        strItextQuantn.length();
        strItextAmtn.length();
        return strItextTextn;
    }

    /**
     * Uses the same three-field layout as PadInlineForBills with two differences: the first
     * argument is not padded at all, and the amount is right-aligned in 12 columns instead of 10.
     * Example: an amount formatted to 6 characters gets 6 leading spaces.
     */
    public String PadInlineForTipShare(String strItextText, String strItextQuant, String isAmount, Context context, Constatnts constatnts, AppUtils appUtils) {
        String strItextTextn = "";
        String strItextQuantn = "";
        String strItextAmtn = "";

        if (strItextText == null)
            strItextTextn = "";
        else
            strItextTextn = strItextText;

        if (strItextQuant == null)
            strItextQuantn = "";
        else
            strItextQuantn = strItextQuant;

        // As in the bill line, "0" keeps the Double parse below from failing when the amount is
        // null.
        if (isAmount == null)
            strItextAmtn = "0";
        else
            strItextAmtn = isAmount;



        // The second field follows the bill line's 23-column rule. Lengths 2 to 18 are padded,
        // values over 18 are cut to 18 characters plus 5 spaces, and lengths 0 or 1 are left
        // alone.
        if (strItextQuantn.length() == 2)
            strItextQuantn = strItextQuantn.concat("                     ");
        else if (strItextQuantn.length() == 3)
            strItextQuantn = strItextQuantn.concat("                    ");
        else if (strItextQuantn.length() == 4)
            strItextQuantn = strItextQuantn.concat("                   ");
        else if (strItextQuantn.length() == 5)
            strItextQuantn = strItextQuantn.concat("                  ");
        else if (strItextQuantn.length() == 6)
            strItextQuantn = strItextQuantn.concat("                 ");
        else if (strItextQuantn.length() == 7)
            strItextQuantn = strItextQuantn.concat("                ");
        else if (strItextQuantn.length() == 8)
            strItextQuantn = strItextQuantn.concat("               ");
        else if (strItextQuantn.length() == 9)
            strItextQuantn = strItextQuantn.concat("              ");
        else if (strItextQuantn.length() == 10)
            strItextQuantn = strItextQuantn.concat("             ");
        else if (strItextQuantn.length() == 11)
            strItextQuantn = strItextQuantn.concat("            ");
        else if (strItextQuantn.length() == 12)
            strItextQuantn = strItextQuantn.concat("           ");
        else if (strItextQuantn.length() == 13)
            strItextQuantn = strItextQuantn.concat("          ");
        else if (strItextQuantn.length() == 14)
            strItextQuantn = strItextQuantn.concat("         ");
        else if (strItextQuantn.length() == 15)
            strItextQuantn = strItextQuantn.concat("        ");
        else if (strItextQuantn.length() == 16)
            strItextQuantn = strItextQuantn.concat("       ");
        else if (strItextQuantn.length() == 17)
            strItextQuantn = strItextQuantn.concat("      ");
        else if (strItextQuantn.length() == 18)
            strItextQuantn = strItextQuantn.concat("     ");
        else if (strItextQuantn.length() > 18)
            strItextQuantn = strItextQuantn.substring(0, 18).concat("     ");

        // Throws NumberFormatException for amount text that is not numeric.
        Double strItextAmtn1 = Double.valueOf(strItextAmtn);
        strItextAmtn = appUtils.setMoneyFormat(context, constatnts, strItextAmtn1);

        // Performs the same currency swap as the bill line. It needs a non-empty formatted amount,
        // and it runs before padding, so the length of the substituted string counts toward the
        // width.
        if (appUtils.getStringPrefrences(context,
                constatnts.SH_APPPREFSOCKETDATA,
                constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            String strItextAmtn_re = strItextAmtn.substring(1);
            strItextAmtn = context.getString(R.string.rupeescharacters) + strItextAmtn_re;
        }
        // Lengths 4 to 10 are padded to 12, so a length of 4 gets 8 spaces and a length of 10 gets
        // 2. Anything over 10 gets one leading space and grows past 12, and anything under 4 stays
        // unpadded.
        if (strItextAmtn.length() == 4)
            strItextAmtn = "        ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 5)
            strItextAmtn = "       ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 6)
            strItextAmtn = "      ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 7)
            strItextAmtn = "     ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 8)
            strItextAmtn = "    ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 9)
            strItextAmtn = "   ".concat(strItextAmtn);
        else if (strItextAmtn.length() == 10)
            strItextAmtn = "  ".concat(strItextAmtn);
        else if (strItextAmtn.length() > 10)
            strItextAmtn = " ".concat(strItextAmtn);

        // Both branches produce the same joined string, so the test does not affect the result.
        if ((strItextQuantn.length() + strItextAmtn.length()) > 5)
            strItextTextn = strItextTextn + strItextQuantn + strItextAmtn;
        else
            strItextTextn = strItextTextn + strItextQuantn + strItextAmtn;

        strItextTextn.length();
        strItextAmtn.length();
        return strItextTextn;
    }

    //Subtotal
    public String PadInSubtotal(String strSubTotal) {
        // Prefixes "Subtotal" and spaces so that a value of 4 to 10 characters ends in one fixed
        // column. The input must not be null, because length() is called on it. A value shorter
        // than 4 is returned alone, with no label.
        String strSubtotalPad = strSubTotal;

        // Each step removes one space as the value grows by one character. Values over 10 get one
        // space fewer than a 10-character value, so an 11-character value still lines up and each
        // further character pushes the line one column to the right.
        if (strSubTotal.length() == 4)
            strSubtotalPad = "Subtotal" + "                        ".concat(strSubTotal);
        else if (strSubTotal.length() == 5)
            strSubtotalPad = "Subtotal" + "                       ".concat(strSubTotal);
        else if (strSubTotal.length() == 6)
            strSubtotalPad = "Subtotal" + "                      ".concat(strSubTotal);
        else if (strSubTotal.length() == 7)
            strSubtotalPad = "Subtotal" + "                     ".concat(strSubTotal);
        else if (strSubTotal.length() == 8)
            strSubtotalPad = "Subtotal" + "                    ".concat(strSubTotal);
        else if (strSubTotal.length() == 9)
            strSubtotalPad = "Subtotal" + "                   ".concat(strSubTotal);
        else if (strSubTotal.length() == 10)
            strSubtotalPad = "Subtotal" + "                  ".concat(strSubTotal);
        else if (strSubTotal.length() > 10)
            strSubtotalPad = "Subtotal" + "                 ".concat(strSubTotal);

        return strSubtotalPad;
    }

    /**
     * Uses the same scheme as PadInSubtotal with the label "Tax". Values of 4 to 11 characters end
     * in the same column, and longer values run past it. A value under 4 is returned bare, and a
     * null input throws on length().
     */
    public String PadInTotalTax(String strTotalTax) {
        String strSubtotalPad = strTotalTax;
        if (strTotalTax.length() == 4)
            strSubtotalPad = "Tax" + "                             ".concat(strTotalTax);
        else if (strTotalTax.length() == 5)
            strSubtotalPad = "Tax" + "                            ".concat(strTotalTax);
        else if (strTotalTax.length() == 6)
            strSubtotalPad = "Tax" + "                           ".concat(strTotalTax);
        else if (strTotalTax.length() == 7)
            strSubtotalPad = "Tax" + "                          ".concat(strTotalTax);
        else if (strTotalTax.length() == 8)
            strSubtotalPad = "Tax" + "                         ".concat(strTotalTax);
        else if (strTotalTax.length() == 9)
            strSubtotalPad = "Tax" + "                        ".concat(strTotalTax);
        else if (strTotalTax.length() == 10)
            strSubtotalPad = "Tax" + "                       ".concat(strTotalTax);
        else if (strTotalTax.length() > 10)
            strSubtotalPad = "Tax" + "                      ".concat(strTotalTax);

        return strSubtotalPad;
    }

    /**
     * Builds a titled amount line: the title in a 22-column field, then the formatted value in
     * parentheses, right-aligned so it ends 14 columns later. A null title becomes "" and a null
     * value becomes "0". Double.parseDouble throws NumberFormatException on text that is not
     * numeric.
     */
    public String PadInTotalPromo(String strAppPromoTitle, String strAppPromoVal, Context context, Constatnts constatnts, AppUtils appUtils) {
        String strAppPromoTitl = "";
        String strAppPromoPri = "";

        if (strAppPromoTitle == null)
            strAppPromoTitl = "";
        else
            strAppPromoTitl = strAppPromoTitle;

        if (strAppPromoVal == null)
            strAppPromoPri = "0";
        else
            strAppPromoPri = strAppPromoVal;


        // Formatting first means the length checks below see the formatted text.
        strAppPromoPri = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAppPromoPri));

        // Titles of 1 to 20 characters are padded to 22. Titles of 21 or more are cut to their
        // first 21 characters plus one space, also 22. An empty title stays empty.
        if (strAppPromoTitl.length() == 1)
            strAppPromoTitl = strAppPromoTitl.concat("                     ");
        else if (strAppPromoTitl.length() == 2)
            strAppPromoTitl = strAppPromoTitl.concat("                    ");
        else if (strAppPromoTitl.length() == 3)
            strAppPromoTitl = strAppPromoTitl.concat("                   ");
        else if (strAppPromoTitl.length() == 4)
            strAppPromoTitl = strAppPromoTitl.concat("                  ");
        else if (strAppPromoTitl.length() == 5)
            strAppPromoTitl = strAppPromoTitl.concat("                 ");
        else if (strAppPromoTitl.length() == 6)
            strAppPromoTitl = strAppPromoTitl.concat("                ");
        else if (strAppPromoTitl.length() == 7)
            strAppPromoTitl = strAppPromoTitl.concat("               ");
        else if (strAppPromoTitl.length() == 8)
            strAppPromoTitl = strAppPromoTitl.concat("              ");
        else if (strAppPromoTitl.length() == 9)
            strAppPromoTitl = strAppPromoTitl.concat("             ");
        else if (strAppPromoTitl.length() == 10)
            strAppPromoTitl = strAppPromoTitl.concat("            ");
        else if (strAppPromoTitl.length() == 11)
            strAppPromoTitl = strAppPromoTitl.concat("           ");
        else if (strAppPromoTitl.length() == 12)
            strAppPromoTitl = strAppPromoTitl.concat("          ");
        else if (strAppPromoTitl.length() == 13)
            strAppPromoTitl = strAppPromoTitl.concat("         ");
        else if (strAppPromoTitl.length() == 14)
            strAppPromoTitl = strAppPromoTitl.concat("        ");
        else if (strAppPromoTitl.length() == 15)
            strAppPromoTitl = strAppPromoTitl.concat("       ");
        else if (strAppPromoTitl.length() == 16)
            strAppPromoTitl = strAppPromoTitl.concat("      ");
        else if (strAppPromoTitl.length() == 17)
            strAppPromoTitl = strAppPromoTitl.concat("     ");
        else if (strAppPromoTitl.length() == 18)
            strAppPromoTitl = strAppPromoTitl.concat("    ");
        else if (strAppPromoTitl.length() == 19)
            strAppPromoTitl = strAppPromoTitl.concat("   ");
        else if (strAppPromoTitl.length() == 20)
            strAppPromoTitl = strAppPromoTitl.concat("  ");
        else if (strAppPromoTitl.length() >= 21)
            strAppPromoTitl = strAppPromoTitl.substring(0, 21).concat(" ");

        // For formatted lengths 2 to 10, the leading spaces are 12 minus the length, so with the
        // two parentheses each such value fills 14 columns. Values over 10 get one leading space
        // and grow, and values under 2 get no parentheses at all. Example: "5.00" (4 characters)
        // becomes 8 spaces followed by "(5.00)".
        if (strAppPromoPri.length() == 2)
            strAppPromoPri = "          ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 3)
            strAppPromoPri = "         ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 4)
            strAppPromoPri = "        ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 5)
            strAppPromoPri = "       ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 6)
            strAppPromoPri = "      ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 7)
            strAppPromoPri = "     ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 8)
            strAppPromoPri = "    ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 9)
            strAppPromoPri = "   ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() == 10)
            strAppPromoPri = "  ".concat("(").concat(strAppPromoPri).concat(")");
        else if (strAppPromoPri.length() > 10)
            strAppPromoPri = " ".concat("(").concat(strAppPromoPri).concat(")");


        // The sum is 5 or less only when the title is empty and the formatted value is under 2
        // characters, because a non-empty title is 22 wide and a padded value is at least 14. In
        // that case the value is dropped and the result is ten spaces.
        if ((strAppPromoTitl.length() + strAppPromoPri.length()) > 5)
            strAppPromoTitl = strAppPromoTitl + strAppPromoPri;
        else
            strAppPromoTitl = repeat(" ", 10) + strAppPromoTitl;
        strAppPromoTitl.length();
        strAppPromoPri.length();
        return strAppPromoTitl;
    }


    //Service charge
    public String PadInTotalServChrg(String isServChrgTitle, String servChrgVal, Context context, Constatnts constatnts, AppUtils appUtils) {
        // Uses the same layout as PadInTotalPromo, but the value gets two leading spaces through
        // retConcat instead of parentheses. A null title becomes "", a null value becomes "0", and
        // parseDouble throws on text that is not numeric.
        String strAppPromoTitl = "";
        String strAppPromoPri = "";

        if (isServChrgTitle == null)
            strAppPromoTitl = "";
        else
            strAppPromoTitl = isServChrgTitle;

        if (servChrgVal == null)
            strAppPromoPri = "0";
        else
            strAppPromoPri = servChrgVal;


        strAppPromoPri = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAppPromoPri));

        // Applies the same 22-column title rule: 1 to 20 characters are padded, 21 or more are cut
        // to 21 plus a space, and an empty title is left empty.
        if (strAppPromoTitl.length() == 1)
            strAppPromoTitl = strAppPromoTitl.concat("                     ");
        else if (strAppPromoTitl.length() == 2)
            strAppPromoTitl = strAppPromoTitl.concat("                    ");
        else if (strAppPromoTitl.length() == 3)
            strAppPromoTitl = strAppPromoTitl.concat("                   ");
        else if (strAppPromoTitl.length() == 4)
            strAppPromoTitl = strAppPromoTitl.concat("                  ");
        else if (strAppPromoTitl.length() == 5)
            strAppPromoTitl = strAppPromoTitl.concat("                 ");
        else if (strAppPromoTitl.length() == 6)
            strAppPromoTitl = strAppPromoTitl.concat("                ");
        else if (strAppPromoTitl.length() == 7)
            strAppPromoTitl = strAppPromoTitl.concat("               ");
        else if (strAppPromoTitl.length() == 8)
            strAppPromoTitl = strAppPromoTitl.concat("              ");
        else if (strAppPromoTitl.length() == 9)
            strAppPromoTitl = strAppPromoTitl.concat("             ");
        else if (strAppPromoTitl.length() == 10)
            strAppPromoTitl = strAppPromoTitl.concat("            ");
        else if (strAppPromoTitl.length() == 11)
            strAppPromoTitl = strAppPromoTitl.concat("           ");
        else if (strAppPromoTitl.length() == 12)
            strAppPromoTitl = strAppPromoTitl.concat("          ");
        else if (strAppPromoTitl.length() == 13)
            strAppPromoTitl = strAppPromoTitl.concat("         ");
        else if (strAppPromoTitl.length() == 14)
            strAppPromoTitl = strAppPromoTitl.concat("        ");
        else if (strAppPromoTitl.length() == 15)
            strAppPromoTitl = strAppPromoTitl.concat("       ");
        else if (strAppPromoTitl.length() == 16)
            strAppPromoTitl = strAppPromoTitl.concat("      ");
        else if (strAppPromoTitl.length() == 17)
            strAppPromoTitl = strAppPromoTitl.concat("     ");
        else if (strAppPromoTitl.length() == 18)
            strAppPromoTitl = strAppPromoTitl.concat("    ");
        else if (strAppPromoTitl.length() == 19)
            strAppPromoTitl = strAppPromoTitl.concat("   ");
        else if (strAppPromoTitl.length() == 20)
            strAppPromoTitl = strAppPromoTitl.concat("  ");
        else if (strAppPromoTitl.length() >= 21)
            strAppPromoTitl = strAppPromoTitl.substring(0, 21).concat(" ");

        // retConcat's two spaces take the place of the two parentheses, so values of 2 to 10
        // characters again fill 14 columns. Example: a 6-character value gets 6 spaces, then 2
        // more, then the value.
        if (strAppPromoPri.length() == 2)
            strAppPromoPri = "          ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 3)
            strAppPromoPri = "         ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 4)
            strAppPromoPri = "        ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 5)
            strAppPromoPri = "       ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 6)
            strAppPromoPri = "      ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 7)
            strAppPromoPri = "     ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 8)
            strAppPromoPri = "    ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 9)
            strAppPromoPri = "   ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() == 10)
            strAppPromoPri = "  ".concat(retConcat(strAppPromoPri));
        else if (strAppPromoPri.length() > 10)
            strAppPromoPri = " ".concat(retConcat(strAppPromoPri));


        // The else branch is reached only with an empty title and a formatted value under 2
        // characters. That branch returns ten spaces and leaves out the value.
        if ((strAppPromoTitl.length() + strAppPromoPri.length()) > 5)
            strAppPromoTitl = strAppPromoTitl + strAppPromoPri;
        else
            strAppPromoTitl = repeat(" ", 10) + strAppPromoTitl;
        strAppPromoTitl.length();
        strAppPromoPri.length();
        return strAppPromoTitl;
    }

    /**
     * Returns the value with two leading spaces. Starting from "" has no effect on the result.
     */
    private String retConcat(String strAppPromoPri) {
        return "".concat("  ").concat(strAppPromoPri);
    }

    /**
     * Makes a string of `times` NUL characters and replaces each one with `with`, so repeat(" ",
     * 10) gives ten spaces and a multi-character `with` is copied `times` times. A count of zero
     * gives "", and a negative count throws NegativeArraySizeException.
     */
    protected String repeat(String with, int times) {
        return new String(new char[times]).replace("\0", with);
    }

    /**
     * Uses the same label-and-pad scheme as PadInSubtotal with "Service Charge". Values of 4 to 11
     * characters end in one column and longer ones overrun it. A value under 4 is returned bare,
     * and a null input throws.
     */
    public String PadInTotalServiceCharge(String strServiceCharge) {
        String strTotl = strServiceCharge;

        if (strServiceCharge.length() == 4)
            strTotl = "Service Charge" + "                ".concat(strServiceCharge);
        else if (strServiceCharge.length() == 5)
            strTotl = "Service Charge" + "               ".concat(strServiceCharge);
        else if (strServiceCharge.length() == 6)
            strTotl = "Service Charge" + "              ".concat(strServiceCharge);
        else if (strServiceCharge.length() == 7)
            strTotl = "Service Charge" + "             ".concat(strServiceCharge);
        else if (strServiceCharge.length() == 8)
            strTotl = "Service Charge" + "            ".concat(strServiceCharge);
        else if (strServiceCharge.length() == 9)
            strTotl = "Service Charge" + "           ".concat(strServiceCharge);
        else if (strServiceCharge.length() == 10)
            strTotl = "Service Charge" + "          ".concat(strServiceCharge);
        else if (strServiceCharge.length() > 10)
            strTotl = "Service Charge" + "         ".concat(strServiceCharge);
        return strTotl;
    }


    //Loyalty In Total
    public String PadInTotalLoyalty(String strlotalTotal) {
        // Labels the value "Loyalty Price" and wraps it in parentheses. The parentheses add two
        // columns at every length, so values of 4 to 11 characters still end in one column. A
        // value under 4 is returned bare without parentheses, and a null input throws on length().
        String strTotl = strlotalTotal;

        if (strlotalTotal.length() == 4)
            strTotl = "Loyalty Price" + "                 ".concat("(").concat(strlotalTotal).concat(")");
        else if (strlotalTotal.length() == 5)
            strTotl = "Loyalty Price" + "                ".concat("(").concat(strlotalTotal).concat(")");
        else if (strlotalTotal.length() == 6)
            strTotl = "Loyalty Price" + "               ".concat("(").concat(strlotalTotal).concat(")");
        else if (strlotalTotal.length() == 7)
            strTotl = "Loyalty Price" + "              ".concat("(").concat(strlotalTotal).concat(")");
        else if (strlotalTotal.length() == 8)
            strTotl = "Loyalty Price" + "             ".concat("(").concat(strlotalTotal).concat(")");
        else if (strlotalTotal.length() == 9)
            strTotl = "Loyalty Price" + "            ".concat("(").concat(strlotalTotal).concat(")");
        else if (strlotalTotal.length() == 10)
            strTotl = "Loyalty Price" + "           ".concat("(").concat(strlotalTotal).concat(")");
        else if (strlotalTotal.length() > 10)
            strTotl = "Loyalty Price" + "          ".concat("(").concat(strlotalTotal).concat(")");
        return strTotl;
    }


    // Coupon in total
    public String PadInTotalCoupon(String strCouponTotal) {
        // Uses the same scheme with the label "Coupon". Values of 4 to 11 characters align and
        // longer ones overrun. A value under 4 is returned alone, and a null input throws.
        String strTotl = strCouponTotal;

        if (strCouponTotal.length() == 4)
            strTotl = "Coupon" + "                          ".concat(strCouponTotal);
        else if (strCouponTotal.length() == 5)
            strTotl = "Coupon" + "                         ".concat(strCouponTotal);
        else if (strCouponTotal.length() == 6)
            strTotl = "Coupon" + "                        ".concat(strCouponTotal);
        else if (strCouponTotal.length() == 7)
            strTotl = "Coupon" + "                       ".concat(strCouponTotal);
        else if (strCouponTotal.length() == 8)
            strTotl = "Coupon" + "                      ".concat(strCouponTotal);
        else if (strCouponTotal.length() == 9)
            strTotl = "Coupon" + "                     ".concat(strCouponTotal);
        else if (strCouponTotal.length() == 10)
            strTotl = "Coupon" + "                    ".concat(strCouponTotal);
        else if (strCouponTotal.length() > 10)
            strTotl = "Coupon" + "                   ".concat(strCouponTotal);
        return strTotl;
    }

    /**
     * Returns "" for null or empty input, because TextUtils.isEmpty is checked first and the null
     * test inside never sees null. Only the literal text "null" reaches the "XXXX" placeholder
     * branch. Otherwise the trimmed value follows "Table No" and padding that makes values of 1 to
     * 9 characters end in the same column.
     */
    public String PadInLineTableNo(String strOrder) {

        String strOrdered = "";
        if (!TextUtils.isEmpty(strOrder)) {
            if (strOrder == null || strOrder.equals("null"))
                strOrder = "";

            if (strOrder.equalsIgnoreCase(""))
                strOrdered = "Table No".concat("                     XXXX");
            else {
                // Lengths are taken from the trimmed value, so surrounding spaces are dropped. A
                // value made only of spaces trims to length 0, reaches the final else, and gives
                // the label with shorter padding and no number.
                if (strOrder.trim().length() == 1)
                    strOrdered = "Table No".concat("                        ") + strOrder.trim();
                else if (strOrder.trim().length() == 2)
                    strOrdered = "Table No".concat("                       ") + strOrder.trim();
                else if (strOrder.trim().length() == 3)
                    strOrdered = "Table No".concat("                      ") + strOrder.trim();
                else if (strOrder.trim().length() == 4)
                    strOrdered = "Table No".concat("                     ") + strOrder.trim();
                else if (strOrder.trim().length() == 5)
                    strOrdered = "Table No".concat("                    ") + strOrder.trim();
                else if (strOrder.trim().length() == 6)
                    strOrdered = "Table No".concat("                   ") + strOrder.trim();
                else if (strOrder.trim().length() == 7)
                    strOrdered = "Table No".concat("                  ") + strOrder.trim();
                else if (strOrder.trim().length() == 8)
                    strOrdered = "Table No".concat("                 ") + strOrder.trim();
                else if (strOrder.trim().length() > 8)
                    strOrdered = "Table No".concat("                ") + strOrder.trim();
                else
                    strOrdered = "Table No".concat("               ") + strOrder.trim();
            }
        }
        return strOrdered;
    }

    /**
     * "Date" padded so that the date ends at column 33, as the other labelled lines do. Null, the
     * text "null" or empty input gives "Date" and the padding only.
     */
    public String PadInLineDate(String strDaTe) {
        String strDate = "";

        // Mapping the text "null" to "" sends it down the same empty-input branch as a real null.
        if (strDaTe == null || strDaTe.equals("null"))
            strDaTe = "";

        if (strDaTe.equalsIgnoreCase("")) {
            strDate = "Date".concat("                             ");
        } else {
            // The space count is 29 minus the trimmed length, with a floor of 1. Example: a
            // 10-character date gets 19 spaces, so 4 + 19 + 10 = 33. A date of 29 or more
            // characters gets one space and ends past column 33.
            strDate = "Date".concat(repeat(" ", Math.max(1, 29 - strDaTe.trim().length()))) + strDaTe.trim();
        }
        return strDate;
    }

    /**
     * Picks the label from the second argument: "1" gives "Check No" and anything else gives
     * "Table No". A null flag throws on equalsIgnoreCase. Null or empty order text returns "" in
     * both cases, and only the literal "null" produces the "XXXX" placeholder.
     */
    public String PadInLineTableNoForKitchns(String strOrderm, String isTableToPrintOrCheck) {

        String strOrder = "";
        if (isTableToPrintOrCheck.equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(strOrderm)) {
                strOrder = strOrderm;

                if (strOrder == null || strOrder.equals("null"))
                    strOrder = "";

                if (strOrder.equalsIgnoreCase(""))
                    strOrder = "Check No".concat("                        XXXX");
                else {
                    // Uses the same trimmed-length padding as PadInLineTableNo. Values of 1 to 9
                    // characters end in one column, longer values run past it, and input made only
                    // of spaces reaches the final else.
                    if (strOrder.trim().length() == 1)
                        strOrder = "Check No".concat("                        ") + strOrder.trim();
                    else if (strOrder.trim().length() == 2)
                        strOrder = "Check No".concat("                       ") + strOrder.trim();
                    else if (strOrder.trim().length() == 3)
                        strOrder = "Check No".concat("                      ") + strOrder.trim();
                    else if (strOrder.trim().length() == 4)
                        strOrder = "Check No".concat("                     ") + strOrder.trim();
                    else if (strOrder.trim().length() == 5)
                        strOrder = "Check No".concat("                    ") + strOrder.trim();
                    else if (strOrder.trim().length() == 6)
                        strOrder = "Check No".concat("                   ") + strOrder.trim();
                    else if (strOrder.trim().length() == 7)
                        strOrder = "Check No".concat("                  ") + strOrder.trim();
                    else if (strOrder.trim().length() == 8)
                        strOrder = "Check No".concat("                 ") + strOrder.trim();
                    else if (strOrder.trim().length() > 8)
                        strOrder = "Check No".concat("                ") + strOrder.trim();
                    else
                        strOrder = "Check No".concat("               ") + strOrder.trim();
                }
            }
        } else {// do this for table
            // The table branch is a separate copy of the check branch with a different label, so a
            // width change in one ladder does not reach the other.
            if (!TextUtils.isEmpty(strOrderm)) {
                strOrder = strOrderm;

                if (strOrder == null || strOrder.equals("null"))
                    strOrder = "";

                if (strOrder.equalsIgnoreCase(""))
                    strOrder = "Table No".concat("                        XXXX");
                else {
                    if (strOrder.trim().length() == 1)
                        strOrder = "Table No".concat("                        ") + strOrder.trim();
                    else if (strOrder.trim().length() == 2)
                        strOrder = "Table No".concat("                       ") + strOrder.trim();
                    else if (strOrder.trim().length() == 3)
                        strOrder = "Table No".concat("                      ") + strOrder.trim();
                    else if (strOrder.trim().length() == 4)
                        strOrder = "Table No".concat("                     ") + strOrder.trim();
                    else if (strOrder.trim().length() == 5)
                        strOrder = "Table No".concat("                    ") + strOrder.trim();
                    else if (strOrder.trim().length() == 6)
                        strOrder = "Table No".concat("                   ") + strOrder.trim();
                    else if (strOrder.trim().length() == 7)
                        strOrder = "Table No".concat("                  ") + strOrder.trim();
                    else if (strOrder.trim().length() == 8)
                        strOrder = "Table No".concat("                 ") + strOrder.trim();
                    else if (strOrder.trim().length() > 8)
                        strOrder = "Table No".concat("                ") + strOrder.trim();
                    else
                        strOrder = "Table No".concat("               ") + strOrder.trim();
                }
            }
        }


        return strOrder;
    }

    /**
     * Returns "" for null or empty input. The literal "null" becomes "" and yields "Server Name"
     * plus padding with no name. Otherwise the trimmed name is right-aligned after the label.
     */
    public String PadInLineServerName(String strOrder) {

        String strOrdered = "";
        if (!TextUtils.isEmpty(strOrder)) {
            if (strOrder == null || strOrder.equals("null"))
                strOrder = "";

            if (strOrder.equalsIgnoreCase(""))
                strOrdered = "Server Name".concat("                      ")
                        + strOrder.trim();
            else {
                // Names of 1 to 20 characters get 22 minus the length in spaces, so a 20-character
                // name gets 2. A 21-character name fails both the ==20 test and the >21 test and
                // lands in the final else with one space, so it still aligns. Longer names also
                // get one space and run past the column. A name made only of spaces trims to
                // length 0 and likewise gets one space.
                if (strOrder.trim().length() == 1)
                    strOrdered = "Server Name".concat("                     ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 2)
                    strOrdered = "Server Name".concat("                    ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 3)
                    strOrdered = "Server Name".concat("                   ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 4)
                    strOrdered = "Server Name".concat("                  ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 5)
                    strOrdered = "Server Name".concat("                 ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 6)
                    strOrdered = "Server Name".concat("                ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 7)
                    strOrdered = "Server Name".concat("               ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 8)
                    strOrdered = "Server Name".concat("              ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 9)
                    strOrdered = "Server Name".concat("             ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 10)
                    strOrdered = "Server Name".concat("            ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 11)
                    strOrdered = "Server Name".concat("           ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 12)
                    strOrdered = "Server Name".concat("          ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 13)
                    strOrdered = "Server Name".concat("         ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 14)
                    strOrdered = "Server Name".concat("        ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 15)
                    strOrdered = "Server Name".concat("       ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 16)
                    strOrdered = "Server Name".concat("      ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 17)
                    strOrdered = "Server Name".concat("     ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 18)
                    strOrdered = "Server Name".concat("    ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 19)
                    strOrdered = "Server Name".concat("   ") +
                            strOrder.trim();
                else if (strOrder.trim().length() == 20)
                    strOrdered = "Server Name".concat("  ") +
                            strOrder.trim();
                else if (strOrder.trim().length() > 21)
                    strOrdered = "Server Name".concat(" ") +
                            strOrder.trim();
                else
                    strOrdered = "Server Name".concat(" ") +
                            strOrder.trim();
            }
        }
        return strOrdered;
    }

}
