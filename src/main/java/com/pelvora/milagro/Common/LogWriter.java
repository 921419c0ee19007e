package com.pelvora.milagro.Common;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends time-stamped lines to a text log on external storage, and to logcat. A log file that
 * cannot be written is skipped without failing the caller.
 */
public class LogWriter {

    private static final String LOG_FILE = "milagro_log.txt";

    public static synchronized void appendLog(String text) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + text;
        Log.d("LogWriter", line);
        try (FileWriter writer = new FileWriter(new File(Environment.getExternalStorageDirectory(), LOG_FILE), true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            Log.e("LogWriter", "log not written: " + e.getMessage());
        }
    }
}
