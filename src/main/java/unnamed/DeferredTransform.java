/*
 * Waits on an input future, then passes its value and the stored function to the subclass's
 * transform and hands the outcome to setResult. run reads the input and clears the field, so a
 * second call returns early. If the input was cancelled, this future is cancelled too. If reading
 * the input fails, the ExecutionException's cause or other throwable is stored on this future and
 * transform is never called. afterDone passes cancellation on to the input through
 * propagateCancellationTo and drops both references.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public abstract class DeferredTransform extends BaseFuture implements Runnable {

	public abstract void setResult(Object result);



	public abstract Object transform(Object kFunction, Object kValue) throws TransformAbortedException, IOException, TransformException, JSONException;

	public static final int INITIAL_STATE = 0;
	/**
	 * Both fields become null once run starts or afterDone runs; run treats a null in either as
	 * nothing left to do.
	 */
	public ListenableFuture inputFuture;
	public Object function;


	public DeferredTransform(ListenableFuture inputFuture, Object function) {
		// getClass forces a NullPointerException here for a null input; a null function is
		// accepted but makes run do nothing.
		inputFuture.getClass();
		this.inputFuture = inputFuture;
		this.function = function;
	}

	@Override
	public final void afterDone() {
		propagateCancellationTo(inputFuture);
		this.inputFuture = null;
		this.function = null;
	}

	@Override
	public final String pendingToString() {
		ListenableFuture localInputFuture = inputFuture;
		Object localFunction = function;
		String pendingToString = super.pendingToString();
		String result = "";
		if (localInputFuture != null) {
			result = "inputFuture=[" + localInputFuture + "], ";
		}
		// A non-null function hides the base class's pending text. Example: with inputFuture still
		// set, function cleared and super returning null, the result is null and the inputFuture
		// prefix is dropped.
		if (localFunction != null) {
			return result + "function=[" + localFunction + "]";
		} else if (pendingToString != null) {
			return result + pendingToString;
		} else {
			return null;
		}
	}

	// Applies the transform once the input future has completed.
	@Override
	public final void run() {
		ListenableFuture localInputFuture = this.inputFuture;
		Object localFunction = this.function;
		if (isCancelled() | localInputFuture == null | localFunction == null) {
			return;
		}
		this.inputFuture = null;
		if (localInputFuture.isCancelled()) {
			setFuture(localInputFuture);
			return;
		}
		Object sourceResult;
		try {
			sourceResult = FutureValues.getDone(localInputFuture);
		} catch (CancellationException cancellationException) {
			cancel(false);
			return;
		} catch (ExecutionException exception) {
			setException(exception.getCause());
			return;
		} catch (Exception exception) {
			setException(exception);
			return;
		} catch (Error error) {
			setException(error);
			return;
		}
		try {
			sourceResult = transform(localFunction, sourceResult);
		} catch (Throwable th) {
			try {
				// Restores the interrupt flag so code further up the stack can still see the
				// interruption.
				if (th instanceof InterruptedException) {
					Thread.currentThread().interrupt();
				}
				setException(th);
			} finally {
				this.function = null;
			}
			return;
		}
		this.function = null;
		setResult(sourceResult);
	}
}
