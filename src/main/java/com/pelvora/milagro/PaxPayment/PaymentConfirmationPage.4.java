package com.pelvora.milagro.PaxPayment;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Adapters.ReceiptResponseAdapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.NewReceiptResponse;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.Transactions;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receipt screen shown after a payment: it loads the receipt for an order, fills the receipt views
 * and prints it, and listens for printer results and the logout timer.
 */
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener, ReceiveListener, LogOutTimerUtil.LogOutListener {
    Constatnts constatnts;
    Context context;
    AppUtils appUtils;
    ImageView imgReceiptResturantLogo;
    String accessToken = "";
    ProgressBar prgPaxPrinterPmntPage;
    String strPromocode = "0";
    List<TransactionDetailsItem> transactionDetailsItemList = new ArrayList<>();
    String strFirstName = "";
    private TextView txtSurveyReceipt;
    private TextView txtCashierReceipt;
    private TextView txtPromocode;
    private TextView txtRedeemPointsReceipt;
    private TextView txtpayModeReceipt;
    private TextView txtTotalCashReceipt;
    private TextView txtTaxReceipt;
    private TextView txtOrderPriceReceipt;
    private TextView txtCustomerNameReceipt;
    private TextView txtTableNoReceipt;
    private TextView txtDateReceipt;
    private TextView txtOrderNoReceipt;
    String strPaymentType = "";
    String strlocationId = "";
    String strServiceCharge = "";
    String strCheckNo = "";
    String strCashier = "";
    String strSurvey = "";
    String strSurveryID = "";
    String strbillAmount = "";
    String strlocationAddress = "";
    String strshowSurvey = "";
    String strorderDate = "";
    String strTimeOnly = "";
    String netAMountToPAY = "";
    String strCity = "";
    String strRedeemPoints = "";
    String surveyLink = "";
    String strDomain = "";
    String strState = "";
    String strZip = "";
    String strSurveyOffer = "";
    String strCustomText = "";
    String strreturnPolicy = "";
    String strSPlitPaidAmount = "";
    List<String> strToShowSuggestedTip = new ArrayList<>();
    List<String> strSuggestedTip = new ArrayList<>();
    String strCustMomerName = "";
    String strTableNo = "";
    String strtax = "0";
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    double doublePlitByCapcityTaxCapcity = 0.0;
    String SplitNo = "";
    String isSplitByTable = "";
    String strTableIdCompletedSplit = "";
    String strFloorMapCompletedSplit = "";
    String strTransactionIdCompleteSplit = "";
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    String strReceiptImage = "";
    boolean isPrinterConnectedOrPrinted;
    String strServiceType;
    List<Transactions.PaymentDetail> paymentDetailList;
    List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem;
    List<ItemDetailsItem> itemSplitDetailsItemList;
    private RecyclerView recyReceiptProgramme;
    private RecyclerView.Adapter receiptAdapter;
    /**
     * Requests the receipt for strOrderID, fills the receipt views from the response and starts
     * printing. The progress bar is shown here and hidden in both callbacks.
     */
    private void getItemDetailApi(String strOrderID, final int id, int isSplitPaymentCompleted) {
        appUtils.showProgressbar(context);
        // Any kind of split marks the receipt as a split payment and sends the amount to pay
        String isSplitPayment = "0", strTotalAmount = "", strSplitNo = SplitNo != null ? SplitNo : "";
        // Any non-empty split list, or isSplitByTable equal to "1", marks the request as a split
        // with total netAMountToPAY. Every branch sets the same values, so their order does not
        // matter. With no split, "0" and an empty total are sent.
        if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("") && isSplitByTable.equalsIgnoreCase("1")) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (leftSplitItemModelArrayList != null && leftSplitItemModelArrayList.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        }
        // isSplitPayment is reassigned above, so the anonymous callback needs this final copy.
        final String finalIsSplitPayment = isSplitPayment;
        Call<NewReceiptResponse> call = ApiService.buildService(context).getReceiptPrint(strOrderID, isSplitPayment, strTotalAmount, strSplitNo, accessToken);
        call.enqueue(new retrofit2.Callback<NewReceiptResponse>() {
            @Override
            public void onResponse(Call<NewReceiptResponse> call, Response<NewReceiptResponse> response) {
                appUtils.hideProgressbar();
                // A 401 response only hides the progress bar; no message is shown.
                if (response.code() != 401) {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                            recyReceiptProgramme.setItemAnimator(new DefaultItemAnimator());
                            recyReceiptProgramme.setLayoutManager(layoutManager);
                            transactionDetailsItemList = response.body().getData().getTransactions().getTransactionDetails();
                            // Every branch passes both split lists to the adapter. Only the item
                            // view cache size changes, set to the size of the list that drives the
                            // rows.
                            if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                                receiptAdapter = new ReceiptResponseAdapter(context, transactionDetailsItemList, itemSplitDetailsItemList, splitItemDetailsItem);
                                recyReceiptProgramme.setAdapter(receiptAdapter);
                                receiptAdapter.notifyDataSetChanged();
                                recyReceiptProgramme.setItemViewCacheSize(splitItemDetailsItem.size());
                                recyReceiptProgramme.setNestedScrollingEnabled(false);
                            } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                                receiptAdapter = new ReceiptResponseAdapter(context, transactionDetailsItemList, itemSplitDetailsItemList, splitItemDetailsItem);
                                recyReceiptProgramme.setAdapter(receiptAdapter);
                                receiptAdapter.notifyDataSetChanged();
                                recyReceiptProgramme.setItemViewCacheSize(itemSplitDetailsItemList.size());
                                recyReceiptProgramme.setNestedScrollingEnabled(false);
                            } else {
                                receiptAdapter = new ReceiptResponseAdapter(context, transactionDetailsItemList, itemSplitDetailsItemList, splitItemDetailsItem);
                                recyReceiptProgramme.setAdapter(receiptAdapter);
                                receiptAdapter.notifyDataSetChanged();
                                recyReceiptProgramme.setItemViewCacheSize(transactionDetailsItemList.size());
                                recyReceiptProgramme.setNestedScrollingEnabled(false);
                            }
                            // A plain payment shows the check number and net amount. A split shows
                            // the split check number and the bill amount.
                            if (finalIsSplitPayment.equals("0")) {
                                strCheckNo = response.body().getData().getTransactions().getCheckNo();
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount());
                            } else {
                                strCheckNo = response.body().getData().getTransactions().getSplitCheckNo();
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getBillAmount());
                            }
                            txtOrderNoReceipt.setText(strCheckNo);
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.blue_m);
                            options.error(R.drawable.blue_m);
                            options.diskCacheStrategy(DiskCacheStrategy.DATA);
                            // Keeps Glide from starting a load after the screen has been
                            // destroyed.
                            if (!isDestroyed()) {
                                Glide.with(context)
                                        .setDefaultRequestOptions(options)
                                        .load(response.body().getData().getTransactions().getImageURl())
                                        .into(imgReceiptResturantLogo);
                            }

                            // The tax is kept as a double here and as text in strtax below.
                            doublePlitByCapcityTaxCapcity = response.body().getData().getTransactions().getTax();

                            strCashier = response.body().getData().getTransactions().getCashier();
                            if (TextUtils.isEmpty(strCashier)) {
                                strCashier = "";
                            }
                            strFirstName = response.body().getData().getTransactions().getCustomerName();
                            strServiceCharge = response.body().getData().getTransactions().getServiceCharge();
                            strSurvey = String.valueOf(response.body().getData().getTransactions().getPrintSurvey());
                            surveyLink = String.valueOf(response.body().getData().getTransactions().getSurveyLink());
                            strDomain = String.valueOf(response.body().getData().getTransactions().getDomain());
                            strlocationAddress = response.body().getData().getTransactions().getLocationAddress();

                            strtax = String.valueOf(response.body().getData().getTransactions().getTax());

                            strCity = response.body().getData().getTransactions().getCity();
                            strState = response.body().getData().getTransactions().getState();
                            strZip = response.body().getData().getTransactions().getZip();
                            strTableNo = String.valueOf(response.body().getData().getTransactions().getTableNo());
                            strshowSurvey = String.valueOf(response.body().getData().getTransactions().getShowSurvey());
                            strSurveryID = response.body().getData().getTransactions().getSurveyId();
                            // When the response has no service type, the value set before this
                            // call is kept.
                            if (response.body().getData().getTransactions().getServiceType() != null) {
                                strServiceType = response.body().getData().getTransactions().getServiceType();
                            }
                            strlocationId = String.valueOf(response.body().getData().getTransactions().getLocationId());
                            strTableIdCompletedSplit = String.valueOf(response.body().getData().getTransactions().getTableId());
                            strFloorMapCompletedSplit = String.valueOf(response.body().getData().getTransactions().getFloormapId());
                            strTransactionIdCompleteSplit = String.valueOf(response.body().getData().getTransactions().getId());

                            strSurveyOffer = response.body().getData().getTransactions().getSurveyOffer();
                            strCustomText = response.body().getData().getTransactions().getCustomText();
                            strreturnPolicy = response.body().getData().getTransactions().getReturnPolicy();

                            // The tip lists are replaced only when the type list is present.
                            // Otherwise the earlier lists stay, and the three reads below need at
                            // least three entries or they throw IndexOutOfBoundsException.
                            if (response.body().getData().getTransactions().getSuggestedTipType() != null) {
                                strToShowSuggestedTip = response.body().getData().getTransactions().getSuggestedTipType();
                                strSuggestedTip = response.body().getData().getTransactions().getSuggestedTip();
                            }

                            double netTipPerFixed1 = 0, netTipPerFixed2 = 0, netTipPerFixed3 = 0;
                            // Each tip must be numeric text. Double.parseDouble throws
                            // NumberFormatException on other text and NullPointerException on
                            // null.
                            netTipPerFixed1 = Double.parseDouble(strSuggestedTip.get(0));
                            netTipPerFixed2 = Double.parseDouble(strSuggestedTip.get(1));
                            netTipPerFixed3 = Double.parseDouble(strSuggestedTip.get(2));

                            String currencySymbol1 = appUtils.setMoneyFormat(context, constatnts, netTipPerFixed1);
                            String currencySymbol2 = appUtils.setMoneyFormat(context, constatnts, netTipPerFixed2);
                            String currencySymbol3 = appUtils.setMoneyFormat(context, constatnts, netTipPerFixed3);

                            final String optionPercent1 = strToShowSuggestedTip.get(0);
                            final String optionPercent2 = strToShowSuggestedTip.get(0);
                            final String optionPercent3 = strToShowSuggestedTip.get(0);
                            strorderDate.trim();
                            strTimeOnly = strTimeOnly;

                            // String concatenation turns a null split paid amount into the text
                            // "null".
                            strSPlitPaidAmount = response.body().getData().getTransactions().getSplitPaidAmount() + "";

                            // The formatted date is set only on API 24 and above. On older
                            // versions strorderDate keeps its earlier value, "" at first, so the
                            // date view shows only the time after a leading space.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                strorderDate = appUtils.setDateFormat(response.body().getData().getTransactions().getOrderDate(), context, constatnts);
                            }

                            strTimeOnly = appUtils.setOnlyTime(response.body().getData().getTransactions().getOrderDate(), context, constatnts);
                            txtDateReceipt.setText(strorderDate + " " + strTimeOnly);


                            // String.valueOf on a null table number gives the text "null", which
                            // is treated as no table and shown as "XXXX". An empty table number
                            // leaves the view unchanged.
                            if (!TextUtils.isEmpty(strTableNo)) {
                                if (strTableNo == null) {
                                    strTableNo = "";
                                } else {
                                    if (strTableNo.equals("null")) {
                                        strTableNo = "";
                                    }
                                }
                                if (strTableNo.equalsIgnoreCase("")) {
                                    txtTableNoReceipt.setText("XXXX");
                                } else {
                                    txtTableNoReceipt.setText(strTableNo);
                                }
                            }
                            // A customer name passed into this screen overrides the one from the
                            // server.
                            if (!strCustMomerName.equalsIgnoreCase("")) {
                                strFirstName = strCustMomerName;
                            }
                            // The text "null null", in any case, is shown as "Guest".
                            if (strFirstName.equalsIgnoreCase("null null")) {
                                txtCustomerNameReceipt.setText("Guest");
                            } else {
                                txtCustomerNameReceipt.setText(strFirstName);
                            }

                            // A null cashier was turned into "" above and shows as blank. Only the
                            // literal text "null" shows as "---".
                            if (strCashier.equalsIgnoreCase("null")) {
                                txtCashierReceipt.setText("---");
                            } else {
                                txtCashierReceipt.setText(strCashier);
                            }
                            // Order price and total both show netAMountToPAY, not strbillAmount,
                            // so netAMountToPAY must hold numeric text here.
                            txtOrderPriceReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                            txtTaxReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strtax)));
                            txtTotalCashReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                            txtpayModeReceipt.setText(strPaymentType);

                            // Double.parseDouble throws on "", so empty promo and redeem values
                            // become "0" before formatting. For example, "" shows as the money
                            // format of 0.0.
                            if (strPromocode.equals("")) {
                                strPromocode = "0";
                            }
                            if (strRedeemPoints.equals("")) {
                                strRedeemPoints = "0";
                            }
                            txtRedeemPointsReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strRedeemPoints.trim())));
                            txtPromocode.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strPromocode.trim())));
                            // The survey text is shown only when the print-survey flag is "1".
                            if (strSurvey.equals("1")) {
                                txtSurveyReceipt.setText(String.valueOf(strshowSurvey));
                            }
                            prgPaxPrinterPmntPage.setVisibility(View.VISIBLE);


                            // A positive discounted tax replaces strtax and reduces strbillAmount.
                            // For example, a net of 50.0 with a discounted tax of 4.0 gives a bill
                            // of 46.0. The tax view was already filled above, so it keeps the
                            // earlier tax.
                            if (response.body().getData().getTransactions().getDiscountedTax() > 0) {
                                strtax = String.valueOf(response.body().getData().getTransactions().getDiscountedTax());
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount() - response.body().getData().getTransactions().getDiscountedTax());

                            }
                            strReceiptImage = response.body().getData().getTransactions().getReceiptImageUrlBase64();
                            // The payment detail list is taken only when there is more than one
                            // entry. Otherwise paymentDetailList keeps its earlier value, which
                            // may be null.
                            if (response.body().getData().getTransactions().getPaymentDetails() != null) {
                                if (response.body().getData().getTransactions().getPaymentDetails().size() > 1) {
                                    paymentDetailList = response.body().getData().getTransactions().getPaymentDetails();
                                }
                            }
                            // Printing runs off the main thread; a failure is reported once it completes
                            Observable.fromCallable(() -> {
                                isPrinterConnectedOrPrinted = runPrintReceiptSequence();
                                return false;
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subject<Boolean>() {
                                        @Override
                                        protected void subscribeActual(Observer<? super Boolean> observer) {

                                        }

                                        @Override
                                        public boolean hasObservers() {
                                            return false;
                                        }

                                        @Override
                                        public boolean hasThrowable() {
                                            return false;
                                        }

                                        @Override
                                        public Throwable getThrowable() {
                                            Throwable throwable = getThrowable();
                                            Objects.requireNonNull(throwable);
                                            return throwable.getCause();
                                        }

                                        @Override
                                        public boolean hasComplete() {
                                            return false;
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onComplete() {
                                            // The failure dialog is skipped once the screen is
                                            // destroyed. It opens only when the print sequence
                                            // returned false.
                                            if (!isDestroyed()) {
                                                if (!isPrinterConnectedOrPrinted) {
                                                    PaxIpIssuess(getString(R.string.connection_failed_to_printer), getString(R.string.connection_failed_to_printer_Description));
                                                }
                                            }
                                        }

                                        // An exception from the print sequence arrives here, so no
                                        // failure dialog is shown for it.
                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                        }
                                    });
                        } else {
                            // A body whose info code is not 200 shows the server's response
                            // message.
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        // A response without a body shows a generic message.
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<NewReceiptResponse> call, Throwable t) {
                // Network or parsing failures show the throwable's message, passed through
                // showMessage.
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

}
