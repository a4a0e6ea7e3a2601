/*
 * Clicks of the baby management screen: 0 the add button opens an empty edit dialog, 1 the back
 * icon closes the screen.
 */
package unnamed;

import android.view.View;

import com.quadazo.growth.ui.BabyInfoActivity;

public final class BabyInfoClickListener implements View.OnClickListener {
    public final BabyInfoActivity activity;
    public final int kind;

    public BabyInfoClickListener(BabyInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.showEditDialog(null, "AddBabyDialog");
        } else {
            activity.finish();
        }
    }
}
