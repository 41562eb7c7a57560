/*
 * Splits the synchronisation screen into a passive view and a presenter: the fragment implements
 * View and forwards lifecycle and button events to Presenter, which pushes titles, dates, sync
 * status and popups back. getLastSyncDate lets the view save that date across recreation, and
 * onViewCreated receives it back, or null.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation;

import at.solvonex.mobile.csslib.utils.Optional;

import java.util.Date;

public interface SynchronisationContract {

    interface View {
        void setTitles(String lastChangeTitle, String lastSyncTitle, String firmwareVersionTitle);

        void showFirmwareVersion(Optional<String> firmwareVersion);

        void showLastChangeDate(Date lastChangeDate);

        void showLastSyncDate(Date lastSyncDate);

        void showSynchronised(boolean synchronised);

        void showLoadingPopup(boolean show);

        void showWarningMessage(String message);

        void showErrorPopup(int titleResId, String message, boolean calibrate);
    }

    interface Presenter {
        void onViewCreated(Date lastSyncDate);

        void onDestroyView();

        void onSyncToDeviceButtonClicked();

        void onImportFromDeviceButtonClicked();

        Date getLastSyncDate();
    }
}
