/*
 * Cursor of a goal row: the variable being examined and the row that owns the cursor; its text is
 * the variable's id and strengths.
 */
package unnamed;

import java.util.Arrays;

public final class StateAccessor {
    public RowVariable current;
    public SortedGoalRow owner;

    @Override
    public final String toString() {
        return current.id + Arrays.toString(current.strengths);
    }
}
