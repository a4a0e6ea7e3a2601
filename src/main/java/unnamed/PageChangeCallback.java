/*
 * Page change: the title takes the selected page's menu title and its bottom-bar item is checked.
 */
package unnamed;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.quadazo.growth.ui.MainActivity;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        MainBinding binding = (MainBinding) activity.binding;
        MenuItem item = binding.navBottom.getMenu().getItem(position);
        binding.tvPageTitle.setText(item.getTitle());
        item.setChecked(true);
    }
}
