/*
 * A listener list node of a FutureState; SENTINEL marks a list that has been run.
 */
package unnamed;

public final class ListenerNode {
    public static final ListenerNode SENTINEL = new ListenerNode();
}
