/*
 * Integer codes for web request results: zero means success and each local failure kind has its
 * own negative value.
 */
package at.solvonex.mobile.csslib.provider.web;

public class ResultCode {

    /** Locally thrown result codes */
    public static final int RESULT_CODE_SUCCESS               =  0;
    public static final int RESULT_CODE_GENERAL_ERROR         = -1;
    public static final int RESULT_CODE_AUTH_FAILED           = -2;
    /**
     * A timeout has its own code, apart from other connection errors.
     */
    public static final int RESULT_CODE_CONNECTION_TIMEOUT    = -3;
    public static final int RESULT_CODE_CONNECTION_ERROR      = -4;
    public static final int RESULT_CODE_PARSE_ERROR           = -5;
}
