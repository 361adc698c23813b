package unnamed;

/** The parameters of one request, handed to a {@link RequestStarter}. */
public class RequestParams {
}
