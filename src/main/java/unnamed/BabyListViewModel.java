/*
 * Exposes baby data as flows. babies comes from the DAO's query for valid babies.
 * records switches through flatMapLatest on every change of selectedBaby, so only the flow
 * for the latest selectedBaby is followed. selectedBaby starts as null.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.quadazo.growth.db.baby.BabyInfoDao;
import com.quadazo.growth.db.record.GrowthRecord;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BabyListViewModel extends BaseViewModel {

    public final GrowthRepository repository;

    public final LiveData babies;

    public final MutableStateFlow selectedBaby;

    public final LiveData records;

    public BabyListViewModel(final GrowthRepository repository) {
        super();
        this.repository = repository;
        this.babies = FlowLiveDataConversions.asLiveData(repository.babyDao.queryAllValidBaby());
        this.selectedBaby = StateFlowKt.MutableStateFlow(null);
        this.records = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.selectedBaby, new RecordFlowLambda(repository, 1)));
    }

    public final void addRecord(long babyId, Float height, Float weight, Float head, long measureTime, String remark) {
        launch(new GrowthRecordInsert(babyId, weight, height, head, measureTime, remark, this));
    }

    public final void updateRecord(GrowthRecord old, Float height, Float weight, Float head, long measureTime, String remark) {
        GrowthRecord record = new GrowthRecord(old.getBabyId(), height, weight, head, measureTime, remark);
        record.setId(old.getId());
        record.setCreateTime(old.getCreateTime());
        launch((scope, continuation) -> repository.recordDao.update(record, (Continuation) continuation));
    }

    public final void deleteRecord(GrowthRecord record) {
        launch((scope, continuation) -> repository.recordDao.logicDeleteGrowthRecord(record.getId(), (Continuation) continuation));
    }
}
