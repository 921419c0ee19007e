/*
 * Takes a cash payment on one screen, either for a restaurant check or for a gift-card sale: it
 * shows the bill totals, reads the cash tendered from an on-screen keypad and works out the
 * change. onCreate copies the caller's intent extras into string fields. It then fills the totals
 * from a passed item list (setSerializeDataArraylist), from the server receipt (getReceiptApi) or,
 * for gift-card sales, from the selected amount. Keypad presses arrive as KeyEvents in
 * dispatchKeyEvent, which edits PIN_no and the change fields that onClick later reads. For a
 * check, onClick forwards everything to PaymentConfirmationPage; for a gift-card purchase or
 * refill it posts the cards through CashPaymentGo, shows a thank-you dialog and prints a receipt
 * on a background thread via runPrintReceiptSequence. That printer lives in the static mPrinter
 * until onPtrReceive disconnects and releases it.
 */
package com.pelvora.milagro.Activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Adapters.GiftCardAmount_Adapter;
import com.pelvora.milagro.Adapters.GiftCardQuantity_Adapter;
import com.pelvora.milagro.Adapters.PayByCashAdapterAct;
import com.pelvora.milagro.Adapters.SplitedItemByChoiceAdapterInJoinPrgm;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.MagtekPayment.GiftCardReadingMagTek;
import com.pelvora.milagro.PaxPayment.GiftCardNumberByPax;
import com.pelvora.milagro.PaxPayment.PaymentConfirmationPage;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.ActiviateAndPurchase.ActivateAndPurchaseGiftResponse;
import com.pelvora.milagro.PojoClass.CheckGiftCardBalance.CheckGiftCardBalanceResponse;
import com.pelvora.milagro.PojoClass.GiftCardAddBalance.GiftCardAddResponse;
import com.pelvora.milagro.PojoClass.GiftCardMultipleItems;
import com.pelvora.milagro.PojoClass.GiftCardPurchaseByCC.GiftCardCCPurchaseResponse;
import com.pelvora.milagro.PojoClass.GiftMultipleItems;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.NewReceiptResponse;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click handler for back and proceed, the printer SDK's ReceiveListener for
 * finished print jobs, and the gift-card adapters' callbacks for amount selection and card slots.
 */
public class BillActivity extends AppCompatActivity implements View.OnClickListener, ReceiveListener,
        GiftCardAmount_Adapter.GiftCardAmountClick, GiftCardQuantity_Adapter.GCItemDataClick {
    ImageView imgBackReceipt;
    private RecyclerView recyPayByCash;
    PayByCashAdapterAct payByCashAdapterAct;
    /**
     * Total, tax and balance views. dispatchKeyEvent parses the balance due back out of
     * txtbalDuePayment with setRemoveSpecialChar. An empty txtchangePayment is how onClick tells
     * that no change has been worked out since the last edit.
     */
    private TextView txtOrderNoPbyCs, txtTotalTip, txtTotalPayment, txtTotaltax, txtBalanceDue, txtbalDuePayment, txtAmntTendered, txtchangePayment, txtPriceSplitItem;
    Toolbar toolbar;
    KeyboardView keyboardView;
    Context context;
    Constatnts constatnts;
    AppUtils appUtils;
    /**
     * Rows shown in recyPayByCash. setSerializeDataArraylist appends to this list. A successful
     * getReceiptApi replaces it with the server's list, and clears it again when a left-split list
     * was passed.
     */
    List<TransactionDetailsItem> transactionDetailsItemList = new ArrayList<>();
    /**
     * Serialized lists from the intent. The unchecked casts in onCreate leave a field null when
     * its extra is absent, so each use checks for null before size.
     */
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    /**
     * Every field here is overwritten from getStringExtra in onCreate, so a missing extra makes
     * the field null. The initial values remain only when reading extras stopped early on an
     * exception.
     */
    String strcheckedPayID = "",strOrderID = "",accessToken = "",PIN_no = "",strFirstName = "",strlocationId = "",strCheckNo = "",
            strCashier = "", strbillAmount = "",strlocationAddress = "",floormapId = "0",strPromocode = "",strCustomerID = "",strCustomerMobileno = "";
    /**
     * netAMountToPAY is parsed with Double.parseDouble or Double.valueOf on the split, partial and
     * gift paths, so those paths need it to hold a numeric string.
     */
    String netAMountToPAY="",netAountToPayForGiftCard = "";
    String strCity = "",strCusName = "",strRedeemPoints = "",strTableNo = "",strTableID = "",strKnownCustomer = "0",Joincustloyaltynow = "0";
    /**
     * Gift selects the flow. "1" and "3" are gift-card sales priced by strSelectedAmount. "2" pays
     * a check with a gift-card balance, and giftCardBalance becomes the amount tendered. Null,
     * empty or "0" is a plain cash payment. strReceiptImage holds the text createReceiptData
     * decodes as the receipt logo.
     */
    String strtax = "0",childItems = "0",tipAmount = "0",strDeliverySalePrice = "",Gift = "",strSelectedAmount="",giftCardNumber = "",giftCardBalance = "",strReceiptImage ="";
    /**
     * Change state. changeAmount is the balance due minus the amount tendered, so it is negative
     * when the customer hands over more: a 25.00 balance with 30.00 tendered gives -5.00. onClick
     * uses all three values to decide how much to forward.
     */
    double balanceDuePAyment = 0.0, amountRendered = 0.0, changeAmount = 0.0;
    /**
     * Read from a string extra with Integer.parseInt and sent on again as a string; it stays 0 if
     * that parse fails.
     */
    int isTipToSendInGC = 0;
    /**
     * Split and tax flags from the intent. isTaxExempted is compared with "0" without a null
     * check, so the paths that reach those comparisons need it set.
     */
    String selectedpaymenttype = "",strLoyalCustomer = "",childSplit = "",SplitTransactionId = "0",SplitNo = "0",isTaxExempted = "",
            capacity = "",isPartialPayment = "",isServiceChargeApplied = "0",serviceChargeFee = "0";
    private RecyclerView.Adapter splitedItemByChoiceAdapterInJoinPrgm;
    /**
     * Locale parts used only for the en-US currency formatting of the tax in the left-split branch
     * of getReceiptApi.
     */
    String COUNTRY = "US";
    String LANGUAGE = "en";
    /**
     * When it is "1", getReceiptApi swaps netAMountToPAY for the server's split balance after it
     * has drawn the totals.
     */
    String stringSplitPreviousRemaining = "0";
    /**
     * Parents of item-choice splits; childItems is the index of the parent whose children are
     * being paid.
     */
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    /**
     * Items left over from an earlier split. When the list is non-empty they replace the server
     * rows in getReceiptApi.
     */
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    /**
     * Source list for the gift-card entry dialog. CashAndCardGiftCradPayment reads it item by
     * item.
     */
    List<GiftMultipleItems>  giftMultipleItemsList = new ArrayList<>();
    /**
     * Rebuilt from giftMultipleItemsList each time the entry dialog opens: one entry per item,
     * each holding one detail per card.
     */
    List<GiftCardMultipleItems>  giftCardMultipleItemsArrayList = new ArrayList<>();
    /**
     * The detail list a card read writes into. The adapter callbacks onGiftCardItemDataClick and
     * onGiftNumberVerify set it.
     */
    List<GiftCardMultipleItems.GiftCardDetail>  giftCardDetailList = new ArrayList<>();
    /**
     * Index in giftCardDetailList that onActivityResult fills with the card number read.
     */
    int gcQuantityPositionSelectedForCardSwipe = 0;
    private LinearLayout linearGiftCardTip;
    RecyclerView recy_gc_amount,recy_gc_quantity;
    GiftCardAmount_Adapter giftCardAmount_adapter;
    GiftCardQuantity_Adapter giftCardQuantity_adapter;
    EditText edtGiftCardNumber,edtTextGCQauntityAdapter;
    /**
     * Static, so one printer object is shared by every instance. initializeObject replaces it and
     * finalizeObject sets it back to null.
     */
    public static Printer mPrinter;
    /**
     * refundConfirmDialog is the loader from CashPaymentGo, which the gift-card API callbacks
     * dismiss. paxDialogIssues is the printer-connection dialog, dismissed by CheckPaxDeviceDilog.
     * giftCashPayment is the card-entry dialog.
     */
    AlertDialog paxDialogIssues,refundConfirmDialog,giftCashPayment;
    GifImageView gifForLeftToRight;
    TextView txtNoteForSwipe;
    /**
     * JSON array text of the cards being sold, from the "giftMultipleItemList" extra. onClick
     * parses it for Gift "1" and "3", and its objects need cardNumber and amount keys for the
     * receipt lines.
     */
    String strGCJsonArray = "";
    ViewPager2 viewpagerGc;
    private FragmentStateAdapter pagerAdapter;
    /**
     * Shown while printing is in progress; onPtrReceive and a failed connect hide it.
     */
    ProgressBar prgPaxPrinterBillPage;

    /**
     * Pager adapter for the gift-card entry dialog, with one page per card detail. It keeps the
     * list reference, so the page count follows that list's size.
     */
    private static class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        List<GiftCardMultipleItems.GiftCardDetail>  giftCardArrayDetailList;
        AppUtils appUtils;
        Constatnts constatnts;
        Context context;
        String gift;
        public ScreenSlidePagerAdapter(BillActivity billActivity, List<GiftCardMultipleItems.GiftCardDetail>  giftCardArrayList, AppUtils appUtils, Constatnts constatnts, Context context,String gift) {
            super(billActivity);
            this.giftCardArrayDetailList = giftCardArrayList;
            this.appUtils = appUtils;
            this.constatnts = constatnts;
            this.context = context;
            this.gift = gift;
        }
        @Override
        public Fragment createFragment(int position) {
            // Each page gets the whole detail list and its own position rather than a single
            // entry.
            return new ScreenSlidePageFragment(giftCardArrayDetailList, position,appUtils,constatnts,context,gift);
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero pages.
            return giftCardArrayDetailList.size();
        }
    }

    /**
     * Builds and shows the card-entry dialog for gift-card sales. It first rebuilds
     * giftCardMultipleItemsArrayList from giftMultipleItemsList. It then binds the amount list
     * (one row per item) and the pager (one page per card of the first item). Finally it wires the
     * Go button to check that every card has a number before posting through CashPaymentGo.
     * giftMultipleItemsList needs at least one item, because the pager starts from entry 0.
     */
    private void CashAndCardGiftCradPayment(String gift) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DialogActivity);
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout._new_gift_multiple_pay, null);
        alertDialogBuilder.setView(promptsView);
        giftCashPayment = alertDialogBuilder.create();
        // Clears the not-focusable flags once the dialog is up, so the text fields inside it can
        // take focus and bring up the soft keyboard.
        giftCashPayment.setOnShowListener(dialog -> giftCashPayment.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM));
        viewpagerGc = (ViewPager2) promptsView.findViewById(R.id.viewpagerGc);
        ImageView imgClose = promptsView.findViewById(R.id.imgClose);
        gifForLeftToRight = promptsView.findViewById(R.id.gifForLeftToRight);
        txtNoteForSwipe = promptsView.findViewById(R.id.txtNoteForSwipe);
        recy_gc_amount = promptsView.findViewById(R.id.recy_gc_amount);
        recy_gc_quantity = promptsView.findViewById(R.id.recy_gc_quantity);
        TextView txtGcHeader = promptsView.findViewById(R.id.txtGcHeader);
        // "1" titles the dialog as a purchase; any other value titles it as a refill.
        if (gift.equalsIgnoreCase("1")){
            txtGcHeader.setText(getString(R.string.purchase_gift_card));
        }else{
            txtGcHeader.setText(getString(R.string.refill_gift_card));
        }
        // Cleared first so that opening the dialog again does not append a second copy of every
        // item.
        giftCardMultipleItemsArrayList.clear();
        for (int i = 0; i< giftMultipleItemsList.size(); i++){
            GiftCardMultipleItems giftCardMultipleItems = new GiftCardMultipleItems();
            if (giftMultipleItemsList.get(i).isIsgiftCardCustom()) {
                giftCardMultipleItems.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
            }else{
                giftCardMultipleItems.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
            }
            // A local list that shadows the field of the same name, so building the dialog leaves
            // the field untouched; each item gets its own list.
            List<GiftCardMultipleItems.GiftCardDetail>  giftCardDetailList = new ArrayList<>();
            giftCardDetailList.clear();
            // One detail per card in the item's quantity, numbered from "1". An item with quantity
            // 3 gets serials 1, 2 and 3, each with that item's amount and an empty card number. A
            // quantity of 0 leaves the list empty.
            for (int i1 = 0; i1 < giftMultipleItemsList.get(i).getGiftCardQuantity(); i1++) {
                GiftCardMultipleItems.GiftCardDetail giftCardDetail = new GiftCardMultipleItems.GiftCardDetail();
                giftCardDetail.setGcNumber("");
                giftCardDetail.setGcIsCustom("");
                giftCardDetail.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
                giftCardDetail.setGcSerialNo("" + (i1 + 1));
                giftCardDetailList.add(giftCardDetail);
            }
            giftCardMultipleItems.setGiftCardDetailList(giftCardDetailList);
            giftCardMultipleItemsArrayList.add(giftCardMultipleItems);
        }
        TextView txtGoGift = promptsView.findViewById(R.id.txtGoGift);
        imgClose.setOnClickListener(v -> {
            giftCashPayment.dismiss();
        });
        // Go walks the cards in order and turns each numbered card into a JSON object with
        // cardNumber, pin, onHold and amount. The first card with a null or empty number shows the
        // forgotoaddgc alert, clears isOk and breaks out of that item's cards.
        txtGoGift.setOnClickListener(v -> {
            if (appUtils.isNetworkAvailable(context)) {
                boolean isOk = true;
                JSONArray giftCardsjsonArray = new JSONArray();
                for (int i = 0; i < giftCardMultipleItemsArrayList.size(); i++) {
                    if (isOk) {
                        if (giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().size() > 0) {
                            for (int j = 0; j < giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().size(); j++) {
                                if (giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber() == null || giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber().equalsIgnoreCase("")) {
                                    appUtils.showAlertDialogwithMessage(BillActivity.this, getString(R.string.forgotoaddgc));
                                    isOk = false;
                                    break;
                                }else{
                                    try {
                                        JSONObject giftCardsObject = new JSONObject();
                                        giftCardsObject.put("cardNumber", giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber());
                                        // pin and onHold are sent as the same fixed strings for
                                        // every card.
                                        giftCardsObject.put("pin", "1");
                                        giftCardsObject.put("onHold", "0");
                                        giftCardsObject.put("amount", giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcAmount());
                                        giftCardsjsonArray.put(giftCardsObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            appUtils.showAlertDialogwithMessage(BillActivity.this, getString(R.string.forgotoaddgc));
                        }
                    }else{
                        // Once isOk has been cleared, the next item ends the loop here.
                        appUtils.showAlertDialogwithMessage(BillActivity.this, getString(R.string.forgotoaddgc));
                        break;
                    }
                }
                // Posts only when no missing number was met. It passes the field Gift, not this
                // method's gift parameter, to choose between purchase and refill.
                if (isOk) {
                    CashPaymentGo(Gift, giftCardsjsonArray);
                }
            }else{
                appUtils.alertDialogForNoIternet(context);
            }
        });
        // The pager opens on the first item's cards; picking another amount row swaps it in
        // onGiftAmountClick.
        pagerAdapter = new ScreenSlidePagerAdapter(BillActivity.this,giftCardMultipleItemsArrayList.get(0).getGiftCardDetailList(),appUtils,constatnts,context,gift);
        // Children are not clipped and three pages on each side are kept created, so neighbouring
        // cards stay drawn and can show at the edges.
        viewpagerGc.setClipChildren(false);
        viewpagerGc.setAdapter(pagerAdapter);
        viewpagerGc.setOffscreenPageLimit(3);
        // Horizontal shift per page: the visible part of the next page plus the current page's
        // margin, both taken from dimension resources.
        final float pageTranslationX = context.getResources().getDimension(R.dimen.viewpager_next_item_visible) + context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
        // Peek effect. Each page is pulled toward the centre by pageTranslationX per position step
        // and scaled vertically by 1 - 0.25 × |position|. Position 0 keeps scale 1, positions 1
        // and -1 shrink to 0.75.
        viewpagerGc.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setTranslationX(-pageTranslationX * position);
                page.setScaleY((float) (1 - (0.25 * Math.abs(position))));
            }
        });
        // Gives every page left and right margins from dimension resources.
        viewpagerGc.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
                outRect.left = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_marginleft);
            }
        });
        // This activity is passed as the click listener, so amount selections come back through
        // onGiftAmountClick.
        giftCardAmount_adapter = new GiftCardAmount_Adapter(context,giftCardMultipleItemsArrayList, BillActivity.this,appUtils,constatnts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        recy_gc_amount.setLayoutManager(linearLayoutManager);
        recy_gc_amount.setAdapter(giftCardAmount_adapter);
        giftCardAmount_adapter.notifyDataSetChanged();
        // Caching as many views as there are items keeps every amount row bound while scrolling.
        recy_gc_amount.setItemViewCacheSize(giftCardMultipleItemsArrayList.size());
        recy_gc_amount.setNestedScrollingEnabled(false);
        // The swipe hint and animation appear only when the first item has more than one card to
        // swipe through.
        if (giftCardMultipleItemsArrayList.get(0).getGiftCardDetailList().size() > 1){
            txtNoteForSwipe.setVisibility(View.VISIBLE);
            GifForGift();
        } else {
            txtNoteForSwipe.setVisibility(View.GONE);
        }
        // Not cancelable, so back presses and outside taps are ignored. imgClose dismisses it, and
        // so does a successful PurchaseAndActivatandCheckNoGene.
        alertDialogBuilder.setCancelable(false);
        giftCashPayment.setCancelable(false);
        giftCashPayment.show();
    }

    /**
     * Called by the amount adapter when an item is picked. It points the pager at that item's
     * cards with a fresh adapter and a depth transformer in place of the peek transformer. It
     * shows the swipe hint only when there is more than one card. The pager adapter is built with
     * the field Gift.
     */
    @Override
    public void onGiftAmountClick(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList, int position) {
        pagerAdapter = new ScreenSlidePagerAdapter(BillActivity.this,giftCardDetailList,appUtils,constatnts,context,Gift);
        viewpagerGc.setPageTransformer(new DepthPageTransformer());
        viewpagerGc.setAdapter(pagerAdapter);
        if (giftCardDetailList.size() > 1){
            txtNoteForSwipe.setVisibility(View.VISIBLE);
            GifForGift();
        } else {
            txtNoteForSwipe.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the left-to-right animation for 2000 ms, then hides it, as a hint that the cards can
     * be swiped.
     */
    private void GifForGift() {
        gifForLeftToRight.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, so this must run on the main thread,
        // as the dialog and click paths that call it do.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gifForLeftToRight.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Sets up the screen in a fixed order: views and preferences first, then intent extras, then
     * totals. The loading decision at the end depends on Gift, childSplit and the serialized lists
     * read from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_by_cash_activity);

        context = BillActivity.this;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        toolbar = findViewById(R.id.toolbar);
        imgBackReceipt = findViewById(R.id.imgBackReceipt);
        prgPaxPrinterBillPage = findViewById(R.id.prgPaxPrinterBillPage);
        imgBackReceipt.setOnClickListener(this);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));

        // The token sent with every API call this screen makes.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
        // Any exception here ends the reading of extras quietly, and the later fields keep their
        // previous values. isTipToSendInGC is parsed last, so a missing or non-numeric value only
        // leaves it at 0 after the other extras are read.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                selectedpaymenttype = intent.getStringExtra("selectedpaymenttype");
                strLoyalCustomer = intent.getStringExtra("strLoyalCustomer");
                strOrderID = intent.getStringExtra("strOrderID");
                netAMountToPAY = intent.getStringExtra("netAMountToPAY");
                strCustomerMobileno = intent.getStringExtra("strCustomerMobileno");
                strCustomerID = intent.getStringExtra("strCustomerID");
                strFirstName = intent.getStringExtra("strCustomerName");
                strRedeemPoints = intent.getStringExtra("strRedeemPoints");
                strTableID = intent.getStringExtra("tableID");
                isPartialPayment = intent.getStringExtra("isPartialPayment");
                strCheckNo = intent.getStringExtra("checkNo");
                floormapId = intent.getStringExtra("floormapId");
                strcheckedPayID = intent.getStringExtra("checkedPayID");
                strbillAmount = intent.getStringExtra("billAmount");
                strPromocode = intent.getStringExtra("promocode");
                childSplit = intent.getStringExtra("childSplit");
                childItems = intent.getStringExtra("childItems");
                strKnownCustomer = intent.getStringExtra("strKnownCustomer");
                Joincustloyaltynow = intent.getStringExtra("Joincustloyaltynow");
                SplitTransactionId = intent.getStringExtra("SplitTransactionId");
                SplitNo = intent.getStringExtra("SplitNo");
                isTaxExempted = intent.getStringExtra("isTaxExempted");
                capacity = intent.getStringExtra("capacity");
                stringSplitPreviousRemaining = intent.getStringExtra("stringSplitPreviousRemaining");
                isServiceChargeApplied = intent.getStringExtra("isServiceChargeApplied");
                serviceChargeFee = intent.getStringExtra("serviceChargeFee");
                tipAmount = intent.getStringExtra("tipAmount");
                strDeliverySalePrice = intent.getStringExtra("deliverysale");
                strSelectedAmount = intent.getStringExtra("strSelectedAmount");
                Gift = intent.getStringExtra("Gift");
                giftCardNumber = intent.getStringExtra("giftCardNumber");
                giftCardBalance = intent.getStringExtra("giftCardBalance");
                strGCJsonArray = intent.getStringExtra("giftMultipleItemList");
                Bundle extras = getIntent().getExtras();
                // The unchecked casts give null for an absent key, and later code treats null
                // lists and empty lists differently.
                itemDetailsJoinResponses =  (List<DataItem>) extras.getSerializable("ItemDetailFullList");
                leftSplitItemModelArrayList =  (List<LeftSplitItemModel>) extras.getSerializable("LeftSplittedItemDetailList");
                splitPayment_by_tablecapacitiesArrLst =  (List<SplitPayment_By_tablecapacity>) extras.getSerializable("SplittedArrayList");
                splitPayment_by_itemChoiceArrayList = (List<SplitByItemChoiceParentModel>) extras.getSerializable("SplittedByItemChoiceArrayList");
                extras.clear();
                isTipToSendInGC = Integer.parseInt(intent.getStringExtra("isTipToSendInGC"));
            }
        } catch (Exception e) {

        }
        txtOrderNoPbyCs = findViewById(R.id.txtOrderNoPbyCs);
        recyPayByCash = findViewById(R.id.recyPayByCash);
        txtTotalPayment = findViewById(R.id.txtTotalPayment);
        txtTotaltax = findViewById(R.id.txtTotaltax);
        txtBalanceDue = findViewById(R.id.txtBalanceDue);
        txtbalDuePayment = findViewById(R.id.txtbalDuePayment);
        txtAmntTendered = findViewById(R.id.txtAmntTendered);
        txtchangePayment = findViewById(R.id.txtchangePayment);
        LinearLayout linearAmountCalculate = findViewById(R.id.linearAmountCalculate);
        RelativeLayout linearKeyBoard = findViewById(R.id.linearKeyBoard);
        Button btnCashpayByCash = findViewById(R.id.btnCashpayByCash);
        Button btnCashpayByCredit = findViewById(R.id.btnCashpayByCredit);
        RelativeLayout relativeProceedToPay = findViewById(R.id.relativeProceedToPay);
        txtPriceSplitItem = findViewById(R.id.txtPriceSplitItem);
        linearGiftCardTip = findViewById(R.id.linearGiftCardTip);
        txtTotalTip = findViewById(R.id.txtTotalTip);
        relativeProceedToPay.setOnClickListener(this);
        // The keypad built into the layout. keyboardActionListener turns each key into a KeyEvent
        // and dispatches it, so all amount entry goes through dispatchKeyEvent.
        keyboardView = findViewById(R.id.keyboard_view_payByCash);
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new Keyboard(this, R.xml.keyboard_paybycash);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // Keeps the system keyboard hidden so that the keypad is the only input for the amount.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Gift "1" and "3" show strSelectedAmount as total, balance and balance due, with zero tax
        // and no server call. Any other non-empty Gift except "0", such as "2", loads the check
        // the same way as the plain-cash branch.
        if (!(Gift == null || Gift.equalsIgnoreCase("") || Gift.equalsIgnoreCase("0"))) {
            if (Gift.equalsIgnoreCase("1")){
                // strSelectedAmount must parse as a number. This runs outside the try block, so a
                // non-numeric or null value throws out of onCreate.
                txtTotalPayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount)));
                txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble("0")));
                txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount)));
                txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount)));
            }else if (Gift.equalsIgnoreCase("3")){
                txtTotalPayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount)));
                txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble("0")));
                txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount)));
                txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount)));
            }else{
                // Chooses where the lines come from. No childSplit means the server receipt.
                // childSplit "0" uses the passed item list when it has entries and the server
                // otherwise. Any other childSplit loads the server receipt when the table-split
                // list is null or non-empty. A null item list with "0", or an empty non-null
                // table-split list, loads nothing and leaves the layout's totals.
                if (appUtils.isNetworkAvailable(context)) {
                    if (childSplit == null) {
                        getReceiptApi(strOrderID);
                    } else if (childSplit.equals("0")) {
                        if (itemDetailsJoinResponses != null) {
                            if (itemDetailsJoinResponses.size() != 0) {
                                setSerializeDataArraylist(itemDetailsJoinResponses);
                            } else {
                                getReceiptApi(strOrderID);
                            }
                        }
                    } else {
                        if (splitPayment_by_tablecapacitiesArrLst != null) {
                            if (splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                                getReceiptApi(strOrderID);
                            }
                        } else {
                            getReceiptApi(strOrderID);
                        }
                    }
                } else {
                    // Offline, only the no-internet alert is shown, and the totals stay as the
                    // layout has them.
                    appUtils.alertDialogForNoIternet(context);
                }
            }
        }else {
            // Same source choice as in the non-sale Gift branch above.
            if (appUtils.isNetworkAvailable(context)) {
                if (childSplit == null) {
                    getReceiptApi(strOrderID);
                } else if (childSplit.equals("0")) {
                    if (itemDetailsJoinResponses != null) {
                        if (itemDetailsJoinResponses.size() != 0) {
                            setSerializeDataArraylist(itemDetailsJoinResponses);
                        } else {
                            getReceiptApi(strOrderID);
                        }
                    }
                } else {
                    if (splitPayment_by_tablecapacitiesArrLst != null) {
                        if (splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                            getReceiptApi(strOrderID);
                        }
                    } else {
                        getReceiptApi(strOrderID);
                    }
                }
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        }
    }

    /**
     * Fills the screen from the passed item list without a server call, reading only the first
     * DataItem. Every item is listed, but only items whose isSelectedForPayment is false count
     * toward subtotal and tax. Items of 10.00 (selected) and 5.00 (not selected) give a subtotal
     * of 5.00. The balance shown is netAMountToPAY, which must parse as a number.
     */
    private void setSerializeDataArraylist(List<DataItem> itemDetailsJoinResponses) {
        double subtotal = 0.0,taxTotal = 0.0;
        for (int i = 0; i < itemDetailsJoinResponses.get(0).getItemDetails().size(); i++) {
            TransactionDetailsItem transactionDetailID = new TransactionDetailsItem();
            transactionDetailID.setItemId(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemId());
            transactionDetailID.setItemName(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getName());
            transactionDetailID.setItemPrice(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal());
            transactionDetailID.setOrderDetailId(0);
            transactionDetailID.setOrderId(0);
            transactionDetailID.setQty(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getQty());
            transactionDetailsItemList.add(transactionDetailID);
            // Items already marked as selected for payment are left out of the sums.
            if (!itemDetailsJoinResponses.get(0).getItemDetails().get(i).getIsSelectedForPayment()) {
                subtotal = subtotal + itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal();
                taxTotal = taxTotal + itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTax();
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyPayByCash.setItemAnimator(new DefaultItemAnimator());
        recyPayByCash.setLayoutManager(linearLayoutManager);
        // The last argument is 0 here, where the table-split path in getReceiptApi passes the
        // number of splits.
        payByCashAdapterAct = new PayByCashAdapterAct(context, transactionDetailsItemList,leftSplitItemModelArrayList,0);
        recyPayByCash.setAdapter(payByCashAdapterAct);
        payByCashAdapterAct.notifyDataSetChanged();
        // Caching one view per row keeps all rows bound while scrolling.
        recyPayByCash.setItemViewCacheSize(transactionDetailsItemList.size());
        recyPayByCash.setNestedScrollingEnabled(false);
        // The forwarded bill amount becomes the amount being paid now, not the order total.
        strbillAmount = netAMountToPAY;
        txtTotalPayment.setText(appUtils.setMoneyFormat(context, constatnts, subtotal));
        txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
        txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
        // Tax is shown only when isTaxExempted is "0"; any other value shows zero.
        if (isTaxExempted.equalsIgnoreCase("0")) {
            txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, taxTotal));
        } else {
            txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, 0));
        }
        txtOrderNoPbyCs.setText(getString(R.string.check_no_with_hash)+" "+strCheckNo);
        // Taken from the first data item so that it is forwarded with the payment.
        floormapId = String.valueOf(itemDetailsJoinResponses.get(0).getFloormapId());
    }

    /**
     * Bridges the keypad to dispatchKeyEvent. onKey wraps the key's primary code in an ACTION_DOWN
     * KeyEvent with that code as its key code, so custom codes such as -11, -1 and 154 reach the
     * activity's key handling. No matching ACTION_UP is sent. The other callbacks do nothing,
     * except onText, which only logs.
     */
    public KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            long eventTime = System.currentTimeMillis();
            KeyEvent event = new KeyEvent(eventTime, eventTime,
                    KeyEvent.ACTION_DOWN, primaryCode, 0,
                    0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            dispatchKeyEvent(event);
        }
        @Override
        public void onPress(int primaryCode) {

        }
        @Override
        public void onRelease(int primaryCode) {

        }
        @Override
        public void onText(CharSequence text) {
            Log.e("code_key", String.valueOf(text));
        }
        @Override
        public void swipeLeft() {

        }
        @Override
        public void swipeRight() {

        }
        @Override
        public void swipeDown() {

        }
        @Override
        public void swipeUp() {

        }
    };

    /**
     * Interprets key codes to edit PIN_no (the amount tendered, as text) and the change. -11
     * computes the change and -1 deletes the last character. 154 adds a decimal point once. 50, 20
     * and 10 replace the amount with that many whole units. Any other code appends its own decimal
     * text.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("key pressed", String.valueOf(event.getKeyCode()));
        // Computes the change as the balance due read from txtbalDuePayment minus the typed
        // amount. Nothing happens while PIN_no is empty, and an amount of just "." is refused with
        // a toast. A 40.00 balance with "50" typed gives a change of -10.00.
        if (String.valueOf(event.getKeyCode()).contentEquals("-11")) {
            if (PIN_no.length() != 0) {
                balanceDuePAyment = appUtils.setRemoveSpecialChar(txtbalDuePayment.getText().toString().trim());
                if (txtAmntTendered.getText().toString().trim().equalsIgnoreCase(".")) {
                    appUtils.showToast(context, "Please enter valid amount");
                } else {
                    amountRendered = Double.parseDouble(txtAmntTendered.getText().toString().trim());
                    changeAmount = balanceDuePAyment - amountRendered;
                    txtchangePayment.setText(appUtils.setMoneyFormat(context, constatnts, changeAmount));
                }
            }
        } else if (String.valueOf(event.getKeyCode()).contentEquals("-1")) {
            // Drops the last character and clears the change, so -11 must be pressed again before
            // onClick accepts the amount.
            if (PIN_no.length() != 0) {
                PIN_no = removeChar(PIN_no);
                txtAmntTendered.setText(PIN_no);
                txtchangePayment.setText("");
            }
        } else if (String.valueOf(event.getKeyCode()).contentEquals("154")) {
            if (PIN_no.endsWith(".") || PIN_no.contains(".")) {
                //do nothing
            } else {
                PIN_no = PIN_no + ".";
                txtAmntTendered.setText(PIN_no);
            }
        } else if (String.valueOf(event.getKeyCode()).contentEquals("50")) {
            PIN_no = "";
            PIN_no = PIN_no + String.valueOf(event.getKeyCode() + ".00");
            txtAmntTendered.setText(PIN_no);
            txtchangePayment.setText("");
        } else if (String.valueOf(event.getKeyCode()).contentEquals("20")) {
            PIN_no = "";
            PIN_no = PIN_no + String.valueOf(event.getKeyCode() + ".00");
            txtAmntTendered.setText(PIN_no);
            txtchangePayment.setText("");
        } else if (String.valueOf(event.getKeyCode()).contentEquals("10")) {
            PIN_no = "";
            PIN_no = PIN_no + String.valueOf(event.getKeyCode() + ".00");
            txtAmntTendered.setText(PIN_no);
            txtchangePayment.setText("");
        } else {
            //for checking if there is decimal points
            if (PIN_no.contains(".")) {
                //allow until 2 decimal points
                // "12." splits to ["12"], so a digit is still accepted. "12.3" plus 4 gives
                // "12.34", after which further digits are dropped because two fraction digits are
                // already present.
                String[] splited = PIN_no.split("\\.");
                if (splited.length > 1) {
                    if (String.valueOf(splited[1]).length() != 2) {
                        PIN_no = PIN_no + String.valueOf(event.getKeyCode());
                    }
                } else {
                    PIN_no = PIN_no + String.valueOf(event.getKeyCode());
                }
            } else {
                // Without a decimal point there is no limit on the number of whole-number digits.
                PIN_no = PIN_no + String.valueOf(event.getKeyCode());
            }
            // Clearing the change after each edit makes onClick refuse to proceed until -11 is
            // pressed again.
            txtAmntTendered.setText(PIN_no);
            txtchangePayment.setText("");
        }
        // Every branch passes the event on to the default handling as well.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns s without its last character. s must not be empty, which dispatchKeyEvent checks
     * before calling this.
     */
    public String removeChar(String s) {
        StringBuilder sb = new StringBuilder(s);
        sb.deleteCharAt(s.length() - 1);
        return sb.toString();
    }

    /**
     * Loads the order's receipt from the server and fills the totals and rows. The request is
     * marked partial ("1", with netAMountToPAY as the amount) when the passed item list or the
     * table-split list has entries; otherwise it is "0" with an empty amount. The split number is
     * sent as-is, or as an empty string when null. The callback then picks the rows by split type
     * and, for Gift "2", sets up payment from a gift-card balance.
     */
    private void getReceiptApi(String strOrderID) {
        try {
            String isPartialPaymentSet = "0",partialAmount = "";
            String splitNoBro = "";
            if (SplitNo != null){splitNoBro = SplitNo;}
            if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0){
                isPartialPaymentSet = "1";
                partialAmount = netAMountToPAY;
            }else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0){
                isPartialPaymentSet = "1";
                partialAmount = netAMountToPAY;
            }
            appUtils.showProgressbar(context);
            String finalIsPartialPaymentSet = isPartialPaymentSet;
            String finalPartialAmount = partialAmount;
            String finalSplitNoBro = splitNoBro;
            ApiService.buildService(context).getReceiptPrint(strOrderID, finalIsPartialPaymentSet, finalPartialAmount, finalSplitNoBro, accessToken).enqueue(new Callback<NewReceiptResponse>() {
                @Override
                public void onResponse(Call<NewReceiptResponse> call, Response<NewReceiptResponse> response) {
                    appUtils.hideProgressbar();
                    // A 401 means the session is no longer valid. The stored app preferences are
                    // wiped and the user is sent back to MainActivity.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // The server rows replace whatever was listed before, and the
                                // forwarded bill amount becomes the server's net amount.
                                transactionDetailsItemList = response.body().getData().getTransactions().getTransactionDetails();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                recyPayByCash.setItemAnimator(new DefaultItemAnimator());
                                recyPayByCash.setLayoutManager(linearLayoutManager);
                                floormapId = String.valueOf(response.body().getData().getTransactions().getFloormapId());
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount());
                                txtTotalPayment.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getTransactions().getBillAmount()));
                                txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getTransactions().getNetAmount()));
                                // For a partial payment, the balance shown is the amount passed in
                                // rather than the server's net amount.
                                if (isPartialPayment != null && isPartialPayment.equalsIgnoreCase("1")) {
                                    txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, Double.valueOf(netAMountToPAY)));
                                    txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.valueOf(netAMountToPAY)));
                                } else {
                                    txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getTransactions().getNetAmount()));
                                    txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.valueOf(strbillAmount)));
                                }

                                // The server's exempt flag decides the tax shown in both branches;
                                // isTaxExempted does not change it here.
                                if (isTaxExempted.equalsIgnoreCase("0")) {
                                    if (response.body().getData().getTransactions().getIsTaxExempt() == 1) {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, 0));
                                    } else {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getTransactions().getTax()));
                                    }
                                } else {
                                    if (response.body().getData().getTransactions().getIsTaxExempt() == 1) {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, 0));
                                    } else {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getTransactions().getTax()));
                                    }
                                }
                                txtOrderNoPbyCs.setText(getString(R.string.check_no_with_hash) + response.body().getData().getTransactions().getCheckNo());
                                strCashier = response.body().getData().getTransactions().getCashier();
                                // A null or empty cashier name becomes "".
                                if (TextUtils.isEmpty(strCashier)) {
                                    strCashier = "";
                                }
                                strlocationAddress = response.body().getData().getTransactions().getLocationAddress();
                                strtax = String.valueOf(response.body().getData().getTransactions().getTax());
                                strCity = response.body().getData().getTransactions().getCity();
                                strTableNo = String.valueOf(response.body().getData().getTransactions().getTableNo());
                                strlocationId = String.valueOf(response.body().getData().getTransactions().getLocationId());
                                // Left-split payment. The server rows are cleared so that only the
                                // leftover split items appear, and subtotal and tax are summed
                                // from those items. The tax is formatted with NumberFormat for
                                // en-US rather than with setMoneyFormat.
                                if (leftSplitItemModelArrayList != null && leftSplitItemModelArrayList.size() > 0) {
                                    transactionDetailsItemList.clear();
                                    double subtotal = 0.0, taxTotal = 0.0;
                                    for (int i = 0; i < leftSplitItemModelArrayList.size(); i++) {
                                        subtotal = subtotal + (leftSplitItemModelArrayList.get(i)).getItemTotal();
                                        taxTotal = taxTotal + (leftSplitItemModelArrayList.get(i)).getItemTax();
                                    }
                                    txtTotalPayment.setText(appUtils.setMoneyFormat(context, constatnts, subtotal));
                                    txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, Double.valueOf(netAMountToPAY)));
                                    txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.valueOf(netAMountToPAY)));
                                    if (isTaxExempted.equalsIgnoreCase("0")) {
                                        txtTotaltax.setText(NumberFormat.getCurrencyInstance(new Locale(LANGUAGE, COUNTRY)).format(taxTotal));
                                    } else {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, 0));
                                    }
                                    netAMountToPAY = String.valueOf(netAMountToPAY);
                                    strbillAmount = String.valueOf(netAMountToPAY);
                                    payByCashAdapterAct = new PayByCashAdapterAct(context, transactionDetailsItemList, leftSplitItemModelArrayList,0);
                                    recyPayByCash.setAdapter(payByCashAdapterAct);
                                    payByCashAdapterAct.notifyDataSetChanged();
                                    recyPayByCash.setItemViewCacheSize(transactionDetailsItemList.size());
                                    recyPayByCash.setNestedScrollingEnabled(false);
                                } else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                                    double tempTotal = 0.0;
                                    for (int i = 0; i < splitPayment_by_tablecapacitiesArrLst.size(); i++) {
                                        if (splitPayment_by_tablecapacitiesArrLst.get(i).isCheckToPay()) {
                                            tempTotal = tempTotal + splitPayment_by_tablecapacitiesArrLst.get(i).getIntTotalRow();
                                        }
                                    }
                                    double subTotal = 0.0;
                                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                                        subTotal = subTotal + transactionDetailsItemList.get(i).getItemTotal();
                                    }
                                    response.body().getData().getTransactions().getTax();
                                    txtTotalPayment.setText(appUtils.setMoneyFormat(context, constatnts, subTotal / splitPayment_by_tablecapacitiesArrLst.size()));
                                    txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                                    txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                                    if (isTaxExempted.equalsIgnoreCase("0")) {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, (tempTotal - (subTotal / splitPayment_by_tablecapacitiesArrLst.size()))));
                                    } else {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, 0));
                                    }
                                    txtOrderNoPbyCs.setText(getString(R.string.check_no_with_hash) + response.body().getData().getTransactions().getCheckNo());
                                    netAMountToPAY = String.valueOf(netAMountToPAY);
                                    strbillAmount = netAMountToPAY;
                                    txtPriceSplitItem.setVisibility(View.VISIBLE);
                                    // Shows the split count directly after the words, for example
                                    // "Split by3" for three ways.
                                    txtPriceSplitItem.setText("Split by" + splitPayment_by_tablecapacitiesArrLst.size());
                                    // The split count is passed here in place of the 0 used on the
                                    // other paths.
                                    payByCashAdapterAct = new PayByCashAdapterAct(context, transactionDetailsItemList, leftSplitItemModelArrayList,(splitPayment_by_tablecapacitiesArrLst.size()));
                                    recyPayByCash.setAdapter(payByCashAdapterAct);
                                    payByCashAdapterAct.notifyDataSetChanged();
                                    recyPayByCash.setItemViewCacheSize(transactionDetailsItemList.size());
                                    recyPayByCash.setNestedScrollingEnabled(false);
                                } else if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
                                    for (int i = 0; i < splitPayment_by_itemChoiceArrayList.size(); i++) {
                                        if (splitPayment_by_itemChoiceArrayList.get(i).isPayingParent()) {
                                            splitPayment_by_itemChoiceArrayList.get(i).getPaymentTotal();
                                        }
                                    }
                                    int tempPosition = Integer.parseInt(childItems);
                                    double subTotal = 0.0;
                                    double taxTotal = 0.0;
                                    for (int i = 0; i < splitPayment_by_itemChoiceArrayList.get(tempPosition).getSplitPayment_by_itemChoiceList().size(); i++) {
                                        subTotal = subTotal + splitPayment_by_itemChoiceArrayList.get(tempPosition).getSplitPayment_by_itemChoiceList().get(i).getItemPrice();
                                        taxTotal = taxTotal + splitPayment_by_itemChoiceArrayList.get(tempPosition).getSplitPayment_by_itemChoiceList().get(i).getItemTax();
                                    }
                                    txtTotalPayment.setText(appUtils.setMoneyFormat(context, constatnts, subTotal));
                                    txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                                    txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                                    if (isTaxExempted.equalsIgnoreCase("0")) {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, taxTotal));
                                    } else {
                                        txtTotaltax.setText(appUtils.setMoneyFormat(context, constatnts, 0));
                                    }
                                    // This branch shows the transaction id after the check label
                                    // instead of the check number.
                                    txtOrderNoPbyCs.setText(getString(R.string.check_no_with_hash) + String.valueOf(response.body().getData().getTransactions().getId()));
                                    netAMountToPAY = String.valueOf(netAMountToPAY);
                                    strbillAmount = String.valueOf(netAMountToPAY);
                                    splitedItemByChoiceAdapterInJoinPrgm = new SplitedItemByChoiceAdapterInJoinPrgm(context, splitPayment_by_itemChoiceArrayList.get(tempPosition).getSplitPayment_by_itemChoiceList());
                                    recyPayByCash.setAdapter(splitedItemByChoiceAdapterInJoinPrgm);
                                    splitedItemByChoiceAdapterInJoinPrgm.notifyDataSetChanged();
                                    recyPayByCash.setItemViewCacheSize(splitPayment_by_itemChoiceArrayList.get(tempPosition).getSplitPayment_by_itemChoiceList().size());
                                    recyPayByCash.setNestedScrollingEnabled(false);
                                } else {
                                    payByCashAdapterAct = new PayByCashAdapterAct(context, transactionDetailsItemList, leftSplitItemModelArrayList,0);
                                    recyPayByCash.setAdapter(payByCashAdapterAct);
                                    payByCashAdapterAct.notifyDataSetChanged();
                                    recyPayByCash.setItemViewCacheSize(transactionDetailsItemList.size());
                                    recyPayByCash.setNestedScrollingEnabled(false);
                                }
                                // Runs after the totals above have been drawn, so it changes only
                                // what is forwarded and used below, not the amounts already on
                                // screen.
                                if (stringSplitPreviousRemaining != null) {
                                    if (stringSplitPreviousRemaining.equalsIgnoreCase("1")) {
                                        netAMountToPAY = String.valueOf(response.body().getData().getTransactions().getSplitBalanceAmount());
                                    }
                                }
                                // Paying with a gift-card balance. The balance is entered as the
                                // amount tendered, the tip is added to the balance due and the
                                // change is computed at once. A net of 40.00, a tip of 5.00 and a
                                // card balance of 50.00 show 45.00 due and -5.00 change. tipAmount
                                // and giftCardBalance must parse as numbers.
                                if (Gift.equalsIgnoreCase("2")){
                                    //giftCardBalance
                                    txtAmntTendered.setText(giftCardBalance);
                                    PIN_no = giftCardBalance;
                                    double balancePayment = Double.parseDouble(netAMountToPAY);
                                    double total = 0.0;
                                    double tips = Double.parseDouble(tipAmount);
                                    linearGiftCardTip.setVisibility(View.VISIBLE);
                                    txtTotalTip.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(tipAmount)));
                                    total = balancePayment+tips;
                                    balanceDuePAyment = total;
                                    amountRendered = Double.parseDouble(txtAmntTendered.getText().toString().trim());
                                    changeAmount = balanceDuePAyment - amountRendered;
                                    txtchangePayment.setText(appUtils.setMoneyFormat(context, constatnts, changeAmount));
                                    txtBalanceDue.setText(appUtils.setMoneyFormat(context, constatnts, balanceDuePAyment));
                                    txtbalDuePayment.setText(appUtils.setMoneyFormat(context, constatnts, balanceDuePAyment));
                                    // Kept for createReceiptData, which decodes it as the receipt
                                    // logo.
                                    strReceiptImage = response.body().getData().getTransactions().getReceiptImageUrlBase64();
                                }
                            } else {
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }
                // A network or parsing failure hides the progress indicator and shows the error
                // text.
                @Override
                public void onFailure(Call<NewReceiptResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Back finishes the screen. Proceed either starts a gift-card sale or hands the cash payment
     * to PaymentConfirmationPage. Both require a change value, meaning -11 was pressed after the
     * last edit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackReceipt:
                finish();
                break;
            case R.id.relativeProceedToPay:
                // Gift "1" and "3" post the cards from strGCJsonArray through CashPaymentGo, and a
                // JSON parse failure is only logged. Null, empty, "0" and "2" take the
                // confirmation-page path below.
                if (!(Gift == null || Gift.equalsIgnoreCase("") || Gift.equalsIgnoreCase("0") || Gift.equalsIgnoreCase("2"))) {
                    if (Gift.equalsIgnoreCase("1")){
                        if (txtchangePayment.getText().toString().equals("")) {
                            appUtils.showToast(context, getString(R.string.you_forget_to_enter_cash));
                        }else{
                            try {
                                JSONArray giftCardsjsonArray = new JSONArray(strGCJsonArray);
                                CashPaymentGo(Gift, giftCardsjsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (Gift.equalsIgnoreCase("3")){
                        if (txtchangePayment.getText().toString().equals("")){
                            appUtils.showToast(context, getString(R.string.you_forget_to_enter_cash));
                        }else{
                            try {
                                JSONArray giftCardsjsonArray = new JSONArray(strGCJsonArray);
                                CashPaymentGo(Gift,giftCardsjsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }else{
                    if (appUtils.isNetworkAvailable(context)) {
                        if (txtchangePayment.getText().toString().equals("")) {
                            appUtils.showToast(context, getString(R.string.you_forget_to_enter_cash));
                        } else {
                            String newAmountToPay = "";
                            // Amount to forward. When less than the balance is tendered, only the
                            // cash in hand is sent: 10.00 tendered against 25.00 forwards "10.0".
                            // Tendering the balance or more forwards netAMountToPAY in full.
                            if (amountRendered < balanceDuePAyment) {
                                if (changeAmount > 0) {
                                    newAmountToPay = String.valueOf(amountRendered);
                                }else{
                                    newAmountToPay = netAMountToPAY;
                                }
                            }else{
                                newAmountToPay = netAMountToPAY;
                            }
                            Intent intent = new Intent(BillActivity.this, PaymentConfirmationPage.class);
                            // What the hub handed over goes on too (split keys, server name...); the extras below override it.
                            intent.putExtras(getIntent());
                            intent.putExtra("selectedpaymenttype",selectedpaymenttype);
                            intent.putExtra("strLoyalCustomer",strLoyalCustomer);
                            intent.putExtra("strOrderID",strOrderID);
                            intent.putExtra("checkNo",strCheckNo);
                            intent.putExtra("floormapId",floormapId);
                            intent.putExtra("strCustomerID",strCustomerID);
                            intent.putExtra("strCustomerMobileno",strCustomerMobileno);
                            intent.putExtra("netAMountToPAY",newAmountToPay);
                            intent.putExtra("strCustomerName",strCusName);
                            intent.putExtra("strRedeemPoints",strRedeemPoints);
                            // The payment type id comes from stored preferences rather than from
                            // the caller.
                            intent.putExtra("paymenttypeID",appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID));
                            intent.putExtra("tableID",strTableID);
                            intent.putExtra("checkedPayID",strcheckedPayID);
                            intent.putExtra("billAmount",strbillAmount);
                            // Formatted to two decimals, so a change of -5 is sent as "-5.00".
                            intent.putExtra("changeAmount",""+String.format("%.2f",changeAmount));
                            intent.putExtra("promocode",strPromocode);
                            // The cash tendered is sent as a double's text, for example "30.0".
                            intent.putExtra("cash",String.valueOf(amountRendered));
                            intent.putExtra("childSplit",childSplit);
                            intent.putExtra("childItems",childItems);
                            intent.putExtra("isTaxExempted",isTaxExempted);
                            intent.putExtra("strKnownCustomer",strKnownCustomer);
                            intent.putExtra("Joincustloyaltynow",Joincustloyaltynow);
                            intent.putExtra("SplitTransactionId",SplitTransactionId);
                            intent.putExtra("SplitNo",SplitNo);
                            intent.putExtra("stringSplitPreviousRemaining",stringSplitPreviousRemaining);
                            intent.putExtra("capacity",capacity);
                            intent.putExtra("isServiceChargeApplied",isServiceChargeApplied);
                            intent.putExtra("serviceChargeFee",serviceChargeFee);
                            intent.putExtra("tipAmount",tipAmount);
                            intent.putExtra("deliverysale",strDeliverySalePrice);
                            intent.putExtra("Gift",Gift);
                            intent.putExtra("giftCardNumber",giftCardNumber);
                            intent.putExtra("giftCardBalance",giftCardBalance);
                            intent.putExtra("isTipToSendInGC",String.valueOf(isTipToSendInGC));
                            // The lists go on as Serializable so the next screen receives the same
                            // split state; a null list is stored as null.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
                            bundle.putSerializable("SplittedArrayList", (Serializable)splitPayment_by_tablecapacitiesArrLst);
                            bundle.putSerializable("SplittedByItemChoiceArrayList", (Serializable)splitPayment_by_itemChoiceArrayList);
                            bundle.putSerializable("LeftSplittedItemDetailList", (Serializable)leftSplitItemModelArrayList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing here means that going back from the confirmation page does
                            // not return to this screen.
                            finish();
                        }
                    }else{
                        appUtils.alertDialogForNoIternet(context);
                    }
                }
                break;
        }
    }

    /**
     * Binds the two-column card-entry grid to a detail list, with this activity as the listener.
     * onActivityResult refreshes this adapter after a card read.
     */
    private void GiftAmountAdapterSet(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList) {
        giftCardQuantity_adapter = new GiftCardQuantity_Adapter(context,giftCardDetailList,BillActivity.this,appUtils,constatnts);
        recy_gc_quantity.setLayoutManager(new GridLayoutManager(context,2));
        recy_gc_quantity.setAdapter(giftCardQuantity_adapter);
        giftCardQuantity_adapter.notifyDataSetChanged();
        recy_gc_quantity.setItemViewCacheSize(giftCardDetailList.size());
        recy_gc_quantity.setNestedScrollingEnabled(true);
    }

    /**
     * Starts a card read with whichever reader is configured. A non-empty PAXIPADDRESS preference
     * wins and opens GiftCardNumberByPax with request 100, passing requestCode as a string extra.
     * Otherwise, a POSEDYNAMOMACID value other than empty or "null" opens GiftCardReadingMagTek
     * with requestCode. That happens only after checking that Bluetooth is present and enabled and
     * the network is up. With neither set, a settings-missing alert is shown.
     */
    private void checkPaymentSetting(int requestCode) {
        String paxIp = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS);
        String edynamoPref = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.POSEDYNAMOMACID);
        if (paxIp != null && !paxIp.equalsIgnoreCase("")) {
            Intent intent = new Intent(BillActivity.this, GiftCardNumberByPax.class);
            Bundle extras = new Bundle();
            extras.putString("requestCode", String.valueOf(requestCode));
            intent.putExtras(extras);
            startActivityForResult(intent, 100);
        } else {
            if (edynamoPref != null && !edynamoPref.equalsIgnoreCase("") && !edynamoPref.equalsIgnoreCase("null")) {
                // A missing location permission only shows an alert; the Bluetooth checks still
                // run.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    appUtils.showAlertDialogwithMessage(BillActivity.this, "Location is disabled");

                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter == null) {
                        appUtils.showAlertDialogwithMessage(BillActivity.this, "Device does not support Bluetooth");
                    } else {
                        if (!adapter.isEnabled()) {
                            appUtils.showAlertDialogwithMessage(BillActivity.this, "Bluetooth is not enabled");
                        } else {
                            if (appUtils.isNetworkAvailable(context)) {
                                Intent intent = new Intent(this, GiftCardReadingMagTek.class);
                                intent.putExtra("CONNECTION_TYPE", "BLEEMV");
                                intent.putExtra("DEVICE_ADDRESS", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.POSEDYNAMOMACID));
                                intent.putExtra("requestCode", requestCode);
                                startActivityForResult(intent, requestCode);
                            } else {
                                appUtils.alertDialogForNoIternet(context);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reaching the Bluetooth adapter or starting the reader
                    // shows the settings-missing alert.
                    appUtils.showAlertDialogwithMessage(BillActivity.this, getString(R.string.paymentsetting_missing_for_edynamo));
                }
            } else {
                appUtils.showAlertDialogwithMessage(BillActivity.this, getString(R.string.paymentsetting_missing_for_edynamo));
            }
        }
    }

    /**
     * Error dialog for the gift-card API calls. OK closes the whole activity, while the close icon
     * only dismisses the dialog.
     */
    private void showAlertDialogwithMessages(Context context, String responseMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout._transactionkey_alert_dialog, null);
        alertDialogBuilder.setView(dialogView);
        AlertDialog subjectAlertDialog = alertDialogBuilder.create();
        CardView btnOk = dialogView.findViewById(R.id.btnOk);
        TextView txtMsg = dialogView.findViewById(R.id.txtMsg);
        ImageView imgClose = dialogView.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        txtMsg.setText(responseMsg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                subjectAlertDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectAlertDialog.dismiss();
            }
        });
        alertDialogBuilder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * Shows the full-screen loader and starts the gift-card request: purchase and activate for
     * "1", add balance for anything else. The request starts before show(). This works because
     * Retrofit delivers its callbacks on the main thread after this method returns, and each
     * callback dismisses refundConfirmDialog.
     */
    private void CashPaymentGo(String gift, JSONArray JsonArrayGiftCards) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context,R.style.fullscreendialog);
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout._gcdialogloader, null);
        alertDialogBuilder.setView(promptsView);
        refundConfirmDialog = alertDialogBuilder.create();
        RelativeLayout close_img_GCnfrmpay = promptsView.findViewById(R.id.close_img_GCnfrmpay);
        // The close area only dismisses the loader; the request already started keeps running.
        close_img_GCnfrmpay.setOnClickListener(v -> refundConfirmDialog.dismiss());
        if (appUtils.isNetworkAvailable(context)) {
            if (gift.equalsIgnoreCase("1")){
                PurchaseAndActivateGiftCard("",JsonArrayGiftCards);
            }else{
                AddBalanceToGiftCard("",JsonArrayGiftCards);
            }
        } else {
            // Offline, a toast is shown but the loader still appears; its close area dismisses it.
            appUtils.showToast(context, getString(R.string.no_internet));
        }
        alertDialogBuilder.setCancelable(true);
        refundConfirmDialog.setCancelable(true);
        refundConfirmDialog.show();
    }

    /**
     * Thank-you dialog after a gift-card sale. Both buttons dismiss it and print the receipt on an
     * IO thread. The print button only flashes a progress bar for about two seconds. The close
     * icon also opens DashBoard_activity and finishes this screen after 2000 ms.
     */
    private void GCThanksDialog(String cardNumberGift, String strSelectedAmount, String checkNo, String strorderDate, String strTimeOnly, double amountRendered, double changeAmount, JSONArray JsonArrayGiftCards) {
        ProgressBar prgThnk;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context,R.style.fullscreendialog);
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout._new_gc_thnk, null);
        alertDialogBuilder.setView(promptsView);
        AlertDialog thnkYouAlert = alertDialogBuilder.create();
        RelativeLayout close_img_GCnfrmThnx = promptsView.findViewById(R.id.close_img_GCnfrmThnx);
        prgThnk = promptsView.findViewById(R.id.prgThnk);
        Button bthThnkDialog = promptsView.findViewById(R.id.bthThnkDialog);
        bthThnkDialog.setOnClickListener(v -> {
            thnkYouAlert.dismiss();
            // The progress bar appears after 5 ms and is hidden again at 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prgThnk.setVisibility(View.VISIBLE);
                }
            }, 5);
            new Handler().postDelayed(() -> prgThnk.setVisibility(View.GONE), 2000);
            // fromCallable runs the printer work on Schedulers.io, so the socket and printer calls
            // stay off the main thread. Only errors reach the subscriber, on the main thread, as a
            // toast.
            Observable.fromCallable(() -> {
                        runPrintReceiptSequence(cardNumberGift, strSelectedAmount, checkNo, strorderDate, strTimeOnly, amountRendered, changeAmount, JsonArrayGiftCards);
                        return false;
                    }).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subject<Boolean>() {
                        @Override
                        public boolean hasObservers() {
                            return false;
                        }

                        @Override
                        public boolean hasThrowable() {
                            return false;
                        }

                        @Override
                        public boolean hasComplete() {
                            return false;
                        }

                        @Override
                        public Throwable getThrowable() {
                            return null;
                        }

                        @Override
                        protected void subscribeActual(Observer<? super Boolean> observer) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        // Close prints the same way as the print button, plus the move to the dashboard.
        close_img_GCnfrmThnx.setOnClickListener(v -> {
            thnkYouAlert.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prgThnk.setVisibility(View.VISIBLE);
                }
            }, 5);
            // After 2000 ms the screen moves to the dashboard while printing may still be running
            // in the background. CheckPaxDeviceDilog dismisses any printer dialog before finish().
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prgPaxPrinterBillPage.setVisibility(View.VISIBLE);
                    prgThnk.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(context, DashBoard_activity.class);
                    startActivity(intent);
                    CheckPaxDeviceDilog();
                    finish();
                }
            }, 2000);
            Observable.fromCallable(() -> {
                        runPrintReceiptSequence(cardNumberGift, strSelectedAmount, checkNo, strorderDate, strTimeOnly, amountRendered, changeAmount, JsonArrayGiftCards);
                        return false;
                    }).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subject<Boolean>() {
                        @Override
                        public boolean hasObservers() {
                            return false;
                        }

                        @Override
                        public boolean hasThrowable() {
                            return false;
                        }

                        @Override
                        public boolean hasComplete() {
                            return false;
                        }

                        @Override
                        public Throwable getThrowable() {
                            Throwable throwable = getThrowable();
                            Objects.requireNonNull(throwable);
                            return throwable.getCause();
                        }

                        @Override
                        protected void subscribeActual(Observer<? super Boolean> observer) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        alertDialogBuilder.setCancelable(true);
        thnkYouAlert.setCancelable(true);
        thnkYouAlert.show();
    }

    /**
     * What the print button of GCThanksDialog does; ThanksDialogClickListener calls it.
     */
    void onThanksDialogButtonClick(AlertDialog thnkYouAlert, ProgressBar prgThnk, String cardNumberGift, String strSelectedAmount, String checkNo, String strorderDate, String strTimeOnly, double amountRendered, double changeAmount, JSONArray JsonArrayGiftCards, View v) {
        thnkYouAlert.dismiss();
        new Handler().postDelayed(() -> prgThnk.setVisibility(View.VISIBLE), 5);
        new Handler().postDelayed(() -> prgThnk.setVisibility(View.GONE), 2000);
        // The boolean from runPrintReceiptSequence is the single item emitted, and BillSubject
        // receives it on the main thread.
        Observable.fromCallable(() -> runPrintReceiptSequence(cardNumberGift, strSelectedAmount, checkNo, strorderDate, strTimeOnly, amountRendered, changeAmount, JsonArrayGiftCards))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BillSubject(this));
    }

    /**
     * Refills gift cards paid in cash. It posts the card JSON with the amount strSelectedAmount,
     * payment method Cash, type pos, and the day and location ids from preferences. On success it
     * formats the order date and time, stores the receipt logo value and opens GCThanksDialog. The
     * cardNumber argument is only passed along to that dialog.
     */
    private void AddBalanceToGiftCard(String cardNumber,JSONArray jsonArray) {
        try {
            Map<String, String> parms = new HashMap<>();
            parms.put("paymentMethod","Cash");
            parms.put("type","pos");
            parms.put("paymentAmount", strSelectedAmount);
            parms.put("isCreditCardDetailsAvailable", "0");
            parms.put("creditCardDetails", "");
            parms.put("giftCardDetails", jsonArray.toString());
            parms.put("dayId",appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));
            parms.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            Log.d("PurchaseActivate", "gift cards: " + jsonArray.length());
            ApiService.buildService(context).postaddBalance(accessToken, parms).enqueue(new Callback<GiftCardAddResponse>() {
                @Override
                public void onResponse(Call<GiftCardAddResponse> call, Response<GiftCardAddResponse> response) {
                    // Every outcome, including failure, dismisses the loader from CashPaymentGo.
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {
                                    String strorderDate = appUtils.setDateFormat(response.body().getData().getOrderDate(), context, constatnts);
                                    String strTimeOnly = appUtils.setOnlyTime(response.body().getData().getOrderDate(), context, constatnts);
                                    // The progress bar is shown now and is hidden by onPtrReceive
                                    // or by a failed printer connection.
                                    prgPaxPrinterBillPage.setVisibility(View.VISIBLE);
                                    strReceiptImage = response.body().getData().getReceiptLogoUrl();
                                    GCThanksDialog(cardNumber, strSelectedAmount, response.body().getData().getCheckNo(), strorderDate, strTimeOnly, amountRendered, changeAmount, jsonArray);
                                } else {
                                    // A non-200 code shows the server's error in a dialog whose OK
                                    // button closes the activity.
                                    showAlertDialogwithMessages(BillActivity.this, response.body().getData().getErrMsg());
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
                public void onFailure(Call<GiftCardAddResponse> call, Throwable t) {
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request show their message and dismiss the loader.
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            if (refundConfirmDialog.isShowing()) {
                refundConfirmDialog.dismiss();
            }
        }
    }

    /**
     * Buys and activates gift cards paid in cash. It sends the same request as
     * AddBalanceToGiftCard, without the type parameter and with onHold "0". On success it toasts
     * the server message and a fixed confirmation, then opens GCThanksDialog with the check number
     * from the response.
     */
    private void PurchaseAndActivateGiftCard(String cardNumberGift, JSONArray jsonArray) {
        try {
            Map<String, String> parms = new HashMap<>();
            parms.put("paymentMethod","Cash");
            parms.put("paymentAmount", strSelectedAmount);
            parms.put("isCreditCardDetailsAvailable", "0");
            parms.put("creditCardDetails", "");
            parms.put("onHold", "0");
            parms.put("dayId",appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));
            parms.put("giftCardDetails", jsonArray.toString());
            parms.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            Log.d("PurchaseActivate", "gift cards: " + jsonArray.length());
            ApiService.buildService(context).purchaseAndActivateGiftCard(accessToken, parms).enqueue(new Callback<ActivateAndPurchaseGiftResponse>() {
                @Override
                public void onResponse(Call<ActivateAndPurchaseGiftResponse> call, Response<ActivateAndPurchaseGiftResponse> response) {
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {
                                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                                    appUtils.showToast(context, "Gift card purchased successfully.");
                                    String strorderDate = "";
                                    // The date is formatted only on API 24 and above. Below that
                                    // it stays empty, and the receipt's date line carries only the
                                    // time.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        strorderDate = appUtils.setDateFormat(response.body().getData().getOrderDate(), context, constatnts);
                                    }
                                    String strTimeOnly = appUtils.setOnlyTime(response.body().getData().getOrderDate(), context, constatnts);
                                    prgPaxPrinterBillPage.setVisibility(View.VISIBLE);
                                    strReceiptImage = response.body().getData().getReceiptLogoUrl();
                                    GCThanksDialog(cardNumberGift, strSelectedAmount, response.body().getData().getCheckNo(), strorderDate, strTimeOnly, amountRendered, changeAmount, jsonArray);
                                } else {
                                    // A server rejection is shown in the dialog whose OK button
                                    // closes the activity.
                                    showAlertDialogwithMessages(BillActivity.this, response.body().getData().getResponseMsg());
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
                public void onFailure(Call<ActivateAndPurchaseGiftResponse> call, Throwable t) {
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            if (refundConfirmDialog.isShowing()) {
                refundConfirmDialog.dismiss();
            }
        }
    }

    /**
     * Purchases or refills one card with a known transaction id, as Cash with status "1". It uses
     * the app-wide progress indicator instead of the loader dialog. On success it closes the
     * card-entry dialog and toasts purchased or refilled depending on purchase. After 3000 ms it
     * opens DashBoard_activity and finishes, and no receipt is printed on this path.
     */
    private void PurchaseAndActivatandCheckNoGene(String cardNumberGift,String authorizationCode,String strAmount,String purchase) {
        try {
            Map<String, String> parms = new HashMap<>();
            parms.put("status","1");
            parms.put("paymentMethod","Cash");
            parms.put("paymentAmount", strAmount);
            parms.put("isCreditCardDetailsAvailable", "0");
            parms.put("creditCardDetails", "");
            parms.put("onHold", "0");
            parms.put("dayId",appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));
            parms.put("giftCardNumber", cardNumberGift);
            parms.put("giftCardTransactionId", authorizationCode);
            appUtils.showProgressbar(context);
            ApiService.buildService(context).purcAndActGiftCardAndChckNoGene(accessToken, parms).enqueue(new Callback<GiftCardCCPurchaseResponse>() {
                @Override
                public void onResponse(Call<GiftCardCCPurchaseResponse> call, Response<GiftCardCCPurchaseResponse> response) {
                    // The progress indicator shown before the request is hidden first on every
                    // response.
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {
                                    if (giftCashPayment != null) {
                                        giftCashPayment.dismiss();
                                    }
                                    // Any value other than "purchase", ignoring case, is reported
                                    // as a refill.
                                    if (purchase.equalsIgnoreCase("purchase")) {
                                        appUtils.showToast(context, "Gift card purchased successfully.");
                                    } else {
                                        appUtils.showToast(context, "Gift card refilled successfully.");
                                    }
                                    appUtils.setDateFormat(response.body().getData().getOrderDate(), context, constatnts);
                                    appUtils.setOnlyTime(response.body().getData().getOrderDate(), context, constatnts);
                                    prgPaxPrinterBillPage.setVisibility(View.VISIBLE);
                                    strReceiptImage = response.body().getData().getReceiptLogoUrl();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            prgPaxPrinterBillPage.setVisibility(View.VISIBLE);
                                            Intent intent = new Intent(context, DashBoard_activity.class);
                                            startActivity(intent);
                                            CheckPaxDeviceDilog();
                                            finish();
                                        }
                                    }, 3000);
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
                public void onFailure(Call<GiftCardCCPurchaseResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }
    }

    /**
     * Runs the three print steps in order: create the printer, build and send the receipt, then
     * connect and send. A failure in the second or third step releases the printer object, and the
     * method returns true only when all three succeed. Callers run this on an IO thread. After a
     * successful send, onPtrReceive disconnects and releases the printer.
     */
    private boolean runPrintReceiptSequence(String cardNumberGift, String strSelectedAmount, String checkNo, String strorderDate, String strTimeOnly, double amountRendered, double changeAmount, JSONArray jsonArray) {
        if (!(initializeObject())) {
            return false;
        }
        if (!(createReceiptData(cardNumberGift,strSelectedAmount,checkNo,strorderDate,strTimeOnly,amountRendered,changeAmount,jsonArray))) {
            finalizeObject();
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }
        return true;
    }

    /**
     * Connects, checks the status and sends the buffered commands. Warnings are shown but do not
     * stop printing. A printer that reports no connection or is offline gets the built error
     * message and is disconnected. On success the connection stays open until onPtrReceive closes
     * it.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }
        if (!connectPrinter()) {
            return false;
        }
        PrinterStatusInfo status = mPrinter.getStatus();
        dispPrinterWarnings(status);
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }
        try {
            // PARAM_DEFAULT leaves the send timeout at the SDK's default.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }
        return true;
    }

    /**
     * Joins the paper-near-end and low-battery warnings into one toast; a null status shows
     * nothing.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {
        if (status == null) {
            return;
        }
        String warningsMsg = "";
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }
        appUtils.showToast(context, warningsMsg);
    }
    /**
     * Builds the gift-card receipt into the printer's command buffer and sends it. The logo comes
     * from strReceiptImage as Base64 scaled to 350×120; the app logo is used when that value is
     * null, empty, "null" or not decodable as an image. The text is laid out in fixed-width
     * columns: check number at double size, date and name, one line per card, subtotal and zero
     * tax, a TOTAL line, cash and change, address and city, and a thank-you line. A cut and a
     * drawer pulse follow. commandText tracks the current command so that an exception can name
     * it.
     */
    private boolean createReceiptData(String cardNumberGift, String strSelectedAmount, String checkNo, String strorderDate, String strTimeOnly, double amountRendered, double changeAmount, JSONArray jsonArray) {
        String commandText = "addFeedLine";
        Bitmap logoDayEndReciept;
        if (strReceiptImage != null) {
            if (strReceiptImage.equalsIgnoreCase("")){
                logoDayEndReciept = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            }else{
                if (strReceiptImage.equalsIgnoreCase("null")){
                    logoDayEndReciept = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }else{
                    // A string that decodes to bytes that are not an image makes decodeByteArray
                    // return null, which falls back to the app logo below.
                    byte[] imageAsBytes = Base64.decode(strReceiptImage.getBytes(), Base64.DEFAULT);
                    logoDayEndReciept = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                    if (logoDayEndReciept != null){
                        // Scaled without filtering to 350 by 120 pixels, whatever the source's
                        // aspect ratio.
                        logoDayEndReciept = Bitmap.createScaledBitmap(logoDayEndReciept, 350, 120, false);
                    }else{
                        logoDayEndReciept = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    }
                }
            }
        }else{
            logoDayEndReciept = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }
        StringBuilder textData = new StringBuilder();
        // With no printer object nothing is built, although the logo work above has already been
        // done.
        if (mPrinter == null) {
            return false;
        }
        try {
            commandText = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            commandText = "addImage";
            mPrinter.addImage(logoDayEndReciept, 0, 0,
                    logoDayEndReciept.getWidth(),
                    logoDayEndReciept.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);
            commandText = "addFeedLine";
            mPrinter.addFeedLine(1);
            commandText = "addTextSize";
            mPrinter.addTextSize(2, 2);
            // This newline is not sent with the check number. It starts the next text block, so
            // the date begins on a fresh line.
            textData.append("\n");
            commandText = "addText";
            mPrinter.addText("#" + checkNo);
            commandText = "addTextSize";
            mPrinter.addTextSize(1, 1);
            commandText = "addFeedLine";
            mPrinter.addFeedLine(1);

            // strFirstName is set to "Guest" inside this call, so every receipt names the customer
            // as Guest.
            SettingTheSPACEforNAMEDATETABLENO(textData, checkNo, strorderDate, strTimeOnly);
            textData.append("\n");
            textData.append("----------------------------------------\n");

            textData.append("Item Name                        Price\n");
            textData.append("----------------------------------------\n");
            commandText = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // One line per card from the JSON array. Each object needs cardNumber and amount
            // strings; otherwise getString throws, and the whole receipt fails under the last
            // command name set.
            for(int j=0; j < jsonArray.length(); j++){
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                textData.append(padLine(jsonObject.getString("cardNumber"),jsonObject.getString("amount"),37));
                textData.append("\n");
            }
            textData.append("----------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Gift-card receipts always print zero tax, and the subtotal equals strSelectedAmount.
            SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strSelectedAmount), 0);

            textData.append("-----------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            commandText = "addTextSize";
            mPrinter.addTextSize(2, 2);
            // At double size, larger totals get fewer spaces after TOTAL to leave room for the
            // longer amount: 8 below 100, 6 below 1000, 4 below 10000, 2 below 100000 and 1 from
            // there up.
            if (Double.parseDouble(strSelectedAmount.trim()) < 100) {
                commandText = "addText";
                mPrinter.addText("TOTAL        " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount.trim())));
            } else if (Double.parseDouble(strSelectedAmount.trim()) < 1000) {
                commandText = "addText";
                mPrinter.addText("TOTAL      " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount.trim())));
            } else if (Double.parseDouble(strSelectedAmount.trim()) < 10000) {
                commandText = "addText";
                mPrinter.addText("TOTAL    " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount.trim())));
            } else if (Double.parseDouble(strSelectedAmount.trim()) < 100000) {
                commandText = "addText";
                mPrinter.addText("TOTAL  " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount.trim())));
            } else if (Double.parseDouble(strSelectedAmount.trim()) < 1000000) {
                commandText = "addText";
                mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount.trim())));
            } else {
                commandText = "addText";
                mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strSelectedAmount.trim())));
            }
            commandText = "addTextSize";
            mPrinter.addTextSize(1, 1);
            commandText = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append("-----------------------------------\n");

            commandText = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(1, 1);
            // Cash and change come from the values passed in, which were captured when the sale
            // was posted.
            SettingTheSPACEforCASHCHANGE(textData, amountRendered, changeAmount);

            textData.append("-----------------------------------\n");
            // Address and city come from getReceiptApi. On gift-card sales, which skip that call,
            // they print as empty lines.
            textData.append(strlocationAddress + "\n");
            textData.append(strCity + "\n");
            textData.append("\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(1, 1);
            textData.append("*** THANK YOU***" + "\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            commandText = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
            try {
                // open the cash drawer, then send the buffered receipt
                mPrinter.addPulse(0, 4);
                // An Epos2Exception from this early send is only printed to the log, and the
                // method still goes on to return true.
                mPrinter.beginTransaction();
                mPrinter.sendData(Printer.PARAM_DEFAULT);
                mPrinter.endTransaction();
                mPrinter.clearCommandBuffer();
            } catch (Epos2Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            // Any other exception is reported with the last command name and returns false, so
            // runPrintReceiptSequence releases the printer.
            ShowMsg.showException(e, commandText, context);
            return false;
        }

        return true;
    }

    /**
     * Prints the CASH and CHANGE lines right-aligned to 36 columns. cashTendered receives the cash
     * tendered and changeAmount the change. A 4-character amount gets 28 spaces after "CASH" (4 + 28
     * + 4 = 36). Amounts shorter than 4 characters get no padding.
     */
    private void SettingTheSPACEforCASHCHANGE(StringBuilder textData, double cashTendered, double changeAmount) {

        String cashText = appUtils.setMoneyFormat(context, constatnts, cashTendered);
        String changeText = appUtils.setMoneyFormat(context, constatnts, changeAmount);
        // For INR, the first character of each formatted amount is replaced with the rupee text
        // from resources, and the rest of the amount is kept.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")){
            cashText = cashText.substring(1);
            cashText = getString(R.string.rupeescharacters) + cashText;
            changeText = changeText.substring(1);
            changeText = getString(R.string.rupeescharacters) + changeText;
        }

        if (cashText.length() == 4) {
            cashText = "CASH" + "                            ".concat(cashText);
        } else if (cashText.length() == 5) {
            cashText = "CASH" + "                           ".concat(cashText);
        } else if (cashText.length() == 6) {
            cashText = "CASH" + "                          ".concat(cashText);
        } else if (cashText.length() == 7) {
            cashText = "CASH" + "                         ".concat(cashText);
        } else if (cashText.length() == 8) {
            cashText = "CASH" + "                        ".concat(cashText);
        } else if (cashText.length() == 9) {
            cashText = "CASH" + "                       ".concat(cashText);
        } else if (cashText.length() == 10) {
            cashText = "CASH" + "                      ".concat(cashText);
        } else if (cashText.length() > 10) {
            cashText = "CASH" + "                     ".concat(cashText);
        }

        // CHANGE is two characters longer than CASH, so each length gets two fewer spaces: a
        // 4-character amount gets 26 spaces for the same 36 columns.
        if (changeText.length() == 4) {
            changeText = "CHANGE" + "                          ".concat(changeText);
        } else if (changeText.length() == 5) {
            changeText = "CHANGE" + "                         ".concat(changeText);
        } else if (changeText.length() == 6) {
            changeText = "CHANGE" + "                        ".concat(changeText);
        } else if (changeText.length() == 7) {
            changeText = "CHANGE" + "                       ".concat(changeText);
        } else if (changeText.length() == 8) {
            changeText = "CHANGE" + "                      ".concat(changeText);
        } else if (changeText.length() == 9) {
            changeText = "CHANGE" + "                     ".concat(changeText);
        } else if (changeText.length() == 10) {
            changeText = "CHANGE" + "                    ".concat(changeText);
        } else if (changeText.length() > 10) {
            changeText = "CHANGE" + "                   ".concat(changeText);
        }

        textData.append(cashText);
        textData.append("\n");
        textData.append(changeText);
        textData.append("\n");
    }

    /**
     * Formats a name and an amount into one line. The name is padded to 23 columns; names over 18
     * characters are cut to 18. The price is right-aligned in a 13-column field, giving 36 columns
     * in all for prices up to 11 characters. A 4-character name gets 19 spaces, and a 6-character
     * price gets 7 leading spaces. A null name counts as empty and a null amount as "0"; the
     * amount must parse as a number.
     */
    protected String padLineForPartialAmounts(String partOne, String partTwo) {
        if (partOne == null)
            partOne = "";
        if (partTwo == null)
            partTwo = "0";
        if (partOne.length() == 1) {
            partOne = partOne.concat("                      ");
        } else if (partOne.length() == 2) {
            partOne = partOne.concat("                     ");
        } else if (partOne.length() == 3) {
            partOne = partOne.concat("                    ");
        } else if (partOne.length() == 4) {
            partOne = partOne.concat("                   ");
        } else if (partOne.length() == 5) {
            partOne = partOne.concat("                  ");
        } else if (partOne.length() == 6) {
            partOne = partOne.concat("                 ");
        } else if (partOne.length() == 7) {
            partOne = partOne.concat("                ");
        } else if (partOne.length() == 8) {
            partOne = partOne.concat("               ");
        } else if (partOne.length() == 9) {
            partOne = partOne.concat("              ");
        } else if (partOne.length() == 10) {
            partOne = partOne.concat("             ");
        } else if (partOne.length() == 11) {
            partOne = partOne.concat("            ");
        } else if (partOne.length() == 12) {
            partOne = partOne.concat("           ");
        } else if (partOne.length() == 13) {
            partOne = partOne.concat("          ");
        } else if (partOne.length() == 14) {
            partOne = partOne.concat("         ");
        } else if (partOne.length() == 15) {
            partOne = partOne.concat("        ");
        } else if (partOne.length() == 16) {
            partOne = partOne.concat("       ");
        } else if (partOne.length() == 17) {
            partOne = partOne.concat("      ");
        } else if (partOne.length() == 18) {
            partOne = partOne.concat("     ");
        } else if (partOne.length() > 18) {
            partOne = partOne.substring(0, 18).concat("     ");
        }

        double price = Double.valueOf(partTwo);
        String sPrice = appUtils.setMoneyFormat(context, constatnts, price);
        // Same INR substitution as on the other receipt lines: the leading currency character is
        // swapped for the rupee text.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")){
            sPrice = sPrice.substring(1);
            sPrice = getString(R.string.rupeescharacters) + sPrice;
        }
        if (sPrice.length() == 2) {
            sPrice = "           ".concat(sPrice);
        } else if (sPrice.length() == 3) {
            sPrice = "          ".concat(sPrice);
        } else if (sPrice.length() == 4) {
            sPrice = "         ".concat(sPrice);
        } else if (sPrice.length() == 5) {
            sPrice = "        ".concat(sPrice);
        } else if (sPrice.length() == 6) {
            sPrice = "       ".concat(sPrice);
        } else if (sPrice.length() == 7) {
            sPrice = "      ".concat(sPrice);
        } else if (sPrice.length() == 8) {
            sPrice = "     ".concat(sPrice);
        } else if (sPrice.length() == 9) {
            sPrice = "    ".concat(sPrice);
        } else if (sPrice.length() == 10) {
            sPrice = "   ".concat(sPrice);
        } else if (sPrice.length() > 10) {
            sPrice = "  ".concat(sPrice);
        }
        String line;
        // Only when the name and price together are at most 5 characters is the price dropped and
        // the name indented by 10 spaces instead.
        if (partOne.length() + sPrice.length() > 5) {
            line = partOne + sPrice;
        } else {
            String minusSingEnd = repeat(" ", 10);
            line = minusSingEnd + partOne;
        }
        return line;
    }

    /**
     * Appends Subtotal and Tax lines right-aligned to 36 columns, with the same INR substitution
     * as the cash lines. "Subtotal" is 8 characters, so a 4-character amount gets 24 spaces (8 +
     * 24 + 4 = 36). "Tax" is 3 characters, so the same amount gets 29 spaces. Amounts over 10
     * characters get the 11-character padding and push the line past 36.
     */
    private void SettingTheSPACEforSUBTOTAL(StringBuilder textData, double doubleItemAmount, double totalTax) {

        String subtotal = appUtils.setMoneyFormat(context, constatnts, doubleItemAmount);
        String totalTaxs = appUtils.setMoneyFormat(context, constatnts, totalTax);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")){
            subtotal = subtotal.substring(1);
            subtotal = getString(R.string.rupeescharacters) + subtotal;
            totalTaxs = totalTaxs.substring(1);
            totalTaxs = getString(R.string.rupeescharacters) + totalTaxs;
        }

        if (subtotal.length() == 4) {
            subtotal = "Subtotal" + "                        ".concat(subtotal);
        } else if (subtotal.length() == 5) {
            subtotal = "Subtotal" + "                       ".concat(subtotal);
        } else if (subtotal.length() == 6) {
            subtotal = "Subtotal" + "                      ".concat(subtotal);
        } else if (subtotal.length() == 7) {
            subtotal = "Subtotal" + "                     ".concat(subtotal);
        } else if (subtotal.length() == 8) {
            subtotal = "Subtotal" + "                    ".concat(subtotal);
        } else if (subtotal.length() == 9) {
            subtotal = "Subtotal" + "                   ".concat(subtotal);
        } else if (subtotal.length() == 10) {
            subtotal = "Subtotal" + "                  ".concat(subtotal);
        } else if (subtotal.length() > 10) {
            subtotal = "Subtotal" + "                 ".concat(subtotal);
        }

        if (totalTaxs.length() == 4) {
            totalTaxs = "Tax" + "                             ".concat(totalTaxs);
        } else if (totalTaxs.length() == 5) {
            totalTaxs = "Tax" + "                            ".concat(totalTaxs);
        } else if (totalTaxs.length() == 6) {
            totalTaxs = "Tax" + "                           ".concat(totalTaxs);
        } else if (totalTaxs.length() == 7) {
            totalTaxs = "Tax" + "                          ".concat(totalTaxs);
        } else if (totalTaxs.length() == 8) {
            totalTaxs = "Tax" + "                         ".concat(totalTaxs);
        } else if (totalTaxs.length() == 9) {
            totalTaxs = "Tax" + "                        ".concat(totalTaxs);
        } else if (totalTaxs.length() == 10) {
            totalTaxs = "Tax" + "                       ".concat(totalTaxs);
        } else if (totalTaxs.length() > 10) {
            totalTaxs = "Tax" + "                      ".concat(totalTaxs);
        }
        textData.append(subtotal);
        textData.append("\n");
        textData.append(totalTaxs);
        textData.append("\n");
    }

    /**
     * Appends the Date line and then the Customer Name line, the latter without a trailing
     * newline. The date label is padded to 17 characters before the date and time. The name is
     * right-aligned so that the line is 33 characters: a name of n characters (2 to 17) gets 20 −
     * n spaces, and longer names are cut to 18 with 2 spaces. A one-character or empty name leaves
     * the name line empty.
     */
    private void SettingTheSPACEforNAMEDATETABLENO(StringBuilder textData, String strCheckNo, String strorderDate, String strTimeOnly) {

        String date = "Date             ";
        // strorderDate must not be null, because it is trimmed.
        date = date + strorderDate.trim() + " " + strTimeOnly;
        // The field is overwritten here, so the printed name is always "Guest": 5 characters plus
        // 15 spaces after the 13-character label makes 33 columns.
        strFirstName = "Guest";
        String name = "";

        if (strFirstName.length() == 2) {
            name = "Customer Name".concat("                  " + strFirstName.trim());
        } else if (strFirstName.length() == 3) {
            name = "Customer Name".concat("                 " + strFirstName.trim());
        } else if (strFirstName.length() == 4) {
            name = "Customer Name".concat("                " + strFirstName.trim());
        } else if (strFirstName.length() == 5) {
            name = "Customer Name".concat("               " + strFirstName.trim());
        } else if (strFirstName.length() == 6) {
            name = "Customer Name".concat("              " + strFirstName.trim());
        } else if (strFirstName.length() == 7) {
            name = "Customer Name".concat("             " + strFirstName.trim());
        } else if (strFirstName.length() == 8) {
            name = "Customer Name".concat("            " + strFirstName.trim());
        } else if (strFirstName.length() == 9) {
            name = "Customer Name".concat("           " + strFirstName.trim());
        } else if (strFirstName.length() == 10) {
            name = "Customer Name".concat("          " + strFirstName.trim());
        } else if (strFirstName.length() == 11) {
            name = "Customer Name".concat("         " + strFirstName.trim());
        } else if (strFirstName.length() == 12) {
            name = "Customer Name".concat("        " + strFirstName.trim());
        } else if (strFirstName.length() == 13) {
            name = "Customer Name".concat("       " + strFirstName.trim());
        } else if (strFirstName.length() == 14) {
            name = "Customer Name".concat("      " + strFirstName.trim());
        } else if (strFirstName.length() == 15) {
            name = "Customer Name".concat("     " + strFirstName.trim());
        } else if (strFirstName.length() == 16) {
            name = "Customer Name".concat("    " + strFirstName.trim());
        } else if (strFirstName.length() == 17) {
            name = "Customer Name".concat("   " + strFirstName.trim());
        } else if (strFirstName.length() > 17) {
            name = "Customer Name".concat("  " + strFirstName.substring(0, 18));
        }

        textData.append(date);
        textData.append("\n");
        textData.append(name);
    }

    /**
     * Pads a card number and an amount into one receipt line. The text is padded to 25 columns and
     * the price right-aligned in 10, giving 35 columns for texts of 1 to 24 characters and prices
     * of 2 to 10 characters. A 16-digit card number gets 9 spaces, and a 6-character price gets 4
     * leading spaces. A 25-character text gets one space and a longer one none, which pushes the
     * price right. A null text counts as empty and a null amount as "0".
     */
    protected String padLine(String partOne, String partTwo, int columnsPerLine) {
        if (partOne == null)
            partOne = "";
        if (partTwo == null)
            partTwo = "0";

        if (partOne.length() == 1) {
            partOne = partOne.concat("                        ");
        } else if (partOne.length() == 2) {
            partOne = partOne.concat("                       ");
        } else if (partOne.length() == 3) {
            partOne = partOne.concat("                      ");
        } else if (partOne.length() == 4) {
            partOne = partOne.concat("                     ");
        } else if (partOne.length() == 5) {
            partOne = partOne.concat("                    ");
        } else if (partOne.length() == 6) {
            partOne = partOne.concat("                   ");
        } else if (partOne.length() == 7) {
            partOne = partOne.concat("                  ");
        } else if (partOne.length() == 8) {
            partOne = partOne.concat("                 ");
        } else if (partOne.length() == 9) {
            partOne = partOne.concat("                ");
        } else if (partOne.length() == 10) {
            partOne = partOne.concat("               ");
        } else if (partOne.length() == 11) {
            partOne = partOne.concat("              ");
        } else if (partOne.length() == 12) {
            partOne = partOne.concat("             ");
        } else if (partOne.length() == 13) {
            partOne = partOne.concat("            ");
        } else if (partOne.length() == 14) {
            partOne = partOne.concat("           ");
        } else if (partOne.length() == 15) {
            partOne = partOne.concat("          ");
        } else if (partOne.length() == 16) {
            partOne = partOne.concat("         ");
        } else if (partOne.length() == 17) {
            partOne = partOne.concat("        ");
        } else if (partOne.length() == 18) {
            partOne = partOne.concat("       ");
        } else if (partOne.length() == 19) {
            partOne = partOne.concat("      ");
        } else if (partOne.length() == 20) {
            partOne = partOne.concat("     ");
        } else if (partOne.length() == 21) {
            partOne = partOne.concat("    ");
        } else if (partOne.length() == 22) {
            partOne = partOne.concat("   ");
        } else if (partOne.length() == 23) {
            partOne = partOne.concat("  ");
        } else if (partOne.length() == 24) {
            partOne = partOne.concat(" ");
        } else if (partOne.length() == 25) {
            partOne = partOne.concat(" ");
        } else if (partOne.length() > 25) {
            partOne = partOne.concat("");
        }

        // A non-numeric amount throws NumberFormatException to createReceiptData, which fails the
        // receipt.
        double price = Double.parseDouble(partTwo);
        String sPrice = appUtils.setMoneyFormat(context, constatnts, price);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")){
            sPrice = sPrice.substring(1);
            sPrice = getString(R.string.rupeescharacters) + sPrice;
        }
        if (sPrice.length() == 2) {
            sPrice = "        ".concat(sPrice);
        } else if (sPrice.length() == 3) {
            sPrice = "       ".concat(sPrice);
        } else if (sPrice.length() == 4) {
            sPrice = "      ".concat(sPrice);
        } else if (sPrice.length() == 5) {
            sPrice = "     ".concat(sPrice);
        } else if (sPrice.length() == 6) {
            sPrice = "    ".concat(sPrice);
        } else if (sPrice.length() == 7) {
            sPrice = "   ".concat(sPrice);
        } else if (sPrice.length() == 8) {
            sPrice = "  ".concat(sPrice);
        } else if (sPrice.length() == 9) {
            sPrice = " ".concat(sPrice);
        } else if (sPrice.length() == 10) {
            sPrice = "".concat(sPrice);
        } else if (sPrice.length() > 10) {
            sPrice = "".concat(sPrice);
        }
        String line;
        if (partOne.length() + sPrice.length() > 5) {
            line = partOne + sPrice;
        } else {
            String minusSingEnd = repeat(" ", 10);
            line = minusSingEnd + partOne;
        }
        return line;
    }

    /**
     * Concatenates times copies of string; a count of zero or less gives an empty string.
     */
    protected String repeat(String string, int times) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times; i++) {
            out.append(string);
        }
        return out.toString();
    }


    /**
     * Creates a new printer object for the TM_M10 series with the ANK language model, replacing
     * the static mPrinter, and registers this activity for print-completion callbacks. A
     * construction failure is shown and returns false, leaving mPrinter as it was.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK,context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        // With this listener set, onPtrReceive runs after each completed send.
        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Releases the printer object: it clears the buffered commands, removes the listener and drops
     * the static reference. Returning early when the reference is already null makes repeated
     * calls harmless.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }
    /**
     * Opens a TCP connection to the address in the PRINTERIPADDRESS preference and begins a
     * transaction. On a connect failure it hides the progress bar and, if the activity still
     * exists, shows the connection-failed dialog on the UI thread. The isDestroyed check matters
     * because the close path may already have finished this screen. If the transaction cannot
     * begin, it disconnects and returns false.
     */
    private boolean connectPrinter() {
        runOnUiThread(() -> prgPaxPrinterBillPage.setVisibility(View.VISIBLE));
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            String strPrinterIPAddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
            // The target string is "TCP:" followed by the stored address.
            mPrinter.connect("TCP:"+strPrinterIPAddress, Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            runOnUiThread(() -> {
                prgPaxPrinterBillPage.setVisibility(View.GONE);
                if (!isDestroyed()){
                    PaxIpIssuess(getString(R.string.connection_failed_to_printer),getString(R.string.connection_failed_to_printer_Description));
                }
            });
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            // Do nothing
        }

        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                // Do nothing
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Connection-failure dialog with a title and a description. Its dismiss button is hidden, so
     * OK is the only button: it opens DashBoard_activity, dismisses this dialog through
     * CheckPaxDeviceDilog and finishes.
     */
    private void PaxIpIssuess(String strTitle, String strDescription) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context,R.style.fullscreendialog);
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout._alert_dialog, null);
        TextView txtTableEditHeader = (TextView) promptsView.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = (TextView) promptsView.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = (TextView) promptsView.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = (TextView) promptsView.findViewById(R.id.txtDescription);
        alertDialogBuilder.setView(promptsView);
        paxDialogIssues = alertDialogBuilder.create();
        txtTableEditHeader.setText(strTitle);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strDescription);
        btnDismissFloor.setVisibility(View.GONE);
        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paxDialogIssues.dismiss();
            }
        });
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DashBoard_activity.class);
                startActivity(intent);
                CheckPaxDeviceDilog();
                finish();
            }
        });
        alertDialogBuilder.setCancelable(true);
        paxDialogIssues.setCancelable(true);
        paxDialogIssues.show();
    }

    /**
     * Dismisses the printer-issue dialog if one was created, so that it is not left attached to
     * the window when the activity finishes.
     */
    final void CheckPaxDeviceDilog(){
        if (paxDialogIssues != null){
            paxDialogIssues.dismiss();
        }
    }

    /**
     * Ends the transaction and disconnects, showing any failure on the UI thread, then releases
     * the printer object. Each step is tried even if the one before it failed. It runs on the
     * worker thread started by onPtrReceive.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }
        finalizeObject();
    }

    /**
     * Printable means that a status exists and that it reports both a connection and an online
     * state.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }
        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        }
        return true;
    }

    /**
     * Joins one message per problem in a fixed order: offline, no response, cover open, paper out,
     * paper feed or panel switch, mechanical or cutter error, unrecoverable error, each
     * auto-recover cause, and empty battery. An empty string means none of these was found.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";
        if (status.getOnline() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }


    /**
     * Called by the printer SDK when a sent job finishes. It hides the progress bar and shows
     * warnings on the UI thread. It then disconnects on a new thread, so the blocking
     * end-transaction and disconnect calls stay off the main thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                prgPaxPrinterBillPage.setVisibility(View.GONE);
                dispPrinterWarnings(status);
                Thread workerThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                    }
                });
                workerThread.start();
            }
        });
    }

    /**
     * Called when a card slot in the entry grid is tapped. It remembers the slot's list and
     * position, then opens GiftCardNumberByPax with request 100 whatever reader is configured.
     * onActivityResult writes the number read into that slot.
     */
    @Override
    public void onGiftCardItemDataClick(GiftCardQuantity_Adapter.ItemListHolder holder, int position, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailLists, EditText edtGiftCardNumber, String gcNumber) {
        giftCardDetailList = giftCardDetailLists;
        gcQuantityPositionSelectedForCardSwipe = position;
        Intent intent = new Intent(BillActivity.this, GiftCardNumberByPax.class);
        Bundle extras = new Bundle();
        extras.putString("requestCode", String.valueOf(100));
        intent.putExtras(extras);
        startActivityForResult(intent, 100);
    }

    /**
     * Checks a card number with the server for the current location. A non-200 answer whose card
     * error is "CARD DEACTIVATED" or "CARD NOT ACTIVE" stores the number in the detail at
     * position. Other errors show the server message, and a 200 answer changes nothing.
     */
    private void GetBalanceOfGiftCard(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailLists, int position,String gcNumber) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getBalanceOfGiftCard(accessToken, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId), gcNumber, "pos").enqueue(new Callback<CheckGiftCardBalanceResponse>() {
            @Override
            public void onResponse(Call<CheckGiftCardBalanceResponse> call, Response<CheckGiftCardBalanceResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() != 200) {
                            if (response.body().getData().getCardDetails().getErrorMsg().equalsIgnoreCase("CARD DEACTIVATED")){
                                giftCardDetailLists.get(position).setGcNumber(gcNumber);
                            }else if (response.body().getData().getCardDetails().getErrorMsg().equalsIgnoreCase("CARD NOT ACTIVE")){
                                giftCardDetailLists.get(position).setGcNumber(gcNumber);
                            }else{
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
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
     * Toggles the system keyboard for the tapped card field, which the window otherwise keeps
     * hidden.
     */
    @Override
    public void onGiftCardItemEditClick(EditText edtGiftCardNumber) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Only records which list and slot a later card read should fill.
     */
    @Override
    public void onGiftNumberVerify(GiftCardQuantity_Adapter.ItemListHolder holder, int position, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailLists, String gcNumber) {
        giftCardDetailList = giftCardDetailLists;
        gcQuantityPositionSelectedForCardSwipe = position;
    }

    /**
     * Handles the reader's result. Only request 100 with result 100 stores the returned card
     * number into the remembered slot and refreshes the card grid; other results leave the details
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100){
            if (resultCode == 100) {
                String cardNumber = intent.getStringExtra("cardNumber");
                // giftCardDetailList and the position must have been set by a slot tap or number
                // verify first.
                giftCardDetailList.get(gcQuantityPositionSelectedForCardSwipe).setGcNumber(cardNumber);
                giftCardQuantity_adapter.notifyDataSetChanged();
            }
        }
    }
}
