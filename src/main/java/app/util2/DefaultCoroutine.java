package app.util2;

public class DefaultCoroutine extends BaseCoroutine {
	protected DefaultCoroutine() {
		super(null, false);
	}
}
