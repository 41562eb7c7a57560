/*
 * Callback taking no arguments and returning nothing, extending the library's SafeAction type.
 */
package com.pelberio.shared.helper.functional;

public interface SafeAction extends at.solvonex.mobile.csslib.utils.SafeAction {
    void run();
}
