/*
 * Owner of a suspending execute call; OwnerContinuation resumes it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFunctionOwner {
    Object execute(boolean flag, Continuation continuation);
}
