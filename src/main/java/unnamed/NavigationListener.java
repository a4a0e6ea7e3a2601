/*
 * Bottom-bar selection: shows the page at the selected item's index, without animation.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.quadazo.growth.ui.MainActivity;

/**
 * Maps a bottom bar tap to a pager page by the item's position in the menu; PageChangeCallback
 * handles the opposite direction.
 */
public final class NavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainBinding binding = (MainBinding) activity.binding;
        Menu menu = binding.navBottom.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Items are compared by identity, and an item not found moves no page, yet true is
            // still returned so the bar marks it selected.
            if (menu.getItem(i) == item) {
                binding.pager.setCurrentItem(i, false);
            }
        }
        return true;
    }
}
