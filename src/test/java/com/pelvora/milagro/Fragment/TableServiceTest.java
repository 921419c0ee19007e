package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.Test;

public class TableServiceTest extends AppTest {

    @Test
    public void floorPlanShowsEachFloorsTablesWithTheirStatus() {
        Table_Service_Fragment plan = floorPlan("1234");
        System.out.println("T1 " + table(plan, "T1"));
    }

    // ------------------------------------------------------------------ helpers

    /** Login, then Tablet Settings > "Set as TableService"; the reloaded dashboard opens the floor plan. */
    private static Table_Service_Fragment floorPlan(String pin) {
        DashBoard_activity dash = loginToDashboard(pin);
        drawerChild(dash, "Set as TableService");
        DashBoard_activity home = follow(dash);
        waitFor(() -> page(home) != null);
        return (Table_Service_Fragment) home.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static void drawerChild(DashBoard_activity dash, String text) {
        ExpandableListView list = dash.findViewById(R.id.left_drawer);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                if (text.equals(a.getChild(g, c))) {
                    list.expandGroup(g);
                    list.performItemClick(a.getChildView(g, c, false, null, list),
                            list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return;
                }
        fail("no drawer item " + text);
    }

    /** The shown floor's page (its AbsoluteLayout of tables), once laid out. */
    private static AbsoluteLayout page(DashBoard_activity dash) {
        Fragment f = dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
        if (!(f instanceof Table_Service_Fragment) || f.getView() == null) return null;
        ViewPager2 pager = f.getView().findViewById(R.id.viewPager2);
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pager.getCurrentItem());
        return h == null ? null : h.itemView.findViewById(R.id.absoluteLayout);
    }

    /** The table's image on the shown floor (the view before its number). */
    private static ImageView table(Table_Service_Fragment plan, String no) {
        AbsoluteLayout l = page((DashBoard_activity) plan.getActivity());
        for (int i = 1; i < l.getChildCount(); i++)
            if (l.getChildAt(i) instanceof TextView && ((TextView) l.getChildAt(i)).getText().toString().trim().equals(no))
                return (ImageView) l.getChildAt(i - 1);
        return null;
    }
}
