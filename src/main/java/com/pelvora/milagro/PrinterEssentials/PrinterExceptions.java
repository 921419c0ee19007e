/*
 * Turns ePOS2 exceptions and print-job result codes into single lines that start with the printer
 * key, and sends each line through write. The six get...Exception methods differ only in the step
 * name they hand to log. getPtrReceiveCode also returns its line to the caller.
 */
package com.pelvora.milagro.PrinterEssentials;

import android.util.Log;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records printer failures per printer key and step, in logcat and in printer_log.txt inside
 * LOG_FOLDER (set by MainApplication to the external cache directory; null means logcat only).
 */
public class PrinterExceptions {

    /**
     * Read on each write, so setting it later affects only the lines that follow. If the folder
     * does not exist, the append fails and only logcat keeps the line.
     */
    public static File LOG_FOLDER;

    public static void getInitializeException(String printerKey, Epos2Exception e) {
        log(printerKey, "initialize", e);
    }

    public static void getAddTextException(String printerKey, Epos2Exception e) {
        log(printerKey, "addText", e);
    }

    public static void getBeginEndTransactionException(String printerKey, Epos2Exception e) {
        log(printerKey, "beginEndTransaction", e);
    }

    public static void getConnectException(String printerKey, Epos2Exception e) {
        log(printerKey, "connect", e);
    }

    public static void getSendDataException(String printerKey, Epos2Exception e) {
        log(printerKey, "sendData", e);
    }

    public static void getDisconnectPrinterException(String printerKey, Epos2Exception e) {
        log(printerKey, "disconnect", e);
    }

    /**
     * Text for the result code of a finished print job, also written to the log.
     */
    public static String getPtrReceiveCode(String printerKey, int code) {
        // Example: key "bar" with CODE_SUCCESS gives "bar: print job done"; with code 4 it gives
        // "bar: print job failed, code 4".
        String text = printerKey + ": " + (code == Epos2CallbackCode.CODE_SUCCESS ? "print job done" : "print job failed, code " + code);
        write(text);
        return text;
    }

    private static void log(String printerKey, String step, Epos2Exception e) {
        // A null exception message is appended as the text null.
        write(printerKey + ": " + step + " failed, error status " + e.getErrorStatus() + " " + e.getMessage());
    }

    /**
     * Static synchronized, so appends from several printer threads never interleave within the
     * file.
     */
    private static synchronized void write(String text) {
        Log.e("PrinterExceptions", text);
        if (LOG_FOLDER == null) {
            return;
        }
        // Locale.US keeps the timestamp digits ASCII whatever the device locale; the time uses the
        // device's default zone.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + text + "\n";
        try (FileWriter writer = new FileWriter(new File(LOG_FOLDER, "printer_log.txt"), true)) {
            writer.write(line);
        } catch (IOException ex) {
            // The IOException is only logged, so a failed file write does not reach the printing
            // code.
            Log.e("PrinterExceptions", "log not written: " + ex.getMessage());
        }
    }
}
