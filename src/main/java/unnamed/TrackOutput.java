package unnamed;

import java.io.IOException;

/**
 * Receives one track's format, sample bytes and sample metadata from an extractor. The calls
 * match media3's TrackOutput: see {@link UpstreamTarget}, which hands them on to one.
 */
public interface TrackOutput {

    void format(MediaFormat2 format);

    /** Takes length bytes from data into sample data part sampleDataPart. */
    void writeSampleData(SampleData data, int length, int sampleDataPart);

    /** Reads up to length sample bytes from source; the bytes read, or -1 at its end. */
    int readSampleData(DataInput source, int length, boolean allowEndOfInput) throws IOException;

    /** Reads up to length bytes of the main sample data part from source; the bytes read, or -1 at its end. */
    int loadSampleData(DataInput source, int length, boolean allowEndOfInput) throws IOException;

    /** Takes length bytes from data as main sample data. */
    void appendSampleData(int length, SampleData data);

    /** Ends a sample: its time, flags, size, the offset of its end before the last data written, and its encryption. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoInfo cryptoInfo);
}
