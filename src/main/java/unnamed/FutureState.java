/*
 * The state CasUpdater swaps: listeners, value and waiters of a future.
 */
package unnamed;

public class FutureState {
    public volatile ListenerNode listeners;

    public volatile Object value;

    public volatile Waiter waiters;
}
