/*
 * Holds four collaborators given at construction and offers two static helpers. One decodes text
 * with the shared registry codec and writes the bytes to a file, and the other joins two strings
 * with an underscore.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CurveFileWriter
{
    public final StreamSource streamSource;

    public final Clock clock;

    public final Transport transport;

    public final FileLogger logger;

    public CurveFileWriter(StreamSource sub, Clock obj, Transport transport, FileLogger logger)
    {
        this.streamSource = sub;
        this.clock = obj;
        this.transport = transport;
        this.logger = logger;
    }

    public static final void writeDecodedFile(File dirPath, String fileName, String dataStr) throws IOException {
        File file = new File(dirPath, fileName);
        // Null or empty text writes nothing and instead deletes any existing file of that name.
        if (dataStr != null && !dataStr.isEmpty()) {
            try (OutputStream outStream = new FileOutputStream(file)) {
                TextCodec codec = CodecRegistry2.codec;
                byte[] bArr;
                try {
                    CharSequence trimmed = codec.trimPadding(dataStr);
                    int length = trimmed.length();
                    // Upper bound of decoded bytes for this alphabet
                    int maxSize = (int) (((long) codec.alphabet.bitsPerChar * length + 7L) / 8L);
                    bArr = new byte[maxSize];
                    int written = codec.decodeTo(bArr, trimmed);
                    // The decoder can write fewer bytes than the bound, so the array is cut to the
                    // written count.
                    if (written != maxSize) {
                        byte[] exact = new byte[written];
                        System.arraycopy(bArr, 0, exact, 0, written);
                        bArr = exact;
                    }
                } catch (DecodingFailure failure) {
                    throw new IllegalArgumentException(failure);
                }
                outStream.write(bArr);
                return;
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }

    public static String joinWithUnderscore(String str, String str2) {
        return StringBuilders2.concat(str, "_", str2);
    }
}
