/*
 * Builds the same Basic-auth GET request as the JSON base request, but on the plain request type
 * with no type reference, so no JSON parsing is set up here.
 */
package com.pelberio.shared.web.base;

import android.util.Base64;

import at.solvonex.mobile.csslib.provider.dataobjects.Request;

import java.util.HashMap;

public abstract class BaseZipRequest<T extends Object> extends Request<T> {
    private static final String TAG = BaseZipRequest.class.getSimpleName();

    public BaseZipRequest(String domain, String urlPath, String user, String password) {
        // The URL is a plain concatenation, so the domain or the path must carry the separating
        // slash.
        super(domain + urlPath, Request.HttpMethod.GET);
        String encodedCredentials = Base64.encodeToString(String.format("%s:%s", user, password).getBytes(), Base64.NO_WRAP);
        HashMap<String, String> headerFields = new HashMap<>();
        headerFields.put("Authorization", String.format("Basic %s", encodedCredentials));
        setHeaderFields(headerFields);
    }
}
