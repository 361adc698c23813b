package unnamed;

import androidx.media3.extractor.TrackOutput;

/** How a sample is encrypted, held as media3's TrackOutput.CryptoData. */
public final class CryptoInfo {
    public final TrackOutput.CryptoData data;

    public CryptoInfo(TrackOutput.CryptoData data) {
        this.data = data;
    }
}
