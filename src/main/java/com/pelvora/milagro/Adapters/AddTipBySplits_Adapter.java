/*
 * Lists the split payments of one order as rows and offers a per-split action that depends on the
 * mode string passed in: a tip action for TIP, or a void/refund action otherwise. onBindViewHolder
 * derives each row's tender type, tax and net amounts from its AddTipCustomerDetails item, then
 * sets button visibility from the transaction id, tip amount and refund code. Taps go through
 * AddTipBySplitInterface to the TransactionOrder given to the constructor, carrying the split's
 * fields and its row position. AppUtils and Constatnts serve only to format amounts as money.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.AddTipCustomerDetails;
import com.pelvora.milagro.R;

import java.util.List;

public class AddTipBySplits_Adapter extends RecyclerView.Adapter<AddTipBySplits_Adapter.ViewHolder> {
    Context context;
    private List<AddTipCustomerDetails> addTipCustomerDetailsLists;
    /**
     * Set from the TransactionOrder constructor argument, which therefore must implement this
     * interface. Every button tap is sent here.
     */
    private AddTipBySplitInterface addTipBySplitInterface;
    private AppUtils appUtils;
    private Constatnts constatnts;

    /**
     * Compared ignoring case. "TIP" shows the tip section, and any other value shows the refund
     * section. "void" also relabels the refund button.
     */
    private String strTipOrRefund = "";

    public AddTipBySplits_Adapter(Context context, List<AddTipCustomerDetails> addTipCustomerDetailsLists, TransactionOrder openOrderFragment, String strTipOrRefund) {

        this.context = context;
        this.addTipCustomerDetailsLists = addTipCustomerDetailsLists;
        this.addTipBySplitInterface = openOrderFragment;
        this.strTipOrRefund = strTipOrRefund;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    /**
     * The two callbacks take their arguments in different orders. The tip callback ends with
     * creditCardNo then tenderType. The refund callback adds tipAmount and ends with tenderType
     * then creditCardNo.
     */
    public interface AddTipBySplitInterface {
        void onAddSplitTipClick(String splitId, double billAmount, double netAmount, int position, int parentPosition, String getTransactionId, String authCode, String checkNo, String customerTransactionId, String creditCardNo, String tenderType);

        void onSplitRefundClick(String splitId, double billAmount, double netAmount, int position, int parentPosition, String getTransactionId, String authCode, String checkNo, String customerTransactionId, String tipAmount, String tenderType, String creditCardNo);
    }

    @Override
    public AddTipBySplits_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._add_tip_by_split_items, parent, false);
        AddTipBySplits_Adapter.ViewHolder viewHolder = new AddTipBySplits_Adapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AddTipBySplits_Adapter.ViewHolder holder, final int position) {

        final AddTipCustomerDetails addTipCustomerDetails = addTipCustomerDetailsLists.get(position);

        // Alternates row backgrounds by parity: rows 0 and 2 are white, and row 1 is light gray.
        if (position % 2 == 0) {
            holder.linearAddTipRecItems.setBackgroundColor(context.getResources().getColor(R.color.White));
        } else {
            holder.linearAddTipRecItems.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }
        holder.txtSplitId.setText(addTipCustomerDetails.getCheckNo());

        // In every mode, an empty transaction id shows as Cash and any other id as Credit Card.
        // getGetTransactionId() must not return null here, or equalsIgnoreCase throws.
        if (strTipOrRefund.equalsIgnoreCase("TIP")) {
            if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                holder.txtSplitTenderType.setText("Cash");
            } else {
                holder.txtSplitTenderType.setText("Credit Card");
            }
        } else if (strTipOrRefund.equalsIgnoreCase("VOID")) {
            if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                holder.txtSplitTenderType.setText("Cash");
            } else {
                holder.txtSplitTenderType.setText("Credit Card");
            }
        } else if (strTipOrRefund.equalsIgnoreCase("REFUND")) {
            if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                holder.txtSplitTenderType.setText("Cash");
            } else {
                holder.txtSplitTenderType.setText("Credit Card");
            }
        }

        holder.txtSplitBillAmount.setText(appUtils.setMoneyFormat(context, constatnts, addTipCustomerDetails.getBillAmount()));

        if (addTipCustomerDetails.getTipAmount() == null) {

            // A null tip means no tip, so tax is simply net minus bill and net is shown unchanged.
            holder.txtSplitTaxAmount.setText(appUtils.setMoneyFormat(context, constatnts, addTipCustomerDetails.getNetAmount() - (addTipCustomerDetails.getBillAmount() + 0.0)));
            holder.txtSplitNetAmount.setText(appUtils.setMoneyFormat(context, constatnts, addTipCustomerDetails.getNetAmount()));

        } else if ((addTipCustomerDetails.getBillAmount() + Double.parseDouble(addTipCustomerDetails.getTipAmount())) > addTipCustomerDetails.getNetAmount()) {

            // If bill plus tip exceeds net, net is taken to exclude the tip, so the tip is added
            // to the shown net. For example, bill 10, net 11 and tip "2" give 12 > 11, so tax
            // shows 1.00 and net shows 13.00.
            holder.txtSplitTaxAmount.setText(appUtils.setMoneyFormat(context, constatnts, addTipCustomerDetails.getNetAmount() - (addTipCustomerDetails.getBillAmount())));
            holder.txtSplitNetAmount.setText(appUtils.setMoneyFormat(context, constatnts, addTipCustomerDetails.getNetAmount() + Double.valueOf(addTipCustomerDetails.getTipAmount())));

        } else {

            // Otherwise net already includes the tip. For example, bill 10, net 13 and tip "2"
            // give 12 ≤ 13, so tax is 13 − 12 = 1.00 and net shows 13.00, the same display as the
            // case above. The tip string must be numeric, or parsing throws NumberFormatException.
            holder.txtSplitTaxAmount.setText(appUtils.setMoneyFormat(context, constatnts, addTipCustomerDetails.getNetAmount() - (addTipCustomerDetails.getBillAmount() + Double.valueOf(addTipCustomerDetails.getTipAmount()))));
            holder.txtSplitNetAmount.setText(appUtils.setMoneyFormat(context, constatnts, addTipCustomerDetails.getNetAmount()));
        }

        if (strTipOrRefund.equalsIgnoreCase("TIP")) {

            // Tip mode shows only the tip section. The tip-amount branches below settle the final
            // state of the pay and paid buttons.
            holder.linearAddTip.setVisibility(View.VISIBLE);
            holder.linearAddRefund.setVisibility(View.GONE);

            // getRefund() must not return null in either mode, since its code is compared with
            // equalsIgnoreCase.
            if (!addTipCustomerDetails.getRefund().equalsIgnoreCase("2")) {
                holder.btnPayTipBySplit.setVisibility(View.GONE);
                holder.btnPaidTipBySplit.setVisibility(View.INVISIBLE);
            }

            if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                holder.txtSplitTenderType.setText("Cash");
                holder.btnPayTipBySplit.setVisibility(View.INVISIBLE);

            } else {
                holder.txtSplitTenderType.setText("Credit Card");
                holder.btnPayTipBySplit.setVisibility(View.VISIBLE);
            }

            if (addTipCustomerDetails.getTipAmount() == null) {

                // With no tip yet, the tip shows as 0.00. The pay button is offered only for card
                // splits whose refund code is not 4, 5 or 6, and cash splits never get it.
                holder.txtSplitTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
                if (addTipCustomerDetails.getRefund().equalsIgnoreCase("2")) {

                    if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                        holder.btnPayTipBySplit.setVisibility(View.GONE);
                        holder.btnPaidTipBySplit.setVisibility(View.INVISIBLE);
                    } else {
                        holder.btnPayTipBySplit.setVisibility(View.VISIBLE);
                        holder.btnPaidTipBySplit.setVisibility(View.GONE);
                    }

                } else if (addTipCustomerDetails.getRefund().equalsIgnoreCase("4")) {
                    holder.btnPayTipBySplit.setVisibility(View.GONE);
                    holder.btnPaidTipBySplit.setVisibility(View.INVISIBLE);
                } else if (addTipCustomerDetails.getRefund().equalsIgnoreCase("5")) {
                    holder.btnPayTipBySplit.setVisibility(View.GONE);
                    holder.btnPaidTipBySplit.setVisibility(View.INVISIBLE);
                } else if (addTipCustomerDetails.getRefund().equalsIgnoreCase("6")) {
                    holder.btnPayTipBySplit.setVisibility(View.GONE);
                    holder.btnPaidTipBySplit.setVisibility(View.INVISIBLE);
                } else {
                    if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                        holder.btnPayTipBySplit.setVisibility(View.GONE);
                        holder.btnPaidTipBySplit.setVisibility(View.INVISIBLE);
                    } else {
                        holder.btnPayTipBySplit.setVisibility(View.VISIBLE);
                        holder.btnPaidTipBySplit.setVisibility(View.GONE);
                    }
                }

            } else {
                // Once a tip exists, the pay button is hidden. The paid marker shows for card
                // splits and stays invisible for cash, keeping its space.
                if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                    holder.btnPayTipBySplit.setVisibility(View.GONE);
                    holder.btnPaidTipBySplit.setVisibility(View.INVISIBLE);
                } else {
                    holder.btnPayTipBySplit.setVisibility(View.GONE);
                    holder.btnPaidTipBySplit.setVisibility(View.VISIBLE);
                }
                holder.txtSplitTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(addTipCustomerDetails.getTipAmount())));
            }
        } else {
            // Any mode other than TIP lands here. Because the comparison ignores case, "VOID" gets
            // the Void label, and every other value, including unknown ones, gets Refund.
            if (strTipOrRefund.equalsIgnoreCase("void")) {
                holder.btnRefundBySplits.setText(context.getString(R.string.str_void));
            } else {
                holder.btnRefundBySplits.setText(context.getString(R.string.refund));
            }
            holder.linearAddRefund.setVisibility(View.VISIBLE);
            holder.linearAddTip.setVisibility(View.GONE);

            if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                holder.txtSplitTenderType.setText("Cash");
            } else {
                holder.txtSplitTenderType.setText("Credit Card");
                holder.btnRefundBySplits.setVisibility(View.VISIBLE);
            }
            // The tip text is always 0.00 in this section. For code 2, the refund button is
            // visible only for card splits and invisible for cash, and the done button is hidden.
            if (addTipCustomerDetails.getRefund().equalsIgnoreCase("2")) {

                holder.txtSplitTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
                holder.btnRefundBySplits.setVisibility(View.GONE);
                if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                    holder.btnRefundDoneForSplits.setVisibility(View.GONE);
                    holder.btnRefundBySplits.setVisibility(View.INVISIBLE);
                } else {
                    holder.btnRefundDoneForSplits.setVisibility(View.GONE);
                    holder.btnRefundBySplits.setVisibility(View.VISIBLE);
                }

                holder.btnRefundDoneForSplits.setVisibility(View.GONE);

            } else if (addTipCustomerDetails.getRefund().equalsIgnoreCase("4")) {
                holder.txtSplitTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
                holder.btnRefundBySplits.setVisibility(View.GONE);
                // For codes 4, 5 and 6, the refund button ends invisible, so these splits offer no
                // action. The later INVISIBLE call is the one that takes effect.
                holder.btnRefundBySplits.setVisibility(View.INVISIBLE);
            } else if (addTipCustomerDetails.getRefund().equalsIgnoreCase("5")) {
                holder.txtSplitTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
                holder.btnRefundBySplits.setVisibility(View.GONE);
                holder.btnRefundBySplits.setVisibility(View.INVISIBLE);
            } else if (addTipCustomerDetails.getRefund().equalsIgnoreCase("6")) {
                holder.txtSplitTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
                holder.btnRefundBySplits.setVisibility(View.GONE);
                holder.btnRefundBySplits.setVisibility(View.INVISIBLE);
            } else {
                // Any other code behaves like code 2: the refund button is visible for card splits
                // only.
                holder.txtSplitTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
                holder.btnRefundBySplits.setVisibility(View.GONE);
                if (addTipCustomerDetails.getGetTransactionId().equalsIgnoreCase("")) {
                    holder.btnRefundDoneForSplits.setVisibility(View.GONE);
                    holder.btnRefundBySplits.setVisibility(View.INVISIBLE);
                } else {
                    holder.btnRefundDoneForSplits.setVisibility(View.GONE);
                    holder.btnRefundBySplits.setVisibility(View.VISIBLE);
                }

            }
        }
        holder.btnPayTipBySplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the position captured at bind time together with the item's parent
                // position, so the receiver can locate the split within its order.
                addTipBySplitInterface.onAddSplitTipClick(addTipCustomerDetails.getSplitId(), addTipCustomerDetails.getBillAmount(), addTipCustomerDetails.getNetAmount(), position, addTipCustomerDetails.getParentPosition(), addTipCustomerDetails.getGetTransactionId(), addTipCustomerDetails.getAuthCode(), addTipCustomerDetails.getCheckNo(), addTipCustomerDetails.getCustomerTransactionId(), addTipCustomerDetails.getCreditCardNo(), addTipCustomerDetails.getTenderType());
            }
        });
        holder.btnRefundBySplits.setOnClickListener(view -> {
            // Passes the tip amount as its raw string, which is null when no tip exists.
            addTipBySplitInterface.onSplitRefundClick(addTipCustomerDetails.getSplitId(), addTipCustomerDetails.getBillAmount(), addTipCustomerDetails.getNetAmount(), position, addTipCustomerDetails.getParentPosition(), addTipCustomerDetails.getGetTransactionId(), addTipCustomerDetails.getAuthCode(), addTipCustomerDetails.getCheckNo(), addTipCustomerDetails.getCustomerTransactionId(), addTipCustomerDetails.getTipAmount(), addTipCustomerDetails.getTenderType(), addTipCustomerDetails.getCreditCardNo());
        });
    }

    @Override
    public int getItemCount() {

        // One row per split in the list held by the adapter.
        return addTipCustomerDetailsLists.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returns the default type, so all rows share one layout.
        return super.getItemViewType(position);
    }

    /**
     * Caches the row's views. Each row holds both the tip section (pay and paid buttons) and the
     * refund section (refund and done buttons), and the mode decides which one is visible.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtSplitId, txtSplitTenderType, txtSplitBillAmount, txtSplitNetAmount, txtSplitTipAmount;
        Button btnPayTipBySplit, btnPaidTipBySplit;
        TextView txtSplitTaxAmount;
        Button btnRefundBySplits;
        LinearLayout linearAddRefund, linearAddTip;
        Button btnRefundDoneForSplits;
        LinearLayout linearAddTipRecItems;

        private ViewHolder(View itemView) {
            super(itemView);

            txtSplitId = (TextView) itemView.findViewById(R.id.txtSplitId);
            txtSplitTenderType = (TextView) itemView.findViewById(R.id.txtSplitTenderType);
            txtSplitBillAmount = (TextView) itemView.findViewById(R.id.txtSplitBillAmount);
            txtSplitNetAmount = (TextView) itemView.findViewById(R.id.txtSplitNetAmount);
            txtSplitTipAmount = (TextView) itemView.findViewById(R.id.txtSplitTipAmount);
            btnPayTipBySplit = (Button) itemView.findViewById(R.id.btnPayTipBySplit);
            btnPaidTipBySplit = (Button) itemView.findViewById(R.id.btnPaidTipBySplit);
            txtSplitTaxAmount = (TextView) itemView.findViewById(R.id.txtSplitTaxAmount);
            btnRefundBySplits = (Button) itemView.findViewById(R.id.btnRefundBySplits);
            linearAddRefund = (LinearLayout) itemView.findViewById(R.id.linearAddRefund);
            linearAddTip = (LinearLayout) itemView.findViewById(R.id.linearAddTip);
            btnRefundDoneForSplits = (Button) itemView.findViewById(R.id.btnRefundDoneForSplits);
            linearAddTipRecItems = (LinearLayout) itemView.findViewById(R.id.linearAddTipRecItems);
        }
    }
}
