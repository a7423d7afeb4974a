package cache;

import java.security.MessageDigest;

/**
 * Adds an option's key bytes and value to a cache key's digest.
 */
public interface DigestUpdater {
    /**
     * The bytes added must depend only on keyBytes and value, so that equal options give equal
     * cache keys.
     */
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
