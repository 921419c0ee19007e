/*
 * Feeds a two-level navigation menu: group rows come from a list of header titles, and each
 * header's children are looked up by that title in a map. Group rows get an icon chosen by exact
 * title match and a viewLine shown on every group but the first. Only the tablet settings header
 * gets an expand arrow, and only when it has children. Headers missing from the map, or mapped to
 * an empty list, report zero children, so the list never requests child views for them.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.R;

import java.util.HashMap;
import java.util.List;

public class NavAdapter extends BaseExpandableListAdapter{
    private Context context;
    private List<String> listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;

    /**
     * Both collections are stored by reference. Later changes to them appear once the list is told
     * its data changed.
     */
    public NavAdapter(Context context, List<String> listDataHeader,
                          HashMap<String, List<String>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        // Children are looked up by header title, then by index. For a header with no map entry
        // this chain would throw, which getChildrenCount prevents by reporting zero.
        return this._listDataChild.get(this.listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is just its index within the group. Because hasStableIds returns false, the
        // list does not rely on these ids staying fixed.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled row is reused when one is given. Inflating with a null parent means the
        // layout's root layout params are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.images_icon);
        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setText(childText);

        if (childText.contentEquals("QuickService")) {

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, a header with no entry in the map counts as having zero children, so its
        // group has nothing to expand.
        if(this._listDataChild.get(this.listDataHeader.get(groupPosition))==null){
            return 0;
        }else {
            return this._listDataChild.get(this.listDataHeader.get(groupPosition))
                    .size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        try {
            String headerTitle = (String) getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group, null);
            }
            final View viewLine = convertView.findViewById(R.id.viewLine);

            // viewLine is hidden for the first group and shown for every later one.
            if (groupPosition == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            final TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.lblListHeader);
            final LinearLayout linearLayout = (LinearLayout) convertView
                    .findViewById(R.id.linearHeader);
            lblListHeader.setText(headerTitle);
            final ImageView imageViewNav = (ImageView) convertView.findViewById(R.id.imageView);
            final ImageView imageViewArrow = (ImageView) convertView.findViewById(R.id.imageViewArrow);

            // "Home" is tested on its own. The else-if chain below picks at most one icon for the
            // other titles, and "Status Report" and "Sale Report" share a drawable. A title that
            // matches none of them keeps whatever image the inflated or recycled view already had.
            if (headerTitle.contentEquals("Home")) {
                imageViewNav.setImageResource(R.drawable.home);
            }
            if (headerTitle.contentEquals("End Day Report")) {
                imageViewNav.setImageResource(R.drawable.ic_action_cash);
            } else if (headerTitle.contentEquals(Constatnts.TABLET_SETTINGS)) {
                imageViewNav.setImageResource(R.drawable.setting);
            } else if (headerTitle.contentEquals("Transactions")) {
                imageViewNav.setImageResource(R.drawable.transaction);
            } else if (headerTitle.contentEquals("Status Report")) {
                imageViewNav.setImageResource(R.drawable.statusreports);
            } else if (headerTitle.contentEquals("QuickService")) {
                imageViewNav.setImageResource(R.drawable.ic_action_quickservice);
            } else if (headerTitle.contentEquals("TableService")) {
                imageViewNav.setImageResource(R.drawable.ic_action_tableservice);
            } else if (headerTitle.contentEquals("Clock Out")) {
                imageViewNav.setImageResource(R.drawable.checkout);
            } else if (headerTitle.contentEquals("Pay Out")) {
                imageViewNav.setImageResource(R.drawable.payout);
            } else if (headerTitle.contentEquals("Sale Report")) {
                imageViewNav.setImageResource(R.drawable.statusreports);
            } else if (headerTitle.contentEquals("Gift Card")) {
                imageViewNav.setImageResource(R.drawable.nav_gift_card);
            }
            // The arrow is hidden when the header has no map entry or an empty child list.
            // Otherwise only the tablet settings header shows it, pointing up when expanded and
            // down when collapsed. For other headers that have children, the arrow's visibility is
            // left unchanged.
            if (_listDataChild.get(listDataHeader.get(groupPosition)) == null) {
                imageViewArrow.setVisibility(View.GONE);
            } else if (_listDataChild.get(listDataHeader.get(groupPosition)).size() == 0) {
                imageViewArrow.setVisibility(View.GONE);
            } else {
                // This check ignores case, while the icon match above uses exact contentEquals.
                if (listDataHeader.get(groupPosition).equalsIgnoreCase(Constatnts.TABLET_SETTINGS)) {
                    imageViewArrow.setVisibility(View.VISIBLE);
                    if (isExpanded) {
                        imageViewArrow.setImageResource(R.drawable.ic_action_up_arrow);
                    } else {
                        imageViewArrow.setImageResource(R.drawable.down_arrow);
                    }
                }
            }
        }catch (Exception e){

        }

        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Only the base class acts on expansion.
        super.onGroupExpanded(groupPosition);
        String Header = (String) getGroup(groupPosition);

    }
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        String Header = (String) getGroup(groupPosition);

    }

    @Override
    public boolean hasStableIds() {
        // Ids are positional, so they are reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child taps reach the list's child click handling.
        return true;
    }

    /**
     * This is the callback shape for menu clicks: a child tap carries no data, and a header tap
     * carries its title.
     */
    public interface ExpandableListener {
        public void onChildClick();
        public void onHeaderClick(String Header);
    }

}
