/*
 * Binds the item rows of one split check in a RecyclerView, drawing from the detailed item list
 * when it has entries and from the plain split list otherwise. In detailed mode each row can void
 * its item, expand its parsed modifiers under a rotating arrow, and release a held item through
 * its hold switch, which posts to the server through ApiService. A successful hold stores the
 * server's flag on the bound item, swaps the switch for a sent-to-kitchen label and hands the
 * print details back through ToPrintOnHoldSplit. Any failure turns the switch back to held without
 * sending another request. Plain mode shows only image, name, price and quantity.
 */
package com.pelvora.milagro.Adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.OnHoldResponse.OnHoldResponse;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitListDataItem;
import com.pelvora.milagro.PojoClass.SplitMultHoldItemsItem;
import com.pelvora.milagro.PrinterEssentials.PrintDataHelper;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionSplitChildAdapter extends RecyclerView.Adapter<TransactionSplitChildAdapter.ItemListHolder> {
    Context context;
    /**
     * Every expand or collapse of any row adds 180 and wraps at 360; the arrow's animated angle is
     * worked out per row from its panel instead.
     */
    int rotationAngle = 0;
    List<SplitListDataItem> splitListDataItemsList;
    /**
     * Receives the hold-print and void callbacks; the constructor fills it with the
     * TransactionOrder it is given, so that screen handles both events.
     */
    ToPrintOnHoldSplit toPrintOnHoldSplit;
    Integer orderId;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * When non-null and non-empty, this list sets the row count and every row binds from it, so
     * the split list is not read.
     */
    List<ItemDetailsItem> itemDetails;
    /**
     * The split these rows belong to, passed back unchanged in both callbacks.
     */
    int splitId = 0;
    /**
     * intAdapterPosition is this split's position in its parent list and goes back with a void so
     * the caller can locate it. orderStatusPaid codes 2, 4 and 5 hide the void button.
     */
    int intAdapterPosition = 0, orderStatusPaid = 0;
    /**
     * Passed to the print callback as its orderDescription argument.
     */
    String chekAndSplitNo = "";

    public TransactionSplitChildAdapter(Context context, List<SplitListDataItem> splitListDataItemsList, TransactionOrder transactionOrder, int orderId, String chekAndSplitNoMain, List<ItemDetailsItem> itemDetails, int splitId, int intAdapterPosition, int orderStatusPaid) {
        this.context = context;
        this.splitListDataItemsList = splitListDataItemsList;
        this.toPrintOnHoldSplit = transactionOrder;
        this.orderId = orderId;
        this.chekAndSplitNo = chekAndSplitNoMain;
        this.itemDetails = itemDetails;
        this.intAdapterPosition = intAdapterPosition;
        this.orderStatusPaid = orderStatusPaid;
        this.splitId = splitId;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.transaction_order_items_adapter, parent, false);
        return new ItemListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {



        // The mode is chosen on every bind from itemDetails alone, matching the choice
        // getItemCount makes.
        if (itemDetails != null && itemDetails.size() > 0) {

            // Holders are recycled, so the modifier panel is collapsed on each bind; otherwise a
            // panel opened for one item would stay open on the next.
            holder.modifierlist_linear.setVisibility(View.GONE);

            // Placeholder and error share one drawable, and the disk cache is switched off, so
            // loaded images are not stored on disk.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.blue_m);
            options.error(R.drawable.blue_m);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).setDefaultRequestOptions(options)
                    .load(itemDetails.get(position).getItemImageUrl()).into(holder.item_img);


            // onHold 1 marks a held item: it starts with the switch checked, and a row also
            // selected for hold gets the highlight colour. A row that is not held shows no switch.
            if (itemDetails.get(position).getOnHold() == 1) {
                if (itemDetails.get(position).getIsSelectedForOnHold() == 1) {
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.text_report_subtitle));
                } else {
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                }
                holder.switchOnHold.setChecked(true);
            } else {
                holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                holder.switchOnHold.setVisibility(View.GONE);
            }
            // Codes 2, 4 and 5 hide the void button; any other status shows it.
            if (orderStatusPaid == 2) {
                holder.txtRemoveVoidItem.setVisibility(View.GONE);
            } else if (orderStatusPaid == 4) {
                holder.txtRemoveVoidItem.setVisibility(View.GONE);
            } else if (orderStatusPaid == 5) {
                holder.txtRemoveVoidItem.setVisibility(View.GONE);
            } else {
                holder.txtRemoveVoidItem.setVisibility(View.VISIBLE);
            }

            holder.more_relative.setVisibility(View.GONE);

            holder.txtRemoveVoidItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item id, modifier JSON and detail id are read at the holder's current
                    // adapter position, while qty is read at the position captured when the row
                    // was bound.
                    toPrintOnHoldSplit.onSplitItemClickToVoid(itemDetails.get(holder.getAdapterPosition()).getItemId(), splitId, itemDetails.get(position).getQty(), intAdapterPosition, holder.getAdapterPosition(), itemDetails.get(holder.getAdapterPosition()).getModifierDetails(), itemDetails.get(holder.getAdapterPosition()).getDetailsId());
                }
            });


            Type type = new TypeToken<List<ModifierDetail>>() {
            }.getType();
            // The modifier JSON is parsed once per bind, and the resulting list is captured by the
            // switch and expand listeners below.
            List<ModifierDetail> response_array = new Gson().fromJson(itemDetails.get(position).getModifierDetails(), type);


            // Checking sends onHold 1 and unchecking sends 0. Each bind replaces the listener, so
            // it always refers to the current item.
            holder.switchOnHold.setOnCheckedChangeListener((compoundButton, b) -> onHoldOrder(orderId, itemDetails.get(position).getItemId(), b ? 1 : 0, holder.switchOnHold, position, holder, response_array));


            holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemDetails.get(position).getItemPrice()));


            holder.itemname_tv.setText(itemDetails.get(position).getName());


            // A quantity of 1 hides the label; any other value shows it as a count, for example 3
            // gives "3 items".
            if (TextUtils.isEmpty(String.valueOf(itemDetails.get(position).getQty()))) {

                holder.qty_tv.setText("");

            } else {
                if (itemDetails.get(position).getQty() == 1) {
                    holder.qty_tv.setVisibility(View.GONE);
                } else {
                    holder.qty_tv.setVisibility(View.VISIBLE);
                    holder.qty_tv.setText(itemDetails.get(position).getQty() + " items");
                }

            }
            // The more control appears only for items with modifiers. The image and name area
            // still call HideAndShowModifiers, which does nothing with an empty list when the
            // panel is collapsed.
            if (response_array.size() == 0) {
                holder.more_relative.setVisibility(View.GONE);
                holder.modifiername.setText("");
            } else {
                holder.more_relative.setVisibility(View.VISIBLE);
            }


            // Three click targets toggle the same panel, so the arrow and the panel stay in step
            // whichever one is tapped.
            holder.item_img.setOnClickListener(view -> HideAndShowModifiers(holder, position, response_array));

            holder.more_relative.setOnClickListener(view -> HideAndShowModifiers(holder, position, response_array));


            holder.relativeItemNameAndModifiers.setOnClickListener(view -> {
                HideAndShowModifiers(holder, position, response_array);
            });


        } else {
            // Plain split mode has no hold switch, void button or modifier panel.
            holder.modifierlist_linear.setVisibility(View.GONE);
            holder.switchOnHold.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.blue_m);
            options.error(R.drawable.blue_m);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).setDefaultRequestOptions(options)
                    .load(splitListDataItemsList.get(position).getItemImageUrl()).into(holder.item_img);

            holder.txtRemoveVoidItem.setVisibility(View.GONE);

            holder.more_relative.setVisibility(View.GONE);


            // The price arrives as a string here, so a non-numeric value makes Double.parseDouble
            // throw NumberFormatException.
            holder.itemcost_tv.setText(appUtils.setMoneyFormat
                    (context, constatnts, Double.parseDouble(splitListDataItemsList.get(position).getItemPrice())));
            holder.itemname_tv.setText(splitListDataItemsList.get(position).getName());


            if (TextUtils.isEmpty(String.valueOf(splitListDataItemsList.get(position).getQty()))) {

                holder.qty_tv.setText("");

            } else {
                if (splitListDataItemsList.get(position).getQty() == 1) {
                    holder.qty_tv.setVisibility(View.GONE);
                } else {
                    holder.qty_tv.setVisibility(View.VISIBLE);
                    holder.qty_tv.setText(splitListDataItemsList.get(position).getQty() + " items");
                }

            }


        }


    }


    /**
     * Toggles the row's modifier panel. Whether it is open is read from the panel's visibility,
     * not stored anywhere, so a rebind that hides the panel also resets the arrow's next start
     * angle.
     */
    private void HideAndShowModifiers(ItemListHolder holder, int position, List<ModifierDetail> response_array) {

        final ImageView iamgevie = holder.more_img_down;
        // The arrow's start angle comes from this row's panel state: 0 when collapsed, 180 when
        // expanded.
        int startAngle = holder.modifierlist_linear.getVisibility() == View.VISIBLE ? 180 : 0;
        // Collapsed rotates 0 to 180; expanded rotates 180 to 360, which looks the same as the
        // starting 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(iamgevie, "rotation", startAngle, startAngle + 180);
        animation.setDuration(500);
        animation.start();
        rotationAngle += 180;
        rotationAngle = rotationAngle % 360;

        // Collapsing clears both texts, so the next expand rebuilds them from response_array.
        if (holder.modifierlist_linear.getVisibility() == View.VISIBLE) {
            holder.modifierlist_linear.setVisibility(View.GONE);
            holder.modifiername_tv.setText("");
            holder.modifiercost_tv.setText("");

        } else {

            // With no modifiers nothing is written and the panel stays hidden, though the arrow
            // has already turned.
            if (response_array.size() > 0) {

                String modifierName = "";

                String modifierCost = "";

                // A modifier is listed when its isDefault is anything but "0", or when it is "0"
                // and modifierToPrint is "1"; the two checks are exact string comparisons that
                // ignore case.
                for (int i = 0; i < response_array.size(); i++) {
                    // A null or blank qty counts as 0. A non-numeric qty makes Integer.parseInt
                    // throw NumberFormatException.
                    int qty = response_array.get(i).getQty() == null || response_array.get(i).getQty().trim().length() <= 0 ? 0 : Integer.parseInt(response_array.get(i).getQty().trim());

                    // Only index 0 starts the strings without a separator. Later entries are
                    // prefixed with "<br><br>", and name and cost get the same separators, so
                    // their lines stay aligned in the two text views.
                    if(i == 0){
                        if(response_array.get(i).getIsDefault().equalsIgnoreCase("0")){
                            if(response_array.get(i).getModifierToPrint().equalsIgnoreCase("1")){
                                // The name has "ADDED" removed and each double space turned into
                                // "-", for example "Extra  Cheese" becomes "Extra-Cheese", before
                                // PrintDataHelper formats it with the qty string.
                                modifierName = "<font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                                modifierCost = "<font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                                // The entry is repeated once per unit: qty 3 runs j = 1 and 2,
                                // adding two copies for three lines in total, while qty 0 or 1
                                // leaves a single line.
                                if(qty >= 1){
                                    for (int j=1;j<qty;j++){
                                        modifierName = modifierName + "<br><br><font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                                        modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                                    }
                                }
                            }
                        }else{
                            modifierName = "<font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                            modifierCost = "<font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                            if(qty >= 1){
                                for (int j=1;j<qty;j++){
                                    modifierName = modifierName + "<br><br><font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                                    modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                                }
                            }
                        }
                    }else{
                        if(response_array.get(i).getIsDefault().equalsIgnoreCase("0")){
                            if(response_array.get(i).getModifierToPrint().equalsIgnoreCase("1")){
                                modifierName = modifierName + "<br><br><font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                                modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                                if(qty >= 1){
                                    for (int j=1;j<qty;j++){
                                        modifierName = modifierName + "<br><br><font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                                        modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                                    }
                                }
                            }
                        }else{
                            modifierName = modifierName + "<br><br><font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                            modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                            if(qty >= 1){
                                for (int j=1;j<qty;j++){
                                    modifierName = modifierName + "<br><br><font color =#252a41>" + (PrintDataHelper.getFormattedModifierName(response_array.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), response_array.get(i).getQty())) + "</font>";
                                    modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(response_array.get(i)) + "</font>";
                                }
                            }
                        }
                    }
                }
                Log.d("3_ModifierName",modifierName);
                // Dash runs left by the cleaning become "- ". "---" is replaced first, because
                // replacing "--" first would turn "---" into "- -". Html.fromHtml then renders the
                // font colour and line breaks.
                holder.modifiername_tv.setText(Html.fromHtml((modifierName.replace("---","- ")).replace("--","- ")));
                holder.modifiercost_tv.setText(Html.fromHtml(modifierCost));
                holder.modifierlist_linear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the modifier's formatted cost. When qty is "-1", the cost is shown only if the
     * unformatted price is non-null and not "0", "0.0" or "0.00". Otherwise it is blank. A
     * missing qty keeps the cost.
     */
    public String getFormattedModifierCost(ModifierDetail modifierDetail) {
        String modifier_price = modifierDetail.getModifierCost();
        if (modifierDetail.getQty() != null && modifierDetail.getQty().trim().equalsIgnoreCase("-1")) {
            String modifier_price_without_money_format = modifierDetail.getModifier_price_without_money_format();
            if (modifier_price_without_money_format != null && !modifier_price_without_money_format.equalsIgnoreCase("0.0") && !modifier_price_without_money_format.equalsIgnoreCase("0.00") && !modifier_price_without_money_format.equalsIgnoreCase("0")) {
                modifier_price = modifierDetail.getModifierCost();
            } else {
                modifier_price = "";
            }
        }
        return modifier_price;
    }

    /**
     * When itemDetails has entries its size is the count, so onBindViewHolder takes the detailed
     * branch for every position.
     */
    @Override
    public int getItemCount() {
        if (itemDetails != null && itemDetails.size() > 0) {
            return itemDetails.size();
        } else if (splitListDataItemsList == null) {
            return itemDetails.size();
        } else {
            return splitListDataItemsList.size();
        }
    }

    /**
     * Looks up each child view once per inflated row so that binds can reuse them.
     */
    static class ItemListHolder extends RecyclerView.ViewHolder {
        ImageView item_img, more_img_down;
        TextView itemname_tv, modifiername, itemcost_tv, qty_tv, giftcardno_tv, modifiername_tv, modifiercost_tv, txtRemoveVoidItem, txtSentToKitchen;
        RelativeLayout more_relative, relativeItemNameAndModifiers;
        LinearLayout modifierlist_linear, main_linear;
        Switch switchOnHold;

        public ItemListHolder(View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            itemname_tv = itemView.findViewById(R.id.itemname_tv);

            itemcost_tv = itemView.findViewById(R.id.itemcost_tv);
            modifiername = itemView.findViewById(R.id.modifiername);
            qty_tv = itemView.findViewById(R.id.qty_tv);
            modifierlist_linear = itemView.findViewById(R.id.modifierlist_linear);
            main_linear = itemView.findViewById(R.id.main_linear);
            modifiername_tv = itemView.findViewById(R.id.modifiername_tv);
            modifiercost_tv = itemView.findViewById(R.id.modifiercost_tv);
            more_relative = itemView.findViewById(R.id.more_relative);
            more_img_down = itemView.findViewById(R.id.more_img_down);
            txtRemoveVoidItem = itemView.findViewById(R.id.txtRemoveVoidItem);
            giftcardno_tv = itemView.findViewById(R.id.giftcardno_tv);
            txtSentToKitchen = itemView.findViewById(R.id.txtSentToKitchen);
            relativeItemNameAndModifiers = itemView.findViewById(R.id.relativeItemNameAndModifiers);
            switchOnHold = itemView.findViewById(R.id.switchOnHold);
        }
    }


    /**
     * Sends one item's hold change. The body is a form map with onHold as "0" or "1" and
     * orderDetails as a Gson JSON array with a single entry: split id 0, the order id, and an
     * item-id list holding just item_id.
     */
    private void onHoldOrder(Integer order_id, Integer item_id, Integer onHold, Switch switchOnHold, int position, ItemListHolder holder, List<ModifierDetail> response_array) {
        try {
            List<SplitMultHoldItemsItem> list = new ArrayList<>();
            SplitMultHoldItemsItem ob = new SplitMultHoldItemsItem();
            List<Integer> item = new ArrayList<>();
            item.add(item_id);
            ob.setSplitId(0);
            ob.setOrderId(order_id);
            ob.setItemIds(item);
            list.add(ob);


            Map<String, String> onHoldMap = new HashMap<>();

            onHoldMap.put("onHold", "" + onHold);
            onHoldMap.put("orderDetails", new Gson().toJson(list));

            // The stored access token is sent as the session value. The progress bar is shown
            // before the call and hidden in each outcome.
            String jSessionID = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
            appUtils.showProgressbar(context);
            ApiService.buildService(context).updateOnHoldItems(jSessionID, onHoldMap).enqueue(new Callback<OnHoldResponse>() {
                @Override
                public void onResponse(Call<OnHoldResponse> call, Response<OnHoldResponse> response) {
                    appUtils.hideProgressbar();
                    // A 401 clears every app preference and opens MainActivity, which ends the
                    // session.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context,
                                MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {

                            // Success is read from the body's info code, which is separate from
                            // the HTTP status.
                            if (response.body().getInfo().getCode() == 200) {

                                // The server's onHold value is stored on the item so a rebind
                                // reflects it. INVISIBLE keeps the switch's space so the row
                                // layout does not shift.
                                itemDetails.get(position).setOnHold(response.body().getData().getOnHold());
                                holder.switchOnHold.setVisibility(View.INVISIBLE);
                                holder.txtSentToKitchen.setVisibility(View.VISIBLE);

                                appUtils.showToast(context, "Item has been sent to kitchen successfully");
                                // The printer callback receives the print details of the first
                                // entry in the response's order details, plus this row's name,
                                // modifiers, instruction, qty and item id.
                                toPrintOnHoldSplit.onHoldToPrintOnHoldSplit(itemDetails.get(position).getName(), response_array, chekAndSplitNo, response.body().getData().getOnHold(), splitId, response.body().getData().getOrderDetails().get(0).getPrintDetails(), itemDetails.get(position).getSpecialInstruction(), itemDetails.get(position).getQty(), itemDetails.get(position).getItemId());

                            } else {
                                // A refused request puts the switch back to held and shows the
                                // server's message.
                                restoreHeldSwitch(switchOnHold, position, holder, response_array);
                                appUtils.showToast(context, response.body().getData().getResponseMsg());

                            }

                        } else {
                            restoreHeldSwitch(switchOnHold, position, holder, response_array);
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<OnHoldResponse> call, Throwable throwable) {
                    appUtils.hideProgressbar();
                    restoreHeldSwitch(switchOnHold, position, holder, response_array);
                    appUtils.showToast
                            (context, appUtils.showMessage(context, "" + throwable.getMessage()));
                }
            });

        } catch (Exception e) {
            // Errors thrown before the call is queued also put the switch back and hide the
            // progress bar.
            restoreHeldSwitch(switchOnHold, position, holder, response_array);
            appUtils.hideProgressbar();
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
        }

    }

    /**
     * The listener is removed before setChecked(true) so the programmatic change does not fire
     * onHoldOrder again, then reattached with the same arguments. The switch always returns to
     * checked, whichever way the user flipped it.
     */
    private void restoreHeldSwitch(Switch switchOnHold, int position, ItemListHolder holder, List<ModifierDetail> response_array) {
        switchOnHold.setOnCheckedChangeListener(null);
        switchOnHold.setChecked(true);
        switchOnHold.setOnCheckedChangeListener((compoundButton, b) -> onHoldOrder(orderId, itemDetails.get(position).getItemId(), b ? 1 : 0, switchOnHold, position, holder, response_array));
    }

    /**
     * Implemented by the screen hosting this list, which turns hold results into printing and void
     * taps into item removal.
     */
    public interface ToPrintOnHoldSplit {
        /**
         * orderDescription receives chekAndSplitNo, and onHold is the value returned by the
         * server, not the one requested.
         */
        void onHoldToPrintOnHoldSplit(String itemName, List<ModifierDetail> response_array, String orderDescription, Integer onHold, int splitId, KitchenAndBarResponse printDetails, String specialInstruction, int qty, int itemId);

        /**
         * holderAdapterPosition is the row inside this list, and intAdapterPosition is this
         * split's row in its parent list.
         */
        void onSplitItemClickToVoid(int getItemId, int splitId, int qty, int intAdapterPosition, int holderAdapterPosition, String modifierDetails, int detailsId);
    }


}
