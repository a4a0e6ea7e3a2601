/*
 * Compares babies of the list: the same row when the ids match, unchanged when all fields match.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.quadazo.growth.db.baby.BabyInfo;

public final class BabyInfoDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((BabyInfo) oldItem).getId() == ((BabyInfo) newItem).getId();
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
