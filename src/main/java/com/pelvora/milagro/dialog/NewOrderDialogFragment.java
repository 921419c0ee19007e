/*
 * Dialog that reads a table number and, on OK, passes it straight to the target fragment's
 * onActivityResult under "table_number" with RESULT_OK and the target request code.
 */
package com.pelvora.milagro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelvora.milagro.R;

/**
 * Asks for a table number and hands it to the target fragment's onActivityResult as "table_number"
 * with RESULT_OK. An empty number closes the dialog without a result.
 */
public class NewOrderDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_order, null);
        EditText edtTableNumber = view.findViewById(R.id.edtTableNumber);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.new_order)
                .setView(view)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String tableNumber = edtTableNumber.getText().toString().trim();
                    // The text is trimmed first, so spaces alone count as empty; with no target
                    // fragment set, the typed number is dropped silently.
                    if (!tableNumber.isEmpty() && getTargetFragment() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                                new Intent().putExtra("table_number", tableNumber));
                    }
                })
                .setNegativeButton(R.string.value_cancel, null)
                .create();
    }
}
