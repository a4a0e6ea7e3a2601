/*
 * List popup of a spinner, anchored to it: visibleRect receives the anchor's on-screen part, the
 * content is as wide as the anchor, and show(direction, alignment) passes the spinner's text
 * direction and alignment on to the list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

public final class DropdownPopup extends ListPopupWindow {
    public final View anchor;
    public final Rect visibleRect = new Rect();

    public DropdownPopup(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
        setAnchorView(anchor);
    }

    public final void computeContentWidth() {
        setContentWidth(anchor.getWidth());
    }

    public final void show(int textDirection, int textAlignment) {
        show();
        ListView listView = getListView();
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
    }
}
