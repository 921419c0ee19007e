/*
 * Runs the order screen of a point-of-sale app. The menu is loaded into menuList, from Room or
 * from the server one category at a time, and taps on items become Item lines in orderList. Every
 * change to orderList ends in onConfirmItemDataClick, which redraws the list and the totals. Items
 * with options, modifiers or modifier groups go through a dialog whose state lives in the dlg
 * fields and is turned into a Mods record on Done. Weighed items return through onActivityResult,
 * and open-priced items come from an amount prompt. Confirm builds a ConfirmOrder from orderList,
 * saves it, prints the station tickets from the reply, and then either moves to the next unsaved
 * split, opens payment or leaves. While splits exist, each check's lines live in Room under its
 * header name, so keepCurrentSplit must store the current check before orderList is refilled with
 * another.
 */
package com.pelvora.milagro.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.printer.Printer;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.ScaleCalActivity;
import com.pelvora.milagro.Adapters.Confirm_order_list_adpter;
import com.pelvora.milagro.Adapters.Modifier_AddNo_dialog_adapter;
import com.pelvora.milagro.Adapters.Modifier_AddNo_dialog_adapter_Option;
import com.pelvora.milagro.Adapters.Modifier_Group_Child_dialog_Option_adapter;
import com.pelvora.milagro.Adapters.Modifier_Group_Child_dialog_adapter;
import com.pelvora.milagro.Adapters.Modifier_Group_dialog_Option_adapter;
import com.pelvora.milagro.Adapters.Modifier_Group_dialog_adapter;
import com.pelvora.milagro.Adapters.Modifier_adapter;
import com.pelvora.milagro.Adapters.PreviousOrderDetailsAdapter;
import com.pelvora.milagro.Adapters.QuickService_categoryAdapter;
import com.pelvora.milagro.Adapters.Quick_Service_ItemListAdapter;
import com.pelvora.milagro.Adapters._SplitHeader_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PojoClass.Item;
import com.pelvora.milagro.PojoClass.ItemOutOfStock.ItemOutOfStock;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierGroupDataItem;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierItem;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ConfirmOrder;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.TransactionDetail;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.Transactions;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;
import com.pelvora.milagro.PojoClass.ResponseBody.Processing_order_response;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.SplitConfirmListModelClass;
import com.pelvora.milagro.PrinterEssentials.CreateDataInputs;
import com.pelvora.milagro.PrinterEssentials.IPEnum;
import com.pelvora.milagro.PrinterEssentials.PrintDataHelper;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order screen. Shows the menu by category (from the local database once a menu sync has
 * stored it, otherwise from the server), builds the order list with options and modifiers, and
 * saves it: a new order, or more items for the open order passed as "orderId". The kitchen and bar
 * tickets of the reply are printed on the printers set in Device Info. A new quick-service order
 * goes on to payment; table orders and added items return to the screen that opened this one.
 */
public class Quick_Service_Fragment extends Fragment implements Confirm_order_list_adpter.ConfirmItemDataClick,
        Modifier_AddNo_dialog_adapter.NewModifierCLick, Modifier_AddNo_dialog_adapter_Option.NewOptionModifierCLick,
        Modifier_Group_Child_dialog_Option_adapter.NewModifierGroupChildCLick_Option,
        Modifier_Group_Child_dialog_adapter.NewModifierGroupChildCLick, Modifier_Group_dialog_Option_adapter.NewModifierGroupCLick_Option,
        Modifier_Group_dialog_adapter.NewModifierGroupCLick, Modifier_adapter.ItemModifierDataClick,
        PreviousOrderDetailsAdapter.OnHoldPrevOrderClick, QuickService_categoryAdapter.CategoryDataClick,
        Quick_Service_ItemListAdapter.ItemDataClick, _SplitHeader_Adapter.SplitHeaderClick {

    /**
     * Request code that onActivityResult matches to pick out the scale screen's reply from any
     * other result this fragment receives.
     */
    private static final int SCALE_REQUEST = 300;
    /**
     * Taken from the inflated root view in onCreateView. Every adapter, dialog, preference read
     * and API call below uses it.
     */
    private Context context;
    private AppUtils appUtils;
    private Constatnts constatnts;
    private AppDatabase mDB;
    /**
     * Read once in onCreateView and passed with every API call. onUnauthorized clears the
     * preferences it came from.
     */
    private String accessToken;
    // Bundle arguments; all of them are optional.
    private String tableId = "", tableNo = "", floorMapId = "", orderId = "", customerName = "", customerId = "", checkNo = "";
    private RecyclerView rvCategory, rvItems, rvConfirmOrder, rvPreviousOrder, rvSplitHeader;
    private TextView txtQuickHeader, txtSubTotal, txtTaxTotal, txtGrandTotal, btnSplitOrder;
    private EditText edtSearchItem;
    /**
     * One Datum per category, in stored or received order. selectedCategory and the category
     * adapter's positions are indexes into this list, not category ids.
     */
    private final List<QuickService_Response.Datum> menuList = new ArrayList<>();
    /**
     * The list the item grid is showing. onItemDataClickClick reads the tapped item from it by
     * position, so showItems always sets it together with the adapter it feeds.
     */
    private List<QuickService_Response.ItemArray> shownItems = new ArrayList<>();
    /**
     * Index into menuList of the open category. It is also the fallback source of a line's
     * category id in addLine.
     */
    private int selectedCategory = 0;
    /**
     * Lines of the current order, or of the current split. confirmOrderAdapter holds this same
     * list, so it is cleared and refilled in place and never replaced.
     */
    private final List<Item> orderList = new ArrayList<>();
    private Confirm_order_list_adpter confirmOrderAdapter;
    /**
     * Menu item waiting for the scale screen's result. It is kept because the result arrives
     * later, in onActivityResult.
     */
    private QuickService_Response.ItemArray scaleItem;
    // Splits made before ordering: one header per check, items of each kept in Room by header.
    private final List<SplitConfirmListModelClass> splitList = new ArrayList<>();
    private _SplitHeader_Adapter splitHeaderAdapter;
    /**
     * -1 while there are no splits (and briefly in onOrderSaved). Otherwise it is the index into
     * splitList of the check whose lines orderList holds.
     */
    private int currentSplit = -1;
    // State of the open modifier dialog: a copy of the menu item whose rows the adapters change.
    private AlertDialog modifierDialog;
    private QuickService_Response.ItemArray dlgItem;
    /**
     * One row per plain modifier of dlgItem, rebuilt each time a dialog opens. It is the list
     * handed to Modifier_AddNo_dialog_adapter.
     */
    private final List<ModifiersForAddedItem> dlgRows = new ArrayList<>();
    /**
     * Rows of the group currently open. They are the lists inside dlgItem itself, so the adapter's
     * changes land in dlgItem, which collectMods reads.
     */
    private List<ModifierItem> dlgGroupRows = new ArrayList<>();
    /**
     * Rows of the option, or option group, currently open. Like dlgGroupRows, these belong to
     * dlgItem's own lists.
     */
    private List<Item_Modifier.OptionalNewItem.Option_Modifier> dlgOptionRows = new ArrayList<>();
    /**
     * The option whose own modifiers are shown, or null. showDefaultRows chooses between the
     * item's rows and the option's rows by it.
     */
    private Item_Modifier.OptionalNewItem dlgOption;
    /**
     * dlgMode is 1, 2, 4 or 5 and is passed to every row adapter. dlgKind picks the rows in
     * showRows: 0 is the item's own modifiers, 1 a group, and 2 or 3 an option's rows or an option
     * group. dlgEditPosition is the orderList line being edited, or -1 for a new line.
     */
    private int dlgMode = 1, dlgKind = 0, dlgEditPosition = -1, dlgOptionId = 0;
    /**
     * Maximum given by the open group, passed on to the group child adapter unchanged.
     */
    private String dlgMaxQty = "";
    /**
     * Views inside the latest modifier dialog, replaced each time one opens. txtModifierTotal is
     * null until the first dialog, which updateModifierTotal checks for.
     */
    private RecyclerView rvModifierRows, rvModifierGroups;
    private Button btnDefaultGrpItems;
    private TextView txtModifierTotal;

    /**
     * Inflates the layout and reads the token and arguments. It then wires the views and
     * listeners, loads the menu, and for an open order also fetches the items already sent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.quick_service_fragment, container, false);
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        mDB = AppDatabase.getDatabase(context);
        // Read once here, so a token changed in preferences while this screen is open is not
        // picked up.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        Bundle args = getArguments();
        if (args != null) {
            // Orders without a table carry table id "0".
            tableId = arg(args, "tableId").equals("0") ? "" : arg(args, "tableId");
            tableNo = arg(args, "tableNo");
            floorMapId = arg(args, "floorMapId");
            orderId = arg(args, "orderId");
            customerName = arg(args, "CustomerName");
            customerId = arg(args, "CustomerId");
            checkNo = arg(args, "CheckNo");
        }
        rvCategory = rootView.findViewById(R.id.rvCategory);
        rvItems = rootView.findViewById(R.id.rvItems);
        rvConfirmOrder = rootView.findViewById(R.id.rvConfirmOrder);
        rvPreviousOrder = rootView.findViewById(R.id.rvPreviousOrder);
        rvSplitHeader = rootView.findViewById(R.id.rvSplitHeader);
        txtQuickHeader = rootView.findViewById(R.id.txtQuickHeader);
        txtSubTotal = rootView.findViewById(R.id.txtSubTotal);
        txtTaxTotal = rootView.findViewById(R.id.txtTaxTotal);
        txtGrandTotal = rootView.findViewById(R.id.txtGrandTotal);
        edtSearchItem = rootView.findViewById(R.id.edtSearchItem);
        btnSplitOrder = rootView.findViewById(R.id.btnSplitOrder);
        rvCategory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvItems.setLayoutManager(new GridLayoutManager(context, 4));
        rvConfirmOrder.setLayoutManager(new LinearLayoutManager(context));
        rvPreviousOrder.setLayoutManager(new LinearLayoutManager(context));
        rvSplitHeader.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The table number wins, then the check number, then the plain title. With tableNo "5" and
        // checkNo "12" the header reads "Table 5"; getPreviousOrder may later add the check
        // number.
        txtQuickHeader.setText(!TextUtils.isEmpty(tableNo) ? "Table " + tableNo : !TextUtils.isEmpty(checkNo) ? "Check #" + checkNo : "Quick Service");
        // The adapter receives orderList itself, which is why the list is only ever changed in
        // place.
        confirmOrderAdapter = new Confirm_order_list_adpter(context, orderList, this, floorMapId, tableId);
        rvConfirmOrder.setAdapter(confirmOrderAdapter);
        // Splitting is offered for new orders only; items added to an open order join it.
        btnSplitOrder.setVisibility(TextUtils.isEmpty(orderId) ? View.VISIBLE : View.GONE);
        btnSplitOrder.setOnClickListener(v -> showSplitDialog());
        // Empties the current lines in place. While splits exist, the stored copy of the current
        // check changes only when keepCurrentSplit next runs.
        rootView.findViewById(R.id.btnClearOrder).setOnClickListener(v -> {
            orderList.clear();
            onConfirmItemDataClick(orderList);
        });
        rootView.findViewById(R.id.btnConfirmOrder).setOnClickListener(v -> onConfirmOrder());
        rootView.findViewById(R.id.imgClearSearch).setOnClickListener(v -> edtSearchItem.setText(""));
        // Each edit reruns searchItems with the trimmed text. Clearing the field shows the
        // selected category again.
        edtSearchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchItems(s.toString().trim());
            }
        });
        // Shows zero totals before any line exists or any reply arrives.
        updateTotals();
        // May start a chain of server calls. getPreviousOrder below runs at the same time and does
        // not wait for it.
        loadMenu();
        if (!TextUtils.isEmpty(orderId)) {
            getPreviousOrder();
        }
        return rootView;
    }

    /**
     * Turns both a missing key and the literal text "null" into "". Every argument field is
     * therefore non-null, and the later TextUtils.isEmpty tests treat both cases alike.
     */
    private String arg(Bundle args, String key) {
        String value = args.getString(key);
        return value == null || value.equalsIgnoreCase("null") ? "" : value;
    }

    /*
     * Menu: the local copy made by the menu sync, unless it is missing or an item went out of stock
     * since (IsItemOutOfStock "1"); then it is read from the server and stored again.
     */
    private void loadMenu() {
        // The stored copy is used only when it has at least one category and the out-of-stock flag
        // is not "1". Any other flag value, including an unset one, counts as up to date.
        List<QuickService_Response.Datum> stored = mDB.itemAndCategoryDao().getItemAndCategory();
        if (stored != null && !stored.isEmpty() && !"1".equals(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsItemOutOfStock))) {
            menuList.clear();
            menuList.addAll(stored);
            showMenu();
        } else {
            // Cleared first because every server reply appends to menuList. A stale list would
            // otherwise be stored again along with the new one.
            menuList.clear();
            appUtils.showProgressbar(context);
            // The first call asks for no category. Its reply carries the category list and the
            // first category's items, so the chain goes on at index 1.
            ApiService.buildService(context).getQuickServiceDetails(accessToken, currentTime()).enqueue(menuCallback(null, 1));
        }
    }

    /**
     * The first reply lists the categories and holds the first one's items; each later reply holds
     * the items of the category asked for, fetched one after the other.
     */
    private Callback<QuickService_Response> menuCallback(final List<QuickService_Response.CategoriesData> categories, final int next) {
        // Each reply appends its category and then asks for the next index. With categories A, B,
        // C: the first reply adds A and asks for B with next 2; B's reply asks for C with next 3;
        // C's reply finds 3 not below 3, stores everything and shows it.
        return new Callback<QuickService_Response>() {
            @Override
            public void onResponse(Call<QuickService_Response> call, Response<QuickService_Response> response) {
                // A 401 ends the chain wherever it is. Nothing fetched so far is stored or shown.
                if (response.code() == 401) {
                    appUtils.hideProgressbar();
                    onUnauthorized();
                } else if (response.body() != null && response.body().getInfo() != null && Integer.valueOf(200).equals(response.body().getInfo().getCode())) {
                    // Later replies reuse the list from the first reply. A category list they
                    // carry is ignored.
                    List<QuickService_Response.CategoriesData> list = categories != null ? categories : response.body().getData().getList();
                    // A reply without details adds nothing, so menuList can end up with fewer
                    // entries than there are categories.
                    if (response.body().getData().getDetails() != null) {
                        menuList.add(response.body().getData().getDetails());
                    }
                    // A null list, or a single category, ends the chain after the first reply.
                    if (list != null && next < list.size()) {
                        ApiService.buildService(context).getQuickServiceDetailsByCategoryId(accessToken, list.get(next).getCategoryId(), currentTime()).enqueue(menuCallback(list, next + 1));
                    } else {
                        appUtils.hideProgressbar();
                        // Replaces the stored categories and, next, the stored items outright. The
                        // item table is filled category by category, and searchItems queries it.
                        mDB.itemAndCategoryDao().deleteAll();
                        mDB.itemAndCategoryDao().insertItemAndCategory(menuList);
                        mDB.itemAndCategoryDao().deleteAllItems();
                        for (QuickService_Response.Datum datum : menuList) {
                            if (datum.getItemArray() != null) {
                                mDB.itemAndCategoryDao().insertItems(datum.getItemArray());
                            }
                        }
                        // Set to "0" so the next loadMenu uses this stored copy until an item's
                        // stock changes again.
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "0", constatnts.IsItemOutOfStock);
                        showMenu();
                    }
                } else {
                    // On a non-200 reply the partly built menuList is neither stored nor shown.
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<QuickService_Response> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        };
    }

    private void showMenu() {
        // Replies can arrive after the fragment is detached. Its views and the adapter must not be
        // touched then.
        if (!isAdded()) {
            return;
        }
        rvCategory.setAdapter(new QuickService_categoryAdapter(context, menuList, this));
        if (!menuList.isEmpty()) {
            // Always opens the first category, whatever category was selected before the menu
            // reloaded.
            onCategoryDataClick(menuList.get(0).getCategoryId(), 0);
        }
    }

    private void showItems(List<QuickService_Response.ItemArray> items) {
        // A category without items gets an empty list, so the grid and shownItems stay in step.
        shownItems = items == null ? new ArrayList<>() : items;
        rvItems.setAdapter(new Quick_Service_ItemListAdapter(context, shownItems, selectedCategory, this));
    }

    private void searchItems(String text) {
        if (text.isEmpty()) {
            // The bounds check covers a menu that is still loading or empty. The grid then keeps
            // whatever it showed.
            if (selectedCategory < menuList.size()) {
                showItems(menuList.get(selectedCategory).getItemArray());
            }
        } else {
            // Non-empty text queries the item table in Room, so results span all categories and
            // reflect the last time the menu was stored.
            showItems(mDB.itemAndCategoryDao().getItemAndCategoryForSearch(text));
        }
    }

    @Override
    public void onCategoryDataClick(int categoryId, int position) {
        selectedCategory = position;
        showItems(menuList.get(position).getItemArray());
    }

    /**
     * Checked in a fixed order: weighable, then open amount, then options, modifiers or groups,
     * then plain. An item that is both weighable and has modifiers goes only to the scale, and its
     * line gets no modifiers.
     */
    @Override
    public void onItemDataClickClick(int itemId, int position, int SelectedCategory_position, Integer isWeightable, String Saleprice, QuickService_Response.WeighScale WeightScale, List<Item_Modifier.ModifiersNewItem> modifiers, List<Item_Modifier.OptionalNewItem> options, int ItemOpenAmount, List<ModifierGroupDataItem> modifierGroupDataItemList) {
        // position indexes shownItems, which is the list this grid's adapter was built from.
        QuickService_Response.ItemArray item = shownItems.get(position);
        if (isWeightable != null && isWeightable == 1) {
            // The scale screen weighs the item and returns its price (result 400); it needs the
            // scale saved in Device Info (ScaleDeviceActivity).
            String scaleInterface = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.ScaleInterface);
            if (TextUtils.isEmpty(scaleInterface)) {
                appUtils.showToast(context, "Please connect the scale in Device Info");
                return;
            }
            // Kept for onActivityResult, since the scale screen returns its result later.
            scaleItem = item;
            Intent intent = new Intent(context, ScaleCalActivity.class);
            intent.putExtra("itemPrice", Saleprice);
            intent.putExtra("itemId", String.valueOf(itemId));
            intent.putExtra("interfaceKey", scaleInterface);
            intent.putExtra("indetifierKey", appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.ScaleIdentifier));
            intent.putExtra("weighScale", WeightScale);
            // Started from the fragment so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, SCALE_REQUEST);
        } else if (ItemOpenAmount == 1) {
            showOpenAmountDialog(item);
        } else if ((modifiers != null && !modifiers.isEmpty()) || (options != null && !options.isEmpty())
                || (modifierGroupDataItemList != null && !modifierGroupDataItemList.isEmpty())) {
            showModifierDialog(item, -1);
        } else {
            // A plain item at its sale price. For example, Saleprice "4.50" gives unitPrice 4.5
            // with no modifiers and isWeighted "0".
            addLine(item, parse(Saleprice), new Mods(), "0", "", "", -1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCALE_REQUEST && resultCode == 400 && data != null && scaleItem != null) {
            // isWeighted "1" keeps this line from ever merging with another. The weight and cup
            // travel with it to the server as weighItem and selectedCup.
            addLine(scaleItem, parse(data.getStringExtra("itemPrice")), new Mods(), "1", data.getStringExtra("weightInLbs"), data.getStringExtra("slelectedCup"), -1);
        }
    }

    /**
     * Open-priced item: the price is typed in.
     */
    private void showOpenAmountDialog(final QuickService_Response.ItemArray item) {
        // The OK button closes the dialog whatever was typed. Empty text, text that does not
        // parse, and zero or negative amounts only show a toast and add nothing.
        final EditText edtAmount = new EditText(context);
        edtAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtAmount.setHint(TextUtils.isEmpty(item.getItemOpenAmountDesc()) ? "Amount" : item.getItemOpenAmountDesc());
        new AlertDialog.Builder(context).setTitle(item.getItemName()).setView(edtAmount)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (parse(edtAmount.getText().toString()) <= 0) {
                        appUtils.showToast(context, "Please enter amount");
                    } else {
                        // The typed amount is the unit price. Open-amount lines never merge in
                        // addLine, so each entry becomes its own line.
                        addLine(item, parse(edtAmount.getText().toString()), new Mods(), "0", "", "", -1);
                    }
                }).show();
    }

    @Override
    public void onItemDataClickForOutOFStock(final int itemId, int position, int SelectedCategory_position, int CatgoryPosition, final int OutofstockPosition) {
        // OutofstockPosition is the new state: 1 marks the item out of stock, 0 back in stock.
        new AlertDialog.Builder(context)
                .setMessage(OutofstockPosition == 1 ? "Mark this item as out of stock?" : "Mark this item as back in stock?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", (dialog, which) -> setItemOutOfStock(itemId, OutofstockPosition)).show();
    }

    /**
     * On success the new state is written to the in-memory menu and to both Room tables, then the
     * grid is redrawn. Nothing changes locally when the server refuses.
     */
    private void setItemOutOfStock(final int itemId, final int isOutOfStock) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).setItemOutOfStock(accessToken, String.valueOf(itemId), String.valueOf(isOutOfStock)).enqueue(new Callback<ItemOutOfStock>() {
            @Override
            public void onResponse(Call<ItemOutOfStock> call, Response<ItemOutOfStock> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    onUnauthorized();
                } else if (response.body() != null && response.body().getInfo() != null && response.body().getInfo().getCode() == 200) {
                    // Walks every category, so an item listed under several categories is updated
                    // in each, and each such category row is rewritten in Room.
                    for (QuickService_Response.Datum datum : menuList) {
                        if (datum.getItemArray() == null) {
                            continue;
                        }
                        for (QuickService_Response.ItemArray item : datum.getItemArray()) {
                            if (item.getItemId() == itemId) {
                                item.setIsItemOutOfStock(isOutOfStock);
                                mDB.itemAndCategoryDao().updateItemAndCategoryForItemOutOfStock(datum.getItemArray(), datum.getCategoryId());
                            }
                        }
                    }
                    // Also updates the separate item table that search reads.
                    mDB.itemAndCategoryDao().updateItemArray(isOutOfStock, itemId);
                    // Redraws whichever view is open: the selected category, or the current search
                    // results.
                    searchItems(edtSearchItem.getText().toString().trim());
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<ItemOutOfStock> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /*
     * Order list
     */

    /**
     * Adds one line, or one more of a plain item already listed, or (editPosition >= 0) replaces
     * that line keeping its quantity. Item prices hold the line total; the taxes are per unit.
     */
    private void addLine(QuickService_Response.ItemArray m, double unitPrice, Mods mods, String isWeighted, String weighItem, String cup, int editPosition) {
        int qty = 1;
        if (editPosition >= 0 && editPosition < orderList.size()) {
            // Editing keeps the old quantity. A line with qty 3 edited to unit price 13 becomes
            // 39.0.
            qty = Integer.parseInt(orderList.get(editPosition).getQtytaken());
        } else if (mods.isEmpty() && "0".equals(isWeighted) && m.getItemOpenAmount() != 1) {
            for (int i = 0; i < orderList.size(); i++) {
                Item line = orderList.get(i);
                // A line merges only if it is plain too and has no special instruction. A line
                // with any instruction set stays apart.
                if (line.getId().equals(m.getItemId()) && TextUtils.isEmpty(line.getModifier_name()) && TextUtils.isEmpty(line.getModifiersNewName())
                        && !"1".equals(line.getIsWeighted()) && line.getSpecialInstruction() == null && line.getItemOpenAmount() != 1) {
                    qty = Integer.parseInt(line.getQtytaken()) + 1;
                    editPosition = i;
                    break;
                }
            }
        }
        // The item's own tax is on its price without options and modifiers, which carry their own.
        double itemTax = "1".equals(m.getTaxApplicable()) ? (unitPrice - mods.cost) * taxPercent() / 100 : 0;
        // A missing or unreadable category id parses to 0. The line then takes the id of the
        // selected category, which for a search result may not be the item's own.
        Integer categoryId = (int) parse(m.getCategoryId());
        if (categoryId == 0 && selectedCategory < menuList.size()) {
            categoryId = menuList.get(selectedCategory).getCategoryId();
        }
        // The joined lists keep index order: the k-th name, id, price and quantity of the options
        // (and of the modifiers) belong to the same choice. restoreChoices and addModifierDetails
        // rely on that order.
        Item line = new Item(String.valueOf(qty), m.getItemId(), m.getItemName(), String.valueOf(unitPrice * qty),
                join(mods.optName), join(mods.optId), join(mods.optPrice), m.getItemImageUrl(), m.getTaxApplicable(), mods.optName.isEmpty() ? "0" : "1",
                join(mods.modName), join(mods.modId), join(mods.modPrice), mods.modName.isEmpty() ? "0" : "1", join(mods.modPrint), categoryId,
                join(mods.optRaw), join(mods.modRaw), "0", "0", mods.optName.isEmpty() ? "0" : "1", "0", mods.modName.isEmpty() ? "0" : "1", "0",
                itemTax, m.getTaxApplicable(), m.getTaxApplicable(), mods.tax, isWeighted, weighItem, cup, m.getItemOpenAmount(),
                String.valueOf(unitPrice), "", 0, null, m.getPrinter(), join(mods.modQty), join(mods.optQty));
        if (editPosition >= 0 && editPosition < orderList.size()) {
            // The new Item carries no special instruction, so the one already on the edited line
            // is copied over.
            line.setSpecialInstruction(orderList.get(editPosition).getSpecialInstruction());
            orderList.set(editPosition, line);
        } else {
            orderList.add(line);
        }
        // Every add, merge or edit ends in the same refresh as any other change to orderList.
        onConfirmItemDataClick(orderList);
    }

    @Override
    public void onConfirmItemDataClick(List<Item> item) {
        confirmOrderAdapter.notifyDataSetChanged();
        updateTotals();
    }

    @Override
    public void onModifierAndOptionCardClick(List<Item> modifierList, Integer itemId, String itemName, int position) {
        // Editing a line's options and modifiers reopens the item's modifier dialog; Done replaces it.
        for (QuickService_Response.Datum datum : menuList) {
            if (datum.getItemArray() == null) {
                continue;
            }
            for (QuickService_Response.ItemArray item : datum.getItemArray()) {
                // The first matching item that still has options or modifiers reopens its dialog.
                // If none matches, for example after a menu reload without it, nothing happens.
                if (item.getItemId().equals(itemId) && hasModifiers(item)) {
                    showModifierDialog(item, position);
                    return;
                }
            }
        }
    }

    @Override
    public void onSpecialInstructionClick() {
        if (getActivity() != null) {
            appUtils.hideSoftKeyboard(getActivity());
        }
    }

    /**
     * Tax is per unit, so it is multiplied by the quantity. A qty 2 line at 24.0 with item tax 0.8
     * and modifier tax 0.16 adds 1.92, giving subtotal 24.00 and grand total 25.92.
     */
    private void updateTotals() {
        double subTotal = 0, tax = 0;
        for (Item line : orderList) {
            subTotal += parse(line.getItemprice());
            tax += parse(line.getQtytaken()) * (line.getTotalItem_Taxes() + line.getDoubleTotalOptionAndModifierTax());
        }
        txtSubTotal.setText(appUtils.setMoneyFormat(context, constatnts, subTotal));
        txtTaxTotal.setText(appUtils.setMoneyFormat(context, constatnts, tax));
        txtGrandTotal.setText(appUtils.setMoneyFormat(context, constatnts, subTotal + tax));
    }

    /*
     * Modifier dialog: options (Modifier_adapter), modifier groups and the modifier rows of the
     * chosen mode (1 add, 2 no, 4 extra, 5 on the side). The adapters change the rows' quantities;
     * the callbacks keep each row's itemchecked state, which Done turns into the line's modifiers.
     */
    private boolean hasModifiers(QuickService_Response.ItemArray item) {
        return (item.getModifiers() != null && !item.getModifiers().isEmpty()) || (item.getOptions() != null && !item.getOptions().isEmpty())
                || (item.getModifierGroupDataItemList() != null && !item.getModifierGroupDataItemList().isEmpty());
    }

    private void showModifierDialog(QuickService_Response.ItemArray menuItem, int editPosition) {
        // The round trip through JSON gives dlgItem its own object tree. Choices made in the
        // dialog change this copy and leave the menu's items in menuList untouched.
        Gson gson = new Gson();
        dlgItem = gson.fromJson(gson.toJson(menuItem), QuickService_Response.ItemArray.class);
        dlgEditPosition = editPosition;
        dlgMode = 1;
        dlgOption = null;
        dlgRows.clear();
        if (dlgItem.getModifiers() != null) {
            for (Item_Modifier.ModifiersNewItem m : dlgItem.getModifiers()) {
                // Each row takes its per-unit tax from tax(). Rows the item comes with
                // (itemchecked 1) start at qty 1 and all others at 0.
                ModifiersForAddedItem row = new ModifiersForAddedItem(m.getItemchecked(), dlgItem.getItemId(), m.getModifierId(), m.getSalePrice(),
                        m.getModifierName(), m.getIsOptional(), 0, false, tax(m.getSalePrice(), m.getTaxApplicable()), m.getTaxApplicable());
                row.setQty(m.getItemchecked() == 1 ? 1 : 0);
                dlgRows.add(row);
            }
        }
        if (dlgItem.getModifierGroupDataItemList() != null) {
            for (ModifierGroupDataItem group : dlgItem.getModifierGroupDataItemList()) {
                // Group rows are set up in place inside dlgItem, which collectMods and
                // restoreChoices read later.
                for (ModifierItem row : list(group.getModifier())) {
                    row.setSaleAfterTaxPrice(row.getSalePrice());
                    row.setDoubleActualTax(tax(row.getSalePrice(), row.getTaxApplicable()));
                    row.setQty(row.getItemchecked() == 1 ? 1 : 0);
                }
            }
        }
        // Both an option's own rows and its groups' rows get the same defaults.
        if (dlgItem.getOptions() != null) {
            for (Item_Modifier.OptionalNewItem option : dlgItem.getOptions()) {
                initOptionRows(option.getModifier());
                for (Item_Modifier.OptionalNewItem.Option_GroupModifier group : list(option.getModifierGroupData())) {
                    initOptionRows(group.getModifier());
                }
            }
        }
        // For an edit, the defaults above are overwritten with the line's saved choices.
        if (editPosition >= 0 && editPosition < orderList.size()) {
            restoreChoices(orderList.get(editPosition));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.quick_service_modifier_dialog, null);
        ((TextView) view.findViewById(R.id.txtModifierItemName)).setText(dlgItem.getItemName());
        rvModifierRows = view.findViewById(R.id.rvModifierRows);
        rvModifierGroups = view.findViewById(R.id.rvModifierGroups);
        btnDefaultGrpItems = view.findViewById(R.id.btnDefaultGrpItems);
        txtModifierTotal = view.findViewById(R.id.txtModifierTotal);
        RecyclerView rvModifierOptions = view.findViewById(R.id.rvModifierOptions);
        rvModifierRows.setLayoutManager(new GridLayoutManager(context, 2));
        rvModifierGroups.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvModifierOptions.setLayoutManager(new LinearLayoutManager(context));
        if (dlgItem.getOptions() != null && !dlgItem.getOptions().isEmpty()) {
            rvModifierOptions.setAdapter(new Modifier_adapter(context, dlgItem.getOptions(), this, "0"));
        } else {
            view.findViewById(R.id.txtOptionLabel).setVisibility(View.GONE);
            rvModifierOptions.setVisibility(View.GONE);
        }
        // The four buttons map by index to modes 1, 2, 4 and 5. The active one is drawn fully
        // opaque and the rest at half opacity.
        final int[] modeIds = {R.id.btnModAdd, R.id.btnModNo, R.id.btnModExtra, R.id.btnModSide};
        final int[] modes = {1, 2, 4, 5};
        for (int i = 0; i < modeIds.length; i++) {
            final int mode = modes[i];
            view.findViewById(modeIds[i]).setAlpha(mode == dlgMode ? 1f : .5f);
            view.findViewById(modeIds[i]).setOnClickListener(v -> {
                // Changing the mode redraws the same kind of rows with the new mode. Rows already
                // chosen keep their state.
                dlgMode = mode;
                for (int id : modeIds) {
                    view.findViewById(id).setAlpha(id == v.getId() ? 1f : .5f);
                }
                showRows();
            });
        }
        btnDefaultGrpItems.setOnClickListener(v -> showDefaultRows());
        // Closing discards the dialog's choices. Only Done writes a line, and menuList was never
        // touched.
        view.findViewById(R.id.imgModifierClose).setOnClickListener(v -> modifierDialog.dismiss());
        view.findViewById(R.id.btnModifierDone).setOnClickListener(v -> onModifierDone());
        // Created before the rows are shown because the close and Done listeners dismiss this
        // dialog.
        modifierDialog = new AlertDialog.Builder(context, R.style.fullscreendialog).setView(view).create();
        showDefaultRows();
        updateModifierTotal();
        modifierDialog.show();
    }

    /**
     * Editing a line starts from its choices: its options, and each of its modifiers with the
     * kind its name carries (NO, EXTRA, SIDE, else added) and its quantity.
     */
    private void restoreChoices(Item line) {
        // Options are matched by id against the line's comma-joined option ids. An option not
        // listed is unselected, even one selected by default.
        List<String> optionIds = Arrays.asList(TextUtils.split(line.getModifier_id() == null ? "" : line.getModifier_id(), ","));
        for (Item_Modifier.OptionalNewItem option : list(dlgItem.getOptions())) {
            option.setSelected(optionIds.contains(String.valueOf(option.getOptionId())));
        }
        String[] ids = TextUtils.split(line.getModifiersNewId() == null ? "" : line.getModifiersNewId(), ",");
        String[] names = TextUtils.split(line.getModifiersNewName() == null ? "" : line.getModifiersNewName(), ",");
        String[] qtys = TextUtils.split(line.getModifiersNewQty() == null ? "" : line.getModifiersNewQty(), ",");
        // Stops at the shorter of the id and name lists, so an unmatched trailing entry is
        // skipped.
        for (int k = 0; k < ids.length && k < names.length; k++) {
            int state = names[k].startsWith("NO ") ? 2 : names[k].startsWith("EXTRA ") ? 4 : names[k].startsWith("SIDE ") ? 5 : 1;
            // A "no" entry has quantity 0. A missing quantity counts as 1, and an unreadable one
            // parses to 0.
            int qty = state == 2 ? 0 : k < qtys.length ? (int) parse(qtys[k]) : 1, id = (int) parse(ids[k]);
            boolean found = false;
            // Searched in order: the item's own modifiers, then its groups, then the rows of the
            // chosen options. found ensures only the first row with that id is restored.
            for (ModifiersForAddedItem row : dlgRows) {
                if (!found && row.getModifierId() != null && row.getModifierId() == id) {
                    row.setItemchecked(state);
                    row.setQty(qty);
                    found = true;
                }
            }
            for (ModifierGroupDataItem group : list(dlgItem.getModifierGroupDataItemList())) {
                for (ModifierItem row : list(group.getModifier())) {
                    if (!found && row.getModifierId() == id) {
                        row.setItemchecked(state);
                        row.setQty(qty);
                        found = true;
                    }
                }
            }
            for (Item_Modifier.OptionalNewItem option : list(dlgItem.getOptions())) {
                if (!option.isSelected()) {
                    continue;
                }
                List<Item_Modifier.OptionalNewItem.Option_Modifier> optionRows = new ArrayList<>(list(option.getModifier()));
                for (Item_Modifier.OptionalNewItem.Option_GroupModifier group : list(option.getModifierGroupData())) {
                    optionRows.addAll(list(group.getModifier()));
                }
                for (Item_Modifier.OptionalNewItem.Option_Modifier row : optionRows) {
                    if (!found && Integer.valueOf(id).equals(row.getModifierId())) {
                        row.setItemchecked(state);
                        row.setQty(qty);
                        found = true;
                    }
                }
            }
        }
    }

    /**
     * Null flags become 0 so the == 1 tests here and later compare a value instead of unboxing
     * null. Each row starts with its per-unit tax and qty 1 when checked, else 0.
     */
    private void initOptionRows(List<Item_Modifier.OptionalNewItem.Option_Modifier> rows) {
        for (Item_Modifier.OptionalNewItem.Option_Modifier row : list(rows)) {
            if (row.getItemchecked() == null) {
                row.setItemchecked(0);
            }
            if (row.getIsOptional() == null) {
                row.setIsOptional(0);
            }
            row.setSaleAfterTaxPrice(row.getSalePrice());
            row.setDoubleActualTax(tax(row.getSalePrice(), row.getTaxApplicable() == null ? 0 : row.getTaxApplicable()));
            row.setQty(row.getItemchecked() == 1 ? 1 : 0);
        }
    }

    /**
     * The item's own modifiers (or, while an option with modifiers is chosen, that option's), with
     * the group strip; with no plain modifiers the first group opens.
     */
    private void showDefaultRows() {
        // Marks the default button as active whenever the default rows are shown.
        btnDefaultGrpItems.setTextColor(context.getResources().getColor(R.color.White));
        btnDefaultGrpItems.setBackground(context.getResources().getDrawable(R.drawable._onside_rect));
        if (dlgOption == null) {
            List<ModifierGroupDataItem> groups = list(dlgItem.getModifierGroupDataItemList());
            // An item with groups but no plain modifiers opens its first group straight away, as
            // kind 1, and hides the default button.
            boolean openGroup = dlgRows.isEmpty() && !groups.isEmpty();
            btnDefaultGrpItems.setVisibility(dlgRows.isEmpty() ? View.GONE : View.VISIBLE);
            // Passes "0" when the first group is opened and "-1" when none is.
            rvModifierGroups.setAdapter(new Modifier_Group_dialog_adapter(context, groups, dlgMode, this, openGroup ? "0" : "-1", btnDefaultGrpItems));
            dlgKind = openGroup ? 1 : 0;
            if (openGroup) {
                dlgGroupRows = list(groups.get(0).getModifier());
                dlgMaxQty = groups.get(0).getMaxGrpModifier();
            }
        } else {
            btnDefaultGrpItems.setVisibility(View.VISIBLE);
            // While an option is chosen, the group strip lists that option's groups and the rows
            // are the option's own modifiers (kind 2).
            rvModifierGroups.setAdapter(new Modifier_Group_dialog_Option_adapter(context, list(dlgOption.getModifierGroupData()), dlgMode, this, "-1", btnDefaultGrpItems, dlgOption.getOptionId()));
            dlgKind = 2;
            dlgOptionRows = list(dlgOption.getModifier());
            dlgOptionId = dlgOption.getOptionId();
        }
        showRows();
    }

    private void showRows() {
        // Kinds 2 and 3 share the option child adapter. The option id goes with them so its
        // callbacks carry it back.
        if (dlgKind == 0) {
            rvModifierRows.setAdapter(new Modifier_AddNo_dialog_adapter(context, dlgRows, dlgMode, this));
        } else if (dlgKind == 1) {
            rvModifierRows.setAdapter(new Modifier_Group_Child_dialog_adapter(context, dlgGroupRows, dlgMode, this, 0, dlgMaxQty, "1"));
        } else {
            rvModifierRows.setAdapter(new Modifier_Group_Child_dialog_Option_adapter(context, dlgOptionRows, dlgMode, this, dlgOptionId));
        }
    }

    /**
     * A row turns to the adapter's mode when chosen; taken down to nothing it becomes "no" if the
     * item comes with it (isOptional 1), else unset. Removals that precede a new mode keep it.
     */
    private int checked(boolean isSelected, int code, int qty, int isOptional, int current) {
        if (isSelected) {
            return code;
        }
        if (code == 2 && qty <= 0) {
            return isOptional == 1 ? 2 : 0;
        }
        return current;
    }

    @Override
    public void onNewItemModifierClick(String ItemCost, boolean isSelectedItem, Double doubleActualTax, Integer modifierId, int position, int isOptional, int addModifier, List<ModifiersForAddedItem> modifierList) {
        // A negative position only refreshes the total. The row list is the adapter's, which is
        // dlgRows.
        if (position >= 0) {
            ModifiersForAddedItem row = modifierList.get(position);
            row.setItemchecked(checked(isSelectedItem, addModifier, row.getQty(), isOptional, row.getItemchecked()));
        }
        updateModifierTotal();
    }

    @Override
    public void onNew_OptionModifierClick(String ItemCost, boolean isSelectedItem, Double doubleActualTax, Integer modifierId, int position, int isOptional, int addModifier, List<ModifiersForAddedItem> modifierList, Integer optionId) {
        onNewItemModifierClick(ItemCost, isSelectedItem, doubleActualTax, modifierId, position, isOptional, addModifier, modifierList);
    }

    @Override
    public void onNewItemModifierGroupChildClick(String ItemCost, boolean isSelectedItem, Double doubleActualTax, Integer modifierId, int intGroupDataItemPosition, int itemOrModifier, int isModifier, List<ModifierItem> ModifierList, String strMaxQty, String strGroupModifier) {
        if (intGroupDataItemPosition >= 0) {
            ModifierItem row = ModifierList.get(intGroupDataItemPosition);
            row.setItemchecked(checked(isSelectedItem, isModifier, row.getQty(), itemOrModifier, row.getItemchecked()));
        }
        updateModifierTotal();
    }

    @Override
    public void onNewItemModifierGroupChildClick_Option(String itemCost, boolean clicktype, Double new_tax_amount, Integer modifierId, int position, int isOptional, int addModifier, List<Item_Modifier.OptionalNewItem.Option_Modifier> modifierList, Integer optionId) {
        if (position >= 0) {
            Item_Modifier.OptionalNewItem.Option_Modifier row = modifierList.get(position);
            row.setItemchecked(checked(clicktype, addModifier, row.getQty(), isOptional, row.getItemchecked()));
        }
        updateModifierTotal();
    }

    @Override
    public void onNewItemModifierGroupClick(String groupName, int groupId, List<ModifierItem> childModifiersList, int addModifier, String maxGroupModifier, int position, String strgroupModifier) {
        dlgKind = 1;
        dlgGroupRows = childModifiersList;
        dlgMaxQty = maxGroupModifier;
        showRows();
    }

    @Override
    public void onNewItemModifierGroupClick_Option(String groupName, int groupId, List<Item_Modifier.OptionalNewItem.Option_Modifier> childModifiersList, int addModifier, int optionId) {
        dlgKind = 3;
        dlgOptionRows = childModifiersList;
        dlgOptionId = optionId;
        showRows();
    }

    @Override
    public void onItemModifierDataClick(String totalAmount, boolean isSelected, double ModifierTax, Integer optionId, Integer isDefaultOption, List<Item_Modifier.OptionalNewItem> optionList, Integer position) {
        optionList.get(position).setSelected(isSelected);
        updateModifierTotal();
    }

    @Override
    public void onDefaultOptionModifierAmountAddition(String totalAmount, boolean isSelected, double ModifierTax, Integer optionId, Integer isDefaultOption, List<Item_Modifier.OptionalNewItem> optionList, Integer position) {
        onItemModifierDataClick(totalAmount, isSelected, ModifierTax, optionId, isDefaultOption, optionList, position);
    }

    @Override
    public void onOptionModifierDataClick(String totalAmount, boolean isSelected, double ModifierTax, Integer optionId, Integer isDefaultOption, List<Item_Modifier.OptionalNewItem> optionList, Integer position) {
        // An option with modifiers of its own shows them while it is chosen.
        if (isSelected) {
            dlgOption = optionList.get(position);
        } else if (dlgOption == optionList.get(position)) {
            dlgOption = null;
        }
        showDefaultRows();
    }

    /**
     * Order of entries: each selected option, then its rows, then the item's own modifiers, then
     * the group rows. Example: an option at 2.00 plus extra cheese at 0.50 × 2 gives cost 3.00.
     */
    private Mods collectMods() {
        Mods mods = new Mods();
        for (Item_Modifier.OptionalNewItem option : list(dlgItem.getOptions())) {
            if (!option.isSelected()) {
                continue;
            }
            double price = parse(option.getSalePrice());
            // An option always counts once, and its print flag is fixed at "1".
            mods.add(true, option.getOptionName(), option.getOptionId(), price, 1, "1", tax(option.getSalePrice(), option.getTaxApplicable()));
            List<Item_Modifier.OptionalNewItem.Option_Modifier> rows = new ArrayList<>(list(option.getModifier()));
            for (Item_Modifier.OptionalNewItem.Option_GroupModifier group : list(option.getModifierGroupData())) {
                rows.addAll(list(group.getModifier()));
            }
            for (Item_Modifier.OptionalNewItem.Option_Modifier row : rows) {
                mods.modifier(row.getModifierName(), row.getModifierId(), row.getSalePrice(), row.getItemchecked(), row.getQty(), row.getIsOptional(), row.getDoubleActualTax());
            }
        }
        for (ModifiersForAddedItem row : dlgRows) {
            mods.modifier(row.getModifierName(), row.getModifierId(), row.getSalePrice(), row.getItemchecked(), row.getQty(), row.getIsOptional(), row.getDoubleActualTax());
        }
        for (ModifierGroupDataItem group : list(dlgItem.getModifierGroupDataItemList())) {
            for (ModifierItem row : list(group.getModifier())) {
                mods.modifier(row.getModifierName(), row.getModifierId(), row.getSalePrice(), row.getItemchecked(), row.getQty(), row.getIsOptional(), row.getDoubleActualTax());
            }
        }
        return mods;
    }

    private void updateModifierTotal() {
        if (txtModifierTotal != null && dlgItem != null) {
            // Shows the per-unit price with choices. With base 10 and cost 3 it shows 13.
            txtModifierTotal.setText(appUtils.setMoneyFormat(context, constatnts, parse(dlgItem.getSalePrice()) + collectMods().cost));
        }
    }

    private void onModifierDone() {
        Mods mods = collectMods();
        // unitPrice is base plus choices. addLine subtracts mods.cost again, so item tax stays on
        // the base alone: 13 - 3 = 10.
        addLine(dlgItem, parse(dlgItem.getSalePrice()) + mods.cost, mods, "0", "", "", dlgEditPosition);
        // Dismissed after the line is written. dlgItem stays until the next dialog replaces it.
        modifierDialog.dismiss();
    }

    /**
     * Options and modifiers of one line, as the comma-joined lists Item keeps. Costs and taxes are
     * per unit of the item.
     */
    private class Mods {
        final List<String> optName = new ArrayList<>(), optId = new ArrayList<>(), optPrice = new ArrayList<>(), optRaw = new ArrayList<>(), optQty = new ArrayList<>();
        final List<String> modName = new ArrayList<>(), modId = new ArrayList<>(), modPrice = new ArrayList<>(), modRaw = new ArrayList<>(), modQty = new ArrayList<>(), modPrint = new ArrayList<>();
        double cost, tax;

        /**
         * Judged by names only. A line with only "no" modifiers counts as having choices and is
         * never merged with a plain line.
         */
        boolean isEmpty() {
            return optName.isEmpty() && modName.isEmpty();
        }

        /**
         * Commas in names become spaces because the lists are stored comma-joined. The price entry
         * is price × qty, money-formatted with any commas removed, while the raw entry keeps the
         * unit price. Example: 0.50 × 2 adds 1.00 to cost and twice the unit tax to tax.
         */
        void add(boolean isOption, String name, Integer id, double price, int qty, String toPrint, double unitTax) {
            (isOption ? optName : modName).add(name == null ? "" : name.replace(",", " "));
            (isOption ? optId : modId).add(String.valueOf(id));
            (isOption ? optPrice : modPrice).add(appUtils.setMoneyFormat(context, constatnts, price * qty).replace(",", ""));
            (isOption ? optRaw : modRaw).add(String.valueOf(price));
            (isOption ? optQty : modQty).add(String.valueOf(qty));
            // Options get no print flag. addModifierDetails is called without a list for them and
            // uses "1".
            if (!isOption) {
                modPrint.add(toPrint);
            }
            cost += price * qty;
            tax += unitTax * qty;
        }

        /**
         * itemchecked 2 is "no"; 1, 4 and 5 with a quantity are added, extra and on the side. A
         * modifier the item comes with, left as it is, is charged but not printed.
         */
        void modifier(String name, Integer id, String salePrice, Integer itemchecked, int qty, Integer isOptional, Double unitTax) {
            int state = itemchecked == null ? 0 : itemchecked;
            if (state == 2) {
                add(false, "NO  " + name, id, 0, 1, "1", 0);
            } else if (qty > 0 && (state == 1 || state == 4 || state == 5)) {
                // Only a single-quantity "added" row the item comes with counts as served as is.
                // Adding two of it prints the row.
                boolean asServed = state == 1 && isOptional != null && isOptional == 1 && qty == 1;
                add(false, (state == 4 ? "EXTRA  " : state == 5 ? "SIDE  " : "ADDED  ") + name, id, parse(salePrice), qty, asServed ? "0" : "1", unitTax == null ? 0 : unitTax);
            }
        }
    }

    /*
     * Splits before ordering: one header per check. The current check's items are kept in Room under
     * its header whenever another one is opened; Confirm saves the current check as its own order.
     */
    private void showSplitDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.quantity_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.fullscreendialog).setView(view).create();
        int[] ids = {R.id.txtSplitByThree, R.id.txtSplitByFour, R.id.txtSplitByFive, R.id.txtSplitBySix, R.id.txtSplitBySeven, R.id.txtSplitByEight, R.id.txtSplitByNine};
        for (int i = 0; i < ids.length; i++) {
            final int count = i + 3;
            view.findViewById(ids[i]).setOnClickListener(v -> {
                dialog.dismiss();
                createSplits(count);
            });
        }
        final EditText edtCount = view.findViewById(R.id.edtSplitTheTablePayment);
        view.findViewById(R.id.btnSPlitByTable).setOnClickListener(v -> {
            int count = (int) parse(edtCount.getText().toString().trim());
            if (count < 2) {
                appUtils.showToast(context, "Please enter number");
            } else {
                dialog.dismiss();
                createSplits(count);
            }
        });
        view.findViewById(R.id.closeQuantityImg).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Starts from nothing: earlier headers and stored split lines are dropped. Split 1 takes a
     * copy of the current lines and the rest start empty; split 1 is current, so orderList already
     * shows its lines.
     */
    private void createSplits(int count) {
        splitList.clear();
        mDB.itemAndCategoryDao().deleteAllItemsModelSplit();
        for (int i = 1; i <= count; i++) {
            SplitConfirmListModelClass split = new SplitConfirmListModelClass();
            split.setHeaderName("Split " + i);
            SplitConfirmListModelClass.ItemModel model = new SplitConfirmListModelClass.ItemModel();
            model.setHeaderName(split.getHeaderName());
            model.setItemList(i == 1 ? new ArrayList<>(orderList) : new ArrayList<>());
            mDB.itemAndCategoryDao().insertSplitModelArray(model);
            splitList.add(split);
        }
        currentSplit = 0;
        splitHeaderAdapter = new _SplitHeader_Adapter(context, splitList, this, 0);
        rvSplitHeader.setAdapter(splitHeaderAdapter);
        rvSplitHeader.setVisibility(View.VISIBLE);
        btnSplitOrder.setVisibility(View.GONE);
    }

    /**
     * Writes a copy of the current lines under the current header. While there are no splits (-1)
     * it does nothing.
     */
    private void keepCurrentSplit() {
        if (currentSplit >= 0 && currentSplit < splitList.size()) {
            mDB.itemAndCategoryDao().UpdateSplitItems(new ArrayList<>(orderList), splitList.get(currentSplit).getHeaderName());
        }
    }

    @Override
    public void onSplitHeaderLeftClick(int misMatchPosition, int adapterPosition) {
        keepCurrentSplit();
    }

    @Override
    public void onSplitHeaderClick(int position, List<Item> item, String HeaderName) {
        // Tapping the header already open does not store it first.
        if (position != currentSplit) {
            keepCurrentSplit();
        }
        // Updated before the lines are replaced, so the next keepCurrentSplit stores them under
        // the new header.
        currentSplit = position;
        orderList.clear();
        // The list handed in is copied into orderList, the list the adapter draws.
        orderList.addAll(item);
        onConfirmItemDataClick(orderList);
    }

    /*
     * Open order: the items already sent are listed above the new ones.
     */
    private void getPreviousOrder() {
        ApiService.buildService(context).getTransactionDataBYId(accessToken, orderId).enqueue(new Callback<TransactioDataByOrderId>() {
            @Override
            public void onResponse(Call<TransactioDataByOrderId> call, Response<TransactioDataByOrderId> response) {
                if (response.code() == 401) {
                    onUnauthorized();
                } else if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getData() != null
                        && !response.body().getResponse().getData().isEmpty()) {
                    TransactioDataByOrderId.Datum order = response.body().getResponse().getData().get(0);
                    // Fills in the check number only when none was passed in. With tableNo "5" and
                    // check "12" the header becomes "Table 5  #12".
                    if (TextUtils.isEmpty(checkNo) && !TextUtils.isEmpty(order.getCheckNo())) {
                        checkNo = order.getCheckNo();
                        txtQuickHeader.setText(TextUtils.isEmpty(tableNo) ? "Check #" + checkNo : "Table " + tableNo + "  #" + checkNo);
                    }
                    rvPreviousOrder.setVisibility(View.VISIBLE);
                    // This fragment is passed as the listener for hold clicks, which come back
                    // through onHoldSinglePaymentClick.
                    rvPreviousOrder.setAdapter(new PreviousOrderDetailsAdapter(context, list(order.getItemDetails()), orderId, Quick_Service_Fragment.this, new ArrayList<>(), 0));
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<TransactioDataByOrderId> call, Throwable t) {
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    @Override
    public void onHoldSinglePaymentClick(KitchenAndBarResponse kitchenAndBarResponsesForOnHold, int onHold) {
        // A held item fired from the list goes to its kitchen printer now.
        if (onHold == 0) {
            // Printed with the check and table numbers this screen currently knows. Other onHold
            // values print nothing.
            printKitchenTickets(kitchenAndBarResponsesForOnHold, checkNo, tableNo);
        }
    }

    /*
     * Confirm: saves the order (or the current split), prints its tickets and moves on.
     */
    private void onConfirmOrder() {
        // Checked first, so an empty check is never sent.
        if (orderList.isEmpty()) {
            appUtils.showToast(context, "No items selected");
            return;
        }
        // The permission is chosen by table: quick service without one, table service with one.
        // Only the stored value "0" blocks; any other value, including unset, lets the order
        // through.
        String permission = TextUtils.isEmpty(tableId) ? constatnts.POSQuickService : constatnts.POSTableService;
        if ("0".equals(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, permission))) {
            appUtils.showAlertDialogwithMessage(context, "You do not have permission to place this order");
            return;
        }
        // Built once and kept, because onOrderSaved records it on the split that was saved.
        final ConfirmOrder confirmOrder = buildConfirmOrder();
        appUtils.showProgressbar(context);
        // A new order is saved; with an orderId the same body is sent as an update to that order.
        Call<Processing_order_response> call = TextUtils.isEmpty(orderId)
                ? ApiService.buildService(context).SaveTransactionDetails(accessToken, confirmOrder)
                : ApiService.buildService(context).onUpdateTransactionDetails(accessToken, confirmOrder, orderId);
        call.enqueue(new Callback<Processing_order_response>() {
            @Override
            public void onResponse(Call<Processing_order_response> call, Response<Processing_order_response> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    onUnauthorized();
                } else if (response.body() != null && response.body().getInfo() != null && response.body().getInfo().getCode() == 200 && response.body().getData() != null) {
                    onOrderSaved(response.body().getData(), confirmOrder);
                } else if (response.body() != null && response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().getResponseMsg())) {
                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<Processing_order_response> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Sums the same per-line values updateTotals uses, so the amounts sent match those on screen.
     */
    private ConfirmOrder buildConfirmOrder() {
        double subTotal = 0, tax = 0;
        List<TransactionDetail> details = new ArrayList<>();
        for (Item line : orderList) {
            int qty = (int) parse(line.getQtytaken());
            double lineTax = qty * (line.getTotalItem_Taxes() + line.getDoubleTotalOptionAndModifierTax());
            TransactionDetail detail = new TransactionDetail();
            detail.setItemId(line.getId());
            detail.setName(line.getItemname());
            detail.setQty(qty);
            // The unit price is recomputed from the line total: "24.0" at qty 2 gives 12.0.
            // Math.max stops a zero quantity from dividing by zero.
            detail.setItemPrice(String.valueOf(parse(line.getItemprice()) / Math.max(1, qty)));
            detail.setItemTotal(line.getItemprice());
            detail.setItemTax(String.valueOf(lineTax));
            detail.setCategoryId(line.getCategoryId());
            detail.setItemImageLink(line.getItem_image());
            detail.setSpecialInstruction(line.getSpecialInstruction());
            detail.setItemOnHold(line.getItemOnHold() == null ? 0 : line.getItemOnHold());
            detail.setIsWeightable(line.getIsWeighted());
            detail.setWeighItem(line.getWeighItem());
            detail.setSelectedCup(line.getSelectedCups());
            List<ModifierDetail> modifierDetails = new ArrayList<>();
            // Options go first, marked "1", then modifiers, each from the comma-joined strings the
            // line keeps.
            addModifierDetails(modifierDetails, line.getModifier_name(), line.getModifier_id(), line.getOptionPriceWithOutMnyFrmt(), line.getModifier_Qty(), null, "1");
            addModifierDetails(modifierDetails, line.getModifiersNewName(), line.getModifiersNewId(), line.getModifiersPriceWthtMnyFrmt(), line.getModifiersNewQty(), line.getModifiersToPrint(), "0");
            detail.setModifierDetails(modifierDetails);
            details.add(detail);
            subTotal += parse(line.getItemprice());
            tax += lineTax;
        }
        Transactions transactions = new Transactions();
        // Menu and day ids come from the socket-data preferences. A missing or unreadable value is
        // sent as 0.
        transactions.setMenuId((int) parse(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.MENUID)));
        transactions.setDayId((int) parse(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)));
        transactions.setServerId(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID));
        transactions.setServiceType(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType));
        transactions.setTableId(tableId);
        transactions.setCustomerId(customerId);
        transactions.setToGoCustomerFirstName(customerName);
        // A new order is always sent with status 1 and no discount.
        transactions.setOrderStatus(1);
        transactions.setDiscount("0");
        // Transactions swaps the JSON keys: setNetAmount goes out as "billAmount" (before tax),
        // setBillAmount as "netAmount" (with tax).
        transactions.setNetAmount(subTotal);
        transactions.setBillAmount(subTotal + tax);
        transactions.setInitialBillAmount(subTotal);
        transactions.setInitialNetAmount(subTotal + tax);
        transactions.setTax(tax);
        ConfirmOrder confirmOrder = new ConfirmOrder();
        confirmOrder.setTransactions(transactions);
        confirmOrder.setTransactionDetails(details);
        return confirmOrder;
    }

    /**
     * The names string decides the count. Missing ids become 0, missing prices "0.0" and missing
     * quantities "1", so ids "7" with names "NO  Onion,ADDED  Ham" sends id 0 for Ham.
     */
    private void addModifierDetails(List<ModifierDetail> out, String names, String ids, String prices, String qtys, String toPrint, String isOption) {
        if (TextUtils.isEmpty(names)) {
            return;
        }
        String[] name = names.split(","), id = ids.split(","), price = prices.split(","), qty = qtys.split(",");
        String[] print = toPrint == null ? null : toPrint.split(",");
        for (int i = 0; i < name.length; i++) {
            ModifierDetail detail = new ModifierDetail();
            detail.setModifierName(name[i]);
            detail.setModifierId(i < id.length ? (int) parse(id[i]) : 0);
            detail.setModifierCost(i < price.length ? price[i] : "0.0");
            detail.setModifier_price_without_money_format(i < price.length ? price[i] : "0.0");
            detail.setQty(i < qty.length ? qty[i] : "1");
            // With no print list, as for options, or too short a list, the entry is printed.
            detail.setModifierToPrint(print == null || i >= print.length ? "1" : print[i]);
            detail.setIsOption(isOption);
            detail.setIsModifier("1".equals(isOption) ? "0" : "1");
            detail.setIsDefault("0");
            out.add(detail);
        }
    }

    private void onOrderSaved(Processing_order_response.Data data, ConfirmOrder confirmOrder) {
        appUtils.showToast(context, TextUtils.isEmpty(data.getResponseMsg()) ? "Order placed successfully" : data.getResponseMsg());
        // Tickets are printed before the screen moves on. The reply's table number is preferred
        // over this screen's.
        printKitchenTickets(data.getPrinterDetails(), data.getCheckNo(), TextUtils.isEmpty(data.getTableNo()) ? tableNo : data.getTableNo());
        // After a split is saved, its lines leave Room and the screen, and the first check without
        // a saved order opens next.
        if (currentSplit >= 0) {
            SplitConfirmListModelClass split = splitList.get(currentSplit);
            split.setConfirmOrder(confirmOrder);
            mDB.itemAndCategoryDao().deleteSplitItems(split.getHeaderName());
            orderList.clear();
            onConfirmItemDataClick(orderList);
            splitHeaderAdapter.notifyDataSetChanged();
            for (int i = 0; i < splitList.size(); i++) {
                if (splitList.get(i).getConfirmOrder() == null) {
                    SplitConfirmListModelClass.ItemModel model = mDB.itemAndCategoryDao().getSplitModel(splitList.get(i).getHeaderName());
                    // Reset so the header click below does not store the just-emptied list back
                    // under the saved check's header.
                    currentSplit = -1;
                    onSplitHeaderClick(i, model == null || model.getItemList() == null ? new ArrayList<>() : model.getItemList(), splitList.get(i).getHeaderName());
                    return;
                }
            }
            // Every check is saved, so the screen closes. Split orders never go on to payment
            // here.
            leaveScreen();
        } else if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(tableId)) {
            // A new quick-service order is paid right away.
            Join_loyalty_programme join_loyalty_programme = new Join_loyalty_programme();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", String.valueOf(data.getOrderId()));
            join_loyalty_programme.setArguments(bundle);
            switchContents(join_loyalty_programme);
        } else {
            leaveScreen();
        }
    }

    /**
     * Back to the screen that opened this one, or a fresh order screen when there is none.
     */
    private void leaveScreen() {
        // With nothing to go back to, a new instance with no arguments replaces this one, which is
        // an empty quick-service order.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            getParentFragmentManager().beginTransaction().replace(R.id.content_main, new Quick_Service_Fragment()).commit();
        }
    }

    private void switchContents(Fragment fragment) {
        // Added to the back stack so going back returns to this screen.
        getParentFragmentManager().beginTransaction().replace(R.id.content_main, fragment).addToBackStack(null).commit();
    }

    /*
     * Kitchen and bar tickets: each station's items go to the printer set for it in Device Info.
     */
    private void printKitchenTickets(KitchenAndBarResponse printerDetails, String strCheckNo, String strTableNo) {
        if (printerDetails == null) {
            return;
        }
        if (printerDetails.getKitchenHotItem() != null && !printerDetails.getKitchenHotItem().isEmpty()) {
            CreateDataInputs inputs = printInputs(strCheckNo, strTableNo);
            inputs.setKitchenHotPrinterArrayList(printerDetails.getKitchenHotItem());
            printTicket(IPEnum.HOT_PRINTER, constatnts.HOTKITCHNPRINTERIPADDRESS, inputs);
        }
        if (printerDetails.getKitchenColdItem() != null && !printerDetails.getKitchenColdItem().isEmpty()) {
            CreateDataInputs inputs = printInputs(strCheckNo, strTableNo);
            inputs.setKitchenColdPrinterArrayList(printerDetails.getKitchenColdItem());
            printTicket(IPEnum.COLD_PRINTER, constatnts.COLDKITCHNPRINTERIPADDRESS, inputs);
        }
        if (printerDetails.getBarItem() != null && !printerDetails.getBarItem().isEmpty()) {
            CreateDataInputs inputs = printInputs(strCheckNo, strTableNo);
            inputs.setBarItemNewItemArrayList(printerDetails.getBarItem());
            printTicket(IPEnum.BAR_PRINTER, constatnts.BARPRINTERIPADDRESS, inputs);
        }
        if (printerDetails.getMiscItem() != null && !printerDetails.getMiscItem().isEmpty()) {
            CreateDataInputs inputs = printInputs(strCheckNo, strTableNo);
            inputs.setMiscPrinterArrayList(printerDetails.getMiscItem());
            // Miscellaneous items are sent with the expo printer's enum, at the miscellaneous
            // printer's address.
            printTicket(IPEnum.EXPO_PRINTER, constatnts.MISCELLANEOUSPRINTERIPADDRESS, inputs);
        }
    }

    /**
     * Null check or table numbers become "". The time uses a 12-hour US format such as "02:05 PM".
     */
    private CreateDataInputs printInputs(String strCheckNo, String strTableNo) {
        CreateDataInputs inputs = new CreateDataInputs();
        inputs.setContext(context);
        inputs.setPrintingKitchenAndBarShortcuts(new PrintingKitchenAndBarShortcuts());
        inputs.setStrSaveCheckNo(strCheckNo == null ? "" : strCheckNo);
        inputs.setStrSaveTransactiontableNo(strTableNo == null ? "" : strTableNo);
        inputs.setCustomerName(customerName);
        inputs.setStrTimeOnly(new SimpleDateFormat("hh:mm a", Locale.US).format(Calendar.getInstance().getTime()));
        return inputs;
    }

    /**
     * Builds the ticket, connects and sends it off the main thread; the printer is released when it
     * reports the job done.
     */
    private void printTicket(IPEnum ipEnum, String ipKey, final CreateDataInputs inputs) {
        // No address stored for the station means no ticket and no message.
        final String ipAddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, ipKey);
        if (ipAddress == null || ipAddress.trim().isEmpty()) {
            return;
        }
        inputs.setIpEnum(ipEnum);
        // Runs on an IO thread; only the error toast comes back on the main thread. A successful
        // or false result is ignored.
        Observable.fromCallable(() -> {
            Printer printer = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
            // When the printer reports back, it is released on a separate thread: transaction
            // ended, disconnected, commands cleared and this listener removed.
            printer.setReceiveEventListener((printerObj, code, status, printJobId) -> new Thread(() -> {
                try {
                    printerObj.endTransaction();
                    printerObj.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                printerObj.clearCommandBuffer();
                printerObj.setReceiveEventListener(null);
            }).start());
            // If building the ticket fails, the callable returns false before connecting, so
            // nothing is sent.
            if (!PrintDataHelper.getCreateData(printer, inputs)) {
                return false;
            }
            // A failed connect throws out of the callable and ends in the error toast.
            printer.connect("TCP:" + ipAddress.trim(), Printer.PARAM_DEFAULT);
            try {
                printer.beginTransaction();
                printer.sendData(Printer.PARAM_DEFAULT);
            } catch (Exception e) {
                try {
                    printer.endTransaction();
                } catch (Exception ignored) {
                }
                try {
                    printer.disconnect();
                } catch (Exception ignored) {
                }
                printer.clearCommandBuffer();
                printer.setReceiveEventListener(null);
                throw e;
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> appUtils.showToast(context, context.getString(R.string.connection_failed_to_printer)));
    }

    /**
     * Clears the app preferences, token included, and opens MainActivity in place of this screen.
     */
    private void onUnauthorized() {
        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
    }

    /*
     * Helpers
     */
    private double taxPercent() {
        // The tax rate is a percentage: "8.25" gives 8.25, and a missing value gives 0, so nothing
        // is taxed.
        return parse(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.TaxAmount));
    }

    /**
     * Per-unit tax of one choice: a price of "2.00" at 8 percent gives 0.16, and taxApplicable
     * other than 1 gives 0.
     */
    private Double tax(String salePrice, int taxApplicable) {
        return taxApplicable == 1 ? parse(salePrice) * taxPercent() / 100 : 0.0;
    }

    /**
     * Any failure, including a null value, yields 0. " 3.5 " gives 3.5, while "" and "abc" give 0.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String join(List<String> values) {
        // An empty list joins to "", which TextUtils.isEmpty treats as no choices.
        return TextUtils.join(",", values);
    }

    private static <T> List<T> list(List<T> values) {
        // A null list becomes a new empty list that is not attached to anything, so adding to it
        // changes no source object.
        return values == null ? new ArrayList<>() : values;
    }

    private static String currentTime() {
        // Sent with each menu request as 24-hour local time, for example "14:05:09".
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }
}
