package model;

/**
 * A request passed to a cache handler.
 */
public final class CacheRequest {
}
