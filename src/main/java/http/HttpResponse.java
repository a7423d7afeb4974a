package http;

/**
 * The response a ResponseCallback receives.
 */
public final class HttpResponse {
}
