/*
 * Declares codec operations shaped after MediaCodec's buffer API. A caller dequeues an input
 * index, fills that buffer and queues it, either plainly or with crypto info. It then dequeues
 * output indexes and renders or releases them. Flush, release, output format, surface, scaling and
 * parameter calls complete the set.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecOps {
    void setOutputSurface(Surface surface);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    int dequeueInputBufferIndex();

    void renderOutputBufferAt(int index, long renderTimeNs);

    void releaseOutputBuffer(int index, boolean render);

    ByteBuffer getInputBuffer(int index);

    boolean needsReconfiguration();

    ByteBuffer getOutputBuffer(int index);

    void flush();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    void release();

    void setVideoScalingMode(int scalingMode);

    void setParameters(Bundle parameters);
}
