/*
 * Goal row for a linear constraint solver in which each variable carries a strength vector of nine
 * levels, compared from index 8 down to 0. goals holds the active variables in its first goalCount
 * slots, and accessor is a shared cursor that points at the variable being examined. pickPivot
 * chooses an entering variable, updateFromRow folds a pivoted row into the goal, and addVariable
 * and removeVariable keep the array and each variable's inGoal flag in step.
 */
package unnamed;

import java.util.Arrays;

public final class SortedGoalRow extends EquationRow {

    /**
     * Only the first goalCount slots are meaningful; slots past it may still hold old references.
     */
    public RowVariable[] goals;
    /**
     * Scratch array for addVariable's sort; it is regrown whenever goals grows.
     */
    public RowVariable[] sortBuffer;
    public int goalCount;
    /**
     * pickPivot, updateFromRow and toString all overwrite accessor.current, so these calls must
     * not overlap.
     */
    public StateAccessor accessor;

    public SortedGoalRow(final SolverCache cache) {
        super(cache);
        this.goals = new RowVariable[8];
        this.sortBuffer = new RowVariable[8];
        this.accessor = new StateAccessor();
        this.accessor.owner = this;
    }

    @Override
    public final RowVariable pickPivot(final boolean[] excluded) {
        int best = -1;
    candidates:
        for (int index = 0; index < this.goalCount; ++index) {
            final RowVariable[] goals = this.goals;
            final RowVariable candidate = goals[index];
            if (!excluded[candidate.id]) {
                final StateAccessor accessor = this.accessor;
                accessor.current = candidate;
                int level = 8;
                if (best == -1) {
                    // The first candidate needs a negative value at its highest non-zero level
                    while (true) {
                        // A vector that is zero at every level never qualifies as a first
                        // candidate.
                        if (level < 0) {
                            continue candidates;
                        }
                        final float value = accessor.current.strengths[level];
                        if (value > 0.0f) {
                            continue candidates;
                        }
                        if (value < 0.0f) {
                            break;
                        }
                        --level;
                    }
                } else {
                    // Later candidates must be lower than the best one at the first differing level
                    final RowVariable bestVariable = goals[best];
                    while (true) {
                        if (level >= 0) {
                            final float bestValue = bestVariable.strengths[level];
                            final float value = accessor.current.strengths[level];
                            // A tie at one level moves on to the next lower level; if every level
                            // ties, the later candidate is skipped, so ties keep the lower index.
                            if (value == bestValue) {
                                --level;
                                continue;
                            }
                            if (value < bestValue) {
                                break;
                            }
                        }
                        continue candidates;
                    }
                }
                best = index;
            }
        }
        if (best == -1) {
            return null;
        }
        return this.goals[best];
    }

    @Override
    public final boolean isEmpty() {
        return this.goalCount == 0;
    }

    @Override
    public final void updateFromRow(final EquationSystem system, final EquationRow row, final boolean removeFromDefinition) {
        final RowVariable pivot = row.variable;
        if (pivot == null) {
            return;
        }
        final float[] pivotStrengths = pivot.strengths;
        final RowVariables rowVariables = row.rowVariables;
        final int count = rowVariables.size();
        for (int j = 0; j < count; ++j) {
            final RowVariable variable = rowVariables.variableAt(j);
            final float factor = rowVariables.valueAt(j);
            final StateAccessor accessor = this.accessor;
            accessor.current = variable;
            if (variable.inGoal) {
                // allZero stays 1 only if every level cancelled to below 1e-4, and then the
                // variable is dropped from the goal.
                int allZero = 1;
                for (int k = 0; k < 9; ++k) {
                    final float[] strengths = accessor.current.strengths;
                    final float previous = strengths[k];
                    // Magnitudes under 1.0E-4 are snapped to 0 so float rounding leaves no
                    // near-zero strengths that would keep a variable in the goal or sway
                    // pickPivot; for example, 0.5 plus 1.0 × -0.49995 gives 0.00005, which becomes
                    // 0.
                    if (Math.abs(strengths[k] = pivotStrengths[k] * factor + previous) < 1.0E-4f) {
                        accessor.current.strengths[k] = 0.0f;
                    }
                    else {
                        allZero = 0;
                    }
                }
                if (allZero != 0) {
                    accessor.owner.removeVariable(accessor.current);
                }
            }
            else {
                // A variable not yet in the goal starts from the scaled pivot vector alone and is
                // then added.
                for (int k = 0; k < 9; ++k) {
                    final float value = pivotStrengths[k];
                    if (value != 0.0f) {
                        float scaled = value * factor;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        accessor.current.strengths[k] = scaled;
                    }
                    else {
                        accessor.current.strengths[k] = 0.0f;
                    }
                }
                this.addVariable(variable);
            }
            this.constantValue += factor * row.constantValue;
        }
        // The pivot is removed last, after every term of its row has been folded in.
        this.removeVariable(pivot);
    }

    public final void addVariable(final RowVariable variable) {
        // Capacity doubles when the array is full: 8 slots holding 8 entries grow to 16, and
        // sortBuffer to 32.
        final int needed = this.goalCount + 1;
        final RowVariable[] goals = this.goals;
        if (needed > goals.length) {
            final RowVariable[] grown = Arrays.copyOf(goals, goals.length * 2);
            this.goals = grown;
            this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
        }
        final RowVariable[] current = this.goals;
        final int count = this.goalCount;
        current[count] = variable;
        if ((this.goalCount = count + 1) > 1 && current[count - 1].id > variable.id) {
            int i = 0;
            int total;
            RowVariable[] buffer;
            while (true) {
                total = this.goalCount;
                buffer = this.sortBuffer;
                if (i >= total) {
                    break;
                }
                buffer[i] = this.goals[i];
                ++i;
            }
            Arrays.sort(buffer, 0, total, new IndexedComparator());
            for (int j = 0; j < this.goalCount; ++j) {
                this.goals[j] = this.sortBuffer[j];
            }
        }
        // updateFromRow reads inGoal to decide between adding into an existing vector and starting
        // a new one, so it must be set on every insert.
        variable.inGoal = true;
        variable.attachRow(this);
    }

    public final void removeVariable(final RowVariable variable) {
        // Removal shifts the later entries left by one, which keeps their order and leaves no gap;
        // a variable that is not present changes nothing, including its inGoal flag.
        for (int i = 0; i < this.goalCount; ++i) {
            if (this.goals[i] == variable) {
                int count;
                while (true) {
                    count = this.goalCount;
                    if (i >= count - 1) {
                        break;
                    }
                    final RowVariable[] goals = this.goals;
                    final int next = i + 1;
                    goals[i] = goals[next];
                    i = next;
                }
                this.goalCount = count - 1;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(" goal -> (");
        sb.append(this.constantValue);
        sb.append(") : ");
        String string = sb.toString();
        for (int i = 0; i < this.goalCount; ++i) {
            this.accessor.current = this.goals[i];
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(string);
            sb2.append(this.accessor);
            sb2.append(" ");
            string = sb2.toString();
        }
        return string;
    }
}
