/*
 * Confirmed action on one baby of the baby management screen; kind 0 deletes it (logically)
 * through the screen's view model.
 */
package unnamed;

import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.ui.BabyInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BabyInfoAction implements Function0 {
    public final int kind;
    public final BabyInfoActivity activity;
    public final BabyInfo baby;

    public BabyInfoAction(int kind, BabyInfoActivity activity, BabyInfo baby) {
        this.kind = kind;
        this.activity = activity;
        this.baby = baby;
    }

    @Override
    public final Object invoke() {
        ((BabyInfoViewModel) activity.viewModel).delete(baby);
        return Unit.INSTANCE;
    }
}
