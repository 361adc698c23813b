/*
 * Applies a transformation to the value of an input ListenableFuture once this object is run. run
 * reads the finished input, passes it with the stored function to the subclass's transform, and
 * hands the output to setResult, with failures going to m. The fields inputFuture and function are
 * shared by run, b and i, and each is set to null once consumed.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class AbstractTransformFuture extends g04 implements Runnable {
    public static final int INITIAL_STATE = 0;
    public ListenableFuture inputFuture;
    public Object function;

    public AbstractTransformFuture(ListenableFuture inputFuture, Object function) {
        // getClass throws NullPointerException for a null argument, so both fields start non-null.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        function.getClass();
        this.function = function;
    }

    public abstract void setResult(Object obj);

    @Override
    public final void b() {
        Future inputFuture = this.inputFuture;
        if (isCancelled() & (inputFuture != null)) {
            inputFuture.cancel(q());
        }
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String i() {
        String str;
        ListenableFuture inputFuture = this.inputFuture;
        Object function = this.function;
        String pending = super.i();
        // The function part is added only while function is set. Once function is cleared, the
        // text falls back to super.i(), and the result is null if that is null too, even while
        // inputFuture is held.
        if (inputFuture != null) {
            str = "inputFuture=[" + String.valueOf(inputFuture) + "], ";
        } else {
            str = "";
        }
        if (function != null) {
            return str + "function=[" + String.valueOf(function) + "]";
        }
        if (pending != null) {
            return str.concat(pending);
        }
        return null;
    }

    @Override
    public final void run() {
        ListenableFuture inputFuture = this.inputFuture;
        Object function = this.function;
        // Returns at once when cancelled or when the input or function was already taken; clearing
        // inputFuture below makes a second run do nothing.
        if ((isCancelled() | (inputFuture == null)) || function == null) {
            return;
        }
        this.inputFuture = null;
        if (inputFuture.isCancelled()) {
            o(inputFuture);
            return;
        }
        Object input;
        try {
            // A CancellationException cancels this future without interrupting. An
            // ExecutionException passes its cause to m, and any other Exception or Error goes to m
            // as is.
            input = wc4.c(inputFuture);
        } catch (CancellationException unused) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            m(e.getCause());
            return;
        } catch (Exception e3) {
            m(e3);
            return;
        } catch (Error e2) {
            m(e2);
            return;
        }
        Object transformed;
        try {
            transformed = transform(function, input);
        } catch (Throwable th) {
            try {
                // Restores the thread's interrupt flag, which catching the exception would
                // otherwise lose.
                if (th instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                m(th);
            } finally {
                // function is cleared even if m throws.
                this.function = null;
            }
            return;
        }
        this.function = null;
        setResult(transformed);
    }

    public abstract Object transform(Object obj, Object obj2) throws IOException;
}
