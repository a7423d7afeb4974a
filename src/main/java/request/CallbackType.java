package request;

/**
 * How a cache request's result is delivered.
 */
public enum CallbackType {
    /**
     * Code that switches on this enum must handle both modes, and any mode added later.
     */
    SYNC,
    ASYNC
}
