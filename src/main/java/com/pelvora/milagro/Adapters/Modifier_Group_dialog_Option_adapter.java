/*
 * Shows an option's modifier groups as a grid of buttons and tracks the chosen group by its
 * position kept as a string. A tap restyles the outside default-group button as unselected and
 * records the tapped position. It then refills one reused list with that group's modifiers and
 * passes the group name, id, list, addModifier and optionId to the fragment. A final full rebind
 * gives only the recorded row the white-on-filled style.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

//custom Modifier dialog (Option)...children Modifier Group grid
public class Modifier_Group_dialog_Option_adapter extends RecyclerView.Adapter<Modifier_Group_dialog_Option_adapter.ItemListHolder> {

    Context context;
    List<Item_Modifier.OptionalNewItem.Option_GroupModifier> ModifierList;

    NewModifierGroupCLick_Option newModifierGroupCLick;
    private AppUtils appUtils;
    private Constatnts constatnts;
    Button btnDefaultGrpItems;
    int addModifier = 0;
    /**
     * Holds a row position as a decimal string; "0" marks the first group, and a value that
     * matches no row leaves every button in the unselected style.
     */
    String selectedPosition = "0";
    /**
     * One list is reused for every tap, so the fragment always receives the same list object and
     * its contents are replaced on the next tap.
     */
    List<Item_Modifier.OptionalNewItem.Option_Modifier> childModifierList;
    private Integer optionId;

    /**
     * The fragment is stored as the click callback, so Quick_Service_Fragment has to implement
     * NewModifierGroupCLick_Option for this assignment to compile.
     */
    public Modifier_Group_dialog_Option_adapter(Context context, List<Item_Modifier.OptionalNewItem.Option_GroupModifier> ModifierList, int addModifiers, Quick_Service_Fragment quick_service_fragment, String selectedPosition, Button btnDefaultGrpItems, Integer optionId) {
        this.context = context;
        this.ModifierList = ModifierList;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.addModifier = addModifiers;
        this.newModifierGroupCLick = quick_service_fragment;
        this.selectedPosition = selectedPosition;
        this.btnDefaultGrpItems = btnDefaultGrpItems;
        this.childModifierList = new ArrayList<>();
        this.optionId = optionId;
    }



    @NonNull
    @Override
    public ItemListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._modigrp_recy_items, parent, false);
        return new ItemListHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ItemListHolder holder, final int position) {
        try {

            holder.btnModifierGrpItems.setText(ModifierList.get(position).getGroupName());
            holder.btnModifierGrpItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.btnModifierGrpItems.setSelected(true);
                    // A group from this grid is now chosen, so the default-group button outside
                    // the adapter gets the unselected text colour and border.
                    btnDefaultGrpItems.setTextColor(context.getResources().getColor(R.color.onsidecolorcode));
                    btnDefaultGrpItems.setBackground(context.getResources().getDrawable(R.drawable._onside_border_rect_withoutcornew));

                    selectedPosition = String.valueOf(position);

                    // Clearing first means the list holds only the tapped group's modifiers, not
                    // ones left from an earlier tap.
                    childModifierList.clear();
                    childModifierList.addAll(ModifierList.get(position).getModifier());

                    newModifierGroupCLick.onNewItemModifierGroupClick_Option(
                            ModifierList.get(position).getGroupName(),
                            ModifierList.get(position).getGroupId(),
                            childModifierList, addModifier, optionId);

                    // A full rebind is needed so the previously selected row also drops its
                    // selected style.
                    notifyDataSetChanged();
                }
            });

            // Both branches set text colour and background because recycled views keep their old
            // style; with selectedPosition "2", only the row at position 2 turns white on
            // _onside_rect.
            if (selectedPosition.contentEquals(String.valueOf(position))) {
                holder.btnModifierGrpItems.setTextColor(context.getResources().getColor(R.color.White));
                holder.btnModifierGrpItems.setBackground(context.getResources().getDrawable(R.drawable._onside_rect));
            } else {
                holder.btnModifierGrpItems.setTextColor(context.getResources().getColor(R.color.onsidecolorcode));
                holder.btnModifierGrpItems.setBackground(context.getResources().getDrawable(R.drawable._onside_border_rect_withoutcornew));
            }
        } catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return ModifierList.size();
    }

    class ItemListHolder extends RecyclerView.ViewHolder {
        Button btnModifierGrpItems;

        public ItemListHolder(@NonNull View itemView) {
            super(itemView);
            btnModifierGrpItems = itemView.findViewById(R.id.btnModifierGrpItems);
        }
    }

    /**
     * addModifier and optionId come back unchanged from the constructor, so the fragment can tell
     * which option and mode the tap belongs to.
     */
    public interface NewModifierGroupCLick_Option {
        void onNewItemModifierGroupClick_Option(String groupName,  int  groupId, List<Item_Modifier.OptionalNewItem.Option_Modifier> childModifiersList, int addModifier, int optionId);
    }
}
