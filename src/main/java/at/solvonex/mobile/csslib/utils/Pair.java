/*
 * Holds two final references of independent types, set once by the constructor; equals and
 * hashCode stay Object's identity-based ones.
 */
package at.solvonex.mobile.csslib.utils;

/**
 * Two values held together.
 */
public class Pair<F, S> {

    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
