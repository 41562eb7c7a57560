package at.solvonex.mobile.csslib.rx;

/**
 * Helpful class for all tasks which emit nothing.
 */
public class Empty {

    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
