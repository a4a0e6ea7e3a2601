/*
 * A row of the linear constraint solver: the basic variable it defines, its constant and its
 * variable terms. Subclasses choose the pivot and fold other rows into themselves.
 */
package unnamed;

public abstract class EquationRow {
    public final SolverCache cache;
    public RowVariable variable;
    public float constantValue;
    public RowVariables rowVariables;

    public EquationRow(SolverCache cache) {
        this.cache = cache;
    }

    public abstract RowVariable pickPivot(boolean[] excluded);

    public abstract boolean isEmpty();

    public abstract void updateFromRow(EquationSystem system, EquationRow row, boolean removeFromDefinition);
}
