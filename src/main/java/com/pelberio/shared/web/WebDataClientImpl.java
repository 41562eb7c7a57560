/*
 * Supplies ammunition and rifle scope data from three sources: JSON bundled in assets for the
 * first load, JSON already saved in a target folder, and updates fetched from a web service.
 * Ammunition updates come back as parsed JSON. Rifle scope updates arrive as a zip that is
 * streamed into one temporary file, unpacked entry by entry into the target folder, and then read
 * back from the saved SOA or SONA JSON file. The readers catch and log failures and return null
 * instead of throwing, so callers must treat null as "no data".
 */
package com.pelberio.shared.web;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.helper.zip.EntryProcessedListener;
import com.pelberio.shared.helper.zip.ZipDataProvider;
import com.pelberio.shared.models.AmmunitionUpdateData;
import com.pelberio.shared.models.RifleScopeUpdateData;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.zip.ZipEntry;

public class WebDataClientImpl implements WebDataClient {

    private static final String TAG = "WebDataClient";
    /**
     * File name of the download zip inside the internal file directory;
     * retrieveRifleScopeDataUpdate deletes it after unpacking.
     */
    private static final String TEMP_ZIP_NAME = "temp_update.zip";
    private WebDataProvider dataProvider;
    private FileHelper fileHelper;

    private final String initialDataDirectory;
    /**
     * These names are used three ways: to find bundled asset files, to match zip entry names
     * case-insensitively, and to name the JSON files written into and read from target folders.
     */
    private final String ammunitionJsonFilename;
    private final String rifleScopeSOAJsonFilename;
    private final String rifleScopeSONAJsonFilename;

    /**
     * Endpoint and credentials are passed unchanged into every request this client builds.
     */
    private final String webServiceEndpoint;
    private final String webServiceUsername;
    private final String webServicePassword;
    /**
     * Built once in the constructor, so every download from one instance reuses the same temporary
     * path.
     */
    private File tempZipFile;

    /**
     * The fields are typed TypeReference<?>, so each result is cast at its call site; the token
     * and the cast must name the same class.
     */
    private TypeReference<?> AmmunitionUpdateTypeReference = new TypeReference<AmmunitionUpdateData>() {
    };

    private TypeReference<?> RifleScopeUpdateTypeReference = new TypeReference<RifleScopeUpdateData>() {
    };


    /**
     * fileHelper must be non-null, because the temporary zip path is derived from its internal
     * directory here; for example, "/files" gives "/files/temp_update.zip".
     */
    public WebDataClientImpl(WebDataProvider dataProvider, FileHelper fileHelper, String initialDataDirectory,
                             String ammunitionJsonFilename, String rifleScopeSOAJsonFilename, String rifleScopeSONAJsonFilename,
                             String webServiceEndpoint, String webServiceUsername,
                             String webServicePassword) {
        this.fileHelper = fileHelper;
        this.dataProvider = dataProvider;
        this.tempZipFile = new File(fileHelper.getInternalFileDir() + File.separator + TEMP_ZIP_NAME);
        this.initialDataDirectory = initialDataDirectory;
        this.ammunitionJsonFilename = ammunitionJsonFilename;
        this.rifleScopeSOAJsonFilename = rifleScopeSOAJsonFilename;
        this.rifleScopeSONAJsonFilename = rifleScopeSONAJsonFilename;
        this.webServiceEndpoint = webServiceEndpoint;
        this.webServiceUsername = webServiceUsername;
        this.webServicePassword = webServicePassword;
    }

    /**
     * Reads initialDataDirectory plus the ammunition file name from assets and returns null on
     * failure: a null from the helper is logged as a warning, and a thrown exception is logged as
     * an error.
     */
    @Override
    public AmmunitionUpdateData retrieveInitialAmmunitionData() {

        AmmunitionUpdateData initialAmmunitionUpdateData = null;

        try {
            Log.v(this, "starting to read initial ammunition data from assets");
            initialAmmunitionUpdateData = (AmmunitionUpdateData) fileHelper.readObjectFromJsonAssetFile(AmmunitionUpdateTypeReference, initialDataDirectory + File.separator + ammunitionJsonFilename);
            if (initialAmmunitionUpdateData == null) {
                Log.w(this, "error occured while reading ammunition data from assets. ");
            }
        } catch (Exception ex) {
            Log.e(this, "error while retrieving AmmunitionDatabase update from assets", ex);
        }

        return initialAmmunitionUpdateData;

    }

    /**
     * isSoa selects the asset file; with directory "init" and isSoa true the path is "init", a
     * separator, then the SOA file name.
     */
    @Override
    public RifleScopeUpdateData retrieveInitialRifleScopeData(boolean isSoa) {
        RifleScopeUpdateData initialRifleScopeUpdateData = null;

        try {
            Log.v(TAG, "starting to read initial rifleScope data from assets");
            StringBuilder assetPath = new StringBuilder();
            assetPath.append(initialDataDirectory)
                    .append(File.separator);
            if (isSoa) {
                assetPath.append(rifleScopeSOAJsonFilename);
            } else {
                assetPath.append(rifleScopeSONAJsonFilename);
            }
            initialRifleScopeUpdateData = (RifleScopeUpdateData) fileHelper.readObjectFromJsonAssetFile(RifleScopeUpdateTypeReference,
                    assetPath.toString());
            if (initialRifleScopeUpdateData == null) {
                Log.w(TAG, "error occured while reading riflescope data from assets. ");
            }
        } catch (Exception ex) {
            Log.e(TAG, "error while retrieving RifelScope update from assets", ex);
        }
        return initialRifleScopeUpdateData;
    }

    /**
     * Returns null in three cases: no response, a response without data, or any exception while
     * building or performing the request.
     */
    @Override
    public AmmunitionUpdateData retrieveAmmunitionDataUpdate(Date latestReleaseDate) {

        AmmunitionUpdateData ammunitionUpdate = null;

        try {
            Log.v(TAG, "starting ammunition data download");
            AmmunitionDatabaseRequest databaseRequest = new AmmunitionDatabaseRequest(webServiceEndpoint,
                    webServiceUsername, webServicePassword, latestReleaseDate);

            Response response = dataProvider.performRequest(databaseRequest);

            if (response != null) {
                // The cast relies on the request's type reference having parsed the reply into
                // this class.
                AmmunitionDatabaseResponse data = (AmmunitionDatabaseResponse) response.getResponseData();
                if (data != null) {
                    ammunitionUpdate = data.getData();
                }
            } else {
                Log.e(TAG, "error occured while downloading ammunition data.");
            }

        } catch (Exception ex) {
            Log.e(TAG, "error while retrieving AmmunitionDatabase update", ex);
        }

        return ammunitionUpdate;
    }

    /**
     * Passing no reticle folder means image entries are not written and end up ignored, unless
     * their name matches one of the JSON file names.
     */
    @Override
    public RifleScopeUpdateData retrieveRifleScopeDataUpdateExcludingReticleImages(final Date latestReleaseDate, final boolean isSoa, final File updateTargetFolder) {
        return retrieveRifleScopeDataUpdate(latestReleaseDate, isSoa, updateTargetFolder, null);
    }

    /**
     * Image entries are written under updateTargetFolder joined with dataFolderReticle.
     */
    @Override
    public RifleScopeUpdateData retrieveRifleScopeDataUpdateIncludingReticleImages(final Date latestReleaseDate, final boolean isSoa, final File updateTargetFolder, final File dataFolderReticle) {
        return retrieveRifleScopeDataUpdate(latestReleaseDate, isSoa, updateTargetFolder, dataFolderReticle);
    }

    /**
     * Reads the previously saved JSON of the requested variant from destinationFolder without any
     * network access.
     */
    @Override
    public RifleScopeUpdateData retrieveExistingRifleScopeData(boolean isSoa, File destinationFolder) {
        final File rifleScopeJson;

        if (isSoa) {
            rifleScopeJson = new File(destinationFolder, rifleScopeSOAJsonFilename);
        } else {
            rifleScopeJson = new File(destinationFolder, rifleScopeSONAJsonFilename);
        }

        final boolean exists = rifleScopeJson.exists();
        RifleScopeUpdateData existingRifleScopeUpdateData = null;

        if(exists) {
            try {
                Log.v(TAG, "starting to read rifleScope data from " + rifleScopeJson);
                existingRifleScopeUpdateData = (RifleScopeUpdateData) fileHelper.readObjectFromJson(RifleScopeUpdateTypeReference,
                        rifleScopeJson);
                if (existingRifleScopeUpdateData == null) {
                    Log.w(TAG, "error occured while reading riflescope data from" + rifleScopeJson);
                }
            } catch (Exception ex) {
                Log.e(TAG, "error while retrieving RifelScope update from " + rifleScopeJson, ex);
            }
        } else {
            // A missing file is logged at debug level only, and the method returns null.
            Log.d(TAG, "path does not exist: " + rifleScopeJson);
        }

        return existingRifleScopeUpdateData;
    }

    private RifleScopeUpdateData retrieveRifleScopeDataUpdate(final Date latestReleaseDate, final boolean isSoa, final File updateTargetFolder, final File dataFolderReticle) {
        RifleScopeUpdateData rifleScopeUpdate = null;

        try {
            Log.v(TAG, "starting rifleScope data download");

            // The temporary file is handed to the request as the destination for the downloaded
            // zip.
            RifleScopeDatabaseRequest request = new RifleScopeDatabaseRequest(webServiceEndpoint,
                    webServiceUsername, webServicePassword, latestReleaseDate, tempZipFile);

            ZipDataResponse response = (ZipDataResponse) dataProvider.performRequest(request);

            // Unpacking happens only when there is response data of nonzero length; otherwise the
            // method returns null without touching the target folder.
            if (response != null && response.getResponseData() != null && response.getResponseData().length() > 0) {

                try {
                    ZipDataProvider zipDataProvider = new ZipDataProvider();
                    // The listener receives a zip entry and its data, and routes it by name to the
                    // image folder, to one of the two JSON files, or to nowhere.
                    zipDataProvider.processStream(response.getResponseData(), new EntryProcessedListener() {
                        @Override
                        public void onEntryProcessed(ZipEntry entry, byte[] data) throws Exception {
                            Log.i(TAG, "Received file: " + entry.getName() + " of size: " + data.length);

                            // Suffix matching is case-sensitive: "a.png" and "a.jpeg" count as
                            // images, but "a.jpg" or "a.PNG" fall through to the name checks and
                            // are normally ignored.
                            if ((dataFolderReticle != null) && ((entry.getName().endsWith(".png")) || (entry.getName().endsWith(".jpeg")))) {
                                // The reticle folder is joined to the target as text, so it works
                                // as a subfolder name; target "/u", folder "reticles" and entry
                                // "a.png" give "/u/reticles/a.png".
                                File imageFolder = new File(updateTargetFolder + File.separator + dataFolderReticle);
                                File imageDestinationFile = new File(updateTargetFolder + File.separator + dataFolderReticle + File.separator + entry.getName());
                                // Rejects entry names such as "../x.png" that resolve outside the
                                // image folder.
                                if (isWithinFolder(imageFolder, imageDestinationFile)) {
                                    fileHelper.writeToFile(imageDestinationFile, data);
                                } else {
                                    Log.w(TAG, "ignoring file outside of image folder: " + entry.getName());
                                }
                            } else if (entry.getName().equalsIgnoreCase(rifleScopeSOAJsonFilename)) {
                                // The entry is matched regardless of case but always written under
                                // the configured file name, and any older copy is deleted first.
                                File rifleScopeFile = new File(updateTargetFolder + File.separator + rifleScopeSOAJsonFilename);
                                if (rifleScopeFile.exists()) {
                                    rifleScopeFile.delete();
                                }
                                Log.v(this, "Writing rifle scope SOA file to: " + rifleScopeFile);
                                fileHelper.writeToFile(rifleScopeFile, data);
                            } else if (entry.getName().equalsIgnoreCase(rifleScopeSONAJsonFilename)) {
                                File rifleScopeFile = new File(updateTargetFolder + File.separator + rifleScopeSONAJsonFilename);
                                if (rifleScopeFile.exists()) {
                                    rifleScopeFile.delete();
                                }
                                Log.v(this, "Writing rifle scope SONA file to: " +  rifleScopeFile);
                                fileHelper.writeToFile(rifleScopeFile, data);
                            } else {
                                // Entries matching none of the rules are skipped, so an unknown
                                // entry does not abort the unpacking.
                                Log.w(TAG, "ignoring file with name: " + entry.getName());
                            }
                        }
                    });
                } catch (Exception e) {
                    // Unpacking errors are logged and not rethrown, so the read-back below still
                    // runs and may see a partly updated folder.
                    Log.e(TAG, "Error while processing update response data.", e);
                } finally {
                    // the temporary zip file is no longer needed once it has been processed
                    if (tempZipFile != null && tempZipFile.exists()) {
                        tempZipFile.delete();
                    }
                }

                // get the correct rifle scope json file based on isSoa
                File rifleScopeFile;
                // Both variants may have been written, but only the requested one is parsed and
                // returned.
                if (isSoa) {
                    rifleScopeFile = new File(updateTargetFolder + File.separator + rifleScopeSOAJsonFilename);
                } else {
                    rifleScopeFile = new File(updateTargetFolder + File.separator + rifleScopeSONAJsonFilename);
                }

                // If the zip held no entry for this variant, an older file already in the target
                // folder is read and returned; if there is no file at all, the result stays null.
                if (rifleScopeFile.exists()) {
                    rifleScopeUpdate = (RifleScopeUpdateData) fileHelper.readObjectFromJson(RifleScopeUpdateTypeReference,
                            rifleScopeFile);
                }
            } else {
                Log.i(TAG, "no rifle scope data available.");
            }
        } catch (Exception e) {
            Log.e(TAG, "error while retrieving RifleScopeDatabase update", e);
        }

        return rifleScopeUpdate;

    }

    /**
     * Compares canonical paths, which resolve ".." segments and, per File.getCanonicalPath,
     * symbolic links; folder "/u/img" with file "/u/img/../x.png" gives "/u/x.png", which fails.
     * An IOException here escapes the listener and is caught by the unpacking catch.
     */
    private static boolean isWithinFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Adding the separator stops a sibling such as "/u/img2/a.png" from matching the prefix
        // "/u/img"; a root path that already ends in the separator is left as it is.
        String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return filePath.startsWith(prefix);
    }
}
