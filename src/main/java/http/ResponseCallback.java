package http;

/**
 * Receives the response of an HttpCall, or why it failed.
 */
public interface ResponseCallback {
    void onResponse(HttpCall call, HttpResponse response);

    /**
     * Gets the cause as t in place of a response.
     */
    void onFailure(HttpCall call, Throwable t);
}
