/*
 * The holder of a row's views, kept by RowViewState.
 */
package unnamed;

public final class RowHolder {
}
