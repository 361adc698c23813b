package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function chosen by kind. Kind 4: the HTTP client that DnsOverHttps sends a
 * resolver's queries through; every resolver shares the one client. Kind 9: a decoder's name, for
 * joining a list of decoders into a log line. Kind 30: the usable bytes of the volume holding a
 * directory (a File), as a Long.
 */
public final class Separator implements Function1<Object, Object> {
    public final int kind;

    public Separator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.kind) {
            case 4:
                // The resolver (a ResolverConfig) only picks the endpoint URL; the client is the
                // shared one, made on first use.
                return DnsOverHttps.DEFAULT_CLIENT.getValue();
            case 9:
                if (argument instanceof androidx.media3.exoplayer.mediacodec.MediaCodecInfo) {
                    return ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) argument).name;
                }
                if (argument instanceof android.media.MediaCodecInfo) {
                    return ((android.media.MediaCodecInfo) argument).getName();
                }
                return String.valueOf(argument);
            case 30:
                return ((java.io.File) argument).getUsableSpace();
            default:
                throw new IllegalStateException("No function for kind " + this.kind);
        }
    }
}
