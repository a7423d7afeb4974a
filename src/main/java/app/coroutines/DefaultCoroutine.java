/*
 * Minimal coroutine whose only constructor passes a null context and false to AbstractCoroutine.
 */
package app.coroutines;

public class DefaultCoroutine extends AbstractCoroutine {
	protected DefaultCoroutine() {
		super(null, false);
	}
}
