/*
 * Runs a point-of-sale gift card screen with three panels: balance check, purchase or refill, and
 * deactivation. The tile buttons hide the two unused panels. Preset and custom amount buttons add
 * rows to the shared cart, giftMultipleItemsList, and each change recomputes the subtotal from row
 * prices. Pay Now or Refill turns the cart into one group of blank card slots per amount, shown in
 * a dialog with a pager and an amount strip; its Go button builds a JSON array of the card numbers
 * and opens a cash-or-card chooser that starts the billing or card-purchase screen. Swipe buttons
 * start a PAX or MagTek reader screen whose result fills a number field, while balance and
 * deactivation go through ApiService calls. CashAndCardGiftCradPayment must run before
 * onGiftAmountClick, because only it assigns viewpagerGc and txtNoteForSwipe.
 */
package com.pelvora.milagro.Fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvora.milagro.Activity.BillActivity;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.ScreenSlidePageFragment;
import com.pelvora.milagro.Adapters.GiftCardAmountCC_Adapter;
import com.pelvora.milagro.Adapters.GiftCardQuantity_Adapter;
import com.pelvora.milagro.Adapters._New_mltple_gc_Adapters;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.MagtekPayment.GiftCardReadingMagTek;
import com.pelvora.milagro.PaxPayment.GiftCardNumberByPax;
import com.pelvora.milagro.PaxPayment.GiftCardPurchaseByCreditCard;
import com.pelvora.milagro.PojoClass.CheckGiftCardBalance.CheckGiftCardBalanceResponse;
import com.pelvora.milagro.PojoClass.DeactivateGiftCard.DeactivateGiftCardResponse;
import com.pelvora.milagro.PojoClass.GiftCardMultipleItems;
import com.pelvora.milagro.PojoClass.GiftMultipleItems;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that is also the click target for its own views, for the cart adapter's quantity and
 * remove events, and for the amount strip in the payment dialog. All three routes change the same
 * cart or pager fields.
 */
public class Gift_Card_Fragment extends Fragment implements View.OnClickListener, _New_mltple_gc_Adapters.MultipleSelectionGCClick, GiftCardAmountCC_Adapter.GiftCardAmountCCClick {

    TextView txtFirstGiftAmnt, txtNoteForSwipe;
    TextView txtThirdGiftAmnt;
    TextView txtSecondGiftAmnt;
    TextView txtFourthGiftAmnt;
    TextView btnCheckGiftAmnt;
    TextView btnPayNowGiftAmnt;
    TextView btnRefillGiftCard;
    TextView btnDeactivateGift;
    TextView txtGiftCardBalance;
    TextView txtGiftCardSubTotal;
    TextView btnSwipeCardForBalance;
    TextView btnSwipeCardForDeacti;
    TextView txtCustomAmount;
    RelativeLayout linearCustomGiftAmnt;
    EditText edtGiftCardNumberNew;
    EditText edtDeactivateGiftCardNumber;
    EditText edtCustomGiftAmnt;
    Constatnts constatnts;
    Context context;
    AppUtils appUtils;
    _New_mltple_gc_Adapters multipleGiftCardAdapters;
    String accessToken = "";
    /**
     * Amount handed to the billing and card-purchase screens. Preset taps set "5", "10", "25" or
     * "50". A custom amount sets String.valueOf of the double, so 12.34 gives "12.34". Pay Now and
     * Refill overwrite it with the cart total as a double string, so rows 5 and 10 give "15.0".
     */
    String strSelectedAmount = "";
    RecyclerView recyle_giftItems;
    /**
     * Cart rows, one per distinct actual amount. The same list instance goes into the cart
     * adapter, so changing this list and calling notifyDataSetChanged is how the adapter sees new
     * rows and removals.
     */
    List<GiftMultipleItems> giftMultipleItemsList = new ArrayList<>();
    RecyclerView recy_gc_amount, recy_gc_quantity;
    /**
     * One entry per cart row, each holding that row's card slots. It is cleared and rebuilt each
     * time the payment dialog opens, and Go reads card numbers from it.
     */
    List<GiftCardMultipleItems> giftCardMultipleItemsArrayList = new ArrayList<>();
    List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList = new ArrayList<>();
    AlertDialog giftCashPayment;
    GiftCardAmountCC_Adapter giftCardAmount_adapter;
    GiftCardQuantity_Adapter giftCardQuantity_adapter;
    int gcQuantityPositionSelectedForCardSwipe = 0;
    RelativeLayout check_balance_relative, purchase_gift_relative, rel_Deactivate_Card;
    LinearLayout linearCheckBalance, linearDeactivateCard;
    CardView cardView_purchase_giftcard, cardView_activate_card, cardView_Check_Balance;
    ImageView deactivate_img, enter_ending_img, end_day_img;
    TextView textDeactivate, textPurchaseAct, textCheckBalance;
    /**
     * Assigned only when the payment dialog is built. onGiftAmountClick swaps this pager's adapter
     * and so depends on that dialog having been created first.
     */
    ViewPager2 viewpagerGc;
    private FragmentStateAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, because the fragment framework adds the
        // returned view itself. The context used by every later call is taken from this root view.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout._new_gift_payselection, container, false);
        context = rootView.getContext();
        initview(rootView);
        return rootView;
    }

    /**
     * Binds the views, reads the access token and routes clicks through onClick. The screen then
     * opens on the balance panel.
     */
    private void initview(ViewGroup rootView) {
        try {
            // Hides the shared floating button on the host screen. Any exception here is printed
            // and the setup carries on, so the fragment still builds its views.
            DashBoard_activity.fab_btn.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // The access token is read once, at setup, and kept. Both the balance request and the
        // deactivation request send this stored copy.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        txtGiftCardBalance = (TextView) rootView.findViewById(R.id.txtGiftCardBalance);
        btnCheckGiftAmnt = (TextView) rootView.findViewById(R.id.btnCheckGiftAmnt);
        txtFirstGiftAmnt = (TextView) rootView.findViewById(R.id.txtFirstGiftAmnt);
        txtSecondGiftAmnt = (TextView) rootView.findViewById(R.id.txtSecondGiftAmnt);
        txtThirdGiftAmnt = (TextView) rootView.findViewById(R.id.txtThirdGiftAmnt);
        txtFourthGiftAmnt = (TextView) rootView.findViewById(R.id.txtFourthGiftAmnt);
        txtGiftCardSubTotal = (TextView) rootView.findViewById(R.id.txtGiftCardSubTotal);
        btnPayNowGiftAmnt = (TextView) rootView.findViewById(R.id.btnPayNowGiftAmnt);
        btnRefillGiftCard = (TextView) rootView.findViewById(R.id.btnRefillGiftCard);
        btnDeactivateGift = (TextView) rootView.findViewById(R.id.btnDeactivateGift);
        linearCustomGiftAmnt = (RelativeLayout) rootView.findViewById(R.id.linearCustomGiftAmnt);
        txtCustomAmount = (TextView) rootView.findViewById(R.id.txtCustomAmount);
        edtGiftCardNumberNew = (EditText) rootView.findViewById(R.id.edtGiftCardNumberNew);
        edtDeactivateGiftCardNumber = (EditText) rootView.findViewById(R.id.edtDeactivateGiftCardNumbernew);
        check_balance_relative = (RelativeLayout) rootView.findViewById(R.id.check_balance_relative);
        purchase_gift_relative = (RelativeLayout) rootView.findViewById(R.id.purchase_gift_relative);
        rel_Deactivate_Card = (RelativeLayout) rootView.findViewById(R.id.rel_Deactivate_Card);
        cardView_purchase_giftcard = (CardView) rootView.findViewById(R.id.cardView_purchase_giftcard);
        cardView_Check_Balance = (CardView) rootView.findViewById(R.id.cardView_Check_Balance);
        cardView_activate_card = (CardView) rootView.findViewById(R.id.cardView_activate_card);
        recyle_giftItems = (RecyclerView) rootView.findViewById(R.id.recyle_giftItems);
        linearCheckBalance = (LinearLayout) rootView.findViewById(R.id.linearCheckBalance);
        linearDeactivateCard = (LinearLayout) rootView.findViewById(R.id.linearDeactivateCard);
        deactivate_img = (ImageView) rootView.findViewById(R.id.deactivate_img);
        enter_ending_img = (ImageView) rootView.findViewById(R.id.enter_ending_img);
        end_day_img = (ImageView) rootView.findViewById(R.id.end_day_img);
        textDeactivate = (TextView) rootView.findViewById(R.id.textDeactivate);
        textPurchaseAct = (TextView) rootView.findViewById(R.id.textPurchaseAct);
        textCheckBalance = (TextView) rootView.findViewById(R.id.textCheckBalance);
        btnSwipeCardForBalance = (TextView) rootView.findViewById(R.id.btnSwipeCardForBalance);
        btnSwipeCardForDeacti = (TextView) rootView.findViewById(R.id.btnSwipeCardForDeacti);

        // Every registered view is sent to onClick, which picks the action by view id. A view left
        // out here never reaches its case in the switch.
        btnSwipeCardForBalance.setOnClickListener(this);
        btnCheckGiftAmnt.setOnClickListener(this);
        btnDeactivateGift.setOnClickListener(this);
        txtFirstGiftAmnt.setOnClickListener(this);
        txtSecondGiftAmnt.setOnClickListener(this);
        txtThirdGiftAmnt.setOnClickListener(this);
        txtFourthGiftAmnt.setOnClickListener(this);
        btnPayNowGiftAmnt.setOnClickListener(this);
        btnRefillGiftCard.setOnClickListener(this);
        check_balance_relative.setOnClickListener(this);
        purchase_gift_relative.setOnClickListener(this);
        rel_Deactivate_Card.setOnClickListener(this);
        cardView_purchase_giftcard.setOnClickListener(this);
        cardView_Check_Balance.setOnClickListener(this);
        btnSwipeCardForDeacti.setOnClickListener(this);
        linearCustomGiftAmnt.setOnClickListener(this);
        // The keyboard Done action hides the keyboard and clicks the check button. The typed
        // number then passes the same empty and "0" checks as a real tap.
        edtGiftCardNumberNew.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                appUtils.hideSoftKeyboard(getActivity());
                btnCheckGiftAmnt.performClick();
                return true;
            }
            return false;
        });
        // Same Done handling for the deactivation field: it goes through the deactivate button's
        // checks.
        edtDeactivateGiftCardNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                appUtils.hideSoftKeyboard(getActivity());
                btnDeactivateGift.performClick();
                return true;
            }
            return false;
        });
        // Shows the balance panel first and clears its number field and balance text.
        CheckBalanceUiManaged();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Tab tiles switch panels. Amount tiles and the
        // custom tile edit the cart. Action buttons start requests, reader screens or the payment
        // dialog. Ids with no case fall through to default and do nothing.
        switch (view.getId()) {
            // Shows the purchase panel and hides the other two. Its tile is drawn with the blue
            // background and white icon and text, and the other two tiles go back to the grey
            // style.
            case R.id.purchase_gift_relative:
                cardView_purchase_giftcard.setVisibility(View.VISIBLE);
                linearCheckBalance.setVisibility(View.GONE);
                linearDeactivateCard.setVisibility(View.GONE);
                check_balance_relative.setBackground(getResources().getDrawable(R.drawable._end_day_rect));
                end_day_img.setColorFilter(getResources().getColor(R.color.gift_card_img_tint));
                textCheckBalance.setTextColor(getResources().getColor(R.color.end_day_txt_colors));
                purchase_gift_relative.setBackground(getResources().getDrawable(R.drawable._end_day_rect_blue));
                enter_ending_img.setColorFilter(getResources().getColor(R.color.White));
                textPurchaseAct.setTextColor(getResources().getColor(R.color.White));
                rel_Deactivate_Card.setBackground(getResources().getDrawable(R.drawable._end_day_rect));
                deactivate_img.setColorFilter(getResources().getColor(R.color.gift_card_img_tint));
                textDeactivate.setTextColor(getResources().getColor(R.color.end_day_txt_colors));
                break;
            // Totals getGiftCardPrice over every cart row. For rows priced 5 and 25 the total is
            // 30.0, so strSelectedAmount becomes "30.0" and the dialog opens as a purchase (type
            // "1"). With an empty cart the total stays 0.0 and nothing opens.
            case R.id.btnPayNowGiftAmnt:
                double gftCardAmnt = 0.0;
                for (int i = 0; i < giftMultipleItemsList.size(); i++) {
                    gftCardAmnt += giftMultipleItemsList.get(i).getGiftCardPrice();
                }
                strSelectedAmount = gftCardAmnt + "";
                if (gftCardAmnt > 0) {
                    CashAndCardGiftCradPayment("1", giftMultipleItemsList);
                }
                break;
            case R.id.btnDeactivateGift:
                appUtils.hideSoftKeyboard(getActivity());
                // The trimmed input must be neither empty nor exactly "0" before a deactivation
                // request is sent. Anything else, including other non-numeric text, is passed to
                // the server as it is.
                if (!edtDeactivateGiftCardNumber.getText().toString().trim().equalsIgnoreCase("0") && !edtDeactivateGiftCardNumber.getText().toString().trim().equalsIgnoreCase("")) {
                    GetResponseOfDeactivateGiftCard(edtDeactivateGiftCardNumber.getText().toString().trim());
                } else {
                    appUtils.showToast(context, getString(R.string.please_enter_giftnum));
                }
                break;
            // Shows the deactivation panel and gives its tile the highlighted style. The balance
            // and purchase tiles go back to grey.
            case R.id.rel_Deactivate_Card:
                linearDeactivateCard.setVisibility(View.VISIBLE);
                cardView_purchase_giftcard.setVisibility(View.GONE);
                linearCheckBalance.setVisibility(View.GONE);
                check_balance_relative.setBackground(getResources().getDrawable(R.drawable._end_day_rect));
                end_day_img.setColorFilter(getResources().getColor(R.color.gift_card_img_tint));
                textCheckBalance.setTextColor(getResources().getColor(R.color.end_day_txt_colors));
                purchase_gift_relative.setBackground(getResources().getDrawable(R.drawable._end_day_rect));
                enter_ending_img.setColorFilter(getResources().getColor(R.color.gift_card_img_tint));
                textPurchaseAct.setTextColor(getResources().getColor(R.color.end_day_txt_colors));
                rel_Deactivate_Card.setBackground(getResources().getDrawable(R.drawable._end_day_rect_blue));
                deactivate_img.setColorFilter(getResources().getColor(R.color.White));
                textDeactivate.setTextColor(getResources().getColor(R.color.White));
                break;
            // The balance tab also clears the number field and the last balance shown, so
            // switching back to it always starts empty.
            case R.id.check_balance_relative:
                CheckBalanceUiManaged();
                break;
            case R.id.btnCheckGiftAmnt:
                appUtils.hideSoftKeyboard(getActivity());
                // Same empty and "0" check as deactivation. A number that passes is queried for
                // its balance.
                if (!edtGiftCardNumberNew.getText().toString().trim().equalsIgnoreCase("0") && !edtGiftCardNumberNew.getText().toString().trim().equalsIgnoreCase("")) {
                    GetBalanceOfGiftCard(edtGiftCardNumberNew.getText().toString().trim());
                } else {
                    appUtils.showToast(context, getString(R.string.please_enter_giftnum));
                }
                break;
            case R.id.btnSwipeCardForBalance:
                // 100 marks a swipe for the balance field and 200 a swipe for the deactivation
                // field. The value goes to the reader screen as a string extra.
                checkPaymentSetting(100);
                break;
            case R.id.btnSwipeCardForDeacti:
                checkPaymentSetting(200);
                break;
            case R.id.linearCustomGiftAmnt:
                getServiceDialogToAddOpenAmount();
                break;
            // Same total as Pay Now, but the dialog opens with type "3". Any type other than "1"
            // gets the refill header, and the type is passed on to the billing screens.
            case R.id.btnRefillGiftCard:

                double gftCardAmntRe = 0;

                for (int i = 0; i < giftMultipleItemsList.size(); i++) {
                    gftCardAmntRe += giftMultipleItemsList.get(i).getGiftCardPrice();
                }
                strSelectedAmount = gftCardAmntRe + "";
                if (gftCardAmntRe > 0) {
                    CashAndCardGiftCradPayment("3", giftMultipleItemsList);
                }
                break;
            // Adds a 5 row only if no row already has an actual amount of exactly 5.0. A repeat
            // tap leaves the cart as it is but still refreshes the subtotal and highlight. If the
            // cart was empty, AddingItemsInAdapter builds the adapter; otherwise the existing
            // adapter is notified. The cart adapter is therefore never needed before it exists.
            case R.id.txtFirstGiftAmnt:
                boolean isCarPresentfivedollar = false;
                if (giftMultipleItemsList.size() >= 1) {
                    for (int i = 0; i < giftMultipleItemsList.size(); i++) {

                        if (giftMultipleItemsList.get(i).getActualAmount() == 5.0) {
                            isCarPresentfivedollar = true;
                            break;
                        }
                    }
                }

                if (isCarPresentfivedollar == false) {
                    if (giftMultipleItemsList.size() >= 1) {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 5");
                        item.setGiftCardPrice(5d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(5d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        multipleGiftCardAdapters.notifyDataSetChanged();
                    } else {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 5");
                        item.setGiftCardPrice(5d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(5d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        AddingItemsInAdapter();
                    }
                }
                updateSubtotalAmount(giftMultipleItemsList);
                strSelectedAmount = "5";
                // Highlights only the tapped tile: blue background and white text. The other
                // preset tiles and the custom tile return to the grey border style.
                txtFirstGiftAmnt.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                txtFirstGiftAmnt.setTextColor(getResources().getColor(R.color.White));
                txtSecondGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtSecondGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtThirdGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtThirdGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtFourthGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtFourthGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                linearCustomGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtCustomAmount.setTextColor(getResources().getColor(R.color.grays));
                break;
            // Same flow as the 5 tile, for 10: the duplicate check on an actual amount of 10.0,
            // then add and refresh, then the subtotal, then "10" as the selected amount.
            case R.id.txtSecondGiftAmnt:
                boolean isCarPresentTendollar = false;
                if (giftMultipleItemsList.size() >= 1) {
                    for (int i = 0; i < giftMultipleItemsList.size(); i++) {

                        if (giftMultipleItemsList.get(i).getActualAmount() == 10.0) {
                            isCarPresentTendollar = true;
                            break;
                        }
                    }
                }

                if (isCarPresentTendollar == false) {
                    if (giftMultipleItemsList.size() >= 1) {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 10");
                        item.setGiftCardPrice(10d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(10d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        multipleGiftCardAdapters.notifyDataSetChanged();
                    } else {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 10");
                        item.setGiftCardPrice(10d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(10d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        AddingItemsInAdapter();
                    }
                }
                updateSubtotalAmount(giftMultipleItemsList);
                strSelectedAmount = "10";
                txtFirstGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtFirstGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtSecondGiftAmnt.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                txtSecondGiftAmnt.setTextColor(getResources().getColor(R.color.White));
                txtThirdGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtThirdGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtFourthGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtFourthGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                linearCustomGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtCustomAmount.setTextColor(getResources().getColor(R.color.grays));
                break;
            // Same flow for 25. If a 25 row is already in the cart, no row is added, but the
            // subtotal and highlight still update.
            case R.id.txtThirdGiftAmnt:
                boolean isCarPresentTwentyFive = false;
                if (giftMultipleItemsList.size() >= 1) {
                    for (int i = 0; i < giftMultipleItemsList.size(); i++) {

                        if (giftMultipleItemsList.get(i).getActualAmount() == 25.0) {
                            isCarPresentTwentyFive = true;
                            break;
                        }
                    }
                }

                if (isCarPresentTwentyFive == false) {
                    if (giftMultipleItemsList.size() >= 1) {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 25");
                        item.setGiftCardPrice(25d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(25d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        multipleGiftCardAdapters.notifyDataSetChanged();
                    } else {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 25");
                        item.setGiftCardPrice(25d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(25d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        AddingItemsInAdapter();
                    }
                }
                updateSubtotalAmount(giftMultipleItemsList);

                strSelectedAmount = "25";
                txtFirstGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtFirstGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtSecondGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtSecondGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtThirdGiftAmnt.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                txtThirdGiftAmnt.setTextColor(getResources().getColor(R.color.White));
                txtFourthGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtFourthGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                linearCustomGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtCustomAmount.setTextColor(getResources().getColor(R.color.grays));
                break;
            // Same flow for 50. Rows keep the order of the taps, so tapping 50 and then 5 lists 50
            // first.
            case R.id.txtFourthGiftAmnt:
                boolean isCarPresentFifty = false;
                if (giftMultipleItemsList.size() >= 1) {
                    for (int i = 0; i < giftMultipleItemsList.size(); i++) {

                        if (giftMultipleItemsList.get(i).getActualAmount() == 50.0) {
                            isCarPresentFifty = true;
                            break;
                        }
                    }
                }

                if (isCarPresentFifty == false) {
                    if (giftMultipleItemsList.size() >= 1) {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 50");
                        item.setGiftCardPrice(50d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(50d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        multipleGiftCardAdapters.notifyDataSetChanged();
                    } else {
                        GiftMultipleItems item = new GiftMultipleItems();
                        item.setGiftCardName("Gift Card 50");
                        item.setGiftCardPrice(50d);
                        item.setGiftCardQuantity(1);
                        item.setActualAmount(50d);
                        item.setIsgiftCardCustom(false);
                        giftMultipleItemsList.add(item);
                        AddingItemsInAdapter();
                    }
                }
                updateSubtotalAmount(giftMultipleItemsList);
                strSelectedAmount = "50";
                txtFirstGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtFirstGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtSecondGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtSecondGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtThirdGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtThirdGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                txtFourthGiftAmnt.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                txtFourthGiftAmnt.setTextColor(getResources().getColor(R.color.White));
                linearCustomGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                txtCustomAmount.setTextColor(getResources().getColor(R.color.grays));
                break;
            default:
                break;
        }
    }

    /**
     * Opens a full-screen dialog for a custom amount. The field's watcher keeps the text as a
     * two-decimal amount. Submitting adds a custom cart row unless a row with that amount already
     * exists. The dialog cannot be cancelled and closes only through its close icon or a
     * successful submit.
     */
    private void getServiceDialogToAddOpenAmount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View mView = LayoutInflater.from(context).inflate(R.layout._promocode_amount, null);
        final TextView btnSubPmoAmnt = (TextView) mView.findViewById(R.id.btnSubPmoAmnt);
        EditText edtEdtPromoamnt = (EditText) mView.findViewById(R.id.edtEdtPromoamnt);
        ImageView imgClosePrmo = (ImageView) mView.findViewById(R.id.imgClosePrmo);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        edtEdtPromoamnt.requestFocus();

        // Treats the typed digits as cents and shows them with two decimals
        edtEdtPromoamnt.addTextChangedListener(new TextWatcher() {
            // Last text this watcher wrote itself. Comparing against it stops the watcher from
            // handling its own setText a second time.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!s.toString().equals(current)) {
                        // The listener is taken off before the field is rewritten, so setText does
                        // not call afterTextChanged again in a loop. It is added back on success
                        // and in the catch.
                        edtEdtPromoamnt.removeTextChangedListener(this);
                        // The pattern is the character class of comma and dot. Removing both turns
                        // the shown amount back into a plain run of digits.
                        String replaceable = String.format("[,.]");
                        // Empty or non-numeric text makes the BigDecimal parse throw. The catch
                        // below prints it and re-attaches the listener.
                        String cleanString = s.toString().replaceAll(replaceable, "");
                        // Treats the digits as cents. For typed 1, 2, 3, 4 the text goes "0.01",
                        // then "0.012" becomes "0012", which gives 0.12, then 1.23, then 12.34.
                        // Backspace on "12.34" leaves "12.3", which becomes "123", which gives
                        // 1.23. setScale(2) followed by a divide that keeps that scale always
                        // yields two decimals.
                        BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
                        String formatted = String.valueOf(parsed);
                        current = formatted;
                        edtEdtPromoamnt.setText(formatted);
                        edtEdtPromoamnt.setSelection(formatted.length());
                        edtEdtPromoamnt.addTextChangedListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    edtEdtPromoamnt.addTextChangedListener(this);
                }
            }
        });

        // The Done key submits first and then hides the keyboard, so a submit that succeeds closes
        // the dialog with the keyboard already going away.
        edtEdtPromoamnt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnSubPmoAmnt.performClick();
                appUtils.hideSoftKeyboard(getActivity());
                return true;
            }
            return false;
        });

        btnSubPmoAmnt.setOnClickListener(view -> {

            // Amounts at or below 1 are rejected with the same message as an empty field, so 1.00
            // fails and 1.01 is accepted. The text parses as a double because the watcher leaves a
            // plain decimal such as "12.34".
            if (edtEdtPromoamnt.getText().toString().trim().equalsIgnoreCase("")) {
                appUtils.showToast(context, "Enter Custom Amount");
            } else {
                double customAmount = Double.parseDouble(edtEdtPromoamnt.getText().toString().trim());

                if (customAmount <= 1) {
                    appUtils.showToast(context, "Enter Custom Amount");
                } else {
                    // The row is added only when the network is available. Otherwise the
                    // no-internet alert appears and the dialog stays open with its amount.
                    if (appUtils.isNetworkAvailable(context)) {

                        boolean isCarPresentOpenAmount = false;
                        if (giftMultipleItemsList.size() >= 1) {
                            for (int i = 0; i < giftMultipleItemsList.size(); i++) {

                                // The duplicate check uses exact double equality with every row's
                                // actual amount, preset rows included. A custom 25.00 therefore
                                // matches an existing 25 row and adds nothing.
                                if (giftMultipleItemsList.get(i).getActualAmount() == customAmount) {
                                    isCarPresentOpenAmount = true;
                                    break;
                                }
                            }
                        }

                        if (isCarPresentOpenAmount == false) {
                            if (giftMultipleItemsList.size() >= 1) {
                                GiftMultipleItems item = new GiftMultipleItems();
                                // The row name uses the field text as typed, for example "Gift
                                // Card 12.34". The custom flag is true, unlike the preset rows.
                                item.setGiftCardName("Gift Card " + edtEdtPromoamnt.getText().toString().trim());
                                item.setGiftCardPrice(customAmount);
                                item.setGiftCardQuantity(1);
                                item.setActualAmount(customAmount);
                                item.setIsgiftCardCustom(true);
                                giftMultipleItemsList.add(item);
                                multipleGiftCardAdapters.notifyDataSetChanged();
                            } else {
                                GiftMultipleItems item = new GiftMultipleItems();
                                item.setGiftCardName("Gift Card " + edtEdtPromoamnt.getText().toString().trim());
                                item.setGiftCardPrice(customAmount);
                                item.setGiftCardQuantity(1);
                                item.setActualAmount(customAmount);
                                item.setIsgiftCardCustom(true);
                                giftMultipleItemsList.add(item);
                                AddingItemsInAdapter();
                            }
                        }
                        updateSubtotalAmount(giftMultipleItemsList);
                        strSelectedAmount = String.valueOf(customAmount);
                        txtFirstGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                        txtFirstGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                        txtSecondGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                        txtSecondGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                        txtThirdGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                        txtThirdGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                        txtFourthGiftAmnt.setBackground(getResources().getDrawable(R.drawable.border_btn_grey));
                        txtFourthGiftAmnt.setTextColor(getResources().getColor(R.color.gray));
                        // Highlights the custom tile and greys all four preset tiles. Only then
                        // does the dialog close.
                        linearCustomGiftAmnt.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                        txtCustomAmount.setTextColor(getResources().getColor(R.color.White));
                        dialog.dismiss();
                    } else {
                        appUtils.alertDialogForNoIternet(context);
                    }
                }
            }
        });

        imgClosePrmo.setOnClickListener(view -> dialog.dismiss());

        builder.setCancelable(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the cart list with a vertical layout manager and a new adapter bound to the shared
     * cart list. Later additions and removals only need notifyDataSetChanged on this adapter. The
     * view cache size is set from the cart size at this moment, usually 1.
     */
    private void AddingItemsInAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyle_giftItems.setItemAnimator(new DefaultItemAnimator());
        recyle_giftItems.setLayoutManager(mLayoutManager);
        multipleGiftCardAdapters = new _New_mltple_gc_Adapters(context, giftMultipleItemsList, this, appUtils, constatnts);
        recyle_giftItems.setAdapter(multipleGiftCardAdapters);
        multipleGiftCardAdapters.notifyDataSetChanged();
        recyle_giftItems.setItemViewCacheSize(giftMultipleItemsList.size());
        recyle_giftItems.setNestedScrollingEnabled(false);
    }


    /**
     * Chooses a card reader from stored settings. A non-empty PAX IP wins. Otherwise a MagTek MAC
     * is used if it is neither empty nor the literal "null". With neither, a dialog reports the
     * missing payment setting.
     */
    private void checkPaymentSetting(int code) {

        String paxIp = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS);
        String eDynmoMacId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.POSEDYNAMOMACID);
        if (paxIp != null && !paxIp.equalsIgnoreCase("")) {
            Bundle bundle = new Bundle();
            bundle.putString("requestCode", String.valueOf(code));
            Intent intent = new Intent(context, GiftCardNumberByPax.class);
            intent.putExtras(bundle);
            // Either code launches with request code 100, so onActivityResult checks only 100.
            // Which field receives the number depends on the result code that comes back.
            if (code == 100) {
                startActivityForResult(intent, 100);
            } else {
                startActivityForResult(intent, 100);
            }
        } else if (eDynmoMacId != null && !eDynmoMacId.equalsIgnoreCase("") && !eDynmoMacId.equalsIgnoreCase("null")) {
            // Shows a message when neither the fine nor the coarse location permission is granted.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                appUtils.showAlertDialogwithMessage(getContext(), "Location is disabled");
            }
            try {
                // No default Bluetooth adapter means Bluetooth is unsupported, and an adapter that
                // is off gets its own message. The MagTek screen is started only when Bluetooth is
                // on and the network is available.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    appUtils.showAlertDialogwithMessage(getContext(), "Device does not support Bluetooth");
                } else if (!bluetoothAdapter.isEnabled()) {
                    appUtils.showAlertDialogwithMessage(getContext(), "Bluetooth is not enabled");
                } else {
                    if (appUtils.isNetworkAvailable(context)) {
                        Intent intent = new Intent(getActivity(), GiftCardReadingMagTek.class);
                        // Asks the MagTek screen for a BLE EMV connection to the stored MAC
                        // address. The address is read again from preferences here.
                        intent.putExtra("CONNECTION_TYPE", "BLEEMV");
                        intent.putExtra("DEVICE_ADDRESS", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.POSEDYNAMOMACID));
                        intent.putExtra("requestCode", String.valueOf(code));
                        // As for the PAX screen, the 100 or 200 code travels as a string extra and
                        // the reader is started with request code 100.
                        startActivityForResult(intent, 100);
                    } else {
                        appUtils.alertDialogForNoIternet(context);
                    }
                }
            } catch (Exception e) {
                // Any exception in the Bluetooth branch is reported as the missing payment setting
                // message, the same one shown when no reader is configured.
                showAlertDialogwithMessages(getContext(), getString(R.string.paymentsetting_missing_for_edynamo));
            }
        } else {
            showAlertDialogwithMessages(getContext(), getString(R.string.paymentsetting_missing_for_edynamo));
        }
    }

    /**
     * Shows errormsg in the app's own dialog layout. The OK button, the close icon and a tap
     * outside (the dialog is cancelable) all dismiss it.
     */
    private void showAlertDialogwithMessages(Context context, String errormsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        View mView = LayoutInflater.from(context).inflate(R.layout._transactionkey_alert_dialog, null);
        builder.setView(mView);
        AlertDialog simpleDialog = builder.create();
        CardView btnOk = (CardView) mView.findViewById(R.id.btnOk);
        TextView txtMsg = mView.findViewById(R.id.txtMsg);
        ImageView imgClose = mView.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        txtMsg.setText(errormsg);

        btnOk.setOnClickListener(view -> simpleDialog.dismiss());
        imgClose.setOnClickListener(view -> simpleDialog.dismiss());

        builder.setCancelable(true);
        simpleDialog.setCancelable(true);
        simpleDialog.show();
    }

    /**
     * Starts the PAX reader with request code 100 but adds no requestCode extra, unlike
     * checkPaymentSetting.
     */
    private void SetIntentToGiftCardSwipe() {
        Intent intent = new Intent(context, GiftCardNumberByPax.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. Result code 100 puts the swiped number into the
        // balance field, and 200 puts it into the deactivation field. Any other result code, such
        // as a cancel, changes nothing. On 100 and 200 the data intent is read without a null
        // check.
        if (requestCode == 100) {
            if (resultCode == 100) {
                String creditCardNumber = data.getStringExtra("cardNumber");
                edtGiftCardNumberNew.setText(creditCardNumber);
            }
            else if (resultCode == 200) {
                String creditCardNumber = data.getStringExtra("cardNumber");
                edtDeactivateGiftCardNumber.setText(creditCardNumber);
            }
        }
    }

    /**
     * Shows the balance panel, hides the other two and gives the balance tile the highlighted
     * style. It then clears the number field and the balance text, so a balance from an earlier
     * card does not stay on screen.
     */
    private void CheckBalanceUiManaged() {
        linearCheckBalance.setVisibility(View.VISIBLE);
        cardView_purchase_giftcard.setVisibility(View.GONE);
        linearDeactivateCard.setVisibility(View.GONE);
        check_balance_relative.setBackground(getResources().getDrawable(R.drawable._end_day_rect_blue));
        end_day_img.setColorFilter(getResources().getColor(R.color.White));
        textCheckBalance.setTextColor(getResources().getColor(R.color.White));
        purchase_gift_relative.setBackground(getResources().getDrawable(R.drawable._end_day_rect));
        enter_ending_img.setColorFilter(getResources().getColor(R.color.gift_card_img_tint));
        textPurchaseAct.setTextColor(getResources().getColor(R.color.end_day_txt_colors));
        rel_Deactivate_Card.setBackground(getResources().getDrawable(R.drawable._end_day_rect));
        deactivate_img.setColorFilter(getResources().getColor(R.color.gift_card_img_tint));
        textDeactivate.setTextColor(getResources().getColor(R.color.end_day_txt_colors));
        edtGiftCardNumberNew.setText("");
        txtGiftCardBalance.setText("");
    }

    /**
     * Sends a deactivation request with the card number, type "pos" and the stored location id.
     * The progress bar opens before the call is queued and is hidden in the success callback, the
     * failure callback and the catch.
     */
    private void GetResponseOfDeactivateGiftCard(String giftCardNum) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("cardNumber", giftCardNum);
            map.put("type", "pos");
            map.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));

            appUtils.showProgressbar(context);
            ApiService.buildService(context).GiftcardDeactivate(accessToken, map).enqueue(new Callback<DeactivateGiftCardResponse>() {
                @Override
                public void onResponse(Call<DeactivateGiftCardResponse> call, Response<DeactivateGiftCardResponse> response) {
                    appUtils.hideProgressbar();
                    // A 401 clears the main app preferences, which hold the access token, and
                    // opens MainActivity through simpleIntentFinish.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            // The data object is checked before the info code is read. Code 200
                            // and any other code both show the server's response message, so the
                            // result is reported in both cases.
                            if (response.body().getData() != null) {

                                if (response.body().getInfo().getCode() == 200) {
                                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                                } else {
                                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                                }
                            } else {
                                appUtils.showToast(context, context.getString(R.string.server_response_broken));
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<DeactivateGiftCardResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    // Network or conversion failures show the throwable's message, prefixed with
                    // an empty string so a null message becomes the text "null" instead of
                    // failing.
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }
    }

    /**
     * Asks whether the gift cards are paid in cash or by card. Both choices pass
     * strSelectedAmount, the purchase or refill type, and the card list as JSON text to the next
     * screen.
     */
    private void CashAndCard(String gifttype, JSONArray giftMultipleAdapters) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View convertView = LayoutInflater.from(context).inflate(R.layout._new_gc_cashcard_sltcn, null);
        builder.setView(convertView);
        AlertDialog cba_dialog = builder.create();
        TextView btnCashGCPayment = (TextView) convertView.findViewById(R.id.btnCashGCPayment);
        TextView btnCreditCardGcPay = (TextView) convertView.findViewById(R.id.btnCreditCardGcPay);
        RelativeLayout close_img_GCslctn = (RelativeLayout) convertView.findViewById(R.id.close_img_GCslctn);

        close_img_GCslctn.setOnClickListener(view -> {
            cba_dialog.dismiss();
        });
        btnCashGCPayment.setOnClickListener(view -> {
            // Cash continues only when an amount is set; otherwise the tap does nothing and the
            // chooser stays open.
            if (strSelectedAmount != null && !strSelectedAmount.equalsIgnoreCase("")) {

                Intent intent = new Intent(getActivity(), BillActivity.class);
                intent.putExtra("strSelectedAmount", strSelectedAmount);
                intent.putExtra("Gift", gifttype);
                intent.putExtra("giftMultipleItemList", giftMultipleAdapters.toString());
                startActivity(intent);
                cba_dialog.dismiss();
            }
        });

        // Card payment needs the network. The chooser is dismissed whether or not the card screen
        // starts, so after the no-internet alert the user returns to the payment dialog.
        btnCreditCardGcPay.setOnClickListener(view -> {
            if (appUtils.isNetworkAvailable(context)) {

                Intent intent = new Intent(getActivity(), GiftCardPurchaseByCreditCard.class);
                intent.putExtra("strSelectedAmount", strSelectedAmount);
                intent.putExtra("Gift", gifttype);
                intent.putExtra("giftMultipleItemList", giftMultipleAdapters.toString());
                startActivity(intent);
                cba_dialog.dismiss();
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
            cba_dialog.dismiss();
        });
        builder.setCancelable(true);
        cba_dialog.setCancelable(true);
        cba_dialog.show();
    }

    /**
     * Only calls through to the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Asks the server for the card's balance with the token, location id, card number and "pos".
     * On info code 200 the balance string is parsed as a double and shown in money format; for
     * example "20.5" becomes 20.5 and is shown through setMoneyFormat. Other codes show the
     * server's response message. A 401 signs out the same way deactivation does.
     */
    private void GetBalanceOfGiftCard(String giftNumberForCheck) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getBalanceOfGiftCard(accessToken
                , appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)
                , giftNumberForCheck, "pos").enqueue(new Callback<CheckGiftCardBalanceResponse>() {
            @Override
            public void onResponse(Call<CheckGiftCardBalanceResponse> call, Response<CheckGiftCardBalanceResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            txtGiftCardBalance.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(response.body().getData().getCardDetails().getBalance())));
                        } else {
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckGiftCardBalanceResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * The adapter passes the cart after a quantity increase, and the subtotal is recomputed from
     * every row's price in the same way as updateSubtotalAmount.
     */
    @Override
    public void onGiftIncreaseQuantity(List<GiftMultipleItems> giftMultipleItemsList) {
        double gftCardAmntRe = 0;

        for (int i = 0; i < giftMultipleItemsList.size(); i++) {
            gftCardAmntRe += giftMultipleItemsList.get(i).getGiftCardPrice();
        }
        txtGiftCardSubTotal.setText(appUtils.setMoneyFormat(context, constatnts, gftCardAmntRe));
    }

    /**
     * Same recomputation after a quantity decrease, so the subtotal follows the price values the
     * adapter leaves in each row.
     */
    @Override
    public void onGiftdecreaseQuantity(List<GiftMultipleItems> giftMultipleItemsList) {
        double gftCardAmntRe = 0;

        for (int i = 0; i < giftMultipleItemsList.size(); i++) {
            gftCardAmntRe += giftMultipleItemsList.get(i).getGiftCardPrice();
        }
        txtGiftCardSubTotal.setText(appUtils.setMoneyFormat(context, constatnts, gftCardAmntRe));
    }

    /**
     * Removes the row at the adapter position from the shared cart, refreshes the list and
     * recomputes the subtotal. After the last row is removed the adapter stays attached to the
     * empty list, and the next tap that adds a row builds a new adapter.
     */
    @Override
    public void onGiftRemoveItem(int position, Double sltAmount, Integer qty, Double localCardAmount) {

        giftMultipleItemsList.remove(position);
        multipleGiftCardAdapters.notifyDataSetChanged();
        updateSubtotalAmount(giftMultipleItemsList);
    }

    /**
     * Sums getGiftCardPrice over the rows and shows it in money format. Rows of 5, 10 and 25 give
     * 40.0, and an empty cart gives 0.0.
     */
    private void updateSubtotalAmount(List<GiftMultipleItems> giftMultipleItemsList) {
        double gftCardAmntRe = 0;

        for (int i = 0; i < giftMultipleItemsList.size(); i++) {
            gftCardAmntRe += giftMultipleItemsList.get(i).getGiftCardPrice();
        }
        txtGiftCardSubTotal.setText(appUtils.setMoneyFormat(context, constatnts, gftCardAmntRe));
    }

    /**
     * Opens the payment dialog. Each cart row becomes one group whose slots number the row's
     * quantity, the pager shows the slots of one group at a time, and Go checks that every slot
     * has a number before it opens the cash-or-card chooser. The first group is read without a
     * size check, so the cart must have at least one row; the callers open this only when the
     * total is above zero.
     */
    private void CashAndCardGiftCradPayment(String gifttype, List<GiftMultipleItems> giftMultipleItemsList1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogActivity);
        final View convertView = LayoutInflater.from(context).inflate(R.layout._new_gift_multiple_pay, null);
        builder.setView(convertView);
        giftCashPayment = builder.create();

        // Lets the soft keyboard show for the inputs inside the dialog
        giftCashPayment.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Clears the flags that block focus and input method use in the dialog window, so
                // its card number inputs can raise the soft keyboard.
                giftCashPayment.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });

        viewpagerGc = convertView.findViewById(R.id.viewpagerGc);
        ImageView imgClose = convertView.findViewById(R.id.imgClose);
        txtNoteForSwipe = convertView.findViewById(R.id.txtNoteForSwipe);
        recy_gc_amount = (RecyclerView) convertView.findViewById(R.id.recy_gc_amount);
        recy_gc_quantity = (RecyclerView) convertView.findViewById(R.id.recy_gc_quantity);
        TextView txtGcHeader = (TextView) convertView.findViewById(R.id.txtGcHeader);
        // Only "1" gets the purchase header; every other type, including "3", is shown as a
        // refill.
        if (gifttype.equalsIgnoreCase("1")) {
            txtGcHeader.setText(getString(R.string.purchase_gift_card));
        } else {
            txtGcHeader.setText(getString(R.string.refill_gift_card));
        }

        // Cleared first, so opening the dialog again rebuilds the groups instead of adding to the
        // last ones.
        giftCardMultipleItemsArrayList.clear();

        // A row with actual amount 25 and quantity 3 becomes a group with amount "25.0" and three
        // slots with serials "1", "2" and "3". Each slot has amount "25.0" and an empty number.
        // The group amount is the actual amount whether or not the row is custom.
        for (int i = 0; i < giftMultipleItemsList.size(); i++) {
            GiftCardMultipleItems giftCardMultipleItems = new GiftCardMultipleItems();
            if (giftMultipleItemsList.get(i).isIsgiftCardCustom()) {
                giftCardMultipleItems.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
            } else {
                giftCardMultipleItems.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
            }
            List<GiftCardMultipleItems.GiftCardDetail> giftCardDetails = new ArrayList<>();
            for (int j = 0; j < giftMultipleItemsList.get(i).getGiftCardQuantity(); j++) {
                GiftCardMultipleItems.GiftCardDetail giftCardDetailList = new GiftCardMultipleItems.GiftCardDetail();
                giftCardDetailList.setGcNumber("");
                giftCardDetailList.setGcIsCustom("");
                giftCardDetailList.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
                giftCardDetailList.setGcSerialNo("" + (j + 1));
                giftCardDetails.add(giftCardDetailList);
            }
            giftCardMultipleItems.setGiftCardDetailList(giftCardDetails);
            giftCardMultipleItemsArrayList.add(giftCardMultipleItems);
        }
        TextView txtGoGift = convertView.findViewById(R.id.txtGoGift);
        imgClose.setOnClickListener(v ->
        {
            giftCashPayment.dismiss();
        });
        // Go reads the card numbers only from the slot objects in giftCardMultipleItemsArrayList.
        // Numbers entered on the pager pages count only if they end up in those same objects.
        txtGoGift.setOnClickListener(v ->
        {
            if (appUtils.isNetworkAvailable(context)) {

                JSONArray giftAmounts = new JSONArray();
                boolean isValied = true;
                // The loop stops at the first slot with a null or empty number, shows the
                // forgotten-card message, and the chooser does not open. Each filled slot adds an
                // entry with the card number, pin "1", the slot amount and onHold "0".
                for (int i = 0; isValied && i < giftCardMultipleItemsArrayList.size(); i++) {
                    if (giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().size() > 0) {
                        for (int j = 0; j < giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().size(); j++) {
                            if (giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber() == null || giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber().equalsIgnoreCase("")) {
                                appUtils.showAlertDialogwithMessage(context, getString(R.string.forgotoaddgc));
                                isValied = false;
                                break;
                            } else {
                                try {
                                    JSONObject giftoObject = new JSONObject();
                                    giftoObject.put("cardNumber", giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber());
                                    giftoObject.put("pin", "1");
                                    giftoObject.put("amount", giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcAmount());
                                    giftoObject.put("onHold", "0");
                                    giftAmounts.put(giftoObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        appUtils.showAlertDialogwithMessage(context, getString(R.string.forgotoaddgc));
                    }
                }
                if (isValied) {
                    CashAndCard(gifttype, giftAmounts);
                }
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        });
        // The pager starts with the first group's slots, one page per card. The same slot list
        // reaches every page.
        pagerAdapter = new ScreenSlidePagerAdapter(Gift_Card_Fragment.this, giftCardMultipleItemsArrayList.get(0).getGiftCardDetailList(), appUtils, constatnts, context, gifttype);
        // With child clipping off and three pages kept off screen, neighbouring pages stay drawn
        // beside the current one and the page transformer below can show them.
        viewpagerGc.setClipChildren(false);
        viewpagerGc.setAdapter(pagerAdapter);
        viewpagerGc.setOffscreenPageLimit(3);

        // Offset per page step: the width of the peeking part of the next page plus the current
        // page's side margin.
        float offsetPx = context.getResources().getDimension(R.dimen.viewpager_next_item_visible) + context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
        // Pages move left by offsetPx per position step and shrink in height by a quarter per
        // step. At position 1 the page is shifted by -offsetPx and scaled to 0.75. At position -1
        // it is shifted by +offsetPx and scaled to 0.75.
        viewpagerGc.setPageTransformer((page, position) -> {
            page.setTranslationX(-offsetPx * position);
            page.setScaleY((float) (1 - (0.25 * Math.abs(position))));
        });

        // Adds the same left and right margins from dimension resources around every page.
        viewpagerGc.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
                outRect.left = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_marginleft);
            }
        });

        // Horizontal strip with one entry per group, backed by the same group list as the Go
        // check. A tap reaches onGiftAmountClick with that group's slots.
        giftCardAmount_adapter = new GiftCardAmountCC_Adapter(context, giftCardMultipleItemsArrayList, this, appUtils, constatnts, gifttype);
        LinearLayoutManager mLayoutManger1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recy_gc_amount.setLayoutManager(mLayoutManger1);
        recy_gc_amount.setAdapter(giftCardAmount_adapter);
        giftCardAmount_adapter.notifyDataSetChanged();
        recy_gc_amount.setItemViewCacheSize(giftCardMultipleItemsArrayList.size());
        recy_gc_amount.setNestedScrollingEnabled(false);

        // The swipe hint appears only when the first group has more than one card to fill.
        if (giftCardMultipleItemsArrayList.get(0).getGiftCardDetailList().size() > 1) {
            txtNoteForSwipe.setVisibility(View.VISIBLE);
        } else {
            txtNoteForSwipe.setVisibility(View.GONE);
        }
        builder.setCancelable(false);
        giftCashPayment.setCancelable(false);
        giftCashPayment.show();
    }

    /**
     * Replaces the pager's adapter with one built on the tapped group's slots, so the pager shows
     * that group's cards from its first page. The swipe hint follows the same more-than-one rule
     * as in the dialog.
     */
    @Override
    public void onGiftAmountClick(List<GiftCardMultipleItems.GiftCardDetail> giftCardArrayDetailList, int cardValue, String gifttype1) {
        pagerAdapter = new ScreenSlidePagerAdapter(Gift_Card_Fragment.this, giftCardArrayDetailList, appUtils, constatnts, context, gifttype1);
        viewpagerGc.setAdapter(pagerAdapter);
        if (giftCardArrayDetailList.size() > 1) {
            txtNoteForSwipe.setVisibility(View.VISIBLE);
        } else {
            txtNoteForSwipe.setVisibility(View.GONE);
        }
    }

    /**
     * Pager adapter with one page per gift card slot. The adapter belongs to the fragment, so its
     * pages follow the fragment's lifecycle. It keeps the list reference it is given.
     */
    private static class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        List<GiftCardMultipleItems.GiftCardDetail> giftCardArrayDetailList;
        AppUtils appUtils;
        Constatnts constatnts;
        Context context;
        String gift;

        public ScreenSlidePagerAdapter(Gift_Card_Fragment fragmentActivity, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList,
                                       AppUtils appUtils, Constatnts constatnts, Context context, String gifttype) {
            super(fragmentActivity);
            giftCardArrayDetailList = giftCardDetailList;
            this.appUtils = appUtils;
            this.constatnts = constatnts;
            this.context = context;
            this.gift = gifttype;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets the whole slot list and its own position, so a page can find its slot
            // by index.
            return new ScreenSlidePageFragment(giftCardArrayDetailList, position, appUtils, constatnts, context, gift);
        }

        @Override
        public int getItemCount() {
            // The page count is the size of the slot list, so a group with quantity 3 gives three
            // pages.
            return giftCardArrayDetailList.size();
        }
    }
}
