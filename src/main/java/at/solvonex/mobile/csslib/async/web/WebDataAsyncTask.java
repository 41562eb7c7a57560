package at.solvonex.mobile.csslib.async.web;

import at.solvonex.mobile.csslib.async.AsyncTaskError;
import at.solvonex.mobile.csslib.async.AsyncTaskProgress;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.helper.ProgressAwareInputStream;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.web.ResultCode;
import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

/**
 * AsyncTask for any kind of web requests.
 * 
 * doInBackground is overridden and must not be overridden by concrete
 * implementations. processResponse method allows to transform response values to
 * result values that are processed in onPostExecute. Receiving progress
 * information during request execution can be enabled and disabled.
 * 
 * 
 * @param <ResponseType>
 *            Type of the response data.
 * @param <ResultType>
 *            Type of the result data.
 */
public abstract class WebDataAsyncTask<ResponseType, ResultType> extends ManagedAsyncTask<Void, ResultType> implements
    ProgressAwareInputStream.OnProgressListener {

    /**
     * Request to execute.
     */
    private Request<ResponseType> request;

    /**
     * Reference to the web data provider.
     */
    private WebDataProvider dataProvider;

    /**
     * Flag indicating if progress is enabled.
     */
    private boolean enableProgress;

    /**
     * Creates new task with given parameters. Progress information is not
     * enabled.
     * 
     * @param request
     *            Request to execute.
     * @param dataProvider
     *            Web data provider used for performing request.
     */
    public WebDataAsyncTask(Request<ResponseType> request, WebDataProvider dataProvider) {
        this(request, dataProvider, false);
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
    public WebDataAsyncTask(Request<ResponseType> request, WebDataProvider dataProvider, boolean enableProgress) {
        this.request = request;
        this.dataProvider = dataProvider;
        this.enableProgress = enableProgress;
    }

    /**
     * Performs web request as configured.
     * 
     * @param params
     *            Nothing usable.
     */
    @Override
    protected AsyncTaskResult<ResultType> doInBackground(Void... params) {
        Log.d(this, "doInBackground");
        AsyncTaskResult<ResultType> result = null;

        try {
            Response<ResponseType> response = dataProvider.performRequest(request, enableProgress ? this : null);
            result = processResponse(response);
        } catch (Exception ex) {
            Log.w(this, "Could not process response.", ex);
            result = new AsyncTaskResult<>(new AsyncTaskError(ResultCode.RESULT_CODE_GENERAL_ERROR, ex.getMessage()));
        }

        return result;
    }

    @Override
    public void onProgress(int currentProgress, Object parameter) {
        publishProgress(new AsyncTaskProgress[]{new AsyncTaskProgress<>(currentProgress, 100)});
    }

    /**
     * Processes response and returns result.
     * 
     * @param response
     *            Response that should be processed.
     * @return Processed result or {@link AsyncTaskError}.
     */
    protected abstract AsyncTaskResult<ResultType> processResponse(Response<ResponseType> response);
}
