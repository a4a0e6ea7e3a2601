/*
 * Emulates compare-and-set on a FutureState's listeners, value and waiters by locking the future
 * object itself. All three operations therefore exclude each other and any other code that
 * synchronises on the same future. Waiter links and threads are set with plain field writes.
 */
package unnamed;

public final class CasUpdater extends Equality {
    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    /**
     * On a match it always installs ListenerNode.SENTINEL; when the current list is not the
     * expected reference it writes nothing and returns false.
     */
    @Override
    public final boolean casListeners(FutureState future, ListenerNode expected) {
        ListenerNode sentinel = ListenerNode.SENTINEL;
        synchronized (future) {
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = sentinel;
        }
        return true;
    }

    @Override
    public final boolean casValue(FutureState future, Object expected, Object value) {
        synchronized (future) {
            // The match is by reference, not equals, so an equal but different object does not
            // count.
            if (future.value != expected) {
                return false;
            }
            future.value = value;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(FutureState future, Waiter expected, Waiter waiters) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = waiters;
        }
        return true;
    }
}
