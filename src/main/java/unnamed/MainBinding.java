/*
 * Views of activity_main: the bottom bar, the toolbar with the page title, and the page container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's five views as final fields, so code reaches them without looking them
 * up; NavigationListener and PageChangeCallback reach navBottom, pager and tvPageTitle through
 * MainActivity's binding field.
 */
public final class MainBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final BottomNavigationView navBottom;

    public final Toolbar toolbarTop;

    public final AppCompatTextView tvPageTitle;

    public final ViewPager2 pager;

    /**
     * Only stores the given views, in field order; nothing here checks them for null.
     */
    public MainBinding(LinearLayoutCompat root, BottomNavigationView navBottom, Toolbar toolbarTop, AppCompatTextView tvPageTitle, ViewPager2 pager) {
        this.root = root;
        this.navBottom = navBottom;
        this.toolbarTop = toolbarTop;
        this.tvPageTitle = tvPageTitle;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
