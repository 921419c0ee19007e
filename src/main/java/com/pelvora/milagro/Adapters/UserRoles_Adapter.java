/*
 * Shows each payroll category from the login response as a tappable card whose only text is the
 * category name, with the code line hidden. A tap reports the category's id and name to the
 * ClockIn_Dialog passed to the constructor, which serves as the listener.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.ClockIn_Dialog;
import com.pelvora.milagro.PojoClass.ResponseBody.Login_Response;
import com.pelvora.milagro.R;

import java.util.List;

public class UserRoles_Adapter extends RecyclerView.Adapter<UserRoles_Adapter.ViewHolder> {

    Context context;

    /**
     * Callback the dialog implements to receive the chosen category's id and name.
     */
    public interface UserRolesAdapterInterface {
        public void onUserRolesItemClick(Long itemId,String name);

    }

    private UserRolesAdapterInterface userRolesAdapterInterface;
    private List<Login_Response.PayrollCategoryDetail> userRoleList;

    public UserRoles_Adapter(Context context, List<Login_Response.PayrollCategoryDetail> userRoleList, ClockIn_Dialog onUserRolesItemClickListener) {
        this.context = context;
        this.userRoleList = userRoleList;
        userRolesAdapterInterface = onUserRolesItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocode_list_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The record is captured at bind time, so a tap reports the category this row was bound
        // to.
        final Login_Response.PayrollCategoryDetail userRoleDetails = userRoleList.get(position);

        holder.promoDesc.setText(userRoleDetails.getName());
        // The promo code layout is reused here, and its code line is GONE so it takes no space.
        holder.promoCode.setVisibility(View.GONE);

        holder.promoListItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                userRolesAdapterInterface.onUserRolesItemClick(userRoleDetails.getId(),userRoleDetails.getName());
            }
        });


    }

    @Override
    public int getItemCount() {
        return userRoleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so all rows share one view type and holders are recycled between
        // any positions.
        return super.getItemViewType(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView promoDesc,promoCode;
        CardView promoListItem;

        private ViewHolder(View view) {
            super(view);
            promoDesc = (TextView) view.findViewById(R.id.promoDesc);
            promoCode = (TextView) view.findViewById(R.id.promoCode);
            promoListItem = (CardView) view.findViewById(R.id.promoListItem);
        }




    }


}
