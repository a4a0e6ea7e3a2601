/*
 * One Function1 for the baby list screen, with action choosing the behaviour. Action 0 opens the
 * edit dialog for a BabyInfo, 1 makes that baby the current one, 2 asks before deleting, and any
 * other value submits a new List to the adapter's differ. Every branch returns Unit.INSTANCE.
 * The current baby is kept in the "growth_baby" SharedPreferences under "current_baby_id", and the
 * adapter's selectedId mirrors it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.ui.BabyInfoActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BabyInfoCallback implements Function1 {

    public final int action;
    public final BabyInfoActivity activity;

    public BabyInfoCallback(final BabyInfoActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        String name = null;
        final Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0: {
                final BabyInfo babyInfo = (BabyInfo) o;
                activity.showEditDialog(babyInfo, "EditBabyDialog");
                return unit;
            }
            case 1: {
                final BabyInfo babyInfo = (BabyInfo) o;
                // -1 is the default when no baby has been chosen yet; picking the baby that is
                // already current does nothing, and the screen stays open.
                if (babyInfo.getId() != activity.getSharedPreferences("growth_baby", Context.MODE_PRIVATE).getLong("current_baby_id", -1L)) {
                    final long id = babyInfo.getId();
                    final SharedPreferences sharedPreferences = activity.getSharedPreferences("growth_baby", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("current_baby_id", id);
                    // apply writes to disk in the background, but the in-memory preferences change
                    // at once, so later reads in this process see the new id.
                    editor.apply();
                    final BabyInfoAdapter adapter = activity.mBabyInfoAdapter;
                    if (adapter == null) {
                        Equality.throwUninitialized("mBabyInfoAdapter");
                        throw null;
                    }
                    adapter.selectedId = babyInfo.getId();
                    // Prefer a non-blank nickname, otherwise fall back to the name
                    final String nickname = babyInfo.getNickname();
                    if (nickname != null) {
                        // A nickname made only of whitespace trims to an empty string and falls
                        // back to the name, so "  " gives the name.
                        final String trimmed = StringsKt.trim(nickname).toString();
                        if (trimmed != null) {
                            if (trimmed.length() > 0) {
                                name = trimmed;
                            }
                            if (name == null) {
                                name = babyInfo.getName();
                            }
                        }
                        else {
                            name = babyInfo.getName();
                        }
                    }
                    else {
                        name = babyInfo.getName();
                    }
                    // After the toast naming the chosen baby, the activity finishes itself.
                    AnimatorListenerBase.showToast(activity, "已切换到 " + name);
                    activity.finish();
                }
                return unit;
            }
            case 2: {
                final BabyInfo babyInfo = (BabyInfo) o;
                // Only shows the prompt, with two button labels and a BabyInfoAction that carries
                // the activity and the baby; any deletion is left to that action.
                UiSupport.showConfirmDialog(activity, "确认删除?", "是否删除当前宝宝信息?", "立即删除", "稍后再说", new BabyInfoAction(0, activity, babyInfo), null);
                return unit;
            }
            default: {
                final List list = (List) o;
                final BabyInfoAdapter adapter = activity.mBabyInfoAdapter;
                if (adapter == null) {
                    Equality.throwUninitialized("mBabyInfoAdapter");
                    throw null;
                }
                final IndexedRunnable callback = new IndexedRunnable(2, adapter);
                adapter.submitList(list, callback);
                return unit;
            }
        }
    }
}
