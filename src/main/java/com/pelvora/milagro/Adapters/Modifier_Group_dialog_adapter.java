/*
 * Shows the top-level modifier groups of an item as a grid of buttons. Long group names are
 * wrapped onto two lines, and the chosen group is tracked by its position kept as a string. A tap
 * resets the outside default-group button to its unselected style and records the tapped position.
 * It then refills one reused list with that group's modifiers and sends it to the fragment with
 * the group's name, id, maximum modifier count, row position and a fixed group flag. A full rebind
 * then restyles every row.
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
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierGroupDataItem;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierItem;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

public class Modifier_Group_dialog_adapter extends RecyclerView.Adapter<Modifier_Group_dialog_adapter.ItemListHolder> {

    Context context;
    List<ModifierGroupDataItem> ModifierList;

    NewModifierGroupCLick newModifierGroupCLick;
    private final AppUtils appUtils;
    private final Constatnts constatnts;
    Button btnDefaultGrpItems;
    int addModifier = 0;
    String selectedPosition = "0";
    /**
     * Never changed here, so every tap sends "1" as the group flag.
     */
    String strGroupModifier = "1";
    /**
     * The same list object is cleared and refilled on every tap, so whatever the fragment keeps
     * from a previous tap changes with it.
     */
    List<ModifierItem> childModifierList;

    /**
     * The fragment is stored as the NewModifierGroupCLick callback, so Quick_Service_Fragment has
     * to implement that interface for this to compile.
     */
    public Modifier_Group_dialog_adapter(Context context, List<ModifierGroupDataItem> ModifierList, int addModifiers, Quick_Service_Fragment quick_service_fragment, String selectedPosition, Button btnDefaultGrpItems) {
        this.context = context;
        this.ModifierList = ModifierList;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.addModifier = addModifiers;
        this.newModifierGroupCLick = quick_service_fragment;
        this.selectedPosition = selectedPosition;
        this.btnDefaultGrpItems = btnDefaultGrpItems;
        this.childModifierList = new ArrayList<>();
    }



    @NonNull
    @Override
    public Modifier_Group_dialog_adapter.ItemListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._modigrp_recy_items, parent, false);
        return new Modifier_Group_dialog_adapter.ItemListHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final Modifier_Group_dialog_adapter.ItemListHolder holder, final int position) {
        try {

            //if Modifier group name is length of 40+ --- shown in two lines of 20 characters, the rest is cut off
            String btngroupName = ModifierList.get(position).getGroupName().length() >= 40 ?
                    ModifierList.get(position).getGroupName().substring(0, 20) + "\n" + ModifierList.get(position).getGroupName().substring(20, 40)
                    : //if Modifier group name is longer than 20 -- split into two lines after 20 characters
                    ModifierList.get(position).getGroupName().length() > 20 ? ModifierList.get(position).getGroupName().substring(0, 20) + "\n" + ModifierList.get(position).getGroupName().substring(20)
                            : ModifierList.get(position).getGroupName();
            // Worked examples: a 45-character name shows characters 0–19, a line break, then
            // characters 20–39, and the last five are dropped. A 25-character name shows 20
            // characters, a break, then the remaining 5. A name of 20 characters or fewer is shown
            // unchanged. A null name throws, and the catch below skips the rest of binding for
            // that row.
            holder.btnModifierGrpItems.setText(btngroupName);

            holder.btnModifierGrpItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btnDefaultGrpItems.setTextColor(context.getResources().getColor(R.color.onsidecolorcode));
                    btnDefaultGrpItems.setBackground(context.getResources().getDrawable(R.drawable._onside_border_rect_withoutcornew));

                    // Stored as a string to match the contentEquals check below, which picks the
                    // highlighted row on the next bind.
                    selectedPosition = String.valueOf(position);

                    childModifierList.clear();
                    childModifierList.addAll(ModifierList.get(position).getModifier());

                    // The group's maximum modifier count is passed on as the string from the data
                    // item. getAdapterPosition is read at tap time, while the other values use the
                    // position captured at bind time.
                    newModifierGroupCLick.onNewItemModifierGroupClick(
                            ModifierList.get(position).getGroupName(),
                            ModifierList.get(position).getGroupId(),
                            childModifierList, addModifier,
                            ModifierList.get(position).getMaxGrpModifier(),
                            holder.getAdapterPosition(),
                            strGroupModifier);

                    // Rebinds every row so the old selection loses its highlight and the tapped
                    // row gains it.
                    notifyDataSetChanged();
                }
            });

            // Recycled views keep their last style, so both branches set text colour and
            // background; with selectedPosition "0", only the first group is drawn white on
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
     * Implemented by the fragment given to the constructor; the values arrive in the same order as
     * the call in the click handler.
     */
    public interface NewModifierGroupCLick {
        void onNewItemModifierGroupClick(String groupName, int  groupId, List<ModifierItem> childModifiersList,  int addModifier, String maxGroupModifier, int position, String strgroupModifier);

    }
}
