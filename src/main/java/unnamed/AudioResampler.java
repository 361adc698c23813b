/*
 * Downmixes interleaved little-endian PCM, either 16-bit signed or 32-bit float, to mono and
 * resamples it to 16000 Hz by box-averaging, returning 16-bit little-endian samples. The remainder
 * and accumulated fields carry a partly filled output sample from one resample call to the next,
 * so buffers of one stream must pass through the same instance in order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class AudioResampler {
    public final int channels;
    public double remainder;
    /**
     * Input frames per output sample; for example, 48000 Hz gives 3.0 and 44100 Hz gives 2.75625.
     */
    public final double ratio;
    public double accumulated = 0.0d;

    public AudioResampler(int sampleRate, int channels) {
        this.channels = channels;
        this.ratio = sampleRate / 16000.0d;
        this.remainder = this.ratio;
        boolean valid = false;
        // Accepts rates 8000 to 192000 and 1 to 32 channels; anything else is reported and the
        // constructor does not return.
        if (8000 <= sampleRate && sampleRate < 192001) {
            if (1 <= channels && channels < 33) {
                valid = true;
            }
            if (valid) {
                return;
            }
        }
        ErrorLog.fail("Failed requirement.");
        throw null;
    }

    public final byte[] resample(ByteBuffer input, boolean isFloat) {
        input.order(ByteOrder.LITTLE_ENDIAN);
        int limit = input.remaining() / ((isFloat ? 4 : 2) * this.channels);
        // Sized for ceil(frames / ratio) + 2 shorts, the extra two covering a sample finished with
        // carried-over input; 480 frames at ratio 3.0 gives 162 slots, or 324 bytes.
        ByteBuffer order = ByteBuffer.allocate((((int) Math.ceil(limit / this.ratio)) + 2) * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int frame = 0; frame < limit; frame++) {
            double sum = 0.0d;
            for (int channel = 0; channel < this.channels; channel++) {
                sum += isFloat ? input.getFloat() : input.getShort() / 32768.0d;
            }
            Double valueOf = Double.valueOf(sum / this.channels);
            // NaN and infinities fail this test and are replaced by silence.
            if (!(Math.abs(valueOf.doubleValue()) <= Double.MAX_VALUE)) {
                valueOf = null;
            }
            double sample = valueOf != null ? MathUtils.clamp(valueOf.doubleValue(), -1.0d, 1.0d) : 0.0d;
            double left = 1.0d;
            // Spreads one frame's weight of 1.0 over output slots; at ratio 2.75625 a frame can
            // close one sample with 0.75625 of its weight and start the next with the rest.
            while (left > 1.0E-9d) {
                double min = Math.min(this.remainder, left);
                this.accumulated += sample * min;
                this.remainder -= min;
                left -= min;
                if (this.remainder < 1.0E-9d) {
                    // Dividing by ratio turns the weighted sum into an average, which is scaled to
                    // 16-bit, rounded and clamped.
                    order.putShort((short) MathUtils.clampInt(DoubleRounder.round((this.accumulated / this.ratio) * 32767), -32768, 32767));
                    this.remainder = this.ratio;
                    this.accumulated = 0.0d;
                }
            }
        }
        byte[] array = order.array();
        return Arrays.copyOf(array, order.position());
    }
}
