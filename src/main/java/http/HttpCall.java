package http;

/**
 * A call handed to a ResponseCallback; cancelState is the call it wraps, asked whether it was
 * canceled.
 */
public final class HttpCall {
    /**
     * Public and mutable, and null until something assigns it.
     */
    public retrofit2.Call<?> cancelState;
}
