/*
 * Saved coroutine state for owner.execute; resuming stores the result, sets the top bit of label,
 * then re-enters execute with this same continuation object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {

    public SuspendFunctionOwner ownerRef;
    public SuspendValue savedValue;
    public boolean flag;
    public Object result;
    public int label;
    public final SuspendFunctionOwner owner;

    public OwnerContinuation(SuspendFunctionOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(false, this);
    }
}
