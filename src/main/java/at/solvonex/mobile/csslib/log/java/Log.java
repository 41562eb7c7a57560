/*
 * Fans out log calls to callbacks kept in five static lists, one per level, and has no Android
 * dependency of its own. Each v/d/i/w/e overload hands its level's list to dispatch, which calls
 * every registered callback in registration order. The two-argument overloads pass a null
 * throwable, so callbacks must accept null. addTargets appends one callback to every list at once,
 * and with nothing registered every call does nothing.
 */
package at.solvonex.mobile.csslib.log.java;

import at.solvonex.mobile.csslib.utils.SafeAction3;

import java.util.ArrayList;
import java.util.List;

public class Log {

    /**
     * Static and shared across the process; only addTargets writes them, so all five lists always
     * have the same length.
     */
    private static final List<SafeAction3<Object, String, Throwable>> vTargets = new ArrayList<>();
    private static final List<SafeAction3<Object, String, Throwable>> dTargets = new ArrayList<>();
    private static final List<SafeAction3<Object, String, Throwable>> iTargets = new ArrayList<>();
    private static final List<SafeAction3<Object, String, Throwable>> wTargets = new ArrayList<>();
    private static final List<SafeAction3<Object, String, Throwable>> eTargets = new ArrayList<>();

    public static void v(Object source, String message) {
        dispatch(vTargets, source, message, null);
    }

    public static void v(Object source, String message, Throwable throwable) {
        dispatch(vTargets, source, message, throwable);
    }

    public static void d(Object source, String message) {
        dispatch(dTargets, source, message, null);
    }

    public static void d(Object source, String message, Throwable throwable) {
        dispatch(dTargets, source, message, throwable);
    }

    public static void i(Object source, String message) {
        dispatch(iTargets, source, message, null);
    }

    public static void i(Object source, String message, Throwable throwable) {
        dispatch(iTargets, source, message, throwable);
    }

    public static void w(Object source, String message) {
        dispatch(wTargets, source, message, null);
    }

    public static void w(Object source, String message, Throwable throwable) {
        dispatch(wTargets, source, message, throwable);
    }

    public static void e(Object source, String message) {
        dispatch(eTargets, source, message, null);
    }

    public static void e(Object source, String message, Throwable throwable) {
        dispatch(eTargets, source, message, throwable);
    }

    /**
     * Appends without checking for duplicates, and there is no removal, so a target stays
     * registered for the life of the process.
     */
    public static void addTargets(SafeAction3<Object, String, Throwable> vAction, SafeAction3<Object, String, Throwable> dAction, SafeAction3<Object, String, Throwable> iAction, SafeAction3<Object, String, Throwable> wAction, SafeAction3<Object, String, Throwable> eAction) {
        vTargets.add(vAction);
        dTargets.add(dAction);
        iTargets.add(iAction);
        wTargets.add(wAction);
        eTargets.add(eAction);
    }

    /**
     * Targets run one after another in the order they were added, on the caller's thread.
     */
    private static void dispatch(List<SafeAction3<Object, String, Throwable>> targets, Object obj, String message, Throwable throwable) {
        for(SafeAction3<Object, String, Throwable> target : targets) {
            target.run(obj, message, throwable);
        }
    }

}
