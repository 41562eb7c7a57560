/*
 * Contract for creating the three use cases the saved-devices screen needs: reading all saved
 * devices, deleting one and setting one as current.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

import com.pelberio.shared.usecases.DeleteSavedDeviceFromDatabaseUseCase;
import com.pelberio.shared.usecases.ReadAllSavedDevicesUseCase;
import com.pelberio.shared.usecases.SetAsCurrentDeviceUseCase;

public interface SavedDevicesUseCases {
    ReadAllSavedDevicesUseCase createReadAllSavedDevicesUseCase();

    DeleteSavedDeviceFromDatabaseUseCase createDeleteSavedDeviceFromDatabaseUseCase();

    SetAsCurrentDeviceUseCase createSetAsCurrentDeviceUseCase();
}
