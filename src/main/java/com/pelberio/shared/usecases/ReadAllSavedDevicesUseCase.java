/*
 * Reads all saved devices asynchronously as one list of id and name pairs; the fields are final
 * and set only by the constructor.
 */
package com.pelberio.shared.usecases;

import io.reactivex.Single;

import java.util.List;

public interface ReadAllSavedDevicesUseCase {
    Single<List<SavedDevice>> execute();

    class SavedDevice {
        public final String id;
        public final String name;

        public SavedDevice(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
