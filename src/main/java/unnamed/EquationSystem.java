/*
 * The linear system whose rows are folded into a goal row.
 */
package unnamed;

public final class EquationSystem {
}
