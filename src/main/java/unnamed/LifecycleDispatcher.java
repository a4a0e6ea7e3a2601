/*
 * Forwards one lifecycle event to its observer, then records the event's target state as the
 * current state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDispatcher {
    public Lifecycle.State state;
    public LifecycleEventObserver observer;


    public final void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State newState = event.getTargetState();
        Lifecycle.State currentState = this.state;

        // During the callback, state holds the lower of the old and new states, so a downward move
        // is already visible to the observer; afterwards it is always the target.
        this.state = newState.compareTo(currentState) < 0 ? newState : currentState;
        observer.onStateChanged(owner, event);
        this.state = newState;
    }
}
