/*
 * Model of the baby management screen: the valid babies as LiveData; save inserts a new baby (id 0)
 * or updates a stored one, delete marks a baby deleted.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.quadazo.growth.db.baby.BabyInfo;

import kotlin.coroutines.Continuation;

public final class BabyInfoViewModel extends BaseViewModel {
    public final GrowthRepository repository;
    public final LiveData babies;

    public BabyInfoViewModel(GrowthRepository repository) {
        this.repository = repository;
        this.babies = FlowLiveDataConversions.asLiveData(repository.babyDao.queryAllValidBaby());
    }

    public final void save(BabyInfo baby) {
        launch((scope, c) -> baby.getId() == 0L ? repository.babyDao.insert(baby, (Continuation) c) : repository.babyDao.update(baby, (Continuation) c));
    }

    public final void delete(BabyInfo baby) {
        launch((scope, c) -> repository.babyDao.logicDeleteBabyInfo(baby.getId(), (Continuation) c));
    }
}
