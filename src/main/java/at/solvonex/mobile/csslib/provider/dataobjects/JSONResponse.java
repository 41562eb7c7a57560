package at.solvonex.mobile.csslib.provider.dataobjects;

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper;
import at.solvonex.mobile.csslib.log.Log;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.InputStream;

/**
 * An implementation of Response which parses a json response into the specified dataType
 *
 *
 * @param <T> the type of the response data
 */
public class JSONResponse<T> extends Response<T>
{
	private T responseData;
	private TypeReference<?> typeReference;

	/**
	 * The constructor to create a new jsonPostObjectResponse object for an error case. This sets
	 * the resultCode and the resultMessage correspondingly depending on the specified error case.
	 *
	 * @param resultCode the resultCode of this jsonPostObjectResponse
	 * @param resultMessage the resultMessage of this jsonPostObjectResponse
	 * @param header the response header of this jsonPostObjectResponse
	 */
	public JSONResponse(int resultCode, String resultMessage, ResponseHeader header)
	{
		super(resultCode, resultMessage, header);
	}

	/**
	 * The constructor to create a new jsonPostObjectResponse object.
	 *
	 * @param typeReference the expected type of the response data
	 * @param requestHeader the response header of this jsonPostObjectResponse
	 */
	public JSONResponse(TypeReference<?> typeReference, ResponseHeader requestHeader)
	{
		super(requestHeader);
		this.typeReference = typeReference;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void parse(InputStream stream)
	{
		try
		{
			if(typeReference == null)
				typeReference = new TypeReference<T>() {};
			
			responseData = (T) DefaultObjectMapper.getInstance().readValue(stream, typeReference);
		}
		catch (Exception e)
		{
			// result code for data that could not be parsed
			this.setResultCode(-5);
			this.setResultMessage(e.getLocalizedMessage());
			Log.w(this, "Could not deserialize json into object.", e);
		}
	}

	@Override
	public T getResponseData()
	{
		return responseData;
	}
}
