package com.pelvora.milagro.PaxPayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;

/**
 * Shows printer and terminal messages. Callers may be on any thread and may pass a service
 * context: the message is posted to the main thread, shown as a dialog over an activity that is
 * still running, and as a toast otherwise.
 */
public class ShowMsg {

    public static void showException(Exception e, String method, Context context) {
        String detail = e instanceof Epos2Exception ? "error status " + ((Epos2Exception) e).getErrorStatus() : String.valueOf(e.getMessage());
        Log.e("ShowMsg", method, e);
        showMsg(method + ": " + detail, context);
    }

    public static void showMsg(final String msg, final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    new AlertDialog.Builder(context)
                            .setMessage(msg)
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
