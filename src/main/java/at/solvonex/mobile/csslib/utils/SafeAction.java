package at.solvonex.mobile.csslib.utils;

/**
 * An action without parameters that throws no checked exceptions.
 */
public interface SafeAction {
    /**
     * Declares no checked exception, so callers need no try/catch.
     */
    void run();
}
