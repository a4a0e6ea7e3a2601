/*
 * The transition a RowViewState runs.
 */
package unnamed;

public final class RowTransition {
}
