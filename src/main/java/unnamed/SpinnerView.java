/*
 * A spinner whose choices open in a DropdownPopup anchored to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class SpinnerView extends View {
    public final DropdownPopup dropdown;

    public SpinnerView(Context context) {
        super(context);
        this.dropdown = new DropdownPopup(context, this);
    }

    public final DropdownPopup getInternalPopup() {
        return dropdown;
    }
}
