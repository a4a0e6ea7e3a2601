/*
 * Global-layout callback that keeps a popup in step with its anchor, with kind selecting the
 * target type: 0 a SpinnerView, 1 a DropdownPopup, 2 a CascadingPopup, any other a StandardPopup.
 * Each layout pass either shows the popup again, which puts it back in place, or dismisses it once
 * its anchor is gone.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SpinnerView spinnerView = (SpinnerView) obj;
                if (!spinnerView.getInternalPopup().isShowing()) {
                    // The dropdown is shown once layout has given the spinner its size; the
                    // listener then removes itself, so this runs only on the first pass.
                    spinnerView.dropdown.show(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            case 1:
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                View view = dropdownPopup.anchor;
                // The popup is shown again only if the anchor is attached and part of it is on
                // screen, with the width recomputed first; otherwise it is dismissed.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.computeContentWidth();
                    dropdownPopup.show();
                    return;
                } else {
                    dropdownPopup.dismiss();
                    return;
                }
            case 2:
                CascadingPopup cascadingPopup = (CascadingPopup) obj;
                ArrayList arrayList = cascadingPopup.showingMenus;
                // Modal cascades, empty ones and popups not showing are left untouched; only the
                // first menu's modal flag is checked for the whole cascade.
                if (cascadingPopup.isShowing() && arrayList.size() > 0 && !((MenuInfo) arrayList.get(0)).window.isModal()) {
                    View view2 = cascadingPopup.shownAnchor;
                    if (view2 != null && view2.isShown()) {
                        int size = arrayList.size();
                        int index = 0;
                        while (index < size) {
                            Object menu = arrayList.get(index);
                            index++;
                            ((MenuInfo) menu).window.show();
                        }
                        return;
                    }
                    cascadingPopup.dismiss();
                    return;
                }
                return;
            default:
                StandardPopup standardPopup = (StandardPopup) obj;
                ListPopupWindow listPopup = standardPopup.popup;
                // The same rule applies to a single list popup: a non-modal one follows its anchor
                // while the anchor is shown and is dismissed once it is not.
                if (standardPopup.isShowing() && !listPopup.isModal()) {
                    View view3 = standardPopup.shownAnchor;
                    if (view3 != null && view3.isShown()) {
                        listPopup.show();
                        return;
                    } else {
                        standardPopup.dismiss();
                        return;
                    }
                }
                return;
        }
    }

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
