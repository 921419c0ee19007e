/*
 * Shows the venue's floor plans as horizontally paged grids of tables and handles what staff do
 * with a table: changing its status, opening an order, and moving or transferring it after a
 * manager permission check. onCreateView reads the access token, wires logout and the
 * previous/next page buttons, and registers three socket listeners. If a business day id is
 * stored, it then loads the layout from getPosLayout into floorTableDataItemArrayList. Every later
 * change rebuilds a ViewPagerAdapter from that list: status edits, socket pushes, and transfers.
 * Taps in the pager and in the two picker dialogs come back through the listener methods this
 * fragment implements. A transfer request reads the table and floor that onTableTransferLongPress
 * stored in fields, so the long-press path must run before onJTableTranferClick.
 */
package com.pelvora.milagro.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters._TableMove_Adapter;
import com.pelvora.milagro.Adapters._TableTransfer_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.ManagerPermissionPopup;
import com.pelvora.milagro.PojoClass.EditPosLayout.EditPosLayoutDataItem;
import com.pelvora.milagro.PojoClass.EditPosLayout.EditPosLayoutResponse;
import com.pelvora.milagro.PojoClass.EditRequestBody.EditResqestBody;
import com.pelvora.milagro.PojoClass.LogoutSuccess.LogoutSuccessResponse;
import com.pelvora.milagro.PojoClass.TableServerList.Datum;
import com.pelvora.milagro.PojoClass.TableServerList.TableServerLists;
import com.pelvora.milagro.PojoClass.TableTransfer.TableTransferResponse;
import com.pelvora.milagro.PojoClass.getPosLayout.FloorTableDataItem;
import com.pelvora.milagro.PojoClass.getPosLayout.GetPosLayoutResponse;
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.socket.emitter.Emitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for three adapters: the floor pager, the server picker used for
 * transfers, and the table picker used for moves. Each adapter receives this instance as its
 * listener.
 */
public class Table_Service_Fragment extends androidx.fragment.app.Fragment implements ViewPagerAdapter.TableEditClick, _TableTransfer_Adapter.TableTransferAdapterListner, _TableMove_Adapter.TableMoveAdapterListner {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Taken from the inflated root view in onCreateView, so it is null until then. Every API call
     * and dialog in this class assumes onCreateView has already run.
     */
    private Context context;
    private AppUtils appUtils;
    private Constatnts constatnts;
    ViewPager2 viewPager2;
    ViewPagerAdapter viewPagerAdapter;
    TextView txtLogoutTableService;
    /**
     * Holds the floors, each with its tables, that the pager currently shows. Full layout
     * responses replace it, while status edits and transfer events change entries in place. The
     * pager adapter is recreated from it after each change.
     */
    private List<FloorTableDataItem> floorTableDataItemArrayList = new ArrayList<>();
    /**
     * Read once from SH_APPPREF in onCreateView and passed to every API call except
     * TableTransferApi, which reads the stored token again.
     */
    private String accessToken = "";
    /**
     * Shared by alertDialg, its radio listener and its submit handler. It holds the status to
     * request, and submit lowercases it before it is sent.
     */
    private String strEditTableStatus = "";
    /**
     * The three ints below are written together in onTableTransferLongPress when the move/transfer
     * chooser opens. TableTransferApi reads tableIdForTabletransfer from them.
     */
    int positionToUpadteAfterTableTransfer = 0;
    int tableIdForTabletransfer = 0;
    int positionOfFloor = 0;
    private List<EditPosLayoutDataItem> editPosLayoutDataItemArrayList = new ArrayList<>();
    /**
     * Servers returned for a transfer. A response replaces this list, and its size also sets the
     * item view cache of the move dialog's grid.
     */
    private List<Datum> tableServerList = new ArrayList<>();
    /**
     * Tables of the floor most recently refreshed by a transfer event or by TableServiceApiDemo.
     */
    private List<TablesItem> tablesItemList = new ArrayList<>();
    RelativeLayout relativePrev, relativeNext;
    /**
     * Kept in a field so TableTransferApi can dismiss the server picker once a transfer succeeds.
     */
    AlertDialog tabelTransferDialog;
    _TableTransfer_Adapter tableTransfer_adapter;
    _TableMove_Adapter tableMove_adapter;
    /**
     * Reused for both the move/transfer chooser and the table-move picker, so it always refers to
     * whichever of the two was opened last.
     */
    AlertDialog moveAndTransferDialog;
    TablesItem tablesItem;
    /**
     * Floor of the long-pressed table, sent as floorMapId in the transfer request.
     */
    int floorMapId = 0;
    /**
     * Kept in fields so onDestroyView can pass the same listener instances to socket.off. Removal
     * matches by listener, so new lambdas would not unregister these.
     */
    private Emitter.Listener layoutStatusChangeListener, tableTransferListener, addLayoutListener;

    public Table_Service_Fragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two values into the arguments bundle so they survive the system recreating the
     * fragment, which uses the empty constructor.
     */
    public static Table_Service_Fragment newInstance(String param1, String param2) {
        Table_Service_Fragment fragment = new Table_Service_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated first because context, the pager and the buttons are all taken
        // from this root view.
        View rootView = inflater.inflate(R.layout._anew_table_service, container, false);
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // The token is read once here. A token stored later is only seen by TableTransferApi,
        // which reads it again.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);

        viewPager2 = rootView.findViewById(R.id.viewPager2);
        txtLogoutTableService = rootView.findViewById(R.id.txtLogoutTableService);
        relativePrev = rootView.findViewById(R.id.relativePrev);
        relativeNext = rootView.findViewById(R.id.relativeNext);

        txtLogoutTableService.setOnClickListener(v -> {
            OnLogoutApiCalling();
        });

        // ViewPager2 clamps the requested index to the adapter's range, so pressing Previous on
        // the first page or Next on the last leaves the page unchanged.
        relativePrev.setOnClickListener(v -> {
            int nextpage = viewPager2.getCurrentItem();
            viewPager2.setCurrentItem(nextpage - 1);
        });

        relativeNext.setOnClickListener(v -> {
            int nextpage = viewPager2.getCurrentItem();
            viewPager2.setCurrentItem(nextpage + 1);
        });

        // Listeners are registered before the first layout load. An early transfer event therefore
        // finds an empty floor list and is skipped by the size check in its handler.
        SocketConnection();

        ViewInitialization(rootView);
        return rootView;
    }

    /**
     * Both an HTTP 401 and a body info code of 200 clear SH_APPPREF and open MainActivity through
     * simpleIntentFinish. Every other outcome only shows a toast, and the user stays on this
     * screen.
     */
    public void OnLogoutApiCalling() {
        try {
            appUtils.showProgressbar(context);
            ApiService apiService = ApiService.buildService(context);
            Call<LogoutSuccessResponse> success = apiService.LogoutSuccess(accessToken);
            success.enqueue(new Callback<LogoutSuccessResponse>() {
                @Override
                public void onResponse(Call<LogoutSuccessResponse> call, Response<LogoutSuccessResponse> response) {
                    appUtils.hideProgressbar();
                    // A 401 is treated as an expired session, whatever the body holds, so this
                    // check comes before any body access.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            // This code comes from the info object inside the body and is separate
                            // from the HTTP status checked above.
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

                @Override
                public void onFailure(Call<LogoutSuccessResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            // The catch only hides the progress bar, so a failure while building or queueing the
            // call ends silently.
            appUtils.hideProgressbar();
        }


    }

    /**
     * Registers the listeners only while the fragment is attached. newConn calls getString, which
     * needs an attached fragment to resolve the event names.
     */
    private void SocketConnection() {
        if (Table_Service_Fragment.this.isAdded()) {
            if (Table_Service_Fragment.this.isAdded()) {
                newConn();
            }
        }


    }

    /**
     * Registers three socket events. Each callback runs off the main thread and is moved to the UI
     * thread, and it is dropped when the fragment has no activity. The NullPointerException catch
     * covers a socket that is not yet created. onDestroyView removes the three listeners.
     */
    private void newConn() {
        try {
            // The lambda is assigned to the field in the same expression, so onDestroyView can
            // later unregister this exact instance.
            DashBoard_activity.socket.on(getString(R.string.posLayoutStatusChange), layoutStatusChangeListener = args -> {
                Gson gson = new Gson();
                gson.toJson(args);
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The payload is expected as a JSONObject in the first argument. A
                            // missing data or list key throws JSONException, which is caught
                            // below, and the event is then dropped.
                            JSONObject obj = (JSONObject) args[0];
                            Log.d("editPOSLayout", new Gson().toJson(obj));

                            if (obj != null) {
                                try {
                                    JSONObject data = obj.getJSONObject("data");

                                    Log.d("editPOSLayoutsss", new Gson().toJson(data));
                                    JSONArray list = data.getJSONArray("list");
                                    // The loop keeps only the last floormapName in the list. For
                                    // list [Main, Patio] the reload opens Patio. An empty list
                                    // passes "" to TableServiceApiDemo, which then opens page 0
                                    // because no name matches.
                                    String strFloorName = "";
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonObject = list.getJSONObject(i);
                                        jsonObject.getJSONArray("tables");
                                        strFloorName = jsonObject.getString("floormapName");
                                    }
                                    // The pushed tables are not applied directly. The whole layout
                                    // is fetched again, and the pager reopens on the named floor.
                                    TableServiceApiDemo(strFloorName);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });

            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        try {
            DashBoard_activity.socket.on(getString(R.string.posTableTransfer), tableTransferListener = args -> {
                Gson gson = new Gson();
                gson.toJson(args);

                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject obj = (JSONObject) args[0];
                            Log.d("tableTransfer", new Gson().toJson(obj));

                            if (obj != null) {
                                try {
                                    JSONObject data = obj.getJSONObject("data");
                                    // getString throws JSONException if floormapId is absent, so a
                                    // payload without it is dropped as a whole, even though the
                                    // name is enough to locate the page.
                                    String strFloorName = data.getString("floormapName");
                                    data.getString("floormapId");
                                    // The floor is found by a case-insensitive name match. If no
                                    // loaded floor matches, floorPositon stays 0, and the pushed
                                    // tables are set on the first floor.
                                    int floorPositon = 0;
                                    for (int i = 0; i < floorTableDataItemArrayList.size(); i++) {
                                        if (strFloorName.equalsIgnoreCase(floorTableDataItemArrayList.get(i).getFloormapName())) {
                                            if (strFloorName.equalsIgnoreCase(floorTableDataItemArrayList.get(i).getFloormapName())) {
                                                floorPositon = i;
                                                break;
                                            }
                                        }
                                    }

                                    JSONArray list = data.getJSONArray("list");
                                    JSONArray tables = null;
                                    // Only the tables array of the last entry in list survives the
                                    // loop. An empty list leaves tables null, and no update
                                    // happens.
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonObject = list.getJSONObject(i);
                                        tables = jsonObject.getJSONArray("tables");
                                    }
                                    if (tables != null && tables.length() > 0) {
                                        Gson gsonTables = new Gson();
                                        Type type = new TypeToken<List<TablesItem>>() {
                                        }.getType();
                                        // The field is replaced only when the payload has tables,
                                        // and only then are they set on a loaded floor.
                                        tablesItemList = gsonTables.fromJson(tables.toString(), type);
                                    }
                                    // The update needs both a non-empty tables array and a loaded
                                    // floor at floorPositon. With no floors loaded yet, the size
                                    // is 0 and the event is ignored.
                                    if (tables != null && tables.length() > 0 && floorPositon < floorTableDataItemArrayList.size()) {
                                        floorTableDataItemArrayList.get(floorPositon).setTables(tablesItemList);

                                        // A new adapter is built instead of notifying the old one.
                                        // The pager is then moved to the floor that changed.
                                        viewPagerAdapter = new ViewPagerAdapter(context, floorTableDataItemArrayList, viewPager2, Table_Service_Fragment.this);
                                        viewPager2.setAdapter(viewPagerAdapter);
                                        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                                        viewPager2.setCurrentItem(floorPositon);
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                    });

            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        try {
            // This event carries a complete floor list. It is not applied directly; the user is
            // asked first through alertDialgUpdateFloor.
            DashBoard_activity.socket.on(getString(R.string.posAddLayout), addLayoutListener = args -> {
                Gson gson = new Gson();
                gson.toJson(args);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {

                        JSONObject obj = (JSONObject) args[0];

                        if (obj != null) {
                            try {
                                JSONObject data = obj.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                Gson gsons = new Gson();
                                Type type = new TypeToken<List<FloorTableDataItem>>() {
                                }.getType();

                                type = new TypeToken<List<FloorTableDataItem>>() {
                                }.getType();
                                // Gson maps the list JSON onto FloorTableDataItem objects. An
                                // empty list shows no dialog.
                                List<FloorTableDataItem> floorTableDataItems = gsons.fromJson(list.toString(), type);
                                if (floorTableDataItems.size() > 0) {
                                    alertDialgUpdateFloor(context, floorTableDataItems);
                                    // AlertDialog to update the floor
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });

            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * The business day id comes from SH_APPPREFSOCKETDATA. An empty value or "0" means the day has
     * not started, so the pager is left without an adapter and only a toast shows.
     */
    private void ViewInitialization(View view) {

        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).isEmpty())
            appUtils.showToast(context, getString(R.string.serverdaynotstarted));
        else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).
                equalsIgnoreCase("0"))
            appUtils.showToast(context, getString(R.string.serverdaynotstarted));
        else {
            // Hides the dashboard's floating button before the layout loads.
            initview(view);
            // The layout is requested only while the fragment is attached and the device reports a
            // network. Offline, the no-internet alert is shown instead.
            if (isAdded()) {
                if (appUtils.isNetworkAvailable(context))
                    TableServiceApi();
                else
                    appUtils.alertDialogForNoIternet(context);
            }
        }
    }

    /**
     * fab_btn is a static field of the dashboard activity. The empty catch covers the case where
     * it has not been set, and the button then stays as it was.
     */
    private void initview(View view) {
        try {
            DashBoard_activity.fab_btn.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }


    /**
     * Silent layout refresh for the status-change event: no progress bar is shown. After loading,
     * it reopens the floor whose name matches strFloorName.
     */
    private void TableServiceApiDemo(String strFloorName) {
        ApiService apiService = ApiService.buildService(context);
        Call<GetPosLayoutResponse> call = apiService.getPosLayout(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId),
                appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.TENANTKEY), accessToken);
        call.enqueue(new Callback<GetPosLayoutResponse>() {
            @Override
            public void onResponse(Call<GetPosLayoutResponse> call, Response<GetPosLayoutResponse> response) {

                // A 401 clears SH_APPPREF and returns to MainActivity, as in every other call in
                // this class.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        // clear() empties the previous list object in place, and the field then
                        // points at the list from the response.
                        floorTableDataItemArrayList.clear();
                        floorTableDataItemArrayList = response.body().getData();
                        // An empty floor list has no floor to open, as at the initial load.
                        if (floorTableDataItemArrayList.isEmpty()) {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                            return;
                        }
                        // The search is linear and case-insensitive. Floors [Main, Patio, Bar]
                        // with name "patio" give index 1, and an unknown name keeps index 0.
                        int floorPositon = 0;
                        for (int i = 0; i < floorTableDataItemArrayList.size(); i++) {
                            if (strFloorName.equalsIgnoreCase(floorTableDataItemArrayList.get(i).getFloormapName())) {
                                if (strFloorName.equalsIgnoreCase(floorTableDataItemArrayList.get(i).getFloormapName())) {
                                    floorPositon = i;
                                    break;
                                }
                            }
                        }
                        tablesItemList = floorTableDataItemArrayList.get(floorPositon).getTables();
                        // The pager is rebuilt only when the chosen floor has at least one table.
                        // A floor with zero tables leaves the old adapter showing.
                        if (tablesItemList.size() > 0) {
                            floorTableDataItemArrayList.get(floorPositon).setTables(tablesItemList);

                            viewPagerAdapter = new ViewPagerAdapter(context, floorTableDataItemArrayList, viewPager2, Table_Service_Fragment.this);
                            viewPager2.setAdapter(viewPagerAdapter);
                            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            viewPager2.setCurrentItem(floorPositon);
                        }

                    } else {
                        // For a non-200 info code, the error text is read from the first data
                        // entry.
                        appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                    }

                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }

            }

            @Override
            public void onFailure(Call<GetPosLayoutResponse> call, Throwable t) {
                appUtils.showToast(context,
                        appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Full layout load behind a progress bar. It always opens page 0. It runs on first display,
     * after the user accepts a floor update, and after a successful transfer.
     */
    private void TableServiceApi() {

        appUtils.showProgressbar(context);
        ApiService apiService = ApiService.buildService(context);
        Call<GetPosLayoutResponse> call = apiService.getPosLayout(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId),
                appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.TENANTKEY), accessToken);
        call.enqueue(new Callback<GetPosLayoutResponse>() {
            @Override
            public void onResponse(Call<GetPosLayoutResponse> call, Response<GetPosLayoutResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        floorTableDataItemArrayList.clear();
                        floorTableDataItemArrayList = response.body().getData();
                        // An empty floor list is reported as a broken response, and no adapter is
                        // set.
                        if (floorTableDataItemArrayList.size() > 0) {
                            viewPagerAdapter = new ViewPagerAdapter(context, floorTableDataItemArrayList, viewPager2, Table_Service_Fragment.this);
                            viewPager2.setAdapter(viewPagerAdapter);
                            // The page is reset to the first floor here, unlike the socket and
                            // edit paths, which reopen the floor that changed.
                            viewPager2.setCurrentItem(0);
                            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }

                    } else {
                        appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                    }

                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }

            }

            @Override
            public void onFailure(Call<GetPosLayoutResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context,
                        appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Builds the status dialog. It offers exactly one transition per current status: open can only
     * become reserve, while dirty and reserved can only become open. That option is pre-checked,
     * and strEditTableStatus is set directly.
     */
    private void alertDialg(final Context context, int tableCapacity, int tableId, String tableNo, String tableStatus, TablesItem tablesItem, int floormap, int floorMapPisition, int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.edit_table_dialog, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.rdgpEditTable);
        RadioButton radioButton_Reserve = dialogView.findViewById(R.id.radioReserved);
        RadioButton radioButton_Open = dialogView.findViewById(R.id.radioOpen);
        RadioButton radioButton_Dirty = dialogView.findViewById(R.id.radioDirty);
        RadioButton radioButton_Seated = dialogView.findViewById(R.id.radioSeated);

        // All four options start disabled. For a status outside the three handled below, nothing
        // is selectable, and strEditTableStatus keeps whatever value it already had.
        radioButton_Reserve.setEnabled(false);
        radioButton_Open.setEnabled(false);
        radioButton_Dirty.setEnabled(false);
        radioButton_Seated.setEnabled(false);

        // setChecked runs before the change listener is attached further down, so the listener
        // does not fire here. That is why the field is assigned by hand.
        if (tableStatus.equalsIgnoreCase("open")) {
            radioButton_Reserve.setEnabled(true);
            radioButton_Reserve.setChecked(true);
            strEditTableStatus = "reserve";

            radioButton_Open.setEnabled(false);
            radioButton_Dirty.setEnabled(false);
            radioButton_Seated.setEnabled(false);

        } else if (tableStatus.equalsIgnoreCase("dirty")) {

            radioButton_Reserve.setEnabled(false);
            radioButton_Open.setEnabled(true);
            radioButton_Open.setChecked(true);
            strEditTableStatus = "open";

            radioButton_Dirty.setEnabled(false);
            radioButton_Seated.setEnabled(false);
        } else if (tableStatus.equalsIgnoreCase("reserved")) {
            radioButton_Reserve.setEnabled(false);
            radioButton_Open.setEnabled(true);
            radioButton_Open.setChecked(true);
            strEditTableStatus = "open";


            radioButton_Dirty.setEnabled(false);
            radioButton_Seated.setEnabled(false);
        }


        TextView btnSubmit = dialogView.findViewById(R.id.btnOk);
        TextView btnDismiss = dialogView.findViewById(R.id.btnDismiss);
        dialog.setView(dialogView);

        final AlertDialog loginDialog = dialog.create();

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });

        // Stores the label text of the checked button. Submit later maps that text to the
        // lowercase operation name.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = dialogView.findViewById(i);
                strEditTableStatus = radioButton.getText().toString();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label is compared ignoring case and mapped to a lowercase operation, for
                // example "Reserve" becomes "reserve". Any other text is sent unchanged.
                if (strEditTableStatus.equalsIgnoreCase("Open"))
                    strEditTableStatus = "open";
                else if (strEditTableStatus.equalsIgnoreCase("Dirty"))
                    strEditTableStatus = "dirty";
                else if (strEditTableStatus.equalsIgnoreCase("Seated"))
                    strEditTableStatus = "seated";
                else if (strEditTableStatus.equalsIgnoreCase("Reserve"))
                    strEditTableStatus = "reserve";


                // An empty status sends nothing and leaves the dialog open.
                if (!strEditTableStatus.equalsIgnoreCase("")) {
                    if (appUtils.isNetworkAvailable(context)) {
                        // The dialog closes only after the request is queued. When offline, it
                        // stays open behind the no-internet alert so the user can retry.
                        TableEditServiceApi(tableCapacity, tableId, strEditTableStatus, tableStatus, tablesItem, floormap, floorMapPisition, position);
                        loginDialog.dismiss();
                    } else {
                        appUtils.alertDialogForNoIternet(context);
                    }

                }

            }
        });

        dialog.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();
    }

    /**
     * Sends a status change unless the requested status equals the current one ignoring case. For
     * example, open with open only shows the toast "already marked as open". Note that "reserve"
     * never equals "reserved", so a request to reserve an open table is always sent.
     */
    private void TableEditServiceApi(int tableCapacity, int tableId, String strStatus, String strActualStus, TablesItem tablesItem, int floormap, int floorMapPisition, int position) {


        if (strStatus.equalsIgnoreCase(strActualStus)) {
            appUtils.showToast(context, getString(R.string.already_marked_as) + " " + strActualStus);
        } else {
            // The body holds the operation, the table id and the seat size. It is serialized to a
            // JSON string and sent as the "obj" entry of a string map, together with floorMapId
            // and locationId.
            EditResqestBody modal = new EditResqestBody();
            modal.setOperation(strStatus);
            modal.setTableId(tableId);
            modal.setSeatSize(tableCapacity);
            Gson gson = new Gson();
            String jsonString = gson.toJson(modal);
            Map<String, String> obj = new HashMap<>();
            obj.put("obj", jsonString);
            obj.put("floorMapId", String.valueOf(floormap));
            obj.put("locationId", String.valueOf(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));
            ApiService apiService = ApiService.buildService(context);
            Call<EditPosLayoutResponse> call = apiService.editPosLayout(accessToken, obj);
            // Logs the request URL followed by the JSON body.
            Log.d("tagRajeevEdit", call.request().url() + jsonString);

            call.enqueue(new Callback<EditPosLayoutResponse>() {
                @Override
                public void onResponse(Call<EditPosLayoutResponse> call, Response<EditPosLayoutResponse> response) {

                    // The HTTP status checks run before the body checks. A 419 response is
                    // ignored without any message.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else if (response.code() == 419) {


                    } else if (response.body() != null) {

                        // On 200, only the first returned floor is read. The table at index
                        // position in the response is copied into the shown floor floorMapPisition
                        // at the same index. For position 2, the filled chairs and status of
                        // response table 2 replace those of local table 2. A position outside the
                        // response list copies nothing.
                        if (response.body().getInfo().getCode() == 200) {
                            editPosLayoutDataItemArrayList = response.body().getData();
                            if (editPosLayoutDataItemArrayList.size() > 0) {
                                for (int i = 0; i < editPosLayoutDataItemArrayList.get(0).getTables().size(); i++) {
                                    if (position == i) {
                                        floorTableDataItemArrayList.get(floorMapPisition).getTables().get(position).setFiledChairs(editPosLayoutDataItemArrayList.get(0).getTables().get(i).getFiledChairs());
                                        floorTableDataItemArrayList.get(floorMapPisition).getTables().get(position).setTableStatus(editPosLayoutDataItemArrayList.get(0).getTables().get(i).getTableStatus());
                                    }

                                }
                                // Need to setadapter to make changes in table satuses
                                viewPagerAdapter = new ViewPagerAdapter(context, floorTableDataItemArrayList, viewPager2, Table_Service_Fragment.this);
                                viewPager2.setAdapter(viewPagerAdapter);
                                // The pager stays on the edited floor instead of going back to
                                // page 0.
                                viewPager2.setCurrentItem(floorMapPisition);
                                viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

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

                @Override
                public void onFailure(Call<EditPosLayoutResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context,
                            appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        }
    }


    /**
     * Asks whether to replace the shown floors after a layout-add event. Dismiss keeps the current
     * layout. Update swaps in the pushed list and then calls TableServiceApi, whose response
     * replaces the list again and opens page 0.
     */
    private void alertDialgUpdateFloor(final Context context, List<FloorTableDataItem> floorTableDataItems) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.update_floor_table_dialog, null);


        TextView btnSubmit = dialogView.findViewById(R.id.btnUpdateFloor);
        TextView btnDismiss = dialogView.findViewById(R.id.btnDismissFloor);
        dialog.setView(dialogView);

        final AlertDialog loginDialog = dialog.create();

        btnDismiss.setOnClickListener(view -> loginDialog.dismiss());

        btnSubmit.setOnClickListener(view -> {
            // Clear all the floor and table and reset with the newest one

            try {

                floorTableDataItemArrayList.clear();
                floorTableDataItemArrayList = floorTableDataItems;

                // The pushed list is only held until this full reload returns. What finally shows
                // comes from the server response, not from the socket payload.
                TableServiceApi();

            } catch (Exception e) {
                e.printStackTrace();
            }


            loginDialog.dismiss();
        });

        dialog.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Listeners are removed with the view because their callbacks touch viewPager2 and the view's
     * context. The null checks cover a socket that was never created and a registration that did
     * not complete. Each off call removes only this fragment's listener for that event.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (DashBoard_activity.socket != null) {
            if (layoutStatusChangeListener != null) {
                DashBoard_activity.socket.off(getString(R.string.posLayoutStatusChange), layoutStatusChangeListener);
            }
            if (tableTransferListener != null) {
                DashBoard_activity.socket.off(getString(R.string.posTableTransfer), tableTransferListener);
            }
            if (addLayoutListener != null) {
                DashBoard_activity.socket.off(getString(R.string.posAddLayout), addLayoutListener);
            }
        }
    }

    /**
     * Only open, reserved and dirty tables open the status dialog. Seated tables and any other
     * status are ignored here.
     */
    @Override
    public void onTableEditClick(int tablecapacity, int tableid, String tableNo, String tableStatus, String servername, String serverId, String orderID, int floormapId, int floorMapPisition, String strFloor, TablesItem tablesItem, int position) {
        if (tableStatus.equalsIgnoreCase("open")) {
            alertDialg(context, tablecapacity, tableid, tableNo, tableStatus, tablesItem, floormapId, floorMapPisition, position);
        } else if (tableStatus.equalsIgnoreCase("reserved")) {// Reserved table
            alertDialg(context, tablecapacity, tableid, tableNo, tableStatus, tablesItem, floormapId, floorMapPisition, position);

        } else if (tableStatus.equalsIgnoreCase("dirty")) {// Dirty table
            alertDialg(context, tablecapacity, tableid, tableNo, tableStatus, tablesItem, floormapId, floorMapPisition, position);
        }
    }

    /**
     * Routes a table tap by status. Open and reserved tables start an order in
     * Quick_Service_Fragment, without and with the customer's name. Dirty tables only show a
     * toast. Seated tables open the existing order only under the rules below.
     */
    @Override
    public void onTableClickToBookOrder(int tablecapacity, int tableid, String tableNo, String tableStatus,
                                        String serverName, String serverId, String orderID, int floormapId, int floorMapPisition,
                                        String strFloor,
                                        String firstName, String lastName, String mobileNo, String customerID) {

        // The split-by-item and order id preferences are cleared before any navigation, so the
        // order screen starts without leftovers from an earlier order.
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
        if (tableStatus.equalsIgnoreCase("open")) {
            try {
                Quick_Service_Fragment newFragment = new Quick_Service_Fragment();
                Bundle args = new Bundle();
                args.putString("tableId", String.valueOf(tableid));
                args.putString("tableNo", String.valueOf(tableNo));
                args.putString("tableCapacity", String.valueOf(tablecapacity));
                args.putString("tableStatus", tableStatus);
                args.putString("floorMapId", String.valueOf(floormapId));
                args.putString("CustomerName", "");
                args.putString("mobileNo", mobileNo);
                args.putString("CustomerId", customerID);
                newFragment.setArguments(args);
                switchContents(newFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (tableStatus.equalsIgnoreCase("reserved")) {
            try {
                Quick_Service_Fragment newFragment = new Quick_Service_Fragment();
                Bundle args = new Bundle();
                args.putString("tableId", String.valueOf(tableid));
                args.putString("tableNo", String.valueOf(tableNo));
                args.putString("tableCapacity", String.valueOf(tablecapacity));
                args.putString("tableStatus", tableStatus);
                args.putString("floorMapId", String.valueOf(floormapId));
                args.putString("CustomerName", firstName + " " + lastName);
                args.putString("mobileNo", mobileNo);
                args.putString("CustomerId", customerID);
                newFragment.setArguments(args);
                switchContents(newFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (tableStatus.equalsIgnoreCase("dirty")) {
            appUtils.showToast(context, "Please mark as a open");
        } else if (tableStatus.equalsIgnoreCase("seated")) {

            // To check end day status
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay).equalsIgnoreCase("1")) {
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
                UpdateItemOrPreviousOrderDetails(tablecapacity, tableid, tableNo, tableStatus, orderID, floormapId, firstName, lastName, mobileNo, customerID);
                if (serverName != null) {
                    appUtils.showToast(context, "This table is mark as a seated by " + serverName);
                }
            } else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID).equalsIgnoreCase(serverId) &&
                    appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName).equalsIgnoreCase(serverName)) {
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
                if (serverName != null) {
                    appUtils.showToast(context, "This table is mark as a seated by " + serverName);
                }
                UpdateItemOrPreviousOrderDetails(tablecapacity, tableid, tableNo, tableStatus, orderID, floormapId, firstName, lastName, mobileNo, customerID);
            } else if (customerID != null && !customerID.equalsIgnoreCase("0") && serverName == null) {

                if (!appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID).equalsIgnoreCase(serverId)) {// Signed in user not the server
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
                    if (serverName != null) {
                        appUtils.showToast(context, "This table is mark as a seated by " + serverName);
                    }
                    UpdateItemOrPreviousOrderDetails(tablecapacity, tableid, tableNo, tableStatus, orderID, floormapId, firstName, lastName, mobileNo, customerID);
                }

            } else if (serverName != null) {
                appUtils.showToast(context, "This table is mark as a seated by " + serverName);
            }


        }
    }

    /**
     * Replaces the content_main container and adds the change to the back stack, so Back returns
     * to the floor view. The fragment must be attached, because getActivity is used directly.
     */
    private void switchContents(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment)
                .addToBackStack(null).commit();
    }

    /**
     * Opens Quick_Service_Fragment like the open-table path, but also passes orderId so the
     * existing order is loaded. The customer name is first and last joined by a space; Java string
     * concatenation writes a null part as "null".
     */
    private void UpdateItemOrPreviousOrderDetails(int tablecapacity, int tableid, String tableNo,
                                                  String tableStatus, String orderID, int floormapId, String firstName,
                                                  String lastName, String mobileNo, String customerID) {
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
        Quick_Service_Fragment newFragment = new Quick_Service_Fragment();
        Bundle args = new Bundle();
        args.putString("tableId", String.valueOf(tableid));
        args.putString("tableNo", String.valueOf(tableNo));
        args.putString("tableCapacity", String.valueOf(tablecapacity));
        args.putString("tableStatus", tableStatus);
        args.putString("orderId", orderID);
        args.putString("floorMapId", String.valueOf(floormapId));
        args.putString("CustomerName", firstName + " " + lastName);
        args.putString("mobileNo", mobileNo);
        args.putString("CustomerId", customerID);
        newFragment.setArguments(args);
        switchContents(newFragment);

    }

    /**
     * A manager permission check comes first. Both outcomes are posted to the main looper, so the
     * dialog or the alert is created on the UI thread whatever thread the popup answers on.
     */
    @Override
    public void onTableTransferLongPress(int mTableID, int position, int floormapId, int floorMapPisition,
                                         String strFloor, TablesItem tablesItem, int transactionID) {
        //Checking the manager permission
        AppDatabase mDatabase = AppDatabase.getDatabase(context);
        new ManagerPermissionPopup(context, mDatabase, ManagerPermissionPopup.PERMISSION_TYPE.TRANSFER_TABLE, ispermissionGranted -> {
            if (ispermissionGranted) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The table, floor and position fields are set in the same posted task that
                    // opens the chooser. They are therefore in place before the user can pick a
                    // server and reach TableTransferApi.
                    this.floorMapId = floormapId;
                    alertDialogForMoveAndTableTransfer(mTableID, position, transactionID, tablesItem);
                    positionToUpadteAfterTableTransfer = position;
                    tableIdForTabletransfer = mTableID;
                    positionOfFloor = floorMapPisition;
                });
            } else {
                new Handler(Looper.getMainLooper()).post(() -> appUtils.showAlertDialogwithMessage(context,
                        "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again."));
            }
        }).checkOldPermission();
    }

    @Override
    public void OnMoveTableClick(int userId, String fullname, int transactionId) {

    }

    /**
     * Shows the booked customer's name and phone for the tapped chair.
     */
    @Override
    public void onChairClick(String fisrtName, String lastName, String tableNo, String mobileNo) {

        AlertDialogForTableStatus(context, fisrtName, lastName, tableNo, mobileNo);
    }

    /**
     * Marks a dirty table open directly, without the dialog. If the table is already open,
     * TableEditServiceApi only shows the "already marked" toast.
     */
    @Override
    public void onEditDirtyTable(int tablecapacity, int tableid, String tableNo, String tableStatus, String servername, String serverId, String orderID, int floormapId, int floorMapPisition, String strFloor, TablesItem tablesItem, int position) {
        strEditTableStatus = "open";
        TableEditServiceApi(tablecapacity, tableid, strEditTableStatus, tableStatus, tablesItem, floormapId, floorMapPisition, position);
    }


    /**
     * Read-only dialog showing the customer's name and phone. The close icon is its only action
     * besides cancelling.
     */
    private void AlertDialogForTableStatus(final Context context, String fisrtName, String lastName, String tableNo, String mobileNo) {


        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout._tablebooked_custdetails, null);

        TextView txtCustName, txtCustPhone;
        ImageView imgClsAutogratu;
        txtCustName = dialogView.findViewById(R.id.txtCustomerNameTa);
        txtCustPhone = dialogView.findViewById(R.id.txtCustomerphoneTa);
        imgClsAutogratu = dialogView.findViewById(R.id.imgCloseBookTableDlg);

        txtCustName.setText(fisrtName + " " + lastName);
        txtCustPhone.setText(mobileNo);
        dialog.setView(dialogView);

        final AlertDialog alertDialogSDcard_path = dialog.create();


        imgClsAutogratu.setOnClickListener(view -> {
            alertDialogSDcard_path.dismiss();


        });

        dialog.setCancelable(true);
        alertDialogSDcard_path.setCancelable(true);
        alertDialogSDcard_path.show();
    }


    /**
     * Fetches the servers a table can be transferred to. A non-empty list opens the server picker.
     * An empty list shows the server_clocked_in message instead.
     */
    private void TableTransferServerListApi(int tableIDs, int position, int transactionID, TablesItem tablesItem) {
        appUtils.showProgressbar(context);
        ApiService apiService = ApiService.buildService(context);
        Call<TableServerLists> call = apiService.getServerListForTableTransfer(String.valueOf(tableIDs),
                appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId),
                accessToken);
        call.enqueue(new Callback<TableServerLists>() {
            @Override
            public void onResponse(Call<TableServerLists> call, Response<TableServerLists> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    // For this endpoint, the info code is nested one level deeper, under
                    // getResponse.
                    if (response.body().getResponse().getInfo().getCode() == 200) {
                        tableServerList.clear();
                        tableServerList = response.body().getResponse().getData();
                        if (tableServerList.size() > 0) {
                            alertDialogForTableTransfet(tableServerList, transactionID, tablesItem);
                        } else {
                            appUtils.showToast(context, getString(R.string.server_clocked_in));
                        }


                    } else {
                        appUtils.showToast(context, response.body().getResponse().getData().get(0).getResponseMsg());
                    }

                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }

            }

            @Override
            public void onFailure(Call<TableServerLists> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context,
                        appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Chooser with two paths. Move opens a table picker built from the loaded floors. Transfer
     * first requests the server list and opens its picker only when that response arrives. The
     * chooser closes right after either path starts.
     */
    private void alertDialogForMoveAndTableTransfer(int tableIDs, int position, int transactionID, TablesItem tablesItem) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.CustomDialogs);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.move_and_tranfer_dialog, null);

        ImageView closeImage = dialogView.findViewById(R.id.closeTransferImg);
        TextView txtMove = dialogView.findViewById(R.id.txtMoveCheck);
        TextView txtTranfser = dialogView.findViewById(R.id.txtTransferTable);
        dialog.setView(dialogView);

        moveAndTransferDialog = dialog.create();


        closeImage.setOnClickListener(view -> {
            moveAndTransferDialog.dismiss();
        });


        txtMove.setOnClickListener(view -> {
            alertDialogForTableMove(transactionID, tablesItem);
            moveAndTransferDialog.dismiss();
        });

        txtTranfser.setOnClickListener(view -> {
            TableTransferServerListApi(tableIDs, position, transactionID, tablesItem);
            moveAndTransferDialog.dismiss();
        });


        dialog.setCancelable(true);
        moveAndTransferDialog.setCancelable(true);
        moveAndTransferDialog.show();
    }

    /**
     * Server picker for a transfer: a 4-column grid of servers with a search field. The adapter
     * gets the transaction id and this fragment as its listener.
     */
    private void alertDialogForTableTransfet(List<Datum> modalArrayList, int transactionID, TablesItem tablesItem) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.DialogActivity);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout._tabletransfer_server_dialog, null);

        ImageView closeImage = dialogView.findViewById(R.id.close_imgserver);
        RecyclerView recyclerTableTransferView = dialogView.findViewById(R.id.serverlistRecyclerView);
        EditText edtSearch = dialogView.findViewById(R.id.edtSearchServerName);
        TextView txtDynamic = dialogView.findViewById(R.id.txtTableTransfer);
        dialog.setView(dialogView);

        tabelTransferDialog = dialog.create();

        // The heading names the table's current server from tablesItem. A null server name shows
        // as "null".
        txtDynamic.setText("Transfer table from " + tablesItem.getServerName() + " to:");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs only after the adapter exists and when there is at least one
                // server. An empty list has nothing to filter.
                if (tableTransfer_adapter != null) {
                    if (!modalArrayList.isEmpty()) {
                        tableTransfer_adapter.getFilter().filter(s);
                    }
                }
            }
        });

        recyclerTableTransferView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerTableTransferView.setAdapter(tableTransfer_adapter = new _TableTransfer_Adapter(context, modalArrayList, this, transactionID));
        tableTransfer_adapter.notifyDataSetChanged();
        // The cache size equals the number of servers, so RecyclerView keeps every row's view
        // bound while scrolling.
        recyclerTableTransferView.setItemViewCacheSize(modalArrayList.size());
        recyclerTableTransferView.setNestedScrollingEnabled(false);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tabelTransferDialog.dismiss();


            }
        });

        dialog.setCancelable(true);
        tabelTransferDialog.setCancelable(true);
        tabelTransferDialog.show();
    }

    /**
     * Table picker for a move. It reuses the server dialog layout, hides the server-name search
     * and shows the table-id search instead. Its list is every table of every loaded floor, for
     * example floors with 5 and 3 tables give 8 entries.
     */
    private void alertDialogForTableMove(int transactionID, TablesItem tablesItem) {


        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.DialogActivity);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout._tabletransfer_server_dialog, null);

        ImageView closeImage = dialogView.findViewById(R.id.close_imgserver);
        RecyclerView recyclerTableTransferView = dialogView.findViewById(R.id.serverlistRecyclerView);
        EditText edtSearch = dialogView.findViewById(R.id.edtSearchServerName);
        edtSearch.setVisibility(View.GONE);
        EditText edtSearchTableID = dialogView.findViewById(R.id.edtSearchTableId);
        edtSearchTableID.setVisibility(View.VISIBLE);
        TextView txtDynamic = dialogView.findViewById(R.id.txtTableTransfer);


        // A new list is built so the floors' own table lists are not modified by the picker's
        // adapter.
        List<TablesItem> tablesItemsLists = new ArrayList<>();
        for (FloorTableDataItem floorTableDataItem : floorTableDataItemArrayList) {
            tablesItemsLists.addAll(floorTableDataItem.getTables());
        }

        dialog.setView(dialogView);

        moveAndTransferDialog = dialog.create();

        // The adapter receives the flattened list, the transaction id and this fragment as its
        // listener.
        txtDynamic.setText("Please select new table:");
        edtSearchTableID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tableMove_adapter != null) {
                    if (!tablesItemsLists.isEmpty()) {
                        tableMove_adapter.getFilter().filter(s);
                    }
                }
            }
        });

        recyclerTableTransferView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerTableTransferView.setAdapter(tableMove_adapter = new _TableMove_Adapter(context, tablesItemsLists, this, transactionID));
        tableMove_adapter.notifyDataSetChanged();
        recyclerTableTransferView.setItemViewCacheSize(tableServerList.size());
        recyclerTableTransferView.setNestedScrollingEnabled(false);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                moveAndTransferDialog.dismiss();


            }
        });

        dialog.setCancelable(true);
        moveAndTransferDialog.setCancelable(true);
        moveAndTransferDialog.show();
    }

    /**
     * Selecting a server in the transfer picker forwards straight to the transfer request.
     */
    @Override
    public void onJTableTranferClick(int userID, String fulllName, int transactionID) {
        TableTransferApi(userID, fulllName, transactionID);

    }


    /**
     * Builds the transfer request from the selected server and the fields stored on long press.
     * For a long press on table 12 of floor 3, server 5 and order 40, it sends serverId "5",
     * floorMapId "3", tableId "12" and orderId "40". A stored table id of 0 is sent as "0".
     */
    private void TableTransferApi(int userId, String mSeverName, int transactionID) {

        String reqTableID = "";
        int mTableIDFinal = tableIdForTabletransfer;
        if (mTableIDFinal != 0) {
            reqTableID = String.valueOf(mTableIDFinal);
        } else {
            reqTableID = "0";
        }
        // The token is read from preferences again here instead of using the accessToken field.
        String strToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);
        Map<String, String> obj = new HashMap<>();
        obj.put("serverId", String.valueOf(userId));
        obj.put("floorMapId", String.valueOf(floorMapId));
        obj.put("tableId", reqTableID);
        obj.put("orderId", "" + transactionID);
        obj.put("locationId", String.valueOf(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));

        ApiService apiService = ApiService.buildService(context);
        Call<TableTransferResponse> call = apiService.getTableTransferApiRes(strToken, obj);

        call.enqueue(new Callback<TableTransferResponse>() {
            @Override
            public void onResponse(Call<TableTransferResponse> call, Response<TableTransferResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    // On success, the server picker opened by alertDialogForTableTransfet is
                    // closed and the server's message is shown. The whole layout is then reloaded,
                    // which also opens page 0.
                    if (response.body().getInfo().getCode() == 200) {
                        tabelTransferDialog.dismiss();
                        appUtils.showAlertDialogwithMessage(getContext(), response.body().getData().getResponseMsg());
                        TableServiceApi();
                    } else {
                        // A non-200 info code shows the server's message in an alert, and the
                        // picker stays open for another choice.
                        appUtils.showAlertDialogwithMessage(getContext(), response.body().getData().getResponseMsg());
                    }

                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }

            }

            @Override
            public void onFailure(Call<TableTransferResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context,
                        appUtils.showMessage(context, "" + t.getMessage()));
            }
        });

    }
}
