/*
 * The animator of a row, kept by RowViewState.
 */
package unnamed;

public final class RowAnimator {
}
