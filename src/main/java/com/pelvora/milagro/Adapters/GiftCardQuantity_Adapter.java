/*
 * Binds gift card entries on the bill screen into rows with a colored header, an editable card
 * number and a formatted amount. The row button passes an empty field to BillActivity through
 * GCItemDataClick; a typed number is instead checked against the balance endpoint. A non-200 reply
 * with error message "CARD DEACTIVATED" or "CARD NOT ACTIVE" stores the typed number in the list
 * entry at that position. Any other reply with a body and a non-200 code shows a toast, and a 401
 * clears app preferences and opens MainActivity. The list is held by reference, shared with
 * BillActivity, and reread on every bind.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.BillActivity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.CheckGiftCardBalance.CheckGiftCardBalanceResponse;
import com.pelvora.milagro.PojoClass.GiftCardMultipleItems;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardQuantity_Adapter extends RecyclerView.Adapter<GiftCardQuantity_Adapter.ItemListHolder> {
    Context context;
    /**
     * The same object as gcItemDataClick, kept as BillActivity so the Done handler can reach
     * getSystemService.
     */
    BillActivity billActivity;
    /**
     * Shared backing list; the balance callback sets card numbers on its entries in place.
     */
    List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList;
    GCItemDataClick gcItemDataClick;
    AppUtils appUtils;
    Constatnts constatnts;

    /**
     * The assignment to gcItemDataClick compiles only because BillActivity implements
     * GCItemDataClick.
     */
    public GiftCardQuantity_Adapter(Context context, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetails,
                                    BillActivity billActivity, AppUtils appUtils, Constatnts constatnts) {
        this.context = context;
        this.giftCardDetailList = giftCardDetails;
        this.gcItemDataClick = billActivity;
        this.appUtils = appUtils;
        this.constatnts = constatnts;
        this.billActivity = billActivity;
    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches rows itself, hence attachToRoot false.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout._new_gc_paymentamount_items, parent, false);
        ItemListHolder listHolder = new ItemListHolder(view);
        return listHolder;

    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {

        // The header drawable repeats every seven rows. For example, position 12 gives 12 % 7 = 5
        // and so _gift5dollar_rect, the same drawable as position 0.
        switch (position % 7) {
            case 0:
                holder.relaColorHeader.setBackground(context.getResources().getDrawable(R.drawable._gift5dollar_rect));
                break;

            case 1:
                holder.relaColorHeader.setBackground(context.getResources().getDrawable(R.drawable._gift10dollar_rect));
                break;

            case 2:
                holder.relaColorHeader.setBackground(context.getResources().getDrawable(R.drawable._gift25dollar_rect));
                break;

            case 3:
                holder.relaColorHeader.setBackground(context.getResources().getDrawable(R.drawable._gift50dollar_rect));
                break;

            case 4:
                holder.relaColorHeader.setBackground(context.getResources().getDrawable(R.drawable._gift100dollar_rect));
                break;

            case 5:
                holder.relaColorHeader.setBackground(context.getResources().getDrawable(R.drawable._gift5dollar_rect));
                break;

            case 6:
                holder.relaColorHeader.setBackground(context.getResources().getDrawable(R.drawable._gift25dollar_rect));
                break;
        }

        // The entry's current card number replaces the field text on each bind.
        holder.edtGiftCardNo.setText(giftCardDetailList.get(position).getGcNumber());

        // parseDouble throws on null or non-numeric amount text; "10" parses to 10.0 and is then
        // money-formatted.
        holder.txtGcAmount.setText(appUtils.setMoneyFormat(context, constatnts,
                Double.parseDouble(giftCardDetailList.get(position).getGcAmount())));

        holder.edtGiftCardNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for Done, after toggling the keyboard and notifying the host;
                // any other action is left to the default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputMethodManager = (InputMethodManager) billActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    gcItemDataClick.onGiftCardItemEditClick(holder.edtGiftCardNo);
                    handled = true;
                }
                return handled;
            }
        });

        holder.btnSwipeFrGcNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A blank-after-trim field, such as "   ", is handed to BillActivity with an empty
                // gcNumber.
                if (holder.edtGiftCardNo.getText().toString().trim().equalsIgnoreCase("")) {

                    // position comes from the bind call and is captured by this listener, so it is
                    // fixed until the row is rebound.
                    gcItemDataClick.onGiftCardItemDataClick(holder, position, giftCardDetailList,
                            holder.edtGiftCardNo, holder.edtGiftCardNo.getText().toString().trim());

                } else {

                    // With a number present, the adapter runs the balance check itself.
                    GetBalanceOfGiftCard(giftCardDetailList, position, holder.edtGiftCardNo.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count mirrors the shared list's size.
        return giftCardDetailList.size();
    }

    /**
     * Finds every row view once per inflation for reuse across binds.
     */
    public static class ItemListHolder extends RecyclerView.ViewHolder {

        TextView txtGcAmount, btnSwipeFrGcNo;
        RelativeLayout relaColorHeader;
        TextView txtGcQuantity;
        EditText edtGiftCardNo;


        public ItemListHolder(View itemView) {
            super(itemView);
            relaColorHeader = itemView.findViewById(R.id.relaColorHeader);
            txtGcAmount = (TextView) itemView.findViewById(R.id.txtGcAmount);
            edtGiftCardNo = (EditText) itemView.findViewById(R.id.edtGiftCardNo);
            btnSwipeFrGcNo = (TextView) itemView.findViewById(R.id.btnSwipeFrGcNo);
            txtGcQuantity = (TextView) itemView.findViewById(R.id.txtGcQuantity);
        }
    }

    /**
     * Shows the progress bar and reads the token from SH_APPPREF and the location id from
     * SH_APPPREFSOCKETDATA. It then requests the balance with "pos" as the last argument,
     * asynchronously.
     */
    private void GetBalanceOfGiftCard(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailListss,
                                      int position, String strGcNumber) {

        appUtils.showProgressbar(context);

        // prepareing Data for passing to api
        String strAuthKey, strLocationID;

        strAuthKey = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        strLocationID = appUtils.getStringPrefrences(context,
                constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId);

        // Retrofit runs the request in the background and calls back on the Android main thread.
        Call<CheckGiftCardBalanceResponse> CheckGiftCardBalanceResponse =
                ApiService.buildService(context)
                        .getBalanceOfGiftCard(strAuthKey, strLocationID, strGcNumber,
                                "pos");

        CheckGiftCardBalanceResponse.enqueue(new Callback<CheckGiftCardBalanceResponse>() {
            @Override
            public void onResponse(Call<CheckGiftCardBalanceResponse> call, Response<CheckGiftCardBalanceResponse> response) {

                appUtils.hideProgressbar();
                // A 401 wipes SH_APPPREF and sends the user to MainActivity.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {

                    if (response.body() != null) {

                        // A 200 info code changes nothing in the list or the row.
                        if (response.body().getInfo().getCode() == 200) {

                        } else {

                            // For a deactivated or not-active card, the typed number is saved into
                            // the list entry, and the row shows it the next time it is bound.
                            if (response.body().getData().getCardDetails().getErrorMsg().equalsIgnoreCase("CARD DEACTIVATED")) {
                                giftCardDetailListss.get(position).setGcNumber(strGcNumber);
                            } else if (response.body().getData().getCardDetails().getErrorMsg().equalsIgnoreCase("CARD NOT ACTIVE")) {
                                giftCardDetailListss.get(position).setGcNumber(strGcNumber);
                            } else {
                                // Any other error message leads to the server's response message
                                // being shown.
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        }
                    } else {
                        // A null body shows the broken-response string.
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckGiftCardBalanceResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                // Concatenating with "" makes a null throwable message the text "null" for
                // showMessage.
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type stops RecyclerView from reusing one position's
        // holder for another; viewType is not read when inflating.
        return position;
    }

    /**
     * Callbacks BillActivity implements; this adapter calls onGiftCardItemDataClick and
     * onGiftCardItemEditClick, but not onGiftNumberVerify.
     */
    public interface GCItemDataClick {

        public void onGiftCardItemDataClick(ItemListHolder itemListHolder, int position,
                                            List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList, EditText edtGiftCardNo, String gcNumber);

        public void onGiftNumberVerify(ItemListHolder itemListHolder, int position,
                                       List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList, String gcNumber);

        public void onGiftCardItemEditClick(EditText edtGiftCardNo);
    }


}
