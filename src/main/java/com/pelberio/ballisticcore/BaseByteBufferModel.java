package com.pelberio.ballisticcore;

import java.nio.ByteBuffer;

abstract class BaseByteBufferModel {

    protected ByteBuffer byteBuffer;

    public ByteBuffer getByteBuffer() {
        if (byteBuffer != null) {
            byteBuffer.rewind(); // to traverse the buffer when trying to access the data more than once
        }
        return byteBuffer;
    }

    public void destroy() {
        if (byteBuffer != null) {
            freeModel(byteBuffer);
            byteBuffer = null;
        }
    }

    protected abstract void freeModel(ByteBuffer buffer);
}
