/*
 * Completion hook for a coroutine that another thread blocks on: on completion it wakes that
 * thread with LockSupport.unpark, unless it completes on the blocked thread itself.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

public final class UnparkCompletion extends AbstractCoroutine {

    public final Thread blockedThread;

    public final EventLoop eventLoop;

    public UnparkCompletion(final CoroutineContext context, final Thread blockedThread, final EventLoop eventLoop) {
        super(context, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    public final void afterCompletion(final Object state) {
        final Thread currentThread = Thread.currentThread();
        // On the blocked thread itself no wake-up is needed, and an extra unpark would leave a
        // permit that makes that thread's next park return at once.
        if (!Equality.areEqual(currentThread, blockedThread)) {
            LockSupport.unpark(blockedThread);
        }
    }
}
