/*
 * Root of the adapter classes; it declares no members.
 */
package unnamed;

public abstract class AdapterCore {
}
