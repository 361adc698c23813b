package unnamed;

import androidx.media3.extractor.text.SubtitleParser;

/** A media3 subtitle parser. */
public interface SubtitleReader extends SubtitleParser {
}
