/*
 * Shows the day's transactions in a seven-column grid and lets the user narrow them by date range,
 * search text and category, status chips and a tip checkbox, then open one, start a new order or
 * log out. onCreateView runs initview, which binds views, sets listeners, requests the first page
 * and attaches the scroll loader. It then runs SocketConnection, whose server events refetch the
 * first page, and TableServiceApi, which keeps the floor layout in memory and in the Room table
 * store. Results from TransactionOrder and from the new-order dialog arrive in onActivityResult
 * and are routed to other fragments through switchContents.
 */
package com.pelvora.milagro.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Adapters.Transaction_adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.LogoutSuccess.LogoutSuccessResponse;
import com.pelvora.milagro.PojoClass.ResponseBody.Datum;
import com.pelvora.milagro.PojoClass.ResponseBody.Transaction_Response;
import com.pelvora.milagro.PojoClass.getPosLayout.FloorTableDataItem;
import com.pelvora.milagro.PojoClass.getPosLayout.GetPosLayoutResponse;
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;
import com.pelvora.milagro.Room.table.TableFloorItem;
import com.pelvora.milagro.dialog.NewOrderDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import io.socket.emitter.Emitter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's click and empty-filter callback, and as the shared checked-change
 * listener for the Paid, Open and Void chips; the All chip has its own listener.
 */
public class Transaction_Fragment extends Fragment implements Transaction_adapter.TransactionDataClick , CompoundButton.OnCheckedChangeListener{

    RecyclerView recyler_transaction;
    Transaction_adapter transaction_adapter;
    RelativeLayout calender_relative;
    AppCompatButton datefilter_btn;
    ImageView date_filter;
    MaterialCalendarView mCalendarView;
    EditText edtSearch;
    RelativeLayout search_category_layout, relativeFilter, relativeSeach;
    ImageView search_img, searchClose;
    CoordinatorLayout coordinatorTransaction;
    TextView btnLogout, txt_no_data;
    /**
     * Seven columns; created in onCreateView after initview, then shared by every adapter bind and
     * by the scroll listener.
     */
    GridLayoutManager gridLayoutManager;
    Toolbar toolbar;
    /**
     * Taken from the inflated view in onCreateView; every preference read, toast and API call on
     * this screen uses it.
     */
    Context context;
    Date today;
    /**
     * Range sent to the transaction endpoint as yyyy-MM-dd strings. Both start as today, the
     * calendar listeners overwrite them, and failed fetches reset both to an empty string.
     */
    String EndDate, startDate;
    AppUtils appUtils;
    /**
     * Set only in initview's started-day branch and used by both transaction fetches; logout and
     * the layout call use accessToken, which is read from the same preference.
     */
    String Access_Token;
    TextView newOrder_btn;
    /**
     * Entries of the transactio_search array, indexed by spinner position.
     */
    String[] Spinnerdata;
    Constatnts constatnts;
    ProgressBar prgTransactionList;
    Spinner search_category_sp;
    View backgroundView;
    String userRoles;

    /**
     * Rows currently loaded. A successful first-page fetch replaces the reference with the
     * response's list and endless scroll appends to it; the search, filter and empty checks all
     * test its size.
     */
    private List<Datum> transactionList = new ArrayList<>();
    /**
     * Offset and page size for a full refresh: each refresh asks for start 0 and limit 25.
     */
    int startPagination = 0;
    int limitPagination = 25;
    private int previousTotal = 0;
    /**
     * Set when a scroll-triggered request goes out and cleared in every outcome of that request,
     * so only one extra page is in flight at a time.
     */
    private boolean loading = false;
    /**
     * Distance from the end, in items, at which the next page is requested. It is also the amount
     * added to the list length to form the next limit.
     */
    private int visibleThreshold = 25;
    /**
     * Static, so every instance shares one value; the spinner updates it and never leaves it as an
     * empty string.
     */
    public static String Selectedfiled = "Check No";
    int firstVisibleItem = 0, visibleItemCount = 0, totalItemCount = 0, lastVisibleItem = 0;
    Boolean toLoad = true;
    Chip chipAll,chipPaid,chipOpen,chipVoid;
    ChipGroup chipGroup_Transaction;

    CheckBox tipCB;

    LinearLayout tipLayout;

    private String accessToken = "";


    /**
     * Static status codes built from the checked chips: Paid adds 2, Open adds 1, 3 and 9, and
     * Void adds 4, 5 and 6.
     */
    public static List<Integer> checkedStatusList = new ArrayList<>();

    /**
     * Request code given to the new-order dialog. onActivityResult uses it to tell a chosen table
     * number apart from TransactionOrder results, which come back under 100.
     */
    private int TARGET_FRAG_REQ = 110;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaction_fragment, container, false);
        context = view.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // Read for logout and the table layout call; initview reads the same preference again into
        // Access_Token.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        initview(view);
        SocketConnection();
        gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        TableServiceApi();
        return view;
    }

    /**
     * Chooses which status set SetTransactionData looks for: 0 after a successful first-page
     * fetch, and 1 at start and after the orderSaved and voidFlagUpdate handlers that set it.
     */
    private int isSocketvoidOrupdate=1;
    /**
     * Wires the screen only when the server day has started. An empty or "0" DAY_ID in the
     * socket-data preferences shows a toast and leaves every view field null. Any exception thrown
     * while wiring is caught at the end, and the remaining steps are skipped.
     */
    public void initview(View view) {
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).isEmpty()) {
            appUtils.showToast(context, getString(R.string.serverdaynotstarted));
        } else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equalsIgnoreCase("0")) {
            appUtils.showToast(context, getString(R.string.serverdaynotstarted));
        } else {
            try {
                Access_Token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
                // Today, formatted as yyyy-MM-dd, becomes both ends of the range, so the first
                // fetch covers one day.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                EndDate = startDate = df.format(c.getTime());
                today = new Date();
                chipGroup_Transaction=view.findViewById(R.id.chipGroup_Transaction);
                chipAll=view.findViewById(R.id.chip_All);
                chipPaid=view.findViewById(R.id.chip_Paid);
                chipOpen=view.findViewById(R.id.chip_Open);
                chipVoid=view.findViewById(R.id.chip_Void);
                tipCB=view.findViewById(R.id.tipCB);
                tipLayout=view.findViewById(R.id.tipLayout);
                // Checking All checks the other three chips, and each of them fires
                // onCheckedChanged. Unchecking All does nothing, so clearing it leaves the others
                // as they are.
                chipAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                        chipOpen.setChecked(true);
                        chipPaid.setChecked(true);
                        chipVoid.setChecked(true);
                        }
                    }
                });
                // These three share onCheckedChanged, which rebuilds checkedStatusList and
                // refilters.
                chipPaid.setOnCheckedChangeListener(this);
                chipOpen.setOnCheckedChangeListener(this);
                chipVoid.setOnCheckedChangeListener(this);
                // Stores the box state in the static tipStatus and refilters the loaded rows with
                // the current search text.
                tipCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    tipStatus=isChecked;
                    filterTransactionData();
                });
                recyler_transaction = view.findViewById(R.id.recyler_transaction);
                calender_relative = view.findViewById(R.id.calender_relative);
                backgroundView = view.findViewById(R.id.backgroundView);
                datefilter_btn = view.findViewById(R.id.datefilter_btn);
                newOrder_btn = view.findViewById(R.id.btnNewOrder);
                btnLogout = view.findViewById(R.id.btnLogout);
                toolbar = view.findViewById(R.id.toolbar);
                date_filter = view.findViewById(R.id.date_filter);
                mCalendarView = view.findViewById(R.id.calendarView);
                edtSearch = view.findViewById(R.id.edtSearch);
                search_img = view.findViewById(R.id.search_img);
                searchClose = view.findViewById(R.id.searchClose);
                txt_no_data = view.findViewById(R.id.txt_no_data);
                search_category_sp = view.findViewById(R.id.search_category_sp);

                search_category_layout = view.findViewById(R.id.search_category_layout);
                coordinatorTransaction = view.findViewById(R.id.coordinatorTransaction);
                relativeSeach = view.findViewById(R.id.relativeSeach);
                relativeFilter = view.findViewById(R.id.relativeFilter);
                prgTransactionList = view.findViewById(R.id.prgTransactionList);
                // The footer spinner shows only while a scroll page is loading.
                prgTransactionList.setVisibility(View.GONE);
                calender_relative.setVisibility(View.GONE);
                Spinnerdata = getResources().getStringArray(R.array.transactio_search);
                // Starts empty, so the search and filter guards treat the list as unloaded until
                // the first response arrives.
                transactionList.clear();
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),R.array.transactio_search,R.layout.custom_dropdown_spinner);
                adapter.setDropDownViewResource(R.layout.custom_dropdown_spinner);
                search_category_sp.setAdapter(adapter);
                // Maps the selected position to its text in Spinnerdata; an empty entry falls back
                // to "Check No".
                search_category_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Selectedfiled=Spinnerdata[position];
                        if(Selectedfiled.contentEquals("")){
                            Selectedfiled="Check No";
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        Log.e("called","called");
                    }
                });

                // The filter icon toggles the calendar panel and greys the toolbar and search box
                // while the panel is open.
                date_filter.setOnClickListener(v -> {


                    if (calender_relative.getVisibility() == View.VISIBLE) {
                        revertLayoutColors();
                        calender_relative.setVisibility(View.GONE);
                    } else {
                        changeLayoutColors();
                        calender_relative.setVisibility(View.VISIBLE);
                    }

                });
                // Applies the chosen range as a fresh first-page fetch and closes the panel. If
                // one end is empty the other is used for both ends. With both empty nothing is
                // fetched and the panel stays open.
                datefilter_btn.setOnClickListener(view1 -> {
                    revertLayoutColors();
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(EndDate)) {
                        GetTransactionDataApi(startDate, EndDate, startPagination, limitPagination);
                        calender_relative.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(EndDate)) {
                        GetTransactionDataApi(startDate, startDate, startPagination, limitPagination);
                        calender_relative.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(EndDate) && TextUtils.isEmpty(startDate)) {
                        GetTransactionDataApi(EndDate, EndDate, startPagination, limitPagination);
                        calender_relative.setVisibility(View.GONE);
                    }
                });



                // Checking Open here runs onCheckedChanged once, so checkedStatusList holds 1, 3
                // and 9 before the first fetch; the adapter is still null at this point, so that
                // refilter does nothing.
                chipOpen.setChecked(true);


                // The logout request runs behind a progress bar; see OnLogoutApiCalling for how
                // each response is handled.
                btnLogout.setOnClickListener(view1 -> {
                    OnLogoutApiCalling();
                });
                // In table service a new order needs the floor layout. With no tables loaded by
                // TableServiceApi it stops with a toast; otherwise it opens the table-number
                // dialog. Any other service type goes straight to Quick_Service_Fragment.
                newOrder_btn.setOnClickListener(view1 -> {

                    if (appUtils.getStringPrefrences(context,constatnts.SH_APPPREFSOCKETDATA,constatnts.ServiceType).contentEquals("tableService")){
                        if (listTableFloorItem.size()  == 0){
                            appUtils.showToast(context,"No floor map found");
                            return;
                        }
                    }
                    if (appUtils.getStringPrefrences(context,constatnts.SH_APPPREFSOCKETDATA,constatnts.ServiceType).contentEquals("tableService")){
                        showNewOrderDialog();
                    } else{
                        switchContents(new Quick_Service_Fragment());
                    }

                });

                edtSearch.setVisibility(View.VISIBLE);
                searchClose.setVisibility(View.VISIBLE);
                searchClose.setVisibility(View.VISIBLE);
                search_img.setVisibility(View.GONE);
                if (transactionList.size() > 0) {
                    edtSearch.setText("Search Transactions");
                    edtSearch.setVisibility(View.VISIBLE);
                    searchClose.setVisibility(View.VISIBLE);
                    search_category_sp.setVisibility(View.VISIBLE);
                    search_category_layout.setVisibility(View.VISIBLE);
                }

                // On the keyboard's Done action it hides the keyboard, moves focus to the list and
                // filters with the trimmed text. Returning true consumes that action; any other
                // action returns false and gets the default handling.
                edtSearch.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        appUtils.hideSoftKeyboard(getActivity());
                        recyler_transaction.requestFocus();
                        if (transaction_adapter != null && !transactionList.isEmpty()) {
                            transaction_adapter.getFilter().filter(edtSearch.getText().toString().trim());
                        }
                        return true;
                    }
                    return false;
                });

                // Shows the search row and category spinner only when rows are loaded; with none
                // it shows a snackbar, hides the keyboard and moves focus to the calendar panel.
                relativeSeach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (transactionList.size() > 0) {
                            edtSearch.setVisibility(View.VISIBLE);
                            searchClose.setVisibility(View.VISIBLE);
                            search_img.setVisibility(View.GONE);
                            search_category_sp.setVisibility(View.VISIBLE);
                            search_category_layout.setVisibility(View.VISIBLE);
                        } else {
                            final Snackbar snackbar = Snackbar.make(coordinatorTransaction, "No Data Available for Search", BaseTransientBottomBar.LENGTH_SHORT);
                            snackbar.show();
                            snackbar.setAction("Dismiss", view -> snackbar.dismiss());
                            appUtils.hideSoftKeyboard(getActivity());
                            calender_relative.requestFocus();
                        }

                    }
                });

                // Clearing the text also fires the TextWatcher, which refilters with an empty
                // string when rows are loaded; the keyboard is then hidden using the tapped view's
                // window token.
                searchClose.setOnClickListener(v -> {
                    edtSearch.setText("");
                    edtSearch.setVisibility(View.VISIBLE);
                    searchClose.setVisibility(View.VISIBLE);

                    search_category_sp.setVisibility(View.VISIBLE);
                    search_category_layout.setVisibility(View.VISIBLE);

                    requireActivity().getCurrentFocus();
                    if (v != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if(v != null) {
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                });

                // Same calendar toggle as the filter icon, reached through the whole filter area.
                relativeFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (calender_relative.getVisibility() == View.VISIBLE) {
                            revertLayoutColors();
                            calender_relative.setVisibility(View.GONE);
                        } else {
                            calender_relative.setVisibility(View.VISIBLE);
                            changeLayoutColors();
                        }
                    }
                });




                // Refilters on every edit with the untrimmed text, while the Done action trims;
                // both skip filtering until an adapter and rows exist.
                edtSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (transaction_adapter != null && !transactionList.isEmpty()) {
                            transaction_adapter.getFilter().filter(s);
                        }
                    }
                });

                // Range mode lets the user drag across days. Today is preselected, and days after
                // today cannot be picked.
                mCalendarView.setSelectionColor(getResources().getColor(R.color.colorPrimaryDark));
                mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
                mCalendarView.setDateSelected(today, true);
                Calendar cal1 = Calendar.getInstance();
                // The maximum date uses Calendar.MONTH, which is zero-based, in line with the
                // listeners below, which add one to the calendar's month.
                mCalendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setMinimumDate(CalendarDay.from(2016, 4, 3))
                        .setMaximumDate(CalendarDay.from(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DATE)))
                        .setCalendarDisplayMode(CalendarMode.MONTHS)
                        .commit();
                // A single tap sets both ends to that day. The month gets one added and is
                // zero-padded, so month index 4 and day 7 give "-05-07".
                mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                        startDate = date.getYear() + "-" + String.format("%02d", (date.getMonth() + 1)) + "-" + String.format("%02d", (date.getDay()));
                        EndDate = startDate;

                    }
                });
                // For a range, the first and last entries of the list become the start and the
                // end.
                mCalendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
                    @Override
                    public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                        startDate = "" + dates.get(0).getYear() + "-" + String.format("%02d", (dates.get(0).getMonth() + 1)) + "-" + String.format("%02d", (dates.get(0).getDay()));
                        EndDate = "" + dates.get(dates.size() - 1).getYear() + "-" + String.format("%02d", (dates.get(dates.size() - 1).getMonth() + 1)) + "-" + String.format("%02d", (dates.get(dates.size() - 1).getDay()));

                    }
                });


                //Api for get Transaction
                GetTransactionDataApi(startDate, EndDate, startPagination, limitPagination);
                // The scroll listener is attached after the first request is enqueued; it reads
                // gridLayoutManager, which onCreateView assigns before any scroll can happen.
                loadMore();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    private void revertLayoutColors() {
        // Restores the white toolbar and search box and hides the dimming view once the calendar
        // closes.
        toolbar.setBackgroundColor(getResources().getColor(R.color.White));
        backgroundView.setVisibility(View.GONE);
        edtSearch.setBackgroundColor(getResources().getColor(R.color.White));
    }

    private void changeLayoutColors() {
        // Greys the search box and toolbar and shows the dimming view while the calendar panel is
        // open.
        edtSearch.setBackgroundColor(getResources().getColor(R.color.gray_text_disabled));
        backgroundView.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.gray_text_disabled));
    }

    /**
     * A 401, or an info code of 200, wipes the app preferences and restarts at MainActivity,
     * finishing this screen. Other codes show the server message and keep the session. A null body
     * or null data shows the broken-response string.
     */
    public void OnLogoutApiCalling() {
        try {
            appUtils.showProgressbar(context);
            ApiService.buildService(context).LogoutSuccess(accessToken).enqueue(new Callback<LogoutSuccessResponse>() {
                @Override
                public void onResponse(Call<LogoutSuccessResponse> call, Response<LogoutSuccessResponse> response) {
                    appUtils.hideProgressbar();

                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);

                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {


                                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                                } else {
                                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                                }
                            } else {
                                appUtils.showToast(context, getString(R.string.server_response_broken));
                            }
                        } else {
                            appUtils.showToast(context, getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LogoutSuccessResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            // Only a failure while building or enqueuing the call lands here; network errors
            // arrive through onFailure.
            appUtils.hideProgressbar();
        }
    }

    private void HideKeyboard() {
        View focusedView = requireActivity().getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }


    //    Register scroll listner
    private void loadMore() {
        // On each scroll it compares the adapter size with the last fully visible position. With
        // 25 rows and position 3 on screen, 25 <= 3 + 25 holds, so it requests start 25 and limit
        // 50. The loading flag blocks further requests until that one finishes.
        recyler_transaction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyler_transaction.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                totalItemCount = gridLayoutManager.getItemCount();
                lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();

                if (!loading) {
                    if ((totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                        Log.i("TAGTAG", "onScrolled: LoadMore");
                        GetTransactionDataApiForEndlessScroll(startDate, EndDate, transactionList.size(), transactionList.size() + visibleThreshold);
                        loading = true;
                    }
                }

            }
        });
    }

    //    Get TRansaction data
    private void GetTransactionDataApi(String startdate, String enddate, int startLimit, int EndLimit) {
        // Full refresh of one page. The list is cleared before the call, a 200 code replaces the
        // list and rebuilds the adapter, and a 401 wipes the preferences and returns to
        // MainActivity.
        try {

            String POSStartDay = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSStartDay);
            String POSEndDay = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay);
            String POsStatus = "0";
            // The status flag sent is "1" only when both the POSStartDay and the POSEndDay
            // preferences are "1"; any other mix, empty values included, sends "0".
            if (POSStartDay.equalsIgnoreCase("1") && POSEndDay.equalsIgnoreCase("1")) {
                POsStatus = "1";
            } else {
                POsStatus = "0";
            }
            // Paging goes as a JSON string, for example {"start":0,"limit":25} for a refresh.
            JsonObject object = new JsonObject();
            object.addProperty("start", startLimit);
            object.addProperty("limit", EndLimit);
            Log.d("startlimit", object.toString());
            // Cleared before the call, so while the request is pending the search and filter
            // guards see no rows.
            transactionList.clear();
            appUtils.showProgressbar(context);
            ApiService.buildService(context).getTransactionData(Access_Token, startdate, enddate, POsStatus, object.toString()).enqueue(new Callback<Transaction_Response>() {
                @Override
                public void onResponse(Call<Transaction_Response> call, Response<Transaction_Response> response) {
                    appUtils.hideProgressbar();

                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);

                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {

                            if (response.body().getResponse().getInfo().getCode().equals(200)) {
                                txt_no_data.setVisibility(View.GONE);
                                transactionList.clear();
                                // The response's list becomes transactionList itself, so later
                                // endless-scroll pages append to that same list object.
                                transactionList = response.body().getResponse().getData();
                                // Reset before binding so SetTransactionData checks the wider
                                // status set.
                                isSocketvoidOrupdate=0;
                                SetTransactionData(transactionList);

                                toLoad = true;
                            } else {
                                // A non-200 code keeps whatever the adapter already shows. With
                                // rows on screen only a snackbar appears; otherwise the empty
                                // message names the requested range.
                                if (transaction_adapter != null && transaction_adapter.getItemCount() > 0) {
                                    txt_no_data.setVisibility(View.GONE);
                                    final Snackbar snackbar = Snackbar.make(coordinatorTransaction, "No Data Available for Search", BaseTransientBottomBar.LENGTH_SHORT);
                                    snackbar.show();
                                    snackbar.setAction("Dismiss", view -> snackbar.dismiss());
                                } else {
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    txt_no_data.setText("No Transaction Data Available from " + startdate + " - " + enddate);
                                }
                                // Recorded on each outcome of a refresh, true after a 200 and
                                // false otherwise.
                                toLoad = false;
                            }
                        } else {
                            // A missing body clears both dates, so the filter button fetches
                            // nothing until a new calendar selection sets them again.
                            startDate = "";
                            EndDate = "";
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Transaction_Response> call, Throwable t) {
                    // A network failure shows the empty text, chooses the snackbar or the range
                    // message while the old rows are still counted, then empties the list, binds
                    // an empty adapter and clears both dates.
                    txt_no_data.setVisibility(View.VISIBLE);
                    if (transactionList.size() > 0) {
                        final Snackbar snackbar = Snackbar.make(coordinatorTransaction, "No Data Available for Search", BaseTransientBottomBar.LENGTH_SHORT);
                        snackbar.show();
                        snackbar.setAction("Dismiss", view -> snackbar.dismiss());
                    } else {
                        txt_no_data.setText("No Transaction Data Available from " + startdate + " - " + enddate);
                    }

                    appUtils.hideProgressbar();
                    transactionList.clear();
                    SetTransactionData(transactionList);
                    startDate = "";
                    EndDate = "";
                }
            });
        } catch (Exception e) {
            // Errors while building the request also clear the dates.
            startDate = "";
            EndDate = "";
            e.getMessage();
        }
    }

    //    Load data on scrolling
    private void GetTransactionDataApiForEndlessScroll(String startdate, String enddate, int startLimit, int EndLimit) {
        // Appends the next page to both transactionList and the adapter, then refilters with the
        // current search text so new rows follow the active filters. Every outcome clears loading
        // so scrolling can ask again: non-200 codes, a missing body, a network failure and a
        // thrown exception alike.
        try {
            String POSStartDay = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSStartDay);
            String POSEndDay = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay);
            String POsStatus = "0";
            if (POSStartDay.equalsIgnoreCase("1") && POSEndDay.equalsIgnoreCase("1")) {
                POsStatus = "1";
            } else {
                POsStatus = "0";
            }
            // Built with org.json here; the string sent has the same start and limit shape as the
            // refresh request.
            JSONObject object = new JSONObject();
            object.put("start", startLimit);
            object.put("limit", EndLimit);
            Log.d("limitEndless", object.toString());
            prgTransactionList.setVisibility(View.VISIBLE);
            ApiService.buildService(context).getTransactionData(Access_Token, startdate, enddate, POsStatus, object.toString()).enqueue(new Callback<Transaction_Response>() {
                @Override
                public void onResponse(Call<Transaction_Response> call, Response<Transaction_Response> response) {
                    prgTransactionList.setVisibility(View.GONE);
                    // A 401 on a scroll page ends the session the same way as a refresh.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);

                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getResponse().getInfo().getCode().equals(200)) {
                                txt_no_data.setVisibility(View.GONE);
                                transactionList.addAll(response.body().getResponse().getData());
                                // transaction_adapter must already exist; it does once a
                                // first-page response has been bound.
                                transaction_adapter.addNewItems(response.body().getResponse().getData());
                                loading = false; //Ready to load again
                                toLoad = true;
                                if (transaction_adapter != null && !transactionList.isEmpty()) {
                                    transaction_adapter.getFilter().filter(edtSearch.getText().toString());
                                    if (transactionList.size() == 0) {
                                        Log.d("Log for snackbar", transactionList.size() + "::" + 0);
                                    }
                                }
                            } else {
                                loading = false; // Ready to load again
                                toLoad = false;
                            }
                        } else {
                            loading = false; // Ready to load again
                            toLoad = false;
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Transaction_Response> call, Throwable t) {
                    loading = false; // Ready to load again
                    toLoad = false;
                    prgTransactionList.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            loading = false; // Ready to load again
            toLoad = false;
            prgTransactionList.setVisibility(View.GONE);
            e.getMessage();
        }
    }

//    Binding data to recyclerview
    private void SetTransactionData(List<Datum> item_list) {
        try {
            recyler_transaction.setVisibility(View.GONE);
            // A new adapter is built on every bind instead of updating the old one, and the view
            // cache is sized to the whole list.
            transaction_adapter = new Transaction_adapter(getActivity(), item_list, this);
            recyler_transaction.setLayoutManager(gridLayoutManager);
            recyler_transaction.setAdapter(transaction_adapter);
            recyler_transaction.setItemViewCacheSize(item_list.size());
            transaction_adapter.notifyDataSetChanged();


                // Looks for at least one row whose status falls in the set picked by
                // isSocketvoidOrupdate: with 0 that set is 1, 2, 3, 4 or 9, and with 1 it is only
                // 1, 3 or 9. Statuses 2 and 4 pass under 0 but raise the snackbar under 1. An
                // empty list raises it under either value.
                boolean shouldBeDisplayed=false;
                for (Datum datum : item_list) {
                    if(isSocketvoidOrupdate ==0) {
                        if (datum.getOrderStatus() == 2 || datum.getOrderStatus() == 4 || datum.getOrderStatus() == 1 || datum.getOrderStatus() == 3 || datum.getOrderStatus()==9)
                            shouldBeDisplayed=true;
                    }else{
                        if (datum.getOrderStatus() == 1 || datum.getOrderStatus() == 3 || datum.getOrderStatus()==9)
                        shouldBeDisplayed=true;

                    }

                }


                if(!shouldBeDisplayed){

                    final Snackbar snackbar = Snackbar.make(coordinatorTransaction, "No Open Transactions available.Kindly choose the filter to view the Transactions.", BaseTransientBottomBar.LENGTH_SHORT);
                    snackbar.show();
                    snackbar.setAction("Dismiss", view -> snackbar.dismiss());
                }

        } catch (Exception e) {

        }

        // Reapplies the typed search text to the new adapter when rows exist, so a rebind keeps
        // the search applied.
        if (transaction_adapter != null && !transactionList.isEmpty()) {
            transaction_adapter.getFilter().filter(edtSearch.getText().toString());
        }

        // The list was hidden during the rebuild and is shown again even if binding threw.
        recyler_transaction.setVisibility(View.VISIBLE);
    }


    /**
     * Tables from every floor of the last successful layout call; it stays empty until then, which
     * blocks new orders in table service.
     */
    List<TableFloorItem> listTableFloorItem = new ArrayList<>();

    //On Transaction Card Click event call

    @Override
    public void onTransactionDataClick(String transaction_id, Integer tableId, Integer capacity, Integer floorMapId) {
        // Opening a transaction is allowed only while the BREAKIN preference is empty; any stored
        // value shows an alert instead.
        calender_relative.setVisibility(View.GONE);

        if(TextUtils.isEmpty(appUtils.getStringPrefrences(getContext(),constatnts.SH_APPPREF,constatnts.BREAKIN))) {
            getTransactionDataById(transaction_id, tableId , capacity , floorMapId);
        } else {
            appUtils.showAlertDialogwithMessage(context,"Please end your break in order to proceed");
        }
    }

    @Override
    public void onTransactionFilterResult() {
        // Shows a short snackbar saying the current filter matched no transaction.
        final Snackbar snackbar = Snackbar.make(coordinatorTransaction, "No Transaction available for current filter", BaseTransientBottomBar.LENGTH_SHORT);
        snackbar.show();
        snackbar.setAction("dismiss", view -> snackbar.dismiss());
    }


//        Get Details for Particualr transaction Id
    private void getTransactionDataById(String transaction_id, Integer tableId, Integer capacity , Integer floorMapId) {

        // Ids travel as strings; a null Integer becomes the text "null" through String.valueOf.
        // onActivityResult routes request code 100 by its result code.
        Bundle bundle = new Bundle();
        bundle.putString("OrderId", transaction_id);
        bundle.putString("tableId", String.valueOf(tableId));
        bundle.putString("capacity", String.valueOf(capacity));
        bundle.putString("floormapId", String.valueOf(floorMapId));
        Intent intent = new Intent(context, TransactionOrder.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }


    /**
     * Routes TransactionOrder results by result code. 100 reloads this screen, 200 continues the
     * order in Quick_Service_Fragment, 400 opens Join_loyalty_programme, 500 opens a split payment
     * screen and 600 opens Split_Payment_by_Table. Other codes, such as a cancel, do nothing. Each
     * handled code reads extras, so it expects a non-null result intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100) {
            if (resultCode == 100) {
                reloadFragment();
            } else if (resultCode == 200) {
                String strOrderIdActivity = intent.getStringExtra("orderId");
                String strTableRaiseTransaction = intent.getStringExtra("tableId");
                Quick_Service_Fragment continueTransaction = new Quick_Service_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", strOrderIdActivity);
                bundle.putString("tableId", strTableRaiseTransaction);
                bundle.putString("CheckNo", intent.getStringExtra("CheckNo"));
                bundle.putString("CustomerId", intent.getStringExtra("CustomerId"));
                bundle.putString("CustomerName", intent.getStringExtra("CustomerName"));
                bundle.putString("OrderAmount", intent.getStringExtra("OrderAmount"));
                bundle.putString("OrderTotalAmount", intent.getStringExtra("OrderTotalAmount"));
                bundle.putString("TaxAmount", intent.getStringExtra("TaxAmount"));
                // Marks the continued order as not yet paid.
                bundle.putString("isPaymentProcessed", "0");
                continueTransaction.setArguments(bundle);
                switchContents(continueTransaction);
            } else if (resultCode == 400) {
                String strOrderIdActivity = intent.getStringExtra("orderId");
                String strTableRaiseTransaction = intent.getStringExtra("tableId");
                Join_loyalty_programme join_loyalty_programme = new Join_loyalty_programme();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", strOrderIdActivity);
                bundle.putString("tableId", strTableRaiseTransaction);
                bundle.putString("floormapId", intent.getStringExtra("floormapId"));
                bundle.putString("capacity", intent.getStringExtra("capacity"));
                join_loyalty_programme.setArguments(bundle);
                switchContents(join_loyalty_programme);
            } else if (resultCode == 500) {
                String strOrderIdActivitySplit = intent.getStringExtra("orderId");
                String strTableRaiseTransactionSplit = intent.getStringExtra("tableId");

                // isOldSplit must be present in the intent, since equalsIgnoreCase is called on it
                // directly. "1" picks Left_Split_Payment_Fragment, and any other value picks
                // Split_Payment_Fragment; both get the same four arguments.
                String isOldSplitCase = intent.getStringExtra("isOldSplit");

                if(isOldSplitCase.equalsIgnoreCase("1")) {
                    Left_Split_Payment_Fragment backlook_payment_transaction = new Left_Split_Payment_Fragment();
                    Bundle bundleNew = new Bundle();
                    bundleNew.putString("orderId", strOrderIdActivitySplit);
                    bundleNew.putString("tableId", strTableRaiseTransactionSplit);
                    bundleNew.putString("floormapId", intent.getStringExtra("floormapId"));
                    bundleNew.putString("capacity", intent.getStringExtra("capacity"));
                    backlook_payment_transaction.setArguments(bundleNew);
                    switchContents(backlook_payment_transaction);
                } else {
                    Split_Payment_Fragment backlook_payment_transaction = new Split_Payment_Fragment();
                    Bundle bundleNew = new Bundle();
                    bundleNew.putString("orderId", strOrderIdActivitySplit);
                    bundleNew.putString("tableId", strTableRaiseTransactionSplit);
                    bundleNew.putString("floormapId", intent.getStringExtra("floormapId"));
                    bundleNew.putString("capacity", intent.getStringExtra("capacity"));
                    backlook_payment_transaction.setArguments(bundleNew);
                    switchContents(backlook_payment_transaction);
                }
            }
            else if (resultCode == 600) {
                String strOrderIdActivity = intent.getStringExtra("orderId");
                String strTableRaiseTransaction = intent.getStringExtra("tableId");
                Split_Payment_by_Table split_payment_fragment = new Split_Payment_by_Table();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", strOrderIdActivity);
                bundle.putString("tableId", strTableRaiseTransaction);
                bundle.putString("CheckNo", intent.getStringExtra("CheckNo"));
                bundle.putString("CustomerId", intent.getStringExtra("CustomerId"));
                bundle.putString("CustomerName", intent.getStringExtra("CustomerName"));
                bundle.putString("OrderAmount", intent.getStringExtra("OrderAmount"));
                bundle.putString("OrderTotalAmount", intent.getStringExtra("OrderTotalAmount"));
                bundle.putString("TaxAmount", intent.getStringExtra("TaxAmount"));
                bundle.putString("TransactionID", intent.getStringExtra("TransactionID"));
                bundle.putString("floormapId", intent.getStringExtra("floormapId"));
                bundle.putString("capacity", intent.getStringExtra("capacity"));
                split_payment_fragment.setArguments(bundle);
                switchContents(split_payment_fragment);
            }
        } else if (requestCode == TARGET_FRAG_REQ) {
            // From the new-order dialog only RESULT_OK is acted on, and its extras must hold
            // table_number.
            if (resultCode == Activity.RESULT_OK) {
                checkTableNumberInSql(intent.getExtras().getString("table_number"));
            }
        }
    }


    //    Reload Trasanction Fragment
    private void reloadFragment() {
        // Both commits run synchronously. The detach has therefore finished, and onDestroyView has
        // removed the socket handlers, before attach builds a fresh view. Reordering is turned off
        // only on API 26 and above.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragmentTransaction.setReorderingAllowed(false);
        }
        // Detaching and reattaching runs onCreateView again. That re-runs initview,
        // SocketConnection and TableServiceApi, and refetches today's transactions. They are two
        // transactions: in one, fragment 1.3+ leaves the attached fragment's view as it is.
        fragmentTransaction.detach(Transaction_Fragment.this).commitNow();
        getFragmentManager().beginTransaction().attach(Transaction_Fragment.this).commitNow();
    }


    //    Socket to listen events from server
    private void SocketConnection() {
        // newConn calls getString, which needs the fragment to be attached. The handlers refetch
        // into the list views, so nothing is registered when initview left them unbound.
        if (isAdded() && recyler_transaction != null) {
            newConn();
        }

    }

    /**
     * Registers handlers for orderSaved, voidFlagUpdate, orderUpdated and transactionVoidRefund
     * through onSocket. Each handler posts its work to the UI thread and refetches the first page
     * for the current dates, doing nothing when the fragment has no activity or the first argument
     * is null. A null socket throws on the first registration, and the catch leaves no handler
     * registered.
     */
    private void newConn() {
        try {

            onSocket(getString(R.string.orderSaved), new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    Gson gson = new Gson();
                    String sokTransactionStarted = gson.toJson(args);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject data = (JSONObject) args[0];
                                if (data != null) {
                                    try {


                                        // Set before the refetch; a successful fetch resets it to
                                        // 0 before binding, so the value only matters when the
                                        // bind follows a failed fetch.
                                        isSocketvoidOrupdate = 1;
                                        GetTransactionDataApi(startDate, EndDate, startPagination, limitPagination);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            });
            onSocket(getString(R.string.voidFlagUpdate), new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    Gson gson = new Gson();
                    String sokTransactionStarted = gson.toJson(args);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject data = (JSONObject) args[0];
                                if (data != null) {
                                    try {

                                        GetTransactionDataApi(startDate, EndDate, startPagination, limitPagination);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            });


            // Another handler on the voidFlagUpdate event name; unlike the one above, it sets the
            // flag to 1 before refetching.
            onSocket(getString(R.string.voidFlagUpdate), new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    Gson gson = new Gson();
                    String sokTransactionStarted = gson.toJson(args);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject data = (JSONObject) args[0];
                                if (data != null) {
                                    try {


                                        isSocketvoidOrupdate = 1;
                                        GetTransactionDataApi(startDate, EndDate, startPagination, limitPagination);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            });


            onSocket(getString(R.string.orderUpdated), new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    Gson gson = new Gson();
                    String sokTransactionStarted = gson.toJson(args);
                    Log.e("sokTransactionUpdated", sokTransactionStarted);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject data = (JSONObject) args[0];
                                if (data != null) {
                                    try {
                                        GetTransactionDataApi(startDate, EndDate, startPagination, limitPagination);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            });

            onSocket(getString(R.string.transactionVoidRefund), new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    Gson gson = new Gson();
                    String sokTransactionStarted = gson.toJson(args);
                    Log.e("transactionVoidRefund", sokTransactionStarted);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject data = (JSONObject) args[0];
                                if (data != null) {
                                    try {
                                        GetTransactionDataApi(startDate, EndDate, startPagination, limitPagination);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inclusive at both ends: a date equal to startDate or EndDate counts as inside. All three
     * strings are parsed as yyyy-MM-dd.
     */
    boolean isWithinRange(String Orderdate) {
        Date datePre = null;
        Date dateNow = null;
        Date dateAfter = null;
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            datePre = myFormat.parse(startDate);
            dateNow = myFormat.parse(Orderdate);
            dateAfter = myFormat.parse(EndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat myFormateTransac = new SimpleDateFormat("yyyy-MM-dd");

        return !(dateNow.before(datePre) || dateNow.after(dateAfter));
    }

    /**
     * Parallel lists: index i of socketEvents pairs with index i of socketListeners, so
     * onDestroyView removes exactly what onSocket added.
     */
    private final List<String> socketEvents = new ArrayList<>();
    private final List<Emitter.Listener> socketListeners = new ArrayList<>();

    /**
     * Registers on the activity's shared static socket and records the pair; the socket must be
     * non-null when this runs.
     */
    private void onSocket(String event, Emitter.Listener listener) {
        DashBoard_activity.socket.on(event, listener);
        socketEvents.add(event);
        socketListeners.add(listener);
    }

    /**
     * Removes every recorded handler so that a recreated view, after reloadFragment or a return
     * from the back stack, does not add a second set to the shared socket. The lists are cleared
     * even when the socket is null.
     */
    @Override
    public void onDestroyView() {
        if (DashBoard_activity.socket != null) {
            for (int i = 0; i < socketListeners.size(); i++) {
                DashBoard_activity.socket.off(socketEvents.get(i), socketListeners.get(i));
            }
        }
        socketEvents.clear();
        socketListeners.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static tip filter state, set by the tip checkbox and reset to false whenever a status chip
     * changes.
     */
    public static boolean tipStatus=false;



    /**
     * Unchecking any of the three chips unchecks All, whose own listener ignores that change. The
     * checked chips are then mapped to status codes by their text; All's text matches none of the
     * three strings, so it adds nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<Integer> selectedChipIds = chipGroup_Transaction.getCheckedChipIds();
     if(!isChecked){

         chipAll.setChecked(false);


     }




        // Rebuilt from scratch on each change, so a duplicate code never carries over from an
        // earlier selection.
        checkedStatusList.clear();

         for(int i=0;i< selectedChipIds.size();i++) {
             Chip selectedChip = chipGroup_Transaction.findViewById(selectedChipIds.get(i));
          if (selectedChip.getText().toString().contentEquals(getString(R.string.transaction_paid))) {
                 checkedStatusList.add(2);
             }else if (selectedChip.getText().toString().contentEquals(getString(R.string.transaction_open))){

                 checkedStatusList.add(1);
                 checkedStatusList.add(3);
                 checkedStatusList.add(9);
             }
             else if(selectedChip.getText().toString().contentEquals(getString(R.string.transaction_void))){
                 checkedStatusList.add(4);
                 checkedStatusList.add(5);
                 checkedStatusList.add(6);
             }
         }

        // Every chip change resets the tip box; if the box was checked, its listener fires and
        // filters one extra time.
        tipCB.setChecked(tipStatus=false);
        tipLayout.setVisibility(View.INVISIBLE);

        // The tip option appears only for Paid or Void selections without Open. Paid plus Void
        // gives 2, 4, 5, 6 and shows it; Paid plus Open contains 1 and hides it.
        if((checkedStatusList.contains(2) || checkedStatusList.contains(4)) && !checkedStatusList.contains(1) ){
            tipLayout.setVisibility(View.VISIBLE);
        }

        filterTransactionData();
    }

    /**
     * Reruns the adapter filter with the raw search text and notifies the adapter; it does nothing
     * before the first rows load.
     */
    void filterTransactionData(){
        if (transaction_adapter != null && !transactionList.isEmpty()) {
            transaction_adapter.getFilter().filter(edtSearch.getText().toString());
            transaction_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the floor layout for the LocationId and TENANTKEY preferences. On a 200 info code it
     * flattens each floor's tables into TableFloorItem rows tagged with that floor's id and name.
     * Other codes leave the previous list as it was, and a failure only shows a toast.
     */
    private void TableServiceApi() {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getPosLayout(appUtils.getStringPrefrences(
                context,constatnts.SH_APPPREFSOCKETDATA,constatnts.LocationId),
                appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.TENANTKEY),
                accessToken).enqueue(new Callback<GetPosLayoutResponse>() {
            @Override
            public void onResponse(Call<GetPosLayoutResponse> call, Response<GetPosLayoutResponse> response) {
                appUtils.hideProgressbar();
                // A 401 here also wipes the preferences and returns to MainActivity.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            listTableFloorItem.clear();
                            for(FloorTableDataItem item : response.body().getData()){
                                for(TablesItem item1 : item.getTables()){
                                    TableFloorItem item2 = new TableFloorItem();
                                    item2.setCheckNo(item1.getCheckNo());
                                    item2.setFiledChairs(item1.getFiledChairs());
                                    item2.setServerId(item1.getServerId());
                                    item2.setServerName(item1.getServerName());
                                    item2.setTableCapacity(item1.getTableCapacity());
                                    item2.setTableId(item1.getTableId());
                                    item2.setTableNo(item1.getTableNo());
                                    item2.setTableShape(item1.getTableShape());
                                    item2.setTableStatus(item1.getTableStatus());
                                    item2.setTransactionId(item1.getTransactionId());
                                    item2.setFloormapId(item.getFloormapId());
                                    item2.setFloormapName(item.getFloormapName());
                                    listTableFloorItem.add(item2);
                                }
                            }


                            AppDatabase mDB = AppDatabase.getDatabase(context);
                            // The background insert gets a copy, so a later clear of
                            // listTableFloorItem on the main thread cannot change the list while
                            // Room writes it. Room rejects main-thread database work by default,
                            // which is why an AsyncTask is used.
                            List<TableFloorItem> tablesToInsert = new ArrayList<>(listTableFloorItem);
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    mDB.mTableDao().insertAll(tablesToInsert);
                                    return null;
                                }
                            }.execute();
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPosLayoutResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    private void showNewOrderDialog() {
        // The dialog gets this fragment as its target with TARGET_FRAG_REQ, the code
        // onActivityResult checks before it reads table_number.
        NewOrderDialogFragment newOrderDialogFragment = new NewOrderDialogFragment();
        newOrderDialogFragment.setTargetFragment(Transaction_Fragment.this, TARGET_FRAG_REQ);
        newOrderDialogFragment.show(getParentFragmentManager(), "NewOrder");
    }

    /**
     * Looks the typed number up on a background thread in the Room cache that TableServiceApi
     * fills, then acts on the main thread in onPostExecute. An open or reserved table goes to
     * onTableClickToBookOrder with position 0, any other status is named in a toast, and an
     * unknown number shows "No such table exist".
     */
    private void checkTableNumberInSql(String tableNumber) {
        new AsyncTask<Void, Void, TableFloorItem>() {
            @Override
            protected TableFloorItem doInBackground(Void... voids) {
                AppDatabase mDB = AppDatabase.getDatabase(context);
                return mDB.mTableDao().getTableFromNumber(tableNumber);
            }

            @Override
            protected void onPostExecute(TableFloorItem mTable) {
                super.onPostExecute(mTable);
                if (mTable != null){
                    if (mTable.getTableStatus().equalsIgnoreCase("open") || mTable.getTableStatus().equalsIgnoreCase("reserved")){
                        onTableClickToBookOrder(
                                mTable.getTableCapacity(),
                                mTable.getTableId(),
                                mTable.getTableNo(),
                                mTable.getTableStatus(),
                                mTable.getServerName(),
                                String.valueOf(mTable.getServerId()),
                                String.valueOf(mTable.getTransactionId()),
                                mTable.getFloormapId(),
                                0,
                                mTable.getFloormapName()

                                );
                    } else {
                        appUtils.showToast(context,"Table is "+mTable.getTableStatus());
                    }
                } else {
                    appUtils.showToast(context,"No such table exist");
                }
            }
        }.execute();
    }

    /**
     * Resets the LEFTSPLITBYITEM and STRORDERID preferences to an empty string, then branches on
     * the status text, ignoring case. Open and reserved start a new order in
     * Quick_Service_Fragment without an order id, dirty asks the user to mark the table open, and
     * seated reopens the existing order. checkTableNumberInSql only passes open or reserved
     * tables.
     */
    private void onTableClickToBookOrder(
            int tableCapacity,
            int tableId,
            String tableNo,
            String tableStatus,
            String name,
            String serverId,
            String orderId,
            int floorMapId,
            int position,
            String nameFloor
            ) {

        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "",constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(context,constatnts.SH_APPPREF,"",constatnts.STRORDERID);

        if (tableStatus.equalsIgnoreCase("open")) {
            try {
                Quick_Service_Fragment quick_service_fragment = new Quick_Service_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("tableId", String.valueOf(tableId));
                bundle.putString("tableNo", String.valueOf(tableNo));
                bundle.putString("tableCapacity", String.valueOf(tableCapacity));
                bundle.putString("tableStatus", tableStatus);
                bundle.putString("floorMapId", String.valueOf(floorMapId));
                quick_service_fragment.setArguments(bundle);
                switchContents(quick_service_fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tableStatus.equalsIgnoreCase("reserved")) {

            try {
                Quick_Service_Fragment quick_service_fragment = new Quick_Service_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("tableId", String.valueOf(tableId));
                bundle.putString("tableNo", String.valueOf(tableNo));
                bundle.putString("tableCapacity", String.valueOf(tableCapacity));
                bundle.putString("tableStatus", tableStatus);
                bundle.putString("floorMapId", String.valueOf(floorMapId));
                quick_service_fragment.setArguments(bundle);
                switchContents(quick_service_fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else if (tableStatus.equalsIgnoreCase("dirty")) {
            appUtils.showToast(context, "Please mark as a open");

        } else if (tableStatus.equalsIgnoreCase("seated")) {
            // A seated table can be reopened by anyone when POSEndDay is "1". Otherwise it can be
            // reopened only by the user whose USER_ID matches serverId and whose FullName matches
            // name, both compared ignoring case; everyone else just sees who seated it.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay)
                    .equalsIgnoreCase("1")){
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "",constatnts.LEFTSPLITBYITEM);
                appUtils.setStringPrefrences(context,constatnts.SH_APPPREF,"",constatnts.STRORDERID);
                UpdateItemOrPreviousOrderDetails(tableCapacity, tableId, tableNo, tableStatus, orderId, floorMapId);
                if (name != null){
                    appUtils.showToast(context, "This table is mark as a seated by " + name );
                }
            }
            else if (appUtils.getStringPrefrences(context,constatnts.SH_APPPREF,constatnts.USER_ID)
                    .equalsIgnoreCase(serverId) && appUtils.getStringPrefrences(context,constatnts.SH_APPPREF,constatnts.FullName)
                    .equalsIgnoreCase(name)){
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "",constatnts.LEFTSPLITBYITEM);
                appUtils.setStringPrefrences(context,constatnts.SH_APPPREF,"",constatnts.STRORDERID);
                if (name != null){
                    appUtils.showToast(context, "This table is mark as a seated by " + name );
                }
                UpdateItemOrPreviousOrderDetails(tableCapacity, tableId, tableNo, tableStatus, orderId, floorMapId);
            } else {
                if (name != null) {
                    appUtils.showToast(context, "This table is mark as a seated by " + name);
                }
            }
        }
    }

    /**
     * Replaces whatever is in content_main with the given fragment and adds the step to the back
     * stack, so Back returns here. The replace destroys this view, which runs onDestroyView.
     */
    private void switchContents(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.content_main, fragment).addToBackStack(null).commit();
    }

    /**
     * Same arguments as a new table order, plus the transaction id under orderId; both preferences
     * are reset again before the switch.
     */
    private void UpdateItemOrPreviousOrderDetails(int tableCapacity, int tableId, String tableNo, String tableStatus, String transactionId, int floorMapId) {
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "",constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(context,constatnts.SH_APPPREF,"",constatnts.STRORDERID);
        Quick_Service_Fragment quick_service_fragment = new Quick_Service_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("tableId", String.valueOf(tableId));
        bundle.putString("tableNo", String.valueOf(tableNo));
        bundle.putString("tableCapacity", String.valueOf(tableCapacity));
        bundle.putString("tableStatus", tableStatus);
        bundle.putString("orderId", transactionId);
        bundle.putString("floorMapId", String.valueOf(floorMapId));
        quick_service_fragment.setArguments(bundle);
        switchContents(quick_service_fragment);
    }
}
