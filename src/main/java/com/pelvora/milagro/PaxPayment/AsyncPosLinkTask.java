package com.pelvora.milagro.PaxPayment;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Runs the activity's POSLink work (its run()) on a background thread while the activity's
 * progress dialog is shown, then dismisses the dialog and calls onTaskCompleted() on the main
 * thread. The task lives in a retained DataFragment, so after a configuration change the new
 * activity instance is attached through setActivity and receives the result.
 */
public class AsyncPosLinkTask {

    private static final String DIALOG_TAG = "AsyncPosLinkTaskDialog";

    private BaseFragmentActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncPosLinkTask(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void setActivity(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        DialogFragment dialog = activity.createDialog();
        if (dialog != null) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, DIALOG_TAG).commitAllowingStateLoss();
        }
        final BaseFragmentActivity worker = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                worker.run();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
                        if (shown instanceof DialogFragment) {
                            ((DialogFragment) shown).dismissAllowingStateLoss();
                        }
                        activity.onTaskCompleted();
                    }
                });
            }
        }).start();
    }
}
