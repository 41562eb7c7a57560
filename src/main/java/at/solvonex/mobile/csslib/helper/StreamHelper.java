package at.solvonex.mobile.csslib.helper;

import at.solvonex.mobile.csslib.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helper for streams.
 */
public class StreamHelper {

    private StreamHelper() {
    }

    /**
     * Closes the given stream, if any, ignoring errors.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.w(StreamHelper.class, "Could not close stream.", e);
            }
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text.
     *
     * @return the text, or null if the stream could not be read.
     */
    public static String convertStreamToString(InputStream inputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(StreamHelper.class, "Could not read stream.", e);
            return null;
        }
    }
}
