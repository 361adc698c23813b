package unnamed;

/**
 * The receiver of a Firebase Auth redirect flow's outcome (see AuthRedirectHelper.sendRedirect).
 * Firebase Auth is not served; nobody is ever signed in, so no outcome reaches it.
 */
public interface AuthCallback {
}
