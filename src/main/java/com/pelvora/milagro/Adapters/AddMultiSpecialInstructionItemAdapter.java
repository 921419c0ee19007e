/*
 * Shows a fixed number of numbered rows, each holding one special-instruction text, and lets the
 * user set a row's text through a fullscreen dialog. onBindViewHolder labels each row, prefills it
 * from the comments list and wires a click that opens showSpecialInstructionPopup. The popup hands
 * validated text back through GetComment, which then updates the row's text and commentMap.
 * refreshComments swaps in new data and redraws every row.
 */
package com.pelvora.milagro.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.R;
import com.pelvora.milagro.Room.comment.Comments;

import java.util.HashMap;
import java.util.List;

public class AddMultiSpecialInstructionItemAdapter extends RecyclerView.Adapter<AddMultiSpecialInstructionItemAdapter.ViewHolder> {


    /**
     * Texts entered in this session, keyed by zero-based row position as a string. For example, an
     * entry for the second row is stored under "1". Only row clicks in this class write to it.
     */
    public HashMap<String, String> commentMap = new HashMap<>();
    Context context;
    List<Comments> comments;
    /**
     * Sets the row count that getItemCount returns, independent of comments.size(). Rows with no
     * matching comment show an empty text.
     */
    int commentsSize;

    public AddMultiSpecialInstructionItemAdapter(List<Comments> comments, int commentsSize, Context context) {

        this.comments = comments;
        this.commentsSize = commentsSize;
        this.context = context;
    }

    @Override

    public AddMultiSpecialInstructionItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._add_comment_adapter_layout, parent, false);
        AddMultiSpecialInstructionItemAdapter.ViewHolder viewHolder = new AddMultiSpecialInstructionItemAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AddMultiSpecialInstructionItemAdapter.ViewHolder holder, int position) {


        // The position is captured at bind time so that the click callback can use it as the map
        // key.
        final int mPos = position;

        holder.item_Count.setText("" + (position + 1));

        // For position 2 and commentsSize 5, the row reads "3" and "3 of 5".
        holder.item_CountTV.setText((position + 1) + " of " + commentsSize);

        // Holders are recycled, so the text is cleared first. Without this, a row with no matching
        // comment would keep the text of the row that used the holder before.
        holder.itemCountEt.setText("");

        try {
            for (int i = 0; i < comments.size(); i++) {
                // A comment's qty acts as the zero-based row index, and the first match wins. For
                // example, a comment with qty 2 fills the third row.
                if (comments.get(i).getQty() == position) {

                    final Comments comment = comments.get(i);
                    Log.e("JHJH", comment.getComment());
                    holder.itemCountEt.setText(comment.getComment());
                    break;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        holder.itemCountEt.setOnClickListener(view -> {
            showSpecialInstructionPopup(comment -> {
                // The popup only calls back with non-blank trimmed text, so this is a second
                // guard.
                if (!comment.isEmpty()) {
                    holder.itemCountEt.setText(comment);
                    commentMap.put(Integer.toString(mPos), comment);
                }
            });
        });
    }

    /**
     * The passed map replaces the current one by reference, so later row edits land in the
     * caller's map object.
     */
    public void refreshComments(List<Comments> comments, int commentsSize, HashMap<String, String> commentMap) {


        this.comments = comments;
        this.commentsSize = commentsSize;
        this.commentMap = commentMap;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return commentsSize;
    }


    /**
     * Builds a fullscreen dialog with a text field, a submit button and a close icon. The callback
     * receives the trimmed text only on a non-blank submit, and the callback may be null.
     */
    private void showSpecialInstructionPopup(GetComment comment) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View openDailog = LayoutInflater.from(context).inflate(R.layout._special_instruction_dialog, null);

        final TextView btnSpecialInstruction = openDailog.findViewById(R.id.btnSpecialInstruction);
        final EditText edtSpecialInstruction = (EditText) openDailog.findViewById(R.id.edtSpecialInstruction);
        final ImageView imgInstrClose = (ImageView) openDailog.findViewById(R.id.imgInstrClose);


        alertDialogBuilder.setView(openDailog);

        edtSpecialInstruction.requestFocus();

        final AlertDialog alertDialog = alertDialogBuilder.create();
        btnSpecialInstruction.setOnClickListener(view -> {

            // Whitespace-only input counts as empty. It shows a toast and keeps the dialog open.
            if (edtSpecialInstruction.getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(context, context.getString(R.string.enter_special_instruction), Toast.LENGTH_SHORT).show();
            } else {
                {
                    alertDialog.dismiss();
                    String strSpecialInstruction = edtSpecialInstruction.getText().toString().trim();
                    if (comment != null) {
                        comment.getComment(strSpecialInstruction);
                    }
                }
            }
        });
        // The keyboard Done action goes through the same button handler, so both paths share the
        // blank check.
        edtSpecialInstruction.setOnEditorActionListener((view, actionID, event) -> {
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                btnSpecialInstruction.performClick();
                return true;
            }
            return false;
        });
        imgInstrClose.setOnClickListener(view -> alertDialog.dismiss());
        alertDialogBuilder.setCancelable(false);
        // Back presses and outside taps do not close the dialog. Only the close icon (which
        // discards the input) or a valid submit closes it.
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Carries the submitted text back to the row that opened the popup.
     */
    interface GetComment {

        void getComment(String comment);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        TextView item_Count, itemCountEt, item_CountTV;


        private ViewHolder(View itemView) {
            super(itemView);

            item_Count = (TextView) itemView.findViewById(R.id.item_Count);
            itemCountEt = (TextView) itemView.findViewById(R.id.itemCountEt);
            item_CountTV = (TextView) itemView.findViewById(R.id.item_CountTV);

        }
    }
}
