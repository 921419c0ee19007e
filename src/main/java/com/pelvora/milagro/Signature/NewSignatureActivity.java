/*
 * Collects a customer's drawn signature for a card payment, uploads it as an image, then hands off
 * to the email receipt screen. onCreate copies the payment, split, coupon and customer values from
 * the launching intent into fields and shows the amount due. Tapping submit calls save, which
 * renders the signature view to PNG bytes and writes it briefly to the shared image store to get a
 * file. It then sends that file to the server. On any outcome except an unauthorized reply,
 * TakeSignatureAndReceipt forwards every copied field, the signature bytes and any returned URL to
 * the receipt screen, then finishes this one.
 */
package com.pelvora.milagro.Signature;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.epson.epos2.printer.Printer;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.EmailReceipt.EmailReceiptActivity;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.PojoClass.UploadSignatureAndGetUrl.SaveSignatureAndGetUrlResp;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSignatureActivity extends AppCompatActivity {

    /**
     * Drawing surface whose signatureDrawn flag gates submission; its current width and height set
     * the size of the rendered bitmap.
     */
    SignatureView signature_View = null;
    AppUtils appUtils;
    /**
     * Read once in onCreate from app preferences and sent with the upload request; a 401 reply
     * clears the preferences it came from.
     */
    String accessToken = "";
    Context context;
    Constatnts constatnts;
    TextView txtAmountToPayOnCreditCardNewSign;
    /**
     * Each starts with a default, but onCreate overwrites it with getStringExtra, which yields
     * null for a missing key, so a default survives only when the intent is null or reading it
     * failed before that field.
     */
    String selectedpaymenttype = "", strLoyalCustomer = "", strOrderID = "", changeAmount = "0",
            strPromocode = "0", strCheckNo = "", strbillAmount = "", floormapId = "0", strCustomerID = "", strCustomerMobileno = "",
            netAMountToPAY = "", strRedeemPoints = "", isTaxExempted = "0",
            strCustMomerName = "", splitCompletedorNot = "", strTableID = "", strKnownCustomer = "0",
            capacity = "", isOldSplit = "0", isSplitByTable = "", splitByTableCount = "0";

    /**
     * Preview of the rendered signature, set in save right after the upload is queued.
     */
    ImageView imageViewOfSign;

    /**
     * Like the other lists and the card request body, filled from serializable extras in onCreate
     * and passed back under the same keys to the receipt screen; this class never reads their
     * contents.
     */
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    String strcheckedPayID = "";
    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    String stringMessage = "", strCash = "", childSplit = "", Joincustloyaltynow = "", paymentId = "",
            childItems = "0", SplitTransactionId = "", SplitNo = "", PartialPayment = "",
            remainigPartialAmount = "0", isPartialPayment = "", partialAmount = "", strServerName = "", strPromoCodeName = "";

    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    String isServiceChargeApplied = "0", serviceChargeFee = "0", tipAmount = "0", strDeliverySalePrice = "";
    public static Printer mPrinter;
    List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem = new ArrayList<>();
    List<ItemDetailsItem> itemSplitDetailsItemList = new ArrayList<>();

    /**
     * Coupon and payment-type values are forwarded unchanged; strPaymentType travels under the key
     * paymentType in both directions.
     */
    String isCouponApplied = "0", strCouponCode = "", strCouponDiscountedPrice = "", strPaymentType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_signature);
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(NewSignatureActivity.this, constatnts.SH_APPPREF, constatnts.Access_Token);
        context = NewSignatureActivity.this;

        // Any exception here is swallowed: fields assigned before the failure keep their extras,
        // later ones keep their defaults, and the screen still opens. For example, with no extras
        // getExtras returns null, so the first getSerializable throws after every string field is
        // set (to null), and every list stays an empty ArrayList.
        try {
            Intent intent = getIntent();
            if (intent != null) {

                selectedpaymenttype = intent.getStringExtra("selectedpaymenttype");
                strLoyalCustomer = intent.getStringExtra("strLoyalCustomer");
                strOrderID = intent.getStringExtra("strOrderID");
                netAMountToPAY = intent.getStringExtra("netAMountToPAY");
                strCustomerMobileno = intent.getStringExtra("strCustomerMobileno");
                strCustomerID = intent.getStringExtra("strCustomerID");
                strServerName = intent.getStringExtra("serverName");
                strPromoCodeName = intent.getStringExtra("promoCodeName");
                strRedeemPoints = intent.getStringExtra("strRedeemPoints");
                strTableID = intent.getStringExtra("tableID");
                strCheckNo = intent.getStringExtra("checkNo");
                floormapId = intent.getStringExtra("floormapId");
                strcheckedPayID = intent.getStringExtra("checkedPayID");
                strbillAmount = intent.getStringExtra("billAmount");
                changeAmount = intent.getStringExtra("changeAmount");
                strPromocode = intent.getStringExtra("promocode");
                strCash = intent.getStringExtra("cash");
                childSplit = intent.getStringExtra("childSplit");
                isTaxExempted = intent.getStringExtra("isTaxExempted");
                strKnownCustomer = intent.getStringExtra("strKnownCustomer");
                Joincustloyaltynow = intent.getStringExtra("Joincustloyaltynow");
                childItems = intent.getStringExtra("childItems");
                SplitNo = intent.getStringExtra("SplitNo");
                capacity = intent.getStringExtra("capacity");
                isSplitByTable = intent.getStringExtra("isSplitByTable");
                splitByTableCount = intent.getStringExtra("splitByTableCount");
                SplitTransactionId = intent.getStringExtra("SplitTransactionId");
                isServiceChargeApplied = intent.getStringExtra("isServiceChargeApplied");
                serviceChargeFee = intent.getStringExtra("serviceChargeFee");
                tipAmount = intent.getStringExtra("tipAmount");
                strDeliverySalePrice = intent.getStringExtra("deliverysale");
                isOldSplit = intent.getStringExtra("isOldSplit");
                splitCompletedorNot = intent.getStringExtra("splitCompletedorNot");
                stringMessage = intent.getStringExtra("stringMessage");
                strCustMomerName = intent.getStringExtra("strCustMomerName");


                isCouponApplied = intent.getStringExtra("isCouponApplied");
                strCouponCode = intent.getStringExtra("strCouponCode");
                strPaymentType = intent.getStringExtra("paymentType");
                strCouponDiscountedPrice = intent.getStringExtra("strCouponDiscountedPrice");


                PartialPayment = intent.getStringExtra("PartialPayment");
                isPartialPayment = intent.getStringExtra("isPartialPayment");
                partialAmount = intent.getStringExtra("partialAmount");

                remainigPartialAmount = intent.getStringExtra("remainigPartialAmount");
                paymentId = intent.getStringExtra("paymentId");

                // The casts are unchecked, so an extra of a different type throws
                // ClassCastException, which the catch below absorbs.
                Bundle bundle = getIntent().getExtras();

                leftSplitItemModelArrayList = (List<LeftSplitItemModel>) bundle.getSerializable("LeftSplittedItemDetailList");
                itemDetailsJoinResponses = (List<DataItem>) bundle.getSerializable("ItemDetailFullList");
                splitPayment_by_tablecapacitiesArrLst = (List<SplitPayment_By_tablecapacity>) bundle.getSerializable("SplittedArrayList");
                splitPayment_by_itemChoiceArrayList = (List<SplitByItemChoiceParentModel>) bundle.getSerializable("SplittedByItemChoiceArrayList");
                creditCardDetailResqestBody = (CreditCardDetailResqestBody) bundle.getSerializable("creditCardDetailResqestBody");
                splitItemDetailsItem = (List<AfterOrderSplitItemDetailsItem>) bundle.getSerializable("splitItemDetailsItem");
                itemSplitDetailsItemList = (List<ItemDetailsItem>) bundle.getSerializable("itemSplitDetailsItemList");


                bundle.clear();

            }
        } catch (Exception e) {

        }

        signature_View = findViewById(R.id.creditsale_View_signature);
        txtAmountToPayOnCreditCardNewSign = findViewById(R.id.txtAmountToPayOnCreditCardNewSign);
        TextView clear_TXT_View = findViewById(R.id.creditsale_BTN_clear);
        TextView done_TXT_View = findViewById(R.id.creditsale_BTN_submitsignature);
        imageViewOfSign = findViewById(R.id.imageViewOfSign);
        // Normalizing to "0" keeps parseDouble from failing on null, empty or the literal text
        // "null", so the label shows zero in money format; other non-numeric text still throws and
        // is caught, leaving the label as laid out.
        if (netAMountToPAY == null || netAMountToPAY.equalsIgnoreCase("") || netAMountToPAY.equalsIgnoreCase("null")) {
            netAMountToPAY = "0";
        }
        try {
            txtAmountToPayOnCreditCardNewSign.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
        } catch (Exception e) {
        }
        clear_TXT_View.setOnClickListener(v -> {
            signature_View.clear();
        });

        done_TXT_View.setOnClickListener(v -> {
            // Taps before anything is drawn do nothing, so an empty pad is never uploaded; each
            // tap while a signature is present starts another save and upload.
            if (signature_View.signatureDrawn) {
                save();
            }
        });
    }

    /**
     * Renders the view into an ARGB_8888 bitmap, encodes it as PNG bytes, and decodes those bytes
     * back, so the stored, previewed and forwarded images all come from the same encoded data.
     */
    public void save() {
        Bitmap bitmap = Bitmap.createBitmap(signature_View.getWidth(), signature_View.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background, or a white fill when there is none, is painted first so the strokes sit
        // on an opaque base in the saved image.
        Drawable bgDrawable = signature_View.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        signature_View.draw(canvas);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 20, baos);

        // These bytes travel unchanged to the receipt screen as byteArrayStreamImage whether or
        // not the upload succeeds.
        byte[] byteArray1 = baos.toByteArray();

        Bitmap bitmap1 = BitmapFactory.decodeByteArray(byteArray1, 0, byteArray1.length);
        // The signature is stored in the media store temporarily so it can be uploaded as a file
        Uri tempUri = getImageUri(this, bitmap1);
        // The media row's file path is what the multipart body reads from, so the image must stay
        // in the store until the upload finishes.
        File finalFile = new File(getRealPathFromURI(tempUri));

        UploadSignatureAndGetUrl(finalFile, byteArray1, tempUri);
        // The upload is asynchronous, so this preview appears while the request is still running.
        imageViewOfSign.setImageBitmap(bitmap1);

    }

    /**
     * Inserts the bitmap into the shared image collection with a title of IMG_ followed by the
     * current time's text, and parses the returned content URI string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "IMG_" + Calendar.getInstance().getTime(), null);
        return Uri.parse(path);
    }

    /**
     * Queries the content URI and returns the DATA column of its first row, the absolute file
     * path; used both to build the upload file and to find the row to delete.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    /**
     * Sends the image as a multipart part named file, using the file's own name, plus a text part
     * holding PosSignatures, with the stored access token; both callbacks hide the progress bar
     * shown here.
     */
    private void UploadSignatureAndGetUrl(File finalFile, byte[] byteArray1, Uri tempUri) {
        appUtils.showProgressbar(NewSignatureActivity.this);
        Map<String, String> data = new HashMap<>();
        data.put("file", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
        data.put("directory", "PosSignatures");
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", finalFile.getName(), requestBody);
        RequestBody filename = RequestBody.create(MediaType.parse("multipart/form-data"), "PosSignatures");

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views and start activities.
        ApiService.buildService(NewSignatureActivity.this).getUploadedSignatureUrl(accessToken, fileToUpload, filename).enqueue(new Callback<SaveSignatureAndGetUrlResp>() {

            @Override
            public void onResponse(@NonNull Call<SaveSignatureAndGetUrlResp> call, @NonNull Response<SaveSignatureAndGetUrlResp> response) {

                appUtils.hideProgressbar();
                // A 401 clears all app preferences, which include the stored access token, and
                // returns to the PIN screen. No receipt screen is opened, and the temporary image
                // is kept on this path.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(NewSignatureActivity.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(NewSignatureActivity.this, MainActivity.class, Bundle.EMPTY);
                } else {
                    // Every non-401 outcome opens the receipt: the signature URL is sent only when
                    // body, data and an info code of 200 are all present, and an empty URL is sent
                    // otherwise.
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // Only the first entry of the returned list supplies the URL.
                                com.pelvora.milagro.PojoClass.UploadSignatureAndGetUrl.List responseBody = response.body().getData().getList().get(0);
                                TakeSignatureAndReceipt(responseBody.getUrl(), byteArray1);
                            } else {
                                TakeSignatureAndReceipt("", byteArray1);
                            }
                            // The server's message is toasted for both 200 and non-200 info codes.
                            appUtils.showToast(NewSignatureActivity.this, response.body().getData().getResponseMsg());
                        } else {
                            TakeSignatureAndReceipt("", byteArray1);
                            appUtils.showToast(NewSignatureActivity.this, "" + getString(R.string.server_response_broken));
                        }
                    } else {
                        TakeSignatureAndReceipt("", byteArray1);
                        appUtils.showToast(NewSignatureActivity.this, "" + getString(R.string.server_response_broken));
                    }
                    // Runs after the receipt activity has been started; finish only schedules this
                    // screen's closing, so the callback continues and the temporary image row is
                    // still removed.
                    DeleteFile(tempUri);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SaveSignatureAndGetUrlResp> call, @NonNull Throwable t) {
                appUtils.hideProgressbar();
                // A network or parsing failure still opens the receipt, with an empty URL, so a
                // failed upload does not stop the payment flow.
                TakeSignatureAndReceipt("", byteArray1);
                DeleteFile(tempUri);
                appUtils.showToast(NewSignatureActivity.this, appUtils.showMessage(NewSignatureActivity.this, t.getMessage() + ""));
            }
        });
    }


    /**
     * Deletes external image rows whose DATA path equals the one the URI resolves to; the lookup
     * goes through getRealPathFromURI, so it relies on the row still existing when called.
     */
    private void DeleteFile(Uri tempUri) {
        NewSignatureActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?",
                new String[]{getRealPathFromURI(tempUri)});

    }

    /**
     * Builds the receipt intent from the fields copied in onCreate, adds the signature URL and raw
     * PNG bytes, and replaces this screen with EmailReceiptActivity.
     */
    private void TakeSignatureAndReceipt(String urlSignatureLink, byte[] byteArrayStreamImage) {

        Intent intentReceipt = new Intent(this, EmailReceiptActivity.class);
        intentReceipt.putExtra("selectedpaymenttype", selectedpaymenttype);
        intentReceipt.putExtra("strLoyalCustomer", strLoyalCustomer);
        intentReceipt.putExtra("strOrderID", strOrderID);
        intentReceipt.putExtra("checkNo", strCheckNo);
        intentReceipt.putExtra("floormapId", floormapId);
        intentReceipt.putExtra("strCustomerID", strCustomerID);
        intentReceipt.putExtra("strCustomerMobileno", strCustomerMobileno);
        intentReceipt.putExtra("netAMountToPAY", netAMountToPAY);
        intentReceipt.putExtra("strRedeemPoints", strRedeemPoints);
        // The payment type ID comes from the saved socket-data preferences rather than from this
        // screen's intent.
        intentReceipt.putExtra("paymenttypeID", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID));
        intentReceipt.putExtra("tableID", strTableID);
        intentReceipt.putExtra("checkedPayID", strcheckedPayID);
        intentReceipt.putExtra("billAmount", strbillAmount);
        // Change is always sent as "0" here, whatever changeAmount was received.
        intentReceipt.putExtra("changeAmount", "0");
        intentReceipt.putExtra("promocode", strPromocode);
        intentReceipt.putExtra("serverName", strServerName);
        intentReceipt.putExtra("promoCodeName", strPromoCodeName);
        intentReceipt.putExtra("cash", strCash);
        intentReceipt.putExtra("childSplit", childSplit);
        intentReceipt.putExtra("childItems", childItems);
        intentReceipt.putExtra("isTaxExempted", isTaxExempted);
        intentReceipt.putExtra("strKnownCustomer", strKnownCustomer);
        intentReceipt.putExtra("Joincustloyaltynow", Joincustloyaltynow);
        intentReceipt.putExtra("SplitTransactionId", SplitTransactionId);
        intentReceipt.putExtra("SplitNo", SplitNo);
        intentReceipt.putExtra("isSplitByTable", isSplitByTable);
        intentReceipt.putExtra("splitByTableCount", splitByTableCount);
        intentReceipt.putExtra("capacity", capacity);
        intentReceipt.putExtra("isOldSplit", isOldSplit);
        intentReceipt.putExtra("isServiceChargeApplied", isServiceChargeApplied);
        intentReceipt.putExtra("serviceChargeFee", serviceChargeFee);
        intentReceipt.putExtra("tipAmount", tipAmount);
        intentReceipt.putExtra("deliverysale", strDeliverySalePrice);
        intentReceipt.putExtra("splitCompletedorNot", splitCompletedorNot);
        intentReceipt.putExtra("stringMessage", stringMessage);
        intentReceipt.putExtra("strCustMomerName", strCustMomerName);

        intentReceipt.putExtra("signatureUrl", urlSignatureLink);
        intentReceipt.putExtra("byteArrayStreamImage", byteArrayStreamImage);

        intentReceipt.putExtra("isCouponApplied", isCouponApplied);
        intentReceipt.putExtra("strCouponDiscountedPrice", strCouponDiscountedPrice);
        intentReceipt.putExtra("strCouponCode", strCouponCode);
        intentReceipt.putExtra("paymentType", strPaymentType);


        intentReceipt.putExtra("PartialPayment", partialAmount);
        // String.valueOf turns a null field into the text "null" instead of passing null.
        intentReceipt.putExtra("isPartialPayment", String.valueOf(isPartialPayment));
        intentReceipt.putExtra("remainigPartialAmount", String.valueOf(remainigPartialAmount));
        intentReceipt.putExtra("paymentId", paymentId);
        // Lists go back under the keys they were read from so the receipt screen can read them the
        // same way; the Serializable casts hold for the ArrayList defaults, and a null list is
        // stored as null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
        bundle.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacitiesArrLst);
        bundle.putSerializable("SplittedByItemChoiceArrayList", (Serializable) splitPayment_by_itemChoiceArrayList);
        bundle.putSerializable("LeftSplittedItemDetailList", (Serializable) leftSplitItemModelArrayList);
        bundle.putSerializable("creditCardDetailResqestBody", creditCardDetailResqestBody);
        bundle.putSerializable("splitItemDetailsItem", (Serializable) splitItemDetailsItem);
        bundle.putSerializable("itemSplitDetailsItemList", (Serializable) itemSplitDetailsItemList);
        intentReceipt.putExtras(bundle);
        startActivity(intentReceipt);
        // finish takes this screen off the back stack, so Back from the receipt does not return to
        // the signature pad.
        finish();
    }
}
