package at.solvonex.mobile.csslib.provider.dataobjects;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The base class for all data structures which represents a users request
 * 
 *
 * @param <T> the type of the response data
 */
public abstract class Request<T>
{
	public static enum HttpMethod
	{
		GET, POST
	}

	private static final int DEFAULT_READ_TIMEOUT = 10000;
	private static final int DEFAULT_CONNECT_TIMEOUT = 10000;

	private String url;
	private HashMap<String, String> headerFields;
	private int connectionTimeout;
	private int readTimeout;
	private HttpMethod httpMethod;

	public Request(String url, HttpMethod httpMethod, int connectionTimeout, int readTimeout)
	{
		this.url = url;
		this.headerFields = new HashMap<String, String>();
		this.connectionTimeout = connectionTimeout;
		this.readTimeout = readTimeout;
		this.httpMethod = httpMethod;
	}

	public Request(String url, HttpMethod httpMethod)
	{
		this(url, httpMethod, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
	}

	/**
	 * @return the url
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * @return the headerFields
	 */
	public HashMap<String, String> getHeaderFields()
	{
		return headerFields;
	}

	/**
	 * Sets the header fields which get send while performing the initial connection.
	 * 
	 * @param headerFields the header fields to set
	 */
	public void setHeaderFields(HashMap<String, String> headerFields)
	{
		this.headerFields = headerFields;
	}

	/**
	 * Returns the connection timeout
	 * 
	 * @return the connectionTimeout
	 */
	public int getConnectionTimeout()
	{
		return connectionTimeout;
	}

	/**
	 * Returns the read timeout
	 * 
	 * @return the readTimeout
	 */
	public int getReadTimeout()
	{
		return readTimeout;
	}

	/**
	 * Returns the http method
	 * 
	 * @return the httpMethod
	 */
	public HttpMethod getHttpMethod()
	{
		return httpMethod;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * @param connectionTimeout the connectionTimeout to set
	 */
	public void setConnectionTimeout(int connectionTimeout)
	{
		this.connectionTimeout = connectionTimeout;
	}

	/**
	 * @param readTimeout the readTimeout to set
	 */
	public void setReadTimeout(int readTimeout)
	{
		this.readTimeout = readTimeout;
	}

	/**
	 * @param httpMethod the httpMethod to set
	 */
	public void setHttpMethod(HttpMethod httpMethod)
	{
		this.httpMethod = httpMethod;
	}

	/**
	 * Returns the data which should be send via post to the url which is specified by this request.
	 * 
	 * @return the request data, <code>null</code> by default
	 */
	public String getRequestData()
	{
		return null;
	}

	/**
	 * Gets a response object specifying an error case which takes the result code and result
	 * message as additional parameters. The header parameter specifies the corresponding header.
	 * 
	 * @param resultCode the result code for the response
	 * @param resultMessage the result message for the response
	 * @param header the header for the response
	 * @return a response object which represents the specified error case
	 */
	public abstract Response<T> getResponse(int resultCode, String resultMessage,
			ResponseHeader header);

	/**
	 * Gets a response object from an inputstream. The header parameter specifies the corresponding
	 * header.
	 * 
	 * @param inputStream the inputstream which is parsed into a response object
	 * @param header the header for the response
	 * @return a response object which represents the response parsed from the input stream
	 */
	public abstract Response<T> getResponse(InputStream inputStream, ResponseHeader header);
}
