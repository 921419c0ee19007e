/*
 * Lets the user enter a scale identifier, choose USB or BLE, connect, watch live readings and then
 * save that scale. Connect drops any earlier connection and opens a new one, and mScaleCallback
 * ignores events from any Scale but the current mScale, so a late reply from a dropped connection
 * cannot change the screen. Weigh releases the scale before starting ScaleCalActivity, which
 * connects on its own, and shows the weight and price it returns. Save goes through only when the
 * identifier and interface on screen match the last successful connect; it writes both to
 * preferences and returns them.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.starmicronics.starmgsio.StarDeviceManager;

import java.util.Locale;

/**
 * Pairs the Star scale: connects to it by identifier over USB or BLE and shows its readings, can
 * weigh a test item on ScaleCalActivity, and on Save stores the scale and returns it to the caller
 * with result code 400 (IndetifierKey, InterfaceKey).
 */
public class ScaleDeviceActivity extends AppCompatActivity implements View.OnClickListener {

    /*ScaleCalActivity is started under this request code; it answers with result code 400*/
    private static final int REQUEST_SCALE_CAL = 101;
    /*Price per ounce of the test item, so its price is its weight in ounces*/
    private static final String TEST_ITEM_PRICE = "1";

    ImageView imgBackScale;
    EditText edtScaleIdentifier;
    RadioButton rbScaleUsb, rbScaleBle;
    TextView btnConnectScale, btnWeighItem, btnSaveScale;
    TextView txtScaleState, txtScaleWeight;

    AppUtils appUtils;
    Context context;
    Constatnts constatnts;

    /**
     * Null when no scale connection is held. isScaleConnected stays true once a connect has
     * succeeded, so Weigh and Save work after this screen lets go of the scale; Save also needs
     * the identifier and interface shown to be the ones connected.
     */
    private Scale mScale;
    private boolean isScaleConnected = false;
    /**
     * Set when Connect is pressed, before any reply, so they describe the attempt that
     * isScaleConnected then refers to.
     */
    private String connectedIdentifier, connectedInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scale_device);

        appUtils = new AppUtils();
        context = this;
        constatnts = new Constatnts();

        imgBackScale = (ImageView) findViewById(R.id.imgBackScale);
        edtScaleIdentifier = (EditText) findViewById(R.id.edtScaleIdentifier);
        rbScaleUsb = (RadioButton) findViewById(R.id.rbScaleUsb);
        rbScaleBle = (RadioButton) findViewById(R.id.rbScaleBle);
        btnConnectScale = (TextView) findViewById(R.id.btnConnectScale);
        btnWeighItem = (TextView) findViewById(R.id.btnWeighItem);
        btnSaveScale = (TextView) findViewById(R.id.btnSaveScale);
        txtScaleState = (TextView) findViewById(R.id.txtScaleState);
        txtScaleWeight = (TextView) findViewById(R.id.txtScaleWeight);

        imgBackScale.setOnClickListener(this);
        btnConnectScale.setOnClickListener(this);
        btnWeighItem.setOnClickListener(this);
        btnSaveScale.setOnClickListener(this);

        // The scale saved last time is shown first.
        String identifier = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.ScaleIdentifier);
        // An identifier stored as the text "null" is treated like none, so the field stays empty.
        if (identifier != null && !identifier.equalsIgnoreCase("null")) {
            edtScaleIdentifier.setText(identifier);
        }
        // Only a stored "BLE" selects BLE; any other value, or none, checks USB.
        if (ConnectionInfo.InterfaceType.BLE.name().equals(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.ScaleInterface))) {
            rbScaleBle.setChecked(true);
        } else {
            rbScaleUsb.setChecked(true);
        }
    }

    private String getInterfaceKey() {
        // Returns the enum name, "BLE" or "USB", the same form that is stored in preferences and
        // compared at Save.
        return rbScaleBle.isChecked() ? ConnectionInfo.InterfaceType.BLE.name() : ConnectionInfo.InterfaceType.USB.name();
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed once for every button; Back does not use it.
        String identifier = edtScaleIdentifier.getText().toString().trim();
        switch (v.getId()) {
            case R.id.imgBackScale:
                finish();
                break;

            case R.id.btnConnectScale:
                // Empty identifier: a toast and no attempt, and the previous connection is kept.
                if (identifier.isEmpty()) {
                    Toast.makeText(context, R.string.enter_scale_identifier, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The old scale is released and the flag cleared before mScale is replaced, so
                // Weigh and Save stay blocked until the new connect reports success.
                disconnectScale();
                isScaleConnected = false;
                // Recorded now so that Save can tell whether the fields were edited after
                // connecting.
                connectedIdentifier = identifier;
                connectedInterface = getInterfaceKey();
                txtScaleWeight.setText("");
                txtScaleState.setText(R.string.connecting);

                // Same connection as ScaleCalActivity makes: USB at 1200 baud, otherwise BLE.
                ConnectionInfo connectionInfo;
                if (rbScaleUsb.isChecked()) {
                    connectionInfo = new ConnectionInfo.Builder().setUsbInfo(identifier).setBaudRate(1200).build();
                } else {
                    connectionInfo = new ConnectionInfo.Builder().setBleInfo(identifier).build();
                }
                // A new Scale object for each attempt; the callback recognises it by identity.
                mScale = new StarDeviceManager(this).createScale(connectionInfo);
                // The outcome arrives later in mScaleCallback.onConnect.
                mScale.connect(mScaleCallback);
                break;

            case R.id.btnWeighItem:
                // isScaleConnected survives disconnectScale, so Weigh still works after coming
                // back from ScaleCalActivity.
                if (!isScaleConnected) {
                    Toast.makeText(context, R.string.connect_scale_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                // ScaleCalActivity opens its own connection to the scale.
                disconnectScale();
                Intent intent = new Intent(context, ScaleCalActivity.class);
                intent.putExtra("itemPrice", TEST_ITEM_PRICE);
                intent.putExtra("itemId", "0");
                // Passes the field's identifier and the radio's current interface, not the
                // connected ones, so ScaleCalActivity connects to what is on screen.
                intent.putExtra("interfaceKey", getInterfaceKey());
                intent.putExtra("indetifierKey", identifier);
                intent.putExtra("weighScale", new QuickService_Response().new WeighScale());
                // The weight comes back in onActivityResult under REQUEST_SCALE_CAL.
                startActivityForResult(intent, REQUEST_SCALE_CAL);
                break;

            case R.id.btnSaveScale:
                // Example: connect to A over USB, then type B; Save refuses until B is connected.
                // Switching the radio to BLE after connecting also refuses.
                if (!isScaleConnected || !identifier.equals(connectedIdentifier) || !getInterfaceKey().equals(connectedInterface)) {
                    Toast.makeText(context, R.string.connect_scale_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored under ScaleIdentifier and ScaleInterface, which onCreate reads to prefill
                // the screen next time.
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, identifier, constatnts.ScaleIdentifier);
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, getInterfaceKey(), constatnts.ScaleInterface);
                Intent result = new Intent();
                result.putExtra("IndetifierKey", identifier);
                result.putExtra("InterfaceKey", getInterfaceKey());
                setResult(400, result);
                // finish() leads to onDestroy, which releases the connection held here.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ScaleCalActivity returns 400 from Add Item with the weight read and the price for it.
        if (requestCode == REQUEST_SCALE_CAL && resultCode == 400 && data != null) {
            String strPrice = data.getStringExtra("itemPrice");
            // A missing or empty price is taken as 0 instead of being parsed.
            double price = strPrice == null || strPrice.isEmpty() ? 0 : Double.parseDouble(strPrice);
            txtScaleWeight.setText(data.getStringExtra("weightInLbs") + " = " + appUtils.setMoneyFormat(context, constatnts, price));
        }
    }

    private void disconnectScale() {
        if (mScale != null) {
            // mScale is cleared before disconnect is called, so any callback the disconnect causes
            // sees scale != mScale and is ignored.
            Scale scale = mScale;
            mScale = null;
            scale.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scale on every exit: Back, Save, Weigh's return path or the system.
        disconnectScale();
    }

    private final ScaleCallback mScaleCallback = new ScaleCallback() {
        @Override
        public void onConnect(Scale scale, int status) {
            // Events from a Scale this screen has dropped are ignored; only the current connection
            // updates the views.
            if (scale != mScale) {
                return;
            }
            // Status 0 is success. Any other status is shown through scale_connect_failed and
            // leaves isScaleConnected false, as Connect cleared it.
            if (status == 0) {
                isScaleConnected = true;
                txtScaleState.setText(R.string.connected);
            } else {
                // Clearing mScale makes later events of the failed scale be ignored and keeps
                // disconnectScale from acting on it.
                mScale = null;
                txtScaleState.setText(getString(R.string.scale_connect_failed, status));
            }
        }

        @Override
        public void onReadScaleData(Scale scale, ScaleData scaleData) {
            if (scale != mScale) {
                return;
            }
            // An ERROR reading shows "0 [INVALID]" instead of a weight.
            if (scaleData.getStatus() == ScaleData.Status.ERROR) {
                txtScaleWeight.setText("0 [INVALID]");
            } else {
                // The format follows the scale's decimal places: 2 gives "%.2f", so 1.5 shows
                // "1.50" followed by the unit. Locale.US keeps the dot as the decimal separator.
                String format = "%." + scaleData.getNumberOfDecimalPlaces() + "f";
                txtScaleWeight.setText(String.format(Locale.US, format, scaleData.getWeight()) + " " + scaleData.getUnit());
            }
        }
    };
}
