/*
 * Shows the help panel for external conditions. Tapping the info icon reads an HTML file from the
 * app assets and opens it in WebContentActivity with a title, then records a screen view with the
 * analytics manager. Nothing is kept between clicks.
 */
package com.pelberio.drsconfigurator.ui.calibration.externalConditions.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import at.solvonex.mobile.csslib.helper.AssetsHelper;
import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

public class ConditionHelpFragment extends SwarovskiSharedFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the
        // framework attaches the view.
        View view =  inflater.inflate(R.layout.fragment_config_conditions_help, container, false );
        ((TintableImageView) view.findViewById(R.id.ivInfo)).setOnClickListener(onClick -> onInfoButtonClicked());
        return view;
    }

    public void onInfoButtonClicked() {
        String filePath = getString( R.string.asset_path_html_config_conditions_help );
        Intent intent = new Intent( getContext(), WebContentActivity.class );
        intent.putExtra( "ARGUMENT_ACTIVITY_TITLE", getString( R.string.PRODUCT_CONFIGURATION_CONDITIONS_INFO_CONTENT_TITLE ) );
        // The page content itself goes into the intent, not its path, so the asset file is read
        // again on every click.
        intent.putExtra( WebContentActivityContract.FILE_CONTENT, AssetsHelper.getFileContent( filePath, getContext() ) );
        intent.putExtra( "ARGUMENT_OPT_OUT_SETTIGNS", false );
        // Uses request code 0. Analytics tracking runs after the launch call.
        startActivityForResult( intent, 0 );
        ApplicationController
                .getInstance( getContext() )
                .getAnalyticsManager()
                .trackScreenName( getActivity(), ScreenName.CONDITIONS_INFO );
    }

}
