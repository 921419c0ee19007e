/*
 * Turns order data carried in a CreateDataInputs object into Epson ePOS2 print commands for
 * kitchen and bar tickets, their reprints, and customer receipts. getCreateData picks one builder
 * from the input's printer type. Each builder queues alignment, size, style, image and text
 * commands on the given Printer, ends with a feed-and-cut, and returns true once everything is
 * queued. Text is staged in a local StringBuilder, handed to addText and then cleared; since a
 * size or style call only affects text queued after it, the order of these calls decides how each
 * block looks. Column padding is delegated to the PrintingKitchenAndBarShortcuts carried in the
 * inputs, amounts are formatted through AppUtils, and item modifiers arrive as JSON text that Gson
 * parses and splits into removal ("NO ...") and add-on lines.
 */
package com.pelvora.milagro.PrinterEssentials;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.DetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state: every method is static and builds its own StringBuilder, AppUtils and
 * Constatnts. Callers can therefore build tickets for several printers one after another, as long
 * as each gets its own Printer object. Nothing here sends the queued commands to a device.
 */
public class PrintDataHelper {


    /**
     * It is used to create data for ePOS printers based on the Printer Type passed
     */
    public static boolean getCreateData(Printer mPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Each case hands the same printer and inputs to exactly one builder and returns that
        // builder's result. Any enum value without a case leaves status false and queues nothing.
        // Every builder returns false for a null printer. The join-loyalty receipt also returns
        // false when one of its steps throws. Exceptions from the other builders propagate to the
        // caller.
        boolean status = false;
        // Expo tickets use the misc builder, cold, hot and bar tickets use their station builders,
        // SINGLE_RECEIPT and SPLIT_RECEIPT use the two bill layouts, and each RESEND_* value uses
        // the reprint builder of the matching station.
        switch (createDataInputs.getIpEnum()) {
            case EXPO_PRINTER:
                status = createMiscPrinterData(mPrinter, createDataInputs);
                break;
            case COLD_PRINTER:
                status = createColdPrinterData(mPrinter, createDataInputs);
                break;
            case HOT_PRINTER:
                status = createHotKitchenData(mPrinter, createDataInputs);
                break;
            case BAR_PRINTER:
                status = createBarPrinterData(mPrinter, createDataInputs);
                break;
            case SINGLE_RECEIPT:
                status = createReceiptPrinterData(mPrinter, createDataInputs);
                break;
            case SPLIT_RECEIPT:
                status = createReceiptForSplitBillPrint(mPrinter,
                        createDataInputs);
                break;
            case RECEIPT_JOIN_LOYALTY:
                status = createReceiptDataJoinLoyalty(mPrinter,
                        createDataInputs);
                break;
            case RESEND_HOT_PRINTER:
                status = ResentHotKitchensData(mPrinter,
                        createDataInputs);
                break;
            case RESEND_COLD_PRINTER:
                status = ResendColdKitchen(mPrinter,
                        createDataInputs);
                break;
            case RESEND_BAR_PRINTER:
                status = ResendBarData(mPrinter,
                        createDataInputs);
                break;
            case RESEND_EXPO_PRINTER:
                status = ResendMiscKitchen(mPrinter,
                        createDataInputs);
                break;
        }
        return status;
    }

    // Cold Print
    public static boolean createColdPrinterData(Printer mKitchenColdPrinter, CreateDataInputs inputs) throws Exception {
        // Builds a cold-station ticket. It prints a large header with the station name and the
        // table or check number, an optional to-go banner, then the date, table and server block.
        // After that come the column header and, for every item that is not on hold, its name
        // line, cup, special instruction and modifiers. The hot, expo and bar builders below
        // follow the same sequence.
        String strSaveTransactiontableNo = inputs.getStrSaveTransactiontableNo();
        String customerName = inputs.getCustomerName();
        String strSaveCheckNo = inputs.getStrSaveCheckNo();
        String isToGo = inputs.getIsToGo();


        List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdPrinterArrayList = inputs.getKitchenColdPrinterArrayList();
        // The staging buffer is flushed with addText and emptied after each block. A block takes
        // whatever size and style were set before its addText call, not the ones in force when its
        // text was appended.
        StringBuilder textData = new StringBuilder();
        String transactionNo;
        // The null check comes after the inputs are read but before the first printer call, so a
        // missing printer queues nothing.
        if (mKitchenColdPrinter == null) {
            return false;
        }
        // Center alignment is set once and stays in force for the whole ticket, because no later
        // call changes it.
        mKitchenColdPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mKitchenColdPrinter.addFeedLine(1);
        // Each empty append followed by a newline yields one blank line, so three blank lines sit
        // above the station name at the 2x2 size set below.
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        transactionNo = "COLD";
        textData.append(transactionNo);
        textData.append("\n");


        // Picks the big header number. Given a table number of "" or "0" with check number 41, it
        // prints "#41". Given table "7", it prints "#7". A null table number is not handled by
        // this test.
        textData.append(strSaveTransactiontableNo.isEmpty() || strSaveTransactiontableNo.equalsIgnoreCase("0") ? "#" + strSaveCheckNo + "\n"
                : "#" + strSaveTransactiontableNo + "\n");

        // Double width and height applies to the station name and the number that were just
        // buffered.
        mKitchenColdPrinter.addTextSize(2, 2);
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        // Only the exact text "1" (any case) counts as to-go. The buffer starts with a newline so
        // that the "***TO GO***" text, queued directly below, ends its own line before the
        // customer name.
        if (isToGo.equalsIgnoreCase("1")) {
            textData.append("\n");
            // Switches to the second color before the banner and the name, so both stand out from
            // the rest of the header.
            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            textData.ensureCapacity(25);
            mKitchenColdPrinter.addText("***TO GO***");
            // The texts "null null", "null" and an empty name are treated as no customer name, and
            // nothing is printed for them.
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") || customerName.equalsIgnoreCase("")){ }
            else{
                textData.append("\n");
                textData.append(customerName);
                textData.append("\n");
            }
            mKitchenColdPrinter.addTextSize(2, 2);
            mKitchenColdPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }

        // Returns to the first color and font A, so the date, table and server block does not
        // inherit the to-go styling.
        mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mKitchenColdPrinter.addTextFont(Printer.FONT_A);
        textData.ensureCapacity(25);
        // With a real table number the block receives the check number and mode "1". Otherwise it
        // receives the empty or "0" table value with mode "0". The last argument "1" dates the
        // ticket from the device clock rather than from the saved transaction.
        if (!strSaveTransactiontableNo.isEmpty() && !strSaveTransactiontableNo.equalsIgnoreCase("0")) {
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, customerName, "1", "1",inputs);
        } else {
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo, customerName, "0", "1",inputs);
        }

        // The date, table and server block ends without a newline, so this one ends the server
        // line before the block is flushed at 1x2.
        textData.append("\n");
        mKitchenColdPrinter.addTextSize(1, 2);
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        // The column header is not flushed here. It goes out with the first printed item's name at
        // 1x2, or at 1x1 in the final flush if every item is on hold.
        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");
        // These two lists are reused for each item and cleared at the top of each pass, so one
        // item's modifiers never print under another item.
        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();
        // Java passes this String by value, so SpecialInstrucTionLength only changes its own copy.
        // This variable changes only when the modifier loops assign it.
        String strKitchenModifier = "";
        for (int i = 0; i < kitchenColdPrinterArrayList.size(); i++) {
            // Items whose on-hold value is not 0 are skipped completely, together with their cup,
            // instruction and modifiers.
            if(kitchenColdPrinterArrayList.get(i).getOnHold()==0){
                addedModifierLines.clear();
                removedModifierLines.clear();
                textData.append("");
                textData.append("\n");
                // Resets to the first color before the item name, because the previous item's
                // instruction or modifier lines leave the second color active.
                setItemNameClr(mKitchenColdPrinter);
                // The quantity and name are laid out by the shared PadLineInBetweenKitchenBarItems
                // helper. The two newlines after it leave a blank line between the name and its
                // details.
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(kitchenColdPrinterArrayList.get(i).getQty()),
                        kitchenColdPrinterArrayList.get(i).getItemName(),inputs));
                textData.append("\n");
                textData.append("\n");
                mKitchenColdPrinter.addTextSize(1, 2);
                mKitchenColdPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                // A cup is printed whenever the value is non-null, even when it is empty, in which
                // case only "()" prints. No style call comes before it, so it uses the first color
                // set for the item name.
                if (kitchenColdPrinterArrayList.get(i).getSelectedCup()!=null) {
                    String custom_selected_cup="("+kitchenColdPrinterArrayList.get(i).getSelectedCup()+")";
                    SpecialInstrucTionLength(custom_selected_cup,strKitchenModifier,textData,mKitchenColdPrinter,inputs);
                    mKitchenColdPrinter.addTextSize(1, 2);
                    mKitchenColdPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                // A non-empty instruction is wrapped in parentheses and split into 30-character
                // chunks. For example, "extra ice" prints as the single line "(extra ice)", in the
                // second color and font A.
                if (kitchenColdPrinterArrayList.get(i).getSpecialInstruction() != null &&
                        !kitchenColdPrinterArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + kitchenColdPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mKitchenColdPrinter.addTextFont(Printer.FONT_A);
                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mKitchenColdPrinter,inputs);
                    mKitchenColdPrinter.addTextSize(1, 2);
                    mKitchenColdPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                // Modifier details arrive as JSON text. A null value or the exact text "[]" means
                // no modifiers, and Gson is skipped.
                if (kitchenColdPrinterArrayList.get(i).getModifierDetails() != null &&
                        !kitchenColdPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    List<ModifierDetail> mDetails =
                            new Gson().fromJson(kitchenColdPrinterArrayList.get(i).getModifierDetails(), type);
                    // Removal and add-on lines are collected over all modifiers first and printed
                    // afterwards, so on the ticket every removal line comes before every add-on
                    // line, whatever the JSON order.
                    if(mDetails.size()>0){

                        for (int j = 0; j < mDetails.size(); j++) {
                            // Normalizes the display name. "ADDED  Cheese" loses "ADDED", leaving
                            // two spaces that become "-", giving "-Cheese". With four spaces,
                            // "ADDED    Bacon" becomes "--Bacon" and then "- Bacon".
                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");
                            // A ModifierToPrint text of "0" drops the modifier from the ticket.
                            // Any other text, including an empty one, lets it print.
                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                // A modifier is printed as many times as its quantity says. For
                                // example, quantity "3" adds three identical lines instead of one
                                // line with a count.
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    // A name starting with the word "NO", such as "NO-Onion",
                                    // matched case-sensitively, goes to the removal list. Other
                                    // modifiers are kept only when their cost text is not exactly
                                    // "0.0", and this comparison is on the text, not the value.
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }

                            }
                        }

                        // Each removal line is padded by strKitchenAndBarPrinterSpace and flushed
                        // on its own in the second color at 1x2.
                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(removedModifierLines.get(j),inputs);
                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        // Add-on lines follow the removal lines with the same color, size and
                        // per-line flush.
                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(addedModifierLines.get(j),inputs);
                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                    }
                }
            }
        }

        // After the item loop the buffer is normally empty. It holds text only when no item
        // printed, in which case the column header comes out here at 1x1.
        mKitchenColdPrinter.addTextSize(1, 1);
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // Four blank lines at 1x1 add space below the last item before the cut.
        mKitchenColdPrinter.addTextSize(1, 1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // CUT_FEED feeds the paper to the cutter position before cutting. The commands only sit in
        // the Printer's buffer; sending them is left to the caller.
        mKitchenColdPrinter.addCut(Printer.CUT_FEED);
        return true;
    }


    private static void setItemNameClr(Printer mKitchenOrderPrinter) {
        try {
            // Errors are logged and swallowed, so a failed color change does not stop the ticket
            // from being built.
            mKitchenOrderPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        } catch (Exception e) {
            Log.d("NAmeClr ", e.getMessage() + "");
        }
    }

    //Hot Print
    public static boolean createHotKitchenData(Printer mKitchenHotPrinter, CreateDataInputs inputs) throws Exception {
        // Builds a hot-station ticket with the cold layout. It differs in three ways: the to-go
        // banner is buffered together with the name, the table test for the date block is
        // different, and removal and add-on lines are cleaned a second time before printing.
        String strSaveTransactiontableNo = inputs.getStrSaveTransactiontableNo();
        String customerName = inputs.getCustomerName();
        String strSaveCheckNo = inputs.getStrSaveCheckNo();
        String isToGo = inputs.getIsToGo();
        List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterArrayList = inputs.getKitchenHotPrinterArrayList();
        StringBuilder textData = new StringBuilder();
        String transactionNo;
        if (mKitchenHotPrinter == null) {
            return false;
        }
        mKitchenHotPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mKitchenHotPrinter.addFeedLine(1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        transactionNo = "HOT";
        textData.append(transactionNo);
        textData.append("\n");

        // Same header rule as the cold ticket: an empty or "0" table number shows the check number
        // instead.
        textData.append(strSaveTransactiontableNo.isEmpty() || strSaveTransactiontableNo.equalsIgnoreCase("0") ? "#" + strSaveCheckNo + "\n"
                : "#" + strSaveTransactiontableNo + "\n");
        mKitchenHotPrinter.addTextSize(2, 2);
        mKitchenHotPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // The size is set to 1x2 and then to 2x2 before any text is queued, so the banner and the
        // name print at 2x2. The banner text goes through the buffer rather than a direct addText
        // call.
        if (isToGo.equalsIgnoreCase("1")) {
            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
            mKitchenHotPrinter.addTextSize(1, 2);
            textData.append("***TO GO***");
            if (customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") || customerName.equalsIgnoreCase("")) { }
            else{
                textData.append("\n");
                textData.append(customerName);
                textData.append("\n");
            }
            // This 2x2 call takes effect because it comes right before addText. The 1x2 call above
            // has no text of its own.
            mKitchenHotPrinter.addTextSize(2, 2);
            mKitchenHotPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

        }

        mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mKitchenHotPrinter.addTextFont(Printer.FONT_A);
        textData.ensureCapacity(25);
        // This test differs from the header test. Only null, "null" or an empty table number
        // counts as no table here, so a table of "0" shows "#<check>" in the header but goes into
        // the check-number branch of the date block.
        if(strSaveTransactiontableNo!=null && !strSaveTransactiontableNo.equalsIgnoreCase("null") &&
                !strSaveTransactiontableNo.equalsIgnoreCase("")){
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, customerName, "1", "1",inputs);
        }else{
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo, customerName, "0", "1",inputs);
        }

        textData.append("\n");
        mKitchenHotPrinter.addTextSize(1, 2);
        mKitchenHotPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");
        // Logs the column header, which stays in the buffer until the first printed item flushes
        // it.
        Log.e("_",""+textData.toString());

        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();

        String strKitchenModifier="";
        for (int i = 0; i < kitchenHotPrinterArrayList.size(); i++) {
            // Items held back (on-hold value other than 0) are left off the ticket.
            if(kitchenHotPrinterArrayList.get(i).getOnHold()==0){

                addedModifierLines.clear();
                removedModifierLines.clear();

                textData.append("");
                textData.append("\n");
                setItemNameClr(mKitchenHotPrinter);
                // The name line is buffered after a blank line and flushed at 1x2 together with
                // any text left in the buffer, such as the column header on the first pass.
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(kitchenHotPrinterArrayList.get(i).getQty()),
                        kitchenHotPrinterArrayList.get(i).getItemName(),inputs));
                textData.append("\n");
                textData.append("\n");
                mKitchenHotPrinter.addTextSize(1, 2);
                mKitchenHotPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                // A non-null cup is printed in parentheses and wrapped at 30 characters, in the
                // first color left by setItemNameClr.
                if (kitchenHotPrinterArrayList.get(i).getSelectedCup()!=null) {
                    String custom_selected_cup="("+kitchenHotPrinterArrayList.get(i).getSelectedCup()+")";
                    SpecialInstrucTionLength(custom_selected_cup,strKitchenModifier,textData,mKitchenHotPrinter,inputs);
                    mKitchenHotPrinter.addTextSize(1, 2);
                    mKitchenHotPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                // The special instruction prints in the second color and font A, after the cup.
                if (kitchenHotPrinterArrayList.get(i).getSpecialInstruction() != null &&
                        !kitchenHotPrinterArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + kitchenHotPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mKitchenHotPrinter,inputs);
                    mKitchenHotPrinter.addTextSize(1, 2);
                    mKitchenHotPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                // Only a non-null JSON string other than "[]" is parsed into modifier records.
                if (kitchenHotPrinterArrayList.get(i).getModifierDetails() != null &&
                        !kitchenHotPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    List<ModifierDetail> mDetails =
                            new Gson().fromJson(kitchenHotPrinterArrayList.get(i).getModifierDetails(), type);
                    if(mDetails.size()>0){
                        removedModifierLines.clear();
                        addedModifierLines.clear();
                        for (int j = 0; j < mDetails.size(); j++) {

                            // Applies the same name cleanup chain as the cold ticket, so "NO
                            // Onion" becomes "NO-Onion".
                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");

                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    // Classifies each copy the same way the cold ticket does. "NO
                                    // Onion" and "NO-Onion" count as removals; "NOODLES" does not,
                                    // because no word boundary follows "NO".
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }
                            }
                        }

                        // The first four cleanup steps are repeated on names that went through the
                        // full chain above, then each line is padded and flushed at 1x2 in the
                        // second color.
                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            String strCheckNOModName = removedModifierLines.get(j);

                                strCheckNOModName = strCheckNOModName.replace("ADDED","");
                                strCheckNOModName = strCheckNOModName.replace("  ","-");
                                strCheckNOModName = strCheckNOModName.replace("---","- ");
                                strCheckNOModName = strCheckNOModName.replace("--","- ");


                            strKitchenModifier = padLineInSpecialInstr(strCheckNOModName,inputs);

                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");

                            mKitchenHotPrinter.addTextSize(1, 2);
                            mKitchenHotPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        //Adding Addons of Kitchen,In other Words Added Modifiers
                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            // Add-on lines get the same repeated cleanup and are logged before
                            // each per-line flush.
                            String strAddedModifiers = addedModifierLines.get(j);
                                strAddedModifiers = strAddedModifiers.replace("ADDED","");
                                strAddedModifiers = strAddedModifiers.replace("  ","-");
                                strAddedModifiers = strAddedModifiers.replace("---","- ");
                                strAddedModifiers = strAddedModifiers.replace("--","- ");

                            strKitchenModifier = padLineInSpecialInstr(strAddedModifiers,inputs);
                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            // Logs the buffered add-on line just before it is sent to the printer.
                            Log.e(":",""+textData.toString());

                            mKitchenHotPrinter.addTextSize(1, 2);
                            mKitchenHotPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                    }
                }
            }
        }
        // The buffer is empty here unless no item printed. In that case the column header leaves
        // at 1x1.
        mKitchenHotPrinter.addTextSize(1, 1);
        mKitchenHotPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        mKitchenHotPrinter.addTextSize(1, 1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mKitchenHotPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // Ends the hot ticket with a feed and cut. True only means the commands are queued.
        mKitchenHotPrinter.addCut(Printer.CUT_FEED);
        return true;
    }


    //Cafe/Expo Kitchen
    public static boolean createMiscPrinterData(Printer mKitchenMiscPrinter, CreateDataInputs inputs) throws Exception {
        // Builds the expo ticket from the misc item list with the cold layout. The banner is
        // queued directly, the table test matches the header test, and each removal and add-on
        // line is flushed on its own.
        String strSaveTransactiontableNo = inputs.getStrSaveTransactiontableNo();
        String customerName = inputs.getCustomerName();
        String strSaveCheckNo = inputs.getStrSaveCheckNo();
        String isToGo = inputs.getIsToGo();

        List<KitchenAndBarResponse.MiscItemNewItem> miscPrinterArrayList = inputs.getMiscPrinterArrayList();
        StringBuilder textData = new StringBuilder();
        String transactionNo;
        if (mKitchenMiscPrinter == null) {
            return false;
        }
        mKitchenMiscPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mKitchenMiscPrinter.addFeedLine(1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        transactionNo = "EXPO";
        textData.append(transactionNo);
        textData.append("\n");


        // An empty or "0" table value puts the check number in the header, the same as on the cold
        // ticket.
        textData.append(strSaveTransactiontableNo.isEmpty() || strSaveTransactiontableNo.equalsIgnoreCase("0") ? "#" + strSaveCheckNo + "\n"
                : "#" + strSaveTransactiontableNo + "\n");

        mKitchenMiscPrinter.addTextSize(2, 2);
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        // Only isToGo "1" adds the banner. The buffer's leading newline ends the banner line
        // before the optional customer name.
        if (isToGo.equalsIgnoreCase("1")) {
            textData.append("\n");
            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            textData.ensureCapacity(25);
            // The banner is queued directly at the 2x2 size still in force from the header, in the
            // second color set just before.
            mKitchenMiscPrinter.addText("***TO GO***");
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") || customerName.equalsIgnoreCase("")){
                //do nothing
            }else{
                textData.append("\n");
                textData.append(customerName);
                textData.append("\n");
            }
            mKitchenMiscPrinter.addTextSize(2, 2);
            mKitchenMiscPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }

        mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mKitchenMiscPrinter.addTextFont(Printer.FONT_A);
        textData.ensureCapacity(25);
        // A table other than empty or "0" sends the check number with mode "1". The ticket date
        // always comes from the device clock, because the last argument is "1".
        if (!strSaveTransactiontableNo.isEmpty() && !strSaveTransactiontableNo.equalsIgnoreCase("0")) {
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, customerName, "1", "1",inputs);

        } else {
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo, customerName, "0", "1",inputs);
        }

        textData.append("\n");
        mKitchenMiscPrinter.addTextSize(1, 2);
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");

        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();
        String strKitchenModifier = "";
        for (int i = 0; i < miscPrinterArrayList.size(); i++) {
            // On-hold expo items are skipped; the other items print in list order.
            if(miscPrinterArrayList.get(i).getOnHold()==0){
                addedModifierLines.clear();
                removedModifierLines.clear();
                textData.append("");
                textData.append("\n");
                setItemNameClr(mKitchenMiscPrinter);
                // The quantity and name are padded by the shared kitchen helper and flushed at 1x2
                // after a blank line.
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(miscPrinterArrayList.get(i).getQty()), miscPrinterArrayList.get(i).getItemName(),inputs));
                textData.append("\n");
                textData.append("\n");

                mKitchenMiscPrinter.addTextSize(1, 2);
                mKitchenMiscPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                // A non-null cup prints in parentheses before the instruction, wrapped in
                // 30-character chunks.
                if (miscPrinterArrayList.get(i).getSelectedCup()!=null) {
                    String custom_selected_cup="("+miscPrinterArrayList.get(i).getSelectedCup()+")";
                    SpecialInstrucTionLength(custom_selected_cup,strKitchenModifier,textData,mKitchenMiscPrinter,inputs);
                    mKitchenMiscPrinter.addTextSize(1, 2);
                    mKitchenMiscPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                if (miscPrinterArrayList.get(i).getSpecialInstruction() != null &&
                        !miscPrinterArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + miscPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mKitchenMiscPrinter.addTextFont(Printer.FONT_A);
                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mKitchenMiscPrinter,inputs);
                    mKitchenMiscPrinter.addTextSize(1, 2);
                    mKitchenMiscPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                // The modifier JSON is parsed only when it is non-null and not exactly "[]".
                if (miscPrinterArrayList.get(i).getModifierDetails() != null &&
                        !miscPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    List<ModifierDetail> mDetails =
                            new Gson().fromJson(miscPrinterArrayList.get(i).getModifierDetails(), type);
                    if(mDetails.size()>0){
                        for (int j = 0; j < mDetails.size(); j++) {
                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");
                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    // Removal versus add-on is decided as in the cold ticket: a
                                    // leading "NO" word means removal, and a cost text of exactly
                                    // "0.0" drops an add-on.
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }
                            }
                        }

                        // Removal lines go out first, one flush each, in the second color at 1x2.
                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(removedModifierLines.get(j),inputs);
                            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mKitchenMiscPrinter.addTextSize(1, 2);
                            mKitchenMiscPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        // Add-on lines follow, also flushed one at a time at 1x2.
                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(addedModifierLines.get(j),inputs);
                            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mKitchenMiscPrinter.addTextSize(1, 2);
                            mKitchenMiscPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                    }
                }

            }
        }

        // Leftover text, which exists only if nothing printed, goes out at 1x1 before the trailing
        // blank lines.
        mKitchenMiscPrinter.addTextSize(1, 1);
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        mKitchenMiscPrinter.addTextSize(1, 1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // Feed and cut close the expo ticket.
        mKitchenMiscPrinter.addCut(Printer.CUT_FEED);
        return true;
    }


    //Bar Printer
    public static boolean createBarPrinterData(Printer mPrinter, CreateDataInputs inputs) throws Exception {
        // Builds the bar ticket with the cold layout. The one difference is that add-on modifier
        // lines are not flushed one by one: they stay in the buffer and print with the next item's
        // name block or with the final flush.
        String strSaveTransactiontableNo = inputs.getStrSaveTransactiontableNo();
        String customerName = inputs.getCustomerName();
        String strSaveCheckNo = inputs.getStrSaveCheckNo();
        String isToGo = inputs.getIsToGo();

        List<KitchenAndBarResponse.BarItemNewItem> barItemNewItemArrayList = inputs.getBarItemNewItemArrayList();
        StringBuilder textData = new StringBuilder();
        String transactionNo;

        if (mPrinter == null) {
            return false;
        }
        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mPrinter.addFeedLine(1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        transactionNo = "BAR";
        textData.append(transactionNo);
        textData.append("\n");


        // The header shows the check number when the table value is empty or "0", and the table
        // number otherwise.
        textData.append(strSaveTransactiontableNo.isEmpty() || strSaveTransactiontableNo.equalsIgnoreCase("0") ? "#" + strSaveCheckNo + "\n"
                : "#" + strSaveTransactiontableNo + "\n");
        mPrinter.addTextSize(2, 2);
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        // For to-go orders the banner is queued directly at 2x2 in the second color and font A.
        // The buffered name follows after a newline.
        if (isToGo.equalsIgnoreCase("1")) {
            textData.append("\n");
            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            mPrinter.addTextFont(Printer.FONT_A);
            textData.ensureCapacity(25);
            // The banner goes straight to the printer, while the buffer holds the newline and the
            // optional name for the next flush.
            mPrinter.addText("***TO GO***");
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") || customerName.equalsIgnoreCase("")) { }
            else{
                textData.append("\n");
                textData.append(customerName);
                textData.append("\n");
            }
            mPrinter.addTextSize(2, 2);
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }

        mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mPrinter.addTextFont(Printer.FONT_A);
        textData.ensureCapacity(25);
        // A real table number passes the check number with mode "1". The ticket is dated from the
        // device clock.
        if (!strSaveTransactiontableNo.isEmpty() && !strSaveTransactiontableNo.equalsIgnoreCase("0")) {
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, customerName, "1", "1",inputs);

        } else {
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo, customerName, "0", "1",inputs);
        }

        textData.append("\n");
        mPrinter.addTextSize(1, 2);
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");
        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();
        String strKitchenModifier = "";
        for (int i = 0; i < barItemNewItemArrayList.size(); i++) {
            // Only items with an on-hold value of 0 appear on the bar ticket.
            if(barItemNewItemArrayList.get(i).getOnHold()==0) {
                addedModifierLines.clear();
                removedModifierLines.clear();

                textData.append("");
                textData.append("\n");
                setItemNameClr(mPrinter);
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(barItemNewItemArrayList.get(i).getQty()),
                        barItemNewItemArrayList.get(i).getItemName(),inputs));
                textData.append("\n");
                textData.append("\n");

                mPrinter.addTextSize(1, 2);
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                // A non-null cup prints in parentheses in the first color, wrapped at 30
                // characters.
                if (barItemNewItemArrayList.get(i).getSelectedCup()!=null) {
                    String custom_selected_cup="("+barItemNewItemArrayList.get(i).getSelectedCup()+")";
                    SpecialInstrucTionLength(custom_selected_cup,strKitchenModifier,textData,mPrinter,inputs);
                    mPrinter.addTextSize(1, 2);
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }


                if (barItemNewItemArrayList.get(i).getSpecialInstruction() != null &&
                        !barItemNewItemArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + barItemNewItemArrayList.get(i).getSpecialInstruction() + ")";
                    mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mPrinter.addTextFont(Printer.FONT_A);
                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mPrinter,inputs);
                    mPrinter.addTextSize(1, 2);
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                // Modifiers are read from JSON unless the text is null or exactly "[]".
                if (barItemNewItemArrayList.get(i).getModifierDetails() != null &&
                        !barItemNewItemArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    List<ModifierDetail> mDetails =
                            new Gson().fromJson(barItemNewItemArrayList.get(i).getModifierDetails(), type);
                    if(mDetails.size()>0){

                        for (int j = 0; j < mDetails.size(); j++) {

                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");
                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    // A name that starts with the word "NO" becomes a removal
                                    // line. Other modifiers become add-on lines unless their cost
                                    // text is exactly "0.0".
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }
                            }
                        }

                        // Each removal line is flushed on its own in the second color at 1x2.
                        // Style and font are set before and after buffering, and both settings
                        // apply to the flush.
                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(removedModifierLines.get(j),inputs);
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mPrinter.addTextFont(Printer.FONT_A);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");

                            // These calls come after the text was appended but before addText, so
                            // they still apply to this line.
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mPrinter.addTextFont(Printer.FONT_A);
                            mPrinter.addTextSize(1, 2);
                            mPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        // Add-on lines are only appended here. They leave with the next printed
                        // item's blank line and name in one 1x2 flush, or with the final flush
                        // after the loop.
                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(addedModifierLines.get(j),inputs);
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mPrinter.addTextFont(Printer.FONT_A);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                        }
                    }
                }

            }
        }

        // Flushes at 1x2 whatever is left, which includes the last item's add-on lines, so they
        // keep the modifier size.
        mPrinter.addTextSize(1, 2);
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // Trailing blank lines use 1x1 before the cut.
        mPrinter.addTextSize(1, 1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // Feed and cut end the bar ticket.
        mPrinter.addCut(Printer.CUT_FEED);
        return true;
    }


    // Receipt printing data
    public static boolean createReceiptPrinterData(Printer mPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Builds the customer receipt for one order. It prints a logo, an optional REPRINT mark,
        // the check or table number, the to-go or customer name, the date, table and server block,
        // the item lines with prices, the subtotal, tax, promo and service charge lines, a large
        // total, and a thank-you line. Order details come from the first record of the transaction
        // list.
        String strSaveTransactiontableNo = createDataInputs.getStrSaveTransactiontableNo();
        String customerName = createDataInputs.getCustomerName();
        String strSaveCheckNo = createDataInputs.getStrSaveCheckNo();
        String isToGo = createDataInputs.getIsToGo();
        List<TransactioDataByOrderId.Datum> transactionListByID = createDataInputs.getTransactionListByID();
        Context context = createDataInputs.getContext();
        AppUtils appUtils = new AppUtils();
        Constatnts mConstatnts  = new Constatnts();
        Bitmap mBitmap;
        // The logo comes from the order's Base64 image text. When that text is null, empty or
        // "null", the bundled logo drawable is used instead.
        String receiptImageUrlBase64 = transactionListByID.get(0).getReceiptImageUrlBase64();

        // The first record is read before any null check, so the transaction list must hold at
        // least one entry.
        if(receiptImageUrlBase64!=null){
            if(receiptImageUrlBase64.equalsIgnoreCase("")){
                mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            }else{
                if (receiptImageUrlBase64.equalsIgnoreCase("null")) {
                    mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
                }else{
                    // Base64.decode throws on malformed text. decodeByteArray returns null for
                    // bytes that are not an image, and that case falls back to the bundled logo.
                    byte[] decodedString = Base64.decode(receiptImageUrlBase64.getBytes(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if(decodedByte!=null){
                        // A decoded image is stretched to 350x120 pixels without filtering,
                        // whatever its original aspect ratio.
                        mBitmap = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                    }else{
                        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
                    }
                }
            }
        }else{
            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        }
        StringBuilder textData = new StringBuilder();

        // The printer check comes after the bitmap work, so the image is decoded even when there
        // is no printer.
        if (mPrinter == null) {
            return false;
        }

        mPrinter.addTextAlign(Printer.ALIGN_CENTER);

        // Queues the whole bitmap from its top-left corner as a monochrome, dithered raster with
        // automatic compression. It is centered by the alignment set above.
        mPrinter.addImage(mBitmap, 0, 0,
                mBitmap.getWidth(),
                mBitmap.getHeight(),
                Printer.COLOR_1,
                Printer.MODE_MONO,
                Printer.HALFTONE_DITHER,
                Printer.PARAM_DEFAULT,
                Printer.COMPRESS_AUTO);

        // One feed line separates the logo from the header text.
        mPrinter.addFeedLine(1);

        // Common Settings
        mPrinter.addTextSize(2, 2);

        // This newline stays in the buffer and prints at 1x1 just above the date block, when the
        // buffer is flushed after the column header.
        textData.append("\n");

        // The print status must be an integer string. Any value above 0 marks the receipt as a
        // reprint, and parseInt throws for non-numeric text.
        if (Integer.parseInt(createDataInputs.getStrPrintStatus()) > 0) {
            mPrinter.addText("REPRINT\n");
            textData.append("\n");
        }
        // A floor-map id of 0 prints "#" with the check number. Otherwise the table number prints
        // without "#".
        if(transactionListByID!=null && transactionListByID.size()>0 && transactionListByID.get(0).getFloormapId()==0){
            mPrinter.addText("#"+transactionListByID.get(0).getCheckNo()+"\n");
        }else if(transactionListByID!=null){
            mPrinter.addText(transactionListByID.get(0).getTableNo()+"\n");
        }

        // Service type "2" means to-go. Null, "null", empty or any other value means dine-in.
        String strServiceType = transactionListByID.get(0).getServiceType();
        String strIsToGo;
        strIsToGo = strServiceType!=null && !strServiceType.equalsIgnoreCase("null") && !strServiceType.equalsIgnoreCase("") ?
                strServiceType.equalsIgnoreCase("2") ? "1" : "0" : "0";

        // The to-go name comes from a separate input. "Guest" and the null placeholders are
        // suppressed, the same as for the dine-in customer name below.
        if(strIsToGo.equalsIgnoreCase("1")){
            mPrinter.addText("***TO GO***\n");
            // The name is queued without a newline; the feed line after the size change ends it.
            if(createDataInputs.getStrToGoFirstName().equalsIgnoreCase("null null") || createDataInputs.getStrToGoFirstName().equalsIgnoreCase("null")
                    || createDataInputs.getStrToGoFirstName().equalsIgnoreCase("") || createDataInputs.getStrToGoFirstName().equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                mPrinter.addText(createDataInputs.getStrToGoFirstName());
            }
        }else{
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") ||
                    customerName.equalsIgnoreCase("") || customerName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                mPrinter.addText(customerName);
            }
        }

        // Returns to normal size before the date block and the item list.
        mPrinter.addTextSize(1, 1);
        mPrinter.addFeedLine(1);

        // The date block is dated from the saved transaction ("0" as the last argument). A
        // floor-map id of 0 sends the table number with mode "0"; otherwise the check number goes
        // with mode "1".
        if(transactionListByID.get(0).getFloormapId()==0){
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, transactionListByID.get(0).getTableNo(), customerName, "0", "0",createDataInputs);
        }else{
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, transactionListByID.get(0).getCheckNo(), customerName, "1", "0",createDataInputs);
        }

        // The block ends without a newline, so this one closes the server line before the dashed
        // column header.
        textData.append("\n");
        textData.append("-------------------------------------\n");
        textData.append("Qty   Item Name                 Price\n");
        textData.append("-------------------------------------\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        //Listing the Items
        String strName;
        String strItemPrice;
        String strQuantity;


        // Each item is formatted by PadInlineForBills from the shared shortcuts object, one line
        // per item in record order.
        for (int m = 0; m < transactionListByID.get(0).getItemDetails().size(); m++) {

            strItemPrice = transactionListByID.get(0).getItemDetails().get(m).getItemPrice();
            strQuantity = String.valueOf(transactionListByID.get(0).getItemDetails().get(m).getQty());
            strName = transactionListByID.get(0).getItemDetails().get(m).getName();

            // Quantity, name and raw price text go to the padding helper, which also formats the
            // price.
            textData.append(padLine(strQuantity, strName, strItemPrice,context,mConstatnts,appUtils,createDataInputs));
            textData.append("\n");
        }

        // The item lines and the closing rule are flushed together at 1x1.
        textData.append("-------------------------------------\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        if(transactionListByID!=null && transactionListByID.size()>0 && transactionListByID.get(0).getPromocodeId()>0){

            // Subtotal and tax are parsed from the displayed amount texts by setRemoveSpecialChar.
            // The promo and service charge lines come from the record's first partial payment
            // entry, which must exist.
            SettingTheSPACEforSUBTOTAL(textData, appUtils.setRemoveSpecialChar(createDataInputs.getOrder_amount()),
                    appUtils.setRemoveSpecialChar(createDataInputs.getTax_tv()),
                    transactionListByID.get(0).getPartialPaymentDetails().get(0),createDataInputs);

        }else{

            SettingTheSPACEforSUBTOTAL(textData, appUtils.setRemoveSpecialChar(createDataInputs.getOrder_amount())
                    , appUtils.setRemoveSpecialChar(createDataInputs.getTax_tv())
                    ,transactionListByID.get(0).getPartialPaymentDetails().get(0),createDataInputs);

        }
        // A rule closes the totals block before the large total.
        textData.append("-------------------------------------\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        mPrinter.addTextSize(2, 2);
        // The large total is parsed from the displayed total text after trimming spaces.
        double totalAMT = appUtils.setRemoveSpecialChar(createDataInputs.getTotal_amount_tv().trim());

        // When the stored default currency is INR, the first character of the formatted amount is
        // replaced with the rupee string resource before padding.
        if(appUtils.getStringPrefrences(context,mConstatnts.SH_APPPREFSOCKETDATA,mConstatnts.GETDEFAULTCURRENCY)
                .equalsIgnoreCase("INR")){
            String strCurrentCurrencyFormat = appUtils.setMoneyFormat(context,mConstatnts,totalAMT);
            // Drops exactly one leading character of the formatted amount. The rupee text is then
            // prepended in its place.
            strCurrentCurrencyFormat = strCurrentCurrencyFormat.substring(1);
            strCurrentCurrencyFormat = context.getString(R.string.rupeescharacters) + strCurrentCurrencyFormat;
            PadInLineTotalWithTextSizeDoubleTime(strCurrentCurrencyFormat,totalAMT,mPrinter);
        }else{
            String strCurrentCurrencyFormat = appUtils.setMoneyFormat(context,mConstatnts,totalAMT);
            PadInLineTotalWithTextSizeDoubleTime(strCurrentCurrencyFormat,totalAMT,mPrinter);
        }

        // The closing rule and thank-you line print at 1x1, after the 2x2 total.
        textData.append("-------------------------------------\n");
        mPrinter.addTextSize(1, 1);
        textData.append("*** THANK YOU***\n");
        mPrinter.addText(textData.toString());

        textData.delete(0, textData.length());
        // Feed and cut end the receipt.
        mPrinter.addCut(Printer.CUT_FEED);
        return true;
    }


    // Receipt printing data for a split bill
    public static boolean createReceiptForSplitBillPrint(Printer mPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Builds the receipt for one share of a split bill. The header and logo follow the single
        // receipt, but the number line uses the saved check and table values from the inputs. Item
        // prices come from the split's own item list when it has one, and the totals come from the
        // split's first detail entry.
        String strSaveTransactiontableNo = createDataInputs.getStrSaveTransactiontableNo();
        String customerName = createDataInputs.getCustomerName();
        String strSaveCheckNo = createDataInputs.getStrSaveCheckNo();
        String isToGo = createDataInputs.getIsToGo();
        List<SplitDetailsOfListResponse> splitDetailsOfListResponseArrayList = createDataInputs.getSplitDetailsOfListResponseArrayList();
        SplitDetailsOfListResponse itemDetailsItem = createDataInputs.getItemDetailsItem();
        List<ItemDetailsItem> itemDetails = createDataInputs.getItemDetails();
        List<TransactioDataByOrderId.Datum> transactionListByID = createDataInputs.getTransactionListByID();
        Context context = createDataInputs.getContext();
        String strToGoFirstName = createDataInputs.getStrToGoFirstName();
        AppUtils appUtils = new AppUtils();
        Constatnts mConstatnts  = new Constatnts();
        Bitmap mBitmap;
        // Same logo choice as the single receipt: Base64 image text when it decodes, otherwise the
        // bundled drawable.
        String receiptImageUrlBase64 = transactionListByID.get(0).getReceiptImageUrlBase64();

        if(receiptImageUrlBase64!=null){
            if(receiptImageUrlBase64.equalsIgnoreCase("")){
                mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            }else{
                if (receiptImageUrlBase64.equalsIgnoreCase("null")) {
                    mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
                }else{
                    byte[] decodedString = Base64.decode(receiptImageUrlBase64.getBytes(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if(decodedByte!=null){
                        mBitmap = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                    }else{
                        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
                    }
                }
            }
        }else{
            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        }
        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        mPrinter.addTextAlign(Printer.ALIGN_CENTER);

        mPrinter.addImage(mBitmap, 0, 0,
                mBitmap.getWidth(),
                mBitmap.getHeight(),
                Printer.COLOR_1,
                Printer.MODE_MONO,
                Printer.HALFTONE_DITHER,
                Printer.PARAM_DEFAULT,
                Printer.COMPRESS_AUTO);

        mPrinter.addFeedLine(1);

        mPrinter.addTextSize(2, 2);

        // For a reprint, REPRINT is queued directly at 2x2. The newline appended beside it waits
        // in the buffer until the date block is flushed.
        if (Integer.parseInt(createDataInputs.getStrPrintStatus()) > 0) {
            textData.append("\n");
            mPrinter.addText("REPRINT");
        }
        textData.append("\n");

        // A floor-map id of 0 prints the saved check number with "#". Otherwise the saved table
        // number prints, also with "#".
        if(transactionListByID!=null && transactionListByID.size()>0 && transactionListByID.get(0).getFloormapId()==0){
            mPrinter.addText("#"+strSaveCheckNo+"\n");
        }else{
            mPrinter.addText("#"+strSaveTransactiontableNo+"\n");
        }

        // Only service type "2" turns on the to-go banner.
        String strServiceType = transactionListByID.get(0).getServiceType();
        String strIsToGo;
        strIsToGo = strServiceType!=null && !strServiceType.equalsIgnoreCase("null") && !strServiceType.equalsIgnoreCase("") ?
                strServiceType.equalsIgnoreCase("2") ? "1" : "0" : "0";

        // To-go receipts show the to-go first name; other receipts show the customer name. "Guest"
        // and the null placeholders are suppressed in both cases.
        if(strIsToGo.equalsIgnoreCase("1")){
            mPrinter.addText("***TO GO***\n");
            if(strToGoFirstName.equalsIgnoreCase("null null") || strToGoFirstName.equalsIgnoreCase("null")
                    || strToGoFirstName.equalsIgnoreCase("") || strToGoFirstName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                mPrinter.addText(strToGoFirstName);
            }
        }else{
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") ||
                    customerName.equalsIgnoreCase("") || customerName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                mPrinter.addText(customerName);
            }
        }

        mPrinter.addTextSize(1, 1);
        mPrinter.addFeedLine(1);

        // Same choice as the single receipt: with floor-map id 0 the block gets the order's table
        // number, otherwise the saved check number, dated from the saved transaction.
        if(transactionListByID.get(0).getFloormapId()==0){
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, transactionListByID.get(0).getTableNo(), customerName, "0", "0",createDataInputs);
        }else{
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, customerName, "1", "0",createDataInputs);
        }

        textData.append("\n");
        textData.append("-------------------------------------\n");
        textData.append("Qty   Item Name                 Price\n");
        textData.append("-------------------------------------\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        //Listing the Items
        if(itemDetails.size()>0){
            // The split's own item rows give quantity, name and price directly.
            for (int m = 0; m < itemDetails.size(); m++) {
                textData.append(padLine(String.valueOf(itemDetails.get(m).getQty()), itemDetails.get(m).getName(),
                        String.valueOf(itemDetails.get(m).getItemPrice()),context,mConstatnts,appUtils,createDataInputs));
                textData.append("\n");
            }
        }else{
            // Without split item data every item price is shared equally among the splits
            for (int m = 0; m < transactionListByID.get(0).getItemDetails().size(); m++) {
                // Without split rows, the quantity and name come from the whole order's items.
                String strQuantity = String.valueOf(transactionListByID.get(0).getItemDetails().get(m).getQty());
                String strName = transactionListByID.get(0).getItemDetails().get(m).getName();
                // The price is divided by the number of splits. For example, "12.00" across 3
                // splits gives 4.0, passed on as the text "4.0". The price text must parse as a
                // double.
                double itemPrice = Double.parseDouble(transactionListByID.get(0).getItemDetails().get(m).getItemPrice());
                double splitCount = splitDetailsOfListResponseArrayList.size();
                textData.append(padLine(strQuantity, strName, String.valueOf(itemPrice / splitCount),context,mConstatnts,appUtils,createDataInputs));
                textData.append("\n");
            }
        }

        // This rule is 30 dashes wide, while the column header above is 37.
        textData.append("------------------------------\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        // Subtotal, tax and the promo and service charge lines come from the first detail entry of
        // the split and its first partial payment entry, so both lists must be non-empty.
        DetailsItem splitDetails = itemDetailsItem.getDetails().get(0);
        SettingTheSPACEforSUBTOTAL(textData, splitDetails.getBillAmount(), splitDetails.getTaxAmount(),
                splitDetails.getPartialPaymentDetails().get(0),createDataInputs);
        textData.append("------------------------------\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        mPrinter.addTextSize(2, 2);
        // The large total is the split's net amount, not the order total.
        double netAmount = splitDetails.getNetAmount();

        if(appUtils.getStringPrefrences(context,mConstatnts.SH_APPPREFSOCKETDATA,mConstatnts.GETDEFAULTCURRENCY)
                .equalsIgnoreCase("INR")){
            String strCurrentCurrencyFormat = appUtils.setMoneyFormat(context,mConstatnts,netAmount);
            strCurrentCurrencyFormat = strCurrentCurrencyFormat.substring(1);
            strCurrentCurrencyFormat = context.getString(R.string.rupeescharacters) + strCurrentCurrencyFormat;
            PadInLineTotalWithTextSizeDoubleTime(strCurrentCurrencyFormat,netAmount,mPrinter);
        }else{
            String strCurrentCurrencyFormat = appUtils.setMoneyFormat(context,mConstatnts,netAmount);
            PadInLineTotalWithTextSizeDoubleTime(strCurrentCurrencyFormat,netAmount,mPrinter);
        }

        textData.append("------------------------------\n");
        mPrinter.addTextSize(1, 1);
        textData.append("*** THANK YOU***\n");
        mPrinter.addText(textData.toString());

        textData.delete(0, textData.length());
        mPrinter.addCut(Printer.CUT_FEED);
        return true;
    }


    // Receipt printing data for join loyalty; failures are shown with the name of the failing printer call
    public static boolean createReceiptDataJoinLoyalty(Printer mPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Builds the receipt used after a loyalty signup, from the first order record in the data
        // item list. Every printer call sits in one try block. The name of the last ePOS method
        // started is kept so that any failure is reported with it and the method returns false
        // instead of throwing. Item and payment lines depend on whether the order was split.
        List<DataItem> dataItemList = createDataInputs.getDataItemList();
        Context context = createDataInputs.getContext();
        AppUtils appUtils = new AppUtils();
        Constatnts mConstatnts  = new Constatnts();
        String strCheckNo = createDataInputs.getStrCheckNo();
        String checkNo = createDataInputs.getCheckNo();
        PartialPaymentDetails paymentDetails = createDataInputs.getPaymentDetails();
        List<ItemDetailsItem> itemSplitDetailsItemList = createDataInputs.getItemSplitDetailsItemList();
        PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        // The image, service type, names and other header values all come from the first data
        // item, so the list must hold at least one entry.
        String receiptImageUrlBase64 = dataItemList.get(0).getReceiptImageUrlBase64();
        String strServiceType = dataItemList.get(0).getServiceType();
        String strToGoFirstName = dataItemList.get(0).getToGoCustomerFirstName();
        String customerName = dataItemList.get(0).getCustomerName();
        String strIsToGo;
        // To-go is set only for service type "2". Any other value, including null, prints as
        // dine-in.
        if(strServiceType!=null && !strServiceType.equalsIgnoreCase("null") && !strServiceType.equalsIgnoreCase("")
                && strServiceType.equalsIgnoreCase("2")){
            strIsToGo = "1";
        }else{
            strIsToGo = "0";
        }
        Bitmap mBitmap;

        // Same logo rule as the other receipts, with the bundled drawable for missing or
        // undecodable images.
        if(receiptImageUrlBase64!=null){
            if(receiptImageUrlBase64.equalsIgnoreCase("")){
                mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            }else{
                if (receiptImageUrlBase64.equalsIgnoreCase("null")) {
                    mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
                }else{
                    byte[] decodedString = Base64.decode(receiptImageUrlBase64.getBytes(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if(decodedByte!=null){
                        mBitmap = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                    }else{
                        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
                    }
                }
            }
        }else{
            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        }
        StringBuilder textData = new StringBuilder();

        // Returns false before the try block when no printer is given. Nothing is reported in that
        // case.
        if (mPrinter == null) {
            return false;
        }

        // This name is updated before each kind of printer call. It is what ShowMsg receives if
        // any statement in the try block throws, even when the failing statement is not a printer
        // call.
        String method = "addTextAlign";
        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addImage";
            mPrinter.addImage(mBitmap, 0, 0,
                    mBitmap.getWidth(),
                    mBitmap.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            method = "addTextSize";
            mPrinter.addTextSize(2, 2);
            textData.append("\n");

            // Every addText call after this point, up to the next size change, is reported under
            // this name.
            method = "addText";
            // Print status above 0 adds REPRINT. Non-numeric status text throws inside the try and
            // is reported under "addText".
            if (Integer.parseInt(dataItemList.get(0).getPrintStatus()) > 0) {
                mPrinter.addText("REPRINT\n");
            }
            // A floor-map id of 0 prints the check number input as given, without "#". Otherwise
            // the record's table number prints.
            if(dataItemList.get(0).getFloormapId()==0){
                mPrinter.addText(strCheckNo+"\n");
            }else{
                mPrinter.addText(dataItemList.get(0).getTableNo()+"\n");
            }

            // The to-go name comes from the order record here, not from the inputs.
            if(strIsToGo.equalsIgnoreCase("1")){
                mPrinter.addText("***TO GO***\n");
                if(strToGoFirstName.equalsIgnoreCase("null null") || strToGoFirstName.equalsIgnoreCase("null")
                        || strToGoFirstName.equalsIgnoreCase("") || strToGoFirstName.equalsIgnoreCase("Guest")){
                    //do nothing
                }else{
                    mPrinter.addText(strToGoFirstName);
                }
            }else{
                if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") ||
                        customerName.equalsIgnoreCase("") || customerName.equalsIgnoreCase("Guest")){
                    //do nothing
                }else{
                    mPrinter.addText(customerName);
                }
            }

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            // This overload dates the receipt from the order date in the first data item, not from
            // the device clock.
            if(dataItemList.get(0).getFloormapId()==0){
                SettingTheSPACEforSrvrNAMEDATETABLENO(textData, dataItemList.get(0).getTableNo(), customerName, "0",createDataInputs);
            }else{
                SettingTheSPACEforSrvrNAMEDATETABLENO(textData, checkNo, customerName, "1",createDataInputs);
            }

            // Closes the server line before the 36-character column header.
            textData.append("\n");
            textData.append("------------------------------------\n");
            textData.append("Qty    Item Name               Price\n");
            textData.append("------------------------------------\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            //Listing the Items
            if(dataItemList.get(0).getIsSplitPayment() != 0){
                // For split payments, the first split's first detail entry decides the item
                // source. When its item split data is non-empty, the separate split item list from
                // the inputs is printed.
                String itemSplitData = dataItemList.get(0).getSplitDetails().get(0).getDetails().get(0).getItemSplitData();
                if(itemSplitData!=null && !dataItemList.get(0).getSplitDetails().get(0).getDetails().get(0)
                        .getItemSplitData().equalsIgnoreCase("")){
                    // Each split item is padded by the local width-based padLine, which pads names
                    // and prices by length rather than through the shortcuts object.
                    for (int m = 0; m < itemSplitDetailsItemList.size(); m++) {
                        textData.append(padLine(String.valueOf(itemSplitDetailsItemList.get(m).getQty()),
                                itemSplitDetailsItemList.get(m).getName(),
                                String.valueOf(itemSplitDetailsItemList.get(m).getItemPrice()), 36,
                                context,mConstatnts,appUtils,createDataInputs));
                        textData.append("\n");
                    }
                }else{
                    // A split payment without item split data lists every item of the order at
                    // full price.
                    for (int m = 0; m < dataItemList.get(0).getItemDetails().size(); m++) {
                        textData.append(padLine(String.valueOf(dataItemList.get(0).getItemDetails().get(m).getQty()),
                                dataItemList.get(0).getItemDetails().get(m).getName(),
                                String.valueOf(dataItemList.get(0).getItemDetails().get(m).getItemPrice()), 36,
                                context,mConstatnts,appUtils,createDataInputs));
                        textData.append("\n");
                    }
                }
            }else{
                // Unsplit orders list all items and then take their promo, service charge and
                // coupon figures from the order's first partial payment entry.
                for (int m = 0; m < dataItemList.get(0).getItemDetails().size(); m++) {
                    textData.append(padLine(String.valueOf(dataItemList.get(0).getItemDetails().get(m).getQty()),
                            dataItemList.get(0).getItemDetails().get(m).getName(),
                            String.valueOf(dataItemList.get(0).getItemDetails().get(m).getItemPrice()), 36,
                            context,mConstatnts,appUtils,createDataInputs));
                    textData.append("\n");
                }
                // This replaces the payment details passed in the inputs, which stay in use only
                // for split payments.
                paymentDetails = dataItemList.get(0).getPartialPaymentDetails().get(0);
            }

            textData.append("------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // All figures in the totals block are parsed from displayed texts after trimming,
            // using setRemoveSpecialChar.
            double orderPaid = appUtils.setRemoveSpecialChar(createDataInputs.getTxtOrderPaYDollar().trim());
            double taxPaid = appUtils.setRemoveSpecialChar(createDataInputs.getTxtTaxPaYDollar().trim());
            double loyaltyUsed = appUtils.setRemoveSpecialChar(createDataInputs.getTxtTotalLoyalPointsUsed().trim());
            double promocodePaid = appUtils.setRemoveSpecialChar(createDataInputs.getTxtPromocodePaYDollar().trim());
            double couponPaid = appUtils.setRemoveSpecialChar(createDataInputs.getTxtCouponPaidDollar().trim());
            double serviceChargePaid = appUtils.setRemoveSpecialChar(createDataInputs.getTxtServiceChargePaYDollar().trim());
            // Appends the subtotal and tax lines, plus a loyalty line when loyalty points were
            // used.
            SettingTheSPACEforSUBTOTAL(textData, orderPaid, taxPaid, promocodePaid, serviceChargePaid, loyaltyUsed,
                    couponPaid, context, appUtils, mConstatnts, createDataInputs);

            // Promo, service charge and coupon lines appear only for amounts above zero. The
            // coupon line reuses the promo padding with the coupon's name and price.
            if(paymentDetails.getPromocodeAmount()>0.00){
                textData.append(printingKitchenAndBarShortcuts.PadInTotalPromo(paymentDetails.getPromocode(),
                        String.valueOf(paymentDetails.getPromocodeAmount()),context,mConstatnts,appUtils));
                textData.append("\n");
            }

            // A positive service charge amount adds a padded service charge line with its label.
            if(paymentDetails.getServiceChargeAmount()>0.00){
                textData.append(printingKitchenAndBarShortcuts.PadInTotalServChrg(paymentDetails.getServiceCharge(),
                        String.valueOf(paymentDetails.getServiceChargeAmount()),context,mConstatnts,appUtils));
                textData.append("\n");
            }

            // Coupon amounts above zero print through PadInTotalPromo, so they share the promo
            // line layout.
            if(paymentDetails.getCouponPrice()>0.00){
                textData.append(printingKitchenAndBarShortcuts.PadInTotalPromo(paymentDetails.getCoupon(),
                        String.valueOf(paymentDetails.getCouponPrice()),context,mConstatnts,appUtils));
                textData.append("\n");
            }

            textData.append("-------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(2, 2);

            method = "addText";
            // The large total is parsed from the net payable text.
            double totalAMT = appUtils.setRemoveSpecialChar(createDataInputs.getTxtTotalNetPayable().trim());
            // The INR check comes first, so an INR refund takes this branch and prints no minus
            // sign.
            if(appUtils.getStringPrefrences(context,mConstatnts.SH_APPPREFSOCKETDATA,mConstatnts.GETDEFAULTCURRENCY)
                    .equalsIgnoreCase("INR")){
                String strCurrentCurrencyFormat = appUtils.setMoneyFormat(context,mConstatnts,totalAMT);
                strCurrentCurrencyFormat = strCurrentCurrencyFormat.substring(1);
                strCurrentCurrencyFormat = context.getString(R.string.rupeescharacters) + strCurrentCurrencyFormat;
                // The gap after TOTAL shrinks as the amount grows. Below 100 it is widest, each
                // further power of ten narrows it, and from 100000 up a single space remains.
                if(totalAMT<100.00){
                    mPrinter.addText("TOTAL        "+strCurrentCurrencyFormat+"\n");
                }else if(totalAMT<1000.00){
                    mPrinter.addText("TOTAL      "+strCurrentCurrencyFormat+"\n");
                }else if(totalAMT<10000.00){
                    mPrinter.addText("TOTAL    "+strCurrentCurrencyFormat+"\n");
                }else if(totalAMT<100000.00){
                    mPrinter.addText("TOTAL  "+strCurrentCurrencyFormat+"\n");
                }else if(totalAMT<1000000.00){
                    mPrinter.addText("TOTAL "+strCurrentCurrencyFormat+"\n");
                }else{
                    mPrinter.addText("TOTAL "+strCurrentCurrencyFormat+"\n");
                }
            }else if(createDataInputs.getStrRefundOrBill().equalsIgnoreCase("3")){
                // Refunds print the total as a negative amount
                if(totalAMT<100.00){
                    // A refund bill type of "3" prints "TOTAL - " and the formatted amount, with
                    // the gap shrinking by magnitude the same way.
                    mPrinter.addText("TOTAL      - "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
                }else if(totalAMT<1000.00){
                    mPrinter.addText("TOTAL    - "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
                }else if(totalAMT<10000.00){
                    mPrinter.addText("TOTAL  - "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
                }else if(totalAMT<100000.00){
                    mPrinter.addText("TOTAL - "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
                }else if(totalAMT<1000000.00){
                    mPrinter.addText("TOTAL - "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
                }else{
                    mPrinter.addText("TOTAL - "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
                }
            }else if(totalAMT<100.00){
                // Other bills use the plain formatted amount with the same magnitude-based gaps as
                // PadInLineTotalWithTextSizeDoubleTime.
                mPrinter.addText("TOTAL        "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
            }else if(totalAMT<1000.00){
                mPrinter.addText("TOTAL      "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
            }else if(totalAMT<10000.00){
                mPrinter.addText("TOTAL    "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
            }else if(totalAMT<100000.00){
                mPrinter.addText("TOTAL  "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
            }else if(totalAMT<1000000.00){
                mPrinter.addText("TOTAL "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
            }else{
                mPrinter.addText("TOTAL "+appUtils.setMoneyFormat(context,mConstatnts,totalAMT)+"\n");
            }

            // The closing rule and thank-you line print at 1x1.
            textData.append("--------------------------------------\n");
            textData.append("*** THANK YOU***\n");
            mPrinter.addTextSize(1, 1);
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The cut is the last call. True is returned only if every step before it succeeded.
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            // Reports the exception together with the last recorded method name, then returns
            // false. Commands queued before the failure stay in the Printer's buffer.
            ShowMsg.showException(e, method, context);
            return false;
        }
        return true;
    }



    // Total Adding and Pading in Line for receipt
    private static void PadInLineTotalWithTextSizeDoubleTime(String strTotal,double totalAmountTpPAY, Printer mPrinter) {
        // Queues the TOTAL line at whatever size the caller set; the receipts set 2x2 beforehand.
        // An Epos2Exception is printed to the log and not rethrown, so the receipt continues
        // without the total line.
        try {

            // The amount picks the gap. For example, 45.50 takes the widest gap, 1234.00 falls in
            // the "below 10000" branch, and 250000 gets one space.
            if(totalAmountTpPAY<100.00){
                mPrinter.addText("TOTAL        "+strTotal+"\n");
            }else if(totalAmountTpPAY<1000.00){
                mPrinter.addText("TOTAL      "+strTotal+"\n");
            }else if(totalAmountTpPAY<10000.00){
                mPrinter.addText("TOTAL    "+strTotal+"\n");
            }else if(totalAmountTpPAY<100000.00){
                mPrinter.addText("TOTAL  "+strTotal+"\n");
            }else if(totalAmountTpPAY<1000000.00){
                mPrinter.addText("TOTAL "+strTotal+"\n");
            }else{
                mPrinter.addText("TOTAL "+strTotal+"\n");
            }

        } catch (Epos2Exception e) {
            // Only Epos2Exception is caught. Any other runtime exception still reaches the caller.
            e.printStackTrace();
        }
    }


    //For Subtotal and Total Tax
    private static void SettingTheSPACEforSUBTOTAL(StringBuilder printingContents, double strtotal, double strTotTax,
                                                   PartialPaymentDetails partialPaymentDetails, CreateDataInputs createDataInputs) {

        // Appends the padded subtotal and tax lines to the caller's buffer, then promo and service
        // charge lines from one partial payment entry. Nothing is sent to the printer here.
        AppUtils appUtils = new AppUtils();
        Context context = createDataInputs.getContext();
        Constatnts mConstatnts = new Constatnts();

        // Both amounts are formatted by setMoneyFormat before any currency replacement.
        String strOderTotal = appUtils.setMoneyFormat(context,mConstatnts,strtotal);
        String strTaxTot = appUtils.setMoneyFormat(context,mConstatnts,strTotTax);

        // For INR, the leading character of each formatted amount is swapped for the rupee string
        // resource.
        if(appUtils.getStringPrefrences(context,mConstatnts.SH_APPPREFSOCKETDATA
                ,mConstatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")){

            strOderTotal = strOderTotal.substring(1);
            strOderTotal = context.getString(R.string.rupeescharacters) + strOderTotal;

            strTaxTot = strTaxTot.substring(1);
            strTaxTot = context.getString(R.string.rupeescharacters) + strTaxTot;
        }


        // Subtotal and tax padding come from the shortcuts object in the inputs, so the caller
        // must have set it.
        PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        String PadInSubtotal = printingKitchenAndBarShortcuts.PadInSubtotal(strOderTotal);
        String PadInTotalTax = printingKitchenAndBarShortcuts.PadInTotalTax(strTaxTot);
        printingContents.append(PadInSubtotal);
        printingContents.append("\n");
        printingContents.append(PadInTotalTax);
        printingContents.append("\n");
        // Only a promo amount above zero adds a line, built from the promo name and the amount's
        // plain double text.
        if(partialPaymentDetails.getPromocodeAmount()>0.00){
            String strPromocode = printingKitchenAndBarShortcuts.PadInTotalPromo(partialPaymentDetails.getPromocode(),
                    String.valueOf(partialPaymentDetails.getPromocodeAmount()),context,mConstatnts,appUtils);
            printingContents.append(strPromocode);
            printingContents.append("\n");
        }

        // A service charge line is added only for a positive service charge amount.
        if(partialPaymentDetails.getServiceChargeAmount()>0.00){
            String strServiceCharge = printingKitchenAndBarShortcuts.PadInTotalServChrg(partialPaymentDetails.getServiceCharge(),
                    String.valueOf(partialPaymentDetails.getServiceChargeAmount()),context,mConstatnts,appUtils);
            printingContents.append(strServiceCharge);
            printingContents.append("\n");
        }

        // Logs the buffer as built so far, including any text the caller appended earlier.
        Log.e("1744 PDHelper", printingContents.toString()+"");
    }


    //Separate listing for Subtotal / Total Tax /Total
    private static void SettingTheSPACEforSUBTOTAL(StringBuilder printingContents, double strtotal, double strTotTax,
                                                   double netAmount, double netAmount1, double item_total_loyalty_amount,
                                                   double couponPaid, Context context, AppUtils appUtils,
                                                   Constatnts mConstatnts, CreateDataInputs createDataInputs) {
        // Formats the join-loyalty totals and pads the tax and subtotal lines locally by the
        // length of the formatted amount, instead of using the shortcuts helpers. A loyalty line
        // is appended only when loyalty was used.
        String strOderTotal = appUtils.setMoneyFormat(context,mConstatnts,strtotal);
        String strTaxTot = appUtils.setMoneyFormat(context,mConstatnts,strTotTax);
        String percentWithSymbol = appUtils.setMoneyFormat(context,mConstatnts,netAmount);
        String paidWithWalletBalance = appUtils.setMoneyFormat(context,mConstatnts,netAmount1);
        String tipAmount = appUtils.setMoneyFormat(context,mConstatnts,item_total_loyalty_amount);
        String couponPaidDollar = appUtils.setMoneyFormat(context,mConstatnts,couponPaid);

        // For INR, only the subtotal and tax texts get the rupee replacement.
        if(appUtils.getStringPrefrences(context,mConstatnts.SH_APPPREFSOCKETDATA
                ,mConstatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")){

            strOderTotal = strOderTotal.substring(1);
            strOderTotal = context.getString(R.string.rupeescharacters) + strOderTotal;

            strTaxTot = strTaxTot.substring(1);
            strTaxTot = context.getString(R.string.rupeescharacters) + strTaxTot;
        }


        PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        String PadInTotalTax;


        // Each amount length from 4 to 10 gets one space less than the previous length, so these
        // Tax lines share one width. Longer amounts use the 10-character padding and run wider.
        // Amounts shorter than 4 characters get neither padding nor the "Tax" label.
        if(strTaxTot.length()==4){
            strTaxTot = "Tax" + "                             ".concat(strTaxTot);
        }else if(strTaxTot.length()==5){
            strTaxTot = "Tax" + "                            ".concat(strTaxTot);
        }else if(strTaxTot.length()==6){
            strTaxTot = "Tax" + "                           ".concat(strTaxTot);
        }else if(strTaxTot.length()==7){
            strTaxTot = "Tax" + "                          ".concat(strTaxTot);
        }else if(strTaxTot.length()==8){
            strTaxTot = "Tax" + "                         ".concat(strTaxTot);
        }else if(strTaxTot.length()==9){
            strTaxTot = "Tax" + "                        ".concat(strTaxTot);
        }else if(strTaxTot.length()==10){
            strTaxTot = "Tax" + "                       ".concat(strTaxTot);
        }else if(strTaxTot.length()>10){
            strTaxTot = "Tax" + "                      ".concat(strTaxTot);
        }



        // Subtotal uses the same length rule with a shorter padding string, because the label is
        // longer than "Tax". Amounts under 4 characters print bare, without the label.
        if(strOderTotal.length()==4){
            strOderTotal = "Subtotal" + "                        ".concat(strOderTotal);
        }else if(strOderTotal.length()==5){
            strOderTotal = "Subtotal" + "                       ".concat(strOderTotal);
        }else if(strOderTotal.length()==6){
            strOderTotal = "Subtotal" + "                      ".concat(strOderTotal);
        }else if(strOderTotal.length()==7){
            strOderTotal = "Subtotal" + "                     ".concat(strOderTotal);
        }else if(strOderTotal.length()==8){
            strOderTotal = "Subtotal" + "                    ".concat(strOderTotal);
        }else if(strOderTotal.length()==9){
            strOderTotal = "Subtotal" + "                   ".concat(strOderTotal);
        }else if(strOderTotal.length()==10){
            strOderTotal = "Subtotal" + "                  ".concat(strOderTotal);
        }else if(strOderTotal.length()>10){
            strOderTotal = "Subtotal" + "                 ".concat(strOderTotal);
        }

        // The subtotal line is appended before the tax line, each ending with a newline.
        PadInTotalTax = strTaxTot;
        printingContents.append(strOderTotal);
        printingContents.append("\n");
        printingContents.append(PadInTotalTax);
        printingContents.append("\n");

        // The loyalty line appears only when the loyalty amount is positive. It is padded by
        // PadInTotalLoyalty using the formatted amount.
        if(item_total_loyalty_amount>0.00){
            String strTotalLoyalty = "";
            strTotalLoyalty = printingKitchenAndBarShortcuts.PadInTotalLoyalty(String.valueOf(tipAmount));
            printingContents.append(strTotalLoyalty);
            printingContents.append("\n");
        }

    }


    //Normal Pading in single line Items in Bills
     private static String padLine(String left, String right, String cost,Context context,
                                   Constatnts mConstatnts, AppUtils appUtils, CreateDataInputs createDataInputs) {
         // Hands the quantity, name and raw price text to PadInlineForBills, which formats and
         // aligns the price itself.
         PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        return printingKitchenAndBarShortcuts.PadInlineForBills(left, right, cost,context,mConstatnts,appUtils);
    }


    //For Padding Providing Items Quantity to create line inside a string line
    private static String padLine(String qtyNo, String itemName, String itemPrice, int width,Context context,
                                  Constatnts mConstatnts, AppUtils appUtils, CreateDataInputs inputs) {
        // Null quantity and name become empty strings, and a null price becomes "0", so the
        // padding below never works on null.
        if (qtyNo == null)
            qtyNo = "";

        if (itemName == null)
            itemName = "";


        // A price text that is not a number still throws in parseDouble below.
        if (itemPrice == null)
            itemPrice = "0";


        // Names of 2 to 18 characters are padded to one common width. Names of 0 or 1 characters
        // are left as they are.
        if(itemName.length()==2){
            itemName = itemName.concat("                     ");
        }else if(itemName.length()==3){
            itemName = itemName.concat("                    ");
        }else if(itemName.length()==4){
            itemName = itemName.concat("                   ");
        }else if(itemName.length()==5){
            itemName = itemName.concat("                  ");
        }else if(itemName.length()==6){
            itemName = itemName.concat("                 ");
        }else if(itemName.length()==7){
            itemName = itemName.concat("                ");
        }else if(itemName.length()==8){
            itemName = itemName.concat("               ");
        }else if(itemName.length()==9){
            itemName = itemName.concat("              ");
        }else if(itemName.length()==10){
            itemName = itemName.concat("             ");
        }else if(itemName.length()==11){
            itemName = itemName.concat("            ");
        }else if(itemName.length()==12){
            itemName = itemName.concat("           ");
        }else if(itemName.length()==13){
            itemName = itemName.concat("          ");
        }else if(itemName.length()==14){
            itemName = itemName.concat("         ");
        }else if(itemName.length()==15){
            itemName = itemName.concat("        ");
        }else if(itemName.length()==16){
            itemName = itemName.concat("       ");
        }else if(itemName.length()==17){
            itemName = itemName.concat("      ");
        }else if(itemName.length()==18){
            itemName = itemName.concat("     ");
        }else if(itemName.length()>18){
            // Longer names are cut to 18 characters and given the 18-character padding. For
            // example, "Chicken Caesar Wrap Large" prints as "Chicken Caesar Wra".
            itemName = itemName.substring(0,18).concat("     ");
        }

        // The price is parsed and then formatted by setMoneyFormat, so "4.5" and "4.50" produce
        // the same output.
        double doubleItemCost = Double.parseDouble(itemPrice);
        String strMoneyFormat = appUtils.setMoneyFormat(context,mConstatnts,doubleItemCost);

        // The INR rupee replacement is applied here as well, before padding.
        if(appUtils.getStringPrefrences(context,mConstatnts.SH_APPPREFSOCKETDATA
                ,mConstatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")){
            strMoneyFormat = strMoneyFormat.substring(1);
            strMoneyFormat = context.getString(R.string.rupeescharacters) + strMoneyFormat;

        }

        // Right-aligns the price in 10 characters. For example, a 5-character price gets five
        // leading spaces; 10 or more characters get none.
        if(strMoneyFormat.length()==4){
            strMoneyFormat = "      ".concat(strMoneyFormat);
        }else if(strMoneyFormat.length()==5){
            strMoneyFormat = "     ".concat(strMoneyFormat);
        }else if(strMoneyFormat.length()==6){
            strMoneyFormat = "    ".concat(strMoneyFormat);
        }else if(strMoneyFormat.length()==7){
            strMoneyFormat = "   ".concat(strMoneyFormat);
        }else if(strMoneyFormat.length()==8){
            strMoneyFormat = "  ".concat(strMoneyFormat);
        }else if(strMoneyFormat.length()==9){
            strMoneyFormat = " ".concat(strMoneyFormat);
        }else if(strMoneyFormat.length()==10){
            strMoneyFormat = "".concat(strMoneyFormat);
        }else if(strMoneyFormat.length()>10){
            strMoneyFormat = "".concat(strMoneyFormat);
        }

        // Quantities of 1 to 3 characters are padded to 4. For example, "2" becomes "2" followed
        // by three spaces; longer quantities are left as they are.
        if(qtyNo.length()==1){
            qtyNo = qtyNo.concat("   ");
        }else if(qtyNo.length()==2){
            qtyNo = qtyNo.concat("  ");
        }else if(qtyNo.length()==3){
            qtyNo = qtyNo.concat(" ");
        }

        // The line is quantity, then name, then price, with no separator beyond the padding.
        String padedString;
        if (qtyNo.length()+itemName.length()+strMoneyFormat.length() > 5) {
            padedString = qtyNo+itemName+strMoneyFormat;
        } else {
            padedString = qtyNo+itemName+strMoneyFormat;
        }
        return padedString;
    }

    //Date, table and server lines for kitchen tickets and receipts
    private static void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder textData, String strTableNo,
                                                              String strCustMomerName, String isTableToPrintOrCheck,
                                                              String istoPrintCurrentDate, CreateDataInputs createDataInputs) {
        // Appends three lines to the caller's buffer: date, table or check, and server, each
        // preceded by a newline and with no trailing newline. Mode "1" in istoPrintCurrentDate
        // takes the date from the device clock; any other value uses the saved transaction date.
        AppUtils appUtils = new AppUtils();
        Constatnts mConstatnts = new Constatnts();
        Context context = createDataInputs.getContext();
        PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        // Both the saved date text and the time-only text come from the inputs. The time is used
        // even when the date comes from the device clock.
        String strFullime = createDataInputs.getStrSaveTransactionDate();
        String strAMPM = createDataInputs.getStrTimeOnly();
        String strFullDate;
        // Kitchen tickets pass "1". For example, a ticket built on the 5th of March shows
        // "03-05-<year>" in US locale, followed by the input's time text.
        if (istoPrintCurrentDate.equalsIgnoreCase("1")) {
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            strFullDate = "Date             " + dateFormat.format(date).trim() + " " + strAMPM;
        } else {
            // An empty saved date is passed to PadInLineDate to build the line. Otherwise the
            // saved date is trimmed and joined with the time.
            if (strFullime.equalsIgnoreCase("")) {
                strFullDate = printingKitchenAndBarShortcuts.PadInLineDate("");
            } else {
                strFullDate = "Date             " + strFullime.trim() + " " + strAMPM;
            }
        }

        // The table line is formatted by the shortcuts helper from the given number and the
        // table-or-check flag chosen by the caller.
        String strFullTableNO = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(strTableNo, isTableToPrintOrCheck);

        // The server name is the explicit override from the inputs when one is set, otherwise the
        // logged-in full name stored in preferences.
        String strFullServerName = getServerNameToPrint(createDataInputs,appUtils,mConstatnts,context);
        String servername = printingKitchenAndBarShortcuts.PadInLineServerName(strFullServerName);

        // The leading newline separates this block from whatever the caller buffered before it.
        textData.append("\n");
        textData.append(strFullDate);
        textData.append("\n");
        textData.append(strFullTableNO);
        textData.append("\n");
        textData.append(servername);
    }

    public static String getServerNameToPrint(CreateDataInputs createDataInputs, AppUtils appUtils, Constatnts mConstatnts,Context context) {
        String serverName;
        // Only a non-null, non-empty override is used. An empty string falls back to the stored
        // name.
        if(createDataInputs.getServerNameToPrint()!=null && !createDataInputs.getServerNameToPrint().isEmpty()){
            serverName = createDataInputs.getServerNameToPrint();
        }else{
            // Reads the FullName entry from the SH_APPPREF preferences.
            serverName = appUtils.getStringPrefrences(context, mConstatnts.SH_APPPREF, mConstatnts.FullName);
        }

        return serverName;
    }

    //Date, table and server lines for the join loyalty receipt, dated with the order date
    private static void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder textData, String strTableNo,
                                                              String strCustMomerName, String isTableToPrintOrCheck,
                                                              CreateDataInputs createDataInputs) {
        // Join-loyalty variant of the date, table and server block. The date and time come from
        // the first data item's order date, so the data item list must be non-empty.
        AppUtils appUtils = new AppUtils();
        Constatnts mConstatnts = new Constatnts();
        Context context = createDataInputs.getContext();
        PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        List<DataItem> dataItemList = createDataInputs.getDataItemList();
        String strFullime ;
        // On devices below API level 24 the date part is left empty, and only the time follows the
        // "Date" label.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N)
            strFullime = appUtils.setDateFormat(dataItemList.get(0).getOrderDate(),context,mConstatnts);
        else strFullime = "";

        // The time is formatted from the same order date on every API level.
        String strAMPM = appUtils.setOnlyTime(dataItemList.get(0).getOrderDate(),context,mConstatnts);
        String strFullDate = "Date             " + strFullime.trim() + " " + strAMPM;

        // The table or check line and the server line are built exactly as in the six-argument
        // overload.
        String strFullTableNO = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(strTableNo, isTableToPrintOrCheck);

        String strFullServerName = getServerNameToPrint(createDataInputs,appUtils,mConstatnts,context);
        String servername = printingKitchenAndBarShortcuts.PadInLineServerName(strFullServerName);
        Log.e("PRINTING ","SERVERNAME "+servername);

        textData.append("\n");
        textData.append(strFullDate);
        textData.append("\n");
        textData.append(strFullTableNO);
        textData.append("\n");
        textData.append(servername);
    }


    //Methods to Provide Spaces across the SpecialInstructions and Modifiers
    private static void SpecialInstrucTionLength(String strSplInstruction, String strKitchenModifier,
                                                 StringBuilder textData, Printer mPrinter,
                                                 CreateDataInputs createDataInputs) {
        // Wraps an instruction or cup text into lines of at most 30 characters, pads each one, and
        // appends it with a newline to the caller's buffer. The caller flushes the buffer
        // afterwards.
        List<String> strSpecialInstructionLimiter = new ArrayList<>();
        // Splits by position, not at word boundaries. For example, a 65-character text gives
        // chunks of 30, 30 and 5 characters. An empty text gives no lines.
        for (int j = 0; j < strSplInstruction.length(); j += 30) {
            strSpecialInstructionLimiter.add(strSplInstruction.substring(j, Math.min(strSplInstruction.length(), j + 30)));
        }
        // Each chunk is padded by strKitchenAndBarPrinterSpace, the same helper used for modifier
        // lines, so instructions and modifiers line up.
        for (int j = 0; j < strSpecialInstructionLimiter.size(); j++) {
            strKitchenModifier = padLineInSpecialInstr(strSpecialInstructionLimiter.get(j),createDataInputs);
            textData.ensureCapacity(25);
            textData.append(strKitchenModifier);
            textData .append("\n");
        }

    }

    // Method to provide spaces in Modifiers
    private static String padLineInSpecialInstr(String strModifierForKitchen, CreateDataInputs createDataInputs) {
        // The spacing rule lives in the shortcuts object, so this helper only passes the text
        // through.
        PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        return printingKitchenAndBarShortcuts.strKitchenAndBarPrinterSpace(strModifierForKitchen);
    }

    //Methods to Provide Spaces across the KitchenItemsQuantity Name
    private static String padLineInBetweenKitchenModifiers(String str, String strName, CreateDataInputs createDataInputs) {
        // Passes the quantity text and item name to the shortcuts object's item-line padding.
        PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts = createDataInputs.getPrintingKitchenAndBarShortcuts();
        return printingKitchenAndBarShortcuts.PadLineInBetweenKitchenBarItems(str, strName);
    }


    // Print Hot kitchen data on Resend Printing Execution
    public static boolean ResentHotKitchensData(Printer mKitchenHotPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Builds a reprint of a hot ticket for the items marked selected. The header adds "REPRINT
        // CHECK". The number and the date block come from the first transaction record, the date
        // is the order date, and the server is always the stored login name.
        List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterArrayList = createDataInputs.getKitchenHotPrinterArrayList();
        String strSaveCheckNo = createDataInputs.getStrSaveCheckNo();
        List<TransactioDataByOrderId.Datum> transactionListByID = createDataInputs.getTransactionListByID();
        String isToGo = createDataInputs.getIsToGo();
        String customerName = createDataInputs.getCustomerName();
        Context context = createDataInputs.getContext();


        String strToGoFirstName = createDataInputs.getStrToGoFirstName();

        StringBuilder textData = new StringBuilder();
        String transactionNo;

        if (mKitchenHotPrinter == null) {
            return false;
        }
        mKitchenHotPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mKitchenHotPrinter.addFeedLine(1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        transactionNo = "HOT";
        textData.append(transactionNo);
        textData.append("\n");

        // "REPRINT CHECK" is added below the station name in the same 2x2 header block.
        transactionNo = "REPRINT CHECK";
        textData.append(transactionNo);
        textData.append("\n");
            // A floor-map id of 0 prints "#" with the saved check number; otherwise "#" with the
            // record's table number.
            if (transactionListByID.get(0).getFloormapId() == 0) {
                textData.append("#");
                textData.append(strSaveCheckNo);
                textData.append("\n");
            } else {
                textData.append("#");
                textData.append(transactionListByID.get(0).getTableNo());
                textData.append("\n");
        }
        // The header block, including the blank lines, is flushed at 2x2.
        mKitchenHotPrinter.addTextSize(2, 2);
        mKitchenHotPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // To-go reprints use the to-go first name. "Guest" and the null placeholders are
        // suppressed, the same as for the dine-in customer name in the else branch.
        if (isToGo.equalsIgnoreCase("1")) {
            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
            mKitchenHotPrinter.addTextSize(1, 2);
            textData.append("***TO GO***");
            if(strToGoFirstName.equalsIgnoreCase("null null") || strToGoFirstName.equalsIgnoreCase("null") ||
                    strToGoFirstName.equalsIgnoreCase("") || strToGoFirstName.equalsIgnoreCase("Guest")){
               // do nothing
            }else{
                textData.append("\n");
                textData.append(strToGoFirstName);
                textData.append("\n");

            }
            mKitchenHotPrinter.addTextSize(2, 2);
            mKitchenHotPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        } else {
            // A dine-in reprint shows the customer name at 2x2 below the header, unless it is a
            // placeholder or "Guest".
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null")
                    || customerName.equalsIgnoreCase("") || customerName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                textData.append("\n");
                textData.append(customerName);
                textData.append("\n");
            }

            mKitchenHotPrinter.addTextSize(2, 2);
            mKitchenHotPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }

        mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mKitchenHotPrinter.addTextFont(Printer.FONT_A);
        textData.ensureCapacity(25);
        // This newline plus the block's own leading newline leave a blank line above the date.
        textData.append("\n");

        // With floor-map id 0 the block gets the table number and mode "0"; otherwise the check
        // number and mode "1".
        if (transactionListByID.get(0).getFloormapId() == 0) {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData,
                    transactionListByID.get(0).getTableNo(), customerName,
                    "0", createDataInputs);
        } else {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData, strSaveCheckNo,
                    customerName, "1", createDataInputs);
        }

        textData.append("\n");
        mKitchenHotPrinter.addTextSize(1, 2);
        mKitchenHotPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");


        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();
        String strKitchenModifier="";


        // Reprints filter by the selected flag instead of the on-hold flag, and they print no cup
        // line.
        for (int i = 0; i < kitchenHotPrinterArrayList.size(); i++) {

            addedModifierLines.clear();
            removedModifierLines.clear();

            // The blank line is appended before the selection test, so each skipped item leaves
            // one newline in the buffer. It prints with the next flush.
            textData.append("");
            textData.append("\n");

            setItemNameClr(mKitchenHotPrinter);
            // Only selected items print their name, instruction and modifiers.
            if (kitchenHotPrinterArrayList.get(i).isSelected()) {
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(kitchenHotPrinterArrayList.get(i).getQty()),
                        kitchenHotPrinterArrayList.get(i).getItemName(), createDataInputs));

                textData.append("\n");
                textData.append("\n");


                mKitchenHotPrinter.addTextSize(1, 2);
                mKitchenHotPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                // The instruction is wrapped and printed in the second color at 1x2, as on the
                // first ticket.
                if (kitchenHotPrinterArrayList.get(i).getSpecialInstruction() != null &&
                        !kitchenHotPrinterArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + kitchenHotPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mKitchenHotPrinter,createDataInputs);

                    mKitchenHotPrinter.addTextSize(1, 2);
                    mKitchenHotPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }


                // Modifiers are parsed from the same JSON text as on the first ticket, and an
                // exact "[]" is skipped.
                if (kitchenHotPrinterArrayList.get(i).getModifierDetails() != null &&
                        !kitchenHotPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    List<ModifierDetail> mDetails = new ArrayList<>();
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    // Gson returns a new list, replacing the empty one created above.
                    mDetails = new Gson().fromJson(kitchenHotPrinterArrayList.get(i).getModifierDetails(), type);
                    if(mDetails.size()>0){
                        for (int j = 0; j < mDetails.size(); j++) {
                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");

                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }
                            }
                        }

                        // Removal lines print before add-on lines, one flush each, in the second
                        // color at 1x2.
                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(removedModifierLines.get(j),createDataInputs);

                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");

                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                            mKitchenHotPrinter.addTextSize(1, 2);
                            mKitchenHotPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        // Add-on lines follow, padded and flushed one at a time.
                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(addedModifierLines.get(j),createDataInputs);
                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mKitchenHotPrinter.addTextSize(1, 2);
                            mKitchenHotPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                    }
                }
            }
        }

        // Leftover newlines from skipped items go out with these trailing blank lines at 1x1.
        mKitchenHotPrinter.addTextSize(1, 1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mKitchenHotPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // Feed and cut close the hot reprint.
        mKitchenHotPrinter.addCut(Printer.CUT_FEED);
        return true;
    }

    // Print Cold kitchen data on Resend Printing Execution
     public static boolean ResendColdKitchen(Printer mKitchenColdPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Cold-station reprint with the same rules as the hot one: selected items only, "REPRINT
        // CHECK" in the header, the order date, and the stored server name.
        List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdPrinterArrayList = createDataInputs.getKitchenColdPrinterArrayList();
        String strSaveCheckNo = createDataInputs.getStrSaveCheckNo();
        List<TransactioDataByOrderId.Datum> transactionListByID = createDataInputs.getTransactionListByID();
        String isToGo = createDataInputs.getIsToGo();
        String customerName = createDataInputs.getCustomerName();
        Context context = createDataInputs.getContext();


        String strToGoFirstName = createDataInputs.getStrToGoFirstName();

        StringBuilder textData = new StringBuilder();
        String transactionNo;

        if (mKitchenColdPrinter == null) {
            return false;
        }
        mKitchenColdPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mKitchenColdPrinter.addFeedLine(1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");

        transactionNo = "COLD";
        textData.append(transactionNo);
        textData.append("\n");

        // Marks the slip as a reprint in the 2x2 header.
        transactionNo = "REPRINT CHECK";
        textData.append(transactionNo);
        textData.append("\n");

            if (transactionListByID.get(0).getFloormapId() == 0) {
                textData.append("#");
                textData.append(strSaveCheckNo);
                textData.append("\n");
            } else {
                textData.append("#");
                textData.append(transactionListByID.get(0).getTableNo());
                textData.append("\n");
        }
        mKitchenColdPrinter.addTextSize(2, 2);
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // To-go reprints show the to-go first name; dine-in reprints show the customer name.
        // Placeholder texts and "Guest" are suppressed in both cases.
        if (isToGo.equalsIgnoreCase("1")) {
            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            mKitchenColdPrinter.addTextFont(Printer.FONT_A);
            mKitchenColdPrinter.addTextSize(1, 2);
            textData.append("***TO GO***");
            if(strToGoFirstName.equalsIgnoreCase("null null") || strToGoFirstName.equalsIgnoreCase("null") ||
                    strToGoFirstName.equalsIgnoreCase("") || strToGoFirstName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                textData.append("\n");
                textData.append(strToGoFirstName);
                textData.append("\n");
            }
            mKitchenColdPrinter.addTextSize(2, 2);
            mKitchenColdPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        } else {
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") ||
                    customerName.equalsIgnoreCase("") || customerName.equalsIgnoreCase("Guest")){
            }else{
                textData.append("\n");
                textData.append(customerName);
                textData.append("\n");
            }
            mKitchenColdPrinter.addTextSize(2, 2);
            mKitchenColdPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }
        // The buffer is already empty here, so this flush adds no text. It only leaves the size at
        // 2x2 until the next change.
        mKitchenColdPrinter.addTextSize(2, 2);
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mKitchenColdPrinter.addTextFont(Printer.FONT_A);

        // Floor-map id 0 selects the table number with mode "0"; any other id selects the saved
        // check number with mode "1".
        if (transactionListByID.get(0).getFloormapId() == 0) {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData,
                    transactionListByID.get(0).getTableNo(), customerName,
                    "0", createDataInputs);
        } else {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData, strSaveCheckNo,
                    customerName, "1", createDataInputs);
        }

        textData.append("\n");
        mKitchenColdPrinter.addTextSize(1, 2);
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");

        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();
        String strKitchenModifier="";


        // Every item is visited, but only selected ones print. Each unselected item still leaves a
        // newline in the buffer.
        for (int i = 0; i < kitchenColdPrinterArrayList.size(); i++) {

            addedModifierLines.clear();
            removedModifierLines.clear();

            textData.append("");
            textData.append("\n");
            setItemNameClr(mKitchenColdPrinter);
            // A selected item prints its name, its wrapped instruction, then its removal and
            // add-on modifier lines.
            if (kitchenColdPrinterArrayList.get(i).isSelected()) {
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(kitchenColdPrinterArrayList.get(i).getQty()),
                        kitchenColdPrinterArrayList.get(i).getItemName(),createDataInputs));
                textData.append("\n");
                textData.append("\n");
                mKitchenColdPrinter.addTextSize(1, 2);
                mKitchenColdPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                if (kitchenColdPrinterArrayList.get(i).getSpecialInstruction() != null &&
                        !kitchenColdPrinterArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + kitchenColdPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mKitchenColdPrinter.addTextFont(Printer.FONT_A);

                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mKitchenColdPrinter,createDataInputs);
                    mKitchenColdPrinter.addTextSize(1, 2);
                    mKitchenColdPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                if (kitchenColdPrinterArrayList.get(i).getModifierDetails() != null &&
                        !kitchenColdPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    List<ModifierDetail> mDetails = new ArrayList<>();
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    mDetails = new Gson().fromJson(kitchenColdPrinterArrayList.get(i).getModifierDetails(), type);
                    if(mDetails.size()>0){
                        for (int j = 0; j < mDetails.size(); j++) {
                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");
                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }
                            }
                        }

                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(removedModifierLines.get(j),createDataInputs);
                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");

                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(addedModifierLines.get(j),createDataInputs);
                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                    }
                }
            }
        }

        mKitchenColdPrinter.addTextSize(1, 1);
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        mKitchenColdPrinter.addTextSize(1, 1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mKitchenColdPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        mKitchenColdPrinter.addCut(Printer.CUT_FEED);
        return true;
    }

    // Print Expo kitchen data on Resend Printing Execution
    public static boolean ResendMiscKitchen(Printer mKitchenMiscPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Expo reprint for the selected misc items. Unlike the other reprints, its column header
        // is flushed right away at 1x2 instead of waiting for the first item.
        List<KitchenAndBarResponse.MiscItemNewItem> miscPrinterArrayList = createDataInputs.getMiscPrinterArrayList();
        String strSaveCheckNo = createDataInputs.getStrSaveCheckNo();
        List<TransactioDataByOrderId.Datum> transactionListByID = createDataInputs.getTransactionListByID();
        String isToGo = createDataInputs.getIsToGo();
        String customerName = createDataInputs.getCustomerName();
        Context context = createDataInputs.getContext();


        String strToGoFirstName = createDataInputs.getStrToGoFirstName();

        StringBuilder textData = new StringBuilder();
        String transactionNo;

        if (mKitchenMiscPrinter == null) {
            return false;
        }
        mKitchenMiscPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mKitchenMiscPrinter.addFeedLine(1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        transactionNo = "EXPO";
        textData.append(transactionNo);
        textData.append("\n");

        // The reprint marker is buffered between the station name and the number.
        transactionNo = "REPRINT CHECK";
        textData.append(transactionNo);
        textData.append("\n");


            if (transactionListByID.get(0).getFloormapId() == 0) {
                textData.append("#");
                textData.append(strSaveCheckNo);
                textData.append("\n");
            } else {
                textData.append("#");
                textData.append(transactionListByID.get(0).getTableNo());
                textData.append("\n");
        }
        mKitchenMiscPrinter.addTextSize(2, 2);
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        // For to-go reprints the buffer starts with a newline, so the directly queued banner line
        // ends before the name.
        if (isToGo.equalsIgnoreCase("1")) {
            textData.append("\n");
            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            textData.ensureCapacity(25);
            // The banner goes out at the 2x2 size left by the header, in the second color.
            mKitchenMiscPrinter.addText("***TO GO***");
            if(strToGoFirstName.equalsIgnoreCase("null null") || strToGoFirstName.equalsIgnoreCase("null") ||
                    strToGoFirstName.equalsIgnoreCase("") || strToGoFirstName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                textData.append("\n");
                textData.append(strToGoFirstName);
                textData.append("\n");
            }
            mKitchenMiscPrinter.addTextSize(2, 2);
            mKitchenMiscPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        } else {
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") ||
                    customerName.equalsIgnoreCase("") || customerName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                textData.append("\n");
                textData.append(customerName);
                textData.append("\n");
            }
            mKitchenMiscPrinter.addTextSize(2, 2);
            mKitchenMiscPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }
        mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mKitchenMiscPrinter.addTextFont(Printer.FONT_A);
        textData.ensureCapacity(25);

        // The table number (mode "0") or the saved check number (mode "1") goes to the reprint
        // date block.
        if (transactionListByID.get(0).getFloormapId() == 0) {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData,
                    transactionListByID.get(0).getTableNo(), customerName,
                    "0", createDataInputs);
        } else {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData, strSaveCheckNo,
                    customerName, "1", createDataInputs);
        }

        textData.append("\n");
        mKitchenMiscPrinter.addTextSize(1, 2);
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        // The column header is buffered and then queued at once below, at the 1x2 size still in
        // force.
        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");
        // After this flush, items start from an empty buffer.
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();
        String strKitchenModifier="";


        // Unselected expo items add only a newline. Selected ones print in full.
        for (int i = 0; i < miscPrinterArrayList.size(); i++) {

            addedModifierLines.clear();
            removedModifierLines.clear();

            textData.append("");
            textData.append("\n");
            setItemNameClr(mKitchenMiscPrinter);

            // The selected flag alone decides printing; on-hold status is not checked in reprints.
            if (miscPrinterArrayList.get(i).isSelected()) {
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(miscPrinterArrayList.get(i).getQty()),
                        miscPrinterArrayList.get(i).getItemName(),createDataInputs));
                textData.append("\n");
                textData.append("\n");
                mKitchenMiscPrinter.addTextSize(1, 2);
                mKitchenMiscPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                if (miscPrinterArrayList.get(i).getSpecialInstruction() != null &&
                        !miscPrinterArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + miscPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mKitchenMiscPrinter.addTextFont(Printer.FONT_A);

                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mKitchenMiscPrinter,createDataInputs);
                    mKitchenMiscPrinter.addTextSize(1, 2);
                    mKitchenMiscPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                if (miscPrinterArrayList.get(i).getModifierDetails() != null &&
                        !miscPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    List<ModifierDetail> mDetails = new ArrayList<>();
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    mDetails = new Gson().fromJson(miscPrinterArrayList.get(i).getModifierDetails(), type);
                    if(mDetails.size()>0){
                        for (int j = 0; j < mDetails.size(); j++) {
                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");
                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }
                            }
                        }

                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(removedModifierLines.get(j),createDataInputs);
                            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");

                            mKitchenMiscPrinter.addTextSize(1, 2);
                            mKitchenMiscPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(addedModifierLines.get(j),createDataInputs);
                            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mKitchenMiscPrinter.addTextSize(1, 2);
                            mKitchenMiscPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                    }
                }
            }
        }

        mKitchenMiscPrinter.addTextSize(1, 1);
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        mKitchenMiscPrinter.addTextSize(1, 1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mKitchenMiscPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        mKitchenMiscPrinter.addCut(Printer.CUT_FEED);
        return true;
    }

    // Print Bar kitchen data on resend ePOS Printing
    public static boolean ResendBarData(Printer mPrinter, CreateDataInputs createDataInputs) throws Exception {
        // Bar reprint for selected items. The banner and the names are queued directly instead of
        // through the buffer, and every modifier line is flushed on its own.
        List<KitchenAndBarResponse.BarItemNewItem> barItemNewItemArrayList = createDataInputs.getBarItemNewItemArrayList();
        String strSaveCheckNo = createDataInputs.getStrSaveCheckNo();
        List<TransactioDataByOrderId.Datum> transactionListByID = createDataInputs.getTransactionListByID();
        String isToGo = createDataInputs.getIsToGo();
        String customerName = createDataInputs.getCustomerName();
        Context context = createDataInputs.getContext();


        String strToGoFirstName = createDataInputs.getStrToGoFirstName();

        StringBuilder textData = new StringBuilder();
        String transactionNo;

        if (mPrinter == null) {
            return false;
        }
        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mPrinter.addFeedLine(1);
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");

        transactionNo = "BAR";
        textData.append(transactionNo);
        textData.append("\n");

        // The reprint marker sits under the station name in the 2x2 header.
        transactionNo = "REPRINT CHECK";
        textData.append(transactionNo);
        textData.append("\n");

            if (transactionListByID.get(0).getFloormapId() == 0) {
                textData.append("#");
                textData.append(strSaveCheckNo);
                textData.append("\n");
            } else {
                textData.append("#");
                textData.append(transactionListByID.get(0).getTableNo());
                textData.append("\n");
        }
        mPrinter.addTextSize(2, 2);
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        // A to-go bar reprint queues the banner with its own newline at 2x2, in the second color
        // and font A.
        if (isToGo.equalsIgnoreCase("1")) {
            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
            mPrinter.addTextFont(Printer.FONT_A);
            textData.ensureCapacity(25);
            // Queued directly, so the buffer stays empty through the name handling.
            mPrinter.addText("***TO GO***\n");
            if(strToGoFirstName.equalsIgnoreCase("null null") || strToGoFirstName.equalsIgnoreCase("null") ||
                    strToGoFirstName.equalsIgnoreCase("") || strToGoFirstName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{

                mPrinter.addText(strToGoFirstName);
            }
        } else {
            if(customerName.equalsIgnoreCase("null null") || customerName.equalsIgnoreCase("null") ||
                    customerName.equalsIgnoreCase("") || customerName.equalsIgnoreCase("Guest")){
                //do nothing
            }else{
                // The dine-in customer name is queued directly at 2x2, unless it is a placeholder
                // or "Guest".
                mPrinter.addText(customerName);
            }
        }

        // The buffer is empty here, so this call only sets the size; it adds no text.
        mPrinter.addTextSize(2, 2);
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());


        mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
        mPrinter.addTextFont(Printer.FONT_A);

        // Floor-map id 0 passes the table number with mode "0"; any other id passes the saved
        // check number with mode "1".
        if (transactionListByID.get(0).getFloormapId() == 0) {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData,
                    transactionListByID.get(0).getTableNo(), customerName,
                    "0", createDataInputs);
        } else {
            SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(textData, strSaveCheckNo,
                    customerName, "1", createDataInputs);
        }

        textData.append("\n");
        mPrinter.addTextSize(1, 2);
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());
        textData.append("---------------------------------\n");
        textData.append("Qty   Item Name                  \n");
        textData.append("---------------------------------\n");

        List<String> removedModifierLines = new ArrayList<>();
        List<String> addedModifierLines = new ArrayList<>();
        String strKitchenModifier="";

        // Only selected bar items print. Unlike the first bar ticket, add-on lines here are
        // flushed one per line at 1x2.
        for (int i = 0; i < barItemNewItemArrayList.size(); i++) {

            addedModifierLines.clear();
            removedModifierLines.clear();

            textData.append("");
            textData.append("\n");
            setItemNameClr(mPrinter);

            // A selected item prints its padded name line first, then its instruction and
            // modifiers.
            if (barItemNewItemArrayList.get(i).isSelected()) {
                textData.append(padLineInBetweenKitchenModifiers(String.valueOf(barItemNewItemArrayList.get(i).getQty()),
                        barItemNewItemArrayList.get(i).getItemName(),createDataInputs));
                textData.append("\n");
                textData.append("\n");
                mPrinter.addTextSize(1, 2);
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                if (barItemNewItemArrayList.get(i).getSpecialInstruction() != null &&
                        !barItemNewItemArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    String strKitchenSpecialInstr = "(" + barItemNewItemArrayList.get(i).getSpecialInstruction() + ")";
                    mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                    mPrinter.addTextFont(Printer.FONT_A);

                    textData.ensureCapacity(25);
                    SpecialInstrucTionLength(strKitchenSpecialInstr,strKitchenModifier,textData,mPrinter,createDataInputs);
                    mPrinter.addTextSize(1, 2);
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                if (barItemNewItemArrayList.get(i).getModifierDetails() != null &&
                        !barItemNewItemArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    List<ModifierDetail> mDetails = new ArrayList<>();
                    Type type = new TypeToken<List<ModifierDetail>>() {
                    }.getType();
                    mDetails = new Gson().fromJson(barItemNewItemArrayList.get(i).getModifierDetails(), type);
                    if(mDetails.size()>0){
                        for (int j = 0; j < mDetails.size(); j++) {
                            String strModifierName = mDetails.get(j).getModifierName().replace("ADDED","").replace("  ","-").
                                    replace("---","- ").replace("--","- ").replace("-  ","- ");
                            if (!mDetails.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                int quantity = getModifierQty(mDetails.get(j).getQty());
                                for(int k = 0 ; k < quantity ; k++){
                                    if(strModifierName.matches("NO\\b.*")){
                                        removedModifierLines.add(strModifierName);
                                    }else if(!mDetails.get(j).getModifierCost().equalsIgnoreCase("0.0")){
                                        addedModifierLines.add(getModifierNameWithQuantity(strModifierName,mDetails.get(j)));
                                    }
                                }
                            }
                        }

                        for (int j = 0; j < removedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(removedModifierLines.get(j),createDataInputs);
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");

                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mPrinter.addTextFont(Printer.FONT_A);
                            mPrinter.addTextSize(1, 2);
                            mPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }

                        for (int j = 0; j < addedModifierLines.size(); j++) {
                            strKitchenModifier = padLineInSpecialInstr(addedModifierLines.get(j),createDataInputs);
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(strKitchenModifier);
                            textData.append("\n");
                            mPrinter.addTextSize(1, 2);
                            mPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                    }
                }
            }
        }
        // Any leftover newlines from skipped items go out at 1x1.
        mPrinter.addTextSize(1, 1);
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());


        // Four blank lines at the current 1x1 size add space before the cut.
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        textData.append("");
        textData.append("\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length());

        mPrinter.addCut(Printer.CUT_FEED);
        return true;
    }

    //For printing bills on Resending Execution
    private static void SettingTheSPACEforSrvrNAMEDATETABLENO_RESEND(StringBuilder textData, String strTableNo,
                                                                     String strCustMomerName, String isTableToPrintOrCheck, CreateDataInputs createDataInputs) {
        // Builds the date, table and server lines for reprints. Unlike the first-ticket block, the
        // server name comes only from the stored login name and ignores any override in the
        // inputs.
        AppUtils appUtils = new AppUtils ();
        Context context = createDataInputs.getContext();
        Constatnts mConstatnts = new Constatnts();
        // The order date text must be non-null, because it is trimmed at once.
        String strFullime = createDataInputs.getStrorderDate().trim();
        String strAMPM = createDataInputs.getStrTimeOnly();
        // The date line is the trimmed order date followed by the time-only text from the inputs.
        String strFullDate = "Date             " + strFullime.trim() + " " + strAMPM;
        // The table or check line comes from the shared kitchen helper with the caller's mode
        // flag.
        String strFullTableNO = createDataInputs.getPrintingKitchenAndBarShortcuts().PadInLineTableNoForKitchns(strTableNo, isTableToPrintOrCheck);


        // The name is read from the FullName entry of the SH_APPPREF preferences and padded by
        // PadInLineServerName.
        String servername = createDataInputs.getPrintingKitchenAndBarShortcuts().PadInLineServerName(
                                  appUtils.getStringPrefrences(context, mConstatnts.SH_APPPREF, mConstatnts.FullName));

        // Like the other blocks, it ends without a newline; the reprint builders add one after
        // calling it.
        textData.append("\n");
        textData.append(strFullDate);
        textData.append("\n");
        textData.append(strFullTableNO);
        textData.append("\n");
        textData.append(servername);
    }


    /**
     * Turns a modifier's quantity text into the number of times its line is repeated on tickets.
     */
    public static int getModifierQty(String modifierQty) {
        // Null, empty, "0" and any text containing "-1" all count as 1. For example, "-12" also
        // returns 1, because it contains "-1".
        if(modifierQty == null || modifierQty.isEmpty() || modifierQty.trim().contains("-1") || modifierQty.trim().equals("0")){
            return 1;
        }

        // Other text is trimmed and parsed, so " 3 " gives 3 and "-5" gives -5, which makes the
        // callers' loops run zero times. Text like "1.5" throws NumberFormatException.
        return Integer.parseInt(modifierQty.trim());
    }

    /**
     * Returns the name as given; the quantity argument does not change the result.
     */
    public static String getFormattedModifierName(String modifierName, String modifierQuantity){
        return modifierName;
    }

    /**
     * Returns the name unchanged. On tickets, quantity is shown by repeating the line in the
     * callers' loop rather than by text in the name.
     */
    private static String getModifierNameWithQuantity(String modifierName, ModifierDetail modifierDetail) {
        return modifierName;
    }
}
