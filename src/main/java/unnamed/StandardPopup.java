/*
 * Menu popup shown in a single list popup window; shownAnchor is the view it was shown from.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class StandardPopup {
    public final ListPopupWindow popup;
    public View shownAnchor;

    public StandardPopup(ListPopupWindow popup) {
        this.popup = popup;
    }

    public final boolean isShowing() {
        return popup.isShowing();
    }

    public final void dismiss() {
        popup.dismiss();
    }
}
