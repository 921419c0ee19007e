/*
 * Shows a list of modifier options for an item, each row with a name, a formatted price and a
 * blank or filled check icon, and reports selection changes to the hosting fragment through
 * ItemModifierDataClick. Binding a row computes the option's tax from a stored percentage and
 * writes it back into the shared option list, and the click handlers later parse that value and
 * pass it on. When strOption is "1", each option's itemchecked value marks the row, and checked
 * options are reported as selected while binding. Otherwise the isSelected flag drives the icons.
 * Taps toggle the icons and send the new state, with a separate callback for options that have
 * nested modifiers.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;
import com.pelvora.milagro.R;

import java.util.List;

public class Modifier_adapter extends RecyclerView.Adapter<Modifier_adapter.ItemListHolder> {
    private AppUtils appUtils;
    private Constatnts constatnts;
    Context context;
    /**
     * This is the list the caller passed in, not a copy. Binding and clicks change its items in
     * place (tax string, selected flag), so the caller sees those changes.
     */
    List<Item_Modifier.OptionalNewItem> OptionList;
    ItemModifierDataClick itemDataClick;
    /**
     * This mode switch is compared with "1", ignoring case. Any other value, including the default
     * empty string, uses the isSelected path.
     */
    private String strOption="";
    /**
     * The fragment is stored as the callback target, so this assignment only compiles because it
     * implements ItemModifierDataClick.
     */
    public Modifier_adapter(Context context,  List<Item_Modifier.OptionalNewItem>optionList, Quick_Service_Fragment quick_service_fragment, String strOPtion) {
        this.context = context;
        OptionList = optionList;
        this.itemDataClick = quick_service_fragment;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.strOption = strOPtion;
    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the row's layout params without
        // attaching the view, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_modifier_adapter, parent, false);
        return new ItemListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {

        // The sale price string is parsed here. A null or non-numeric price throws at this point,
        // before anything else in the row is set.
        holder.item_cost.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(OptionList.get(position).getSalePrice())));
        holder.item_name.setText(OptionList.get(position).getOptionName());

        Double taxAmount, taxIncludedAmt;
        taxAmount=taxIncludedAmt=0.0d;

        // Tax is the sale price times the stored value read through appUtils divided by 100. For
        // example, a price of "10.00" with a stored "8" gives a tax of 0.8 and a tax-included
        // amount of 10.8. Options that are not taxable store "0.0", so every bound option ends up
        // with a parseable tax string.
        if (OptionList.get(position).getTaxApplicable()==1) {
            taxAmount = (Double.parseDouble(OptionList.get(position).getSalePrice()) * (Double.parseDouble(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.TaxAmount)) / 100));
            taxIncludedAmt = Double.parseDouble(OptionList.get(position).getSalePrice()) + taxAmount;
            OptionList.get(position).setDoubleTaxOfOption(String.valueOf(taxAmount));
        }else{
            OptionList.get(position).setDoubleTaxOfOption(String.valueOf(taxAmount));
        }

        // In this mode the icons come from itemchecked, where 0 means unchecked, and the model's
        // selected flag is overwritten to match.
        if(strOption.equalsIgnoreCase("1")){
            if(OptionList.get(position).getItemchecked()==0){
                holder.item_filledcheck.setVisibility(View.GONE);
                holder.item_blankcheck.setVisibility(View.VISIBLE);
                OptionList.get(position).setSelected(false);
                holder.item_cost.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(OptionList.get(position).getSalePrice())));
                holder.item_name.setText(OptionList.get(position).getOptionName());
                holder.linearClicktoAddTheModifer.setVisibility(View.VISIBLE);
            }else {
                holder.item_filledcheck.setVisibility(View.VISIBLE);
                holder.item_blankcheck.setVisibility(View.GONE);
                // A checked option is reported as selected during binding, before
                // setSelected(true) and before the default-option callback. Binding runs again
                // whenever the row is rebound, so the host can receive these calls more than once
                // for the same option.
                itemDataClick.onItemModifierDataClick(String.valueOf(OptionList.get(position).getSalePrice()), true, Double.parseDouble(OptionList.get(position).getDoubleTaxOfOption()), OptionList.get(position).getOptionId(), OptionList.get(position).getIsDefaultOption(), OptionList, position);
                OptionList.get(position).setSelected(true);
                itemDataClick.onDefaultOptionModifierAmountAddition(String.valueOf(OptionList.get(position).getSalePrice()), true, Double.parseDouble(OptionList.get(position).getDoubleTaxOfOption()), OptionList.get(position).getOptionId(), OptionList.get(position).getIsDefaultOption(), OptionList, position);
            }
        }else{
            // Outside mode "1" the icons only mirror isSelected, and binding sends no callbacks.
            if (OptionList.get(position).isSelected()) {

                holder.item_filledcheck.setVisibility(View.VISIBLE);
                holder.item_blankcheck.setVisibility(View.GONE);
            } else {
                holder.item_blankcheck.setVisibility(View.VISIBLE);
                holder.item_filledcheck.setVisibility(View.GONE);
            }
        }
        // The listener uses the position captured at this bind. It decides whether to select or
        // deselect from which icon is visible, not from the model.
        holder.linearClicktoAddTheModifer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.item_blankcheck.getVisibility()==View.VISIBLE){
                    holder.item_blankcheck.setVisibility(View.GONE);
                    holder.item_filledcheck.setVisibility(View.VISIBLE);

                    // onBindViewHolder has already stored a tax string for this option, so for a
                    // bound row this check passes and the item callback receives the parsed tax.
                    if(OptionList.get(position).getDoubleTaxOfOption()!=null&&!OptionList.get(position).getDoubleTaxOfOption().equalsIgnoreCase("")){
                        itemDataClick.onItemModifierDataClick(String.valueOf(OptionList.get(position).getSalePrice()), true, Double.parseDouble(OptionList.get(position).getDoubleTaxOfOption()), OptionList.get(position).getOptionId(), OptionList.get(position).getIsDefaultOption(), OptionList, position);
                    }
                    // The option callback fires only for options that carry nested modifiers or
                    // modifier group data. Either list may be null.
                    if ((OptionList.get(position).getModifier() != null && OptionList.get(position).getModifier().size() > 0) || (OptionList.get(position).getModifierGroupData() != null && OptionList.get(position).getModifierGroupData().size() > 0)) {
                        Log.e("OPTION SIZE BEFORE_- ", "143 " + OptionList.size());
                        itemDataClick.onOptionModifierDataClick(String.valueOf(OptionList.get(position).getSalePrice()), true, Double.parseDouble(OptionList.get(position).getDoubleTaxOfOption()), OptionList.get(position).getOptionId(), OptionList.get(position).getIsDefaultOption(), OptionList, position);
                    }
                }else{
                    // The deselect path mirrors the select path with isSelected false. It sends
                    // the same two callbacks under the same conditions.
                    holder.item_filledcheck.setVisibility(View.GONE);
                    holder.item_blankcheck.setVisibility(View.VISIBLE);
                    if(OptionList.get(position).getDoubleTaxOfOption()!=null&&!OptionList.get(position).getDoubleTaxOfOption().equalsIgnoreCase("")) {
                        itemDataClick.onItemModifierDataClick(String.valueOf(OptionList.get(position).getSalePrice()), false, Double.parseDouble(OptionList.get(position).getDoubleTaxOfOption()), OptionList.get(position).getOptionId(), OptionList.get(position).getIsDefaultOption(), OptionList, position);
                    }

                    Log.e("164 ", " triggering this as well getMOdifier Is null " + (OptionList.get(position).getModifier() == null) + " \t groupModData " + (OptionList.get(position).getModifierGroupData() == null));

                    if ((OptionList.get(position).getModifier() != null && OptionList.get(position).getModifier().size() > 0) || (OptionList.get(position).getModifierGroupData() != null && OptionList.get(position).getModifierGroupData().size() > 0)) {
                        itemDataClick.onOptionModifierDataClick(String.valueOf(OptionList.get(position).getSalePrice()), false, Double.parseDouble(OptionList.get(position).getDoubleTaxOfOption()), OptionList.get(position).getOptionId(), OptionList.get(position).getIsDefaultOption(), OptionList, position);
                    }
                }
            }
        });
    }

    /**
     * This returns the base class's default view type, so every row uses the one holder layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return OptionList.size();
    }

    /**
     * This returns the live list, so it reflects the tax strings and selected flags written during
     * binding and clicks.
     */
    public List<Item_Modifier.OptionalNewItem> getOptionList() {
        return this.OptionList;
    }

    /**
     * Each holder looks up its row views once, so binding only sets text, visibility and the
     * listener.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {
        TextView item_name, item_cost;
        ImageView item_blankcheck, item_filledcheck;
        CheckBox item_status;
        LinearLayout linearClicktoAddTheModifer;
        public ItemListHolder(View itemView) {
            super(itemView);
            item_cost = (TextView) itemView.findViewById(R.id.item_cost);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            item_blankcheck=(ImageView)itemView.findViewById(R.id.item_blankcheck);
            item_filledcheck=(ImageView)itemView.findViewById(R.id.item_filledcheck);
            linearClicktoAddTheModifer=(LinearLayout)itemView.findViewById(R.id.linearClicktoAddTheModifer);
        }

    }

    /**
     * All three callbacks take the same arguments: the sale price as text, the new selection
     * state, the option's tax, its id and default flag, the whole option list, and the row
     * position. Clicks, and the binding of checked rows in mode "1", use the first. That binding
     * also calls the second. Options with nested modifiers or group data get the third on click.
     */
    public interface ItemModifierDataClick {
        void onItemModifierDataClick(String totalAmount, boolean isSelected, double ModifierTax, Integer optionId, Integer isDefaultOption, List<Item_Modifier.OptionalNewItem> optionList, Integer position);
        void onDefaultOptionModifierAmountAddition(String totalAmount, boolean isSelected, double ModifierTax, Integer optionId, Integer isDefaultOption, List<Item_Modifier.OptionalNewItem> optionList, Integer position);
    void onOptionModifierDataClick(String totalAmount, boolean isSelected, double ModifierTax, Integer optionId, Integer isDefaultOption, List<Item_Modifier.OptionalNewItem> optionList, Integer position);
    }
}
