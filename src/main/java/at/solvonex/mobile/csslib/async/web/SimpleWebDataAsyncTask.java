package at.solvonex.mobile.csslib.async.web;

import at.solvonex.mobile.csslib.async.AsyncTaskError;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

/**
 * A convenience base class for simple queries (non-binary and not paged).
 * 
 * @param <ResponseType>
 *            Type of the response data.
 * @param <ResultType>
 *            Type of the result data.
 */
public abstract class SimpleWebDataAsyncTask<ResponseType, ResultType> extends WebDataAsyncTask<ResponseType, ResultType> {

    /**
     * Creates new task with given parameters. Progress information is not
     * enabled.
     * 
     * @param request
     *            Request to execute.
     * @param dataProvider
     *            Web data provider used for performing request.
     */
    public SimpleWebDataAsyncTask(Request<ResponseType> request, WebDataProvider dataProvider) {
        super(request, dataProvider);
    }

    /**
     * Creates new task with given parameters.
     * 
     * @param request
     *            Request to execute.
     * @param dataProvider
     *            Web data provider used for performing request.
     * @param enableProgress
     *            True, if progress information is enabled.
     */
    public SimpleWebDataAsyncTask(Request<ResponseType> request, WebDataProvider dataProvider, boolean enableProgress) {
        super(request, dataProvider, enableProgress);
    }

    @Override
    protected AsyncTaskResult<ResultType> processResponse(Response<ResponseType> response) {
        if (response.getResultCode() == 0) {
            return processResponseData(response.getResponseData());
        } else {
            return new AsyncTaskResult<ResultType>(new AsyncTaskError(response.getResultCode(), response.getResultMessage()));
        }
    }

    /**
     * Processes given response data.
     * 
     * @param data
     *            Response data that should be processed.
     * @return Processed data or {@link AsyncTaskError}.
     */
    protected abstract AsyncTaskResult<ResultType> processResponseData(ResponseType data);
}
