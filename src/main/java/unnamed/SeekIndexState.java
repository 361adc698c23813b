package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ForwardingExtractor;
import androidx.media3.extractor.ForwardingExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Map;

/**
 * The seek map of a player view's current progressive source, as its extractor reports it. The
 * view takes a fresh state for each source and builds its extractors through observe(), so a map
 * from an older source never lands here. seekIndex is null until the extractor has one.
 */
public final class SeekIndexState {
    public volatile SeekMap seekIndex;
    public volatile boolean seekable;

    public final void record(SeekMap seekMap) {
        this.seekIndex = seekMap;
        this.seekable = seekMap != null && seekMap.isSeekable();
    }

    /** Extractors from delegate whose outputs report their seek map to this state. */
    public final ExtractorsFactory observe(ExtractorsFactory delegate) {
        return new ExtractorsFactory() {
            @Override
            public Extractor[] createExtractors() {
                return wrap(delegate.createExtractors());
            }

            @Override
            public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
                return wrap(delegate.createExtractors(uri, responseHeaders));
            }

            @Override
            public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
                delegate.setSubtitleParserFactory(factory);
                return this;
            }

            @Override
            public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
                delegate.experimentalSetTextTrackTranscodingEnabled(enabled);
                return this;
            }

            @Override
            public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
                delegate.experimentalSetCodecsToParseWithinGopSampleDependencies(codecFlags);
                return this;
            }
        };
    }

    private Extractor[] wrap(Extractor[] extractors) {
        Extractor[] wrapped = new Extractor[extractors.length];
        for (int i = 0; i < extractors.length; i++) {
            wrapped[i] = new ForwardingExtractor(extractors[i]) {
                @Override
                public void init(ExtractorOutput output) {
                    super.init(new ForwardingExtractorOutput(output) {
                        @Override
                        public void seekMap(SeekMap seekMap) {
                            record(seekMap);
                            super.seekMap(seekMap);
                        }
                    });
                }
            };
        }
        return wrapped;
    }
}
