/*
 * Runs the main point-of-sale screen: it loads the signed-in user's permissions and device
 * settings from the local Room table or from the server, copies them into shared preferences, then
 * builds the navigation drawer, picks the first content fragment from the launching intent and
 * opens a socket.io connection keyed by the access token. Drawer and floating-button actions call
 * REST endpoints for breaks, clock-out, logout and service-type changes, and most success or 401
 * replies clear the SH_APPPREF preferences and return to MainActivity. Gated actions pass through
 * getServerPermission and checkPermission, which read a permission row by POS PIN and fall back to
 * a manager-code dialog. Every fragment switch replaces the fragment in R.id.content_main, and
 * user activity restarts the LogOutTimerUtil inactivity timer.
 */
package com.pelvora.milagro.Activity;

import android.annotation.TargetApi;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.pelvora.milagro.Adapters.NavAdapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.FagmentPageOpen;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.Common.LogWriter;
import com.pelvora.milagro.Fragment.CashDrawer_mangement_Fragment;
import com.pelvora.milagro.Fragment.Gift_Card_Fragment;
import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.Fragment.Left_Split_Payment_Fragment;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.Fragment.Reports_Fragment;
import com.pelvora.milagro.Fragment.Set_Pax_Printer_IP_Address;
import com.pelvora.milagro.Fragment.Split_Payment_Fragment;
import com.pelvora.milagro.Fragment.Split_Payment_by_Table;
import com.pelvora.milagro.Fragment.Table_Service_Fragment;
import com.pelvora.milagro.Fragment.Transaction_Fragment;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.LogoutSuccess.LogoutSuccessResponse;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.Permissions.UserPermissionDataList;
import com.pelvora.milagro.PojoClass.Permissions.UserPermissionResponse;
import com.pelvora.milagro.PojoClass.ResponseBody.ClockIn_response;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.PojoClass.UpdateServiceType.UpdateServiceTypeResponse;
import com.pelvora.milagro.PrinterEssentials.ThreadManager.ThreadPoolManager;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnChildClickListener for the settings sub-items in the drawer, and LogOutListener so
 * that LogOutTimerUtil can call doLogout on this activity when its inactivity timer elapses.
 */
public class DashBoard_activity extends AppCompatActivity implements ExpandableListView.OnChildClickListener, LogOutTimerUtil.LogOutListener {
    /**
     * breakOutId and clockOutId are read from the BREAKIN and CLOCKIN preferences in initDrawer
     * and sent to the break-out and clock-out endpoints; posPassword is the signed-in user's POS
     * password, sent with break-out and also used as the PIN key for the local permission lookup
     * in getServerPermission.
     */
    String breakOutId, posPassword, clockOutId;
    /**
     * Read once in Initialization; every API call in this class and the socket handshake query
     * carry this token.
     */
    String Access_Token;
    /**
     * Static, so after a reload it points to the button of the newest instance; onBackPressed,
     * onChildClick and checkPermission change its visibility.
     */
    public static FloatingActionButton fab_btn;
    TextView role_tv, role_warning_tv, break_tv, clock_outtv, name_tv;
    CardView attendance_cardview;
    RelativeLayout clock_out_relative, break_relative;
    /**
     * Set by the first back press in onTwiceClick and reset by a runnable posted 2000 ms later; a
     * second press inside that window shows the exit dialog instead of another toast.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Tracks whether the attendance card is open; the FAB and break-row listeners flip it and pass
     * the new state to revealShow, so both controls share one open or closed state.
     */
    boolean isExapand = false;
    AppUtils appUtils;
    Constatnts constatnts;
    Context context;
    /**
     * Copies of two preference flags, read in Initialization to choose between the server and the
     * local Room copy as the permission source.
     */
    String strIsPosUserPermissionUpdate = "", isOfflinePermissionAvailable = "";
    private DrawerLayout drawer;
    /**
     * Static so that SocketConnection can close the connection left by an earlier instance before
     * opening a new one; it is created in SocketConnection, reconnected in onRestart and closed in
     * onStop, onDestroy and on a successful logout.
     */
    public static Socket socket;
    Toolbar toolbar;
    /**
     * Drawer group labels and, keyed by label, each group's child labels; prepareListData builds
     * them and NavAdapter and both click handlers read them, and the handlers match entries by
     * exact text, so a label change must be made in both places.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    String userRoles = "";
    AppCompatButton btn_Logout;
    /**
     * Order and split state copied from the launching intent's extras in initDrawer and forwarded
     * into the arguments bundle of whichever split or loyalty fragment is opened.
     */
    String strOrderID = "", tableID = "", floormapId = "", capacity = "", childSplit = "", childItems = "";
    /**
     * PartialPayment is also emptied by RemoveAllSplitSharedPref and before either service-type
     * switch in checkPermission.
     */
    String SplitTransactionId = "", SplitNo = "", isOldSplit = "0", PartialPayment = "", isPartialPayment = "",
            isSplitContinue = "", isSplitByTable = "",isPartialDoneOnOngoingSplit="", remainigPartialAmount = "", remainigLoyaltyAmount = "", remainigPromoAmount = "";

    /**
     * Transaction id from the extras; a non-empty value sends the user straight to the transaction
     * list instead of the split or home routing.
     */
    String oloOrder = "";
    /**
     * These four lists are passed on unchanged to Join_loyalty_programme; they keep these empty
     * lists only if reading the extras fails before reaching them, while a missing key makes
     * getSerializable set them to null.
     */
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    /**
     * Holder for the row read from Room by OfflineUserPermission; its background task writes it
     * and the main-thread continuation reads it.
     */
    UserPermissionDataList userPermissionDataList = new UserPermissionDataList();
    private AppDatabase mDB;
    /**
     * Cache of the permission row matching posPassword; getServerPermission fills it on first use
     * and reuses it for every later gated action in this instance.
     */
    UserPermissionDataList userPermissionData;
    String PIN_no = "";
    /**
     * The manager-code dialog last shown; each showPermissionMCodeDialogue call replaces it, and
     * checkPermission dismisses it once an action is allowed or denied.
     */
    Dialog managerPopupDialog;

    /**
     * Sets up the toolbar and helpers, then hands over to Initialization; the drawer, socket and
     * first content fragment appear only after the permission data has loaded asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        toolbar = findViewById(R.id.toolbar);
        btn_Logout = findViewById(R.id.btn_Logout);
        context = this;
        LogWriter.appendLog("DASHBOARD ACTIVITY ON CREATE");
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar did not install an action bar, so this call
        // must follow it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        constatnts = new Constatnts();
        appUtils = new AppUtils();
        userRoles = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.ROLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        Initialization();
    }

    private void SocketConnection() {
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
        try {
            IO.Options opts = new IO.Options();
            opts.query = "token=" + Access_Token;
            socket = IO.socket(getString(R.string.BASE_URL_SOCKET), opts);
            socket.connect();
        } catch (URISyntaxException e) {
        }
    }

    /**
     * Chooses where permissions come from: "1" in POSUSERPERMSSIONUPDATE forces a server fetch;
     * otherwise a non-empty isOfflinePermissionAvailable flag reads the Room copy, and an empty or
     * null flag fetches from the server. Every path ends in PermissionStore, which builds the rest
     * of the screen.
     */
    private void Initialization() {
        constatnts = new Constatnts();
        appUtils = new AppUtils();
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        fab_btn = findViewById(R.id.fab_btn);
        attendance_cardview = findViewById(R.id.attendance_cardview);
        fab_btn.setVisibility(View.VISIBLE);
        attendance_cardview.setVisibility(View.VISIBLE);
        clock_out_relative = findViewById(R.id.clock_out_relative);
        break_relative = findViewById(R.id.break_relative);
        break_tv = findViewById(R.id.break_tv);
        clock_outtv = findViewById(R.id.clock_outtv);
        name_tv = findViewById(R.id.name_tv);
        role_tv = findViewById(R.id.role_tv);
        role_warning_tv = findViewById(R.id.role_warning_tv);
        // The card starts hidden here; only the FAB and break-row listeners show it again.
        attendance_cardview.setVisibility(View.GONE);
        // Room handle used by every background permission read and write in this class.
        mDB = AppDatabase.getDatabase(this);
        Access_Token = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.Access_Token);
        strIsPosUserPermissionUpdate = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.POSUSERPERMSSIONUPDATE);
        isOfflinePermissionAvailable = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.isOfflinePermissionAvailable);

        if (strIsPosUserPermissionUpdate.equalsIgnoreCase("1")) {
            UsersPermissionApi();
        } else {
            if (isOfflinePermissionAvailable != null && !isOfflinePermissionAvailable.equalsIgnoreCase("")) {
                OfflineUserPermission();
            } else {
                UsersPermissionApi();
            }
        }
    }

    /**
     * Runs at the end of PermissionStore: fills the name and role from the preferences just
     * written, binds the drawer lists, installs all click listeners, then reads the launch intent
     * and opens the first content fragment. Because the listeners are attached here, breakOutId,
     * clockOutId and posPassword are set before any attendance control can be clicked.
     */
    private void initDrawer() {
        name_tv.setText(appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.FullName));
        ExpandableListView expandableList = findViewById(R.id.left_drawer);
        // When the scheduler subscription flag is "1" but no role was stored, a warning text
        // replaces the role label.
        if (appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.POSSCHEDULERSUBS).equalsIgnoreCase("1") &&
                appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.ROLE).isEmpty()) {
            role_warning_tv.setText(R.string.schedulenotset);
            role_tv.setVisibility(View.GONE);
            role_warning_tv.setVisibility(View.VISIBLE);
        } else {
            role_tv.setVisibility(View.VISIBLE);
            role_warning_tv.setVisibility(View.GONE);
            role_tv.setText(appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.ROLE));
        }

        posPassword = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.POSPASSWORD);
        clockOutId = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.CLOCKIN);
        // A non-empty BREAKIN value means the user is on a break; that value is kept as breakOutId
        // for the break-out request and the label switches to the break-out text.
        if (TextUtils.isEmpty(appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.BREAKIN)))
            break_tv.setText(getString(R.string.break_in));
        else {
            breakOutId = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.BREAKIN);
            break_tv.setText(getString(R.string.break_out));
        }
        NavAdapter listAdapter = new NavAdapter(this, listDataHeader, listDataChild);
        // setting list adapter
        expandableList.setAdapter(listAdapter);


        expandableList.setOnChildClickListener(this);
        // Each open or close restarts the idle handler; opening also hides the soft keyboard so it
        // does not stay over the drawer.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                delayedIdle(1);
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                delayedIdle(1);
                super.onDrawerOpened(drawerView);
                appUtils.hideSoftKeyboard(DashBoard_activity.this);
            }
        };

        drawer.setDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();
        // Every group click first clears split-payment preferences and the auto-pay counter, so a
        // half-finished split is not resumed from another screen, then matches the group label.
        // Returning false lets the list expand or collapse the group, which is how the settings
        // entry shows its children.
        expandableList.setOnGroupClickListener((expandableListView, view, i, l) -> {
            delayedIdle(1);
            RemoveAllSplitSharedPref();
            appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
            // Home opens the configured home screen when POSEndDay is "0" (the transaction list if
            // IsTransactionHomePage is 1, otherwise the screen for ServiceType); any other
            // POSEndDay value opens the cash drawer screen instead.
            if (listDataHeader.get(i).contentEquals("Home")) {
                if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, constatnts.POSEndDay).contentEquals("0")) {
                    if (appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) == 1) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Transaction_Fragment()).commitAllowingStateLoss();
                    } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();

                    } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("tableService")) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
                    }
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new CashDrawer_mangement_Fragment()).commitAllowingStateLoss();
                }
                drawer.closeDrawer(GravityCompat.START);
            }
            // This chain is separate from the Home check, so a Home click also passes through it
            // and matches nothing here.
            if (listDataHeader.get(i).contentEquals("End Day Report")) {
                // End Day Report, Transactions and Pay Out go through the permission check instead
                // of opening their screens directly.
                getServerPermission(PERMISSION_TYPE.END_DAY_REPORT);
                drawer.closeDrawer(GravityCompat.START);
            } else if (listDataHeader.get(i).contentEquals("Transactions")) {
                getServerPermission(PERMISSION_TYPE.TRANSACTION);
                drawer.closeDrawer(GravityCompat.START);
            } else if (listDataHeader.get(i).contentEquals("QuickService")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();
                drawer.closeDrawer(GravityCompat.START);
            } else if (listDataHeader.get(i).contentEquals("TableService")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
                drawer.closeDrawer(GravityCompat.START);
            } else if (listDataHeader.get(i).contentEquals("Start Break")) {
                drawer.closeDrawer(GravityCompat.START);
                onBreakInApi();
            } else if (listDataHeader.get(i).contentEquals("End Break")) {
                drawer.closeDrawer(GravityCompat.START);
                onBreakOutApi();
            } else if (listDataHeader.get(i).contentEquals("Pay Out")) {
                getServerPermission(PERMISSION_TYPE.PAY_OUT);
                drawer.closeDrawer(GravityCompat.START);
            } else if (listDataHeader.get(i).contentEquals("Clock Out")) {
                // Clock-out is refused while BREAKIN holds a value, so the user must end a break
                // before clocking out.
                drawer.closeDrawer(GravityCompat.START);
                if (TextUtils.isEmpty(appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.BREAKIN)))
                    onClockOutApi();
                else
                    appUtils.showAlertDialogwithMessage(this, "Please end your break in order to proceed");
            } else if (listDataHeader.get(i).contentEquals("Sale Report")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Reports_Fragment()).commitAllowingStateLoss();
                drawer.closeDrawer(GravityCompat.START);

            } else if (listDataHeader.get(i).contentEquals("Gift Card")) {
                Fragment fragment = new Gift_Card_Fragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_main, fragment);
                transaction.commitAllowingStateLoss();
                drawer.closeDrawer(GravityCompat.START);
            }
            return false;
        });
        btn_Logout.setOnClickListener(v -> {
            OnLogoutApiCalling();
        });
        // Toggles the attendance card; on Lollipop and later revealShow animates it and swaps the
        // icon, on older versions visibility and icon change at once.
        fab_btn.setOnClickListener(fab_btnview -> {
            if (isExapand == false) {
                isExapand = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(fab_btnview, true);
                } else {

                    fab_btn.setImageResource(R.drawable.close);
                    attendance_cardview.setVisibility(View.VISIBLE);
                }
            } else {
                isExapand = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(fab_btnview, false);
                } else {
                    attendance_cardview.setVisibility(View.INVISIBLE);
                    fab_btn.setImageResource(R.drawable.more_optiondot);
                }
            }
        });
        // Calls the break-in or break-out endpoint according to the label's current text, then
        // toggles the card in the same way as the FAB; the label itself changes only after a
        // break-out reply or a reload.
        break_relative.setOnClickListener(break_view -> {
            if (break_tv.getText().toString().contentEquals("Break In")) {
                onBreakInApi();
            } else {
                if (break_tv.getText().toString().contentEquals("Break Out")) {
                    onBreakOutApi();
                }
            }
            if (isExapand == false) {
                isExapand = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(break_view, true);
                } else {
                    attendance_cardview.setVisibility(View.VISIBLE);
                    fab_btn.setImageResource(R.drawable.close);
                }
            } else {
                isExapand = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(break_view, false);
                } else {
                    attendance_cardview.setVisibility(View.INVISIBLE);
                    fab_btn.setImageResource(R.drawable.more_optiondot);
                }
            }
        });
        // Same break guard as the drawer's Clock Out entry.
        clock_out_relative.setOnClickListener(v -> {
            if (TextUtils.isEmpty(appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.BREAKIN)))
                onClockOutApi();
            else
                appUtils.showAlertDialogwithMessage(this, "Please end your break in order to proceed");
        });

        // Copies all routing values out of the launch intent; getStringExtra gives null for any
        // missing key. When the intent carries no extras, extras is null and the resulting
        // exception is caught and logged, leaving the four lists and oloOrder at their initial
        // values.
        try {
            Intent getData = getIntent();
            if (getData != null) {
                strOrderID = getData.getStringExtra("orderId");
                tableID = getData.getStringExtra("tableId");
                floormapId = getData.getStringExtra("floormapId");
                capacity = getData.getStringExtra("capacity");
                childSplit = getData.getStringExtra("childSplit");
                childItems = getData.getStringExtra("childItems");
                PartialPayment = getData.getStringExtra("PartialPayment");
                isPartialPayment = getData.getStringExtra("isPartialPayment");
                isPartialDoneOnOngoingSplit=getData.getStringExtra("isPartialDoneOnOngoingSplit");
                remainigPartialAmount = getData.getStringExtra("remainigPartialAmount");
                remainigLoyaltyAmount = getData.getStringExtra("remainigLoyaltyAmount");
                remainigPromoAmount = getData.getStringExtra("remainigPromoAmount");
                SplitTransactionId = getData.getStringExtra("SplitTransactionId");
                SplitNo = getData.getStringExtra("SplitNo");
                isOldSplit = getData.getStringExtra("isOldSplit");
                isSplitContinue = getData.getStringExtra("isSplitContinue");
                isSplitByTable = getData.getStringExtra("isSplitByTable");
                Bundle extras = getIntent().getExtras();
                itemDetailsJoinResponses=(List<DataItem>) extras.getSerializable("ItemDetailFullList");
                leftSplitItemModelArrayList=(List<LeftSplitItemModel>) extras.getSerializable("LeftSplittedItemDetailList");
                splitPayment_by_tablecapacitiesArrLst=(List<SplitPayment_By_tablecapacity>) extras.getSerializable("SplittedArrayList");
                splitPayment_by_itemChoiceArrayList=(List<SplitByItemChoiceParentModel>) extras.getSerializable("SplittedByItemChoiceArrayList");
                oloOrder = extras.getString("transactionId");
                extras.clear();
            }
        } catch (Exception e) {
            Log.d("DashBoard", e.getLocalizedMessage()+"d");
        }


        // an order from the intent, otherwise one from a notification
        String openOrder = oloOrder;
        if (openOrder == null || openOrder.equalsIgnoreCase("")) {
            openOrder = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.notificationOrderId);
        }
        // Opening from an order id shows the transaction list and clears the stored notification
        // id, so a later launch does not reopen that order.
        if (openOrder != null && !openOrder.equalsIgnoreCase("")) {
            switchContents(new Transaction_Fragment());
            appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, "", constatnts.notificationOrderId);
        }
        else{
            // A non-empty isPartialPayment other than "0" opens the loyalty screen with every
            // carried value; "0" and an empty or null value go on to the split check, where
            // isSplitContinue "1" resumes a split and anything else opens the configured home
            // screen.
            if (isPartialPayment != null && !isPartialPayment.equalsIgnoreCase("")) {
                if (isPartialPayment.equalsIgnoreCase("0")) {
                    if (isSplitContinue != null && !isSplitContinue.equalsIgnoreCase("")) {
                        if (isSplitContinue.equalsIgnoreCase("1")) {
                            // Resuming a split: isSplitByTable "1" opens the by-table screen,
                            // otherwise isOldSplit "1" opens Split_Payment_Fragment and any other
                            // value opens Left_Split_Payment_Fragment; all three receive the same
                            // five arguments.
                            if (isSplitByTable.equalsIgnoreCase("1")) {
                                Split_Payment_by_Table fragment = new Split_Payment_by_Table();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", strOrderID);
                                bundle.putString("tableID", tableID);
                                bundle.putString("floormapId", floormapId);
                                bundle.putString("SplitTransactionId", SplitTransactionId);
                                bundle.putString("SplitNo", SplitNo);
                                fragment.setArguments(bundle);
                                switchContents(fragment);
                            } else {
                                if (isOldSplit.equalsIgnoreCase("1")) {
                                    Split_Payment_Fragment fragment = new Split_Payment_Fragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", strOrderID);
                                    bundle.putString("tableID", tableID);
                                    bundle.putString("floormapId", floormapId);
                                    bundle.putString("SplitTransactionId", SplitTransactionId);
                                    bundle.putString("SplitNo", SplitNo);
                                    fragment.setArguments(bundle);
                                    switchContents(fragment);
                                } else {
                                    Left_Split_Payment_Fragment fragment = new Left_Split_Payment_Fragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", strOrderID);
                                    bundle.putString("tableID", tableID);
                                    bundle.putString("floormapId", floormapId);
                                    bundle.putString("SplitTransactionId", SplitTransactionId);
                                    bundle.putString("SplitNo", SplitNo);
                                    fragment.setArguments(bundle);
                                    switchContents(fragment);
                                }
                            }
                        } else {
                            // Default home choice, repeated in several branches:
                            // IsTransactionHomePage equal to 1 wins, then ServiceType quickService
                            // or tableService; if none matches, no fragment is placed.
                            if (appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) == 1) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Transaction_Fragment()).commitAllowingStateLoss();
                            } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();

                            } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("tableService")) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
                            }
                        }
                    } else {
                        if (appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) == 1) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Transaction_Fragment()).commitAllowingStateLoss();
                        } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();

                        } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("tableService")) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
                        }
                    }
                } else {
                    try {
                        // The loyalty screen also receives the partial-payment amounts and the
                        // four lists, which the split screens do not get.
                        Join_loyalty_programme fragment = new Join_loyalty_programme();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", strOrderID);
                        bundle.putString("tableID", tableID);
                        bundle.putString("floormapId", floormapId);
                        bundle.putString("capacity", capacity);
                        bundle.putString("childSplit", childSplit);
                        bundle.putString("childItems", childItems);
                        bundle.putString("SplitTransactionId", SplitTransactionId);
                        bundle.putString("SplitNo", SplitNo);
                        bundle.putString("PartialPayment", PartialPayment);
                        bundle.putString("isPartialPayment", isPartialPayment);
                        bundle.putString("isPartialDoneOnOngoingSplit",isPartialDoneOnOngoingSplit);
                        bundle.putString("remainigPartialAmount", remainigPartialAmount);
                        bundle.putString("remainigLoyaltyAmount", remainigLoyaltyAmount);
                        bundle.putString("remainigPromoAmount", remainigPromoAmount);
                        // ArrayList implements Serializable, so the casts hold for the initial
                        // lists; a null list is stored as null.
                        bundle.putSerializable("LeftSplittedItemDetailList", (Serializable) leftSplitItemModelArrayList);
                        bundle.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
                        bundle.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacitiesArrLst);
                        bundle.putSerializable("SplittedByItemChoiceArrayList", (Serializable) splitPayment_by_itemChoiceArrayList);
                        fragment.setArguments(bundle);
                        switchContents(fragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // With no partial-payment flag the same split-resume and home routing applies as
                // for "0".
                if (isSplitContinue != null && !isSplitContinue.equalsIgnoreCase("")) {
                    if (isSplitContinue.equalsIgnoreCase("1")) {
                        if (isSplitByTable.equalsIgnoreCase("1")) {
                            Split_Payment_by_Table fragment = new Split_Payment_by_Table();
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", strOrderID);
                            bundle.putString("tableID", tableID);
                            bundle.putString("floormapId", floormapId);
                            bundle.putString("SplitTransactionId", SplitTransactionId);
                            bundle.putString("SplitNo", SplitNo);
                            fragment.setArguments(bundle);
                            switchContents(fragment);
                        } else {
                            if (isOldSplit.equalsIgnoreCase("1")) {
                                Split_Payment_Fragment fragment = new Split_Payment_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", strOrderID);
                                bundle.putString("tableID", tableID);
                                bundle.putString("floormapId", floormapId);
                                bundle.putString("SplitTransactionId", SplitTransactionId);
                                bundle.putString("SplitNo", SplitNo);
                                fragment.setArguments(bundle);
                                switchContents(fragment);
                            } else {
                                Left_Split_Payment_Fragment fragment = new Left_Split_Payment_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", strOrderID);
                                bundle.putString("tableID", tableID);
                                bundle.putString("floormapId", floormapId);
                                bundle.putString("SplitTransactionId", SplitTransactionId);
                                bundle.putString("SplitNo", SplitNo);
                                fragment.setArguments(bundle);
                                switchContents(fragment);
                            }
                        }
                    } else {
                        if (appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) == 1) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Transaction_Fragment()).commitAllowingStateLoss();
                        } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();

                        } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("tableService")) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
                        }
                    }
                } else {
                    if (appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) == 1) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Transaction_Fragment()).commitAllowingStateLoss();
                    } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();

                    } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("tableService")) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
                    }
                }
            }
        }

    }

    /**
     * Unlike the drawer's direct replacements, this adds the change to the back stack and uses
     * commit, which throws if the activity has already saved its state; every call to it comes
     * from the startup routing in initDrawer.
     */
    private void switchContents(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment).addToBackStack(null).commit();
    }

    /**
     * Opens or closes the attendance card with a circular reveal centred on the card and spins the
     * FAB once; b true grows the circle from 0 to finalRadius, false shrinks it back to 0. Any
     * exception is caught and ignored, leaving card and icon as they were.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void revealShow(View dialogView, boolean b) {
        try {
            View view = findViewById(R.id.attendance_cardview);
            View fab = findViewById(R.id.fab_btn);
            // The centre is the card's midpoint in its parent's coordinates: with left 20, right
            // 220, top 100 and bottom 300 it is (120, 200), and finalRadius is max(200, 200 - 200)
            // = 200.
            int cx = (view.getLeft() + view.getRight()) / 2;
            int cy = (view.getTop() + view.getBottom()) / 2;
            int finalRadius = Math.max(cy, view.getHeight() - cy);


            ObjectAnimator animator;
            // The 800 ms spin runs alongside the 400 ms reveal, so the FAB keeps turning after the
            // card has finished opening or closing.
            animator = ObjectAnimator.ofFloat(fab_btn, "rotation", 0, 360);
            animator.setDuration(800).start();

            Animator anim=null;
            if (b) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
                }
                // The close icon is set after 400 ms, when the opening reveal has finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fab_btn.setImageResource(R.drawable.close);
                    }
                }, 400);
                view.setVisibility(View.VISIBLE);
                anim.setDuration(400);
                anim.start();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0);
                }
                // The card is hidden only when the shrink ends, so it stays visible while the
                // circle closes, and the icon returns to the dots at that moment.
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.INVISIBLE);
                        fab_btn.setImageResource(R.drawable.more_optiondot);
                    }
                });
                anim.setDuration(400);
                anim.start();
            }
        } catch (Exception e) {

        }
    }


    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Builds the drawer groups in fixed order: End Day Report, Transactions, Clock Out, the
        // current service name when ServiceType is quickService or tableService, then Pay Out,
        // Sale Report, Gift Card and the settings entry, seven or eight groups in all. The
        // settings group's children are the switch to the other service type plus Device Info, or
        // none when ServiceType matches neither.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        listDataHeader.add("End Day Report");
        listDataHeader.add("Transactions");
        listDataHeader.add("Clock Out");
        List<String> man_permission = new ArrayList<>();
        if (appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).
                contentEquals("quickService")) {
            listDataHeader.add("QuickService");
            man_permission.add("Set as TableService");
            man_permission.add("Device Info");
        } else if (appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).
                contentEquals("tableService")) {
            listDataHeader.add("TableService");
            man_permission.add("Set as QuickService");
            man_permission.add("Device Info");
        }
        listDataHeader.add("Pay Out");
        listDataHeader.add("Sale Report");
        listDataHeader.add("Gift Card");
        listDataHeader.add(Constatnts.TABLET_SETTINGS);

        // the settings entry carries the child items
        int index = 0;
        String tabletsetting = "";
        // Finds the settings label's position; it is added last, so with eight groups index ends
        // at 7 and with seven at 6.
        for (int i = 0; i < listDataHeader.size(); i++) {
            tabletsetting = listDataHeader.get(i);
            if (tabletsetting.equalsIgnoreCase(Constatnts.TABLET_SETTINGS)) {
                index = i;
                break;
            }
        }

        if (tabletsetting.equalsIgnoreCase(Constatnts.TABLET_SETTINGS)) {
            listDataChild.put(listDataHeader.get(index), man_permission);
        } else
            listDataChild.put(null, null);


    }

    /**
     * Child clicks clear the same split state as group clicks, then match the child label; the
     * service-type switches and Device Info go through the permission check. Returning false
     * leaves the list's default child handling in place.
     */
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        delayedIdle(1);
        appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
        RemoveAllSplitSharedPref();
        if (listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).
                contentEquals("QuickService")) {
            fab_btn.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();
            drawer.closeDrawer(GravityCompat.START);
        } else if (listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).
                contentEquals("TableService")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
            drawer.closeDrawer(GravityCompat.START);
        } else if (listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).
                contentEquals("Set as TableService")) {
            getServerPermission(PERMISSION_TYPE.SET_AS_TABLESERVICE);
            drawer.closeDrawer(GravityCompat.START);
        } else if (listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).
                contentEquals("Set as QuickService")) {
            getServerPermission(PERMISSION_TYPE.SET_AS_QUICKSERVICE);
            drawer.closeDrawer(GravityCompat.START);
        } else if (listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).
                contentEquals("Device Info")) {
            getServerPermission(PERMISSION_TYPE.DEVICE_INFO);
            drawer.closeDrawer(GravityCompat.START);
        }


        return false;
    }


    /**
     * Back closes an open drawer first; when FagmentPageOpen reports an open page the default back
     * runs, popping the back stack or finishing. Otherwise the two service screens need a double
     * press to exit, the two split screens ignore back, and any other screen is replaced by the
     * configured home screen with the FAB hidden.
     */
    @Override
    public void onBackPressed() {
        delayedIdle(1);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (FagmentPageOpen.isFragmentOpen()) {
                super.onBackPressed();
            } else {
                final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
                if (currentFragment instanceof Quick_Service_Fragment) {
                    onTwiceClick();
                } else if (currentFragment instanceof Table_Service_Fragment) {
                    onTwiceClick();
                } else if (currentFragment instanceof Split_Payment_by_Table) {
                    // back is ignored on the split screens
                } else if (currentFragment instanceof Split_Payment_Fragment) {
                    // back is ignored on the split screens
                } else {
                    fab_btn.setVisibility(View.GONE);
                    if (appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) == 1) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Transaction_Fragment()).commitAllowingStateLoss();
                    } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commitAllowingStateLoss();

                    } else if (appUtils.getStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("tableService")) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Table_Service_Fragment()).commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    /**
     * The first press shows a toast and opens a 2000 ms window; a second press inside it shows the
     * exit dialog. Yes clears the SH_APPPREF preferences and returns to MainActivity; No only
     * closes the dialog, and the flag stays set until the earlier timer clears it.
     */
    public void onTwiceClick() {
        delayedIdle(1);
        if (doubleBackToExitPressedOnce) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Are you sure want to Exit?");
            // Setting the No button
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                }
            });

            // Showing Alert Dialog
            alertDialog.show();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        appUtils.showToast(this, getString(R.string.Please_click_back_again_to_exit));

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Sends the stored UserRolesId with the token to the break-in endpoint. A 401, a 200 or either
     * "already" reply clears SH_APPPREF and returns to MainActivity, so a successful break-in ends
     * this session; other replies only show a toast. An exception while building the call hides
     * the progress bar.
     */
    public void onBreakInApi() {
        try {

            String reoldattendancetype = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.UserRolesId);
            appUtils.showProgressbar(this);
            ApiService.buildService(this).OnBreakIn(Access_Token, reoldattendancetype).enqueue(new Callback<ClockIn_response>() {
                @Override
                public void onResponse(Call<ClockIn_response> call, Response<ClockIn_response> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode().equals(200)) {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                            } else if (response.body().getData().getResponseMsg().equalsIgnoreCase("you are already breakedIn")) {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                            } else if (response.body().getData().getResponseMsg().equalsIgnoreCase("you are already breakIn")) {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                            } else {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(DashBoard_activity.this, "" + response.message());
                        }
                    } else {
                        appUtils.showToast(DashBoard_activity.this, "" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ClockIn_response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(DashBoard_activity.this, appUtils.showMessage(DashBoard_activity.this, "" + t.getMessage()));
                }
            });

        } catch (Exception e) {
            e.getMessage();
            appUtils.hideProgressbar();
        }
    }

    /**
     * Reads the stored permission row in a background AsyncTask and continues on the main thread:
     * no row falls back to the server fetch, otherwise PermissionStore runs with isApicalled 1, so
     * a user mismatch can still start a refresh.
     */
    private void OfflineUserPermission() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                userPermissionDataList = mDB.itemAndCategoryDao().getUserPermissionData();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (userPermissionDataList == null) {
                    UsersPermissionApi();
                } else {
                    PermissionStore(userPermissionDataList, 1);
                }
            }
        }.execute();
    }

    /**
     * Fetches the signed-in user's permissions with an empty PIN argument, unlike
     * usersPermissionApi. On a 200 it reports the offline update to the server, stores the data
     * and builds the screen through PermissionStore, then replaces the Room copy in the
     * background. A 401 clears SH_APPPREF and returns to MainActivity; other failures only toast,
     * and the drawer is not built.
     */
    public void UsersPermissionApi() {
        try {
            appUtils.showProgressbar(this);
            ApiService.buildService(this).UserPermissionDetailApi("", Access_Token).enqueue(new Callback<UserPermissionResponse>() {
                @Override
                public void onResponse(Call<UserPermissionResponse> call, Response<UserPermissionResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                SetOfflinePermissionUpdate();
                                PermissionStore(response.body().getData(), 0);
                                // The saved row gets posPassword as its PIN and primary flag 1,
                                // which is the key getServerPermission later looks up; the DAO
                                // delete runs before the insert.
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        mDB.itemAndCategoryDao().deleteUserPermissionData();
                                        UserPermissionDataList userPermissionDataList = response.body().getData();
                                        userPermissionDataList.setPosPIN(posPassword);
                                        userPermissionDataList.setIsPrimary(1);
                                        mDB.itemAndCategoryDao().insertUserPermission(userPermissionDataList);
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void aVoid) {
                                        super.onPostExecute(aVoid);
                                        // Marks the Room copy as present, so the next
                                        // Initialization takes the offline path unless
                                        // POSUSERPERMSSIONUPDATE is "1".
                                        appUtils.setStringPrefrences(DashBoard_activity.this,
                                                constatnts.SH_APPPREF, "1", constatnts.isOfflinePermissionAvailable);
                                    }
                                }.execute();
                            } else {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(DashBoard_activity.this, "" + response.message());
                        }
                    } else {
                        appUtils.showToast(DashBoard_activity.this, "" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<UserPermissionResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(DashBoard_activity.this, appUtils.showMessage(DashBoard_activity.this, "" + t.getMessage()));
                    Log.d("tag", t.getMessage() + " msg " + t.getLocalizedMessage());
                }
            });

        } catch (Exception e) {
            e.getMessage();
            appUtils.hideProgressbar();
        }
    }

    /**
     * Copies one permission record into the two preference files, SH_APPPREF for user and
     * permission flags and SH_APPPREFSOCKETDATA for location, printer, menu, payment and service
     * settings, then builds the drawer and opens the socket. isApicalled 1 marks data read from
     * Room.
     */
    private void PermissionStore(UserPermissionDataList userPermissionDataList, int isApicalled) {
        String userId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID);
        // When the record's user id differs from the stored USER_ID and the record came from Room,
        // a server fetch starts, which will call this method again; storing still continues with
        // the current record. Integer.parseInt throws NumberFormatException if USER_ID is empty or
        // not a number.
        if (userPermissionDataList.getUserId() != Integer.parseInt(userId)) {
            if (isApicalled == 1) {
                UsersPermissionApi();
            }
        }
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getLocationName()), constatnts.LocationName);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getFullname(), constatnts.FullName);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getIsBreakIn(), constatnts.BREAKIN);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getPrinterIp(), constatnts.PRINTERIPADDRESS);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getPaxIp(), constatnts.PAXIPADDRESS);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getHotKitchenPrinterIp(), constatnts.HOTKITCHNPRINTERIPADDRESS);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getColdKitchenPrinterIp(), constatnts.COLDKITCHNPRINTERIPADDRESS);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getBarPrinterIp(), constatnts.BARPRINTERIPADDRESS);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getMiscPrinterIp(), constatnts.MISCELLANEOUSPRINTERIPADDRESS);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getEdynamoMacId()), constatnts.POSEDYNAMOMACID);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getStartDayTime()), constatnts.STARTDAYDate);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getEndDayTime()), constatnts.ENDDAYDate);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getMenuName(), constatnts.MENUNAME);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getMenuId()), constatnts.MENUID);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getPaymentTypeName(), constatnts.SelectedPaymentMode);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getPaymentTypeId()), constatnts.PAYMENTID);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getDefaultCurrency()), constatnts.GETDEFAULTCURRENCY);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getDateFormat()), constatnts.DATEFORMAT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getShowReceipt()), constatnts.SHOWRECEIPT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getAddTip()), constatnts.POSADDTIP);
        // Leftover split-payment state is emptied here as well, so a fresh load never resumes a
        // stored split.
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getPosSettings()), constatnts.POSSettings);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getPosQuickService()), constatnts.POSQuickService);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getPosTableService()), constatnts.POSTableService);
        // The cash-drawer flag comes from the end-day-report permission, and POSPRINT below
        // repeats the POSEndDay value from getEndDay.
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getEndDayReport()), constatnts.POScashDrawer);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getClockIn()), constatnts.POSclockIn);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getClockOut()), constatnts.POSclockOut);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getBreakIn()), constatnts.POSbreakIn);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getBreakOut()), constatnts.POSbreakOut);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getVoidItem()), constatnts.POSvoidItem);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getVoidCheck()), constatnts.POSvoidCheck);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getGiftCard()), constatnts.POSGiftCard);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getReceiptReprint()), constatnts.POSReprintAfterPayment);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getStartDay()), constatnts.POSStartDay);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getEndDay()), constatnts.POSEndDay);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getEndDay()), constatnts.POSPRINT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getDeviceInfo()), constatnts.POSDEVICEINFO);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getShowSignature()), constatnts.POSSHOWSIGNATURE);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getPrintBill()), constatnts.PRINT_BILL);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getTableTransfer()), constatnts.POSTABLETRANSFER);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getServiceCharge()), constatnts.POSAPPLYSERVICE);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getDeliverySales()), constatnts.POSAPPLYDELIVERYSALE);
        // Transactions are always stored as permitted, whatever the record says.
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "1", constatnts.POStransactions);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getMinimumTipAmount()), constatnts.POSDEFAULTTIPPERCENT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getTaxExempt()), constatnts.POSTAXEXEMPT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getTipAdjustment()), constatnts.POSTIPADJUSTMENT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getPayOut()), constatnts.POSPAYOUT);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getPromoCode()), constatnts.POSPROMOCODEPERMISSION);

        // Each payment-settings entry is matched by device type ignoring case: Magensa or edynamo
        // fills the EDYNAMO keys, Pax fills the PAX keys, other types are skipped, and a later
        // entry of the same type overwrites an earlier one.
        if (userPermissionDataList.getPaymentSettings().size() > 0) {
            for (int i = 0; i < userPermissionDataList.getPaymentSettings().size(); i++) {
                String deviceType = userPermissionDataList.getPaymentSettings().get(i).getDeviceType();
                String deviceType1 = userPermissionDataList.getPaymentSettings().get(i).getDeviceType();
                if (deviceType.equalsIgnoreCase("Magensa") || deviceType1.equalsIgnoreCase("edynamo")) {
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getPaymentUserName(), constatnts.EDYNAMO_USERID);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getPaymentSettingsPassword(), constatnts.EDYNAMO_PASSWORD);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getCustomerCode(), constatnts.EDYNAMO_CUSTOMER_CODE);
                } else if (deviceType.equalsIgnoreCase("Pax") || deviceType1.equalsIgnoreCase("pax")) {
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getPaymentUserName(), constatnts.PAX_USERID);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getPaymentSettingsPassword(), constatnts.PAX_PASSWORD);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getMerchantId(), constatnts.PAX_MID);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getDeviceId(), constatnts.PAX_DEVICE_ID);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getDeveloperId(), constatnts.PAX_DEVELOPER_ID);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getTransactionKey(), constatnts.PAX_transactionKey);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getPaymentSettings().get(i).getApiUrl(), constatnts.PAX_APIURL);
                }
            }
        }
        if (userPermissionDataList.getUserPayrollCategoryName() != null) {
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getUserPayrollCategoryName(), constatnts.ROLE);
        } else {
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, userPermissionDataList.getUserPayrollCategoryName(), constatnts.ROLE);
        }
        // ServiceType is written only when the record has one, so a null keeps the previous value
        // and the previous drawer layout.
        if (userPermissionDataList.getServiceType() != null) {
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(userPermissionDataList.getServiceType()), constatnts.ServiceType);
        }
        appUtils.setIntPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, userPermissionDataList.getSetTransactionHomePage(), constatnts.IsTransactionHomePage);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(userPermissionDataList.getUserType()), constatnts.UserRolesId);

        // prepareListData must run before initDrawer, which hands listDataHeader and listDataChild
        // to NavAdapter; SocketConnection comes last and closes any socket from an earlier run.
        prepareListData();
        // setting list data
        initDrawer();
        SocketConnection();
    }

    /**
     * Posts isOfflineApkUpdated=1 to the server; on a 200 it sets isOfflinePermissionAvailable to
     * "0". A 401 clears SH_APPPREF and returns to MainActivity, other errors toast.
     */
    public void SetOfflinePermissionUpdate() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("isOfflineApkUpdated", "1");

            appUtils.showProgressbar(this);
            ApiService.buildService(this).SetOfflinePermissionUpdate(map, Access_Token).enqueue(new Callback<CompleteSplitPaymentResponse>() {
                @Override
                public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // Initialization only tests this flag for a non-empty value, so
                                // "0" and "1" both select the offline path there.
                                appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "0", constatnts.isOfflinePermissionAvailable);
                            } else {
                                appUtils.showToast(DashBoard_activity.this,
                                        response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(DashBoard_activity.this, "" + response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CompleteSplitPaymentResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context,
                            appUtils.showMessage(context, "" + t.getMessage()));
                }
            });

        } catch (Exception e) {
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }
    }

    /**
     * Sends clockOutId, read from the CLOCKIN preference in initDrawer. A 401, a 200 or the
     * "already clocked out" reply ends the session by clearing SH_APPPREF and opening
     * MainActivity; other replies toast.
     */
    public void onClockOutApi() {
        try {
            appUtils.showProgressbar(this);
            ApiService.buildService(this).onClockOut(Access_Token, clockOutId).enqueue(new Callback<ClockIn_response>() {
                @Override
                public void onResponse(Call<ClockIn_response> call, Response<ClockIn_response> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode().equals(200)) {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                            } else if (response.body().getData().getResponseMsg().equalsIgnoreCase("you have already clocked out")) {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                            } else {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(DashBoard_activity.this, "" + response.message());
                        }
                    } else {
                        appUtils.showToast(DashBoard_activity.this, "" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ClockIn_response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(DashBoard_activity.this, appUtils.showMessage(DashBoard_activity.this, "" + t.getMessage()));
                }
            });

        } catch (Exception e) {
            e.getMessage();
            appUtils.hideProgressbar();
        }
    }

    /**
     * Sends the POS password and breakOutId. A 200 or "already break Out" reply empties BREAKIN
     * and reloads the activity, so initDrawer shows the break-in label and clock-out is accepted
     * again.
     */
    public void onBreakOutApi() {
        try {
            appUtils.showProgressbar(this);
            ApiService.buildService(this).OnBreakOut(Access_Token, posPassword, breakOutId).enqueue(new Callback<ClockIn_response>() {
                @Override
                public void onResponse(Call<ClockIn_response> call, Response<ClockIn_response> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode().equals(200)) {
                                break_tv.setText("Break In");
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF,
                                        "", constatnts.BREAKIN);
                                reloadActivity();

                            } else if (response.body().getData().getResponseMsg().equalsIgnoreCase("You are already break Out")) {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF,
                                        "", constatnts.BREAKIN);
                                reloadActivity();
                            } else {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(DashBoard_activity.this, "" + response.message());
                        }
                    } else {
                        appUtils.showToast(DashBoard_activity.this, "" + response.message());
                    }
                }


                @Override
                public void onFailure(Call<ClockIn_response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(DashBoard_activity.this, appUtils.showMessage(DashBoard_activity.this, "" + t.getMessage()));
                }
            });

        } catch (Exception e) {
            e.getMessage();
            appUtils.hideProgressbar();
        }
    }

    /**
     * Calls the logout endpoint; on a 200 the socket is closed before the preferences are cleared
     * and MainActivity opens, while a non-200 reply or an empty body only toasts.
     */
    public void OnLogoutApiCalling() {
        try {
            appUtils.showProgressbar(this);
            ApiService.buildService(this).LogoutSuccess(Access_Token).enqueue(new Callback<LogoutSuccessResponse>() {
                @Override
                public void onResponse(Call<LogoutSuccessResponse> call, Response<LogoutSuccessResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // Closing here keeps the static connection from outliving the
                                // session, since the socket field survives activity instances.
                                if (socket != null) {
                                    socket.disconnect();
                                    socket.close();
                                }
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                                appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                            } else {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(DashBoard_activity.this, getString(R.string.server_response_broken));
                        }
                    } else {
                        appUtils.showToast(DashBoard_activity.this, getString(R.string.server_response_broken));
                    }
                }

                @Override
                public void onFailure(Call<LogoutSuccessResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(DashBoard_activity.this, appUtils.showMessage(DashBoard_activity.this, "" + t.getMessage()));
                }
            });

        } catch (Exception e) {
            appUtils.hideProgressbar();
        }
    }

    /**
     * Sends the new service type with the device UUID and updateType "1". On a 200 the Room row
     * for USER_ID is updated in the background, the ServiceType preference is set and the activity
     * reloads, so the drawer children and home screen follow the new type.
     */
    public void onSetServiceType(String setServiceType) {
        try {

            int serviceFlag = 0;
            // setServiceType is the inverse of the IsTransactionHomePage preference: a stored 0
            // sends setServiceType 1 and setTransactionHomePage 0, while a stored 1 sends 0 and 1.
            serviceFlag = appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage) == 0 ? 1 : 0;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("UUID", appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.UUID));
            jsonObject.addProperty("serviceType", setServiceType);
            jsonObject.addProperty("updateType", String.valueOf(1));
            jsonObject.addProperty("setServiceType", serviceFlag);
            jsonObject.addProperty("setTransactionHomePage", appUtils.getIntPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.IsTransactionHomePage));
            appUtils.showProgressbar(this);
            ApiService.buildService(this).onUpdateServiceType(Access_Token, jsonObject).enqueue(new Callback<UpdateServiceTypeResponse>() {
                @Override
                public void onResponse(Call<UpdateServiceTypeResponse> call, Response<UpdateServiceTypeResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(DashBoard_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        // The Room update runs on its own AsyncTask; the reload
                                        // below does not wait for it.
                                        mDB.itemAndCategoryDao().updateServiceType(setServiceType, appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID));
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void aVoid) {
                                        super.onPostExecute(aVoid);
                                    }
                                }.execute();
                                // The response data is a list, and its first element supplies the
                                // message.
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().get(0).getResponseMsg());
                                appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREFSOCKETDATA, setServiceType, constatnts.ServiceType);
                                reloadActivity();
                            } else {
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().get(0).getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(DashBoard_activity.this, getString(R.string.server_response_broken));
                        }
                    } else {
                        appUtils.showToast(DashBoard_activity.this, getString(R.string.server_response_broken));
                    }
                }

                @Override
                public void onFailure(Call<UpdateServiceTypeResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(DashBoard_activity.this, appUtils.showMessage(DashBoard_activity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.hideProgressbar();
        }
    }

    /**
     * Restarts this activity without transition animations. Emptying the intent's extras first
     * keeps the new instance from routing again to the split, loyalty or order screen it was
     * launched for; the stored notification order id is still read on the next start.
     */
    private void reloadActivity() {
        DashBoard_activity.this.finish();
        overridePendingTransition(0, 0);
        getIntent().replaceExtras(new Bundle());
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * Each user interaction, touch, fragment attach and fragment resume restarts the
     * LogOutTimerUtil inactivity timer with this activity as the listener.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        LogOutTimerUtil.startLogoutTimer(this, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogOutTimerUtil.startLogoutTimer(this, this);
        return super.onTouchEvent(ev);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        LogOutTimerUtil.startLogoutTimer(this, this);
        super.onAttachFragment(fragment);
    }

    @Override
    protected void onResumeFragments() {
        LogOutTimerUtil.startLogoutTimer(this, this);
        super.onResumeFragments();
    }


    /**
     * Cancels any pending idle runnable and posts it again after delayMinutes minutes; the value 1
     * used everywhere here gives 1 × 60000 = 60000 ms.
     */
    public void delayedIdle(int delayMinutes) {
        _idleHandler.removeCallbacks(_idleRunnable);
        _idleHandler.postDelayed(_idleRunnable, (delayMinutes * (1000 * 60)));
    }

    // Runnable posted after the idle delay; it does nothing
    Handler _idleHandler = new Handler();
    Runnable _idleRunnable = new Runnable() {
        @Override
        public void run() {

        }


    };

    /**
     * Empties the six split-payment preference keys and the in-memory PartialPayment, so any
     * drawer navigation abandons an unfinished split.
     */
    private void RemoveAllSplitSharedPref() {
        appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
        appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
        appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
        appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
        appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(DashBoard_activity.this, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
        PartialPayment = "";
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reconnects the socket that onStop closed; if no socket was ever created the field is null
     * and nothing happens.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (socket != null) {
            socket.connect();
        }
    }


    public boolean isAppForeground() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : l) {
            if (info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the inactivity timer: returns to MainActivity with CLEAR_TOP and finishes, leaving
     * the preferences in place and not calling the logout endpoint, unlike the explicit logout
     * paths.
     */
    @Override
    public void doLogout() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // The TimerTask to run when the inactivity timer elapses
    private class LogOutTimerTask extends TimerTask {
        @Override
        public void run() {

            Intent intent = new Intent(DashBoard_activity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Closes the socket as well as shutting down the ThreadPoolManager pool, since destruction can
     * follow without another stop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
        Log.d("onDestroyCalled", "called");
        ThreadPoolManager.getManagerInstance().ShutDownThreadPool();
    }

    /**
     * The socket is closed on every stop. onRestart connects the same socket again once
     * PermissionStore has created it, so the listeners on it stay.
     */
    @Override
    protected void onStop() {
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
        Log.d("onStop", "called");
        super.onStop();
    }

    /**
     * Actions routed through getServerPermission; checkPermission switches on them to pick the
     * flag and screen.
     */
    enum PERMISSION_TYPE {
        END_DAY_REPORT, TRANSACTION, DEVICE_INFO, PAY_OUT, SETTINGS, SET_AS_QUICKSERVICE, SET_AS_TABLESERVICE
    }

    /**
     * Shows the manager-code dialog on the UI thread. A 4-digit entry is looked up in the local
     * permission table on a background executor; if no row matches, the server is asked for that
     * PIN, the result is stored and read back, and checkPermission runs with needPopup false, so a
     * denied manager sees an alert instead of another dialog. Any other length shows the
     * invalid-PIN alert, and the keyboard's Done action presses the same button.
     */
    void showPermissionMCodeDialogue(Context context, PERMISSION_TYPE permission_type) {
        runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.CustomAlertDialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view1 = inflater.inflate(R.layout.permission_manager_code_dialog, null);
            builder.setView(view1);
            managerPopupDialog = builder.create();
            AppCompatEditText m_CodeET = view1.findViewById(R.id.m_CodeET);

            AppCompatButton mBtn = view1.findViewById(R.id.mBtn);
            mBtn.setOnClickListener(v -> {
                String posPIN = m_CodeET.getText().toString();
                if (posPIN.length() == 4) {
                      // Each press creates a single-thread executor and shuts it down after
                      // queuing; shutdown lets the queued task finish and then ends the thread.
                      ExecutorService executorService = Executors.newSingleThreadExecutor();
                      Handler handler = new Handler(Looper.getMainLooper());
                      executorService.execute(() -> {
                            // look up the PIN locally first, then ask the server
                            UserPermissionDataList userPermissionDataList = mDB.itemAndCategoryDao().getPosPINInfo(posPIN);
                            if (userPermissionDataList != null) {
                                handler.post(() -> checkPermission(userPermissionDataList, permission_type, false));
                            } else {
                                // The status callback can arrive on a background thread, so
                                // dismissal and checkPermission are posted to the main looper;
                                // when the server call fails nothing dismisses the dialog, so the
                                // manager can try again.
                                usersPermissionApi(posPIN, isSuccess -> {
                                    if (isSuccess) {
                                        handler.post(managerPopupDialog::dismiss);
                                        ExecutorService readExecutor = Executors.newSingleThreadExecutor();
                                        readExecutor.execute(() -> {
                                            UserPermissionDataList data = mDB.itemAndCategoryDao().getPosPINInfo(posPIN);
                                            if (data != null) {
                                                handler.post(() -> checkPermission(data, permission_type, false));
                                            }
                                        });
                                        readExecutor.shutdown();
                                    }
                                });
                            }
                        });
                      executorService.shutdown();
                    } else {
                        appUtils.showAlertDialogwithMessage(DashBoard_activity.this, getString(R.string.Invalid_pin_no));
                    }
            });

            m_CodeET.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mBtn.performClick();
                    return true;
                }
                return false;
            });

            // This changes the activity window's soft-input mode, not the dialog's, so the screen
            // layout is not resized when the keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            managerPopupDialog.show();
        });
    }

    public void hardcodeUserPermissionData(String posPIN, APIStatus status) {
        UserPermissionDataList uPermission = new UserPermissionDataList();
        uPermission.setPosPIN(posPIN);
        uPermission.setDeviceInfo(1);
        uPermission.setEndDayReport(1);
        uPermission.setPayOut(1);
        uPermission.setPosSettings(0);
        Executors.newSingleThreadExecutor().execute(() -> {
            mDB.itemAndCategoryDao().insertUserPermission(uPermission);
            if (status != null) status.getAPIStatus(true);
        });
    }

    // User Permission API Call for the given PIN
    public void usersPermissionApi(String posPIN, APIStatus status) {
        try {
            ApiService.buildService(this).UserPermissionDetailApi(posPIN, Access_Token).enqueue(new Callback<UserPermissionResponse>() {
                @Override
                public void onResponse(Call<UserPermissionResponse> call, Response<UserPermissionResponse> response) {

                    if (response.code() == 401) {
                        // unauthorized: nothing is reported
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                ExecutorService storeExecutor = Executors.newSingleThreadExecutor();
                                storeExecutor.execute(() -> {
                                    UserPermissionDataList userPermissionDataLists = mDB.itemAndCategoryDao().getPosPINInfo(posPIN);

                                    if (userPermissionDataLists != null) {
                                        mDB.itemAndCategoryDao().deleteUserPermissionData(posPIN);
                                    }
                                    UserPermissionDataList userPermissionDataList = response.body().getData();
                                    userPermissionDataList.setPosPIN(posPIN);
                                    mDB.itemAndCategoryDao().insertUserPermission(userPermissionDataList);
                                    if (status != null) status.getAPIStatus(true);
                                });
                                // shutdown lets the queued store task finish before the executor's
                                // thread ends.
                                storeExecutor.shutdown();
                            } else {
                                if (status != null) status.getAPIStatus(false);
                                appUtils.showToast(DashBoard_activity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            if (status != null) status.getAPIStatus(false);
                            appUtils.showToast(DashBoard_activity.this, "" + response.message());
                        }
                    } else {
                        if (status != null) status.getAPIStatus(false);
                        appUtils.showToast(DashBoard_activity.this, "" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<UserPermissionResponse> call, Throwable t) {
                    if (status != null) status.getAPIStatus(false);
                    appUtils.showToast(DashBoard_activity.this, appUtils.showMessage(DashBoard_activity.this, "" + t.getMessage()));
                    Log.d("tag", t.getMessage() + " msg " + t.getLocalizedMessage());
                }
            });

        } catch (Exception e) {
            e.getMessage();
            if (status != null) status.getAPIStatus(false);
        }
    }

    /**
     * Resolves the permission row for the signed-in user's posPassword. The first call reads it
     * from Room on a background thread and continues on the main thread; a found row is cached and
     * checked with needPopup true, while no row opens the manager-code dialog and leaves the cache
     * null, so the next call reads again.
     */
    void getServerPermission(PERMISSION_TYPE permission_type) {
        if (userPermissionData == null) {
            //Background work here
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {
                userPermissionData = mDB.itemAndCategoryDao().getPosPINInfo(posPassword);
                //UI Thread work here
                handler.post(() -> {
                    if (userPermissionData != null) {
                        checkPermission(userPermissionData, permission_type, true);
                    } else {
                        showPermissionMCodeDialogue(context, permission_type);
                    }
                });
            });
            executorService.shutdown();
        } else {
            checkPermission(userPermissionData, permission_type, true);
        }
    }

    /**
     * Opens the screen for an action when its flag equals 1. needPopup true, used for the
     * signed-in user's own row, turns a denial into a manager-code prompt; false, used for a
     * manager PIN row, dismisses the prompt and shows an access-denied alert. Transactions open
     * for any row, and both service-type switches use the POS settings flag and clear
     * PartialPayment first.
     */
    void checkPermission(UserPermissionDataList userPermissionData, PERMISSION_TYPE permissionType, boolean needPopup) {
        switch (permissionType) {
            case END_DAY_REPORT:
                if (userPermissionData.getEndDayReport() == 1) {
                    if (managerPopupDialog != null) {
                        managerPopupDialog.dismiss();
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new CashDrawer_mangement_Fragment()).commitAllowingStateLoss();
                } else if (needPopup) {
                    showPermissionMCodeDialogue(this, PERMISSION_TYPE.END_DAY_REPORT);
                } else {
                    if (managerPopupDialog != null) managerPopupDialog.dismiss();
                    runOnUiThread(() -> {
                        appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                    });
                }
                break;
            case TRANSACTION:
                    fab_btn.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new
                            Transaction_Fragment()).commitAllowingStateLoss();
                break;
            case DEVICE_INFO:
                if (userPermissionData.getDeviceInfo() == 1) {
                    if (managerPopupDialog != null) {
                        managerPopupDialog.dismiss();
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Set_Pax_Printer_IP_Address()).commitAllowingStateLoss();
                } else if (needPopup) {
                    showPermissionMCodeDialogue(this, PERMISSION_TYPE.DEVICE_INFO);
                } else {
                    if (managerPopupDialog != null) managerPopupDialog.dismiss();
                    runOnUiThread(() -> {
                        appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                    });
                }
                break;
            case PAY_OUT:
                if (userPermissionData.getPayOut() == 1) {
                    if (managerPopupDialog != null) {
                        managerPopupDialog.dismiss();
                    }
                    // Pay-out opens Payout_dialog as a separate activity and needs a network
                    // connection; without one a no-internet alert is shown instead.
                    if (appUtils.isNetworkAvailable(this)) {
                        appUtils.simpleIntent(this, Payout_dialog.class, Bundle.EMPTY);
                    } else {
                        appUtils.alertDialogForNoIternet(this);
                    }
                } else if (needPopup) {
                    showPermissionMCodeDialogue(this, PERMISSION_TYPE.PAY_OUT);
                } else {
                    if (managerPopupDialog != null) managerPopupDialog.dismiss();
                    runOnUiThread(() -> {
                        appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                    });
                }
                break;
            case SET_AS_QUICKSERVICE:
                if (userPermissionData.getPosSettings() == 1) {
                    if (managerPopupDialog != null) {
                        managerPopupDialog.dismiss();
                    }
                    PartialPayment="";
                    onSetServiceType("quickService");
                } else if (needPopup) {
                    showPermissionMCodeDialogue(this, PERMISSION_TYPE.SET_AS_QUICKSERVICE);
                } else {
                    if (managerPopupDialog != null) managerPopupDialog.dismiss();
                    runOnUiThread(() -> {
                        appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                    });
                }
                break;
            case SET_AS_TABLESERVICE:
                if (userPermissionData.getPosSettings() == 1) {
                    if (managerPopupDialog != null) {
                        managerPopupDialog.dismiss();
                    }
                    PartialPayment="";
                    onSetServiceType("tableService");
                } else if (needPopup) {
                    showPermissionMCodeDialogue(this, PERMISSION_TYPE.SET_AS_TABLESERVICE);
                } else {
                    if (managerPopupDialog != null) managerPopupDialog.dismiss();
                    runOnUiThread(() -> {
                        appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                    });
                }
                break;
        }
    }

    /**
     * Result callback for usersPermissionApi; true means the permission row for the PIN was stored
     * in Room, and the call can come from a background thread.
     */
    interface APIStatus {
        void getAPIStatus(boolean status);
    }
}
