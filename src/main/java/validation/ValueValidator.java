package validation;

/**
 * Checks that a value has the accepted type.
 */
public interface ValueValidator {
    /**
     * The result is a boxed Boolean, so it can be null; unbox it with care.
     */
    Boolean isValid(Object obj);
}
