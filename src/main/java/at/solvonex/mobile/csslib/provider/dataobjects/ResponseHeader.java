/*
 * Collects the content type, encoding and length of a web response through setters and formats
 * them into one readable line.
 */
package at.solvonex.mobile.csslib.provider.dataobjects;

/**
 * The header values of a web response.
 */
public class ResponseHeader {

    private String contentType;
    private String contentEncoding;
    /**
     * Stays 0 until set, since an int cannot mark "unknown".
     */
    private int contentLength;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    @Override
    public String toString() {
        return String.format("ResponseHeader: (type: %s | encoding: %s | length: %d)", contentType, contentEncoding, contentLength);
    }
}
