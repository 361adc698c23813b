package unnamed;

/**
 * The result of one request, as the text it answered with.
 */
public final class ResultData {
    public final String payload;

    public ResultData(String payload) {
        this.payload = payload;
    }
}
