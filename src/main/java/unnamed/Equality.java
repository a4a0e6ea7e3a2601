/*
 * Kotlin intrinsics used by the converted code, and the compare-and-set operations that
 * CasUpdater performs on a FutureState.
 */
package unnamed;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The static helpers only delegate to the Kotlin library; the five abstract operations are left to
 * a subclass.
 */
public abstract class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * closeFinally closes the resource; when cause is non-null, a failure while closing is added
     * to cause as suppressed rather than thrown, and a null resource is skipped.
     */
    public static void closeQuietly(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract void putThread(Waiter waiter, Thread thread);

    /**
     * Each cas method returns true only when the field still held expected and was replaced.
     */
    public abstract boolean casListeners(FutureState future, ListenerNode expected);

    public abstract boolean casValue(FutureState future, Object expected, Object value);

    public abstract boolean casWaiters(FutureState future, Waiter expected, Waiter waiters);
}
