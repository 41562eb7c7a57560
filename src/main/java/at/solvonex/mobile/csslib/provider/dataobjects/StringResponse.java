/*
 * Keeps a reply body as one string that parse fills through StreamHelper.convertStreamToString. A
 * response built from a result code and message is never parsed, so its getResponseData stays
 * null.
 */
package at.solvonex.mobile.csslib.provider.dataobjects;

import at.solvonex.mobile.csslib.helper.StreamHelper;

import java.io.InputStream;

/**
 * An implementation of Response which parses a response into a string
 * 
 *
 */
public class StringResponse extends Response<String>
{
	private String string;

	public StringResponse(ResponseHeader responseHeader)
	{
		super(responseHeader);
	}

	public StringResponse(int resultCode, String resultMessage, ResponseHeader responseHeader)
	{
		super(resultCode, resultMessage, responseHeader);
	}

	@Override
	public String getResponseData()
	{
		return string;
	}

	@Override
	public void parse(InputStream inputStream)
	{
		string = StreamHelper.convertStreamToString(inputStream);
	}
}
