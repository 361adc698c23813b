package unnamed;

/** The text that opens every prompt of an on-device model session, kept apart so it can be cached. */
public final class PromptPrefix {
    public final String text;

    public PromptPrefix(String text) {
        text.getClass();
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PromptPrefix && this.text.equals(((PromptPrefix) other).text));
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "PromptPrefix{text=" + this.text + "}";
    }
}
