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

    public ChartActionClickListener(GrowthChartFragment growthChartFragment, int action) {
        this.action = action;
        this.fragment = growthChartFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        String string;
        String string2;
        switch (action) {
            case 0:
                // With no growth standards loaded there is no chart to save or share, so only a
                // toast is shown.
                if (this.fragment.standards.isEmpty()) {
                    GrowthChartFragment growthChartFragment = this.fragment;
                    Context requireContext = growthChartFragment.requireContext();
                    string = growthChartFragment.getString(R.string.text_chart_no_data);
                    AnimatorListenerBase.showToast(requireContext, string);
                    return;
                } else if (this.fragment.standards.isEmpty()) {
                    GrowthChartFragment growthChartFragment2 = this.fragment;
                    Context requireContext2 = growthChartFragment2.requireContext();
                    string2 = growthChartFragment2.getString(R.string.text_chart_no_data);
                    AnimatorListenerBase.showToast(requireContext2, string2);
                    return;
                } else {
                    Object[] objArr = new String[]{this.fragment.getString(R.string.text_chart_save), this.fragment.getString(R.string.text_chart_share)};
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.requireContext());
                    dialogBuilder.setTitle(R.string.text_chart_save_share_title);
                    CharSequence[] items = (CharSequence[]) objArr;
                    ChartShareDialogListener listener = new ChartShareDialogListener(this.fragment, 0);
                    dialogBuilder.setItems(items, listener);
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    dialogBuilder.create().show();
                    return;
                }
            case 1:
                BaseEntity baseEntity = this.fragment.selectedBaby;
                if (baseEntity == null) {
                    GrowthChartFragment growthChartFragment3 = this.fragment;
                    AnimatorListenerBase.showToast(growthChartFragment3.requireContext(), "请添加宝宝信息后再试！");
                    return;
                }
                // The baby id is captured at click time and passed to the callback, so a record
                // added in the dialog belongs to the baby that was selected when the dialog
                // opened, even if the selection changes meanwhile.
                long id = baseEntity.getId();
                GrowthChartFragment growthChartFragment4 = this.fragment;
                AddRecordDialog addRecordDialog = new AddRecordDialog();
                addRecordDialog.callback = new RecordAddedCallback(growthChartFragment4, id);
                addRecordDialog.show(growthChartFragment4.getChildFragmentManager(), "AddRecordDialog");
                return;
            default:
                // The history screen is started without extras, so it receives no baby id from
                // here; this check only blocks opening it when no baby exists.
                if (this.fragment.selectedBaby == null) {
                    GrowthChartFragment growthChartFragment5 = this.fragment;
                    AnimatorListenerBase.showToast(growthChartFragment5.requireContext(), "请添加宝宝信息后再试！");
                    return;
                }
                GrowthChartFragment growthChartFragment6 = this.fragment;
                Context requireContext3 = growthChartFragment6.requireContext();
                // The screen is started from the fragment's context and not for a result, so
                // nothing comes back to this fragment when it closes.
                requireContext3.startActivity(new Intent(requireContext3, RecordHistoryActivity.class));
                return;
        }
    }
}
