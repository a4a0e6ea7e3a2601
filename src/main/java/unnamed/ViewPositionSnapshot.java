/*
 * Copies the left and top offsets of a holder's item view, in pixels relative to its parent, into
 * mutable fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPositionSnapshot {
    public int left;
    public int top;

    public void captureBounds(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
    }
}
