package request;

/**
 * The default object a factory hands out.
 */
public final class DefaultFactory {
}
