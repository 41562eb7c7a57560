/*
 * A GET JSON request that can carry an application id as its Referer header.
 */
package at.solvonex.mobile.csslib.location.web;

import at.solvonex.mobile.csslib.provider.dataobjects.JSONRequest;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

public class PlacesRequest<T> extends JSONRequest<T> {

    public PlacesRequest(String url, TypeReference<?> responseDataTypeReference, String applicationId){
        super(url, Request.HttpMethod.GET, responseDataTypeReference);
        // A null or empty id leaves the header fields untouched, and no Referer entry is added.
        if (applicationId != null && !applicationId.isEmpty()){
            HashMap<String, String> headerFields = new HashMap<>();
            headerFields.put("Referer", applicationId);
            this.setHeaderFields(headerFields);
        }
    }
}
