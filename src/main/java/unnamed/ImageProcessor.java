/*
 * Declares an image-processing contract made of setup methods that return long values, methods
 * that take long parameters named as references, and entry points that turn a byte array, a Bitmap
 * or three YUV planes into a byte array.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface ImageProcessor {
    void release();

    void close(long frameBufferRef, long frameManagerRef, long isolationRef, long resultsRef, long engineRef);

    long initialize(byte[] input, long rotation, long channelSwap, long inputWidth, long inputHeight, long outputWidth);

    long initializeFrameBufferReleaseCallback(long isolationRef);

    long initializeFrameManager();

    long initializeIsolationCallback();

    long initializeResultsCallback();

    byte[] process(long channelSwap, long width, long height, byte[] input, int format, int rotation, int isolationRef, int inputWidth);

    byte[] processBitmap(long frameManagerRef, long rotation, Bitmap inputBitmap, int outputWidth, int padX, int padY, int resultsRef);

    /**
     * Each plane arrives as its own ByteBuffer, with separate stride values for the Y plane and
     * for the U/V rows.
     */
    byte[] processYuvFrame(long startIsolationRef, long timestamp, ByteBuffer planeY, ByteBuffer planeU, ByteBuffer planeV, int width, int height, int pixelStrideY, int rowStrideY, int rowStrideUV, int rotation);

    void start(long frameBufferRef);

    boolean stop(long isolationRef);

    void waitUntilIdle(long channelSwap);
}
