/*
 * Brings the locally stored ammunition database up to date in two steps that share the
 * availableUpdate field. prepareUpdate asks the web client for ammunition data newer than the
 * stored or already downloaded release date, and keeps any result in availableUpdate.
 * performUpdate then applies that package inside one persistence transaction, or fetches the
 * initial data set when nothing is stored yet. Applying removes stored manufacturers and
 * ammunition that are absent from the package, clears device calibrations that point at removed
 * ammunition, and saves the new database and release date on the stored product platform. Both
 * public methods do their blocking work lazily inside a Single.
 */
package com.pelberio.drsconfigurator.business.update;

import androidx.core.util.Pair;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.PersistenceModule;
import com.pelberio.drsconfigurator.WebClient;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.ProductPlatformRepository;
import com.pelberio.drsconfigurator.application.device.DeviceEvents;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.mapping.DomainModelMappingExtensionsKt;
import com.pelberio.shared.repositories.base.Transaction;
import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public class UpdateManagerImpl implements UpdateManager
{
    /**
     * Holds the package downloaded by prepareUpdateData, or built for the initial install, between
     * the two calls. A later prepare compares against it and performUpdate applies it; it is null
     * once the package has been applied or skipped.
     */
    private ProductPlatform availableUpdate;

    private final PersistenceModule persistenceModule;
    private final WebClient webClient;
    private final EventDispatcher<Event> eventDispatcher;
    private final FileHelper fileHelper;
    private final UserSettingsManager userSettingsManager;

    public UpdateManagerImpl(PersistenceModule persistenceModule, WebClient webClient, UserSettingsManager userSettingsManager, FileHelper fileHelper, EventDispatcher<Event> eventDispatcher)
    {
        this.webClient = webClient;
        this.persistenceModule = persistenceModule;
        this.userSettingsManager = userSettingsManager;
        this.fileHelper = fileHelper;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * The argument is not used: the package applied is whatever availableUpdate holds. The boolean
     * result of the private performUpdate is discarded, so subscribers only see completion or the
     * thrown error.
     */
    @Override
    public Completable performUpdate(ProductPlatform productPlatform)
    {
        return Single.fromCallable(this::performUpdate)
                .ignoreElement();
    }

    /**
     * Emits a pair of (update available, platform); see prepareUpdateData for what each half
     * means.
     */
    @Override
    public Single<Pair<Boolean, ProductPlatform>> prepareUpdate()
    {
        return Single.fromCallable(this::prepareUpdateData);
    }

    /**
     * Returns true when the package was applied or deliberately skipped as not newer. Returns
     * false when there was nothing usable to apply, e.g. no package was prepared, or the initial
     * fetch returned null, in which case availableUpdate keeps an empty initial-data platform.
     */
    private boolean performUpdate() throws Exception
    {
        boolean updated = false;

        ProductPlatformRepository productPlatformRepository = persistenceModule.getProductPlatformRepository();
        ProductPlatform productPlatform = productPlatformRepository.read(true);

        File oldUpdate = new File(fileHelper.getInternalFileDir() + File.separator + "data_update_prepare");
        File update = new File(fileHelper.getInternalFileDir() + File.separator + "data_update");
        File oldVersion = new File(fileHelper.getInternalFileDir() + File.separator + "data_live");

        // Nothing stored and nothing prepared means a fresh install. prepareUpdateData returns
        // (true, null) in that case, so the first performUpdate builds the package from the
        // initial data set instead.
        if(availableUpdate == null && productPlatform == null)
        {
            //initial update
            Log.v(this, "initial update from assets");
            availableUpdate = new ProductPlatform();
            availableUpdate.setIsInitialData(true);

            AmmunitionUpdateData initialUpdate = webClient.retrieveInitialAmmunitionData();

            if(initialUpdate != null)
            {
                availableUpdate.setAmmunitionDatabase(initialUpdate.getAmmunitionVendors());
                availableUpdate.setReleaseDateAmmunition(initialUpdate.getReleaseDate());
            }
        }

        // update ammunition data if available
        // add validation if currently installed platform has newer ammunition data than downloaded
        if(productPlatform != null && productPlatform.getReleaseDateAmmunition() != null && availableUpdate != null &&
           availableUpdate.getReleaseDateAmmunition() != null && !availableUpdate.getReleaseDateAmmunition().after(productPlatform.getReleaseDateAmmunition()))
        {
            //current Platform release date newer than update package  - skip
            Log.v(this, String.format("skipping ammunition update. current version: %s is newer than downloaded version: %s", productPlatform.getReleaseDateAmmunition(), availableUpdate.getReleaseDateAmmunition()));
            // Equal dates count as not newer, so a download dated the same as the stored data
            // leads here. The package is dropped, yet the call reports true so the caller treats
            // the update as done.
            availableUpdate = null;
            updated = true;
        }
        // Both a vendor list and a release date are required. A package missing either stays in
        // availableUpdate untouched, and the call returns false unless it was skipped above.
        if(availableUpdate != null && availableUpdate.getAmmunitionDatabase() != null && availableUpdate.getReleaseDateAmmunition() != null)
        {
            Log.v(this, String.format("updating ammunition to release date: %s", availableUpdate.getReleaseDateAmmunition()));
            try
            {
                // Device changes, deletions and the new platform save all run inside this single
                // runAsTransaction call, so they are written together.
                persistenceModule.runAsTransaction(new Transaction<Object>()
                {
                    @Override
                    protected Object onExecute()
                    {
                        ProductPlatform productPlatformUpdate = null;

                        // init below fills transactionData before runAsTransaction receives the
                        // object; anything other than a ProductPlatform turns the body into a
                        // no-op.
                        if(transactionData != null && transactionData instanceof ProductPlatform)
                        {
                            productPlatformUpdate = (ProductPlatform) transactionData;
                        }

                        if(productPlatformUpdate != null)
                        {
                            DeviceRepository deviceRepository = persistenceModule.getDeviceRepository();

                            AmmunitionRepository ammunitionRepository = persistenceModule.getAmmunitionRepository();
                            AmmunitionManufacturerRepository ammunitionManufacturerRepository = persistenceModule.getAmmunitionManufacturerRepository();

                            // check configs with selected ammunition against update data
                            List<DeviceState> deviceStates = new ArrayList<>();

                            Iterable<DeviceState> deviceStateIterable = deviceRepository.readAll();
                            // Calibrations are checked against the package contents, not the
                            // repository, before any ammunition is deleted. A calibration keeps
                            // its ammunition only when the package holds the same external id.
                            for(DeviceState deviceState : deviceStateIterable)
                            {
                                final Optional<BallisticCalibrationState> calibration = deviceState.getCalibration();
                                if(calibration.hasValue() && calibration.get().getDatabaseAmmunition().getHasAssignedAmmunition() &&
                                   !updateContainsAmmunition(productPlatformUpdate, calibration.get().getDatabaseAmmunition().getAmmunition()))
                                {
                                    //erase selected ammunition by replacing calibration
                                    Log.v(this, String.format("DeviceConfiguration with id: %s cleared out selected ammunition. selected ammunition with id: %s not present in update data",
                                                              calibration.get().getId(), calibration.get().getDatabaseAmmunition().getAmmunition().getExternalId()));
                                    // Clears the calibration's database ammunition, saves the
                                    // device, and dispatches an UpdateCurrentDeviceRequested event
                                    // carrying the modified state.
                                    final DeviceState modifiedState = deviceState.modifyCalibration(
                                            ballisticCalibration -> {
                                                ballisticCalibration.clearAssignedDatabaseAmmunition();
                                                return Unit.INSTANCE;
                                            });

                                    deviceRepository.save(modifiedState, null);
                                    eventDispatcher.dispatch(new DeviceEvents.UpdateCurrentDeviceRequested(modifiedState));
                                }
                            }

                            // update manufacturers/ammunition data
                            Iterable<AmmunitionManufacturer> manufacturerIterator = ammunitionManufacturerRepository.readAll(true);
                            for(AmmunitionManufacturer manufacturer : manufacturerIterator)
                            {
                                // Names are compared without regard to case, so a stored "abc"
                                // survives a package that lists "ABC".
                                if(!updateContainsManufacturer(productPlatformUpdate, manufacturer.getName()))
                                {
                                    Log.v(this, String.format("Manufacturer with name: %s deleted. manufacturer not present in update data",
                                                              manufacturer.getName()));
                                    ammunitionManufacturerRepository.delete(manufacturer);
                                }
                            }

                            Iterable<Ammunition> ammunitionIterable = ammunitionRepository.readAll(true);
                            for(Ammunition ammunition : ammunitionIterable)
                            {
                                // Each stored entity is mapped to the domain model, using the
                                // measurement system from user settings, because
                                // updateContainsAmmunition takes the domain type; only the
                                // external id takes part in the comparison.
                                if(!updateContainsAmmunition(productPlatformUpdate, DomainModelMappingExtensionsKt.toDomainModel(ammunition, userSettingsManager.getCurrentMeasurementSystem())))
                                {
                                    Log.v(this, String.format("Ammunition with id: %s, name: %s deleted. ammunition not present in update data",
                                                              ammunition.getExternalId(), ammunition.getName()));
                                    ammunitionRepository.delete(ammunition);
                                }
                            }

                            // The platform is re-read inside the transaction. An existing platform
                            // keeps its other fields and has only its ammunition database and
                            // release date replaced; a missing one is created.
                            ProductPlatform preUpdatePlatform = persistenceModule.getProductPlatformRepository().read(true);
                            if(preUpdatePlatform == null)
                            {
                                preUpdatePlatform = new ProductPlatform();
                            }

                            preUpdatePlatform.setAmmunitionDatabase(productPlatformUpdate.getAmmunitionDatabase());
                            preUpdatePlatform.setReleaseDateAmmunition(productPlatformUpdate.getReleaseDateAmmunition());

                            persistenceModule.getProductPlatformRepository().save(preUpdatePlatform);
                        }
                        return null;
                    }

                    // hands the update data to the transaction
                    private Transaction<Object> init(ProductPlatform transactionData)
                    {
                        // Returning this lets the anonymous transaction be built and seeded in one
                        // expression.
                        this.transactionData = transactionData;
                        return this;
                    }
                }.init(availableUpdate));

                // Reached only when the transaction did not throw. On failure availableUpdate is
                // kept, so a later call can retry with the same package.
                updated = true;
            }
            catch(Exception e)
            {
                Log.e(this, "error while updating ammunition Data. rollback performed", e);
                // Rethrowing makes the Completable from performUpdate(ProductPlatform) end with
                // this error.
                throw e;
            }
        }
        if(updated)
        {
            Log.v(this, "update completed");
            // Clearing the package here means the next prepareUpdateData compares against the
            // stored release date again.
            availableUpdate = null;
        }

        return updated;
    }

    /**
     * Returns (true, null) when no platform is stored, (true, new package) when newer data was
     * downloaded, (true, stored platform) when an earlier download is still pending, and (false,
     * stored platform) otherwise.
     */
    private Pair<Boolean, ProductPlatform> prepareUpdateData() throws IOException
    {
        ProductPlatformRepository productPlatformRepository = persistenceModule.getProductPlatformRepository();
        ProductPlatform productPlatform = productPlatformRepository.read(true);

        userSettingsManager.load();

        ProductPlatform platform = productPlatform;

        try
        {
            // clean up

            File prepared = new File(fileHelper.getInternalFileDir() + File.separator + "data_update_prepare");
            // Any leftover data_update_prepare entry in the internal file directory is deleted
            // before the stored platform is checked, including on the fresh-install path.
            if(prepared.exists())
            {
                fileHelper.delete(prepared);
            }

            // Without a stored platform nothing is downloaded here. The true flag tells the caller
            // that performUpdate must run and fetch the initial data.
            if(productPlatform == null)
            {
                // first update on new device
                return new Pair<>(true, productPlatform);
            }

            // keep information on which was already downloaded in case of interruption
            Date ammoReleaseDate = productPlatform.getReleaseDateAmmunition();
            if(availableUpdate != null && availableUpdate.getReleaseDateAmmunition() != null)
            {
                // The later of the stored and pending dates is sent. For example, if the stored
                // date is A and a pending package has a later date B, only data newer than B is
                // requested, so a package downloaded before an interruption is not fetched again.
                if(ammoReleaseDate == null || availableUpdate.getReleaseDateAmmunition().after(ammoReleaseDate))
                {
                    Log.v(this, "taking already downloaded package for update check");
                    ammoReleaseDate = availableUpdate.getReleaseDateAmmunition();
                }
            }

            ProductPlatform newPlatform = new ProductPlatform();

            // keep track whether we downloaded ammo data
            boolean ammoUpdate = false;

            // update ammunition data if available
            Log.v(this, String.format("Starting ammunition update check. current release date: %s", ammoReleaseDate));

            // A null result, or one without vendors, counts as no update, and availableUpdate is
            // then left as it was.
            AmmunitionUpdateData ammunitionUpdateData = webClient.retrieveAmmunitionDataUpdate(ammoReleaseDate);

            if(ammunitionUpdateData != null && ammunitionUpdateData.getAmmunitionVendors() != null)
            {
                Log.v(this, String.format("ammunition update available. update release date: %s", ammunitionUpdateData.getReleaseDate()));
                ammoUpdate = true;
                newPlatform.setAmmunitionDatabase(ammunitionUpdateData.getAmmunitionVendors());
                newPlatform.setReleaseDateAmmunition(ammunitionUpdateData.getReleaseDate());
            }
            else
            {
                Log.v(this, "no ammunition update available.");
            }

            if(ammoUpdate)
            {
                // keep for future use
                availableUpdate = newPlatform;
                // A newer download replaces any pending package outright.
                platform = newPlatform;
            }
        }
        catch(Exception e)
        {
            Log.e(this, "error while preparing update", e);
            throw e;
        }

        // return info about available update, whether it is an initial update, or the last stored platform
        return new Pair<>(availableUpdate != null, platform);
    }

    /**
     * Matches by external id alone, across every manufacturer's ammunition in the package. It
     * returns false for null ammunition, a null platform or a null vendor list, which in
     * performUpdate leads to the calibration being cleared or the ammunition being deleted.
     */
    private boolean updateContainsAmmunition(ProductPlatform productPlatform, com.pelberio.shared.domain.models.source.Ammunition ammunition)
    {
        if(ammunition != null && productPlatform != null && productPlatform.getAmmunitionDatabase() != null)
        {
            for(AmmunitionManufacturer manufacturer : productPlatform.getAmmunitionDatabase())
            {
                for(Ammunition toCompare : manufacturer.getAmmunition())
                {
                    if(toCompare.getExternalId().equals(ammunition.getExternalId()))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns false for a null platform or a null vendor list; otherwise it returns true as soon
     * as any vendor name matches, ignoring case.
     */
    private boolean updateContainsManufacturer(ProductPlatform productPlatform, String name)
    {
        if(productPlatform != null && productPlatform.getAmmunitionDatabase() != null)
        {
            for(AmmunitionManufacturer manufacturer : productPlatform.getAmmunitionDatabase())
            {
                if(manufacturer.getName().equalsIgnoreCase(name))
                {
                    return true;
                }
            }
        }

        return false;
    }
}
