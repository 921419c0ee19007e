/*
 * Device settings screen that loads stored PAX, printer, kitchen, bar, scale and eDynamo addresses
 * and display flags from shared preferences into its fields, lets the user test each device, and
 * submits the address set to the server, writing it back to preferences only after the server
 * accepts it. onCreateView caches the context, database, helpers and token. onViewCreated then
 * runs initview, which wires the views and calls setupTextListener to enable each test button from
 * its field, and loads the image grid off the main thread. A printer test runs on the static
 * mPrinter in a fixed order: initializeObject, then createReceiptData, then printData, whose send
 * result comes back through onPtrReceive, which releases the printer. Other buttons start a
 * chained menu download into Room, a coupon download, a transaction-key request or a home-page
 * flag update; every request except key generation clears SH_APPPREF and returns to MainActivity
 * on a 401.
 */
package com.pelvora.milagro.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.cashchanger.CashChanger;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.Payment_Selection_dialog;
import com.pelvora.milagro.Activity.Payment_mode_activity;
import com.pelvora.milagro.Activity.PrinterSelectionDialogActivity;
import com.pelvora.milagro.Activity.ScaleDeviceActivity;
import com.pelvora.milagro.Adapters.ViewImagesAdapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.MagtekPayment.TestingsMagTekDemo;
import com.pelvora.milagro.PaxPayment.PaxDemo;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PaxTsysPojo.PaxGenerateKey.PaxTransactionKey;
import com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse;
import com.pelvora.milagro.PojoClass.PaxPrinterResqestBody;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.PojoClass.SaveTransactionKey.PaxSaveTransactionKey;
import com.pelvora.milagro.PojoClass.UpdateServiceType.Data;
import com.pelvora.milagro.PojoClass.UpdateServiceType.UpdateServiceTypeResponse;
import com.pelvora.milagro.PojoClass.ViewImages.FlashImage;
import com.pelvora.milagro.PojoClass.ViewImages.FlashImagesRepository;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick switch, keyed on view id, serves every button that initview registers with this
 * fragment. The ReceiveListener side gets the printer's send result in onPtrReceive once
 * initializeObject has attached this fragment to mPrinter.
 */
public class Set_Pax_Printer_IP_Address extends Fragment implements View.OnClickListener, ReceiveListener {

    /**
     * Extra keys and a connection-type value passed to TestingsMagTekDemo when testing an eDynamo
     * id, and the key used to read a device address back from Payment_Selection_dialog in
     * onActivityResult.
     */
    public static final String EXTRAS_CONNECTION_TYPE = "CONNECTION_TYPE";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMV = "BLEEMV";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMVT = "BLEEMVT";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLUETOOTH = "Bluetooth";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";

    private Context context;
    /**
     * Inflated layout kept for initview, which looks the toolbar up here while the other views
     * come from the view passed in.
     */
    private ViewGroup rootView;
    private TextView mBtnEditPaymtnType, txtDeviceID;
    TextView emptyView;

    /*set printer ip address*/
    EditText edtPaxIpaddress, edtPrinterIpaddress, edtEdynamoId, edtKitchenHotIpaddress, edtKitchenColdIpaddress, edtBarIpaddress, edtMiscellaneousIpaddress;
    EditText edtScaleIdentifier;
    TextView btnSubmitIpAddress, btnSetTransactionKey, btnDownLoadCouponList;
    private TextView btnTestprinter, btnTestKitchenHotPrinter, btnTestKitchenColdPrinter, btnTestBarPrinter, btnTestMiscellaneousPrinter, btnTestPaxMachine;
    TextView btnSyncMenu;
    private TextView btnTestScale, btnTestEdynamo;
    RecyclerView recyclerView;
    private SwitchCompat switchImage, switchPrice, switchTransHomePage;
    ProgressBar prgPaxPrinter;

    private TextView mTxtDeviceManufacture, mTxtMacAddress, mTxtDeviceSerialNumber, mTxtDeviceIpAddress, mTxtUserName, mTxtDeviceModel;

    private LinearLayout layoutPaxIpaddress, layoutPrinterIpaddress, layoutKitchenColdIpaddress, layoutScaleIdentifier, layoutEdynamoId,
            layoutKitchenHotIpaddress, layoutBarIpaddress, layoutMiscellaneousIpaddress;

    /**
     * These helpers and the Room database are created in onCreateView, so every method below
     * depends on onCreateView having run first.
     */
    private Constatnts constatnts;
    private AppUtils appUtils;
    private AppDatabase mDB;
    /**
     * accessToken is read once in onCreateView and used by the address submit and the
     * transaction-key save; the other requests read Access_Token from preferences at call time.
     */
    String accessToken = "", strOrderID = "", tableID = "";
    /**
     * Category_list is replaced by the list in the first menu response and shrinks by one entry
     * per chained request, while ItemsList collects the details of each response and is what the
     * two Room tasks store.
     */
    private List<QuickService_Response.CategoriesData> Category_list = new ArrayList<>(); //for sync menue
    private List<QuickService_Response.Datum> ItemsList = new ArrayList<>(); //for sync menue
    CoordinatorLayout coordinatorPaxPrinter;
    /**
     * Filled from WifiManager connection info in initview and sent as MacIP in the address submit
     * request.
     */
    String macAddress = "";

    /**
     * Shared by the background loader in onViewCreated, the picker callback that appends to it,
     * and setAdapter, which hands this same list to the grid adapter.
     */
    List<FlashImage> flashImages = new ArrayList<>();

    /**
     * Registered in onViewCreated; its result callback opens the image picker whether or not the
     * permission was granted.
     */
    ActivityResultLauncher<String> requestPermission;

    public interface AllImagesDeletedCallback {
        void returnFields(FlashImage flashImage, int positions);
    }

    /**
     * Only inflates the layout and prepares shared state; the views are wired later in
     * onViewCreated through initview, which needs context, appUtils and constatnts set here. The
     * token is taken from SH_APPPREF once, so a token stored after this point is not seen by the
     * calls that use accessToken.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.pax_ipadress_printer_ipadress, container, false);
        context = rootView.getContext();
        mDB = AppDatabase.getDatabase(context);
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        return rootView;
    }

    /**
     * Looks up every view, attaches this fragment as click listener, fills the fields and switches
     * from preferences and shows device details. setupTextListener is called only after the
     * address fields are filled, because its closing enable pass decides each test button's state
     * from that text.
     */
    private void initview(View view) {

        // fab_btn is a static view on the dashboard activity; any exception while hiding it is
        // swallowed so the rest of the setup still runs.
        try {
            DashBoard_activity.fab_btn.setVisibility(View.GONE);
        } catch (Exception ex) {
        }

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar is made visible on Lollipop and above and keeps its layout visibility on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setVisibility(View.VISIBLE);
        }

        coordinatorPaxPrinter = view.findViewById(R.id.coordinatorPaxPrinter);

        edtPaxIpaddress = view.findViewById(R.id.edtPaxIpaddress);
        edtPrinterIpaddress = view.findViewById(R.id.edtPrinterIpaddress);
        btnSetTransactionKey = view.findViewById(R.id.btnSetTransactionKey);
        btnSetTransactionKey.setOnClickListener(this);
        btnSyncMenu = view.findViewById(R.id.btnSyncMenu);
        btnSyncMenu.setOnClickListener(this);

        switchTransHomePage = view.findViewById(R.id.switchTransHomePage);
        switchImage = view.findViewById(R.id.switchImage);
        switchPrice = view.findViewById(R.id.switchPrice);

        // The flag is stored as an int in the socket-data preferences and any non-zero value
        // checks the switch. The listener is attached after setChecked, so loading the stored
        // value does not send a request.
        boolean isTransactionHomePageChecked = appUtils.getIntPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) != 0;
        switchTransHomePage.setChecked(isTransactionHomePageChecked);
        switchTransHomePage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The switch position becomes 1 or 0 for the server. The preference is updated
                // only when the server accepts, so after a failed request the switch shows the new
                // position until initview next reads the stored one.
                onSetServiceType(b ? 1 : 0);
            }
        });

        // A missing IsImageVisible value counts as "0", so images default to off, and any stored
        // value other than "0" checks the switch. The listener is set afterwards so the initial
        // setChecked does not rewrite the preference.
        String strIsImageVisible = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsImageVisible) != null ? appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsImageVisible) : "0";
        if (strIsImageVisible.equals("0")) {
            switchImage.setChecked(false);
        } else {
            switchImage.setChecked(true);
        }

        switchImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSwitchImagesVisible) {
                if (isSwitchImagesVisible)
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "1", constatnts.IsImageVisible);
                else
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "0", constatnts.IsImageVisible);
            }
        });

        // Prices default the other way: a missing IsPriceVisible counts as "1" and shows them, and
        // only the exact string "1" checks the switch.
        String strIsPriceVisible = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsPriceVisible) != null ? appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsPriceVisible) : "1";
        if (strIsPriceVisible.equals("1")) {
            switchPrice.setChecked(true);
        } else {
            switchPrice.setChecked(false);
        }

        switchPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked)
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "1", constatnts.IsPriceVisible);
                else
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "0", constatnts.IsPriceVisible);
            }
        });

        /*Kitchen and bar printer ip addresses*/
        edtKitchenHotIpaddress = view.findViewById(R.id.edtKitchenHotIpaddress);
        edtKitchenColdIpaddress = view.findViewById(R.id.edtKitchenColdIpaddress);
        edtBarIpaddress = view.findViewById(R.id.edtBarIpaddress);

        //For Scale
        edtScaleIdentifier = view.findViewById(R.id.edtScaleIdentifier);
        btnTestScale = view.findViewById(R.id.btnTestScale);
        btnTestScale.setOnClickListener(this);

        edtEdynamoId = view.findViewById(R.id.edtEdynamoId);
        btnTestEdynamo = view.findViewById(R.id.btnTestEdynamo);

        btnTestEdynamo.setOnClickListener(this);

        edtMiscellaneousIpaddress = view.findViewById(R.id.edtMiscellaneousIpaddress);
        btnTestMiscellaneousPrinter = view.findViewById(R.id.btnTestMiscellaneousPrinter);
        btnTestMiscellaneousPrinter.setOnClickListener(this);

        btnSubmitIpAddress = view.findViewById(R.id.btnSubmitIpAddress);
        btnTestKitchenHotPrinter = view.findViewById(R.id.btnTestKitchenHotPrinter);
        btnTestKitchenColdPrinter = view.findViewById(R.id.btnTestKitchenColdPrinter);
        btnTestBarPrinter = view.findViewById(R.id.btnTestBarPrinter);

        btnTestKitchenHotPrinter.setOnClickListener(this);
        btnTestKitchenColdPrinter.setOnClickListener(this);
        btnTestBarPrinter.setOnClickListener(this);

        mBtnEditPaymtnType = view.findViewById(R.id.btnEditPaymtnType);
        mBtnEditPaymtnType.setOnClickListener(this);
        mTxtDeviceManufacture = view.findViewById(R.id.txtDeviceManufacture);
        mTxtMacAddress = view.findViewById(R.id.txtMacAddress);
        mTxtDeviceSerialNumber = view.findViewById(R.id.txtDeviceSerialNumber);
        mTxtDeviceIpAddress = view.findViewById(R.id.txtDeviceIpAddress);
        mTxtUserName = view.findViewById(R.id.txtUserName);
        mTxtDeviceModel = view.findViewById(R.id.txtDeviceModel);

        btnTestprinter = view.findViewById(R.id.btnTestprinter);
        btnTestPaxMachine = view.findViewById(R.id.btnTestPaxMachine);
        txtDeviceID = view.findViewById(R.id.txtDeviceID);

        prgPaxPrinter = view.findViewById(R.id.prgPaxPrinter);

        layoutPaxIpaddress = view.findViewById(R.id.layoutPaxIpaddress);
        layoutPrinterIpaddress = view.findViewById(R.id.layoutPrinterIpaddress);
        layoutKitchenColdIpaddress = view.findViewById(R.id.layoutKitchenColdIpaddress);
        layoutScaleIdentifier = view.findViewById(R.id.layoutScaleIdentifier);
        layoutEdynamoId = view.findViewById(R.id.layoutEdynamoId);
        layoutKitchenHotIpaddress = view.findViewById(R.id.layoutKitchenHotIpaddress);
        layoutBarIpaddress = view.findViewById(R.id.layoutBarIpaddress);
        layoutMiscellaneousIpaddress = view.findViewById(R.id.layoutMiscellaneousIpaddress);

        //Coupon
        btnDownLoadCouponList = view.findViewById(R.id.btnDownLoadCouponList);

        btnSubmitIpAddress.setOnClickListener(this);
        btnDownLoadCouponList.setOnClickListener(this);

        // Stored addresses fill the fields before setupTextListener runs its initial enable pass,
        // which reads this text to decide each test button's state.
        edtPaxIpaddress.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS));
        edtPrinterIpaddress.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS));

        edtKitchenHotIpaddress.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.HOTKITCHNPRINTERIPADDRESS));
        edtKitchenColdIpaddress.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.COLDKITCHNPRINTERIPADDRESS));
        edtBarIpaddress.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.BARPRINTERIPADDRESS));
        edtMiscellaneousIpaddress.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.MISCELLANEOUSPRINTERIPADDRESS));

        // The eDynamo id is shown unless the stored string is "null" in any letter case, the same
        // marker setPaxIpAndPrinterIP uses for an unset value.
        if (!appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.POSEDYNAMOMACID).equalsIgnoreCase("null")) {
            edtEdynamoId.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.POSEDYNAMOMACID));
        }

        setupTextListener();
        btnTestprinter.setOnClickListener(this);
        btnTestPaxMachine.setOnClickListener(this);

        // get device manufacturer and model and display it to screen
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        mTxtDeviceModel.setText(model);
        mTxtDeviceManufacture.setText(manufacturer);
        mTxtUserName.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName));
        mTxtDeviceSerialNumber.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationName));

        //get macaddress
        WifiManager wm = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The MAC from the connection info is kept in macAddress for the submit request, and the
        // int IP address is turned into dotted text by Formatter.formatIpAddress for display and
        // for DeviceIP in that request.
        wm.getConnectionInfo();
        macAddress = wm.getConnectionInfo().getMacAddress();

        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        // The view named for the MAC address shows the stored MENUNAME value and the serial-number
        // view above shows LocationName; macAddress itself is not displayed.
        mTxtMacAddress.setText(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.MENUNAME));
        mTxtDeviceIpAddress.setText(ip);
        txtDeviceID.setTextColor(context.getResources().getColor(R.color.Black));
        txtDeviceID.setText("Device ID : " + appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DeviceId));
    }

    /**
     * setup text listener for validation.
     */
    private void setupTextListener() {
        // Each field follows one rule: gaining focus enables its test button and draws the blue
        // border, while losing focus keeps them only if the trimmed text is non-empty. For
        // example, clearing the PAX field and tapping elsewhere greys out btnTestPaxMachine until
        // the field gets focus again. Text set from code does not fire these listeners, which is
        // why onActivityResult repeats the rule.
        edtPaxIpaddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (edtPaxIpaddress.getText().toString().trim().isEmpty()) {
                        btnTestPaxMachine.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                        btnTestPaxMachine.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                        layoutPaxIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                        btnTestPaxMachine.setEnabled(false);
                    } else {
                        btnTestPaxMachine.setTextColor(context.getResources().getColor(R.color.White));
                        btnTestPaxMachine.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                        layoutPaxIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                        btnTestPaxMachine.setEnabled(true);
                    }
                } else {
                    btnTestPaxMachine.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestPaxMachine.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutPaxIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestPaxMachine.setEnabled(true);
                }
            }
        });

        // Same focus rule for the receipt printer field, driving btnTestprinter and
        // layoutPrinterIpaddress.
        edtPrinterIpaddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (edtPrinterIpaddress.getText().toString().trim().isEmpty()) {
                        btnTestprinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                        btnTestprinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                        layoutPrinterIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                        btnTestprinter.setEnabled(false);
                    } else {
                        btnTestprinter.setTextColor(context.getResources().getColor(R.color.White));
                        btnTestprinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                        layoutPrinterIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                        btnTestprinter.setEnabled(true);
                    }
                } else {
                    btnTestprinter.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestprinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutPrinterIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestprinter.setEnabled(true);
                }
            }
        });

        /*Kitchen, scale, eDynamo and bar Edittext Listeners*/
        edtKitchenColdIpaddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (edtKitchenColdIpaddress.getText().toString().trim().isEmpty()) {
                        btnTestKitchenColdPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                        btnTestKitchenColdPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                        layoutKitchenColdIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                        btnTestKitchenColdPrinter.setEnabled(false);
                    } else {
                        btnTestKitchenColdPrinter.setTextColor(context.getResources().getColor(R.color.White));
                        btnTestKitchenColdPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                        layoutKitchenColdIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                        btnTestKitchenColdPrinter.setEnabled(true);
                    }
                } else {
                    btnTestKitchenColdPrinter.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestKitchenColdPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutKitchenColdIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestKitchenColdPrinter.setEnabled(true);
                }
            }
        });

        edtScaleIdentifier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (edtScaleIdentifier.getText().toString().trim().isEmpty()) {
                        btnTestScale.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                        btnTestScale.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                        layoutScaleIdentifier.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                        btnTestScale.setEnabled(false);
                    } else {
                        btnTestScale.setTextColor(context.getResources().getColor(R.color.White));
                        btnTestScale.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                        layoutScaleIdentifier.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                        btnTestScale.setEnabled(true);
                    }
                } else {
                    btnTestScale.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestScale.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutScaleIdentifier.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestScale.setEnabled(true);
                }
            }
        });

        // The lambda listeners from here on behave like the anonymous ones above; only the field,
        // button and border layout differ.
        edtEdynamoId.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                if (edtEdynamoId.getText().toString().trim().isEmpty()) {
                    btnTestEdynamo.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                    btnTestEdynamo.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                    layoutEdynamoId.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                    btnTestEdynamo.setEnabled(false);
                } else {
                    btnTestEdynamo.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestEdynamo.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutEdynamoId.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestEdynamo.setEnabled(true);
                }
            } else {
                btnTestEdynamo.setTextColor(context.getResources().getColor(R.color.White));
                btnTestEdynamo.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                layoutEdynamoId.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                btnTestEdynamo.setEnabled(true);
            }
        });

        edtKitchenHotIpaddress.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                if (edtKitchenHotIpaddress.getText().toString().trim().isEmpty()) {
                    btnTestKitchenHotPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                    btnTestKitchenHotPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                    layoutKitchenHotIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                    btnTestKitchenHotPrinter.setEnabled(false);
                } else {
                    btnTestKitchenHotPrinter.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestKitchenHotPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutKitchenHotIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestKitchenHotPrinter.setEnabled(true);
                }
            } else {
                btnTestKitchenHotPrinter.setTextColor(context.getResources().getColor(R.color.White));
                btnTestKitchenHotPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                layoutKitchenHotIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                btnTestKitchenHotPrinter.setEnabled(true);
            }
        });

        edtBarIpaddress.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                if (edtBarIpaddress.getText().toString().trim().isEmpty()) {
                    btnTestBarPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                    btnTestBarPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                    layoutBarIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                    btnTestBarPrinter.setEnabled(false);
                } else {
                    btnTestBarPrinter.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestBarPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutBarIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestBarPrinter.setEnabled(true);
                }
            } else {
                btnTestBarPrinter.setTextColor(context.getResources().getColor(R.color.White));
                btnTestBarPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                layoutBarIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                btnTestBarPrinter.setEnabled(true);
            }
        });

        edtMiscellaneousIpaddress.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                if (edtMiscellaneousIpaddress.getText().toString().trim().isEmpty()) {
                    btnTestMiscellaneousPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                    btnTestMiscellaneousPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                    layoutMiscellaneousIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                    btnTestMiscellaneousPrinter.setEnabled(false);
                } else {
                    btnTestMiscellaneousPrinter.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestMiscellaneousPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutMiscellaneousIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestMiscellaneousPrinter.setEnabled(true);
                }
            } else {
                btnTestMiscellaneousPrinter.setTextColor(context.getResources().getColor(R.color.White));
                btnTestMiscellaneousPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                layoutMiscellaneousIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                btnTestMiscellaneousPrinter.setEnabled(true);
            }
        });

        // Editor actions move focus along a fixed chain: PAX, printer, cold kitchen, scale,
        // eDynamo, hot kitchen, bar, miscellaneous. Each returns false, so the action is not
        // marked as handled.
        edtPaxIpaddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                edtPrinterIpaddress.requestFocus();
                return false;
            }
        });

        edtPrinterIpaddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                edtKitchenColdIpaddress.requestFocus();
                return false;
            }
        });

        edtKitchenColdIpaddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                edtScaleIdentifier.requestFocus();
                return false;
            }
        });

        edtScaleIdentifier.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                edtEdynamoId.requestFocus();
                return false;
            }
        });

        edtEdynamoId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                edtKitchenHotIpaddress.requestFocus();
                return false;
            }
        });

        edtKitchenHotIpaddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                edtBarIpaddress.requestFocus();
                return false;
            }
        });

        edtBarIpaddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                edtMiscellaneousIpaddress.requestFocus();
                return false;
            }
        });

        // Last field in the chain, so the keyboard is hidden instead of moving focus.
        edtMiscellaneousIpaddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                appUtils.hideSoftKeyboard(getActivity());
                return false;
            }
        });

        /*
         * initial state: enable each test button whose address field has text, disable the others.
         */
        if (edtPaxIpaddress.getText().toString().trim().isEmpty()) {
            btnTestPaxMachine.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestPaxMachine.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutPaxIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestPaxMachine.setEnabled(false);
        } else {
            btnTestPaxMachine.setTextColor(context.getResources().getColor(R.color.White));
            btnTestPaxMachine.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutPaxIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestPaxMachine.setEnabled(true);
        }

        if (edtPrinterIpaddress.getText().toString().trim().isEmpty()) {
            btnTestprinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestprinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutPrinterIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestprinter.setEnabled(false);
        } else {
            btnTestprinter.setTextColor(context.getResources().getColor(R.color.White));
            btnTestprinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutPrinterIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestprinter.setEnabled(true);
        }

        if (edtKitchenColdIpaddress.getText().toString().trim().isEmpty()) {
            btnTestKitchenColdPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestKitchenColdPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutKitchenColdIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestKitchenColdPrinter.setEnabled(false);
        } else {
            btnTestKitchenColdPrinter.setTextColor(context.getResources().getColor(R.color.White));
            btnTestKitchenColdPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutKitchenColdIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestKitchenColdPrinter.setEnabled(true);
        }

        if (edtScaleIdentifier.getText().toString().trim().isEmpty()) {
            btnTestScale.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestScale.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutScaleIdentifier.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestScale.setEnabled(false);
        } else {
            btnTestScale.setTextColor(context.getResources().getColor(R.color.White));
            btnTestScale.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutScaleIdentifier.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestScale.setEnabled(true);
        }

        if (edtEdynamoId.getText().toString().trim().isEmpty()) {
            btnTestEdynamo.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestEdynamo.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutEdynamoId.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestEdynamo.setEnabled(false);
        } else {
            btnTestEdynamo.setTextColor(context.getResources().getColor(R.color.White));
            btnTestEdynamo.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutEdynamoId.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestEdynamo.setEnabled(true);
        }

        if (edtKitchenHotIpaddress.getText().toString().trim().isEmpty()) {
            btnTestKitchenHotPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestKitchenHotPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutKitchenHotIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestKitchenHotPrinter.setEnabled(false);
        } else {
            btnTestKitchenHotPrinter.setTextColor(context.getResources().getColor(R.color.White));
            btnTestKitchenHotPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutKitchenHotIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestKitchenHotPrinter.setEnabled(true);
        }

        if (edtBarIpaddress.getText().toString().trim().isEmpty()) {
            btnTestBarPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestBarPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutBarIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestBarPrinter.setEnabled(false);
        } else {
            btnTestBarPrinter.setTextColor(context.getResources().getColor(R.color.White));
            btnTestBarPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutBarIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestBarPrinter.setEnabled(true);
        }

        if (edtMiscellaneousIpaddress.getText().toString().trim().isEmpty()) {
            btnTestMiscellaneousPrinter.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
            btnTestMiscellaneousPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
            layoutMiscellaneousIpaddress.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
            btnTestMiscellaneousPrinter.setEnabled(false);
        } else {
            btnTestMiscellaneousPrinter.setTextColor(context.getResources().getColor(R.color.White));
            btnTestMiscellaneousPrinter.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
            layoutMiscellaneousIpaddress.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
            btnTestMiscellaneousPrinter.setEnabled(true);
        }
    }

    /**
     * initview runs first so the views and listeners exist before the grid and the two
     * activity-result launchers are set up. registerForActivityResult is called here, before the
     * fragment is started, which the Activity Result API requires.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);

        recyclerView = view.findViewById(R.id.images_rv);
        TextView addImagesView = view.findViewById(R.id.add_images);
        emptyView = view.findViewById(R.id.empty_view);

        // The repository read runs on a single background thread and the adapter is built on the
        // main looper 500 ms later. shutdown stops the executor taking new work but lets the one
        // queued task finish.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            flashImages = getFlashImages();
            handler.postDelayed(this::setAdapter, 500);
        });
        executorService.shutdown();
        // On a picked image the bytes are read, appended to flashImages, persisted through
        // addImage, and the grid is rebuilt. The toast comes after the bytes are read, and nothing
        // is added when reading fails.
        ActivityResultLauncher<String> getContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                imageUri -> {
                    // picker was cancelled
                    if (imageUri == null) {
                        return;
                    }
                    byte[] imageBytes = getBytesArrayFromURI(imageUri);
                    // getBytesArrayFromURI returns null when the stream cannot be opened or read,
                    // so a failed read shows no toast and leaves both the list and the repository
                    // unchanged.
                    if (imageBytes == null) {
                        return;
                    }
                    appUtils.showToast(requireContext(), "uploaded successfully");
                    FlashImage flashImage = new FlashImage(imageBytes);
                    // setAdapter rebuilds from this in-memory list rather than reloading from the
                    // repository, so the new image appears without another database read.
                    flashImages.add(flashImage);
                    addImage(flashImage);
                    setAdapter();
                });
        requestPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                ob -> {
                    // The grant result is only logged; the picker opens either way, so a denied
                    // permission still leads to the picker.
                    Log.v("location", String.valueOf(ob));
                    getContent.launch("image/*");
                });
        if (addImagesView != null) {
            // The click goes through requestPermissions, which either opens the picker directly or
            // routes through requestPermission first.
            addImagesView.setOnClickListener(view1 -> requestPermissions(getContent));
        }
    }

    /**
     * Reads the whole content stream into memory in 1024-byte chunks. try-with-resources closes
     * the stream on both paths; any exception during open or read is logged and null is returned,
     * which the picker callback treats as a failed read.
     */
    public byte[] getBytesArrayFromURI(Uri contentResolver) {
        byte[] data = null;
        try (InputStream inputStream = context.getContentResolver().openInputStream(contentResolver)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] buffVar = new byte[1024];
            while ((nRead = inputStream.read(buffVar)) != -1) {
                buffer.write(buffVar, 0, nRead);
            }
            data = buffer.toByteArray();
            return data;
        } catch (Exception e) {
            Log.d("exception", "Oops! Something went wrong.");
        }
        return data;
    }

    /**
     * Persists one image through a new FlashImagesRepository; the caller updates the in-memory
     * list on its own.
     */
    private void addImage(FlashImage flashImage) {
        FlashImagesRepository flashImagesRepository = new FlashImagesRepository(requireContext());
        flashImagesRepository.addFlashImage(flashImage);
    }

    /**
     * Rebuilds the grid from flashImages on each call: an empty list hides the RecyclerView and
     * shows emptyView, otherwise a fresh adapter over the same list is set on a six-column grid.
     * It touches views, so it must run on the main thread, as both the delayed handler post and
     * the picker callback do.
     */
    private void setAdapter() {
        if (flashImages.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // Deletes go straight to the repository. The grid is rebuilt only when the adapter
            // reports positions as 0, which re-runs the empty-list check above.
            ViewImagesAdapter viewImagesAdapter = new ViewImagesAdapter(flashImages, (fields, positions) -> {
                FlashImagesRepository flashImagesRepository = new FlashImagesRepository(context);
                flashImagesRepository.deleteFlashImage(fields);
                if (positions == 0) {
                    setAdapter();
                }
            });

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
            recyclerView.setAdapter(viewImagesAdapter);
        }
    }

    /**
     * Blocking repository read; onViewCreated calls it on its background executor rather than the
     * main thread.
     */
    private List<FlashImage> getFlashImages() {
        FlashImagesRepository flashImagesRepository = new FlashImagesRepository(requireContext());
        return flashImagesRepository.getFlashImages();
    }

    /**
     * Reads a content URI into a byte array in 1024-byte chunks and lets IOException reach the
     * caller.
     */
    public byte[] readBytes(Uri uri) throws IOException {
        InputStream inputStream = requireContext().getContentResolver().openInputStream(uri);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Three cases: a permission already held opens the picker at once; when the system says a
     * rationale should be shown, an OK dialog comes first and then the request; otherwise the
     * request goes straight out. In the last two cases the picker opens from requestPermission's
     * callback.
     */
    private void requestPermissions(ActivityResultLauncher<String> getContent) {
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getContent.launch("image/*");
        } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(requireContext()).setTitle("Error!").setMessage("Permission Required")
                    .setPositiveButton("Ok", (dialogInterface, positions) -> {
                        requestPermission.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        dialogInterface.dismiss();
                    }).show();
        } else {
            requestPermission.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Sends the whole device address set to the server with updateType "2", taking the literal
     * string "null" from onClick as the mark for an unset PAX IP or eDynamo id. Local preferences
     * are written only in the 200 branch of the response, and from the current field text rather
     * than from these arguments.
     */
    private void setPaxIpAndPrinterIP(String strPaxIpValue, String strPrinterIpValue, String strKitchenhotPrinterIpValue, String strColdPrinterIpValue, String strBarPrinterIpValue, String strEdynamoValue, String strMiscellaneousPrinterIpValue) {

        appUtils.showProgressbar(context);
        // ServiceType and UUID come from stored preferences, not from any field on this screen.
        PaxPrinterResqestBody paxPrinterResqestBody = new PaxPrinterResqestBody();
        paxPrinterResqestBody.setServiceType(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType));
        paxPrinterResqestBody.setUUID(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.UUID));
        paxPrinterResqestBody.setPrinterIP(strPrinterIpValue);
        paxPrinterResqestBody.setKitchenPrinterIP(strKitchenhotPrinterIpValue);
        paxPrinterResqestBody.setColdkitchenPrinterIP(strColdPrinterIpValue);
        paxPrinterResqestBody.setBarPrinterIP(strBarPrinterIpValue);
        paxPrinterResqestBody.setMiscellaneousPrinterIP(strMiscellaneousPrinterIpValue);

        /*"null" means the value is not set; send an empty pax ip or eDynamo id in that case*/
        if (strPaxIpValue.equalsIgnoreCase("null")) {

            // PAX unset: the eDynamo id passes through when set. Example: ("null", eDynamo X)
            // sends PaxIP "" and EdynamoMacId X.
            paxPrinterResqestBody.setPaxIP("");

            if (strEdynamoValue.equalsIgnoreCase("null"))
                paxPrinterResqestBody.setEdynamoMacId("");
            else
                paxPrinterResqestBody.setEdynamoMacId(strEdynamoValue);

        } else {

            // PAX set and eDynamo "null": PaxIP carries the PAX value and EdynamoMacId is sent as
            // "".
            if (strEdynamoValue.equalsIgnoreCase("null")) {
                paxPrinterResqestBody.setEdynamoMacId("");
                if (strPaxIpValue.equalsIgnoreCase("null"))
                    paxPrinterResqestBody.setPaxIP("");
                else
                    paxPrinterResqestBody.setPaxIP(strPaxIpValue);

            } else {
                // Both set: PaxIP keeps the PAX value and EdynamoMacId is sent blank, so across
                // all branches at most one of the two reaches the server non-empty.
                paxPrinterResqestBody.setPaxIP(strPaxIpValue);
                paxPrinterResqestBody.setEdynamoMacId("");
            }
        }

        // Device details are read back from the views filled in initview, so they reflect what was
        // captured when the screen opened.
        paxPrinterResqestBody.setDeviceIP(mTxtDeviceIpAddress.getText().toString().trim());
        paxPrinterResqestBody.setDeviceManufacturer(mTxtDeviceManufacture.getText().toString().trim());
        paxPrinterResqestBody.setDeviceModel(mTxtDeviceModel.getText().toString().trim());
        paxPrinterResqestBody.setMacIP(macAddress);
        paxPrinterResqestBody.setUpdateType("2");
        // The JSON string only feeds the debug log; Retrofit serialises the body object itself.
        String jsonInString = new Gson().toJson(paxPrinterResqestBody);

        Log.d("test", jsonInString);
        // The access token is passed as its own argument to SetIpofDevices, and the progress bar
        // shown above is hidden first in both callbacks.
        ApiService.buildService(context).SetIpofDevices(accessToken, paxPrinterResqestBody).enqueue(new Callback<UpdateServiceTypeResponse>() {
            @Override
            public void onResponse(Call<UpdateServiceTypeResponse> call, Response<UpdateServiceTypeResponse> response) {
                appUtils.hideProgressbar();
                // A 401 clears SH_APPPREF and returns to MainActivity; socket-data preferences
                // such as the stored addresses are left as they are.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    // On success each field is saved from its current trimmed text, not from the
                    // values sent, and isOfflinePermissionAvailable is reset to an empty string.
                    if (response.body().getInfo().getCode() == 200) {
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.isOfflinePermissionAvailable);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtPaxIpaddress.getText().toString().trim(), constatnts.PAXIPADDRESS);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtPrinterIpaddress.getText().toString().trim(), constatnts.PRINTERIPADDRESS);

                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtKitchenHotIpaddress.getText().toString().trim(), constatnts.HOTKITCHNPRINTERIPADDRESS);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtKitchenColdIpaddress.getText().toString().trim(), constatnts.COLDKITCHNPRINTERIPADDRESS);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtBarIpaddress.getText().toString().trim(), constatnts.BARPRINTERIPADDRESS);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtMiscellaneousIpaddress.getText().toString().trim(), constatnts.MISCELLANEOUSPRINTERIPADDRESS);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtEdynamoId.getText().toString().trim(), constatnts.POSEDYNAMOMACID);

                        appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                        appUtils.hideSoftKeyboard(getActivity());

                        // Only the first payment setting is read. Its device type chooses which
                        // credential set is stored: "edynamo" fills the EDYNAMO_ keys and "Tsys"
                        // fills the PAX_ keys including the transaction key, while other types
                        // store nothing. checkPAXSettingDoneOnServer later depends on the PAX_
                        // values written here.
                        if (response.body().getData().get(0).getDetails().getPaymentSettings().size() > 0) {
                            String devicetype = response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getDeviceType();

                            if (devicetype.equalsIgnoreCase("edynamo")) {
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getPaymentUserName(), constatnts.EDYNAMO_USERID);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getPaymentSettingsPassword(), constatnts.EDYNAMO_PASSWORD);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getCustomerCode(), constatnts.EDYNAMO_CUSTOMER_CODE);
                            } else if (devicetype.equalsIgnoreCase("Tsys")) {
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getPaymentUserName(), constatnts.PAX_USERID);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getPaymentSettingsPassword(), constatnts.PAX_PASSWORD);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getMerchantId(), constatnts.PAX_MID);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getDeviceId(), constatnts.PAX_DEVICE_ID);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getDeveloperId(), constatnts.PAX_DEVELOPER_ID);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, response.body().getData().get(0).getDetails().getPaymentSettings().get(0).getTransactionKey(), constatnts.PAX_transactionKey);
                            }
                        }
                    } else {
                        // A non-200 info code still reads its message from data entry 0.
                        appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                    }
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<UpdateServiceTypeResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Dispatches every registered button by view id. Most branches start an activity or a network
     * call; the printer test branches defer the print by 100 ms on the main thread.
     */
    @Override
    public void onClick(View view) {

        /*Test button for test paxmachine and printer ip address*/
        switch (view.getId()) {

            // Payment mode editing happens in its own activity and this fragment does not wait for
            // a result.
            case R.id.btnEditPaymtnType:
                Intent intent = new Intent(context, Payment_mode_activity.class);
                startActivity(intent);
                break;
            case R.id.btnSetTransactionKey:
                // Key generation needs a stored MID, user and password. An existing non-empty key
                // makes the request refuse with an alert, so a key is fetched at most once until
                // PAX_transactionKey is cleared; setTransactionKey stores the key only after the
                // server save succeeds, which is what arms this refusal.
                if (checkPAXSettingDoneOnServer()){
                    if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_transactionKey) != null && !appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_transactionKey).equalsIgnoreCase("")) {
                        appUtils.showAlertDialogwithMessage(getContext(), getString(R.string.restrict_to_set_transactionkey));
                    } else {
                        if (appUtils.isNetworkAvailable(context)) {
                            CallPaxTsysRefundApi();
                        } else {
                            appUtils.alertDialogForNoIternet(context);
                        }
                    }
                }else {
                    showAlertDialogwithMessages(getContext(), getString(R.string.paymentsetting_missing_for_edynamo));
                }

                break;
            case R.id.btnSyncMenu:

                // A "quickService" location gets the out-of-stock flag set to "1" and the quick
                // service screen replaces this one; other service types sync the menu here through
                // QuickServiceApi. contentEquals is case-sensitive, so "QuickService" takes the
                // second path.
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(1), constatnts.IsItemOutOfStock);
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_main, new Quick_Service_Fragment()).commit();
                } else {
                    QuickServiceApi();
                }
                break;
            case R.id.btnDownLoadCouponList:
                getCouponList();
                break;

            // Submission rules, in order: PAX, printer and eDynamo all empty is rejected; PAX
            // together with eDynamo is rejected; PAX needs a printer address; a printer alone may
            // carry an eDynamo id; an eDynamo id alone is sent with the empty printer text.
            // Kitchen, bar and miscellaneous addresses are sent in every case.
            case R.id.btnSubmitIpAddress:

                if (edtPaxIpaddress.getText().toString().trim().equals("") && edtPrinterIpaddress.getText().toString().trim().equals("")
                        && edtEdynamoId.getText().toString().trim().equals("")) {
                    appUtils.showToast(context, "Please enter the Pax or Printer Device Ip Address");
                } else {
                    // This check compares untrimmed text, so a field holding only spaces counts as
                    // filled here though the trimmed check above treats it as empty.
                    if (!edtEdynamoId.getText().toString().equalsIgnoreCase("") && !edtPaxIpaddress.getText().toString().equalsIgnoreCase("")) {
                        appUtils.showToast(context, "Either PAX or eDynamo can be set");
                    } else if (!edtPaxIpaddress.getText().toString().trim().equals("")) {

                        if (!edtPrinterIpaddress.getText().toString().trim().equalsIgnoreCase("")) {
                            if (appUtils.isNetworkAvailable(context)) {
                                // "null" is the unset marker for the eDynamo id, which
                                // setPaxIpAndPrinterIP turns into an empty value.
                                setPaxIpAndPrinterIP(edtPaxIpaddress.getText().toString().trim(),
                                        edtPrinterIpaddress.getText().toString().trim(),
                                        edtKitchenHotIpaddress.getText().toString().trim(),
                                        edtKitchenColdIpaddress.getText().toString().trim(),
                                        edtBarIpaddress.getText().toString().trim(), "null",
                                        edtMiscellaneousIpaddress.getText().toString().trim());
                            } else {
                                appUtils.alertDialogForNoIternet(context);
                            }
                        } else {
                            appUtils.showToast(context, "Please enter the Printer Device Ip Address");
                        }
                    } else if (!edtPrinterIpaddress.getText().toString().trim().equals("")) {
                        if (appUtils.isNetworkAvailable(context)) {

                            // With no PAX, the eDynamo id is passed when present; otherwise the
                            // marker tells setPaxIpAndPrinterIP to send it blank.
                            if (!edtEdynamoId.getText().toString().trim().equalsIgnoreCase("")) {
                                setPaxIpAndPrinterIP("null", edtPrinterIpaddress.getText().toString().trim(),
                                        edtKitchenHotIpaddress.getText().toString().trim(),
                                        edtKitchenColdIpaddress.getText().toString().trim(),
                                        edtBarIpaddress.getText().toString().trim(), edtEdynamoId.getText().toString().trim(),
                                        edtMiscellaneousIpaddress.getText().toString().trim());
                            } else {
                                setPaxIpAndPrinterIP("null", edtPrinterIpaddress.getText().toString().trim(),
                                        edtKitchenHotIpaddress.getText().toString().trim(),
                                        edtKitchenColdIpaddress.getText().toString().trim(),
                                        edtBarIpaddress.getText().toString().trim(), "null",
                                        edtMiscellaneousIpaddress.getText().toString().trim());
                            }
                        } else {
                            appUtils.alertDialogForNoIternet(context);
                        }
                    } else {
                        // Reached only with PAX and printer empty after trimming and an eDynamo id
                        // present, so the printer argument is the empty trimmed text.
                        if (!edtEdynamoId.getText().toString().trim().equalsIgnoreCase("")) {
                            setPaxIpAndPrinterIP("null", edtPrinterIpaddress.getText().toString().trim(),
                                    edtKitchenHotIpaddress.getText().toString().trim(),
                                    edtKitchenColdIpaddress.getText().toString().trim(),
                                    edtBarIpaddress.getText().toString().trim(), edtEdynamoId.getText().toString().trim(),
                                    edtMiscellaneousIpaddress.getText().toString().trim());
                        }
                    }
                }
                break;
            case R.id.btnTestScale:
                // Request code 100 is shared with the eDynamo picker; onActivityResult tells them
                // apart by result code, 400 for the scale and 200 for a device address.
                Intent intentScale = new Intent(context, ScaleDeviceActivity.class);
                startActivityForResult(intentScale, 100);
                break;
            case R.id.btnTestEdynamo:

                // Without either location permission the click does nothing; the same happens,
                // with no message, when any exception below is caught.
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    // Checks run in order: GPS provider on, a Bluetooth adapter present, Bluetooth
                    // enabled; the first that fails shows an alert and stops.
                    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (gps_enabled) {

                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter == null) {
                            appUtils.showAlertDialogwithMessage(getContext(), "Device does not support Bluetooth");
                            return;
                        }

                        if (!mBluetoothAdapter.isEnabled()) {
                            appUtils.showAlertDialogwithMessage(getContext(), "Bluetooth is not enabled ");
                            return;
                        }
                        String macaddress = edtEdynamoId.getText().toString().trim();

                        // An id that is empty or the stored "null" marker opens
                        // Payment_Selection_dialog to pick a device, whose address comes back
                        // through onActivityResult; a real id is handed to TestingsMagTekDemo with
                        // the BLE EMV connection type.
                        if (!macaddress.equalsIgnoreCase("")) {
                            if (!macaddress.equalsIgnoreCase("null")) {
                                Intent intentEdynamo = new Intent(getActivity(), TestingsMagTekDemo.class);
                                intentEdynamo.putExtra(EXTRAS_CONNECTION_TYPE, EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMV);
                                intentEdynamo.putExtra(EXTRAS_DEVICE_ADDRESS, macaddress);
                                startActivity(intentEdynamo);
                            } else
                                startActivityForResult(new Intent(getActivity(), Payment_Selection_dialog.class), 100);
                        } else
                            startActivityForResult(new Intent(getActivity(), Payment_Selection_dialog.class), 100);
                    } else {
                        appUtils.showAlertDialogwithMessage(getContext(), "GPS is disabled!");
                    }
                } catch (Exception ex) {
                    return;
                }
                break;
            case R.id.btnTestPaxMachine:
                // PaxStart saves the current PAX field before starting PaxDemo, so the test uses
                // the typed address even if it was never submitted.
                PaxStart();
                break;
            case R.id.btnTestprinter:
                // The click shows the progress bar now and runs the print 100 ms later on the same
                // thread, after this handler has returned. The button is disabled when the print
                // starts and re-enabled by finalizeObject or a failure path. An empty name selects
                // the main receipt printer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnTestprinter.setEnabled(false);
                        runPrintReceiptSequence("");
                    }
                }, 100);

                prgPaxPrinter.setVisibility(View.VISIBLE);
                break;
            // Hot, Cold, Bar and Miscellaneous follow the same pattern; the name chooses both the
            // printer model in initializeObject and the address field in connectPrinter.
            case R.id.btnTestKitchenHotPrinter:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnTestKitchenHotPrinter.setEnabled(false);
                        runPrintReceiptSequence("Hot");
                    }
                }, 100);

                prgPaxPrinter.setVisibility(View.VISIBLE);
                break;
            case R.id.btnTestKitchenColdPrinter:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnTestKitchenColdPrinter.setEnabled(false);
                        runPrintReceiptSequence("Cold");
                    }
                }, 100);

                prgPaxPrinter.setVisibility(View.VISIBLE);
                break;
            case R.id.btnTestBarPrinter:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnTestBarPrinter.setEnabled(false);
                        runPrintReceiptSequence("Bar");
                    }
                }, 100);

                prgPaxPrinter.setVisibility(View.VISIBLE);
                break;
            case R.id.btnTestMiscellaneousPrinter:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnTestMiscellaneousPrinter.setEnabled(false);
                        runPrintReceiptSequence("Miscellaneous");
                    }
                }, 100);

                prgPaxPrinter.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens PrinterSelectionDialogActivity with the printer name under request code 200;
     * onActivityResult reads the name back from the result together with the chosen address.
     */
    private void triggerDiscoverPrinter(String printerName) {
        Intent intent = new Intent(getActivity(), PrinterSelectionDialogActivity.class);
        intent.putExtra("printerName", printerName);
        startActivityForResult(intent, 200);
    }

    /**
     * Cancelable message dialog on the custom transaction-key layout; the OK card and the close
     * icon both just dismiss it.
     */
    private void showAlertDialogwithMessages(Context context, String message) {
        final androidx.appcompat.app.AlertDialog.Builder subjectAlertDialogBuiler = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.CustomDialogs);

        View subjectPopupView = LayoutInflater.from(context).inflate(R.layout._transactionkey_alert_dialog, null);

        subjectAlertDialogBuiler.setView(subjectPopupView);


        final androidx.appcompat.app.AlertDialog subjectAlertDialog = subjectAlertDialogBuiler.create();
        CardView btnOk = subjectPopupView.findViewById(R.id.btnOk);
        TextView txtMsg = subjectPopupView.findViewById(R.id.txtMsg);
        ImageView imgClose = subjectPopupView.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);

        txtMsg.setText(message);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subjectAlertDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subjectAlertDialog.dismiss();
            }
        });
        // Both the builder and the created dialog are marked cancelable, so back presses also
        // close it.
        subjectAlertDialogBuiler.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * True only when MID, user ID and password are all non-null, not "null" in any letter case and
     * not empty. These are written by the Tsys branch of the address-submit response, so a device
     * whose first payment setting is eDynamo fails here. Example: MID and user set but password
     * "NULL" gives false.
     */
    private boolean checkPAXSettingDoneOnServer() {
        String strMID = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_MID);
        String strUsername = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_USERID);
        String strPassword = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_PASSWORD);

        boolean isSettingDone = false;

        if ((strMID != null && !strMID.equalsIgnoreCase("null") && !strMID.equalsIgnoreCase(""))
                && (strUsername != null && !strUsername.equalsIgnoreCase("null") && !strUsername.equalsIgnoreCase(""))
                && (strPassword != null && !strPassword.equalsIgnoreCase("null") && !strPassword.equalsIgnoreCase(""))) {
            isSettingDone=true;
            return isSettingDone;
        } else {
            return isSettingDone;
        }
    }

    /**
     * Request 100 serves two launchers: result 200 carries an eDynamo address from
     * Payment_Selection_dialog and result 400 a scale identifier from ScaleDeviceActivity. Setting
     * field text from code does not fire the focus listeners, so each branch repeats the enable
     * rule for its test button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == 200) {
                String macADD = data.getStringExtra(EXTRAS_DEVICE_ADDRESS);
                edtEdynamoId.setText(macADD);

                if (edtEdynamoId.getText().toString().trim().isEmpty()) {
                    btnTestEdynamo.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                    btnTestEdynamo.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                    layoutEdynamoId.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                    btnTestEdynamo.setEnabled(false);
                } else {
                    btnTestEdynamo.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestEdynamo.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutEdynamoId.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestEdynamo.setEnabled(true);
                }
            } else if (resultCode == 400) {
                String strIdentifierKey = data.getStringExtra("IndetifierKey");
                String strInterfaceDeviceKey = data.getStringExtra("InterfaceKey");

                edtScaleIdentifier.setText(strIdentifierKey);

                if (edtScaleIdentifier.getText().toString().trim().isEmpty()) {
                    btnTestScale.setTextColor(context.getResources().getColor(R.color.gray_text_disabled));
                    btnTestScale.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey_clr));
                    layoutScaleIdentifier.setBackground(context.getResources().getDrawable(R.drawable._grey_border_rect_corner));
                    btnTestScale.setEnabled(false);
                } else {
                    btnTestScale.setTextColor(context.getResources().getColor(R.color.White));
                    btnTestScale.setBackground(context.getResources().getDrawable(R.drawable.border_btn_solid_clr));
                    layoutScaleIdentifier.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                    btnTestScale.setEnabled(true);
                }
            }
        }

        // Request 200 comes from triggerDiscoverPrinter; any exception while handling it, such as
        // a missing extra, is printed and the result is dropped.
        if (requestCode == 200) {
            try {
                Log.e("GOT RESULT IN ", "OnActivityREsult result code " + resultCode);
                if (resultCode == 200) {
                    Log.e("IP", "-> " + data.getStringExtra("ipaddress"));
                    Log.e("NAME", "-> " + data.getStringExtra("name"));
                    String printerName = data.getStringExtra("printerName");
                    if (printerName.equalsIgnoreCase("HOt")) {
                        edtKitchenHotIpaddress.setText(data.getStringExtra("ipaddress") + "");
                    } else if (printerName.equalsIgnoreCase("Cold")) {
                        edtKitchenHotIpaddress.setText(data.getStringExtra("ipaddress") + "");
                    } else if (printerName.equalsIgnoreCase("Bar")) {
                        edtKitchenHotIpaddress.setText(data.getStringExtra("ipaddress") + "");
                    } else {
                        edtKitchenHotIpaddress.setText(data.getStringExtra("ipaddress") + "");
                    }
                } else {
                    Log.e("NO RES", "YEP");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Prompt with the dismiss button hidden and cancel turned off, so OK is the only way out; OK
     * saves the PAX field under PAXIPADDRESS and starts PaxDemo. The views named for a floor
     * dialog serve as header, OK button and description.
     */
    private void PaxStart() {

        androidx.appcompat.app.AlertDialog.Builder myDialog = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);

        TextView txtTableEditHeader, btnUpdateFloor, btnDismissFloor, txtDescription;

        txtTableEditHeader = view.findViewById(R.id.txtTableEditHeader);
        btnUpdateFloor = view.findViewById(R.id.btnUpdateFloor);
        btnDismissFloor = view.findViewById(R.id.btnDismissFloor);
        txtDescription = view.findViewById(R.id.txtDescription);

        myDialog.setView(view);
        final androidx.appcompat.app.AlertDialog loginDialog = myDialog.create();

        txtTableEditHeader.setText(getString(R.string.click_to_start_pax));
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(getString(R.string.Please_click_ok_to_start));
        btnDismissFloor.setVisibility(View.GONE);

        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });

        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, edtPaxIpaddress.getText().toString().trim(), constatnts.PAXIPADDRESS);
                Intent intent = new Intent(context, PaxDemo.class);
                startActivity(intent);
                loginDialog.dismiss();
            }
        });
        // Both the builder and the created dialog are non-cancelable, so back presses and outside
        // taps leave it open.
        myDialog.setCancelable(false);
        loginDialog.setCancelable(false);
        loginDialog.show();
    }

    /**
     * Shared result dialog for printer tests, used for both the connection-failure and the success
     * messages. It is cancelable, and OK re-enables btnTestprinter before dismissing.
     */
    private void PaxIpIssues(String title, String stringMessagePaxissues) {
        androidx.appcompat.app.AlertDialog.Builder myDialog = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);

        TextView txtTableEditHeader, btnUpdateFloor, btnDismissFloor, txtDescription;

        txtTableEditHeader = view.findViewById(R.id.txtTableEditHeader);
        btnUpdateFloor = view.findViewById(R.id.btnUpdateFloor);
        btnDismissFloor = view.findViewById(R.id.btnDismissFloor);
        txtDescription = view.findViewById(R.id.txtDescription);

        myDialog.setView(view);
        final androidx.appcompat.app.AlertDialog loginDialog = myDialog.create();

        txtTableEditHeader.setText(title);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(stringMessagePaxissues);
        btnDismissFloor.setVisibility(View.GONE);

        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });

        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTestprinter.setEnabled(true);
                loginDialog.dismiss();
            }
        });
        myDialog.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();
    }

    /******************************Printer Start**************************************************************/
    public static Printer mPrinter;

    /**
     * Runs one printer test on the static mPrinter, which every instance of this fragment shares:
     * initializeObject builds the printer for the name, createReceiptData fills its command
     * buffer, and printData connects and sends. A failure after the printer exists calls
     * finalizeObject; on success, cleanup is left to onPtrReceive.
     */
    private boolean runPrintReceiptSequence(String printername) {
        // Also shown in initializeObject and connectPrinter. It is hidden in onPtrReceive, on a
        // connect failure or unprintable status while attached, and on a failed send.
        prgPaxPrinter.setVisibility(View.VISIBLE);
        // A failed construction returns before any buffer was filled, so there is nothing to
        // finalize.
        if (!initializeObject(printername)) {
            return false;
        }

        if (!createReceiptData(printername)) {
            finalizeObject();
            return false;
        }

        if (!printData(printername)) {
            finalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Needs a built mPrinter with commands queued. It connects, reads the status once and sends
     * only when isPrintable passes; each failure path returns false and leaves finalizeObject to
     * the caller.
     */
    private boolean printData(String printerName) {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter(printerName)) {
            return false;
        }

        // The status is read after connecting, so the connection and online flags describe the
        // live session.
        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        // A printer that is offline or not responding gets the same failure dialog as a refused
        // connection, and the session is disconnected.
        if (!isPrintable(status)) {
            btnTestprinter.setEnabled(true);
            if (isAdded()) {
                prgPaxPrinter.setVisibility(View.GONE);
                PaxIpIssues(getString(R.string.connection_failed_to_printer),
                        getString(R.string.connection_failed_to_printer_Description));
            }

            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // The print result arrives later through onPtrReceive, which ends the transaction
            // opened in connectPrinter and disconnects.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {

            btnTestprinter.setEnabled(true);
            prgPaxPrinter.setVisibility(View.GONE);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    private void dispPrinterWarnings(PrinterStatusInfo status) {
        if (status == null) {
            return;
        }
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            getString(R.string.handlingmsg_warn_receipt_near_end);
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            getString(R.string.handlingmsg_warn_battery_near_end);
        }
    }

    /**
     * Queues a test receipt on mPrinter: a centred logo from R.drawable.cash, one feed line, the
     * text "#Success" plus a newline, and a cut. These calls only fill the buffer; the receipt
     * goes out in printData. method names the call in progress so ShowMsg.showException can report
     * which step threw.
     */
    private boolean createReceiptData(String printerName) {
        // The bitmap is decoded before the null check; its full width and height are passed to
        // addImage as the area to print.
        Bitmap logoData = BitmapFactory.decodeResource(getResources(), R.drawable.cash);
        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }
        String method = "";
        try {
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addImage";
            mPrinter.addImage(logoData, 0, 0,
                    logoData.getWidth(),
                    logoData.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            // textData carries the trailing newline as its own addText call and is emptied after
            // use.
            textData.append("\n");

            method = "addText";
            mPrinter.addText("#Success");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);

            // main receipt printer also opens the cash drawer
            if (printerName.equalsIgnoreCase("")) {

                // This block has its own catch for Epos2Exception, so a failed pulse send is
                // printed and receipt creation still returns true; clearCommandBuffer runs only
                // when the send succeeds.
                try {
                    mPrinter.addPulse(0, 4);
                    mPrinter.beginTransaction();
                    mPrinter.sendData(Printer.PARAM_DEFAULT);
                    mPrinter.endTransaction();
                    mPrinter.clearCommandBuffer();
                } catch (Epos2Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any other exception, including a failed addImage, shows a message naming the step
            // and fails the sequence, which then calls finalizeObject.
            ShowMsg.showException(e, method, context);
            return false;
        }

        return true;
    }

    /**
     * Creates a new Printer for the name and attaches this fragment as its receive listener. The
     * empty name builds a TM_M10 and the four station names a TM_U220, all with MODEL_ANK, matched
     * ignoring case. A constructor exception returns false with mPrinter unchanged.
     */
    private boolean initializeObject(String printerName) {
        try {
            prgPaxPrinter.setVisibility(View.VISIBLE);
            if (printerName.equalsIgnoreCase("")) {
                mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
            } else if (printerName.equalsIgnoreCase("Hot")) {
                mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
            } else if (printerName.equalsIgnoreCase("Cold")) {
                mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
            } else if (printerName.equalsIgnoreCase("Bar")) {
                mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
            } else if (printerName.equalsIgnoreCase("Miscellaneous")) {
                mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
            }
        } catch (Exception e) {
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Releases mPrinter: clears its buffer, detaches the listener and nulls the static field, then
     * re-enables all five printer test buttons. A null mPrinter returns early, so a second call
     * does nothing, not even the button updates.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }
        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);
        mPrinter = null;

        try {

            btnTestprinter.setEnabled(true);
            btnTestKitchenColdPrinter.setEnabled(true);
            btnTestKitchenHotPrinter.setEnabled(true);
            btnTestBarPrinter.setEnabled(true);
            btnTestMiscellaneousPrinter.setEnabled(true);

        } catch (Exception ex) {

        }
    }

    /**
     * Connects to "TCP:" plus the trimmed text of the field matching the name, then opens a
     * transaction. The main printer connects with Printer.PARAM_DEFAULT while the station printers
     * pass 2000 as the second argument. A connect exception shows the failure dialog only while
     * the fragment is attached.
     */
    private boolean connectPrinter(String printerName) {
        prgPaxPrinter.setVisibility(View.VISIBLE);
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            if (printerName.equalsIgnoreCase("")) {
                // Example: with an empty name the printer field's trimmed text is used, so an
                // address typed with surrounding spaces still forms the same target string.
                mPrinter.connect("TCP:" + edtPrinterIpaddress.getText().toString().trim(), Printer.PARAM_DEFAULT);
            } else if (printerName.equalsIgnoreCase("Hot")) {
                mPrinter.connect("TCP:" + edtKitchenHotIpaddress.getText().toString().trim(), 2000);
            } else if (printerName.equalsIgnoreCase("Cold")) {
                mPrinter.connect("TCP:" + edtKitchenColdIpaddress.getText().toString().trim(), 2000);
            } else if (printerName.equalsIgnoreCase("Bar")) {
                mPrinter.connect("TCP:" + edtBarIpaddress.getText().toString().trim(), 2000);
            } else if (printerName.equalsIgnoreCase("Miscellaneous")) {
                mPrinter.connect("TCP:" + edtMiscellaneousIpaddress.getText().toString().trim(), 2000);
            }

        } catch (Exception e) {

            if (isAdded()) {
                prgPaxPrinter.setVisibility(View.GONE);
                btnTestprinter.setEnabled(true);
                PaxIpIssues(getString(R.string.connection_failed_to_printer),
                        getString(R.string.connection_failed_to_printer_Description));
            }

            return false;
        }

        // The transaction opened here is closed by onPtrReceive once the send result arrives; when
        // beginTransaction throws, the printer is disconnected straight away.
        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
        }

        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                // Do nothing
                return false;
            }
        }

        return true;
    }

    /**
     * Printable means a status exists and neither its connection nor its online flag is
     * Printer.FALSE; paper, cover and error states are not checked here.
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
     * Concatenates one message per fault found in the status, in a fixed order and with no
     * separators added. Example: a printer that is offline with its cover open yields the offline
     * text followed directly by the cover-open text. An empty string means none of the listed
     * faults applies.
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
        // For an auto-recover error, each overheat case adds a second string naming the part:
        // head, motor or battery.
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
     * Called by the printer once sendData completes. The dialog and view changes are posted with
     * runOnUiThread. The dialog shown is the success message whatever code and status hold. A
     * result arriving after the fragment has left its activity only releases the printer.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        // release runs on its own thread so the blocking endTransaction and disconnect stay off
        // the main thread. Each step swallows its own exception, so a failed endTransaction still
        // leads to a disconnect.
        Thread release = new Thread(() -> {
            try {
                printerObj.endTransaction();
            } catch (Exception e) {
                // Do nothing
            }
            try {
                printerObj.disconnect();
            } catch (Exception e) {
                // Do nothing
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                // Finalizes only if mPrinter is still this printer; if a later test has already
                // built a new one, that printer is left alone.
                if (mPrinter == printerObj) {
                    finalizeObject();
                }
            });
        });
        if (isDetached() || getActivity() == null) {
            release.start();
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {

                try {
                    // A CashChanger is created with a connection-event listener that calls
                    // openDrawer, beginDeposit and collectCash(1) in turn; an Epos2Exception from
                    // creating it or from those calls is printed and the dialog below still shows.
                    CashChanger cashChanger = new CashChanger(context);

                    cashChanger.setConnectionEventListener((deviceObj, eventType) -> {
                        try {
                            cashChanger.openDrawer();
                            cashChanger.beginDeposit();
                            cashChanger.collectCash(1);
                        } catch (Epos2Exception e) {
                            e.printStackTrace();
                        }
                    });

                } catch (Epos2Exception e) {
                    e.printStackTrace();
                }

                prgPaxPrinter.setVisibility(View.GONE);
                PaxIpIssues(getString(R.string.connection_sucess_to_printer), getString(R.string.printer_connection_successfull));

                // release starts after the dialog is shown, so finalizeObject, posted back from
                // that thread, re-enables the buttons behind the dialog.
                release.start();
            }
        });
    }

    /******************************************************************************************************/

    /*Call the PaxTsys generate key Api to get the Transaction key*/
    private void CallPaxTsysRefundApi() {

        // Builds {"GenerateKey": {"mid", "userID", "password"}} from the PAX_ preferences and
        // posts it to the URL stored under PAX_APIURL. A JSONException is printed and the request
        // is still sent with whatever was added. The progress bar is hidden in both callbacks.
        appUtils.showProgressbar(context);

        JSONObject generateKeyobject = new JSONObject();
        JSONObject generateKeyObj = new JSONObject();

        try {
            generateKeyObj.put("mid", appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_MID));
            generateKeyObj.put("userID", appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_USERID));
            generateKeyObj.put("password", appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_PASSWORD));

            generateKeyobject.put("GenerateKey", generateKeyObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as raw JSON text with a UTF-8 JSON media type rather than through a
        // converter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), generateKeyobject.toString());

        ApiService.buildService(context).PaxTsysTransactionKeyGenerated(body, appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.PAX_APIURL)).enqueue(new Callback<PaxTransactionKey>() {
            @Override
            public void onResponse(Call<PaxTransactionKey> call, Response<PaxTransactionKey> response) {
                appUtils.hideProgressbar();
                if (response.body() != null) {
                    // A body with a status other than 200 shows the key response message; a null
                    // body shows the HTTP message instead.
                    if (response.code() == 200) {
                        appUtils.showToast(context, response.body().getGenerateKeyResponse().getResponseMessage());
                        // Only status "PASS", in any letter case, hands the key to
                        // setTransactionKey; anything else shows the response message.
                        if (response.body().getGenerateKeyResponse().getStatus().equalsIgnoreCase("PASS")) {
                            String transactionKey = response.body().getGenerateKeyResponse().getTransactionKey();
                            setTransactionKey(transactionKey);
                        } else {
                            appUtils.showToast(context, response.body().getGenerateKeyResponse().getResponseMessage());
                        }
                    } else {
                        appUtils.showToast(context, response.body().getGenerateKeyResponse().getResponseMessage());
                    }
                } else {
                    appUtils.showToast(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<PaxTransactionKey> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, "" + t.getMessage());
            }
        });
    }

    //set transaction key that we received from server
    private void setTransactionKey(String transactionKey) {
        // Saves the generated key against the location ID from preferences. The key is stored
        // locally under PAX_transactionKey only when the server answers 200, which also makes
        // btnSetTransactionKey refuse further requests.
        appUtils.showProgressbar(context);

        Map<String, String> mapIems = new HashMap<>();
        mapIems.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
        mapIems.put("transactionKey", transactionKey);

        ApiService.buildService(context).getSaveTsysTransactionKeyRes(mapIems, accessToken).enqueue(new Callback<PaxSaveTransactionKey>() {
            @Override
            public void onResponse(Call<PaxSaveTransactionKey> call, Response<PaxSaveTransactionKey> response) {

                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, transactionKey, constatnts.PAX_transactionKey);
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        } else {
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<PaxSaveTransactionKey> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /*Cateogory Name List*/
    private void QuickServiceApi() {
        // Starts the menu sync with category id 0 and the current time as HH:mm:ss. The response
        // lists categories; its details go into ItemsList, the first category is dropped, and
        // getCategoriesItems fetches the rest one at a time. When the list has a single entry, the
        // data is written to Room straight away.
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat formattedDate = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String currentTime = formattedDate.format(c.getTime());

            // Both lists are cleared so a second sync does not add to the first one's items.
            ItemsList.clear();
            Category_list.clear();
            appUtils.showProgressbarforMenu(context, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.MENUNAME));

            ApiService.buildService(context).getQuickServiceDetailsByCategoryId(
                    appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token), 0, currentTime).enqueue(new Callback<QuickService_Response>() {
                @Override
                public void onResponse(Call<QuickService_Response> call, Response<QuickService_Response> response) {
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {

                        if (response.body() != null) {
                            if (response.body().getInfo().getCode().equals(200)) {
                                Category_list = response.body().getData().getList();
                                if (Category_list != null && !Category_list.isEmpty()) {
                                    ItemsList.add(response.body().getData().getDetails());

                                    // Example: a list [A, B, C] becomes [B, C], B is requested
                                    // next, and A gets no request of its own.
                                    Category_list.remove(0);
                                    if (!Category_list.isEmpty()) {
                                        getCategoriesItems(Category_list.get(0).getCategoryId(), Category_list);
                                    } else {
                                        // Sync finished after one request: both Room tasks are
                                        // queued, the menu name is copied to
                                        // MENUNAMEFORREFRESHMENU, and the out-of-stock and auto
                                        // flags are reset to "0".
                                        new InsertOrEditRecordAsync(ItemsList).execute();
                                        new InsertItemsOnlyAsync(ItemsList).execute();

                                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.MENUNAME), constatnts.MENUNAMEFORREFRESHMENU);
                                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(0), constatnts.IsItemOutOfStock);
                                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(0), constatnts.isAuto);
                                        appUtils.showToast(context, getString(R.string.menu_synced));
                                        appUtils.hideMenuLoading();
                                    }
                                } else {
                                    appUtils.hideMenuLoading();
                                    appUtils.showToast(context, context.getString(R.string.no_data_availables));
                                }
                            } else {
                                appUtils.hideMenuLoading();
                                appUtils.showToast(context, response.body().getInfo().getStatus());
                            }
                        } else {
                            appUtils.showToast(context, "" + response.message());
                            appUtils.hideMenuLoading();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QuickService_Response> call, Throwable t) {
                    appUtils.hideMenuLoading();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getLocalizedMessage()));
                    appUtils.showToast(context, context.getString(R.string.no_data_availables));
                }
            });
        } catch (Exception ex) {
            appUtils.hideMenuLoading();
        }
    }

    /**
     * Fetches one category, adds its details to ItemsList, re-sorts the list by sort value, then
     * either finishes or recurses on the next category. The sync ends when categoryId equals the
     * last entry's id; otherwise the head is removed and the new head is fetched. Requests run one
     * after another because each is started from the previous response.
     */
    private void getCategoriesItems(int categoryId, List<QuickService_Response.CategoriesData> category_list) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat formattedDate = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String currentTime = formattedDate.format(c.getTime());

            ApiService.buildService(context).getQuickServiceDetailsByCategoryId(
                    appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token), categoryId, currentTime).enqueue(new Callback<QuickService_Response>() {
                @Override
                public void onResponse(Call<QuickService_Response> call, Response<QuickService_Response> response) {
                    if (response.code() == 401) {
                        appUtils.hideMenuLoading();
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getInfo().getCode().equals(200)) {
                                ItemsList.add(response.body().getData().getDetails());

                                // Ascending by getSort, with equal values comparing as 0;
                                // re-sorting after each add keeps the stored order independent of
                                // the order in which requests finish.
                                Collections.sort(ItemsList, new Comparator<QuickService_Response.Datum>() {
                                    @Override
                                    public int compare(QuickService_Response.Datum left, QuickService_Response.Datum right) {
                                        if (left.getSort().equals(right.getSort()))
                                            return 0;
                                        return left.getSort() > right.getSort() ? 1 : -1;
                                    }
                                });
                                if (!ItemsList.isEmpty()) {

                                    // Continuing the [B, C] example: B is not the last id, so the
                                    // list becomes [C] and C is fetched; C matches the last entry
                                    // and the sync completes with details from id 0, B and C.
                                    if (category_list.get(category_list.size() - 1).getCategoryId().equals(categoryId)) {
                                        new InsertOrEditRecordAsync(ItemsList).execute();
                                        new InsertItemsOnlyAsync(ItemsList).execute();

                                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.MENUNAME), constatnts.MENUNAMEFORREFRESHMENU);
                                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(0), constatnts.IsItemOutOfStock);
                                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(0), constatnts.isAuto);
                                        appUtils.showToast(context, getString(R.string.menu_synced));
                                        appUtils.hideMenuLoading();

                                    } else {
                                        category_list.remove(0);
                                        getCategoriesItems(category_list.get(0).getCategoryId(), category_list);
                                    }
                                }
                            } else {
                                appUtils.showToast(context, response.body().getInfo().getStatus());
                                appUtils.hideMenuLoading();
                            }
                        } else {
                            appUtils.showToast(context, "" + response.message());
                            appUtils.hideMenuLoading();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QuickService_Response> call, Throwable t) {
                    appUtils.hideMenuLoading();
                    appUtils.showToast(context, context.getString(R.string.no_data_availables));
                }
            });
        } catch (Exception ex) {
            appUtils.hideMenuLoading();
        }
    }

    /**
     * Replaces the item-and-category table with the collected list on a background thread.
     * execute() uses AsyncTask's default serial executor, so this task finishes before the
     * item-only task queued after it starts.
     */
    @SuppressLint("StaticFieldLeak")
    public class InsertOrEditRecordAsync extends AsyncTask<Object, Object, String> {
        List<QuickService_Response.Datum> categoryList;
        long[] newRowlist;

        public InsertOrEditRecordAsync(List<QuickService_Response.Datum> categories) {
            this.categoryList = categories;
        }

        @Override
        protected String doInBackground(Object... objects) {
            try {
                mDB.itemAndCategoryDao().deleteAll();
                newRowlist = mDB.itemAndCategoryDao().insertItemAndCategory(categoryList);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // newRowlist holds the row ids returned by the insert; a non-empty array is logged, an
            // empty one shows the Room error toast.
            if (newRowlist.length > 0) {
                Log.d("QuickserviceAdded", "Quickservice Added in db");
            } else {
                appUtils.showToast(context, context.getString(R.string.error_occured_roomdb));
            }
        }
    }

    /**
     * Clears the items table, then inserts each collected entry's item array. showResultList is
     * replaced on every pass, so after the loop it holds the ids from the last insert only, and
     * only those decide the log line.
     */
    @SuppressLint("StaticFieldLeak")
    public class InsertItemsOnlyAsync extends AsyncTask<Object, Object, String> {
        List<QuickService_Response.Datum> category_listItems;
        long[] showResultList;

        public InsertItemsOnlyAsync(List<QuickService_Response.Datum> categories) {
            this.category_listItems = categories;
        }

        @Override
        protected String doInBackground(Object... objects) {
            mDB.itemAndCategoryDao().deleteAllItems();
            try {
                for (int i = 0; i < category_listItems.size(); i++) {
                    showResultList = mDB.itemAndCategoryDao().insertItems(category_listItems.get(i).getItemArray());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (showResultList.length > 0) {
                Log.d("ItemsOnlyaDDED", "Added in db");
            }
        }
    }

    /**
     * Requests the location's coupons and, on 200, replaces the local coupon table through
     * InsertCoupon and shows a short snackbar on coordinatorPaxPrinter with a Dismiss action.
     */
    private void getCouponList() {
        try {
            appUtils.showProgressbar(context);

            JsonObject obj = new JsonObject();
            obj.addProperty("start", "0");
            obj.addProperty("limit", "15");

            ApiService.buildService(context)
                    .CouponCodeListSearch(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token),
                            appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId))
                    .enqueue(new Callback<CouponSearchResponse>() {
                        @Override
                        public void onResponse(Call<CouponSearchResponse> call, Response<CouponSearchResponse> response) {
                            appUtils.hideProgressbar();

                            if (response.code() == 401) {
                                appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                            } else {
                                if (response.body() != null) {

                                    if (response.body().getInfo().getCode() == 200) {
                                        //Room DB
                                        InsertCoupon(response.body().getData().getData());
                                        Snackbar snackbar = Snackbar.make(coordinatorPaxPrinter, "Coupon Downloaded Successfully.",
                                                Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                        snackbar.setAction("Dismiss", view -> snackbar.dismiss());
                                    } else {
                                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                                    }
                                } else {
                                    appUtils.showToast(context, response.message() + "");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CouponSearchResponse> call, Throwable t) {
                            appUtils.hideProgressbar();
                            appUtils.showToast(context, context.getString(R.string.no_data_availables));
                        }
                    });
        } catch (Exception ex) {
            appUtils.hideProgressbar();
        }
    }

    //Insert Coupon in room db
    private void InsertCoupon(List<CouponSearchResponse.CouponSearchDataItem> data) {
        // Deletes all stored coupons, then inserts the downloaded list on AsyncTask's background
        // thread, so after a run that completes the table holds only the latest download.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                mDB.itemAndCategoryDao().deleteAllCoupons();
                mDB.itemAndCategoryDao().insertCouponList(data);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Log.d("EditModi", "Added in db");
            }
        }.execute();
    }

    /*set service type*/
    public void onSetServiceType(final Integer setTransactionHomPage) {
        // Sends updateType "1" with setServiceType 0 and the home-page flag, along with UUID and
        // service type from preferences. The int flag is stored under IsTransactionHomePage only
        // on a 200 with data present, and initview reads it back the next time the screen opens.
        try {

            JsonObject obj = new JsonObject();
            obj.addProperty("UUID", appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.UUID));
            obj.addProperty("serviceType", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType));
            obj.addProperty("updateType", String.valueOf(1));
            obj.addProperty("setServiceType", 0);
            obj.addProperty("setTransactionHomePage", setTransactionHomPage);

            appUtils.showProgressbar(context);
            ApiService.buildService(context)
                    .onUpdateServiceType(
                            appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token), obj)
                    .enqueue(new Callback<UpdateServiceTypeResponse>() {
                        @Override
                        public void onResponse(Call<UpdateServiceTypeResponse> call, Response<UpdateServiceTypeResponse> response) {
                            appUtils.hideProgressbar();
                            if (response.code() == 401) {
                                appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                            } else {
                                if (response.body() != null) {

                                    // A body without data is reported as broken before the info
                                    // code is checked, since both message branches read data entry
                                    // 0.
                                    if (response.body().getData() != null) {
                                        if (response.body().getInfo().getCode() == 200) {
                                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                                            appUtils.setIntPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, setTransactionHomPage, constatnts.IsTransactionHomePage);

                                        } else {
                                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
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
                        public void onFailure(Call<UpdateServiceTypeResponse> call, Throwable t) {
                            appUtils.hideProgressbar();
                            appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                        }
                    });
        } catch (Exception ex) {
            appUtils.hideProgressbar();
        }
    }
}
