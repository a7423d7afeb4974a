package io;

/**
 * A source that CloseAction closes.
 */
public interface CloseableSource {
    /**
     * Unlike java.io.Closeable, this close declares no checked exception.
     */
    void close();
}
