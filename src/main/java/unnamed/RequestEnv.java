package unnamed;

/** The environment a request runs in; passed on to the request pipeline unread. */
public interface RequestEnv {
}
