/*
 * View binding of fragment_home, built by GrowthChartFragment.createViewBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fields are final and set once; getRoot yields the ConstraintLayout that holds them.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSelectedBaby;
    public final CardView cvGrowthChart;
    public final CardView cvCurrentData;
    public final FloatingActionButton fabAddRecord;
    /**
     * A LineChart from the MPAndroidChart library, redrawn by the fragment's updateChart when
     * standards or records arrive.
     */
    public final LineChart growthChart;
    public final RadioGroup growthTypeGroup;
    /**
     * This and the other three value text views are filled by GrowthObserver for the newest
     * record, each as a label, "：", then the value and unit or "--".
     */
    public final AppCompatTextView tvHeadValue;
    public final AppCompatTextView tvHeightValue;
    public final AppCompatTextView tvRecordTime;
    public final AppCompatTextView tvWeightValue;

    /**
     * Arguments must follow the field order: four AppCompatTextViews and two CardViews share a
     * type, so a swap still compiles but puts content in the wrong view.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, AppCompatButton btnSelectedBaby, CardView cvGrowthChart,
            CardView cvCurrentData, FloatingActionButton fabAddRecord, LineChart growthChart,
            RadioGroup growthTypeGroup, AppCompatTextView tvHeadValue, AppCompatTextView tvHeightValue,
            AppCompatTextView tvRecordTime, AppCompatTextView tvWeightValue) {
        this.rootView = rootView;
        this.btnSelectedBaby = btnSelectedBaby;
        this.cvGrowthChart = cvGrowthChart;
        this.cvCurrentData = cvCurrentData;
        this.fabAddRecord = fabAddRecord;
        this.growthChart = growthChart;
        this.growthTypeGroup = growthTypeGroup;
        this.tvHeadValue = tvHeadValue;
        this.tvHeightValue = tvHeightValue;
        this.tvRecordTime = tvRecordTime;
        this.tvWeightValue = tvWeightValue;
    }

    @Override
    public View getRoot() {
        // Returns rootView, the view the fragment shows.
        return rootView;
    }
}
