/*
 * A Kotlin coroutine base over the kotlinx one, which always asks it to attach to the parent job.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractCoroutine extends kotlinx.coroutines.AbstractCoroutine<Object> {
    protected AbstractCoroutine(CoroutineContext context, boolean active) {
        super(context, true, active);
    }
}
