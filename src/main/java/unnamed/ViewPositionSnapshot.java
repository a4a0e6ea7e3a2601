/*
 * Copies the left and top offsets of a holder's item view, in pixels relative to its parent, into
 * mutable fields.
 */
package unnamed;

import android.view.View;

public final class ViewPositionSnapshot {
    public int left;
    public int top;

    public void captureBounds(ItemHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
