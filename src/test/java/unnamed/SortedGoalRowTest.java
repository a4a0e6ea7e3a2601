/*
 * Checks that SortedGoalRow keeps its goals array ordered by id when variables arrive out of
 * order: after ids 5, 2, 9, 1, it holds four goals reading 1, 2, 5, 9.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SortedGoalRowTest {

    @Test
    public void goalsStaySortedById() {
        final SortedGoalRow row = new SortedGoalRow(new SolverCache());
        for (final int id : new int[] {5, 2, 9, 1}) {
            final RowVariable variable = new RowVariable();
            variable.id = id;
            row.addVariable(variable);
        }
        assertEquals(4, row.goalCount);
        for (int i = 0; i < 4; ++i) {
            assertEquals(new int[] {1, 2, 5, 9}[i], row.goals[i].id);
        }
    }
}
