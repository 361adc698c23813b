/*
 * Media3 extractor for a single-track format recognised by a leading integer signature. sniff
 * checks the signature, and init declares one track using the MIME type as both sample and
 * container type, with an unseekable map. read then streams the whole input into that track as one
 * sample. state 1 means reading, state 2 means done, and bytesRead holds the sample size written
 * so far.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public final class SignatureExtractor implements Extractor {

    public int bytesRead;

    public ExtractorOutput output;

    public TrackOutput trackOutput;

    public int state;

    public final int signature;

    public final int signatureLength;

    public final String mimeType;

    public SignatureExtractor(int i, int i2, String str) {
        this.signature = i;
        this.signatureLength = i2;
        this.mimeType = str;
    }

    @Override // unnamed.Extractor
    public final void seek(long j, long j2) {
        // The extractor starts reading again from scratch when seeking to position 0, or to any
        // position while still reading. A nonzero seek after the end leaves it finished.
        if (j != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.bytesRead = 0;
    }

    @Override // unnamed.Extractor
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        int i = this.signatureLength;
        int i2 = this.signature;
        // Both signature and signatureLength must be set, not -1, before sniffing.
        Asserts.check(i2 != -1 && i != -1);
        ParsableByteArray parsableByteArray = new ParsableByteArray(i);
        ((ExtractorInput) extractorInput).peekFully(parsableByteArray.getData(), 0, i, false);
        // The first four bytes are read as a big-endian int, so signatureLength must be at least
        // 4.
        return parsableByteArray.readInt() == i2;
    }

    @Override // unnamed.Extractor
    public final int read(ExtractorInput extractorInput, PositionHolder unused) throws IOException {
        TrackOutput d;
        int i = this.state;
        if (i == 1) {
            d = this.trackOutput;
            d.getClass();
            // Appends up to 1024 bytes per call and allows end of input; returning 0 tells the
            // caller to keep reading.
            int sampleData = d.sampleData(extractorInput, 1024, true);
            // At end of input the bytes gathered so far are committed as one keyframe sample at
            // time 0 with size bytesRead. For example, reads of 1024, 1024 and 500 bytes give a
            // 2548-byte sample.
            if (sampleData == -1) {
                this.state = 2;
                this.trackOutput.sampleMetadata(0L, 1, this.bytesRead, 0, null);
                this.bytesRead = 0;
                return 0;
            }
            this.bytesRead += sampleData;
            return 0;
        } else if (i != 2) {
            Errors.unreachable();
            return 0;
        } else {
            // Every read after the sample is committed returns -1, meaning end of input.
            return -1;
        }
    }

    @Override // unnamed.Extractor
    public final void init(ExtractorOutput output) {
        this.output = output;
        // Creates track id 1024 with track type 4, which is C.TRACK_TYPE_IMAGE.
        TrackOutput track = output.track(1024, 4);
        this.trackOutput = track;
        Format.Builder builder = new Format.Builder();
        String str = this.mimeType;
        builder.setSampleMimeType(MimeTypes.normalizeMimeType(str));
        builder.setContainerMimeType(MimeTypes.normalizeMimeType(str));
        track.format(builder.build());
        this.output.endTracks();
        this.output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
        // init leaves the extractor in the reading state, so read works without a prior seek.
        this.state = 1;
    }

    @Override // unnamed.Extractor
    public final void release() {
    }
}
