package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Client of the on-device generative model, and a request to such a client. Built from a model
 * ({@code jld(cel)}) it is the client; built from a client, a prompt, a streaming flag and a kind it
 * is a request: kind 29 generates content for the prompt.
 */
public final class jld implements CallbackToFutureAdapter.Resolver {
    public final Object a;
    public final String b;
    public final boolean c;
    public final int d;

    public jld(cel model) {
        this(model, null, false, 0);
    }

    public jld(jld client, String prompt, boolean stream, int kind) {
        this((Object) client, prompt, stream, kind);
    }

    private jld(Object target, String prompt, boolean stream, int kind) {
        this.a = target;
        this.b = prompt;
        this.c = stream;
        this.d = kind;
    }

    /** The model this client runs; only a client has one. */
    public cel a() {
        if (!(a instanceof cel)) {
            throw new IllegalStateException("not a model client");
        }
        return (cel) a;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (d) {
            case 29:
                try {
                    completer.set(((jld) a).a().b(b, c));
                } catch (Throwable t) {
                    completer.setException(t);
                }
                return "generateContent";
            default:
                throw new IllegalStateException("not a request: kind " + d);
        }
    }
}
