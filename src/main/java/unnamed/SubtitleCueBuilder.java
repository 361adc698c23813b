package unnamed;

/** The parts of a text subtitle cue while it is put together: the same parts as a CueBuilder. */
public final class SubtitleCueBuilder extends CueBuilder {
}
