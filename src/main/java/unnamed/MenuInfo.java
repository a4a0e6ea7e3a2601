/*
 * One menu of a CascadingPopup and the list popup window that shows it.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;

public final class MenuInfo {
    public final ListPopupWindow window;

    public MenuInfo(ListPopupWindow window) {
        this.window = window;
    }
}
