/*
 * Reads a zip archive from disk one entry at a time. Each entry's uncompressed bytes are buffered
 * in memory and handed, together with the entry, to an EntryProcessedListener in archive order. A
 * null, missing or zero-length file returns silently without calling the listener. Exceptions from
 * the stream or the listener propagate after the finally block closes the stream.
 */
package com.pelberio.shared.helper.zip;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipDataProvider {
    private static final String LOG_TAG = "ZipDataProvider";

    public void processStream(File zipFile, EntryProcessedListener onEntryProcessedListener)
            throws Exception {
        if (zipFile == null || !zipFile.exists() || zipFile.length() <= 0)return;

        ZipInputStream zipInStream = new ZipInputStream(new FileInputStream(zipFile));
        try {
            Log.i(LOG_TAG, "Unzipping received package.");
            ZipEntry zipEntry;
            while((zipEntry = zipInStream.getNextEntry()) != null)
            {
                ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for(int count; (count = zipInStream.read(buffer)) != -1;)
                    dataStream.write(buffer, 0, count);

                // The listener runs before closeEntry, so an exception it throws stops processing
                // of all remaining entries.
                onEntryProcessedListener.onEntryProcessed(zipEntry, dataStream.toByteArray());
                zipInStream.closeEntry();
            }
        } finally {
            zipInStream.close();
        }
    }
}
