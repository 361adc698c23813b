package unnamed;

/** Makes subtitle parsers for the formats it supports. */
public interface MediaParserFactory {
    boolean supportsFormat(MediaFormat2 format);

    /** How cues of the format replace each other (media3's cue replacement behaviour). */
    int getSupportLevel(MediaFormat2 format);

    SubtitleReader createParser(MediaFormat2 format);
}
