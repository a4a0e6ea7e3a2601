/*
 * Mine page observers, chosen by kind: 0 shows the number of babies; 1 shows the number of the
 * current baby's records and the time of the newest one (the list comes newest first).
 */
package unnamed;

import com.quadazo.growth.db.record.GrowthRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MineObserver implements Function1 {
    public final MineFragment fragment;

    public final int kind;

    public MineObserver(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        MineBinding binding = (MineBinding) fragment.binding;
        if (kind == 0) {
            binding.mineTvBabyCount.setText(list.size() + " 个宝宝");
        } else {
            binding.mineTvRecordCount.setText(list.size() + " 条记录");
            binding.mineTvLastRecord.setText(list.isEmpty() ? "最近记录：无"
                    : "最近记录：" + TimeFormats.format(((GrowthRecord) list.get(0)).getMeasureTime()));
        }
        return Unit.INSTANCE;
    }
}
