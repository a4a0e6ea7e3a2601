/*
 * One ItemAction for the baby list screen, with action choosing the behaviour. Action 0 opens the
 * edit dialog for a BabyInfo, 1 makes that baby the current one, 2 asks before deleting, and any
 * other value submits a new List to the adapter's differ. Every branch returns NoResult.INSTANCE.
 * The current baby is kept in the "growth_baby" SharedPreferences under "current_baby_id", and the
 * adapter's currentBabyId mirrors it.
 */
package unnamed;

import android.content.SharedPreferences;

import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.ui.BabyInfoActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class BabyInfoCallback implements ItemAction {

    public final int action;
    public final BabyInfoActivity activity;

    public BabyInfoCallback(final BabyInfoActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final int action = this.action;
        String name = null;
        final BabyInfoActivity activity = this.activity;
        final NoResult a = NoResult.INSTANCE;
        switch (action) {
            case 0: {
                final BabyInfo babyInfo = (BabyInfo) o;
                activity.showEditDialog(babyInfo, "EditBabyDialog");
                return a;
            }
            case 1: {
                final BabyInfo babyInfo = (BabyInfo) o;
                // -1 is the default when no baby has been chosen yet; picking the baby that is
                // already current does nothing, and the screen stays open.
                if (babyInfo.getId() != activity.getSharedPreferences("growth_baby", 0).getLong("current_baby_id", -1L)) {
                    final long id = babyInfo.getId();
                    final SharedPreferences sharedPreferences = activity.getSharedPreferences("growth_baby", 0);
                    final SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putLong("current_baby_id", id);
                    // apply writes to disk in the background, but the in-memory preferences change
                    // at once, so later reads in this process see the new id.
                    edit.apply();
                    final BabyInfoAdapter adapter = activity.mBabyInfoAdapter;
                    if (adapter == null) {
                        Equality.throwUninitialized("mBabyInfoAdapter");
                        throw null;
                    }
                    adapter.currentBabyId = babyInfo.getId();
                    // Prefer a non-blank nickname, otherwise fall back to the name
                    final String nickname = babyInfo.getNickname();
                    if (nickname != null) {
                        // A nickname made only of whitespace trims to an empty string and falls
                        // back to the name, so "  " gives the name.
                        final String trimmed = StringSupport.trim(nickname).toString();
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
                return a;
            }
            case 2: {
                final BabyInfo babyInfo = (BabyInfo) o;
                // Only shows the prompt, with two button labels and a BabyInfoAction that carries
                // the activity and the baby; any deletion is left to that action.
                UiSupport.showConfirmDialog(activity, "确认删除?", "是否删除当前宝宝信息?", "立即删除", "稍后再说", new BabyInfoAction(0, activity, babyInfo), null);
                return a;
            }
            default: {
                final List list = (List) o;
                final DiffListAdapter adapter = activity.mBabyInfoAdapter;
                if (adapter == null) {
                    Equality.throwUninitialized("mBabyInfoAdapter");
                    throw null;
                }
                final IndexedRunnable callback = new IndexedRunnable(2, adapter);
                final ListDiffer differ = adapter.differ;
                final UpdateCallback updateCallback = differ.updateCallback;
                // The incremented counter marks this submission and is handed to DiffTask together
                // with the old and new lists.
                final int generation = ++differ.generation;
                final List current = differ.list;
                // The same list reference produces no updates and only runs the callback, even if
                // the list was changed in place.
                if (list == current) {
                    callback.run();
                }
                else if (list == null) {
                    // current cannot be null here, because the both-null case matched above; every
                    // row is reported removed, so 4 rows give onRemoved(0, 4).
                    final int size = current.size();
                    differ.list = null;
                    differ.readOnlyList = Collections.EMPTY_LIST;
                    updateCallback.onRemoved(0, size);
                    differ.onCurrentListChanged(callback);
                }
                else if (current == null) {
                    // First list after none: everything counts as inserted, and no diff is needed.
                    differ.list = list;
                    differ.readOnlyList = Collections.unmodifiableList(list);
                    updateCallback.onInserted(0, list.size());
                    differ.onCurrentListChanged(callback);
                }
                else {
                    // Compute the difference on the background executor
                    ((Executor) differ.config.backgroundExecutor).execute(new DiffTask(differ, current, list, generation, callback));
                }
                return a;
            }
        }
    }
}
