package http;

/**
 * An asynchronous call whose result PayTaskRunnable delivers; call is its HttpCall.
 */
public final class AsyncCall {
    /**
     * The field is typed Object, so a reader has to cast it to HttpCall.
     */
    public Object call;
}
