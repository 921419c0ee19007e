/*
 * Shows a list of gift card entries as rows, each with a colored header, an editable card number
 * and the formatted amount. Tapping a row's button sends an empty field to the host purchase
 * screen through GCItemDataCCClick; a typed number is instead checked against the balance API. If
 * the non-200 reply's error message is "CARD DEACTIVATED" or "CARD NOT ACTIVE", the typed number
 * is written into the list entry at that position. Any other reply with a body and a non-200 code
 * shows a toast, and a 401 clears the app preferences and opens MainActivity. The list is kept by
 * reference, so later binds see what was written into it.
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

import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PaxPayment.GiftCardPurchaseByCreditCard;
import com.pelvora.milagro.PojoClass.CheckGiftCardBalance.CheckGiftCardBalanceResponse;
import com.pelvora.milagro.PojoClass.GiftCardMultipleItems;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardQuantityCC_Adapter extends RecyclerView.Adapter<GiftCardQuantityCC_Adapter.ItemListHolder> {

    Context context;
    /**
     * Same object as gcItemDataCCClick, kept as its concrete type so the Done handler can call
     * getSystemService on it.
     */
    GiftCardPurchaseByCreditCard giftCardPurchaseByCreditCard;
    /**
     * Backing list for the rows, shared with the caller; the balance callback writes card numbers
     * into its entries.
     */
    List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList;
    GCItemDataCCClick gcItemDataCCClick;
    AppUtils appUtils;
    Constatnts constatnts;

    /**
     * Assigning the purchase screen to the GCItemDataCCClick field compiles only because
     * GiftCardPurchaseByCreditCard implements that interface.
     */
    public GiftCardQuantityCC_Adapter(Context context, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetails,
                                      GiftCardPurchaseByCreditCard giftCardPurchaseByCreditCard, AppUtils appUtils, Constatnts constatnts) {
        this.context = context;
        this.giftCardDetailList = giftCardDetails;
        this.gcItemDataCCClick = giftCardPurchaseByCreditCard;
        this.appUtils = appUtils;
        this.constatnts = constatnts;
        this.giftCardPurchaseByCreditCard = giftCardPurchaseByCreditCard;
    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout._new_gc_paymentamount_items, parent, false);
        ItemListHolder listHolder = new ItemListHolder(view);
        return listHolder;

    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {

        // Seven header drawables are picked by position modulo 7. For example, position 8 gives 8
        // % 7 = 1 and so _gift10dollar_rect, while remainders 5 and 6 reuse the drawables of 0 and
        // 2.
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

        // The field is refilled from the list entry on every bind, so it shows whatever number the
        // entry holds at that moment.
        holder.edtGiftCardNo.setText(giftCardDetailList.get(position).getGcNumber());

        // getGcAmount must hold numeric text; parseDouble throws on null or non-numeric input, and
        // "25.00" becomes 25.0 before money formatting.
        holder.txtGcAmount.setText(appUtils.setMoneyFormat(context, constatnts,
                Double.parseDouble(giftCardDetailList.get(position).getGcAmount())));

        holder.edtGiftCardNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's Done action is consumed: it toggles the soft keyboard and
                // hands the field to the host. Other actions return false and keep their default
                // handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputMethodManager = (InputMethodManager) giftCardPurchaseByCreditCard.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    gcItemDataCCClick.onGiftCardItemEditClick(holder.edtGiftCardNo);
                    handled = true;
                }
                return handled;
            }
        });

        holder.btnSwipeFrGcNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is trimmed first, so a field holding only spaces counts as empty and
                // goes to the host with an empty gcNumber.
                if (holder.edtGiftCardNo.getText().toString().trim().equalsIgnoreCase("")) {

                    // position is the value captured when this row was bound, not the holder's
                    // current adapter position.
                    gcItemDataCCClick.onGiftCardItemDataClick(holder, position, giftCardDetailList,
                            holder.edtGiftCardNo, holder.edtGiftCardNo.getText().toString().trim());

                } else {

                    // A non-empty number is checked here in the adapter rather than by the host.
                    GetBalanceOfGiftCard(giftCardDetailList, position, holder.edtGiftCardNo.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's size directly.
        return giftCardDetailList.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding does no findViewById calls.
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
     * Shows a progress bar and reads the access token and location id from two preference files.
     * It then enqueues the balance request with "pos" as the last argument, and both callback
     * paths hide the progress bar first.
     */
    private void GetBalanceOfGiftCard(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailListss,
                                      int position, String strGcNumber) {

        appUtils.showProgressbar(context);

        // prepareing Data for passing to api
        String strAuthKey, strLocationID;

        strAuthKey = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        strLocationID = appUtils.getStringPrefrences(context,
                constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId);

        // Retrofit runs the request off the main thread, and on Android it delivers the callback
        // on the main thread.
        Call<CheckGiftCardBalanceResponse> CheckGiftCardBalanceResponse =
                ApiService.buildService(context)
                        .getBalanceOfGiftCard(strAuthKey, strLocationID, strGcNumber,
                                "pos");

        CheckGiftCardBalanceResponse.enqueue(new Callback<CheckGiftCardBalanceResponse>() {
            @Override
            public void onResponse(Call<CheckGiftCardBalanceResponse> call, Response<CheckGiftCardBalanceResponse> response) {

                appUtils.hideProgressbar();
                // A 401 means the stored token was rejected, so the SH_APPPREF preferences are
                // cleared and MainActivity is opened.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {

                    if (response.body() != null) {

                        // An info code of 200 leaves the list and the row unchanged.
                        if (response.body().getInfo().getCode() == 200) {

                        } else {

                            // A deactivated or not-yet-active card keeps the typed number in the
                            // list entry at the captured position; the row shows it on its next
                            // bind.
                            if (response.body().getData().getCardDetails().getErrorMsg().equalsIgnoreCase("CARD DEACTIVATED")) {
                                giftCardDetailListss.get(position).setGcNumber(strGcNumber);
                            } else if (response.body().getData().getCardDetails().getErrorMsg().equalsIgnoreCase("CARD NOT ACTIVE")) {
                                giftCardDetailListss.get(position).setGcNumber(strGcNumber);
                            } else {
                                // Any other error shows the server's response message.
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        }
                    } else {
                        // A missing body, such as after a non-2xx reply other than 401, shows the
                        // broken-response string.
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckGiftCardBalanceResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                // "" + t.getMessage() turns a null message into the text "null" before showMessage
                // receives it.
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Each position gets its own view type, so RecyclerView never hands a holder from one position
     * to another; onCreateViewHolder ignores viewType and inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Callbacks that the host purchase screen implements; this adapter calls
     * onGiftCardItemDataClick and onGiftCardItemEditClick but not onGiftNumberVerify.
     */
    public interface GCItemDataCCClick {
        public void onGiftCardItemDataClick(GiftCardQuantityCC_Adapter.ItemListHolder itemListHolder, int position,
                                            List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList, EditText edtGiftCardNo, String gcNumber);

        public void onGiftNumberVerify(GiftCardQuantityCC_Adapter.ItemListHolder itemListHolder, int position,
                                       List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList, String gcNumber);

        public void onGiftCardItemEditClick(EditText edtGiftCardNo);
    }

}
