package unnamed;

/** A request FirebaseAuth carries out on behalf of a user, with that user's ID token. */
public interface AuthRequest {
}
