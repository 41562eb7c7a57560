/*
 * Builds GET requests for JSON data whose URL is the domain followed by the path, and adds an HTTP
 * Basic Authorization header made from the user and password. Subclasses supply the path and the
 * type reference that the response is parsed into.
 */
package com.pelberio.shared.web.base;

import android.util.Base64;

import at.solvonex.mobile.csslib.provider.dataobjects.JSONRequest;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

public abstract class BaseWebJSONRequest<T extends Object> extends JSONRequest<T> {
    private static final String TAG = BaseWebJSONRequest.class.getSimpleName();

    public BaseWebJSONRequest(String domain, String urlPath, String user, String password, TypeReference<T> typeReference) {
        super(domain + urlPath, Request.HttpMethod.GET, typeReference);
        // Joins user and password with a colon, e.g. "u:p", and Base64-encodes the
        // platform-default bytes with NO_WRAP so the header value has no line breaks.
        String encodedCredentials = Base64.encodeToString(String.format("%s:%s", user, password).getBytes(), Base64.NO_WRAP);
        HashMap<String, String> headerFields = new HashMap<>();
        headerFields.put("Authorization", String.format("Basic %s", encodedCredentials));
        setHeaderFields(headerFields);
    }
}
