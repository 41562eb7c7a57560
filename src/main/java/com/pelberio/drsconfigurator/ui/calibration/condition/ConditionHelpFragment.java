/*
 * Shows the conditions help layout, whose info icon opens a web content screen.
 * onInfoButtonClicked resolves an HTML asset path from string resources and loads that asset's
 * text through AssetsHelper. It passes the text and a title to WebContentActivity, then records
 * the conditions-info screen with the application's analytics manager.
 */
package com.pelberio.drsconfigurator.ui.calibration.condition;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.helper.AssetsHelper;
import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

public class ConditionHelpFragment extends SwarovskiSharedFragment {

    public ConditionHelpFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_config_conditions_help, container, false);

        TintableImageView ivInfo = (TintableImageView) rootView.findViewById(R.id.ivInfo);
        // The lambda only forwards to the public method, so the same action can also be triggered
        // without a click.
        ivInfo.setOnClickListener(view -> onInfoButtonClicked());

        return rootView;
    }

    public void onInfoButtonClicked() {
        final String htmlAsset = getString(R.string.asset_path_html_config_conditions_help);

        Intent intent = new Intent(getContext(), WebContentActivity.class);
        intent.putExtra("ARGUMENT_ACTIVITY_TITLE", getString(R.string.PRODUCT_CONFIGURATION_CONDITIONS_INFO_CONTENT_TITLE));
        // The file content is sent instead of the asset path, so WebContentActivity receives the
        // HTML text itself.
        intent.putExtra(WebContentActivityContract.FILE_CONTENT, AssetsHelper.getFileContent(htmlAsset, getContext()));
        intent.putExtra("ARGUMENT_OPT_OUT_SETTIGNS", false);
        // Request code 0 is used, and this class does not override onActivityResult, so any result
        // is not handled here.
        startActivityForResult(intent, 0);

        // Tracking runs after the activity is started and uses the hosting activity as the screen
        // owner.
        ApplicationController.getInstance(getContext()).getAnalyticsManager().trackScreenName(getActivity(), ScreenName.CONDITIONS_INFO);
    }
}
