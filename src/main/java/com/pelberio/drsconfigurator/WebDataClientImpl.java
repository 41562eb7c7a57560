package com.pelberio.drsconfigurator;

import android.content.res.Resources;

import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

import com.pelberio.shared.helper.FileHelper;

/** The shared web data client with the DRS settings from the resources; the DRS has no rifle scope data. */
public class WebDataClientImpl extends com.pelberio.shared.web.WebDataClientImpl implements WebClient {

    public WebDataClientImpl(WebDataProvider dataProvider, FileHelper fileHelper) {
        this(dataProvider, fileHelper, fileHelper.getContext().getResources());
    }

    private WebDataClientImpl(WebDataProvider dataProvider, FileHelper fileHelper, Resources resources) {
        super(dataProvider, fileHelper, resources.getString(R.string.initial_data_directory), resources.getString(R.string.ammunition_json_filename),
              null, null, resources.getString(R.string.webservice_endpoint), resources.getString(R.string.webservice_username),
              resources.getString(R.string.webservice_password));
    }
}
