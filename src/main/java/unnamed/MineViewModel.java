/*
 * Data of the Mine page: all valid babies, the current baby's records newest first (following
 * currentBabyId, -1 until the page pushes the saved id), and a one-shot read of everything for the
 * backup.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.concurrent.CompletableFuture;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.future.FutureKt;

public final class MineViewModel extends BaseViewModel {

    public final GrowthRepository repository;

    public final MutableStateFlow currentBabyId;

    public final LiveData babyData;

    public final LiveData recordData;

    public MineViewModel(final GrowthRepository repository) {
        super();
        this.repository = repository;
        this.currentBabyId = StateFlowKt.MutableStateFlow(-1L);
        this.babyData = FlowLiveDataConversions.asLiveData(repository.babyDao.queryAllValidBaby());
        this.recordData = FlowLiveDataConversions.asLiveData(FlowKt.flatMapLatest(this.currentBabyId,
                (id, continuation) -> repository.recordDao.observeAllRecordDesc((Long) id)));
    }

    /** Completes (on the main thread) with the pair (valid babies, valid records). */
    public final CompletableFuture<Pair> backup() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CompletableFuture babies = FutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> repository.babyDao.getAllValidBabyList(continuation));
        CompletableFuture records = FutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> repository.recordDao.getAllValidRecordList(continuation));
        return babies.thenCombine(records, (b, r) -> new Pair(b, r));
    }
}
