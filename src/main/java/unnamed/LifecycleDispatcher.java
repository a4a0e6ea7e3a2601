/*
 * Forwards one lifecycle event to its observer, then records the event's target state as the
 * current state.
 */
package unnamed;

public final class LifecycleDispatcher {
    public LifecycleState state;
    public EventObserver observer;


    public final void handleLifecycleEvent(LifecycleHost owner, LifecycleEvent event) {
        LifecycleState newState = event.targetState();
        LifecycleState currentState = this.state;

        // During the callback, state holds the lower of the old and new states, so a downward move
        // is already visible to the observer; afterwards it is always the target.
        this.state = newState.compareTo(currentState) < 0 ? newState : currentState;
        observer.onStateChanged(owner, event);
        this.state = newState;
    }
}
