/*
 * View model of the growth chart page. babies follows the valid babies; growthStandards follows
 * standardQuery, growthRecords and latestRecord follow selectedBaby, each switching to the latest
 * query through transformLatest. addRecord inserts a record in the view-model scope.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GrowthViewModel extends BaseViewModel {

    public final GrowthRepository repository;

    public final LiveData babies;

    public final MutableStateFlow selectedBaby;

    public final MutableStateFlow standardQuery;

    public final LiveData growthStandards;

    public final LiveData growthRecords;

    public final LiveData latestRecord;

    public GrowthViewModel(final GrowthRepository repository) {
        super();
        this.repository = repository;
        this.babies = FlowLiveDataConversions.asLiveData(repository.babyDao.queryAllValidBaby());
        this.selectedBaby = StateFlowKt.MutableStateFlow(null);
        this.standardQuery = StateFlowKt.MutableStateFlow(new StandardQuery("height", ""));
        this.growthStandards = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.standardQuery, new RecordFlowLambda(repository, 2)));
        this.growthRecords = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.selectedBaby, new RecordFlowLambda(repository, 1)));
        this.latestRecord = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.selectedBaby, new RecordFlowLambda(repository, 0)));
    }

    public final void addRecord(final long babyId, final Float height, final Float weight, final Float head, final long time, final String note) {
        launch(new GrowthRecordInsert(this, babyId, weight, height, head, time, note));
    }
}
