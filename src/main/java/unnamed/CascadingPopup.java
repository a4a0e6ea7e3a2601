/*
 * Menu popup that opens submenus beside their parent: showingMenus lists the open menus from the
 * root down, and shownAnchor is the view the root was shown from.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class CascadingPopup {
    public final ArrayList<MenuInfo> showingMenus = new ArrayList<>();
    public View shownAnchor;

    public final boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).window.isShowing();
    }

    public final void dismiss() {
        // Submenus close first, the root last.
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            showingMenus.get(i).window.dismiss();
        }
        showingMenus.clear();
    }
}
