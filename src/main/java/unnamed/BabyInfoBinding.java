/*
 * Views of the baby management screen, as BabyInfoActivity.inflateBinding looks them up.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the screen's views in final fields set once by the constructor; BaseActivity.onCreate
 * passes getRoot() to setContentView before initViews runs.
 */
public final class BabyInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FloatingActionButton fabAddBaby;
    public final RecyclerView rvList;
    public final Toolbar toolbarTop;
    public final AppCompatImageView tvBack;

    /**
     * Stores the five views exactly as given, with no null check, so a view that was not found
     * shows up only when its field is used.
     */
    public BabyInfoBinding(ConstraintLayout rootView, FloatingActionButton fabAddBaby, RecyclerView rvList, Toolbar toolbarTop, AppCompatImageView tvBack) {
        this.rootView = rootView;
        this.fabAddBaby = fabAddBaby;
        this.rvList = rvList;
        this.toolbarTop = toolbarTop;
        this.tvBack = tvBack;
    }

    @Override
    public final View getRoot() {
        // The ConstraintLayout returned here becomes the activity's content view.
        return rootView;
    }
}
