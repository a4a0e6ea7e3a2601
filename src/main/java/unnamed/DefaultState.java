/*
 * A fresh state object with nothing set, made by LazyValueSupplier kind 1.
 */
package unnamed;

public final class DefaultState {
}
