/*
 * A value an OwnerContinuation keeps across a suspension.
 */
package unnamed;

public final class SuspendValue {
}
