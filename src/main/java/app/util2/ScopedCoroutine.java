package app.util2;

import app.core.UnitValue;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.lambdas.Function2;
import app.shared.CoroutineIntrinsics;

public final class ScopedCoroutine extends AbstractCoroutine {
    public final Continuation block;

    public ScopedCoroutine(CoroutineContext context, Function2 action) {
        super(context, false);
        this.block = CoroutineIntrinsics.createCoroutine(this, this, action);
    }

    // Dispatches the lazily created body once the coroutine is started.
    @Override
    public final void P() {
        Continuation continuation = this.block;
        try {
            kotlinx.coroutines.internal.m_2.c(CoroutineIntrinsics.intercepted(continuation), UnitValue.INSTANCE, null);
        } catch (Throwable e) {
            resumeWith(kotlin.a_2.b(e));
            throw e;
        }
    }
}
