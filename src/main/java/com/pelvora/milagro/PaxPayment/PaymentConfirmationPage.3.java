package com.pelvora.milagro.PaxPayment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;

// Handles the outcome of a payment transaction: it reports success or failure through a
// handler and shows a progress dialog while the payment runs.
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener, ReceiveListener, LogOutTimerUtil.LogOutListener {

    /**
     * Outcomes are posted here rather than handled inline, so they run on this handler's thread.
     */
    private Handler mHandler;
    /**
     * Static, so one result is shared by every instance of this page; onTaskCompleted reads
     * whichever result was stored last.
     */
    private static ProcessTransResult ptr;
    PosLink poslink = new PosLink();


    @Override
    void onTaskCompleted() {
        dataFragment.removeData();

        // 100: success, 102: timeout, 101: any other failure
        if (ptr.Code == ProcessTransResult.ProcessTransResultCode.OK) {
            PaymentResponse pr = poslink.PaymentResponse;
            Message message = new Message();
            message.what = 100;
            // On success the receiver gets the PaymentResponse object itself through obj, with no
            // Bundle.
            message.obj = pr;
            mHandler.sendMessage(message);
        } else if (ptr.Code == ProcessTransResult.ProcessTransResultCode.TimeOut) {
            Message message = new Message();
            message.what = 102;
            Bundle d = new Bundle();
            // Timeout and other failures use the same "Title" and "Message" keys; Title holds the
            // result code as text, not a readable heading.
            d.putString("Title", String.valueOf(ptr.Code));
            d.putString("Message", ptr.Msg);
            message.setData(d);
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 101;
            Bundle d = new Bundle();
            d.putString("Title", String.valueOf(ptr.Code));
            d.putString("Message", ptr.Msg);
            message.setData(d);
            mHandler.sendMessage(message);
        }

    }

    @Override
    DialogFragment createDialog() {
        // progress dialog shown while the payment is processed
        return ProgressDialogFragment.newInstance(getResources().getString(com.pelvora.milagro.R.string.payment_process_prompt), true, false);
    }

    @Override
    public void run() {
        process();
    }
}
