/*
 * Shows a modal message dialog whose OK button finishes the host activity. newInstance stores the
 * title, message and two flags in the fragment arguments so they survive re-creation, and
 * onCreateDialog reads the title and message back into the same custom layout the payment screen
 * uses.
 */
package com.pelvora.milagro.PaxPayment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelvora.milagro.R;

public class PopupDialogFragment extends DialogFragment {

    /**
     * Keys are prefixed with popup_ and must match the getString calls in onCreateDialog; the two
     * boolean flags are stored too.
     */
    public static PopupDialogFragment newInstance(String title, String errMsg, boolean isError, boolean confirmable) {
        PopupDialogFragment frag = new PopupDialogFragment();

        Bundle args = new Bundle();
        args.putString("popup_title", title);
        args.putString("popup_msg", errMsg);
        args.putBoolean("popup_isError", isError);
        args.putBoolean("popup_confirmable", confirmable);

        frag.setArguments(args);
        return frag;
    }

    /**
     * Builds one dialog from the layout, shows it, hides the second button and makes OK finish the
     * activity; what it returns is a new dialog from the builder.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View builderLoginPopupView = LayoutInflater.from(getActivity()).inflate(R.layout._alert_dialog, null);
        TextView txtTableEditHeader = (TextView) builderLoginPopupView.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = (TextView) builderLoginPopupView.findViewById(R.id.btnUpdateFloor);
        TextView txtDescription = (TextView) builderLoginPopupView.findViewById(R.id.txtDescription);
        TextView btnDismissFloor = (TextView) builderLoginPopupView.findViewById(R.id.btnDismissFloor);
        builder.setView(builderLoginPopupView);
        final AlertDialog loginDialog = builder.create();
        btnDismissFloor.setVisibility(View.GONE);
        txtDescription.setVisibility(View.VISIBLE);
        txtTableEditHeader.setText(getArguments().getString("popup_title"));
        txtDescription.setText(getArguments().getString("popup_msg"));
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // Finishing the activity closes the screen, and the dialog is dismissed
                    // afterwards even if finish throws.
                    getActivity().finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                loginDialog.dismiss();
            }
        });

        // Back presses and outside taps cannot close it, so only OK does.
        builder.setCancelable(false);
        loginDialog.setCancelable(false);
        loginDialog.show();
        return builder.create();
    }
}
