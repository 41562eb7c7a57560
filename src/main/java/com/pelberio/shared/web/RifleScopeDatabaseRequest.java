package com.pelberio.shared.web;

import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import com.pelberio.shared.helper.RequestHelper;
import com.pelberio.shared.web.base.BaseZipRequest;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

public class RifleScopeDatabaseRequest extends BaseZipRequest<ZipDataResponse> {
    private static final String TAG = "RifleScopeDatabaseRequest";

    private File zipFile;

    private static final String URL_PATH = "GetRifleScopeData";



    public RifleScopeDatabaseRequest(String webServiceBaseUrl, String webServiceUsername, String webServicePassword,
                                     Date latestReleaseDate, File zipFile) {
        super(webServiceBaseUrl, RequestHelper.getUrlPathForReleaseDate(URL_PATH, latestReleaseDate),
                webServiceUsername, webServicePassword);
        this.zipFile = zipFile;
    }

    /**
     * Builds a response without content from the given result code and message.
     *
     * @param responseCode    the response code received from the request.
     * @param responseMessage the response message received with the response.
     * @param responseHeader  the header received with the response.
     * @see #getResponse(InputStream, ResponseHeader)
     */
    @Override
    public ZipDataResponse getResponse(int responseCode, String responseMessage, ResponseHeader responseHeader) {
        return new ZipDataResponse(responseCode, responseMessage, responseHeader);
    }

    /**
     * Builds a response by writing the received content into the zip file.
     *
     * @param content the InputStream which can be read to get the received response data.
     * @param header  the received header.
     */
    @Override
    public ZipDataResponse getResponse(InputStream content, ResponseHeader header) {
        ZipDataResponse response  = new ZipDataResponse(zipFile, header);
        response.parse(content);
        return response;
    }
}
