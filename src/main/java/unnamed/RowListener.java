/*
 * The listener of a row, kept by RowViewState.
 */
package unnamed;

public final class RowListener {
}
