/*
 * Base of the task helpers, with the stack-trace text used by the error log.
 */
package unnamed;

import kotlin.ExceptionsKt;

public class BaseSupport {
    public static String stackTraceToString(Throwable t) {
        return ExceptionsKt.stackTraceToString(t);
    }
}
