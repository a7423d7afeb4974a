package app.util2;

import kotlinx.coroutines.internal.Symbol;

public final class ConditionalRemoveOp extends kotlinx.coroutines.internal.f {
    public final kotlinx.coroutines.i_2 condition;
    public final Object expectedNext;

    public ConditionalRemoveOp(kotlinx.coroutines.internal.g_2 queue, kotlinx.coroutines.i_2 condition, Object expectedNext) {
        super(queue);
        this.condition = condition;
        this.expectedNext = expectedNext;
    }

    // Lets the operation go ahead only while the job is still in the expected state.
    @Override
    public final Symbol c(Object affected) {
        return this.condition.E() == this.expectedNext ? null : kotlinx.coroutines.internal.m_2.d;
    }
}
