package com.pelberio.shared.web;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Response whose content is a zip file stored on disk.
 */
public class ZipDataResponse<T> extends Response<File> {

    private final static String TAG = "ZipDataResponse";
    File responseData;


    public ZipDataResponse(ResponseHeader responseHeader) {
        super(responseHeader);
    }

    public ZipDataResponse(File destinationZipFile, ResponseHeader responseHeader) {
        this(responseHeader);
        responseData = destinationZipFile;
    }

    /**
     * @param responseCode    the response code received from the request.
     * @param responseMessage the response message received with the response.
     * @param responseHeader  the header received with the response.
     */
    public ZipDataResponse(int responseCode, String responseMessage, ResponseHeader responseHeader) {
        super(responseCode, responseMessage, responseHeader);
    }

    @Override
    public File getResponseData() {
        return responseData;
    }

    /**
     * Writes the given stream into the destination zip file.
     *
     * @param stream the stream to read from.
     */
    @Override
    public void parse(InputStream stream) {
        try {
            OutputStream zipOutputStream = new FileOutputStream(responseData);
            try {
                byte[] buffer = new byte[4096];
                int contentLength;
                while ((contentLength = stream.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, contentLength);
                }
                zipOutputStream.flush();
            } finally {
                zipOutputStream.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to save zip file to disk.", e );
        }
    }
}
