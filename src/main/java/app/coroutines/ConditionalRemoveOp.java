/*
 * Guards an insertion into a lock-free linked list. When the list asks, prepare lets the insertion
 * proceed only while the job's current state is the exact object captured as expectedNext at
 * construction.
 */
package app.coroutines;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

public final class ConditionalRemoveOp extends LockFreeLinkedListNode.CondAddOp {
    public final JobSupport condition;
    public final Object expectedNext;

    public ConditionalRemoveOp(LockFreeLinkedListNode queue, JobSupport condition, Object expectedNext) {
        super(queue);
        this.condition = condition;
        this.expectedNext = expectedNext;
    }

    // Lets the operation go ahead only while the job is still in the expected state.
    @Override
    public final Symbol prepare(LockFreeLinkedListNode affected) {
        // The states are compared by reference, not with equals. Returning null tells the list to
        // continue, and CONDITION_FALSE makes it abandon the insertion.
        return this.condition.getState$kotlinx_coroutines_core() == this.expectedNext ? null : (Symbol) LockFreeLinkedListKt.getCONDITION_FALSE();
    }
}
