/*
 * A solver variable: its id, whether a goal row holds it, its strength at each of nine levels and
 * the rows it appears in.
 */
package unnamed;

import java.util.ArrayList;

public final class RowVariable {
    public int id;
    public boolean inGoal;
    public final float[] strengths = new float[9];
    public final ArrayList<EquationRow> rows = new ArrayList<>();

    public final void attachRow(EquationRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }
}
