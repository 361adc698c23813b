/*
 * Each transaction event names its type, any error, the database id and the transaction's id, and
 * its eventName joins the event constant and that id with a colon.
 */
package io.invertase.firebase.firestore;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import io.invertase.firebase.common.ReactNativeFirebaseEvent;
import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter;

import unnamed.Transaction;
import unnamed.TransactionResult;

/**
 * Stand-in for @react-native-firebase/firestore's transaction module, whose Cloud Firestore SDK
 * no registry serves: it tells JS how its transaction stands, as a transaction event.
 */
public final class NativeRNFBTurboFirestoreTransaction {
    static final String TRANSACTION_EVENT = "firestore_transaction_event";

    private NativeRNFBTurboFirestoreTransaction() {
    }

    public static void e(Transaction transaction, TransactionResult result, String databaseId) {
        WritableMap body = Arguments.createMap();
        body.putString("type", result.type);
        if (result.errorCode != null) {
            WritableMap error = Arguments.createMap();
            error.putString("code", result.errorCode);
            error.putString("message", result.errorMessage);
            body.putMap("error", error);
        }
        body.putString("databaseId", databaseId);
        body.putInt("listenerId", transaction.transactionId);
        body.putString("eventName", TRANSACTION_EVENT + ":" + transaction.transactionId);
        ReactNativeFirebaseEventEmitter.getSharedInstance().sendEvent(new ReactNativeFirebaseEvent(TRANSACTION_EVENT, body, transaction.appName));
    }
}
