package com.pelberio.shared.web;

import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.RifleScopeUpdateData;

import java.io.File;
import java.util.Date;

/**
 * Interface for the web data client.
 */
public interface WebDataClient {

    /**
     * Retrieve the initial AmmunitionUpdateData from assets.
     *
     * @return the AmmunitionUpdateData from assets or null if something went wrong.
     */
    AmmunitionUpdateData retrieveInitialAmmunitionData();

    /**
     * Retrieve the initial RifleScopeUpdateData from assets.
     *
     * @return the RifleScopeUpdateData from assets or null if something went wrong.
     */
    RifleScopeUpdateData retrieveInitialRifleScopeData(final boolean isSoa);

    /**
     * Retrieve the latest AmmunitionUpdateData from the web.
     *
     * @param latestReleaseDate the release date of the last stored data.
     * @return the AmmunitionUpdateData from web (or null).
     */
    AmmunitionUpdateData retrieveAmmunitionDataUpdate(Date latestReleaseDate);

    /**
     * Retrieve the latest RifleScopeUpdateData from the web.
     *
     * @param latestReleaseDate the release date of the last stored data.
     * @return the RifleScopeUpdateData from web (or null).
     */
    RifleScopeUpdateData retrieveRifleScopeDataUpdateExcludingReticleImages(final Date latestReleaseDate, final boolean isSoa, final File updateTargetFolder);

    RifleScopeUpdateData retrieveRifleScopeDataUpdateIncludingReticleImages(final Date latestReleaseDate, final boolean isSoa, final File updateTargetFolder, final File reticleImagesFolder);

    /**
     * Retrieve the latest RifleScopeUpdateData file that exists within destinationFolder
     *
     * @param destinationFolder the folder that contains the saved rifle scope data
     * @return the RifleScopeUpdateData from destinationFolder (or null)
     */
    RifleScopeUpdateData retrieveExistingRifleScopeData(boolean isSoa, File destinationFolder);
}
