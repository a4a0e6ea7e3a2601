/*
 * Kinds of list change: no change, an addition or a removal.
 */
package unnamed;

public enum ListOperation {
    NO_OP,
    ADD,
    REMOVE
}
