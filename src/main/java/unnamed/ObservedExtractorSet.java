package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Map;

/**
 * Extractors from delegate that report the seek map of the source they read. The report goes to a
 * fresh SeekIndexState put into sink, so the player view reads the map of its current source only.
 */
public final class ObservedExtractorSet implements ExtractorsFactory {
    public final ExtractorsFactory delegate;
    public final ListenerHolder sink;
    public final SeekIndexState state;
    private final ExtractorsFactory observed;

    public ObservedExtractorSet(ExtractorsFactory delegate, ListenerHolder sink) {
        this.delegate = delegate;
        this.sink = sink;
        this.state = new SeekIndexState();
        sink.listener = this.state;
        this.observed = this.state.observe(delegate);
    }

    @Override
    public Extractor[] createExtractors() {
        return observed.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return observed.createExtractors(uri, responseHeaders);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        observed.setSubtitleParserFactory(factory);
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        observed.experimentalSetTextTrackTranscodingEnabled(enabled);
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        observed.experimentalSetCodecsToParseWithinGopSampleDependencies(codecFlags);
        return this;
    }
}
