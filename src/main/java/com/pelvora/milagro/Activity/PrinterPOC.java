/*
 * Test activity that prints a sample receipt to a TM-U220 receipt printer through the Epson ePOS2
 * library, at the address typed into a field that starts filled from a stored preference. A button
 * click runs proceedPrint on a new thread. proceedPrint chains several steps, each returning a
 * boolean that stops the chain on failure: create the printer object, register a receive listener,
 * buffer image/text/cut commands, connect over TCP, begin a transaction and check status, then
 * send. All steps share the static printer field, which disconnectPrinter sets back to null.
 * Status messages go through makeToast, which is safe to call from the worker thread. Retry
 * helpers reconnect with longer timeouts.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PrinterEssentials.PrinterExceptions;
import com.pelvora.milagro.PrinterEssentials.RetryEnum;
import com.pelvora.milagro.R;

public class PrinterPOC extends AppCompatActivity {

    EditText ipaddressEd;
    Button printDataBtn;
    TextView resultTv;
    AppUtils appUtils;
    Constatnts constatnts;
    Context context;

    private static final String PRINTER_KEY = "TEST_PRINTER";
    /**
     * Set by initializePrinter and nulled by clearPrinter, so any step that runs after a
     * disconnect must check for null first.
     */
    public static Printer printer;
    /**
     * Counts failed rounds in retry and persists between calls. It goes back to 0 only when a
     * connect succeeds.
     */
    private int counter = 0;
    /**
     * Connect timeout in milliseconds for the first attempt; retry adds 2000 per failed round.
     */
    private int timeout = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_poc);
        init();
        printDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so any non-empty text is tried as the address.
                if (!ipaddressEd.getText().toString().isEmpty()) {
                    try {
                        // Printer calls run on a worker thread so they stay off the UI thread. The
                        // surrounding catch only sees failures to start the thread, not exceptions
                        // thrown inside run.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                makeLog("In Thread");
                                proceedPrint("FIRST HELLO WORLD");
                            }
                        }).start();
                    } catch (Exception e) {
                        makeToast("Something went wrong " + e.getMessage());
                    }
                } else {
                    makeToast("Please Enter Valid IP Address");
                }
            }
        });
    }

    /**
     * Main method that initializes,creates data to print and connects to printer.
     */
    public void proceedPrint(String data) {

        if (initializePrinter()) {
            // Registered before sending so that the printer's job-complete callback arrives. It
            // hops to the UI thread, reports the result code and disconnects after each job.
            printer.setReceiveEventListener(new ReceiveListener() {
                @Override
                public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public synchronized void run() {
                            makeAppendLog("onPtrReceive Code " + code + " PrintJobId " + printJobId);
                            makeToast(PrinterExceptions.getPtrReceiveCode("OnPtrReceive", code));
                            if (disconnectPrinter()) {
                                makeToast("Printer Disconnected");
                            } else {
                                makeToast("Unable To Disconnect Printer");
                            }
                        }
                    });
                }
            });
            if (createPrintData(data)) {
                if (connectPrinter(timeout)) {
                    if (beginTransaction()) {
                        // A successful send leaves the connection open; the receive callback
                        // disconnects it later.
                        if (sendDataToPrinter()) {
                            makeToast("Process Abort");
                        } else {
                            makeToast("Unable To Send Data to Printer");
                            disconnectPrinter();
                        }
                    } else {
                        makeToast("Unable To Begin transaction");
                        // An offline printer was already disconnected and cleared by beginTransaction.
                        if (printer != null) disconnectPrinter();
                    }
                } else {
                    makeToast("Unable To Connect to Printer");
                }
            } else {
                makeToast("Unable To Create Print Data");
            }
        } else {
            makeToast("Unable To Initialize Printer");
        }
    }

    /**
     * Initiating Printer Object
     */
    boolean initializePrinter() {
        try {
            // Requires context, which init sets in onCreate before any click can reach here.
            printer = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
            makeAppendLog("initializePrinter done");
            return true;
        } catch (Epos2Exception e) {
            PrinterExceptions.getInitializeException(PRINTER_KEY, e);
            return false;
        }
    }


    /**
     * Adding elements to array of bytes which is used to print data
     * addText and addFeedline methods adds required elements.
     */
    boolean createPrintData(String data) {
        try {
            // Buffers, in order, a centered monochrome dithered copy of the cash drawable, one
            // feed line, 1x1 text size, "#Success" plus a newline, and a feed-then-cut. Nothing
            // reaches the printer until sendData.
            Bitmap resBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cash);
            StringBuilder textData = new StringBuilder();
            if (printer == null) {
                makeToast("Printer is null in createPrintData returning");
                return false;
            }
            PrinterPOC.printer.addTextAlign(Printer.ALIGN_CENTER);
            PrinterPOC.printer.addImage(resBitmap, 0, 0,
                    resBitmap.getWidth(),
                    resBitmap.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);
            printer.addFeedLine(1);
            PrinterPOC.printer.addTextSize(1, 1);
            textData.append("\n");
            printer.addText("#Success");
            printer.addText(textData.toString());
            textData.delete(0, textData.length());
            printer.addCut(Printer.CUT_FEED);
            makeAppendLog("createPrintData done");
            return true;
        } catch (Epos2Exception e) {
            PrinterExceptions.getAddTextException(PRINTER_KEY, e);
            disconnectPrinter();
            return false;
        } catch (Exception e) {
            makeToast("Exception in createPrintData");
            disconnectPrinter();
            return false;
        }
    }

    /**
     * Starting Printer Transaction and obtaining file handler for communication with printer
     */

    boolean beginTransaction() {
        try {
            printer.beginTransaction();
            makeAppendLog("beginTransaction done");
            // Status is read after the transaction starts. A missing, disconnected or offline
            // status makes this disconnect, which nulls printer, and return false.
            PrinterStatusInfo status = printer.getStatus();
            makeToast("Printer Status " + (status == null ? "Is null" : status.toString()));
            makeAppendLog("PrinterStatusInfo check done");
            if (!isPrintable(status)) {
                makeAppendLog("isPrintable check false");
                disconnectPrinter();
                return false;
            }
            makeAppendLog("isPrintable check done");
            return true;
        } catch (Epos2Exception e) {
            PrinterExceptions.getBeginEndTransactionException(PRINTER_KEY, e);
            return false;
        }
    }

    /**
     * Connects to printer with the entered IP address
     */
    boolean connectPrinter(int timeout) {
        try {
            // The target is "TCP:" followed by the trimmed field text, read from the view on the
            // worker thread.
            String target = "TCP:" + ipaddressEd.getText().toString().trim();

            makeToast("Trying to connect to " + target);
            printer.connect(target, timeout);
            makeAppendLog("connectPrinter done");
            return true;
        } catch (Epos2Exception e) {
            PrinterExceptions.getConnectException(PRINTER_KEY, e);
            return false;
        }
    }

    /**
     * Sending data to printer
     */
    boolean sendDataToPrinter() {
        try {
            printer.sendData(Printer.PARAM_DEFAULT);
            makeAppendLog("sendDataToPrinter done");
            return true;
        } catch (Epos2Exception e) {
            PrinterExceptions.getSendDataException(PRINTER_KEY, e);
            return false;
        }
    }


    /**
     * Disconnecting active connection and finalizing the object
     */
    boolean disconnectPrinter() {
        try {
            // Returns true whenever disconnect succeeds, even if clearing the buffer afterwards
            // fails. If disconnect throws, printer is left set.
            printer.disconnect();
            makeAppendLog("Disconnect done");
            if (clearPrinter()) {
                makeToast("Finalized Process in ClearPrinter");
            } else {
                makeToast("Unable To Clear Printer");
            }
            return true;
        } catch (Epos2Exception e) {
            PrinterExceptions.getDisconnectPrinterException(PRINTER_KEY, e);
            return false;
        }
    }

    /**
     * Clearing data in printer memory ,setting printer object to NULL
     */
    boolean clearPrinter() {
        try {
            // Empties buffered commands and drops the listener before nulling the static
            // reference, so the next print builds a fresh Printer.
            printer.clearCommandBuffer();
            printer.setReceiveEventListener(null);
            printer = null;
            makeAppendLog("ClearPrinter done");
            return true;
        } catch (Exception e) {
            makeLog("Clear Printer Exception " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }


    /**
     * this method is useful to tell wheather printer is online to not
     * <p>
     * Return True if printer is Ready to Print i.e Online
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        // Printable only when a status exists and reports both a connection and online state.
        if (status == null) {
            return false;
        }
        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        }
        return true;
    }


    /**
     * Posts the toast and appends the message to the result view on the UI thread, so it is
     * callable from the print thread; the log line runs immediately on the caller's thread.
     */
    private void makeToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                Toast.makeText(PrinterPOC.this, "" + msg, Toast.LENGTH_SHORT).show();
                String result = resultTv.getText().toString() + "\n" + msg;
                resultTv.setText(result);
            }
        });
        Log.e("MainActivity", "==> " + msg);
        makeAppendLog("Toast-- Msg " + msg);
    }

    private void makeLog(final String msg) {
        Log.e("MainActivity", "==> " + msg);
        makeAppendLog("Log-- Msg " + msg);
    }

    private void makeAppendLog(final String msg) {
    }


    void init() {
        context = this;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        ipaddressEd = findViewById(R.id.ipaddress);
        printDataBtn = findViewById(R.id.printData);
        resultTv = findViewById(R.id.result);
        ipaddressEd.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.HOTKITCHNPRINTERIPADDRESS));
    }

    /**
     * SHOW_ERROR_POPUP falls through into default, which does nothing. retry runs once more after
     * the switch in every case, including after RETRY_AND_DISCONNECT has disconnected.
     */
    private void retryPrinterConnection(String ipAddress, int timeOut, RetryEnum retryEnum, Epos2Exception epos2Exception) {
        switch (retryEnum) {
            case AUTO_RETRY_NO_DISCONNECT:
                retry(timeOut);
                break;
            case RETRY_AND_DISCONNECT:
                retry(timeOut);
                disconnectPrinter();
                break;
            case SHOW_RETRY_POPUP:
                showAlertDialogWithMessage(epos2Exception, timeOut);
                break;
            case SHOW_ERROR_POPUP:
                appUtils.showAlertDialogwithMessage(context, epos2Exception.getMessage());
            default:
                break;
        }
        retry(timeOut);
    }

    private void retry(int timeOut) {
        // Runs at most three rounds while counter is below 3, with timeouts of 2000, 4000, then
        // 6000 ms when starting from 2000. Each round calls connectPrinter twice, and only the
        // second result ends the loop.
        while (counter < 3) {
            connectPrinter(timeOut);
            if (connectPrinter(timeOut)) {
                counter = 0;
                break;
            }
            timeOut = timeOut + 2000;
            counter++;
        }
    }


    public void showAlertDialogWithMessage(Epos2Exception exception, int timeout) {
        // Shows the exception message in the no-data layout. OK retries with the given timeout and
        // then dismisses; the back key can also dismiss, since the created dialog is cancelable.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.CustomDialogs);
        View view = LayoutInflater.from(context).inflate(R.layout.no_data_availavle, null);
        dialog.setView(view);
        final AlertDialog subjectAlertDialog = dialog.create();
        CardView btnOk = view.findViewById(R.id.btnOk);
        TextView txtMsg = view.findViewById(R.id.txtMsg);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        txtMsg.setText(exception.getMessage());

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(timeout);
                subjectAlertDialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

}
