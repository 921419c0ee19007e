/*
 * Shows a live weight reading from a Star scale and turns it into an item price, then hands that
 * price back to the screen that launched it. onCreate reads the item price, item id, connection
 * type, device identifier and cup weights from the launching intent, builds the cup-size buttons
 * and opens the scale connection. The shared mScaleCallback receives connection results and weight
 * readings; each reading is converted to ounces, the selected cup weight is subtracted and the
 * rest is multiplied by the unit price. The cup chosen in onClick only feeds the next reading, and
 * the Add Item button returns the last computed price with result code 400.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.R;
import com.starmicronics.starmgsio.ConnectionInfo;
import com.starmicronics.starmgsio.Scale;
import com.starmicronics.starmgsio.ScaleCallback;
import com.starmicronics.starmgsio.ScaleData;
import com.starmicronics.starmgsio.ScaleOutputConditionSetting;
import com.starmicronics.starmgsio.ScaleSetting;
import com.starmicronics.starmgsio.StarDeviceManager;

import java.util.Locale;

public class ScaleCalActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Holds the device identifier taken from the "indetifierKey" extra; it is passed to the
     * connection builder as the USB or BLE address.
     */
    private String IDENTIFIER_BUNDLE_KEY = "";
    /**
     * Holds the "interfaceKey" extra, which must be the exact name of a
     * ConnectionInfo.InterfaceType constant because it is resolved with valueOf.
     */
    private String INTERFACE_TYPE_BUNDLE_KEY = "";

    ImageView close_suggested_img;

    private TextView mWeightTextView, mStateTextView;
    private TextView txtWeightinLbs, txtWeightinOz;
    private TextView txtItemPrice;
    private TextView textSmall, textMedium, textLarge, textExtraLarge, textOthers;
    private TextView txtSmall, txtMedium, txtLarge, txtExtraLarge, txtOthers;
    private TextView btnAddItem;

    private RelativeLayout relativeSmall, relativeMedium, relativeLarge, relativeExtraLarge, relativeOthers;


    /**
     * Item id from the launching intent, returned unchanged in the result intent.
     */
    private String itemId = "";
    /**
     * Last formatted reading, with the scale's unit text appended (for example "1.25" plus the
     * unit), returned as the "weightInLbs" extra; stays empty until a non-error reading arrives.
     */
    private String weightInLbs = "";
    /**
     * Name of the chosen cup ("small", "medium", "large", "extraLarge" or "others"), or empty if
     * none was picked, returned as the "slelectedCup" extra.
     */
    private String slelectedCup = "";

    String strItemPrice = "0";

    /**
     * dblItemPrice is the per-ounce price parsed from the intent; dblItemPriceAFterCal is the
     * latest computed total and stays 0 until a reading is processed.
     */
    Double dblItemPrice = Double.valueOf(0), dblItemPriceAFterCal = Double.valueOf(0);
    /**
     * Weight of the chosen cup, subtracted from the ounce reading; it stays 0 until a cup is
     * tapped, so no cup weight is taken off before that.
     */
    Double dblSelectedCup = Double.valueOf(0);

    AppUtils appUtils;
    Context context;
    Constatnts constatnts;

    /**
     * Cup weights supplied by the launching screen; its five values fill the labels and decide
     * which cup buttons are shown.
     */
    QuickService_Response.WeighScale weighScale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, otherwise Android throws when
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes the window background transparent so the screen underneath shows around this
        // layout's own views.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout._activity_scale_cal);

        appUtils = new AppUtils();
        context = this;
        constatnts = new Constatnts();

        mWeightTextView = (TextView) findViewById(R.id.WeightTextView);
        txtWeightinLbs = (TextView) findViewById(R.id.txtWeightinLbs);
        mStateTextView = (TextView) findViewById(R.id.StateTextView);
        txtItemPrice = (TextView) findViewById(R.id.txtItemPrice);
        btnAddItem = (TextView) findViewById(R.id.btnAddItem);
        close_suggested_img = (ImageView) findViewById(R.id.close_suggested_img);

        Button btnZeroPointAdjustment = (Button) findViewById(R.id.ZeroPointAdjustmentButton);
        Button btnOutputConditionSetting = (Button) findViewById(R.id.OutputConditionSettingButton);

        textSmall = (TextView) findViewById(R.id.textSmall);
        textMedium = (TextView) findViewById(R.id.textMedium);
        textLarge = (TextView) findViewById(R.id.textLarge);
        textExtraLarge = (TextView) findViewById(R.id.textExtraLarge);
        textOthers = (TextView) findViewById(R.id.textOthers);

        txtSmall = (TextView) findViewById(R.id.txtSmall);
        txtMedium = (TextView) findViewById(R.id.txtMedium);
        txtLarge = (TextView) findViewById(R.id.txtLarge);
        txtExtraLarge = (TextView) findViewById(R.id.txtExtraLarge);
        txtOthers = (TextView) findViewById(R.id.txtOthers);


        txtWeightinOz = (TextView) findViewById(R.id.txtWeightinOz);


        relativeSmall = (RelativeLayout) findViewById(R.id.relativeSmall);
        relativeMedium = (RelativeLayout) findViewById(R.id.relativeMedium);
        relativeLarge = (RelativeLayout) findViewById(R.id.relativeLarge);
        relativeExtraLarge = (RelativeLayout) findViewById(R.id.relativeExtraLarge);
        relativeOthers = (RelativeLayout) findViewById(R.id.relativeOthers);

        // All five cup containers share this activity as listener, so every cup tap lands in
        // onClick(View) below.
        relativeSmall.setOnClickListener(this);
        relativeMedium.setOnClickListener(this);
        relativeLarge.setOnClickListener(this);
        relativeOthers.setOnClickListener(this);
        relativeExtraLarge.setOnClickListener(this);


        btnZeroPointAdjustment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero-point adjustment needs a live scale; before onConnect succeeds, or after a
                // failure or disconnect has cleared mScale, the tap does nothing.
                if (mScale == null) {
                    return;
                }

                mScale.updateSetting(ScaleSetting.ZeroPointAdjustment);
            }
        });

        // A missing or empty "itemPrice" extra leaves dblItemPrice at 0, so every computed price
        // is 0 until a real price is passed.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            strItemPrice = extras.getString("itemPrice");
            itemId = extras.getString("itemId");
            INTERFACE_TYPE_BUNDLE_KEY = extras.getString("interfaceKey");
            IDENTIFIER_BUNDLE_KEY = extras.getString("indetifierKey");
            weighScale = (QuickService_Response.WeighScale) extras.getSerializable("weighScale");


            // The price string must be plain decimal text such as "0.75"; Double.valueOf is given
            // it as is.
            if (strItemPrice != null && !strItemPrice.equalsIgnoreCase("")) {
                dblItemPrice = Double.valueOf(strItemPrice);
            }

        }


        close_suggested_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // weighScale is read here without a null check, so the launching intent must always carry
        // the "weighScale" extra.
        txtSmall.setText(String.valueOf(weighScale.getSmall()));
        txtMedium.setText(String.valueOf(weighScale.getMedium()));
        txtLarge.setText(String.valueOf(weighScale.getLarge()));
        txtExtraLarge.setText(String.valueOf(weighScale.getExtraLarge()));
        txtOthers.setText(String.valueOf(weighScale.getOthers()));

        // A cup whose weight is zero or less is hidden with GONE, so it takes no space and cannot
        // be chosen.
        if (weighScale.getSmall() > 0) {
            relativeSmall.setVisibility(View.VISIBLE);
        } else {
            relativeSmall.setVisibility(View.GONE);
        }

        if (weighScale.getMedium() > 0) {
            relativeMedium.setVisibility(View.VISIBLE);
        } else {
            relativeMedium.setVisibility(View.GONE);
        }

        if (weighScale.getLarge() > 0) {
            relativeLarge.setVisibility(View.VISIBLE);
        } else {
            relativeLarge.setVisibility(View.GONE);
        }

        if (weighScale.getExtraLarge() > 0) {
            relativeExtraLarge.setVisibility(View.VISIBLE);
        } else {
            relativeExtraLarge.setVisibility(View.GONE);
        }

        if (weighScale.getOthers() > 0) {
            relativeOthers.setVisibility(View.VISIBLE);
        } else {
            relativeOthers.setVisibility(View.GONE);
        }


        btnOutputConditionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScale == null) {
                    return;
                }

                // Asks the scale to keep sending readings; the outcome is reported to
                // onUpdateOutputConditionSetting.
                ScaleOutputConditionSetting setting = ScaleOutputConditionSetting.ContinuousOutputAtAllTimes;

                mScale.updateOutputConditionSetting(setting);
            }
        });

        // On a new activity mScale is always null here, so the connection is opened once in
        // onCreate; onResume then sees a non-null scale and skips its own copy of this block.
        if (mScale == null) {
            String identifier = IDENTIFIER_BUNDLE_KEY;
            // valueOf throws if the extra is null or not an exact constant name, so the connection
            // type must be passed correctly.
            ConnectionInfo.InterfaceType interfaceType = ConnectionInfo.InterfaceType.valueOf(INTERFACE_TYPE_BUNDLE_KEY);

            StarDeviceManager starDeviceManager = new StarDeviceManager(this);
            ConnectionInfo.Builder builder = new ConnectionInfo.Builder();
            builder.setUsbInfo("").setBaudRate(9600).build();

            ConnectionInfo connectionInfo;

            // Only USB uses the USB builder with a set baud rate; every other interface type is
            // treated as a BLE identifier.
            switch (interfaceType) {
                case USB:
                    connectionInfo = new ConnectionInfo.Builder().setUsbInfo(identifier).setBaudRate(1200).build();
                    break;
                default:
                    connectionInfo = new ConnectionInfo.Builder().setBleInfo(identifier).build();
                    break;
            }

            // connect returns at once; success or failure arrives later in
            // mScaleCallback.onConnect, which may clear mScale and close the screen.
            mScale = starDeviceManager.createScale(connectionInfo);
            mScale.connect(mScaleCallback);
        }


        // Sends back whatever price the latest reading produced; if no reading has arrived yet,
        // the returned price is "0.0".
        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                IntentDatatobePassed(intent, String.valueOf(dblItemPriceAFterCal), itemId);
                // The launching screen receives 400 as the result code, together with the extras
                // put in by IntentDatatobePassed.
                setResult(400, intent);
                finish();

            }
        });


    }

    /**
     * Packs the result: value goes under "itemPrice", setIt under "itemId", and the current
     * reading text and cup name are read from the fields at call time.
     */
    private void IntentDatatobePassed(Intent intent, String value, String setIt) {
        intent.putExtra("itemPrice", value);
        intent.putExtra("itemId", setIt);
        intent.putExtra("weightInLbs", weightInLbs);
        intent.putExtra("slelectedCup", slelectedCup);
    }

    /**
     * Handles the five cup containers: the tapped one gets the blue background and white label,
     * the other four are reset to the rounded style and the primary colour. Only dblSelectedCup
     * and slelectedCup change; the price shown is not recalculated until the next weight reading
     * comes in.
     */
    @Override
    public void onClick(View v) {


        // Any view id not listed falls through without changing the selection.
        switch (v.getId()) {
            case R.id.relativeSmall:
                relativeSmall.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                relativeMedium.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeExtraLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeOthers.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));

                // For example, with a small cup of 2 oz, each later reading has 2 oz taken off
                // before pricing.
                dblSelectedCup = weighScale.getSmall();
                slelectedCup = "small";

                textSmall.setTextColor(getResources().getColor(R.color.White));
                textMedium.setTextColor(getResources().getColor(R.color.colorPrimary));
                textLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textExtraLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textOthers.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;


            case R.id.relativeMedium:
                relativeSmall.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeMedium.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                relativeLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeExtraLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeOthers.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));

                dblSelectedCup = weighScale.getMedium();
                slelectedCup = "medium";


                textSmall.setTextColor(getResources().getColor(R.color.colorPrimary));
                textMedium.setTextColor(getResources().getColor(R.color.White));
                textLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textExtraLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textOthers.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;


            case R.id.relativeLarge:
                relativeSmall.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeMedium.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeLarge.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                relativeExtraLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeOthers.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));

                dblSelectedCup = weighScale.getLarge();
                slelectedCup = "large";


                textSmall.setTextColor(getResources().getColor(R.color.colorPrimary));
                textMedium.setTextColor(getResources().getColor(R.color.colorPrimary));
                textLarge.setTextColor(getResources().getColor(R.color.White));
                textExtraLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textOthers.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;


            case R.id.relativeExtraLarge:
                relativeSmall.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeMedium.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeExtraLarge.setBackground(getResources().getDrawable(R.drawable.blue_rect));
                relativeOthers.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));

                dblSelectedCup = weighScale.getExtraLarge();
                slelectedCup = "extraLarge";


                textSmall.setTextColor(getResources().getColor(R.color.colorPrimary));
                textMedium.setTextColor(getResources().getColor(R.color.colorPrimary));
                textLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textExtraLarge.setTextColor(getResources().getColor(R.color.White));
                textOthers.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;

            case R.id.relativeOthers:
                relativeSmall.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeMedium.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeExtraLarge.setBackground(getResources().getDrawable(R.drawable._scale_rect_withrounded));
                relativeOthers.setBackground(getResources().getDrawable(R.drawable.blue_rect));

                dblSelectedCup = weighScale.getOthers();
                slelectedCup = "others";

                textSmall.setTextColor(getResources().getColor(R.color.colorPrimary));
                textMedium.setTextColor(getResources().getColor(R.color.colorPrimary));
                textLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textExtraLarge.setTextColor(getResources().getColor(R.color.colorPrimary));
                textOthers.setTextColor(getResources().getColor(R.color.White));

                break;
        }

    }

    private void cal() {

        txtWeightinLbs.setText("1.19");
        weightInLbs = "1.19";


        if (!weightInLbs.equalsIgnoreCase("")) {

            Double dblResult = Double.valueOf(0);

            Double dblweightInLbs = Double.parseDouble(weightInLbs);
            Double dblWeightInoz = dblweightInLbs * 16;

            Double dbl = dblWeightInoz - dblSelectedCup;
            dblItemPriceAFterCal = dblItemPrice * dbl;
            txtItemPrice.setText(appUtils.setMoneyFormat(context, constatnts, dblItemPriceAFterCal));
        }


    }


    /**
     * Shared scale handle: set in onCreate or onResume, used by both setting buttons, and set back
     * to null by onConnect on failure and by onDisconnect, which lets onResume reconnect.
     */
    private Scale mScale;

    /**
     * Reconnects only when mScale was cleared, for example after a successful disconnect left the
     * screen open. The extras are read again, but weighScale is not, so the cup weights from
     * onCreate remain.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mScale == null) {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                strItemPrice = extras.getString("itemPrice");
                itemId = extras.getString("itemId");
                INTERFACE_TYPE_BUNDLE_KEY = extras.getString("interfaceKey");
                IDENTIFIER_BUNDLE_KEY = extras.getString("indetifierKey");


                if (strItemPrice != null && !strItemPrice.equalsIgnoreCase("")) {
                    dblItemPrice = Double.valueOf(strItemPrice);
                }

            }

            String identifier = IDENTIFIER_BUNDLE_KEY;
            // Same precondition as in onCreate: the interface extra must name an InterfaceType
            // constant.
            ConnectionInfo.InterfaceType interfaceType = ConnectionInfo.InterfaceType.valueOf(INTERFACE_TYPE_BUNDLE_KEY);

            StarDeviceManager starDeviceManager = new StarDeviceManager(this);
            ConnectionInfo.Builder builder = new ConnectionInfo.Builder();
            builder.setUsbInfo("").setBaudRate(9600).build();

            ConnectionInfo connectionInfo;

            switch (interfaceType) {
                case USB:
                    connectionInfo = new ConnectionInfo.Builder().setUsbInfo(identifier).setBaudRate(1200).build();
                    break;
                default:
                    connectionInfo = new ConnectionInfo.Builder().setBleInfo(identifier).build();
                    break;
            }

            // As in onCreate, the outcome arrives later through mScaleCallback.
            mScale = starDeviceManager.createScale(connectionInfo);
            mScale.connect(mScaleCallback);
        }

    }

    /**
     * Closes the scale link when the activity goes away, so a later screen can connect to the same
     * device.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mScale != null) {
            mScale.disconnect();
        }
    }


    /**
     * One callback object serves every connection made by this activity; its methods update the
     * views and the shared mScale field.
     */
    private final ScaleCallback mScaleCallback = new ScaleCallback() {
        @Override
        public void onConnect(Scale scale, int status) {
            // Only status 0 counts as success; every other code, listed or not, leads to the
            // failure path below.
            boolean isConnectionSuccess = false;

            switch (status) {
                case 0:
                    Toast.makeText(ScaleCalActivity.this, "Connect success.", Toast.LENGTH_SHORT).show();
                    isConnectionSuccess = true;
                    // Right after connecting, asks for the continuous output condition so weight
                    // readings keep arriving without a button press; the result is shown by
                    // onUpdateOutputConditionSetting.
                    scale.updateOutputConditionSetting(ScaleOutputConditionSetting.ContinuousOutputAtAllTimes);
                    break;
                case 105:
                    Toast.makeText(ScaleCalActivity.this, "Failed to connect. (Timeout)", Toast.LENGTH_SHORT).show();
                    break;
                case 106:
                    Toast.makeText(ScaleCalActivity.this, "Failed to connect. (Not supported device)", Toast.LENGTH_SHORT).show();
                    break;
                case 100:
                    Toast.makeText(ScaleCalActivity.this, "Failed to connect. (Not available)", Toast.LENGTH_SHORT).show();
                    break;
                case 109:
                    Toast.makeText(ScaleCalActivity.this, "Failed to connect. (Read Write error)", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(ScaleCalActivity.this, "Failed to connect. (Already connected)", Toast.LENGTH_SHORT).show();
                    break;
                case 107:
                    Toast.makeText(ScaleCalActivity.this, "Failed to connect. (Not granted permission)", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(ScaleCalActivity.this, "Failed to connect. (Unexpected error)", Toast.LENGTH_SHORT).show();
                    break;
            }

            // On any failed connection the handle is dropped and the screen closes, so the setting
            // buttons are never used on a scale that did not connect.
            if (isConnectionSuccess == false) {
                mScale = null;
                finish();
            }

        }

        @Override
        public void onDisconnect(Scale scale, int status) {
            // The handle is cleared before the status is checked, so every disconnection leaves
            // mScale null whatever the status.
            mScale = null;
            switch (status) {
                // Only status 0 keeps the screen open; with mScale now null, the next onResume
                // opens a fresh connection.
                case 0:
                    Toast.makeText(ScaleCalActivity.this, "Disconnect success.", Toast.LENGTH_SHORT).show();
                    break;
                case 200:
                    Toast.makeText(ScaleCalActivity.this, "Failed to disconnect. (Unexpected error)", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 105:
                    Toast.makeText(ScaleCalActivity.this, "Failed to disconnect. (Timeout)", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 102:
                    Toast.makeText(ScaleCalActivity.this, "Failed to disconnect. (Not connected)", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 109:
                    Toast.makeText(ScaleCalActivity.this, "Failed to disconnect. (Read Write error)", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    Toast.makeText(ScaleCalActivity.this, "Unexpected disconnection.", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }

        }

        // Runs for each reading the scale sends and recomputes the weight, the ounce value and the
        // price every time, so the price follows the load on the scale.
        @Override
        public void onReadScaleData(Scale scale, ScaleData scaleData) {
            // An error reading shows an invalid weight but leaves the ounce label, the price and
            // dblItemPriceAFterCal at their last values.
            if (scaleData.getStatus() == ScaleData.Status.ERROR) {
                txtWeightinLbs.setText("0 [INVALID]");

                mStateTextView.setText("Status: ERROR" +
                        "\nData Type: INVALID" +
                        "\nComparator Result: INVALID");
            } else {
                // Builds a format from the scale's decimal places, for example 2 gives "%.2f", so
                // the text keeps the precision the scale reports.
                String format = "%." + scaleData.getNumberOfDecimalPlaces() + "f";
                // Locale.US forces a dot as decimal separator; without it some locales would write
                // a comma, and the later parseDouble would fail.
                String weightString = String.format(Locale.US, format, scaleData.getWeight()) + " " + scaleData.getUnit().toString();
                weightInLbs = weightString;
                txtWeightinLbs.setText(weightString);

                // Same number without the unit suffix, so it can be parsed as a double.
                String weightStringfIRST = String.format(Locale.US, format, scaleData.getWeight());

                if (weightStringfIRST != null && !weightStringfIRST.equalsIgnoreCase("")) {
                    Double dblResult = Double.valueOf(0);

                    // pounds to ounces
                    Double dblweightInLbs = Double.parseDouble(weightStringfIRST);
                    // The reading is treated as pounds and multiplied by 16 regardless of the unit
                    // the scale reports; for example 1.25 gives 20.0 oz.
                    Double dblWeightInoz = dblweightInLbs * 16;
                    txtWeightinOz.setText(dblWeightInoz + " Oz");

                    // Net ounces times unit price: with 20.0 oz, a 2 oz cup and a price of 0.5,
                    // dbl is 18.0 and the price is 9.0. A reading lighter than the cup gives a
                    // negative price.
                    Double dbl = dblWeightInoz - dblSelectedCup;
                    dblItemPriceAFterCal = dblItemPrice * dbl;
                    txtItemPrice.setText(appUtils.setMoneyFormat(context, constatnts, dblItemPriceAFterCal));
                }


                // Lists the raw status, data type and comparator result for each valid reading.
                String stateString = "Status: " + scaleData.getStatus() +
                        "\nData Type: " + scaleData.getDataType() +
                        "\nComparator Result: " + scaleData.getComparatorResult();
                mStateTextView.setText(stateString);
            }
        }

        // Reports the outcome of the zero-point button.
        @Override
        public void onUpdateSetting(Scale scale, ScaleSetting scaleSetting, int status) {
            // Only zero-point results are shown; results for any other setting pass without a
            // message.
            if (scaleSetting == ScaleSetting.ZeroPointAdjustment) {
                switch (status) {
                    case 0:
                        Toast.makeText(ScaleCalActivity.this, "Succeeded.", Toast.LENGTH_SHORT).show();
                        break;
                    case 105:
                        Toast.makeText(ScaleCalActivity.this, "Failed. (Timeout)", Toast.LENGTH_SHORT).show();
                        break;
                    case 110:
                        Toast.makeText(ScaleCalActivity.this, "Failed. (Already executing)", Toast.LENGTH_SHORT).show();
                        break;
                    case 102:
                        Toast.makeText(ScaleCalActivity.this, "Failed. (Not connected)", Toast.LENGTH_SHORT).show();
                        break;
                    case 103:
                        Toast.makeText(ScaleCalActivity.this, "Failed. (Request rejected)", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(ScaleCalActivity.this, "Failed. (Unexpected error)", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        }

        @Override
        public void onUpdateOutputConditionSetting(Scale scale, ScaleOutputConditionSetting scaleOutputConditionSetting, int status) {
            // Every output-condition result is shown, including the one from the request made
            // once the connection succeeds.
            switch (status) {
                case 0:
                    Toast.makeText(ScaleCalActivity.this, "Succeeded.", Toast.LENGTH_SHORT).show();
                    break;
                case 105:
                    Toast.makeText(ScaleCalActivity.this, "Failed. (Timeout)", Toast.LENGTH_SHORT).show();
                    break;
                case 110:
                    Toast.makeText(ScaleCalActivity.this, "Failed. (Already executing)", Toast.LENGTH_SHORT).show();
                    break;
                case 102:
                    Toast.makeText(ScaleCalActivity.this, "Failed. (Not connected)", Toast.LENGTH_SHORT).show();
                    break;
                case 103:
                    Toast.makeText(ScaleCalActivity.this, "Failed. (Request rejected)", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(ScaleCalActivity.this, "Failed. (Unexpected error)", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };


}
