/*
 * Abstract AdapterCore subclass that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseAdapter extends AdapterCore {
}
