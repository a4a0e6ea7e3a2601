/*
 * Continuation for the suspending filter call on CaseInsensitiveFilter. invokeSuspend stores the
 * resumed result, sets the sign bit of label, and calls filter again with itself so the suspended
 * call carries on from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final CaseInsensitiveFilter outer;

    public ResultContinuation(final CaseInsensitiveFilter outer, final Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.filter(null, this);
    }
}
