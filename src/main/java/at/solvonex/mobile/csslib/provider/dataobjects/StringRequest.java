/*
 * Carries a string body for a request and turns the server's reply into a StringResponse. The two
 * constructors differ only in whether connection and read timeouts are passed to Request, and
 * getRequestData returns the stored body as given.
 */
package at.solvonex.mobile.csslib.provider.dataobjects;

import java.io.InputStream;

/**
 * An implementation of getResponse which returns a response as a string.
 * 
 *
 */
public class StringRequest extends Request
{
	private String requestData;

	public StringRequest(String url, HttpMethod httpMethod, String requestData)
	{
		super(url, httpMethod);
		this.requestData = requestData;
	}

	public StringRequest(String url, HttpMethod httpMethod, int connectionTimeout, int readTimeout, String data)
	{
		super(url, httpMethod, connectionTimeout, readTimeout);
		this.requestData = data;
	}

	@Override
	public String getRequestData()
	{
		return requestData;
	}

	@Override
	public Response getResponse(int resultCode, String resultMessage, ResponseHeader header)
	{
		return new StringResponse(resultCode, resultMessage, header);
	}

	@Override
	public Response getResponse(InputStream inputStream, ResponseHeader header)
	{
		StringResponse stringResponse = new StringResponse(header);
		// Parsing happens before the response is returned, so its getResponseData already holds
		// the body text.
		stringResponse.parse(inputStream);

		return stringResponse;
	}
}
