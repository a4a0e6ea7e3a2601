/*
 * Click handler shared by a growth chart fragment's action buttons, with the action code fixed at
 * construction. Code 0 offers to save or share the chart through a two-item dialog. Code 1 opens a
 * dialog for adding a measurement for the selected baby. Any other code opens the record history
 * screen. Each path first checks the fragment's state and shows a toast instead when there is
 * nothing to act on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quadazo.growth.R;
import com.quadazo.growth.ui.RecordHistoryActivity;
import com.quadazo.lib.db.basic.BaseEntity;

public final class ChartActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value takes the history branch.
     */
    public final int action;
    public final GrowthChartFragment fragment;

    public ChartActionClickListener(GrowthChartFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // With no growth standards loaded there is no chart to save or share, so only a
                // toast is shown.
                if (this.fragment.standards.isEmpty()) {
                    AnimatorListenerBase.showToast(fragment.requireContext(), fragment.getString(R.string.text_chart_no_data));
                    return;
                } else {
                    CharSequence[] items = {this.fragment.getString(R.string.text_chart_save), this.fragment.getString(R.string.text_chart_share)};
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.requireContext());
                    dialogBuilder.setTitle(R.string.text_chart_save_share_title);
                    ChartShareDialogListener listener = new ChartShareDialogListener(this.fragment, 0);
                    dialogBuilder.setItems(items, listener);
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    dialogBuilder.create().show();
                    return;
                }
            case 1:
                BaseEntity baby = this.fragment.selectedBaby;
                if (baby == null) {
                    AnimatorListenerBase.showToast(fragment.requireContext(), "请添加宝宝信息后再试！");
                    return;
                }
                // The baby id is captured at click time and passed to the callback, so a record
                // added in the dialog belongs to the baby that was selected when the dialog
                // opened, even if the selection changes meanwhile.
                long id = baby.getId();
                AddRecordDialog addRecordDialog = new AddRecordDialog();
                addRecordDialog.callback = new RecordAddedCallback(fragment, id);
                addRecordDialog.show(fragment.getChildFragmentManager(), "AddRecordDialog");
                return;
            default:
                // The history screen is started without extras, so it receives no baby id from
                // here; this check only blocks opening it when no baby exists.
                if (this.fragment.selectedBaby == null) {
                    AnimatorListenerBase.showToast(fragment.requireContext(), "请添加宝宝信息后再试！");
                    return;
                }
                Context context = fragment.requireContext();
                // The screen is started from the fragment's context and not for a result, so
                // nothing comes back to this fragment when it closes.
                context.startActivity(new Intent(context, RecordHistoryActivity.class));
                return;
        }
    }
}
