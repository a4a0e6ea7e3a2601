/*
 * Hands one view-model value to the chart fragment, with mode selecting the role: 3 the baby list,
 * 1 the standards and 2 the records (both redraw the chart), 0 the newest record, shown in the
 * current-data card ("--" for a missing value).
 */
package unnamed;

import com.quadazo.growth.R;
import com.quadazo.growth.db.record.GrowthRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves four observers; mode, fixed at construction, decides what the received list
 * means.
 */
public final class GrowthObserver implements Function1 {
    public final GrowthChartFragment fragment;
    public final int mode;

    public GrowthObserver(GrowthChartFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        // Every mode expects a List; mode 0 uses only its first element, taken as the newest
        // record.
        List list = (List) value;
        switch (mode) {
            case 3:
                fragment.setBabyList(list);
                break;
            case 1:
                fragment.standards = list;
                fragment.updateChart();
                break;
            case 2:
                fragment.records = list;
                fragment.updateChart();
                break;
            // Handles mode 0 and any mode not listed above.
            default:
                // An empty list gives a null record, so every field reads "--".
                GrowthRecord record = list.isEmpty() ? null : (GrowthRecord) list.get(0);
                FragmentHomeBinding binding = (FragmentHomeBinding) fragment.binding;
                // A height of 75.5 shows as the height label, then "：75.5 cm".
                binding.tvHeightValue.setText(format(R.string.text_baby_height, record == null ? null : record.getHeight(), "cm"));
                binding.tvWeightValue.setText(format(R.string.text_baby_weight, record == null ? null : record.getWeight(), "kg"));
                binding.tvHeadValue.setText(format(R.string.text_baby_head, record == null ? null : record.getHeadCircumference(), "cm"));
                // Without a record the time reads "--" like the values; otherwise TimeFormats
                // formats the measure time.
                binding.tvRecordTime.setText(record == null ? "--" : TimeFormats.format(record.getMeasureTime()));
        }
        return Unit.INSTANCE;
    }

    private String format(int label, Float value, String unit) {
        // The Float is concatenated with Float.toString, so a weight of 7 shows as "7.0 kg".
        return fragment.getString(label) + "：" + (value == null ? "--" : value + " " + unit);
    }
}
