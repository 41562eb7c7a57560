/*
 * Turns the calibration summary area into an entry point for recalibrating the current device. The
 * inflated layout's edit button first dispatches a calibrate-current-device request on the
 * application's event dispatcher, then opens the calibration overview screen. Because the dispatch
 * comes first, the request has already been sent when the overview screen starts.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents;
import com.pelberio.drsconfigurator.ui.calibration.overview.CalibrationOverviewActivity;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;

public class CalibrationSummaryWrapperFragment extends SwarovskiSharedFragment {

    /**
     * Attaches an empty argument bundle, and no argument is read anywhere in this class.
     */
    public static CalibrationSummaryWrapperFragment newInstance() {
        CalibrationSummaryWrapperFragment fragment = new CalibrationSummaryWrapperFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calibration_summary_wrapper, container, false);

        view.findViewById(R.id.calibrationSummaryEditButton).setOnClickListener(v -> {
            onCalibrationSummaryEditButtonClicked();
        });

        return view;
    }

    /**
     * Public, so the same dispatch-then-navigate sequence can be run without a click. The event
     * dispatcher comes from the application controller looked up for this fragment's context.
     */
    public void onCalibrationSummaryEditButtonClicked() {
        ApplicationController applicationController = ApplicationController.getInstance(getContext());
        applicationController.getEventDispatcher().dispatch(CalibrationEvents.CalibrateCurrentDeviceRequested.INSTANCE);
        startActivity(new Intent(getContext(), CalibrationOverviewActivity.class));
    }

}
