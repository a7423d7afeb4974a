package app.util2;

public class DefaultCoroutine extends AbstractCoroutine {
	protected DefaultCoroutine() {
		super(null, false);
	}
}
