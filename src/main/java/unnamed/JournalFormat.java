package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The device-handoff journal's sealed form: every journal blob is bound to
 * {@link #ASSOCIATED_DATA}, so a blob sealed for another purpose (the recipient key's, for
 * instance) fails to open as a journal.
 */
public final class JournalFormat {
    public static final byte[] ASSOCIATED_DATA = "com.norverix.seeclap.device-handoff.v1.journal".getBytes(StandardCharsets.UTF_8);

    private JournalFormat() {
    }
}
