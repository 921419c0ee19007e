/*
 * Shows the dining tables of one floor in a grid, lets staff switch floors, change a table's
 * status, hand a table to another server, and open the order screen for a table. onCreateView
 * reads the access token, then onViewCreated opens a socket.io connection and calls
 * ViewInitialization, which builds the grid and calls TableServiceApi; that response fills the
 * floor spinner, and picking a floor fills the grid through a fresh TableServiceAdapter. The
 * adapters call back into this fragment for taps, long presses and server picks, which lead to
 * status edits, transfers or a switch to Quick_Service_Fragment. The socket handlers, the spinner
 * and the network callbacks all read and replace the shared fields tablesItemList, floorMapId and
 * selectedTableFloor. The transfer flow also needs a long press before a server pick, because the
 * pick reuses the table id and position that the press saved.
 */
package com.pelvora.milagro.Fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters.TableServiceAdapter;
import com.pelvora.milagro.Adapters.TableTransfer_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.EditPosLayout.EditPosLayoutDataItem;
import com.pelvora.milagro.PojoClass.EditPosLayout.EditPosLayoutResponse;
import com.pelvora.milagro.PojoClass.EditRequestBody.EditResqestBody;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.TableServerList.Datum;
import com.pelvora.milagro.PojoClass.TableServerList.TableServerLists;
import com.pelvora.milagro.PojoClass.TableTransfer.TableTransferResponse;
import com.pelvora.milagro.PojoClass.getPosLayout.FloorTableDataItem;
import com.pelvora.milagro.PojoClass.getPosLayout.GetPosLayoutResponse;
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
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
 * Acts as the listener for both the table grid adapter (tap, edit, long press) and the transfer
 * dialog's server adapter (server pick), so every user action on a table comes back through the
 * override methods below.
 */
public class Table_Service_Fragments extends Fragment implements TableServiceAdapter.TableEditClick, TableTransfer_Adapter.TableTransferAdapterListner {

    /**
     * Tables of the floor shown now. The spinner selection, both socket status events and the edit
     * response replace it, and a successful transfer writes into it at the saved position.
     */
    private List<TablesItem> tablesItemList = new ArrayList<>();
    /**
     * Floors with their tables, filled by the layout API or by a confirmed posAddLayout event;
     * selectedTableFloor is an index into this list.
     */
    private List<FloorTableDataItem> floorTableDataItemArrayList = new ArrayList<>();
    /**
     * Holds the data of the last edit response; only its first entry's tables are read.
     */
    private List<EditPosLayoutDataItem> editPosLayoutDataItemArrayList = new ArrayList<>();
    /**
     * Servers returned for a table transfer, shown in the transfer dialog's grid.
     */
    private List<Datum> tableServerList = new ArrayList<>();
    List<TransactioDataByOrderId.Datum> transactionListByID;

    /**
     * Spinner labels, kept index-for-index with the floor list so a spinner position picks the
     * matching FloorTableDataItem.
     */
    private final ArrayList<String> floorname = new ArrayList<>();

    /**
     * Created in SocketConnection and closed in onDestroy; its handlers are registered in newConn.
     */
    private Socket socket;
    private ViewGroup rootView;
    private Context context;
    /**
     * Typed as a plain RecyclerView.Adapter; each refresh builds a new TableServiceAdapter and
     * assigns it here instead of updating the old one.
     */
    private RecyclerView.Adapter tableServiceAdapter;
    /**
     * Both stay 0 until a floor is picked in the spinner; floorMapId is then sent with every edit,
     * transfer and order bundle.
     */
    private int selectedTableFloor = 0, floorMapId = 0;
    private Spinner tblServcSpinner;
    /**
     * Holds the label of the radio button last checked in the edit dialog, then the lowercase
     * operation the OK handler turns it into; an empty value means nothing was chosen.
     */
    private String strEditTableStatus = "";
    /**
     * Kept as a field so TableTransferApi can dismiss the server picker after a successful
     * transfer.
     */
    AlertDialog tabelTransferDialog;
    private AppUtils appUtils;
    TableTransfer_Adapter tableTransfer_adapter;
    /**
     * Read once in onCreateView and used for the socket query and most API calls.
     */
    private String accessToken = "";
    private RecyclerView recyleTable;
    private Constatnts constatnts;
    String customerId, CustomerName, CheckNo;

    /**
     * Saved on long press and read later by TableTransferApi, after the user picks a server in the
     * dialog.
     */
    int positionToUpadteAfterTableTransfer = 0, tableIdForTabletransfer = 0;

    /**
     * Only inflates the layout and loads context, helpers and token; view lookups wait for
     * initview, which runs only when a server day is active.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.table_service_fragment, container, false);
        // The context comes from the inflated view and is used by every later dialog, toast and
        // API call.
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        return rootView;
    }

    /**
     * Opens the live connection with the token as a query parameter, then registers the event
     * handlers; the isAdded checks matter because getString throws IllegalStateException when the
     * fragment is not attached.
     */
    private void SocketConnection() {
        if (isAdded()) {
            try {
                IO.Options options = new IO.Options();
                // With a token of abc the query becomes token=abc.
                options.query = "token=" + accessToken;
                socket = IO.socket(getString(R.string.BASE_URL_SOCKET), options);
                socket.connect();
            } catch (URISyntaxException e) {
            }
            // Handlers are attached right after connect() is called; connect() does not block, so
            // registration still happens before events arrive on the socket's thread.
            if (isAdded()) {
                newConn();
            }
        }

    }

    /**
     * Registers three server events: a layout status change and a table transfer both rebuild the
     * current grid from the event payload, while an added layout asks the user before replacing
     * the floors. The connect and disconnect handlers do nothing.
     */
    private void newConn() {
        socket.on(Socket.EVENT_CONNECT, args -> {
        }).on(Socket.EVENT_DISCONNECT, args -> {

        });

        try {
            /*Listen to any changes
            when any change happens in pos dine in layout
            */
            socket.on(getString(R.string.posLayoutStatusChange), args -> {
                String data = new Gson().toJson(args);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // The payload is expected as data.list[*].tables; a JSONException from a
                        // missing key is printed and the grid stays as it was.
                        JSONObject jsonObject = (JSONObject) args[0];
                        Log.d("editPOSLayout", new Gson().toJson(jsonObject));
                        if (jsonObject != null) {
                            JSONObject jobj = null;
                            JSONArray jsonList = null;
                            JSONArray tablesJSONArray = null;
                            try {
                                jobj = jsonObject.getJSONObject("data");
                                jsonList = jobj.getJSONArray("list");
                                // Each pass overwrites tablesJSONArray, so after the loop it holds
                                // only the tables of the last entry in list; with three entries
                                // the third one's tables are used.
                                for (int i = 0; i < jsonList.length(); i++) {
                                    JSONObject jobj11 = jsonList.getJSONObject(i);
                                    tablesJSONArray = jobj11.getJSONArray("tables");
                                }

                                // When the event carries no tables, tablesItemList keeps its
                                // previous contents, and the block below rebuilds the grid from
                                // those.
                                if (tablesJSONArray != null && tablesJSONArray.length() > 0) {
                                    tablesItemList = new Gson().fromJson(tablesJSONArray.toString(), new TypeToken<List<TablesItem>>() {
                                    }.getType());
                                }
                                if (tablesItemList.size() > 0) {
                                    // Inside a lambda this still refers to the fragment, which is
                                    // the edit-click listener the adapter needs.
                                    tableServiceAdapter = new TableServiceAdapter(context, tablesItemList, this);
                                    recyleTable.setAdapter(tableServiceAdapter);
                                    tableServiceAdapter.notifyDataSetChanged();
                                    // A view cache as large as the table count keeps every table's
                                    // view built instead of recycling it.
                                    recyleTable.setItemViewCacheSize(tablesItemList.size());
                                    recyleTable.setNestedScrollingEnabled(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            });
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        try {
            /*Listen to any changes
            when table transfer happen
            */
            socket.on(getString(R.string.posTableTransfer), args -> {
                String data = new Gson().toJson(args);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Log.d("tableTransfer", new Gson().toJson(jsonObject));
                        if (jsonObject != null) {
                            JSONObject jobj = null;
                            JSONArray jsonList = null;
                            JSONArray tablesJSONArray = null;
                            try {
                                jobj = jsonObject.getJSONObject("data");
                                jsonList = jobj.getJSONArray("list");
                                for (int i = 0; i < jsonList.length(); i++) {
                                    JSONObject jobj11 = jsonList.getJSONObject(i);
                                    tablesJSONArray = jobj11.getJSONArray("tables");
                                }

                                if (tablesJSONArray != null && tablesJSONArray.length() > 0) {
                                    tablesItemList = new Gson().fromJson(tablesJSONArray.toString(), new TypeToken<List<TablesItem>>() {
                                    }.getType());
                                }
                                if (tablesItemList.size() > 0) {
                                    tableServiceAdapter = new TableServiceAdapter(context, tablesItemList, this);
                                    recyleTable.setAdapter(tableServiceAdapter);
                                    tableServiceAdapter.notifyDataSetChanged();
                                    recyleTable.setItemViewCacheSize(tablesItemList.size());
                                    recyleTable.setNestedScrollingEnabled(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            });
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        try {
            /*Listen to any event
            * posAddLayout*/
            socket.on(getString(R.string.posAddLayout), arg -> {
                String args = new Gson().toJson(arg);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        JSONObject jsonObject = (JSONObject) arg[0];
                        if (jsonObject != null) {
                            JSONObject jobj = null;
                            JSONArray jsonList = null;
                            try {
                                jobj = jsonObject.getJSONObject("data");
                                jsonList = jobj.getJSONArray("list");
                                Type floorTableListType = new TypeToken<List<FloorTableDataItem>>() {
                                }.getType();
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<FloorTableDataItem>>() {
                                }.getType();
                                // Gson maps each list entry to a FloorTableDataItem; an empty list
                                // shows no dialog.
                                List<FloorTableDataItem> data = gson.fromJson(jsonList.toString(), listType);
                                if (data.size() > 0) {
                                    alertDialgUpdateFloor(context, data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            });
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirm dialog for a floor layout pushed over the socket; Update replaces the floor list and
     * spinner labels with the new ones and rebinds the spinner, while Dismiss keeps the current
     * layout.
     */
    private void alertDialgUpdateFloor(Context context, final List<FloorTableDataItem> floorTableDataItems) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        View dialogView = inflater1.inflate(R.layout.update_floor_table_dialog, null);

        TextView btnUpdateFloor = dialogView.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = dialogView.findViewById(R.id.btnDismissFloor);
        dialogBuilder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        btnDismissFloor.setOnClickListener(view -> alertDialog.dismiss());

        btnUpdateFloor.setOnClickListener(view -> {
            try {
                floorTableDataItemArrayList.clear();
                floorTableDataItemArrayList = floorTableDataItems;
                // Labels are rebuilt from scratch so they line up index-for-index with the new
                // floor list.
                floorname.clear();
                if (floorTableDataItems.size() > 0) {
                    for (int i = 0; i < floorTableDataItems.size(); i++) {
                        floorname.add(floorTableDataItems.get(i).getFloormapName());
                    }
                    SpinnerPopup(floorname, floorTableDataItemArrayList);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The dialog closes even if rebuilding the spinner throws, since the exception is
            // caught above.
            alertDialog.dismiss();
        });
        dialogBuilder.setCancelable(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Looks up the grid and spinner views used everywhere else, so it must run before any grid or
     * spinner work; it also hides the activity's floating button.
     */
    private void initview(View view) {

        try {
            // The button is a static field on the activity; the try keeps a missing button from
            // crashing this screen.
            DashBoard_activity.fab_btn.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        recyleTable = view.findViewById(R.id.recyleTable);
        tblServcSpinner = view.findViewById(R.id.tblServcSpinner);
        CoordinatorLayout coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar is made visible only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The socket is opened before the views are set up, so its handlers exist even when the server
     * day check below stops the rest of setup.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SocketConnection();
        ViewInitialization();

    }

    /**
     * Loads the floor screen only when a server day is running. A DAY_ID of "" or "0" shows the
     * day-not-started toast and leaves the grid and spinner unset; any other value, such as "5",
     * sets up the grid and calls the layout API if the network is up.
     */
    private void ViewInitialization() {
        if (!appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).isEmpty()) {
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equalsIgnoreCase("0")) {
                appUtils.showToast(context, getString(R.string.serverdaynotstarted));
            } else {
                initview(rootView);
                // Starts as a 3-column staggered grid; picking a floor in the spinner swaps it for
                // a 5-column GridLayoutManager.
                StaggeredGridLayoutManager gaggeredGridLayoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                gaggeredGridLayoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                gaggeredGridLayoutManager1.setReverseLayout(false);
                recyleTable.setItemAnimator(new DefaultItemAnimator());
                recyleTable.setLayoutManager(gaggeredGridLayoutManager1);
                if (isAdded()) {
                    if (appUtils.isNetworkAvailable(context)) {
                        TableServiceApi();
                    } else {
                        appUtils.alertDialogForNoIternet(context);
                    }

                }
            }
        } else {
            appUtils.showToast(context, getString(R.string.serverdaynotstarted));
        }
    }

    /**
     * Requests all floors and their tables for the stored location and tenant; the result fills
     * floorname and the spinner, and the spinner then drives the grid.
     */
    private void TableServiceApi() {
        appUtils.showProgressbar(context);
        String StrLocationId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId);
        String StrTenantkey = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.TENANTKEY);
        ApiService.buildService(context).getPosLayout(StrLocationId, StrTenantkey, accessToken).enqueue(new Callback<GetPosLayoutResponse>() {
            @Override
            public void onResponse(Call<GetPosLayoutResponse> call, Response<GetPosLayoutResponse> response) {
                appUtils.hideProgressbar();
                // A 401 clears the app preferences, token included, and hands off to MainActivity
                // through simpleIntentFinish.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    // Only an info code of 200 replaces the floor list; any other code shows the
                    // first data entry's response message.
                    if (response.body().getInfo().getCode() == 200) {
                        floorTableDataItemArrayList.clear();
                        // The floor list is replaced by the response's list; labels are then added
                        // in the same order so spinner positions match floors.
                        floorTableDataItemArrayList = response.body().getData();
                        if (floorTableDataItemArrayList.size() > 0) {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                floorname.add(response.body().getData().get(i).getFloormapName());
                            }
                            SpinnerPopup(floorname, floorTableDataItemArrayList);
                        } else {
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                    }
                } else {
                    // A response with no parsed body shows the broken-response message.
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<GetPosLayoutResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                // Appending "" turns a null message into the text null before it goes to
                // showMessage.
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });
    }

    /**
     * Binds floor labels to the spinner and, on each selection, loads that floor's tables into a
     * 5-column grid and records the floor index and id. The parameters shadow the fields of the
     * same names, so the listener keeps the list passed in, not later reassignments of the field.
     */
    private void SpinnerPopup(ArrayList<String> floorname, final List<FloorTableDataItem> floorTableDataItemArrayList) {
        ArrayAdapter<String> adapters = new ArrayAdapter<String>(context, R.layout.new_spinner_list_items, floorname);
        tblServcSpinner.setAdapter(adapters);
        tblServcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner position indexes the floor list directly; this relies on floorname
                // and the floor list having the same order.
                tablesItemList = floorTableDataItemArrayList.get(position).getTables();
                floorMapId = floorTableDataItemArrayList.get(position).getFloormapId();
                selectedTableFloor = position;
                // A floor with no tables leaves the previous floor's adapter on screen, though
                // floorMapId and selectedTableFloor already point at the new floor.
                if (tablesItemList.size() > 0) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
                    recyleTable.setLayoutManager(gridLayoutManager);
                    // Passing the fragment makes it the listener for taps, edits and long presses
                    // on each table.
                    tableServiceAdapter = new TableServiceAdapter(context, tablesItemList, Table_Service_Fragments.this);
                    recyleTable.setAdapter(tableServiceAdapter);
                    recyleTable.setItemViewCacheSize(tablesItemList.size());
                    recyleTable.setNestedScrollingEnabled(false);
                }
                adapters.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Only open, reserved and dirty tables get the status dialog, compared case-insensitively; a
     * seated table or any other status is ignored here.
     */
    @Override
    public void onTableEditClick(int capcity, int tableId, String tableno, String tableStatus, String serverName, String ServerId,String orderId) {
        if (tableStatus.equalsIgnoreCase("open")) {
            alertDialg(context, capcity, tableId, tableno, tableStatus);
        } else if (tableStatus.equalsIgnoreCase("reserved")) {
            alertDialg(context, capcity, tableId, tableno, tableStatus);
        } else if (tableStatus.equalsIgnoreCase("dirty")) {
            alertDialg(context, capcity, tableId, tableno, tableStatus);
        }
    }

    /**
     * Asks for confirmation before ordering at a table; OK opens Quick_Service_Fragment with the
     * same bundle an open table gets, with no orderId, and reuses the floor update layout with its
     * header and button text changed.
     */
    private void alertDialgToConfirmOrder(final int capcity, final int tableId, final String tableno, final String tableStatus) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        View dialogView = inflater1.inflate(R.layout.update_floor_table_dialog, null);
        TextView txtTableEditHeader = dialogView.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = dialogView.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = dialogView.findViewById(R.id.btnDismissFloor);
        dialogBuilder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        txtTableEditHeader.setText("Please click ok button to place order");
        btnDismissFloor.setOnClickListener(view -> alertDialog.dismiss());
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(v -> {
            try {
                Quick_Service_Fragment quick_service_fragment = new Quick_Service_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("tableId", String.valueOf(tableId));
                bundle.putString("tableNo", String.valueOf(tableno));
                bundle.putString("isPaymentProcessed", "0");
                bundle.putString("tableCapacity", String.valueOf(capcity));
                bundle.putString("tableStatus", tableStatus);
                bundle.putString("floorMapId", String.valueOf(floorMapId));
                quick_service_fragment.setArguments(bundle);
                // The order screen replaces this fragment and goes on the back stack, and the
                // dialog closes after the switch.
                switchContents(quick_service_fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
            alertDialog.dismiss();
        });
        dialogBuilder.setCancelable(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Opens the order screen for a table, based on its status. The stored split and order id
     * preferences are blanked first, before any branch. Open and reserved tables start a new order
     * with no orderId, a dirty table only shows a toast, and a seated table reopens its order
     * under the rules below; other statuses do nothing.
     */
    @Override
    public void onTableClickToBookOrder(int capcity, int tableId, String tableno, String tableStatus, String serverName, String ServerId, String orderId) {
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
        // The open and reserved branches build the same bundle and differ only in the order of the
        // puts.
        if (tableStatus.equalsIgnoreCase("open")) {
            try {
                Quick_Service_Fragment quick_service_fragment = new Quick_Service_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("tableId", String.valueOf(tableId));
                bundle.putString("tableNo", String.valueOf(tableno));
                bundle.putString("isPaymentProcessed", "0");
                bundle.putString("tableCapacity", String.valueOf(capcity));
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
                bundle.putString("isPaymentProcessed", "0");
                bundle.putString("tableNo", String.valueOf(tableno));
                bundle.putString("tableCapacity", String.valueOf(capcity));
                bundle.putString("tableStatus", tableStatus);
                bundle.putString("floorMapId", String.valueOf(floorMapId));
                quick_service_fragment.setArguments(bundle);
                switchContents(quick_service_fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tableStatus.equalsIgnoreCase("dirty")) {
            appUtils.showToast(context, "Please mark as a open");
        } else if (tableStatus.equalsIgnoreCase("seated")) {
            /*
             * POSEndDay=1: the previous order of any seated table can be opened.
             * Otherwise only the logged in server whose id and name match the
             * table's server can open the previous order in quick service.
             */

            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay).equalsIgnoreCase("1")) {
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
                UpdateItemOrPreviousOrderDetails(capcity, tableId, tableno, tableStatus, orderId);
                // With POSEndDay on, the order opens whatever the server, and the seated-by toast
                // shows only when a server name is known.
                if (serverName != null) {
                    appUtils.showToast(context, "This table is mark as a seated by " + serverName);
                }
            } else {
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID).equalsIgnoreCase(ServerId)
                        && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName).equalsIgnoreCase(serverName)) {
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
                    appUtils.showToast(context, "This table is mark as a seated by " + serverName);
                    UpdateItemOrPreviousOrderDetails(capcity, tableId, tableno, tableStatus, orderId);
                } else if (serverName != null) {
                    appUtils.showToast(context, "This table is mark as a seated by " + serverName);
                }
            }
        }
    }

    /**
     * Opens the order screen for a seated table, passing orderId so the existing order is loaded,
     * with the table, capacity, status and current floorMapId as strings.
     */
    private void UpdateItemOrPreviousOrderDetails(int capcity, int tableId, String tableno, String tableStatus, String orderId) {
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
        Quick_Service_Fragment quick_service_fragment = new Quick_Service_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("tableId", String.valueOf(tableId));
        bundle.putString("tableNo", String.valueOf(tableno));
        bundle.putString("isPaymentProcessed", "0");
        bundle.putString("tableCapacity", String.valueOf(capcity));
        bundle.putString("tableStatus", tableStatus);
        bundle.putString("orderId", orderId);
        bundle.putString("floorMapId", String.valueOf(floorMapId));
        quick_service_fragment.setArguments(bundle);
        // Each bundle value is stored as a String, so the receiving fragment has to parse numbers
        // back from text.
        switchContents(quick_service_fragment);
    }

    /**
     * Starts a table transfer only when the POSTABLETRANSFER preference is 1. The id and position
     * are saved after the request is queued; enqueue returns at once and the callback runs later
     * on the main thread, so the fields are set before any response is handled.
     */
    @Override
    public void onTableTransferLongPress(int tableId, int position) {
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSTABLETRANSFER).equalsIgnoreCase("1")) {
            TableTransferServerListApi(tableId, position);
            positionToUpadteAfterTableTransfer = position;
            tableIdForTabletransfer = tableId;
        }
    }

    /**
     * Fetches the servers a table can be handed to at this location. A 200 with at least one
     * server opens the picker; an empty list or any other info code shows the no-clocked-in-server
     * message.
     */
    private void TableTransferServerListApi(int tableId, int position) {
        appUtils.showProgressbar(context);
        String StrLocationId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId);
        ApiService.buildService(context).getServerListForTableTransfer(String.valueOf(tableId), StrLocationId, accessToken)
                .enqueue(new Callback<TableServerLists>() {
                    @Override
                    public void onResponse(Call<TableServerLists> call, Response<TableServerLists> response) {
                        appUtils.hideProgressbar();
                        if (response.code() == 401) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                        } else if (response.body() != null) {
                            // This response nests info and data one level deeper, under
                            // getResponse(), than the other responses in this class.
                            if (response.body().getResponse().getInfo().getCode() == 200) {
                                tableServerList.clear();
                                tableServerList = response.body().getResponse().getData();
                                if (tableServerList.size() > 0) {
                                    alertDialogForTableTransfet(tableServerList);
                                } else {
                                    appUtils.showToast(context, getString(R.string.server_clocked_in));
                                }
                            } else {
                                appUtils.showToast(context, getString(R.string.server_clocked_in));
                            }

                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }

                    @Override
                    public void onFailure(Call<TableServerLists> call, Throwable t) {
                        appUtils.hideProgressbar();
                        appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
                    }
                });
    }

    /**
     * Shows the servers in a 4-column grid inside a dialog stored in tabelTransferDialog; tapping
     * a server calls onJTableTranferClick, and the close icon only dismisses.
     */
    private void alertDialogForTableTransfet(List<Datum> tableServerList) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.DialogActivity);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        View dialogView = inflater1.inflate(R.layout._tabletransfer_server_dialog, null);
        ImageView close_imgserver = dialogView.findViewById(R.id.close_imgserver);
        RecyclerView serverlistRecyclerView = dialogView.findViewById(R.id.serverlistRecyclerView);
        dialogBuilder.setView(dialogView);
        tabelTransferDialog = dialogBuilder.create();
        serverlistRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        tableTransfer_adapter = new TableTransfer_Adapter(context, tableServerList, this);
        serverlistRecyclerView.setAdapter(tableTransfer_adapter);
        tableTransfer_adapter.notifyDataSetChanged();
        serverlistRecyclerView.setItemViewCacheSize(tableServerList.size());
        serverlistRecyclerView.setNestedScrollingEnabled(false);
        close_imgserver.setOnClickListener(view -> tabelTransferDialog.dismiss());
        dialogBuilder.setCancelable(true);
        tabelTransferDialog.setCancelable(true);
        tabelTransferDialog.show();
    }

    /**
     * Called by the server adapter; the table to move comes from the fields saved on long press,
     * not from this call.
     */
    @Override
    public void onJTableTranferClick(int serverId, String serverName) {
        TableTransferApi(serverId, serverName);
    }

    /**
     * Sends the transfer as form fields and, on success, updates the saved row in place instead of
     * reloading the layout. For example, a long press on position 3 with table id 57 and then a
     * pick of server 8 sends serverId 8 and tableId 57 with the current floorMapId, and on a 200
     * row 3 shows server 8 and the chosen name.
     */
    private void TableTransferApi(int serverId, String serverName) {
        // A table id of 0 is sent when no long press has saved one.
        String StrTableId = "0";
        if (tableIdForTabletransfer != 0) {
            StrTableId = String.valueOf(tableIdForTabletransfer);
        }
        // The token is read from preferences again here into a local that shadows the field.
        String accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("serverId", String.valueOf(serverId));
        stringStringMap.put("floorMapId", String.valueOf(floorMapId));
        stringStringMap.put("tableId", StrTableId);
        stringStringMap.put("locationId", String.valueOf(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));
        Call<TableTransferResponse> call = ApiService.buildService(context).getTableTransferApiRes(accessToken, stringStringMap);
        call.enqueue(new Callback<TableTransferResponse>() {
            @Override
            public void onResponse(Call<TableTransferResponse> call, Response<TableTransferResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        // The picker closes only on success; on failure it stays open behind the
                        // message dialog.
                        tabelTransferDialog.dismiss();
                        appUtils.showAlertDialogwithMessage(getContext(), response.body().getData().getResponseMsg());
                        // The grid is rebuilt from the edited list with a new adapter, so the new
                        // server shows without a server round trip.
                        if (tablesItemList.size() > 0) {
                            tablesItemList.get(positionToUpadteAfterTableTransfer).setServerId(serverId);
                            tablesItemList.get(positionToUpadteAfterTableTransfer).setServerName(serverName);
                            tableServiceAdapter = new TableServiceAdapter(context, tablesItemList, Table_Service_Fragments.this);
                            recyleTable.setAdapter(tableServiceAdapter);
                            tableServiceAdapter.notifyDataSetChanged();
                            recyleTable.setItemViewCacheSize(tablesItemList.size());
                            recyleTable.setNestedScrollingEnabled(false);
                        }
                    } else {
                        appUtils.showAlertDialogwithMessage(getContext(), response.body().getData().getResponseMsg());
                    }
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<TableTransferResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });
    }

    /**
     * Replaces the main content with the given fragment and adds the step to the back stack, so
     * Back returns to the floor screen; requireActivity throws if the fragment is detached.
     */
    private void switchContents(Fragment fragment) {
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_main, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Changes one table's status on the server. Picking the status the table already has, for
     * example open on an open table, only shows an already-marked toast and sends nothing.
     * Otherwise the edit is serialized by Gson to a JSON string and sent in the obj field, with
     * floorMapId and locationId as separate form fields.
     */
    private void TableEditServiceApi(int capcity, int tableId, String strEditTableStatuss, String tableStatus) {
        if (strEditTableStatuss.equalsIgnoreCase(tableStatus)) {
            appUtils.showToast(context, getString(R.string.already_marked_as) + " " + tableStatus);
        } else {
            appUtils.showProgressbar(context);
            EditResqestBody editResqestBody = new EditResqestBody();
            // For a dirty table 57 with 4 seats being opened, operation is open, tableId is 57 and
            // seatSize is 4.
            editResqestBody.setOperation(strEditTableStatuss);
            editResqestBody.setTableId(tableId);
            editResqestBody.setSeatSize(capcity);
            String StrResquestBody = new Gson().toJson(editResqestBody);
            Map<String, String> objMap = new HashMap<>();
            objMap.put("obj", StrResquestBody);
            objMap.put("floorMapId", String.valueOf(floorMapId));
            objMap.put("locationId", String.valueOf(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));
            Call<EditPosLayoutResponse> call = ApiService.buildService(context).editPosLayout(accessToken, objMap);
            // Logs the request URL followed by the JSON body.
            Log.d("tagDemoEdit", call.request().url() + StrResquestBody);
            call.enqueue(new Callback<EditPosLayoutResponse>() {
                @Override
                public void onResponse(Call<EditPosLayoutResponse> call, Response<EditPosLayoutResponse> response) {
                    appUtils.hideProgressbar();
                    // A 401 logs the user out the same way as the other calls.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else if (response.code() == 419) {
                        // 419 is ignored
                    } else if (response.code() == 200) {
                        appUtils.showToast(context, response.body().toString());
                    } else {
                        if (response.body() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // The returned tables' filled chairs and status are copied by
                                // index onto tablesItemList, so the first returned table updates
                                // the first shown table, and so on.
                                editPosLayoutDataItemArrayList = response.body().getData();
                                if (editPosLayoutDataItemArrayList.size() > 0) {
                                    for (int i = 0; i < editPosLayoutDataItemArrayList.get(0).getTables().size(); i++) {
                                        tablesItemList.get(i).setFiledChairs(editPosLayoutDataItemArrayList.get(0).getTables().get(i).getFiledChairs());
                                        tablesItemList.get(i).setTableStatus(editPosLayoutDataItemArrayList.get(0).getTables().get(i).getTableStatus());
                                    }
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
                                    recyleTable.setLayoutManager(gridLayoutManager);
                                    // The grid is then rebuilt from the selected floor's tables in
                                    // the floor list, using a 5-column layout and a new adapter.
                                    tablesItemList = floorTableDataItemArrayList.get(selectedTableFloor).getTables();
                                    if (tablesItemList.size() > 0) {
                                        tableServiceAdapter = new TableServiceAdapter(context, tablesItemList, Table_Service_Fragments.this);
                                        recyleTable.setAdapter(tableServiceAdapter);
                                        tableServiceAdapter.notifyDataSetChanged();
                                        recyleTable.setItemViewCacheSize(tablesItemList.size());
                                        recyleTable.setNestedScrollingEnabled(false);
                                    }
                                }
                            } else if (response.body().getInfo().getCode() == 404) {
                                appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                            } else {
                                appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                            }

                        } else {
                            appUtils.showToast(context, getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<EditPosLayoutResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
                }
            });
        }
    }

    /**
     * Status change dialog for a tapped table. Every radio starts disabled and only the allowed
     * move is enabled: an open table may become reserved, while a dirty or reserved table may only
     * become open. Seated is never offered here.
     */
    private void alertDialg(Context context, final int capcity, final int tableId, String tableno, final String tableStatus) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        View dialogView = inflater1.inflate(R.layout.edit_table_dialog, null);
        RadioGroup rdgpEditTable = dialogView.findViewById(R.id.rdgpEditTable);
        RadioButton radioOpen = dialogView.findViewById(R.id.radioOpen);
        RadioButton radioDirty = dialogView.findViewById(R.id.radioDirty);
        RadioButton radioSeated = dialogView.findViewById(R.id.radioSeated);
        RadioButton radioReserved = dialogView.findViewById(R.id.radioReserved);
        radioReserved.setEnabled(false);
        radioOpen.setEnabled(false);
        radioDirty.setEnabled(false);
        radioSeated.setEnabled(false);
        if (tableStatus.equalsIgnoreCase("open")) {
            radioReserved.setEnabled(true);
            radioOpen.setEnabled(false);
            radioDirty.setEnabled(false);
            radioSeated.setEnabled(false);

        } else if (tableStatus.equalsIgnoreCase("dirty")) {
            radioReserved.setEnabled(false);
            radioOpen.setEnabled(true);
            radioDirty.setEnabled(false);
            radioSeated.setEnabled(false);
        } else if (tableStatus.equalsIgnoreCase("reserved")) {
            radioReserved.setEnabled(false);
            radioOpen.setEnabled(true);
            radioDirty.setEnabled(false);
            radioSeated.setEnabled(false);
        }
        TextView btnOk = dialogView.findViewById(R.id.btnOk);
        TextView btnDismiss = dialogView.findViewById(R.id.btnDismiss);
        dialogBuilder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        btnDismiss.setOnClickListener(view -> alertDialog.dismiss());
        // The checked button's text is stored, so the operation depends on the labels in the
        // edit_table_dialog layout.
        rdgpEditTable.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) dialogView.findViewById(checkedId);
            strEditTableStatus = radioButton.getText().toString();
        });
        // The label is turned into the lowercase operation string; with a label of Open the
        // request carries open, and a label of Reserve carries reserve.
        btnOk.setOnClickListener(view -> {
            if (strEditTableStatus.equalsIgnoreCase("Open")) {
                strEditTableStatus = "open";
            } else if (strEditTableStatus.equalsIgnoreCase("Dirty")) {
                strEditTableStatus = "dirty";
            } else if (strEditTableStatus.equalsIgnoreCase("Seated")) {
                strEditTableStatus = "seated";
            } else if (strEditTableStatus.equalsIgnoreCase("Reserve")) {
                strEditTableStatus = "reserve";
            }
            // With nothing chosen OK does nothing. The dialog closes only once the request is
            // sent; without network it stays open behind the no-internet alert.
            if (!strEditTableStatus.equalsIgnoreCase("")) {
                if (appUtils.isNetworkAvailable(context)) {
                    TableEditServiceApi(capcity, tableId, strEditTableStatus, tableStatus);
                    alertDialog.dismiss();
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }
            }
        });
        dialogBuilder.setCancelable(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Disconnects and closes the socket when the fragment is destroyed, so its event handlers stop
     * firing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
    }
}
