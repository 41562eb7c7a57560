package at.solvonex.mobile.csslib.provider.dataobjects;

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper;
import at.solvonex.mobile.csslib.log.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.InputStream;

/**
 * An implementation of getResponse which sends data serialized as Json in the request body to the
 * specified url. The response gets parsed into an object of type dataType.
 *
 *
 * @param <T> the type of the response data
 */
public class JSONRequest<T> extends Request<T>
{
	private Object dataObject;
	private TypeReference<?> typeReference;

	/**
	 * Constructor to create a JSONPostRequest object. The dataObject which gets sent as json data
	 * via post request to url is specified by param dataObject.
	 *
	 * @param url the address to which the request is sent to
	 * @param dataObject the data object to serialize as json
	 * @param typeReference the expected type of the response data
	 */
	public JSONRequest(String url, Object dataObject, TypeReference<?> typeReference)
	{
		this(url, Request.HttpMethod.POST, typeReference);
		this.dataObject = dataObject;
	}

	/**
	 * Constructor to create a JSONRequest object using the specified http method.
	 *
	 * @param url the address to which the request is sent to
	 * @param httpMethod the http method of the request
	 * @param typeReference the expected type of the response data
	 */
	public JSONRequest(String url, HttpMethod httpMethod, TypeReference<?> typeReference)
	{
		super(url, httpMethod);
		this.getHeaderFields().put("Content-Type", "application/json");
		this.typeReference = typeReference;
	}

	@Override
	public String getRequestData()
	{
		String postData = null;
		try
		{
			postData = DefaultObjectMapper.getInstance().writeValueAsString(dataObject);
		}
		catch (JsonProcessingException e)
		{
			Log.w(this, "Could not serialize data object as json string to send via POST request!", e);
		}

		return postData;
	}

	@Override
	public JSONResponse<T> getResponse(InputStream stream, ResponseHeader header)
	{
		JSONResponse<T> jsonPostObjectResponse = new JSONResponse<T>(typeReference, header);
		jsonPostObjectResponse.parse(stream);

		return jsonPostObjectResponse;
	}

	@Override
	public JSONResponse<T> getResponse(int resultCode, String resultMessage, ResponseHeader header)
	{
		return new JSONResponse<T>(resultCode, resultMessage, header);
	}
}
