/*
 * Glide rewinder factory whose kind chooses the handled data: 0 for ByteBuffer, 1 for a
 * pass-through rewinder, any other value for ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class RewinderFactory implements com.bumptech.glide.load.data.DataRewinder.Factory {
    // Selects which kind of data this factory handles.
    public final int kind;

    public RewinderFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        // Kind 1 throws UnsupportedOperationException when asked for its data class.
        return switch (this.kind) {
            case 0 -> ByteBuffer.class;
            case 1 -> throw new UnsupportedOperationException("Not implemented");
            default -> ParcelFileDescriptor.class;
        };
    }

    @Override
    public final com.bumptech.glide.load.data.DataRewinder build(final Object o) {
        // The default branch covers every kind except 0 and 1 and casts the object to
        // ParcelFileDescriptor, so another type throws ClassCastException.
        switch (this.kind) {
            default: {
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor) o);
            }
            case 1: {
                return new PassThroughRewinder(o);
            }
            case 0: {
                final ByteBuffer byteBuffer = (ByteBuffer) o;
                return new com.bumptech.glide.load.resource.bytes.ByteBufferRewinder(byteBuffer);
            }
        }
    }
}
