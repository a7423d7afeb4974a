package factory;

/**
 * Creates the default object and the empty collection a caller asks for.
 */
public interface IdentifierCallback {
    /**
     * Both methods return Object, so callers cast the result to what they need.
     */
    Object createDefault();

    Object createCollection();
}
