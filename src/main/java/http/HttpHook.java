package http;

/**
 * Marks a class that serves as an HTTP hook; it has no members.
 */
public interface HttpHook {
}
