package unnamed;

import java.util.List;

/** The server's answer to an account lookup; result.users lists the accounts found (may be null). */
public final class AccountInfoResponse implements ApiResponse {
    public final Result result;

    public AccountInfoResponse(List users) {
        this.result = new Result(users);
    }

    public static final class Result {
        public final List users;

        public Result(List users) {
            this.users = users;
        }
    }
}
