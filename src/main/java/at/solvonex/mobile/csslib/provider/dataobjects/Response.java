package at.solvonex.mobile.csslib.provider.dataobjects;

import java.io.InputStream;

/**
 * The base class for all data structures which represents the provider response
 * 
 *
 * @param <T> the type of the response data
 */
public abstract class Response<T>
{
	private int resultCode;
	private String resultMessage;
	private ResponseHeader responseHeader;

	public Response(ResponseHeader responseHeader)
	{
		this(0, null, responseHeader);
	}

	public Response(int resultCode, String resultMessage, ResponseHeader responseHeader)
	{
		this.resultCode = resultCode;
		this.resultMessage = resultMessage;
		this.responseHeader = responseHeader;
	}

	/**
	 * @return the resultCode
	 */
	public int getResultCode()
	{
		return resultCode;
	}

	/**
	 * @return the resultMessage
	 */
	public String getResultMessage()
	{
		return resultMessage;
	}

	/**
	 * @param resultCode the resultCode to set
	 */
	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
	}

	/**
	 * @param resultMessage the resultMessage to set
	 */
	public void setResultMessage(String resultMessage)
	{
		this.resultMessage = resultMessage;
	}

	/**
	 * @return the responseHeader
	 */
	public ResponseHeader getResponseHeader()
	{
		return responseHeader;
	}

	/**
	 * Parses the data from the specified inputStream into the responseData
	 * 
	 * @param inputStream the stream to parse the data from
	 */
	public abstract void parse(InputStream inputStream);

	/**
	 * Returns the deserialized data object.
	 * 
	 * @return the data object
	 */
	public abstract T getResponseData();

	@Override
	public String toString()
	{
		return String.format("Response: (code: %d | message: %s | header: %s)", getResultCode(),
				getResultMessage(), getResponseHeader().toString());
	}
}
