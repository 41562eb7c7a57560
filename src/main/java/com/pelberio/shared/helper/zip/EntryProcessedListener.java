/*
 * Receives each zip entry with its fully read bytes; may throw.
 */
package com.pelberio.shared.helper.zip;

import java.util.zip.ZipEntry;

public abstract class EntryProcessedListener {
    public abstract void onEntryProcessed(ZipEntry zipEntry, byte[] entryData) throws Exception;
}
