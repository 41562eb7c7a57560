package at.solvonex.mobile.csslib.helper;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that tells its listener how many percent of the expected size have been read.
 */
public class ProgressAwareInputStream extends FilterInputStream {

    public interface OnProgressListener {
        /**
         * @param currentProgress percent of the expected size read so far (0-100).
         * @param parameter       the parameter given to the stream.
         */
        void onProgress(int currentProgress, Object parameter);
    }

    private final long size;
    private final Object parameter;
    private long bytesRead;
    private int lastProgress = -1;
    private OnProgressListener onProgressListener;

    /**
     * @param size      expected number of bytes; no progress is told if it is not positive.
     * @param parameter passed on to the listener with each progress.
     */
    public ProgressAwareInputStream(InputStream in, long size, Object parameter) {
        super(in);
        this.size = size;
        this.parameter = parameter;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value != -1) {
            count(1);
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        if (read > 0) {
            count(read);
        }
        return read;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        count(skipped);
        return skipped;
    }

    private void count(long read) {
        bytesRead += read;
        if (size > 0 && onProgressListener != null) {
            int progress = (int) Math.min(100, bytesRead * 100 / size);
            if (progress != lastProgress) {
                lastProgress = progress;
                onProgressListener.onProgress(progress, parameter);
            }
        }
    }
}
