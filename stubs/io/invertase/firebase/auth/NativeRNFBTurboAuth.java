package io.invertase.firebase.auth;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import io.invertase.firebase.common.ReactNativeFirebaseModule;

import unnamed.AuthFailure;

/**
 * Stand-in for @react-native-firebase/auth's auth module, whose Firebase Authentication SDK no
 * registry serves: it only settles a phone verification's promise with its failure.
 */
public class NativeRNFBTurboAuth extends ReactNativeFirebaseModule {

    public NativeRNFBTurboAuth(ReactApplicationContext context) {
        super(context, "RNFBAuthModule");
    }

    /** A phone verification failed: JS gets the failure's code and message. */
    public static void i0(NativeRNFBTurboAuth module, Promise promise, AuthFailure failure) {
        rejectPromiseWithCodeAndMessage(promise, failure.code, failure.getMessage());
    }
}
