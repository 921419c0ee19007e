package com.pelvora.milagro.PaxPayment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Wait dialog shown while a POSLink transaction runs. The host activity, when it implements
 * OnSetListener, gets the dialog and both flags before it is shown, and acts on them: a button that
 * cancels the transaction, and cancelling it when the dialog is dismissed. Back does not close the
 * dialog; AsyncPosLinkTask dismisses it when done.
 */
public class ProgressDialogFragment extends DialogFragment {

    public interface OnSetListener {
        void onSetListener(ProgressDialog dialog, boolean showCancelButton, boolean cancelOnDismiss);
    }

    public static DialogFragment newInstance(String message, boolean showCancelButton, boolean cancelOnDismiss) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("showCancelButton", showCancelButton);
        args.putBoolean("cancelOnDismiss", cancelOnDismiss);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString("message"));
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        if (getActivity() instanceof OnSetListener) {
            ((OnSetListener) getActivity()).onSetListener(dialog, getArguments().getBoolean("showCancelButton"), getArguments().getBoolean("cancelOnDismiss"));
        }
        return dialog;
    }
}
