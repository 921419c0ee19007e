// Stand-in for the Epson ePOS2 SDK (Printer), written from this app's calls; not the vendor's code.
// A network receipt printer: commands are buffered until clearCommandBuffer; sendData "prints" the
// buffer by appending its text (one "[image WxH]" line per image, "[cut]", "[drawer pulse]") to
// <epos2.out>/<target>.txt (system property epos2.out, default target/printer-out; the target with
// characters other than letters, digits, '.', '-', '_' replaced by '_'), then reports success to the
// ReceiveListener on the main looper. Only a loopback target ("TCP:127.x.x.x", "TCP:localhost")
// answers; connecting to any other host throws Epos2Exception with status 3 (connection error).
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class Printer {
    // Values follow the numbers the app itself compares with (MainActivity, EmailReceiptActivity).
    public static final int FALSE = 0, TRUE = 1, PARAM_DEFAULT = -2;
    public static final int TM_M10 = 0, TM_U220 = 15, MODEL_ANK = 0;
    public static final int ALIGN_CENTER = 1, FONT_A = 0, COLOR_1 = 1, COLOR_2 = 2, CUT_FEED = 1;
    public static final int MODE_MONO = 0, HALFTONE_DITHER = 0, COMPRESS_AUTO = 2;
    public static final int PAPER_NEAR_END = 1, PAPER_EMPTY = 2, SWITCH_ON = 1;
    public static final int MECHANICAL_ERR = 1, AUTOCUTTER_ERR = 2, UNRECOVER_ERR = 3, AUTORECOVER_ERR = 4;
    public static final int MECHANICAL_ERROR = 1, AUTOCUTTER_ERROR = 2, UNRECOVERABLE_ERROR = 3, AUTORECOVER_ERROR = 4;
    public static final int HEAD_OVERHEAT = 0, MOTOR_OVERHEAT = 1, BATTERY_OVERHEAT = 2, WRONG_PAPER = 3;
    public static final int BATTERY_LEVEL_0 = 0, BATTERY_LEVEL_1 = 1;
    static final int PAPER_OK = 0, SWITCH_OFF = 0, NO_ERR = 0, UNKNOWN = -1;
    private static final int ERR_CONNECT = 3, ERR_ILLEGAL = 6;
    private static final AtomicInteger jobCount = new AtomicInteger();

    private final StringBuilder buffer = new StringBuilder();
    private ReceiveListener receiveListener;
    private String target;

    /**
     * The ePOS2 Printer is created for the given model series and language, but this stub ignores
     * all three arguments.
     */
    public Printer(int series, int lang, Context context) throws Epos2Exception {
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        receiveListener = listener;
    }

    public void setConnectionEventListener(ConnectionListener listener) {
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        String host = target == null ? "" : target.substring(target.indexOf(':') + 1);
        if (host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        if (!host.startsWith("127.") && !host.equalsIgnoreCase("localhost")) {
            throw new Epos2Exception(ERR_CONNECT);
        }
        this.target = target;
    }

    public void disconnect() throws Epos2Exception {
        target = null;
    }

    public void beginTransaction() throws Epos2Exception {
        checkConnected();
    }

    /**
     * Here this does nothing, and beginTransaction only checks the connection, whereas the ePOS2
     * Printer opens and closes a real transaction on the device.
     */
    public void endTransaction() throws Epos2Exception {
    }

    public PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(target != null);
    }

    public void clearCommandBuffer() {
        buffer.setLength(0);
    }

    public void addText(String data) throws Epos2Exception {
        buffer.append(data);
    }

    /**
     * In the ePOS2 SDK, each alignment, font, size and style call adds a formatting command to the
     * buffer. These stub methods leave the buffer unchanged, so the printed text carries no
     * formatting.
     */
    public void addTextAlign(int align) throws Epos2Exception {
    }

    public void addTextFont(int font) throws Epos2Exception {
    }

    public void addTextSize(int width, int height) throws Epos2Exception {
    }

    public void addTextStyle(int reverse, int ul, int em, int color) throws Epos2Exception {
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                         int halftone, double brightness, int compress) throws Epos2Exception {
        addLine("[image " + width + "x" + height + "]");
    }

    public void addFeedLine(int line) throws Epos2Exception {
        for (int i = 0; i < line; i++) {
            buffer.append('\n');
        }
    }

    public void addCut(int type) throws Epos2Exception {
        addLine("[cut]");
    }

    public void addPulse(int drawer, int time) throws Epos2Exception {
        addLine("[drawer pulse]");
    }

    public void sendData(int timeout) throws Epos2Exception {
        checkConnected();
        File dir = new File(System.getProperty("epos2.out", "target/printer-out"));
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, target.replaceAll("[^A-Za-z0-9._-]", "_") + ".txt"), true)) {
            out.write(buffer.toString());
        } catch (IOException e) {
            throw new Epos2Exception(ERR_ILLEGAL);
        }
        final ReceiveListener listener = receiveListener;
        final String jobId = "job" + jobCount.incrementAndGet();
        final PrinterStatusInfo status = getStatus();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPtrReceive(this, Epos2CallbackCode.CODE_SUCCESS, status, jobId));
        }
    }

    private void checkConnected() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(ERR_ILLEGAL);
        }
    }

    private void addLine(String line) {
        if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != '\n') {
            buffer.append('\n');
        }
        buffer.append(line).append('\n');
    }
}
