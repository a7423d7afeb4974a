package cache;

import java.io.File;

import model.CacheRequest;
import request.CallbackType;

/**
 * Handles a cache request and names the file it is kept in.
 */
public interface RequestHandler {
    void onHandle(CacheRequest cacheRequest, CallbackType callbackType);

    /**
     * Names the file that holds this request's cached data.
     */
    File getFile(CacheRequest cacheRequest);
}
