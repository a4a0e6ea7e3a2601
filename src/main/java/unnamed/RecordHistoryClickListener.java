/*
 * Click handler of the record history screen: kind 0 closes it, 1 opens the add dialog, or only
 * shows a toast while no baby is chosen.
 */
package unnamed;

import android.view.View;

import com.quadazo.growth.ui.RecordHistoryActivity;

public final class RecordHistoryClickListener implements View.OnClickListener {
    public final RecordHistoryActivity activity;

    public final int kind;

    public RecordHistoryClickListener(RecordHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (activity.currentBaby == null) {
            AnimatorListenerBase.showToast(activity, "请添加宝宝信息后再试！");
        } else {
            activity.showRecordDialog(null);
        }
    }
}
