/*
 * Shows each partial payment of a check as a RecyclerView row and passes row actions back to the
 * hosting TransactionOrder screen. onBindViewHolder fills in the amounts and card label, then sets
 * which buttons are visible from the order status, batch state, tender type and transaction id.
 * Reprint, void/refund, promo and service-charge clicks go straight to the
 * PartialPaymentAddVoidClick listener. Add-tip first passes a manager permission check, then opens
 * a dialog that posts the tip to a Pax or Magtek endpoint through Retrofit. After a tip succeeds,
 * or after the host reports a promo or service-charge change, the adapter edits items of its
 * shared list in place and redraws rows.
 */
package com.pelvora.milagro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.ManagerPermissionPopup;
import com.pelvora.milagro.PojoClass.AddTipAmount.AddTipAmountResponse;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartialPreviewAdapter extends RecyclerView.Adapter<PartialPreviewAdapter.ViewHolder> {
    /**
     * Held by reference as passed in, so updates made by onSetNetAmount and the tip callbacks
     * change the caller's items too.
     */
    List<PartialPaymentDetails> partialPaymentDetails;
    PartialPaymentAddVoidClick paymentPreviewClickListener;
    TransactionOrder transactionOrder;
    Context context;
    private AppUtils appUtils;
    private Constatnts constatnts;

    /**
     * Both TransactionOrder arguments are kept. The first is stored as the click listener, so
     * TransactionOrder must implement PartialPaymentAddVoidClick. The second hosts the tip dialog
     * and the toasts for errors.
     */
    public PartialPreviewAdapter(Context context, List<PartialPaymentDetails> partialPaymentDetails, TransactionOrder paymentPreviewActivity, TransactionOrder dialog) {
        this.context = context;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.partialPaymentDetails = partialPaymentDetails;
        this.paymentPreviewClickListener = paymentPreviewActivity;
        this.transactionOrder = dialog;
    }

    @NonNull
    @Override
    public PartialPreviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView gets its layout
        // params and attaches the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout._split_prev_recy_items, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull PartialPreviewAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PartialPaymentDetails ord = partialPaymentDetails.get(position);
        // Rows alternate in shade: even positions are white and odd ones light gray, so position 3
        // is gray.
        if (position % 2 == 0) {
            holder.linearSplitPrevRecItems.setBackgroundColor(context.getResources().getColor(R.color.White));
        } else {
            holder.linearSplitPrevRecItems.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));

        }
        // Split number "0" shows only the check number. Any other value is appended, so check
        // "105" with split "2" shows "105-2".
        if (ord.getSplitNo().equalsIgnoreCase("0")) {
            holder.txtPartialCheckNoItems.setText(ord.getCheckNo());
        } else {
            holder.txtPartialCheckNoItems.setText(ord.getCheckNo() + "-" + ord.getSplitNo());
        }

        // The pay amount is formatted only when it is neither null nor empty.
        if (ord.getPayAmount() != null && !ord.getPayAmount().equalsIgnoreCase("")) {
            holder.txtPartialAmountItems.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ord.getPayAmount())));
        }
        // These four strings are parsed with Double.parseDouble without a check, so each must hold
        // a number.
        holder.txtSplitPreTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ord.getTipAmount())));
        holder.txtSplitPreBillAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ord.getBillAmount())));
        holder.txtSplitPreTaxAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ord.getTax())));
        holder.txtSplitPreNetAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ord.getNetAmount())));
        // Without a tender type the label is the card type in upper case and add-tip is hidden.
        // With one, the four recognised card names get a short prefix before the card number, and
        // any other card type leaves the label text unchanged.
        if (ord.getTenderType() == null) {
            holder.txtPartialPaymentItems.setText(ord.getCardType().toUpperCase(Locale.ROOT));
            holder.btnSplitAddTip.setVisibility(View.GONE);

        } else {
            holder.btnSplitAddTip.setVisibility(View.VISIBLE);
            if (ord.getCardType().equalsIgnoreCase("discover")) {
                holder.txtPartialPaymentItems.setText("DISC " + ord.getCreditCardNo());
            } else if (ord.getCardType().equalsIgnoreCase("mastercard")) {
                holder.txtPartialPaymentItems.setText("MC " + ord.getCreditCardNo());
            } else if (ord.getCardType().equalsIgnoreCase("visa")) {
                holder.txtPartialPaymentItems.setText("VISA " + ord.getCreditCardNo());
            } else if (ord.getCardType().equalsIgnoreCase("amex")) {
                holder.txtPartialPaymentItems.setText("AMEX " + ord.getCreditCardNo());
            }
        }
        // Add-tip is gated by a POSADDTIP manager permission check. Both outcomes are posted to
        // the main looper, so the dialog or alert is shown on the UI thread whichever thread the
        // result arrives on.
        holder.btnSplitAddTip.setOnClickListener(v -> {
            AppDatabase instance = AppDatabase.getDatabase(context);
            ManagerPermissionPopup managerPermissionPopup = new ManagerPermissionPopup(context, instance, ManagerPermissionPopup.PERMISSION_TYPE.POSADDTIP, isAccess -> {
                if (isAccess)
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The position is read when permission is granted, not at bind time, so
                        // the dialog targets the row's current position.
                        AddTipDialog(transactionOrder, ord, holder.getAdapterPosition());
                    });
                else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                    });
                }
            });
            // Starts the permission check, whose result reaches the callback passed in the
            // constructor above.
            managerPermissionPopup.checkOldPermission();
        });
        holder.btnSplitReprint.setOnClickListener(v -> {
            paymentPreviewClickListener.OnPartialReprintClick(holder.getAdapterPosition(), ord);
        });
        // The refund button sends status "0" and the void-payment button sends "1". The listener
        // tells the two actions apart only by this string.
        holder.btnSplitRefund.setOnClickListener(v -> {
            paymentPreviewClickListener.OnVoidRefund(holder.getAdapterPosition(), ord, "0");
        });
        holder.btnSplitVoidPayment.setOnClickListener(v -> {
            paymentPreviewClickListener.OnVoidRefund(holder.getAdapterPosition(), ord, "1");

        });
        // The promo button toggles. If a promo amount above zero is applied it asks for removal
        // (false), otherwise for adding (true). onSetAddRemovePromoText uses the same test for the
        // label.
        holder.btnAddPromo.setOnClickListener(v -> {
            if (ord.getPromocodeAmount() > 0) {
                paymentPreviewClickListener.OnAddPromo(holder.getAdapterPosition(), ord, false);
            } else {
                paymentPreviewClickListener.OnAddPromo(holder.getAdapterPosition(), ord, true);
            }
        });
        // Same toggle rule as promo: a service charge above zero means remove (false), otherwise
        // add (true).
        holder.btnSplitServiceCharge.setOnClickListener(v -> {
            if (ord.getServiceChargeAmount() > 0) {
                paymentPreviewClickListener.onAddRemoveServiceCharge(holder.getAdapterPosition(), ord, false);
            } else {
                paymentPreviewClickListener.onAddRemoveServiceCharge(holder.getAdapterPosition(), ord, true);
            }
        });
        // Visibility is set in two passes. This block works by order status, and the
        // transaction-id block below can then override the refund, reprint and tip buttons.
        // Statuses 1, 3 and 9 only hide tip and void. Status 2 marks the row green with a tick,
        // shows refund and hides promo and service charge. Any other status marks it red with a
        // cross and hides refund, promo and service charge.
        if (ord.getOrderStatus() == 1) {
            HideBtnAddTip(holder);
        } else if (ord.getOrderStatus() == 3) {
            HideBtnAddTip(holder);

        } else if (ord.getOrderStatus() == 9) {
            HideBtnAddTip(holder);
        } else if (ord.getOrderStatus() == 2) {
            holder.txtPartialCheckNoItems.setTextColor(context.getResources().getColor(R.color.greenpreview));
            holder.imgSplitPreview.setImageDrawable(context.getResources().getDrawable(R.drawable.greentickpreview));
            holder.btnSplitRefund.setVisibility(View.VISIBLE);
            HideBtnPromoAndServiceCharge(holder);
            // With the batch closed (flag 1), tip and void are hidden and the button reads
            // "Refund". Otherwise card tenders can still take a tip, and the button reads "Void".
            if (ord.getIsBatchClosed()==1) {
                HideBtnAddTip(holder);
                holder.btnSplitRefund.setText("Refund");
            }
            else {
                holder.btnSplitAddTip.setVisibility(ord.getTenderType() == null ? View.GONE : View.VISIBLE);
                holder.btnSplitRefund.setText("Void");
            }
        } else {
            HideBtnAddTip(holder);
            holder.btnSplitRefund.setVisibility(View.GONE);
            holder.txtPartialCheckNoItems.setTextColor(context.getResources().getColor(R.color.redpreview));
            holder.imgSplitPreview.setImageDrawable(context.getResources().getDrawable(R.drawable.redcrosspreview));
            HideBtnPromoAndServiceCharge(holder);

        }


        // Second pass. With a non-empty transaction id, only cash rows change: tip and void are
        // hidden, and status 2 shows refund. With no transaction id, reprint is shown, refund is
        // shown for statuses 1, 2, 3 and 9 and hidden for others, and tip and void are hidden
        // whatever the first pass set.
        if (ord.getCreditCardTransactionid() != null && !ord.getCreditCardTransactionid().equalsIgnoreCase("")) {
            if (ord.getCardType().equalsIgnoreCase("cash")) {
                HideBtnAddTip(holder);
                if (ord.getOrderStatus() == 2) {
                    if (ord.getOrderStatus() == 2) {
                        holder.btnSplitRefund.setVisibility(View.VISIBLE);
                    } else if (ord.getOrderStatus() == 1) {
                        holder.btnSplitRefund.setVisibility(View.VISIBLE);

                    } else if (ord.getOrderStatus() == 3) {
                        holder.btnSplitRefund.setVisibility(View.VISIBLE);

                    } else if (ord.getOrderStatus() == 9) {
                        holder.btnSplitRefund.setVisibility(View.VISIBLE);

                    } else {
                        holder.btnSplitRefund.setVisibility(View.GONE);

                    }
                }
            }
        } else {
            holder.btnSplitReprint.setVisibility(View.VISIBLE);
            if (ord.getOrderStatus() == 2) {
                holder.btnSplitRefund.setVisibility(View.VISIBLE);

            } else if (ord.getOrderStatus() == 1) {
                holder.btnSplitRefund.setVisibility(View.VISIBLE);

            } else if (ord.getOrderStatus() == 3) {
                holder.btnSplitRefund.setVisibility(View.VISIBLE);

            } else if (ord.getOrderStatus() == 9) {
                holder.btnSplitRefund.setVisibility(View.VISIBLE);

            } else {
                holder.btnSplitRefund.setVisibility(View.GONE);

            }
            HideBtnAddTip(holder);
        }
        // Labels are set last, so a recycled row shows add or remove to match this item's current
        // amounts.
        onSetAddRemovePromoText(ord, holder);
        onSetAddRemoveServcieChargeText(ord, holder);
    }

    /**
     * Called for status 2 and for statuses outside 1, 3 and 9.
     */
    public void HideBtnPromoAndServiceCharge(@NonNull PartialPreviewAdapter.ViewHolder holder) {
        holder.btnSplitServiceCharge.setVisibility(View.GONE);
        holder.btnAddPromo.setVisibility(View.GONE);
    }

    /**
     * Also hides the void-payment button, so each call hides both together.
     */
    public void HideBtnAddTip(@NonNull PartialPreviewAdapter.ViewHolder holder) {
        holder.btnSplitAddTip.setVisibility(View.GONE);
        holder.btnSplitVoidPayment.setVisibility(View.GONE);
    }


    /**
     * The label reads remove when a promo amount above zero is applied and add otherwise, matching
     * the click rule in onBindViewHolder.
     */
    public void onSetAddRemovePromoText(PartialPaymentDetails ord, @NonNull PartialPreviewAdapter.ViewHolder holder) {
        if (ord.getPromocodeAmount() > 0) {
            holder.btnAddPromo.setText(context.getString(R.string.removePromo));

        } else {
            holder.btnAddPromo.setText(context.getString(R.string.promocodeT));

        }
    }

    /**
     * The label reads remove when a service charge above zero is applied and add otherwise,
     * matching the click rule in onBindViewHolder.
     */
    public void onSetAddRemoveServcieChargeText(PartialPaymentDetails ord, @NonNull PartialPreviewAdapter.ViewHolder holder) {
        if (ord.getServiceChargeAmount() > 0) {
            holder.btnSplitServiceCharge.setText(context.getString(R.string.RemoveServiceCharge));

        } else {
            holder.btnSplitServiceCharge.setText(context.getString(R.string.serviceCharge));

        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so items the caller adds or removes show up after the
        // next notify.
        return partialPaymentDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the same layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Looks up every row view once per holder, so binding only sets values and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPartialCheckNoItems;
        TextView txtPartialPaymentItems;
        TextView txtPartialAmountItems;
        TextView txtSplitPreBillAmount;
        TextView txtSplitPreTaxAmount;
        TextView txtSplitPreTipAmount;
        TextView txtSplitPreNetAmount;
        TextView txtSplitPrePromoAmount;
        ImageView imgSplitPreview;
        AppCompatButton btnSplitRefund;
        AppCompatButton btnSplitReprint;
        AppCompatButton btnSplitAddTip;
        AppCompatButton btnAddPromo;
        AppCompatButton btnSplitServiceCharge;

        AppCompatButton btnSplitVoidPayment;
        LinearLayout linearSplitPrevRecItems;

        private ViewHolder(View itemView) {
            super(itemView);
            txtPartialCheckNoItems = itemView.findViewById(R.id.txtSplitPreCheckNo);
            txtPartialPaymentItems = itemView.findViewById(R.id.txtSplitPrePaymentType);
            txtPartialAmountItems = itemView.findViewById(R.id.txtPartialAmountItems);
            txtSplitPreBillAmount = itemView.findViewById(R.id.txtSplitPreBillAmount);
            txtSplitPreTaxAmount = itemView.findViewById(R.id.txtSplitPreTaxAmount);
            txtSplitPreTipAmount = itemView.findViewById(R.id.txtSplitPreTipAmount);
            txtSplitPreNetAmount = itemView.findViewById(R.id.txtSplitPreNetAmount);
            imgSplitPreview = itemView.findViewById(R.id.imgSplitPreview);
            btnSplitAddTip = itemView.findViewById(R.id.btnSplitAddTip);
            btnSplitReprint = itemView.findViewById(R.id.btnSplitReprint);
            btnSplitRefund = itemView.findViewById(R.id.btnSplitRefund);
            linearSplitPrevRecItems = itemView.findViewById(R.id.linearSplitPrevRecItems);
            btnSplitVoidPayment = itemView.findViewById(R.id.btnSplitVoidPayment);
            btnAddPromo = itemView.findViewById(R.id.btnAddPromo);
            btnSplitServiceCharge = itemView.findViewById(R.id.btnSplitServiceCharge);
        }
    }

    /**
     * Finds the first row whose split id matches and sets its net amount to the text of price,
     * e.g. 42.5 becomes "42.5". The promo amount becomes discountAmount when applying, or 0.0 when
     * removing, and that zero turns the promo button back to add on the next bind. If nothing
     * matches, no item changes and no refresh is made.
     */
    public void onSetNetAmount(String SplitId, double price, boolean isApplyPromo, double discountAmount) {
        for (int index = 0; index < partialPaymentDetails.size(); index++) {
            if (partialPaymentDetails.get(index).getSplitId().contentEquals(SplitId)) {
                if (isApplyPromo) {
                    partialPaymentDetails.get(index).setNetAmount(String.valueOf(price));
                    partialPaymentDetails.get(index).setPromocodeAmount(discountAmount);
                } else {
                    partialPaymentDetails.get(index).setNetAmount(String.valueOf(price));
                    partialPaymentDetails.get(index).setPromocodeAmount(0.0);
                }
                // Redraws the whole list, because the button labels and amounts of the matched row
                // both depend on the new values.
                notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * The service-charge version of onSetNetAmount. When adding, the net amount becomes price and
     * the service charge becomes discountAmount. When removing, the stored net amount stays and
     * only the service charge is set to 0.0, so price is not used on that path.
     */
    public void onSetNetAmountAddServiceCharge(String SplitId, double price, boolean isApplyPromo, double discountAmount) {
        for (int index = 0; index < partialPaymentDetails.size(); index++) {
            if (partialPaymentDetails.get(index).getSplitId().contentEquals(SplitId)) {
                if (isApplyPromo) {
                    partialPaymentDetails.get(index).setNetAmount(String.valueOf(price));
                    partialPaymentDetails.get(index).setServiceChargeAmount(discountAmount);
                } else {
                    partialPaymentDetails.get(index).setNetAmount(partialPaymentDetails.get(index).getNetAmount());
                    partialPaymentDetails.get(index).setServiceChargeAmount(0.0);
                }
                notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Sends a tip for a card payment to the Magtek add-tip endpoint and, on success, updates the
     * row and tells the host. Any exception while building the request is caught below, which
     * hides the progress bar and shows a toast.
     */
    private void AddTipByMagtek(String creditCardTransactionid, int adapterPosition, String splitNo, String splitId, String billAmount, String orderID, String amount, PartialPaymentDetails paymentDetails) {


        try {
            String strAccessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
            appUtils.showProgressbar(context);
            String finalStrBilType;
            // Bill type is "0" when the split number is null or empty, or the split id is 0 or
            // less, and "1" otherwise. For example, split "2" with id "17" gives "1". Because of
            // the short-circuit, a null or empty split number skips parsing, while a non-numeric
            // split id throws into the catch.
            if (splitNo == null || splitNo.equalsIgnoreCase("") || Integer.parseInt(splitId) <= 0) {
                finalStrBilType = "0";
            } else {
                finalStrBilType = "1";
            }

            // Along with the fields the Pax request also has, this one sends a customer
            // transaction id built as check number, underscore, split number (e.g. "105_2") and
            // the auth code.
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("transactionId", String.valueOf(orderID));
            jsonParams.put("splitId", String.valueOf(splitId));
            jsonParams.put("billAmount", String.valueOf(billAmount));
            jsonParams.put("tipAmount", String.valueOf(amount));
            jsonParams.put("billType", finalStrBilType);
            jsonParams.put("paymentId", paymentDetails.getPaymentId() + "");
            jsonParams.put("genTransactionId", creditCardTransactionid);
            jsonParams.put("customerTransactionId", paymentDetails.getCheckNo() + "_" + paymentDetails.getSplitNo());
            jsonParams.put("authCode", paymentDetails.getAuthCode());

            Call<AddTipAmountResponse> call = ApiService.buildService(context).MagtekAddTip(strAccessToken, jsonParams);
            // The call is queued, and the progress bar stays up until one of the two callbacks
            // hides it.
            call.enqueue(new Callback<AddTipAmountResponse>() {
                @Override
                public void onResponse(@NonNull Call<AddTipAmountResponse> call, @NonNull Response<AddTipAmountResponse> response) {
                    appUtils.hideProgressbar();
                    // A 401 clears every app preference and goes back to MainActivity. A 419 does
                    // nothing beyond hiding the progress bar. Any other code is read from the
                    // body.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);// calls the session expiration method
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else if (response.code() == 419) {

                    } else {
                        if (response.body() != null) {

                            // On info code 200, the entered tip is stored on the shared item and
                            // only this row is redrawn. The host is then notified with the same
                            // bill type that was sent. Any other code just shows the server
                            // message.
                            if (response.body().getInfo().getCode() == 200) {
                                paymentDetails.setTipAmount(amount);
                                notifyItemChanged(adapterPosition);
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                                paymentPreviewClickListener.OnPartialAddTipClick(orderID, splitId, adapterPosition, finalStrBilType);
                            } else {
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddTipAmountResponse> call, @NonNull Throwable t) {
                    // On a network failure the progress bar is hidden and the error text is shown
                    // as a toast, and the row is left unchanged.
                    appUtils.hideProgressbar();
                    appUtils.showToast(transactionOrder, appUtils.showMessage(transactionOrder, "" + t.getMessage()));

                }
            });
        } catch (Exception e) {
            // Hidden here as well, because the exception may come after the progress bar was
            // shown.
            appUtils.hideProgressbar();
            appUtils.showToast(transactionOrder, appUtils.showMessage(transactionOrder, "" + e.getMessage()));
        }

    }

    /**
     * The Pax version of AddTipByMagtek. It uses the same bill-type rule and response handling,
     * but the request has no customer transaction id or auth code. The soft keyboard is hidden
     * before the request and again after success.
     */
    private void AddTipPax(String creditCardTransactionid, int adapterPosition, String splitNo, String splitId, String billAmount, String orderID, String amount, PartialPaymentDetails paymentDetails) {


        try {
            appUtils.hideSoftKeyboard(transactionOrder);
            String strAccessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);

            appUtils.showProgressbar(context);
            String finalStrBilType;
            // Same short-circuit as the Magtek path: the split id is parsed only when the split
            // number is present.
            if (splitNo == null || splitNo.equalsIgnoreCase("") || Integer.parseInt(splitId) <= 0) {
                finalStrBilType = "0";

            } else {
                finalStrBilType = "1";

            }
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("transactionId", String.valueOf(orderID));
            jsonParams.put("splitId", String.valueOf(splitId));
            jsonParams.put("billAmount", String.valueOf(billAmount));
            jsonParams.put("tipAmount", String.valueOf(amount));
            jsonParams.put("billType", finalStrBilType);
            jsonParams.put("paymentId", paymentDetails.getPaymentId() + "");
            jsonParams.put("genTransactionId", creditCardTransactionid);

            Call<AddTipAmountResponse> call = ApiService.buildService(context).PaxAddTip(strAccessToken, jsonParams);
            call.enqueue(new Callback<AddTipAmountResponse>() {
                @Override
                public void onResponse(@NonNull Call<AddTipAmountResponse> call, @NonNull Response<AddTipAmountResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);// calls the session expiration method
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else if (response.code() == 419) {

                    } else {
                        if (response.body() != null) {

                            if (response.body().getInfo().getCode() == 200) {
                                paymentDetails.setTipAmount(amount);
                                notifyItemChanged(adapterPosition);
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                                paymentPreviewClickListener.OnPartialAddTipClick(orderID, splitId, adapterPosition, finalStrBilType);
                                appUtils.hideSoftKeyboard(transactionOrder);


                            } else {
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddTipAmountResponse> call, @NonNull Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(transactionOrder, appUtils.showMessage(transactionOrder, "" + t.getMessage()));

                }
            });
        } catch (Exception exception) {
            appUtils.hideProgressbar();
            appUtils.showToast(transactionOrder, appUtils.showMessage(transactionOrder, "" + exception.getMessage()));
        }

    }

    /**
     * The context parameter shadows the field and is used only to inflate the layout and show
     * toasts, while the dialog is built on transactionOrder with the fullscreen style. The dialog
     * closes through the close icon or after an amount that parses.
     */
    private void AddTipDialog(Context context, PartialPaymentDetails paymentDetails, int adapterPosition) {

        AlertDialog.Builder adb = new AlertDialog.Builder(transactionOrder, R.style.fullscreendialog);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout._get_customer_tip_dialog, null);
        final TextView btnAddTipAmount = dialogView.findViewById(R.id.btnAddTipAMount);
        final EditText edtTipAMounts = dialogView.findViewById(R.id.edtTipAMounts);
        final ImageView imgClose = dialogView.findViewById(R.id.imgClose);
        adb.setView(dialogView);

        edtTipAMounts.requestFocus();
        AlertDialog alertDialog = adb.create();

        // Treats typed digits as cents: commas and dots are stripped and the digits are divided by
        // 100. Typing 1, 2, 5 gives "125", then 1.25. Adding 0 gives "1.250", then "1250", then
        // 12.50.
        edtTipAMounts.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                try {
                    // current holds the last formatted text, and the listener is removed during
                    // setText. Together these stop the watcher's own edit from triggering it
                    // again.
                    if (!s.toString().equals(current)) {
                        edtTipAMounts.removeTextChangedListener(this);
                        String replacement = s.toString().replaceAll("[,.]", "");
                        // setScale(2) comes first because divide with only a rounding mode keeps
                        // the dividend's scale, so 125 becomes 125.00 and then 1.25. Without it
                        // the result would round down to a whole number.
                        BigDecimal parsed = new BigDecimal(replacement).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
                        String formatted = String.valueOf(parsed);
                        current = formatted;
                        edtTipAMounts.setText(formatted);
                        // Keeps the cursor at the end, so the next digit shifts the amount left.
                        edtTipAMounts.setSelection(formatted.length());
                        edtTipAMounts.addTextChangedListener(this);
                    }
                } catch (Exception e) {
                    // An empty field gives an empty string, and BigDecimal throws on it. The field
                    // is then left as it is, and the watcher is attached again.
                    e.printStackTrace();
                    edtTipAMounts.addTextChangedListener(this);
                }

            }
        });
        btnAddTipAmount.setOnClickListener(v -> {
            // A blank or non-numeric field keeps the dialog open with a toast. Any other input
            // closes the dialog before the request is made.
            if (edtTipAMounts.getText().toString().trim().equalsIgnoreCase("")) {
                appUtils.showToast(context, "Enter tip amount");

            } else {
                try {
                    // The trimmed text, e.g. "12.50", is what gets sent as tipAmount and later
                    // stored on the row.
                    String enteredAmount = edtTipAMounts.getText().toString().trim();
                    // parsing rejects a non-numeric amount before any request is sent
                    double finalAmount = Math.round((Double.parseDouble(edtTipAMounts.getText().toString().trim())) * 100);
                    alertDialog.dismiss();
                    // A tender type of "pax", in any case, goes to the Pax endpoint, and any other
                    // tender type goes to Magtek. In both, the row's net amount is sent as the
                    // bill amount.
                    if (paymentDetails.getTenderType().equalsIgnoreCase("pax")) {
                        AddTipPax(paymentDetails.getCreditCardTransactionid(), adapterPosition, paymentDetails.getSplitNo(), paymentDetails.getSplitId(), paymentDetails.getNetAmount(), paymentDetails.getOrderId(), enteredAmount, paymentDetails);
                    } else {
                        AddTipByMagtek(paymentDetails.getCreditCardTransactionid(), adapterPosition, paymentDetails.getSplitNo(), paymentDetails.getSplitId(), paymentDetails.getNetAmount(), paymentDetails.getOrderId(), enteredAmount, paymentDetails);

                    }
                } catch (NumberFormatException ex) {
                    appUtils.showToast(context, "Enter a valid tip amount");
                }

            }
        });
        // The keyboard's Done action runs the same validation and submit as the add button.
        edtTipAMounts.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnAddTipAmount.performClick();
                return true;
            }
            return false;
        });
        imgClose.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        // The dialog-level call is the one that applies, because the builder has already created
        // the dialog. Back presses and outside taps then do not close it.
        adb.setCancelable(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Implemented by the host activity, which carries out the actions the adapter does not perform
     * itself.
     */
    public interface PartialPaymentAddVoidClick {
        /**
         * Called after the server accepts a tip, with the bill type "0" or "1" that was sent for
         * it.
         */
        void OnPartialAddTipClick(String orderId, String splitId, int adapterPosition, String billType);

        void OnPartialVoidClick(String orderId, String splitId);

        void OnPartialReprintClick(int adapterPosition, PartialPaymentDetails paymentPreviewClickListener);

        /**
         * status is "0" from the refund button and "1" from the void-payment button.
         */
        void OnVoidRefund(int adapterPosition, PartialPaymentDetails partialPaymentDetails, String status);

        void onAddRemoveServiceCharge(int adapterPosition, PartialPaymentDetails paymentPreviewClickListener, boolean isAddServiceCharge);

        void OnAddPromo(int adapterPosition, PartialPaymentDetails paymentPreviewClickListener, boolean isAddPromo);
    }
}
