/*
 * Performs one HTTP or HTTPS call described by a Request and always returns a Response instead of
 * throwing. performRequest opens a connection with the request's timeouts and header fields,
 * writes the body for POST, then reads the status code. Bodies from a 200 or 202 status go to
 * request.getResponse, optionally through a progress-reporting stream. Other statuses and caught
 * exceptions become result-code responses that carry any error body and the header metadata. The
 * connection is disconnected on every path.
 */
package at.solvonex.mobile.csslib.provider.web;

import at.solvonex.mobile.csslib.helper.ProgressAwareInputStream;
import at.solvonex.mobile.csslib.helper.StreamHelper;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class DefaultWebDataProvider implements WebDataProvider {

    @Override
    public <T> Response<T> performRequest(Request<T> request) {

        // Passes no listener, so getResponse hands the raw body stream to the request without
        // progress wrapping.
        return performRequest(request, null);
    }

    @Override
    public <T> Response<T> performRequest(Request<T> request, ProgressAwareInputStream.OnProgressListener onProgressListener) {

        // Declared before the try so the catch blocks can still read the error body and headers
        // and finally can disconnect; it stays null if getUrl or new URL fails.
        HttpURLConnection urlConnection = null;
        String url = null;

        Response<T> response;

        try {

            url = request.getUrl();
            Log.d(this, "Performing request with url: " + url);

            urlConnection = createURLConnection(request);
            performPost(urlConnection, request);

            response = getResponse(urlConnection, request, onProgressListener);
            Log.d(this, "Received response: " + response + " for url: " + url);
        } catch (IOException urlException) {

            // Every IOException lands here, including a malformed URL or a refused connection, and
            // all are reported as RESULT_CODE_CONNECTION_TIMEOUT; with a null connection,
            // buildResponseHeader logs the failure and returns an empty header.
            String errorMessage = urlConnection != null ? getErrorMessage(urlConnection) : null;
            response = request.getResponse(ResultCode.RESULT_CODE_CONNECTION_TIMEOUT, errorMessage, buildResponseHeader(urlConnection));
            Log.w(this, "Could not perform request with url: " + url + "\nError message: " + errorMessage, urlException);
        } catch (Throwable throwable) {

            // Anything else, including runtime exceptions thrown while the request parses the
            // body, becomes a general error with the throwable's localized message.
            Log.w(this, "Could not perform request with url: " + url, throwable);
            response = request.getResponse(ResultCode.RESULT_CODE_GENERAL_ERROR, throwable.getLocalizedMessage(), buildResponseHeader(urlConnection));
        } finally {

            // Runs after the Response is built, so the body has to be fully read inside
            // getResponse before this point.
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return response;
    }

    private <T> Response<T> getResponse(HttpURLConnection urlConnection, Request<T> request, ProgressAwareInputStream.OnProgressListener onProgressListener) throws IOException {

        // Sends the request if it has not gone out yet; for POST the body was already written by
        // performPost.
        int responseCode = urlConnection.getResponseCode();

        // Only 200 and 202 count as success; a 201 or 204, for example, goes to handleError and
        // becomes a connection error.
        if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {

            InputStream in = urlConnection.getInputStream();
            if (onProgressListener != null) {

                ProgressAwareInputStream progressAwareInputStream = new ProgressAwareInputStream(in, urlConnection.getContentLength(), null);
                progressAwareInputStream.setOnProgressListener(onProgressListener);
                in = progressAwareInputStream;
            }

            return handleSuccess(request, in, urlConnection);
        } else
            return handleError(request, urlConnection, responseCode);
    }

    private <T> Response<T> handleSuccess(Request<T> request, InputStream in, URLConnection urlConnection){

        // The request reads the stream into its typed result first; the stream is closed only
        // afterwards.
        Response<T> response = request.getResponse(in, buildResponseHeader(urlConnection));
        StreamHelper.close(in);

        return response;
    }

    private <T> Response<T> handleError(Request<T> request, HttpURLConnection urlConnection, int responseCode) {

        // Read before branching so both the auth-failed and connection-error responses carry the
        // server's body text.
        String errorMessage = getErrorMessage(urlConnection);
        // 401 maps to auth failed; every other status, such as 404 or 500, maps to connection
        // error.
        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED)
            return request.getResponse(ResultCode.RESULT_CODE_AUTH_FAILED, errorMessage, buildResponseHeader(urlConnection));

        return request.getResponse(ResultCode.RESULT_CODE_CONNECTION_ERROR, errorMessage, buildResponseHeader(urlConnection));
    }

    private HttpURLConnection createURLConnection(Request<?> request) throws IOException {

        String urlString = request.getUrl();
        // A malformed string throws MalformedURLException, an IOException, so it ends in the
        // timeout-coded branch.
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = openURLConnection(url);

        setTimeouts(urlConnection, request);
        setHeaderFields(urlConnection, request);

        return urlConnection;
    }

    private void setHeaderFields(HttpURLConnection urlConnection, Request<?> request) {

        // With no request or no header map, the connection keeps its defaults; each entry replaces
        // any earlier value for that key.
        if (request != null && request.getHeaderFields() != null) {

            for (String key : request.getHeaderFields().keySet()) {

                String fieldValue = request.getHeaderFields().get(key);
                urlConnection.setRequestProperty(key, fieldValue);
            }
        }

        // Runs before the connection is made, which getRequestProperties requires.
        Log.d(this, "Request headerfields: " + urlConnection.getRequestProperties());
    }

    private HttpURLConnection openURLConnection(URL url) throws IOException {

        HttpURLConnection urlConnection;

        // Both branches keep the same object returned by openConnection; the HTTPS cast only
        // checks its type.
        if (url.getProtocol().equalsIgnoreCase("https")) {

            urlConnection = (HttpsURLConnection) url.openConnection();
        } else {

            urlConnection = (HttpURLConnection) url.openConnection();
        }

        return urlConnection;
    }

    private void setTimeouts(HttpURLConnection urlConnection, Request<?> request) {

        // Both values are milliseconds, and zero means wait without limit.
        urlConnection.setConnectTimeout(request.getConnectionTimeout());
        urlConnection.setReadTimeout(request.getReadTimeout());
    }

    private <T> void performPost(HttpURLConnection urlConnection, Request<T> request) throws IOException {

        BufferedOutputStream out = null;

        try {

            // Non-POST requests write nothing and keep the connection's default method, GET.
            if (request.getHttpMethod() == Request.HttpMethod.POST) {

                // Output mode and method must be set before getOutputStream, which opens the
                // connection.
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                out = new BufferedOutputStream(urlConnection.getOutputStream());
                String requestBody = request.getRequestData();
                if (requestBody != null) {

                    Log.d(this, "Request body:" + requestBody);
                    // getBytes uses the platform default charset.
                    out.write(requestBody.getBytes());
                }

                // Flushed even when the body is null, so a POST is sent with an empty body.
                out.flush();
            }

        } finally {

            StreamHelper.close(out);
        }
    }

    /**
     * Tries the normal input stream first and falls back to the error stream; returns null when
     * neither yields one.
     */
    private String getErrorMessage(HttpURLConnection urlConnection) {

        String message = null;
        InputStream error = null;

        try {

            try {

                // For error statuses getInputStream throws, and that is swallowed so the error
                // stream can be tried.
                error = urlConnection.getInputStream();
            } catch (IOException e) {

            }

            if (error == null)
                error = urlConnection.getErrorStream();

            if (error != null) {

                message = StreamHelper.convertStreamToString(error);
                Log.w(this, message);
            }
        } finally {

            // Closes whichever stream was read, or receives null when none was.
            StreamHelper.close(error);
        }

        return message;
    }

    /**
     * Each getter may force the connection to connect; any failure, such as a null connection, is
     * logged and the header is returned partly filled.
     */
    private ResponseHeader buildResponseHeader(URLConnection urlConnection) {

        ResponseHeader header = new ResponseHeader();

        try {

            header.setContentType(urlConnection.getContentType());
            header.setContentEncoding(urlConnection.getContentEncoding());
            // -1 when the server sends no length.
            header.setContentLength(urlConnection.getContentLength());
        } catch (Exception ex) {

            Log.w(this, "Could not build response headers for url connection!", ex);
        }

        return header;
    }
}
