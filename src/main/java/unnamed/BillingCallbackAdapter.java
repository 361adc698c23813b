/*
 * Routes the results of three Play Billing listeners (acknowledge, consume and billing config)
 * into one ResultCallback2. switching_field only changes how acknowledge and consume results are
 * reported: as a success Boolean in the matching mode, or as the raw BillingResult otherwise. The
 * billing-config path ignores the mode. A non-OK code becomes an OpenIapError passed to fail. An
 * OK code completes with the trimmed storefront country code, or fails when there is none. Each
 * listener call ends in exactly one complete or fail on the callback.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import dev.hyo.openiap.OpenIapError;
import dev.hyo.openiap.OpenIapErrorExtensionsKt;
import dev.hyo.openiap.OpenIapLog;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingCallbackAdapter implements AcknowledgePurchaseResponseListener, ConsumeResponseListener, BillingConfigResponseListener {
    // 0 reports acknowledge results as a Boolean, 1 reports consume results as a Boolean;
    // otherwise the raw BillingResult is passed on.
    public final int switching_field;
    public final ResultCallback2 callback;

    public BillingCallbackAdapter(ResultCallback2 resultCallback2, int i) {
        this.switching_field = i;
        this.callback = resultCallback2;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int i = this.switching_field;
        ResultCallback2 resultCallback2 = this.callback;
        // Only mode 0 converts here; mode 1 or any other value falls to default and forwards the
        // raw BillingResult.
        switch (i) {
            case 0:
                // Code 0 is BillingResponseCode.OK; any other code is logged at warn level and
                // reported as false through complete, not through fail.
                if (billingResult.getResponseCode() != 0) {
                    AtomicBoolean atomicBoolean = BillingLog.enabled;
                    BillingLog.log(OpenIapLog.Level.Warn, Intrinsics.stringPlus("Failed to acknowledge purchase: ", billingResult.getDebugMessage()), null, "OpenIapModule");
                    ResultCallback2.complete(resultCallback2, Boolean.FALSE);
                    break;
                } else {
                    ResultCallback2.complete(resultCallback2, Boolean.TRUE);
                    break;
                }
            default:
                ResultCallback2.complete(resultCallback2, billingResult);
                break;
        }
    }

    @Override
    public void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig) {
        // A non-OK code goes to fail with an OpenIapError built from that code and the debug
        // message, so no country code is attempted.
        if (billingResult.getResponseCode() != 0) {
            ResultCallback2.fail(this.callback, OpenIapErrorExtensionsKt.fromBillingResponseCode(OpenIapError.Companion, billingResult.getResponseCode(), billingResult.getDebugMessage()));
            return;
        }
        try {
            // A null config, a null code, or a code that is blank after trimming all reach the
            // throw below; for example " US " completes with "US", while "   " trims to empty and
            // is turned into null.
            String str = billingConfig != null ? billingConfig.getCountryCode() : null;
            if (str != null) {
                String string = StringUtils.trim(str).toString();
                if (string != null) {
                    if (string.length() <= 0) {
                        string = null;
                    }
                    if (string != null) {
                        ResultCallback2.complete(this.callback, string);
                        return;
                    }
                }
            }
            throw new StorefrontUnavailableException("Store returned no authoritative storefront country code");
        } catch (PaymentErrorBase e) {
            ResultCallback2.fail(this.callback, e);
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {
        int i = this.switching_field;
        ResultCallback2 resultCallback2 = this.callback;
        // Mirrors the acknowledge path with mode 1 as the converting mode, so mode 0 forwards the
        // raw BillingResult here; the token argument is not used.
        switch (i) {
            case 1:
                if (billingResult.getResponseCode() != 0) {
                    AtomicBoolean atomicBoolean = BillingLog.enabled;
                    BillingLog.log(OpenIapLog.Level.Warn, Intrinsics.stringPlus("Failed to consume purchase: ", billingResult.getDebugMessage()), null, "OpenIapModule");
                    ResultCallback2.complete(resultCallback2, Boolean.FALSE);
                    break;
                } else {
                    ResultCallback2.complete(resultCallback2, Boolean.TRUE);
                    break;
                }
            default:
                ResultCallback2.complete(resultCallback2, billingResult);
                break;
        }
    }
}
