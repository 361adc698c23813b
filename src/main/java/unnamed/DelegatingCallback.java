/*
 * Routes phone-verification callbacks to a target chosen by kind. With kind 0 the delegate is a
 * Promise and the argument a NativeRNFBTurboAuth. With kind 1 both are VerificationCallbacks plus
 * a String key in PendingRequests.active. With other kinds the delegate is VerificationCallbacks
 * and the argument a FirebaseAuth. Each override switches on kind, casts accordingly, and then
 * forwards, resolves or rejects.
 */
package unnamed;

import com.facebook.react.bridge.Promise;
import com.google.firebase.auth.FirebaseAuth;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;
import io.invertase.firebase.common.ReactNativeFirebaseModule;

public final class DelegatingCallback extends VerificationCallbacks {
    /**
     * Every override branches on this value and casts argument and delegate to match it. A
     * mismatched pairing fails with ClassCastException only when a callback arrives.
     */
    public final int kind;
    public final Object argument;
    public final Object delegate;

    /**
     * Kind-1 wrapper: onResult, onError and onEvent first remove key from PendingRequests.active,
     * then forward to callbacks.
     */
    public DelegatingCallback(VerificationCallbacks callbacks, String key) {
        this.kind = 1;
        this.delegate = callbacks;
        this.argument = key;
    }

    private final void skip(String text) {
    }

    /**
     * Kind 2 drops the result, and any kind other than 1 or 2 falls through to the base
     * implementation.
     */
    @Override
    public void onResult(String text) {
        switch (this.kind) {
            case 1:
                String key = (String) this.argument;
                PendingRequests.active.remove(key);
                ((VerificationCallbacks) this.delegate).onResult(text);
                return;
            case 2:
                return;
            default:
                super.onResult(text);
                return;
        }
    }

    /**
     * Kind 1 forwards without removing the pending key. Any kind other than 0 or 1 reads a string
     * from the FirebaseAuth, passes it to checkNotEmpty, builds a PhoneCredential from it and the
     * text, and reports that through the delegate's onError.
     */
    @Override
    public final void onResultWithMeta(String text, ResendToken token) {
        switch (this.kind) {
            case 0:
                ((Promise) this.delegate).resolve(text);
                return;
            case 1:
                ((VerificationCallbacks) this.delegate).onResultWithMeta(text, token);
                return;
            default:
                VerificationCallbacks callbacks = (VerificationCallbacks) this.delegate;
                String value = (String) ((FirebaseAuth) this.argument).g.d;
                Checks.checkNotEmpty(value);
                callbacks.onError(PhoneCredential.create(text, value));
                return;
        }
    }

    @Override
    public final void onError(PhoneCredential credential) {
        switch (this.kind) {
            case 0:
                ReactNativeFirebaseModule.rejectPromiseWithCodeAndMessage((Promise) this.delegate, "not-implemented", "This is currently not supported.");
                return;
            case 1:
                String key = (String) this.argument;
                PendingRequests.active.remove(key);
                ((VerificationCallbacks) this.delegate).onError(credential);
                return;
            default:
                ((VerificationCallbacks) this.delegate).onError(credential);
                return;
        }
    }

    @Override
    public final void onEvent(AuthFailure failure) {
        switch (this.kind) {
            case 0:
                NativeRNFBTurboAuth.i0((NativeRNFBTurboAuth) this.argument, (Promise) this.delegate, failure);
                return;
            case 1:
                String key = (String) this.argument;
                PendingRequests.active.remove(key);
                ((VerificationCallbacks) this.delegate).onEvent(failure);
                return;
            default:
                ((VerificationCallbacks) this.delegate).onEvent(failure);
                return;
        }
    }

    public DelegatingCallback(int kind, Object argument, Object delegate) {
        this.kind = kind;
        this.argument = argument;
        this.delegate = delegate;
    }
}
