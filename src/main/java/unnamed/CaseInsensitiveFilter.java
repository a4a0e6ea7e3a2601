/*
 * A suspending filter that matches text without regard to case; ResultContinuation resumes it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CaseInsensitiveFilter {
    Object filter(Object value, Continuation continuation);
}
