/*
 * Exposes baby data as flows. allBabies comes from the DAO's query for valid babies.
 * selectionDetails switches through flatMapLatest on every change of selection, so only the flow
 * for the latest selection is followed. selection starts as null.
 */
package unnamed;

import com.quadazo.growth.db.baby.BabyInfoDao;

public final class BabyListViewModel extends BaseViewModel {

    public final DaoHolder repository;

    public final ReadOnlyFlow allBabies;

    public final MutableState selection;

    public final ReadOnlyFlow selectionDetails;

    public BabyListViewModel(final DaoHolder repository) {
        super();
        this.repository = repository;
        this.allBabies = BaseSupport.asFlow(((BabyInfoDao) repository.dao).queryAllValidBaby());
        this.selection = UiSupport.createState(null);
        BaseSupport.asFlow(this.selection);
        this.selectionDetails = BaseSupport.asFlow(FlowSupport.flatMapLatest(this.selection, new FlowTransform(null, this, 1)));
    }
}
