/*
 * Pager adapter over MainActivity's fragments, in their list order.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quadazo.growth.ui.MainActivity;

/**
 * Supplies the main pager's pages straight from MainActivity's fragments list, so the page count
 * and order follow that list.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the list's own instance rather than building a new fragment; position must be
        // below the list size or get throws.
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return activity.fragments.size();
    }
}
