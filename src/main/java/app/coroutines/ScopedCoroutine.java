/*
 * Coroutine that turns a two-argument suspend lambda into a continuation at construction but runs
 * nothing until its start hook fires. The coroutine itself is both the lambda's receiver and its
 * completion, so the body's result completes this coroutine.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class ScopedCoroutine extends AbstractCoroutine {
    public final Continuation block;

    public ScopedCoroutine(CoroutineContext context, Function2 action) {
        super(context, false);
        // Creates the continuation without starting it and without a dispatcher attached.
        this.block = IntrinsicsKt.createCoroutineUnintercepted(action, this, this);
    }

    // Dispatches the lazily created body once the coroutine is started.
    @Override
    protected final void onStart() {
        Continuation continuation = this.block;
        try {
            // intercepted wraps the continuation with the context's dispatcher, and resuming it
            // with Unit hands the body's first step to that dispatcher.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable e) {
            // A failure while dispatching is first recorded as this coroutine's result, so
            // anything waiting on it sees the error, and is then rethrown to the caller of
            // onStart.
            resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }
}
