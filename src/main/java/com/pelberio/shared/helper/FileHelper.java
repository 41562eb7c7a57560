/*
 * Declares file operations against app storage and bundled assets, with JSON files read into
 * objects described by a Jackson TypeReference.
 */
package com.pelberio.shared.helper;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;

public interface FileHelper {
    void delete(File file) throws IOException;

    void recursiveMove(File src, File dest, File backupDir) throws IOException;

    void copyFromAssetsFolder(String assetPath, File targetFile);

    void writeToFile(File destinationFile, byte[] data) throws Exception;

    /**
     * Returns Object, so callers cast the result to the type the TypeReference names.
     */
    Object readObjectFromJsonAssetFile(TypeReference<?> typeReference, String fileName);

    File getInternalFileDir();

    Object readObjectFromJson(TypeReference<?> typeReference, File file);

    Context getContext();
}
