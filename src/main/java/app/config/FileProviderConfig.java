package app.config;

/**
 * The authority of the app's FileProvider, through which the downloaded update is installed.
 */
public final class FileProviderConfig {
    /**
     * Static and not final, so it holds null until code assigns it.
     */
    public static String authority;
}
