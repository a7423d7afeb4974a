package executor;

/**
 * Told about a throwable that escaped a background task.
 */
public interface ErrorReporter {
    /**
     * Receives only the throwable; the failed task is not identified.
     */
    void logUncaught(Throwable t);
}
