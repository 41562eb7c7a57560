package at.solvonex.mobile.csslib.location.web;

/**
 * A request to the Google web API gave a result code other than success.
 */
public class GoogleWebApiException extends Exception {

    public GoogleWebApiException(int resultCode, String resultMessage) {
        super("ResultCode: " + resultCode + " ResultMessage: " + resultMessage);
    }
}
