/*
 * Each method unwraps its argument (the format's format, the sample data's bytes, the input's
 * reader, the crypto info's data) and passes it to the matching format, sampleData or
 * sampleMetadata overload of the wrapped output. No state is kept beyond that output.
 */
package unnamed;

import java.io.IOException;

/** A {@link TrackOutput} that hands every call on to a media3 TrackOutput. */
public class UpstreamTarget implements TrackOutput {
    public final androidx.media3.extractor.TrackOutput output;

    public UpstreamTarget(androidx.media3.extractor.TrackOutput output) {
        this.output = output;
    }

    @Override
    public void format(MediaFormat2 format) {
        output.format(format.format);
    }

    @Override
    public void writeSampleData(SampleData data, int length, int sampleDataPart) {
        output.sampleData(data.bytes, length, sampleDataPart);
    }

    @Override
    public int readSampleData(DataInput source, int length, boolean allowEndOfInput) throws IOException {
        return output.sampleData(source.reader, length, allowEndOfInput);
    }

    @Override
    public int loadSampleData(DataInput source, int length, boolean allowEndOfInput) throws IOException {
        // The main sample part is passed explicitly here, while readSampleData uses the
        // three-argument overload.
        return output.sampleData(source.reader, length, allowEndOfInput,
                androidx.media3.extractor.TrackOutput.SAMPLE_DATA_PART_MAIN);
    }

    @Override
    public void appendSampleData(int length, SampleData data) {
        output.sampleData(data.bytes, length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoInfo cryptoInfo) {
        // A null crypto info is forwarded as null instead of being dereferenced.
        output.sampleMetadata(timeUs, flags, size, offset, cryptoInfo == null ? null : cryptoInfo.data);
    }
}
