package unnamed;

import androidx.media3.common.FileTypes;

/** The order in which the default extractors are tried, as media3 file types. */
public final class ExtractorFlags {
    public static final int[] VALUES = {
        FileTypes.FLV, FileTypes.FLAC, FileTypes.WAV, FileTypes.MP4, FileTypes.AMR, FileTypes.PS,
        FileTypes.OGG, FileTypes.TS, FileTypes.MATROSKA, FileTypes.ADTS, FileTypes.AC3, FileTypes.AC4,
        FileTypes.MP3, FileTypes.AVI, FileTypes.MIDI, FileTypes.JPEG, FileTypes.PNG, FileTypes.WEBP,
        FileTypes.BMP, FileTypes.HEIF, FileTypes.AVIF
    };

    private ExtractorFlags() {
    }
}
