/*
 * Receives an error entry: a subject, a body and the throwable behind it.
 */
package unnamed;

public interface ErrorLogger {
    void logError(String subject, String body, Throwable t);
}
