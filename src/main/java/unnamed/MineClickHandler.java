/*
 * Mine page clicks, chosen by kind: 0 privacy policy, 1 baby management, 2 record history,
 * 3 backup (opens the document picker; ResultCallback writes the file), 4 tells the activation
 * state, 5 copies the device sign to the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quadazo.growth.ui.BabyInfoActivity;
import com.quadazo.growth.ui.PrivacyPolicyActivity;
import com.quadazo.growth.ui.RecordHistoryActivity;

/**
 * A single click listener class serves six Mine page controls, with kind choosing the action:
 * three kinds start activities from the fragment's context, one launches the document creator, and
 * two report through toasts.
 */
public final class MineClickHandler implements View.OnClickListener {
    public final MineFragment fragment;

    public final int kind;

    public MineClickHandler(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws if the fragment is not attached, so a click arriving after detach
        // fails here, before any branch runs.
        Context context = fragment.requireContext();
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(context, PrivacyPolicyActivity.class));
                return;
            case 1:
                fragment.startActivity(new Intent(context, BabyInfoActivity.class));
                return;
            case 2:
                fragment.startActivity(new Intent(context, RecordHistoryActivity.class));
                return;
            case 3:
                // Appending the current millis makes each suggested name distinct, for example
                // growth_backup_1700000000000.json.
                fragment.resultLauncher.launch("growth_backup_" + System.currentTimeMillis() + ".json");
                return;
            case 4:
                AnimatorListenerBase.showToast(context, ActivationUtils.isActivated(context) ? "已激活，全部功能已解锁" : "当前为全功能免费版，无需激活");
                return;
            // Any kind above 4 lands here: the device sign is put on the clipboard under the label
            // device_sign, replacing the previous clip, and then a toast confirms the copy.
            default:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("device_sign", ActivationUtils.deviceSign(context)));
                AnimatorListenerBase.showToast(context, "设备标识已复制");
        }
    }
}
