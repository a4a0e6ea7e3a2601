/*
 * Maps the checked button of the measurement radio group to a growth type string and stores it on
 * the chart fragment. It then publishes a copy of the view model's UI state that carries the new
 * type, so the chart is driven from that state.
 */
package unnamed;

import android.widget.RadioGroup;

import com.quadazo.growth.R;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MeasureTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final GrowthChartFragment fragment;

    public MeasureTypeListener(final GrowthChartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        String growthType;
        int headId = 0;
        // The labelled blocks pick the type: the weight id gives "weight" and the head id gives
        // "head_circumference"; the height id and any unknown id both fall through to "height".
        resolved:
        {
            useDefault:
            {
                if (checkedId != R.id.home_rb_height) {
                    if (checkedId != R.id.home_rb_weight) {
                        headId = R.id.home_rb_head;
                        if (checkedId != headId) {
                            break useDefault;
                        }
                        growthType = "head_circumference";
                        break resolved;
                    } else {
                        growthType = "weight";
                        break resolved;
                    }
                }
            }
            growthType = "height";
        }
        fragment.growthType = growthType;
        final GrowthViewModel viewModel = (GrowthViewModel) fragment.viewModel;
        final MutableStateFlow standardQuery = viewModel.standardQuery;
        // copy builds the replacement from the current query value, and setValue then
        // publishes it.
        standardQuery.setValue(StandardQuery.copy((StandardQuery) standardQuery.getValue(), growthType, null, 2));
    }
}
