/*
 * Takes the record dialog's values on the history screen: record id 0 adds a record for the
 * current baby, any other id updates that record of the shown list.
 */
package unnamed;

import com.quadazo.growth.db.record.GrowthRecord;
import com.quadazo.growth.ui.RecordHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class RecordDialogListener implements Function6<Long, Float, Float, Float, Long, String, Unit> {
    public final RecordHistoryActivity activity;

    public RecordDialogListener(RecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Long recordId, Float height, Float weight, Float head, Long measureTime, String remark) {
        BabyListViewModel viewModel = (BabyListViewModel) activity.viewModel;
        if (recordId == 0L) {
            viewModel.addRecord(activity.currentBaby.getId(), height, weight, head, measureTime, remark);
            return Unit.INSTANCE;
        }
        for (Object item : activity.mAdapter.getCurrentList()) {
            if (((GrowthRecord) item).getId() == recordId) {
                viewModel.updateRecord((GrowthRecord) item, height, weight, head, measureTime, remark);
            }
        }
        return Unit.INSTANCE;
    }
}
