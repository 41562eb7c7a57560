/*
 * Reads JSON into objects through a shared Jackson ObjectMapper, writes byte arrays to files, and
 * moves, deletes or copies files and directory trees, including a folder from the app's bundled
 * assets. The Context given to the constructor supplies the asset manager and the internal files
 * directory, and only the two JSON readers use the ObjectMapper. The static copy overloads chain
 * from File to stream, and the last one closes both streams after copying; recursiveMove relies on
 * this when a rename fails. JSON read failures are logged and returned as null instead of being
 * thrown.
 */
package com.pelberio.shared.helper;

import android.content.Context;
import android.content.res.AssetManager;

import at.solvonex.mobile.csslib.helper.AssetsHelper;
import at.solvonex.mobile.csslib.helper.StreamHelper;
import at.solvonex.mobile.csslib.log.Log;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelperImpl implements FileHelper {
    private static final String TAG = FileHelperImpl.class.getSimpleName();

    /**
     * Set once in the constructor and used for asset access and for the files directory.
     */
    private Context context;
    private ObjectMapper objectMapper;

    public FileHelperImpl(Context context, ObjectMapper objectMapper) {
        this.context = context;
        this.objectMapper = objectMapper;
    }

    /**
     * Opens src and passes the stream on; the stream overload closes it together with the
     * destination.
     */
    public static void copy(final File src, final File dst) throws IOException {
        copy(new FileInputStream(src), dst);
    }

    /**
     * Creates or truncates dst and hands both streams to the stream overload, which closes them.
     */
    public static void copy(final InputStream in, final File dst) throws IOException {
        copy(in, new FileOutputStream(dst));
    }

    /**
     * Copies in 1024-byte chunks until read returns zero or less (end of stream is -1), then
     * closes input and output through StreamHelper, so callers must not reuse either stream.
     */
    public static void copy(final InputStream in, final OutputStream out) throws IOException {
        final byte[] buf = new byte[1024];
        int len;

        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }

        StreamHelper.close(in);
        StreamHelper.close(out);
    }

    /**
     * Parses the whole file with the given TypeReference and returns the result uncast, so callers
     * cast it. The Jackson exceptions are subclasses of IOException and must be caught before it;
     * any failure is logged and yields null.
     */
    @Override
    public Object readObjectFromJson(TypeReference<?> typeReference, File file) {
        try {
            return objectMapper.readValue(file, typeReference);
        } catch (JsonMappingException | JsonParseException e) {
            Log.e(TAG, "Can't write Core Data to JSON.", e);
        } catch (IOException e) {
            Log.e(TAG, "Can't load file with name:" + file.getPath(), e);
        }
        return null;
    }

    /**
     * Loads the asset's full text through AssetsHelper, then parses it the same way as
     * readObjectFromJson, with the same null-on-failure result.
     */
    @Override
    public Object readObjectFromJsonAssetFile(TypeReference<?> typeReference, String file) {
        try {
            String string = AssetsHelper.getFileContent(file, context);
            return objectMapper.readValue(string, typeReference);
        } catch (JsonMappingException | JsonParseException e) {
            Log.e(TAG, "Can't write Core Data to JSON.", e);
        } catch (IOException e) {
            Log.e(TAG, "Can't load file with name from assets:" + file, e);
        }
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Resolved through the application context, so the result does not depend on which Context was
     * passed in.
     */
    @Override
    public File getInternalFileDir() {
        return context.getApplicationContext().getFilesDir();
    }

    /**
     * A null or empty array is only logged, and no file or directory is touched. Otherwise any
     * missing parent directories are created, the file is overwritten, and the stream is closed in
     * finally even if write throws.
     */
    @Override
    public void writeToFile(File file, byte[] bytes) throws Exception {
        if (bytes != null && bytes.length > 0) {
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(bytes);
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        } else {
            Log.w(TAG, "skipping execution. nothing to save");
        }
    }

    /**
     * Moves source to the same relative place under targetRoot by replacing sourceRoot's absolute
     * path in source's path as text. For example, /a/src/x/y.txt with roots /a/src and /b/dst
     * becomes /b/dst/x/y.txt. Directories are recreated, or reused if present, and their children
     * are moved one by one. The source directories themselves are left in place.
     */
    @Override
    public void recursiveMove(File source, File sourceRoot, File targetRoot) throws IOException {
        if (source.exists() == false) {
            throw new IOException("Tried to move file at " + source.getAbsolutePath() + " that doesn't exist.");
        }

        String targetPathString = source.getAbsolutePath().replace(sourceRoot.getAbsolutePath(), targetRoot.getAbsolutePath());
        File target = new File(targetPathString);

        if (source.isDirectory()) {
            if (target.exists() || target.mkdir()) {
                File[] files = source.listFiles();
                for (File file : files) {
                    recursiveMove(file, sourceRoot, targetRoot);
                }
            } else {
                throw new IOException("Failed to create directory at " + target.getAbsolutePath());
            }
        } else {
            // renameTo can fail, for example across filesystems. The file is then copied and
            // deleted, and copy has already closed both streams before delete runs.
            if (source.renameTo(target) == false) {
                copy(source, target);
                if (source.delete() == false) {
                    throw new IOException("Failed to delete directory at " + source.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Removes a file or folder, including all subfolders and files.
     */
    @Override
    public void delete(File file) throws IOException {
        // A missing path is only logged and returns, so deleting the same path twice does not
        // throw.
        if (file.exists() == false) {
            Log.w(TAG, "Tried to delete file at " + file.getAbsolutePath() + " that doesn't exist.");
            return;
        }

        // Children are removed depth-first before their directory, because File.delete does not
        // remove a non-empty directory.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }

    /**
     * Copies each entry listed directly under folderName in the assets into externalStorage under
     * the same bare name. An entry whose stream AssetsHelper returns as null is skipped. An
     * IOException while copying one entry is logged, and the loop goes on with the next entry.
     */
    @Override
    public void copyFromAssetsFolder(String folderName, File externalStorage) {
        AssetManager assetManager = context.getAssets();

        String[] files = null;
        try {
            files = assetManager.list(folderName);
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }

        for (String filename : files) {
            InputStream in = null;
            OutputStream out = null;
            // AssetManager.list returns bare names, so the folder is prefixed to form the asset
            // path, while the output file uses only the name.
            try {
                in = AssetsHelper.openFileInputStream(folderName + File.separator + filename, context);

                if (in != null) {
                    File outFile = new File(externalStorage, filename);
                    File parentDir = outFile.getParentFile();
                    if (parentDir != null) {
                        parentDir.mkdirs();
                    }
                    out = new FileOutputStream(outFile);
                    // copyFile leaves both streams open, so they are flushed and closed here.
                    copyFile(in, out);
                    in.close();
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            }
        }
    }

    /**
     * Unlike the static copy, this loops until read returns -1 and leaves closing to the caller.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
