/*
 * List differ callback keyed by getKey: two items are the same row when their keys are equal, and
 * the row is unchanged when the items themselves are equal.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public abstract class Interpolator extends DiffUtil.ItemCallback<Object> {
    public abstract Object getKey(Object item);

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Equality.areEqual(getKey(oldItem), getKey(newItem));
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Equality.areEqual(oldItem, newItem);
    }
}
