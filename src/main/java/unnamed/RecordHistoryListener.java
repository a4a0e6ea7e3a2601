/*
 * One Function1 of the record history screen, with kind choosing the behaviour: 0 shows a record
 * list (the empty view when it has none), 1 chooses the current baby from a baby list and names
 * it, 2 opens the edit dialog for a record, 3 asks before deleting a record (logical delete).
 */
package unnamed;

import android.view.View;

import com.quadazo.growth.db.record.GrowthRecord;
import com.quadazo.growth.ui.RecordHistoryActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordHistoryListener implements Function1 {
    public final RecordHistoryActivity activity;

    public final int kind;

    public RecordHistoryListener(RecordHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        RecordHistoryBinding binding = (RecordHistoryBinding) activity.binding;
        switch (kind) {
            case 0:
                activity.mAdapter.submitList((List) o);
                binding.tvEmpty.setVisibility(((List) o).isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case 1:
                activity.selectCurrentBaby((List) o);
                if (activity.currentBaby != null) {
                    binding.currentBabyText.setText("当前宝宝：" + activity.currentBaby.getName());
                }
                break;
            case 2:
                activity.showRecordDialog((GrowthRecord) o);
                break;
            default:
                UiSupport.showConfirmDialog(activity, "确认删除?", "是否删除这条生长记录?", "立即删除", "稍后再说", () -> {
                    ((BabyListViewModel) activity.viewModel).deleteRecord((GrowthRecord) o);
                    return Unit.INSTANCE;
                }, null);
        }
        return Unit.INSTANCE;
    }
}
