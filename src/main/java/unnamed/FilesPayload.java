/*
 * Holds an organization id and a list of files as one payload value, with final fields, and
 * defines equality, hashing and text form over both fields. The files list must be non-null for
 * equals and hashCode to work, while orgId may be null.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends Payload {


    public final List files;


    public final String orgId;

    public FilesPayload(String orgId, List files) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Comparing an object with itself short-circuits to true without touching either field.
        if (obj != this) {
            if (obj instanceof FilesPayload) {
                FilesPayload that = (FilesPayload) ((Payload) obj);
                // A null files list on this side throws NullPointerException here.
                if (this.files.equals(that.files)) {
                    String str = this.orgId;
                    String str2 = that.orgId;
                    // Two null orgIds count as equal, so a payload with no orgId can still match
                    // another.
                    if (str == null ? str2 == null : str.equals(str2)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list hash is mixed with the constant and multiplied, with int overflow wrapping,
        // then XORed with the orgId hash below, where a null orgId contributes 0.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FilesPayload{files=");
        builder.append(this.files);
        builder.append(", orgId=");
        return IntFormatter.joinWith(builder, this.orgId, "}");
    }
}
