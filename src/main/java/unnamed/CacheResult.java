package unnamed;

/** The ad cache's answer to a request, handed to listeners as it is. */
public final class CacheResult {
    /** The data the answer carries; a PromptCache makes its key from it. */
    public String data;
}
