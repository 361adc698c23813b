package unnamed;

/** The data of a session that stays the same while it runs: what the app, OS and device are. */
public abstract class SessionDataBase {
}
