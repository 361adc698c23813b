package unnamed;

import androidx.media3.extractor.text.Subtitle;

/** A decoded subtitle whose cues change at a list of event times. */
public interface TimedSubtitle extends Subtitle {
}
