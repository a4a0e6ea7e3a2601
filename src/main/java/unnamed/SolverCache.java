/*
 * Shared state of one solver, handed to every row it creates.
 */
package unnamed;

public final class SolverCache {
}
