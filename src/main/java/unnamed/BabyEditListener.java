/*
 * Receives the baby an EditBabyDialog built; kind 9 saves it through the baby management screen's
 * view model.
 */
package unnamed;

import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.ui.BabyInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BabyEditListener implements Function1 {
    public final int kind;
    public final BabyInfoActivity activity;

    public BabyEditListener(int kind, BabyInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object baby) {
        ((BabyInfoViewModel) activity.viewModel).save((BabyInfo) baby);
        return Unit.INSTANCE;
    }
}
