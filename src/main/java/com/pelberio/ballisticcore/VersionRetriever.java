/*
 * Loads the native library and exposes its getVersion call alongside a fixed version constant.
 */
package com.pelberio.ballisticcore;

class VersionRetriever {

    static {
        System.loadLibrary("ballisticwrapper");
    }

    public native int getVersion();

    public final static int CurrentCLibVersion = 1001000;

}
