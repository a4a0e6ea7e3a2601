/*
 * Click action selected by kind; kind 2 is the chart page's baby picker: a popup menu of the
 * babies' display names anchored at the button, and the chosen baby becomes the current one.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.quadazo.growth.db.baby.BabyInfo;

import java.util.List;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final GrowthChartFragment fragment;
    public final View anchor;

    public ClickAction(int kind, GrowthChartFragment fragment, View anchor) {
        this.kind = kind;
        this.fragment = fragment;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        List babies = fragment.babies;
        if (babies.isEmpty()) {
            AnimatorListenerBase.showToast(fragment.requireContext(), "请添加宝宝信息后再试！");
            return;
        }
        PopupMenu popup = new PopupMenu(fragment.requireContext(), anchor);
        for (int i = 0; i < babies.size(); i++) {
            popup.getMenu().add(0, i, i, GrowthChartFragment.getBabyDisplayName((BabyInfo) babies.get(i)));
        }
        popup.setOnMenuItemClickListener(item -> {
            fragment.selectBaby((BabyInfo) babies.get(item.getItemId()), true);
            return true;
        });
        popup.show();
    }
}
