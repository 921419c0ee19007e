package com.pelvora.milagro.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PaxPayment.GiftCardNumberByPax;
import com.pelvora.milagro.PojoClass.CheckGiftCardBalance.CheckGiftCardBalanceResponse;
import com.pelvora.milagro.PojoClass.GiftCardMultipleItems;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One gift card slot of the multiple gift card pager: shows the slot's amount and serial, and
 * fills the slot's card number, typed (checked with getBalance when Done or Swipe is pressed) or
 * read by the PAX terminal (Swipe with an empty field). gift "1" sells cards, so only a card that
 * is not active yet is taken; any other gift mode (refill) takes an active card. A refused card
 * shows the server's message, except an active card offered for sale, which is passed over
 * silently as in GiftCardQuantity_Adapter.
 */
public class ScreenSlidePageFragment extends Fragment {

    List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList;
    int position;
    AppUtils appUtils;
    Constatnts constatnts;
    Context context;
    String gift;
    EditText edtGiftCardNo;

    /**
     * The form the system uses when it re-creates a page after its host was recreated. Such a page
     * has none of its host's slots and shows nothing; the host builds new pages when the card
     * dialog opens again.
     */
    public ScreenSlidePageFragment() {
    }

    public ScreenSlidePageFragment(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList, int position, AppUtils appUtils, Constatnts constatnts, Context context, String gift) {
        this.giftCardDetailList = giftCardDetailList;
        this.position = position;
        this.appUtils = appUtils;
        this.constatnts = constatnts;
        this.context = context;
        this.gift = gift;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (giftCardDetailList == null) {
            return null;
        }
        View view = inflater.inflate(R.layout._new_gc_paymentamount_items, container, false);
        GiftCardMultipleItems.GiftCardDetail giftCardDetail = giftCardDetailList.get(position);
        ((TextView) view.findViewById(R.id.txtGcAmount)).setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(giftCardDetail.getGcAmount())));
        ((TextView) view.findViewById(R.id.txtGcQuantity)).setText("#" + giftCardDetail.getGcSerialNo());
        edtGiftCardNo = view.findViewById(R.id.edtGiftCardNo);
        edtGiftCardNo.setText(giftCardDetail.getGcNumber());
        edtGiftCardNo.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && !edtGiftCardNo.getText().toString().trim().isEmpty()) {
                GetBalanceOfGiftCard(edtGiftCardNo.getText().toString().trim());
                return true;
            }
            return false;
        });
        view.findViewById(R.id.btnSwipeFrGcNo).setOnClickListener(v -> {
            if (edtGiftCardNo.getText().toString().trim().isEmpty()) {
                Intent intent = new Intent(context, GiftCardNumberByPax.class);
                intent.putExtra("requestCode", "100");
                startActivityForResult(intent, 100);
            } else {
                GetBalanceOfGiftCard(edtGiftCardNo.getText().toString().trim());
            }
        });
        return view;
    }

    /**
     * Result code 100 of GiftCardNumberByPax carries the card read in "cardNumber".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && resultCode == 100 && intent != null) {
            giftCardDetailList.get(position).setGcNumber(intent.getStringExtra("cardNumber"));
            edtGiftCardNo.setText(intent.getStringExtra("cardNumber"));
        }
    }

    private void GetBalanceOfGiftCard(String gcNumber) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getBalanceOfGiftCard(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token),
                appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId), gcNumber, "pos").enqueue(new Callback<CheckGiftCardBalanceResponse>() {
            @Override
            public void onResponse(Call<CheckGiftCardBalanceResponse> call, Response<CheckGiftCardBalanceResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    boolean isActive = response.body().getInfo().getCode() == 200;
                    String errorMsg = isActive ? "" : String.valueOf(response.body().getData().getCardDetails().getErrorMsg());
                    boolean notActive = errorMsg.equalsIgnoreCase("CARD DEACTIVATED") || errorMsg.equalsIgnoreCase("CARD NOT ACTIVE");
                    if ("1".equalsIgnoreCase(gift) ? notActive : isActive) {
                        giftCardDetailList.get(position).setGcNumber(gcNumber);
                    } else if (!isActive) {
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    }
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<CheckGiftCardBalanceResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }
}
