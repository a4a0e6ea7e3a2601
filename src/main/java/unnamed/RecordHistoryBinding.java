/*
 * Views of the record history screen (activity_record_history).
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the record history screen's views as final fields; RecordHistoryListener reads this
 * binding to toggle tvEmpty and to write the chosen baby's name into currentBabyText.
 */
public final class RecordHistoryBinding implements ViewBinding {
    /**
     * Named rootView here rather than root; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final FloatingActionButton fabAddRecord;

    public final AppCompatImageView ivBack;

    public final RecyclerView rvList;

    public final Toolbar toolbarTop;

    /**
     * Keeps its previous text when no current baby is chosen, since RecordHistoryListener writes
     * it only for a non-null baby.
     */
    public final AppCompatTextView currentBabyText;

    /**
     * Visible only while the submitted record list is empty, and gone otherwise.
     */
    public final AppCompatTextView tvEmpty;

    public RecordHistoryBinding(ConstraintLayout rootView, FloatingActionButton fabAddRecord, AppCompatImageView ivBack, RecyclerView rvList, Toolbar toolbarTop, AppCompatTextView currentBabyText, AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.fabAddRecord = fabAddRecord;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.toolbarTop = toolbarTop;
        this.currentBabyText = currentBabyText;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
