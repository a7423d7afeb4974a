package io;

/**
 * Closes a resource handed in and returns what the close gives back.
 */
public interface CloseAction {
    /**
     * Returns Object, so callers cast the close result themselves.
     */
    Object closeResource(Object resource);
}
