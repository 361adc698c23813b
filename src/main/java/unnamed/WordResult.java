/*
 * Immutable value holding a word with its start and end positions; equals compares all three
 * fields, and hashCode and toString are built from the same three.
 */
package unnamed;

public final class WordResult {
    public final String word;
    public final int start;
    public final int end;

    public WordResult(String word, int start, int end) {
        this.word = word;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WordResult) {
                WordResult other = (WordResult) o;
                // word.equals throws if word is null, so a null word can never take part in
                // equality.
                if (word.equals(other.word) && start == other.start && end == other.end) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so two records that are equal under equals always hash
        // alike; word.hashCode throws if word is null.
        return Integer.hashCode(end) + Hashing.hashInt(start, word.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        int s = start;
        // Produces text such as WordResult(word=cat, start=4, end=7).
        return StringBuilders2.startBuilder("WordResult(word=", word, ", start=", String.valueOf(s), ", end=").append(end).append(")").toString();
    }
}
