/*
 * Renders each line item of one order as a row and turns row actions into order changes.
 * onBindViewHolder fills a recycled row from the shared item list and wires three actions. Tapping
 * the image, the name area or the more button expands the modifier breakdown built by
 * HideAndShowModifiers. The void button asks ManagerPermissionPopup for VOID rights and then hands
 * the item to the activity through VoidOrderItemCLickToDelete. The hold switch calls onHoldOrder,
 * which posts the change to the server and reports the print result back through the same
 * interface; order status, split and adjustment flags fixed at construction decide which actions
 * each row offers.
 */
package com.pelvora.milagro.Adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import com.pelvora.milagro.Common.ManagerPermissionPopup;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.OnHoldResponse.OnHoldResponse;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.SplitMultHoldItemsItem;
import com.pelvora.milagro.PrinterEssentials.PrintDataHelper;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows and the activity meet through voidOrderItemCLickToDelete; the constructor takes a
 * TransactionOrder for it, so that activity receives both void and hold results.
 */
public class TransactionOrderItems extends RecyclerView.Adapter<TransactionOrderItems.ItemListHolder> {
    Context context;
    /**
     * Holds the caller's list itself, not a copy, so removeItem here and changes made by the
     * activity act on the same items; getItemCount reads its size.
     */
    List<TransactioDataByOrderId.ItemDetail> transactioDataByOrderIds;
    /**
     * Receives approved voids and successful hold updates; set from the TransactionOrder passed to
     * the constructor.
     */
    VoidOrderItemCLickToDelete voidOrderItemCLickToDelete;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * Read at every bind: orderStatus 2 or 4, or isSplitPayment 1, hides void, and splitBySeat
     * above 1 switches the row to its per-seat cost.
     */
    Integer orderStatus = 0,isSplitPayment = 0,splitBySeat=0;
    /**
     * Any of the first five flags above zero, or a promocodeId above zero, hides void on every
     * row; orderId is sent with every hold request.
     */
    Integer isDeliverySalesApplied,isLoyaltyApplied,isPartialPayment,isTaxExempt,isServiceChargeApplied,promocodeId, orderId;

    /**
     * Values are only stored here and read when rows bind; the class has no setter for them, so
     * changing a flag means building a new adapter.
     */
    public TransactionOrderItems(Context context, List<TransactioDataByOrderId.ItemDetail> transactioDataByOrderId, TransactionOrder transactionOrder,
                                 Integer orderStatus, Integer isSplitPayment, int isDeliverySalesAppliedd
            , int isLoyaltyAppliedd,  int isPartialPaymentt , int isTaxExemptt
            ,  int isServiceChargeAppliedd, int promocodeIdd, Integer orderId, Integer splitBySeat ) {
        this.context = context;
        transactioDataByOrderIds = transactioDataByOrderId;
        voidOrderItemCLickToDelete = transactionOrder;
        this.isSplitPayment = isSplitPayment;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.orderStatus = orderStatus;
        this.isDeliverySalesApplied=isDeliverySalesAppliedd;
        this.isLoyaltyApplied=isLoyaltyAppliedd;
        this.isPartialPayment=isPartialPaymentt;
        this.isTaxExempt=isTaxExemptt;
        this.isServiceChargeApplied=isServiceChargeAppliedd;
        this.promocodeId = promocodeIdd;
        this.orderId = orderId;
        this.splitBySeat=splitBySeat;
    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_order_items_adapter, parent, false);
        return new ItemListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {
        // Collapses the modifier panel on every bind, because holders are recycled and a reused
        // one could still show another item's expanded list; HideAndShowModifiers then starts its
        // arrow from 0 again.
        holder.modifierlist_linear.setVisibility(View.GONE);
        RequestOptions option = new RequestOptions();
        option.placeholder(R.drawable.blue_m);
        option.error(R.drawable.blue_m);
        // Images are neither written to nor read from Glide's disk cache, so each bind loads the
        // URL again unless memory still holds it; placeholder and error show the same drawable.
        option.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).setDefaultRequestOptions(option).load(transactioDataByOrderIds.get(position).getItemImageUrl()).into(holder.item_img);

        // The hold switch is only meaningful for items already on hold. Rows selected for hold are
        // highlighted and all others stay white. The previous bind's listener is detached first,
        // so setChecked sends no request.
        holder.switchOnHold.setOnCheckedChangeListener(null);
        if (transactioDataByOrderIds.get(position).getItemOnHold() == 1) {
            holder.switchOnHold.setVisibility(View.VISIBLE);
            holder.txtSentToKitchen.setVisibility(View.GONE);
            if (transactioDataByOrderIds.get(position).getIsSelectedForOnHold() == 1)
                holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.text_report_subtitle));
            else
                holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
            holder.switchOnHold.setChecked(true);
        } else {
            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
            // INVISIBLE keeps the switch's space in the layout, unlike the GONE used for
            // seat-split rows below.
            holder.switchOnHold.setVisibility(View.INVISIBLE);
        }
        // Unchecking sends onHold 0 and checking sends 1. The listener captures position as it was
        // at this bind, whereas the void button asks for the current position at click time.
        holder.switchOnHold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                onHoldOrder(orderId, transactioDataByOrderIds.get(position).getItemId(), isChecked ? 1 : 0, holder.switchOnHold, position
                , holder, transactioDataByOrderIds.get(position).getName(), transactioDataByOrderIds.get(position).getSpecialInstruction()
                        , transactioDataByOrderIds.get(position).getModifierDetails(), transactioDataByOrderIds.get(position).getQty());
            }
        });
        // The gift card line is shown only when both a gift card number and a name exist; an empty
        // name blanks the name text in either case.
        if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getGiftCardNumber())) {
            if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getName())) {
                holder.itemname_tv.setText("");
            } else {
                holder.giftcardno_tv.setVisibility(View.GONE);
                holder.itemname_tv.setText(transactioDataByOrderIds.get(position).getName());
            }
        } else {
            if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getName())) {
                holder.itemname_tv.setText("");
            } else {
                holder.giftcardno_tv.setVisibility(View.VISIBLE);
                holder.itemname_tv.setText(transactioDataByOrderIds.get(position).getName());
                holder.giftcardno_tv.setText(transactioDataByOrderIds.get(position).getGiftCardNumber());
            }

        }
        // An empty modifier list arrives as the literal "[]"; null or empty text counts the same.
        // Anything else is parsed as JSON, and only the first modifier's name is shown with "..."
        // as a preview.
        if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getModifierDetails()) || transactioDataByOrderIds.get(position).getModifierDetails().contentEquals("[]")) {
            holder.more_relative.setVisibility(View.GONE);
            holder.modifiername.setText("");
        } else {
            holder.more_relative.setVisibility(View.VISIBLE);
            // Parsed with Gson into ModifierDetail objects; the preview reads index 0, so any
            // modifier string that is not "[]" is expected to hold at least one entry.
            List<ModifierDetail> list2 = new Gson().fromJson(transactioDataByOrderIds.get(position).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
            }.getType());
            holder.modifiername.setText(list2.get(0).getModifierName() + "...");

        }

        // The unit price only decides whether a cost is shown; the figure shown is getItemTotal
        // parsed as a double and money-formatted, and an empty price shows 0.0 formatted.
        if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getItemPrice())) {
            holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
        } else {
            holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(transactioDataByOrderIds.get(position).getItemTotal())));
        }

        if (TextUtils.isEmpty(String.valueOf(transactioDataByOrderIds.get(position).getQty()))) {
            holder.qty_tv.setText("");
        } else if (transactioDataByOrderIds.get(position).getQty() == 1) {
            holder.qty_tv.setVisibility(View.GONE);
        } else {
            holder.qty_tv.setVisibility(View.VISIBLE);
            holder.qty_tv.setText(transactioDataByOrderIds.get(position).getQty() + " items");
        }

        // All three tap targets run the same toggle, with the position fixed at this bind.
        holder.item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HideAndShowModifiers(holder, position);
            }
        });
        holder.more_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideAndShowModifiers(holder, position);
            }
        });
        holder.relativeItemNameAndModifiers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideAndShowModifiers(holder, position);
            }
        });

        holder.txtRemoveVoidItem.setVisibility(View.VISIBLE);

        // Paid (2) and voided (4) orders hide it; the split-payment and adjustment checks below
        // can only hide it further.
        if (orderStatus == 2) {
            holder.txtRemoveVoidItem.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            holder.txtRemoveVoidItem.setVisibility(View.GONE);
        } else {
            holder.txtRemoveVoidItem.setVisibility(View.VISIBLE);
        }

        // Split payments hide void whatever the status; otherwise void reappears only for orders
        // that are neither paid nor voided, matching the first check.
        if (isSplitPayment== 1) {
            holder.txtRemoveVoidItem.setVisibility(View.GONE);
        } else if (orderStatus != 2 && orderStatus != 4) {
            holder.txtRemoveVoidItem.setVisibility(View.VISIBLE);
        }

        holder. txtRemoveVoidItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current position, as rows after a removed one have moved up.
                int position = holder.getAdapterPosition();
                AppDatabase appDatabase = AppDatabase.getDatabase(context);
                // The item is handed to the activity only after the popup reports VOID permission;
                // checkOldPermission starts the check and the lambda receives its result.
                new ManagerPermissionPopup(context, appDatabase, ManagerPermissionPopup.PERMISSION_TYPE.VOID,
                        newResult -> {
                            if (newResult) {
                                // All item values are read through the click-time position, so
                                // they describe the row as it stands after earlier removals.
                                voidOrderItemCLickToDelete.onClickItemToVoid(transactioDataByOrderIds.get(position).getItemId(),
                                        transactioDataByOrderIds.get(position).getQty(),transactioDataByOrderIds.get(position).getItemTotal(),position
                                , transactioDataByOrderIds.get(position).getItemTax(), transactioDataByOrderIds.get(position).getModifierDetails()
                                        ,transactioDataByOrderIds.get(position).getDetailsId());
                            } else {
                                // The denial alert is posted to the main looper so it is shown on
                                // the UI thread whichever thread delivers the result.
                                new Handler(Looper.getMainLooper()).post(()->{
                                    appUtils.showAlertDialogwithMessage(context,
                                            "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                                });

                            }
                        }).checkOldPermission();

            }
        });

        // Checked last, so any applied adjustment overrides the visibility set above and no row of
        // such an order can be voided.
        if (isDeliverySalesApplied== 1 || isLoyaltyApplied== 1 || isPartialPayment== 1 || isServiceChargeApplied== 1 || isTaxExempt== 1
                || promocodeId> 0 || isDeliverySalesApplied > 0 || isLoyaltyApplied> 0 || isPartialPayment> 0 || isServiceChargeApplied> 0 || isTaxExempt > 0) {
            holder.txtRemoveVoidItem.setVisibility(View.GONE);
        }


        // Runs after the hold block, so a seat split removes the hold switch even for held items.
        // The per-seat cost divides the item total evenly: a total of "30.00" split by 3 shows
        // 10.0 formatted.
        if(splitBySeat>1) {
            holder.switchOnHold.setVisibility(View.GONE);
            holder.linear_split.setVisibility(View.VISIBLE);
            holder.itemCostSplit_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(transactioDataByOrderIds.get(position).getItemTotal())
            / splitBySeat));
            holder.qtySplit_tv.setText("Split by "+splitBySeat);
        }else
        {
            holder.linear_split.setVisibility(View.GONE);
        }

    }

    /**
     * One angle is shared by every row, not kept per holder. It only ever holds 0 or 180: 0 + 180
     * = 180, then 180 + 180 = 360 % 360 = 0. The arrow's start angle comes from the row's own
     * panel instead.
     */
    int rotationAngle = 0;

    /**
     * Toggles the row's modifier panel: a visible panel is hidden and cleared, and a hidden one is
     * filled from the item's modifier JSON and shown.
     */
    private void HideAndShowModifiers(ItemListHolder holder, int position) {
        // The arrow turns from 180 to 360 when the panel is open and from 0 to 180 when it is
        // closed, so its direction follows the panel even on a recycled row. It turns even for
        // items without modifiers, whose panel then stays hidden.
        int startAngle = holder.modifierlist_linear.getVisibility() == View.VISIBLE ? 180 : 0;
        ObjectAnimator flipAnimation = ObjectAnimator.ofFloat(holder.more_img_down,
                "rotation", startAngle, startAngle + 180);
        flipAnimation.setDuration(500);
        flipAnimation.start();
        rotationAngle += 180;
        rotationAngle = rotationAngle % 360;

        // Items whose modifier text is empty or "[]" leave the panel untouched.
        if (!TextUtils.isEmpty(transactioDataByOrderIds.get(position).getModifierDetails())
                && !transactioDataByOrderIds.get(position).getModifierDetails().contentEquals("[]")) {
            if (holder.modifierlist_linear.getVisibility() == View.VISIBLE) {
                holder.modifierlist_linear.setVisibility(View.GONE);
                // Texts are cleared on collapse, and the next expand rebuilds them from the
                // current item.
                holder.modifiername_tv.setText("");
                holder.modifiercost_tv.setText("");
            } else {
                List<ModifierDetail> categoryData = new Gson().fromJson(transactioDataByOrderIds.get(position).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                }.getType());
                if (categoryData.size() > 0) {
                    String modifierName = "";
                    String modifierCost = "";
                    // Builds two parallel HTML strings, one of names and one of costs, adding the
                    // same <br><br> breaks to both so each cost lines up beside its name.
                    for (int j = 0; j < categoryData.size(); j++) {
                        int qty = 0;
                        // A missing or blank quantity counts as 0; the value is only a repeat
                        // count, so 0 or -1 still shows the modifier once.
                        if(categoryData.get(j).getQty()!=null && categoryData.get(j).getQty().trim().length()>0) {
                            qty = Integer.parseInt(categoryData.get(j).getQty().trim());
                        }
                        Log.e("Qty "+qty," modQty "+categoryData.get(j).getQty());
                        // The first entry starts both strings without a leading break; later
                        // entries differ only by their <br><br> prefix.
                        if (j == 0) {
                            // Non-default modifiers, marked "0", are listed only when their print
                            // flag is neither empty nor "0"; default modifiers are always listed.
                            if (categoryData.get(j).getIsDefault().equalsIgnoreCase("0")) {
                                if (!categoryData.get(j).getModifierToPrint().equalsIgnoreCase("") && !categoryData.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                    // The name drops "ADDED", turns double spaces into "-", and is
                                    // formatted with its quantity by PrintDataHelper.
                                    modifierName = "<font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";

                                    modifierCost = "<font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                    // A quantity of 3 writes the line once above and twice more in
                                    // this loop, giving three name lines and three matching cost
                                    // lines.
                                    if(qty>=1){
                                        for (int i = 1; i < qty; i++) {
                                            modifierName = modifierName + "<br><br><font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";
                                            modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                        }
                                    }
                                }
                            } else {
                                modifierName = "<font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";
                                modifierCost = "<font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                if(qty>=1){
                                    for (int i = 1; i < qty; i++) {
                                        modifierName = modifierName + "<br><br><font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";
                                        modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                    }
                                }
                            }
                        } else {
                            if (categoryData.get(j).getIsDefault().equalsIgnoreCase("0")) {
                                if (!categoryData.get(j).getModifierToPrint().equalsIgnoreCase("") && !categoryData.get(j).getModifierToPrint().equalsIgnoreCase("0")) {
                                    modifierName = modifierName + "<br><br><font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";

                                    modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                    if(qty>=1){
                                        for (int i = 1; i < qty; i++) {
                                            modifierName = modifierName + "<br><br><font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";
                                            modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                        }
                                    }
                                }
                            } else {
                                modifierName = modifierName + "<br><br><font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";

                                modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                if(qty>=1){
                                    for (int i = 1; i < qty; i++) {
                                        modifierName = modifierName + "<br><br><font color =#252a41>" + PrintDataHelper.getFormattedModifierName(categoryData.get(j).getModifierName().replace("ADDED", "").replace("  ", "-"), categoryData.get(j).getQty()) + "</font>";
                                        modifierCost = modifierCost + "<br><br><font color =#252a41>" + getFormattedModifierCost(categoryData.get(j)) + "</font>";
                                    }
                                }
                            }
                        }
                    }
                    Log.d("2_ModifierName",modifierName);
                    // Collapses the dashes left by the name cleaning. "---" is replaced before
                    // "--", so "---" becomes "- "; in the other order it would become "- -".
                    holder.modifiername_tv.setText(Html.fromHtml(modifierName.replace("---","- ").replace("--","- ")));
                    holder.modifiercost_tv.setText(Html.fromHtml(modifierCost));
                    // Shown only when the parsed list has entries; an empty list leaves the panel
                    // hidden.
                    holder.modifierlist_linear.setVisibility(View.VISIBLE);

                }

            }

        }
    }

    /**
     * Called once per displayed line, so a repeated modifier repeats its cost beside each copy of
     * its name.
     */
    public String getFormattedModifierCost(ModifierDetail modifierDetail) {
        String modifierCost = modifierDetail.getModifierCost();

        // A quantity of "-1" marks a modifier whose displayed cost is blanked unless its
        // unformatted price is present and non-zero; "0", "0.0" and "0.00" all count as zero, so a
        // "0.00" price gives "". Any other quantity, or none, returns the formatted cost
        // unchanged.
        if(modifierDetail.getQty()!=null && modifierDetail.getQty().trim().equalsIgnoreCase("-1")) {
            String priceCost = modifierDetail.getModifier_price_without_money_format();
            if(priceCost!=null && !priceCost.equalsIgnoreCase("0.0") && !priceCost.equalsIgnoreCase("0.00") && !priceCost.equalsIgnoreCase("0")) {
                modifierCost = modifierDetail.getModifierCost();
            }else{
                modifierCost="";
            }
        }

        return modifierCost;
    }


    @Override
    public int getItemCount() {
        // Counts the shared list, so the count drops by one after removeItem.
        return transactioDataByOrderIds.size();
    }

    /**
     * Removes the item at the given position from the list and updates the RecyclerView.
     */
    public void removeItem(int position) {
        transactioDataByOrderIds.remove(position);
        // Only the removed row is notified; rows below shift without being rebound, which is why
        // the void button reads its position at click time.
        notifyItemRemoved(position);
    }

    /**
     * Implemented by the activity. onClickItemToVoid is called after manager approval with the
     * item's id, quantity, total, adapter position, tax, modifier JSON and detail id.
     * onClickHoldSinglePaymnt is called after a successful hold update with the server's print
     * details.
     */
    public interface VoidOrderItemCLickToDelete {
        void onClickItemToVoid(Integer itemId, Integer qty, String cost, int pos, String itemTax, String modifierDetails, Integer detailId);

        void onClickHoldSinglePaymnt(String name, String specialInstruction, String modifierDetails, Integer onHoldStatus, KitchenAndBarResponse kitchenAndBarResponsesSent, Integer quantity);
    }

    /**
     * Views are looked up once per holder and reused across binds, which is why onBindViewHolder
     * resets the visibilities and backgrounds it changes.
     */
    static class ItemListHolder extends RecyclerView.ViewHolder {
        RelativeLayout more_relative, relativeItemNameAndModifiers;
        TextView modifiername, itemcost_tv, giftcardno_tv, itemname_tv;
        LinearLayout main_linear, linear_split;
        TextView modifiername_tv, modifiercost_tv, qty_tv, itemCostSplit_tv, qtySplit_tv;
        LinearLayout modifierlist_linear;
        ImageView item_img;
        ImageView more_img_down;
        Switch switchOnHold;
        TextView txtRemoveVoidItem, txtSentToKitchen;

        public ItemListHolder(final View itemView) {
            super(itemView);
            linear_split = itemView.findViewById(R.id.linear_split);
            itemCostSplit_tv = itemView.findViewById(R.id.itemCostSplit_tv);
            qtySplit_tv = itemView.findViewById(R.id.qtySplit_tv);
            item_img = (ImageView) itemView.findViewById(R.id.item_img);
            main_linear = itemView.findViewById(R.id.main_linear);
            itemname_tv = (TextView) itemView.findViewById(R.id.itemname_tv);
            itemcost_tv = (TextView) itemView.findViewById(R.id.itemcost_tv);
            modifiername = (TextView) itemView.findViewById(R.id.modifiername);
            qty_tv = (TextView) itemView.findViewById(R.id.qty_tv);
            modifierlist_linear = itemView.findViewById(R.id.modifierlist_linear);
            modifiername_tv = (TextView) itemView.findViewById(R.id.modifiername_tv);
            modifiercost_tv = (TextView) itemView.findViewById(R.id.modifiercost_tv);
            more_relative = itemView.findViewById(R.id.more_relative);
            more_img_down = (ImageView) itemView.findViewById(R.id.more_img_down);
            txtRemoveVoidItem = itemView.findViewById(R.id.txtRemoveVoidItem);
            giftcardno_tv = itemView.findViewById(R.id.giftcardno_tv);
            txtSentToKitchen = itemView.findViewById(R.id.txtSentToKitchen);
            relativeItemNameAndModifiers = itemView.findViewById(R.id.relativeItemNameAndModifiers);
            switchOnHold = itemView.findViewById(R.id.switchOnHold);
            qtySplit_tv = itemView.findViewById(R.id.qtySplit_tv);
        }
    }
    /**
     * Sends a hold or release request for a single item of the order. The switch is reset to
     * checked on every failure path so it matches the unchanged server state; its listener is
     * detached meanwhile, so the reset sends no request.
     */
    private void onHoldOrder(Integer order_id, Integer item_id, Integer on_hold, Switch switchOnHold, int position,
                             ItemListHolder holder, String name, String specialInstruction, String modifierDetails, Integer quantity) {
        try {
            // The request body is a one-element JSON array holding split id 0, this order and a
            // list with just this item id.
            List<SplitMultHoldItemsItem> mOrderDetailsItems = new ArrayList<>();
            SplitMultHoldItemsItem mSplitMultHoldItemsItem = new SplitMultHoldItemsItem();
            List<Integer> mItemIds = new ArrayList<>(); //Dynamic item Ids
            mItemIds.add(item_id);
            mSplitMultHoldItemsItem.setSplitId(0);
            mSplitMultHoldItemsItem.setOrderId(order_id);
            mSplitMultHoldItemsItem.setItemIds(mItemIds);
            mOrderDetailsItems.add(mSplitMultHoldItemsItem);

            Map<String, String> mapOnHold = new HashMap<>();
            mapOnHold.put("orderDetails", new Gson().toJson(mOrderDetailsItems));
            // onHold is sent as text: "1" holds the item and "0" releases it.
            mapOnHold.put("onHold", "" + on_hold);

            String token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
            // The progress bar is hidden again in onResponse, in onFailure and in the catch block.
            appUtils.showProgressbar(context);
            ApiService.buildService(context).updateOnHoldItems(token, mapOnHold).enqueue(new Callback<OnHoldResponse>() {
                @Override
                public void onResponse(Call<OnHoldResponse> call, Response<OnHoldResponse> response) {

                    appUtils.hideProgressbar();
                    // An HTTP 401 clears all stored app preferences and opens MainActivity through
                    // simpleIntentFinish; the switch is not reset on this path.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class,Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            // The body's own info code, not the HTTP status, decides success.
                            if (response.body().getInfo().getCode() == 200) {
                                // The stored hold state is replaced by the server's answer, so a
                                // later rebind draws the row from it. The switch is shown only
                                // when already checked, so a user flip sends 0, and success is
                                // reported as sent to kitchen.
                                transactioDataByOrderIds.get(position).setItemOnHold(response.body().getData().getOnHold());
                                holder.switchOnHold.setVisibility(View.INVISIBLE);
                                holder.txtSentToKitchen.setVisibility(View.VISIBLE);
                                appUtils.showToast(context, "Item has been sent to kitchen successfully");
                                // Print details come from the first entry of the returned order
                                // details, matching the single item sent.
                                voidOrderItemCLickToDelete.onClickHoldSinglePaymnt(name, specialInstruction, modifierDetails,
                                        response.body().getData().getOnHold(), response.body().getData().getOrderDetails().get(0).getPrintDetails(), quantity);
                            } else {
                                restoreHeldSwitch(switchOnHold, position, holder);
                                // A non-200 info code shows the server's own message.
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        } else {
                            restoreHeldSwitch(switchOnHold, position, holder);
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<OnHoldResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    restoreHeldSwitch(switchOnHold, position, holder);
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            // Catches only errors raised while building and enqueuing the request; exceptions
            // inside the callbacks happen later and are not caught here.
            restoreHeldSwitch(switchOnHold, position, holder);
            appUtils.hideProgressbar();
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
        }
}

    /**
     * Puts the switch back to checked without firing a request, then reattaches the same hold
     * listener for this position so the user can try again.
     */
    private void restoreHeldSwitch(Switch switchOnHold, int position, ItemListHolder holder) {
        switchOnHold.setOnCheckedChangeListener(null);
        switchOnHold.setChecked(true);
        switchOnHold.setOnCheckedChangeListener((buttonView, isChecked) -> onHoldOrder(orderId, transactioDataByOrderIds.get(position).getItemId(), isChecked ? 1 : 0, holder.switchOnHold, position
                , holder, transactioDataByOrderIds.get(position).getName(), transactioDataByOrderIds.get(position).getSpecialInstruction()
                        , transactioDataByOrderIds.get(position).getModifierDetails(), transactioDataByOrderIds.get(position).getQty()));
    }
}
