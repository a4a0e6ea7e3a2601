/*
 * Called by AddRecordDialog on the chart page: adds the entered record to the baby whose id was
 * captured when the dialog opened.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class RecordAddedCallback implements Function6<Long, Float, Float, Float, Long, String, Unit> {
    public final GrowthChartFragment fragment;
    public final long babyId;

    public RecordAddedCallback(GrowthChartFragment fragment, long babyId) {
        this.fragment = fragment;
        this.babyId = babyId;
    }

    @Override
    public final Unit invoke(Long recordId, Float height, Float weight, Float head, Long time, String remark) {
        ((GrowthViewModel) fragment.viewModel).addRecord(babyId, height, weight, head, time, remark);
        return Unit.INSTANCE;
    }
}
