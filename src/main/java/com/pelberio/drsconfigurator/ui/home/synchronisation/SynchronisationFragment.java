/*
 * Passive view of the synchronisation screen. onCreateView inflates the binding and wires the two
 * buttons to the presenter, and onViewCreated builds a SynchronisationPresenter from the
 * application controller's services, passing it the last sync date restored from the instance
 * state. The presenter then calls the View methods, which only write texts, visibility and dialogs
 * into the binding. onSaveInstanceState stores the presenter's last sync date so a recreated
 * fragment starts from it.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.presentation.DatetimeHelper;
import com.pelberio.drsconfigurator.databinding.FragmentSynchronisationBinding;
import com.pelberio.drsconfigurator.ui.dialog.ErrorDialogFragment;
import com.pelberio.drsconfigurator.ui.dialog.ErrorDialogPositiveAction;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.dialog.LoadingDialogFragment;

import java.util.Date;

public class SynchronisationFragment extends SwarovskiSharedFragment implements SynchronisationContract.View {

    /**
     * Bundle key for the last sync date kept across recreation of the fragment.
     */
    private static final String KEY_LAST_SYNC_DATE = "KEY_LAST_SYNC_DATE";

    /**
     * Set in onViewCreated, so it is still null between onCreateView and that call.
     */
    private SynchronisationContract.Presenter presenter;
    private FragmentSynchronisationBinding binding;
    private DatetimeHelper datetimeHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSynchronisationBinding.inflate(inflater, container, false);
        // The warning row starts hidden; only showWarningMessage makes it visible, and this class
        // never hides it again.
        binding.warningWrapper.setVisibility(View.GONE);

        // The lambdas read the field when clicked, not when created, so they reach the presenter
        // built later in onViewCreated.
        binding.btnSyncToDevice.setOnClickListener(v -> presenter.onSyncToDeviceButtonClicked());
        binding.btnImportFromDevice.setOnClickListener(v -> presenter.onImportFromDeviceButtonClicked());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ApplicationController applicationController = ApplicationController.getInstance(getContext());
        datetimeHelper = applicationController.getDatetimeHelper();
        // A new presenter is built on each view creation; it gets this fragment as its view and a
        // LastSyncDateViewUpdater writing into the same view.
        presenter = new SynchronisationPresenter(this, applicationController.getAppState(),
                                                 applicationController.getResourceProvider(),
                                                 applicationController.getDeviceProviderProxy(),
                                                 applicationController.getAsyncTaskManager(),
                                                 applicationController.getTaskFactory(),
                                                 new LastSyncDateViewUpdater(this),
                                                 applicationController.getUserSettingsManager());
        // On first creation the bundle is null and the presenter gets null; after recreation it
        // gets the date stored by onSaveInstanceState, which may itself be null.
        presenter.onViewCreated(savedInstanceState == null ? null : (Date) savedInstanceState.getSerializable(KEY_LAST_SYNC_DATE));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onSaveInstanceState can run before onViewCreated has built a presenter, in which case
        // nothing is saved.
        if (presenter != null) {
            outState.putSerializable(KEY_LAST_SYNC_DATE, presenter.getLastSyncDate());
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the base class tears down the view; this relies on
        // onViewCreated having set the presenter.
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void setTitles(String lastChangeTitle, String lastSyncTitle, String firmwareVersionTitle) {
        binding.lastChangeWrapper.tvListItemSmallKey.setText(lastChangeTitle);
        binding.lastSynchronisationWrapper.tvListItemSmallKey.setText(lastSyncTitle);
        binding.firmwareVersionWrapper.tvListItemSmallKey.setText(firmwareVersionTitle);
    }

    @Override
    public void showFirmwareVersion(Optional<String> firmwareVersion) {
        // A missing firmware version shows a dash, the same placeholder toText uses for missing
        // dates.
        binding.firmwareVersionWrapper.tvListItemSmallValue.setText(firmwareVersion.hasValue() ? firmwareVersion.get() : "-");
    }

    @Override
    public void showLastChangeDate(Date lastChangeDate) {
        binding.lastChangeWrapper.tvListItemSmallValue.setText(toText(lastChangeDate));
    }

    @Override
    public void showLastSyncDate(Date lastSyncDate) {
        binding.lastSynchronisationWrapper.tvListItemSmallValue.setText(toText(lastSyncDate));
    }

    @Override
    public void showSynchronised(boolean synchronised) {
        // GONE rather than INVISIBLE, so the success row takes no space when the data isn't
        // synchronised.
        binding.successWrapper.setVisibility(synchronised ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingPopup(boolean show) {
        if (show) {
            // Shown in the child fragment manager, titled with the synchronisation text and with
            // an empty message.
            LoadingDialogFragment.showFragment(getChildFragmentManager(), getString(R.string.ALERT_TITLE_SYNCHRONIZATION), "");
        } else {
            LoadingDialogFragment.dismissFragment(getChildFragmentManager());
        }
    }

    @Override
    public void showWarningMessage(String message) {
        binding.warningText.setText(message);
        binding.warningWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorPopup(int titleResId, String message, boolean calibrate) {
        // The calibrate flag only picks the dialog's positive action: calibrate the rifle scope or
        // do nothing.
        ErrorDialogFragment.showFragment(getChildFragmentManager(), getString(titleResId), message,
                                         calibrate ? ErrorDialogPositiveAction.CALIBRATE_RIFLE_SCOPE : ErrorDialogPositiveAction.DO_NOTHING);
    }

    private String toText(Date date) {
        // Non-null dates need the datetimeHelper set in onViewCreated; null yields the dash
        // placeholder.
        return date == null ? "-" : datetimeHelper.dateToLongDateWithTimeString(date);
    }
}
