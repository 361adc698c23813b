package com.norverix.seeclap.nitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.margelo.nitro.iap.HybridRnIap;
import com.margelo.nitro.iap.NitroIapPackage;
import com.margelo.nitro.iap.OpenIapException;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import java.lang.reflect.Constructor;
import java.util.concurrent.CompletableFuture;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The in-app purchase store (react-native-iap's Nitro object). Nitro's C++ side creates it for JS;
 * the test creates it as Nitro would and runs its steps on the JVM, where no Play Store is present.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NitroIapTest {
  /** With no Play Store, the connection fails with init-connection, and so do a products query and
   *  the purchases query, which connect first: no products, nothing purchased. */
  @Test
  public void withNoStoreTheConnectionFailsAndNothingIsBought() throws Exception {
    assertTrue(AppPackages.list().stream().anyMatch(p -> p instanceof NitroIapPackage));
    // Nitro's module, as the package list creates it, gives the store its React context.
    assertNotNull(AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "NitroModules"));
    HybridRnIap iap = new HybridRnIap();

    JSONObject init = error(run(step("initConnection", iap, (Object) null)));
    assertEquals("init-connection", init.getString("code"));
    assertEquals("Failed to initialize connection", init.getString("message"));
    assertEquals("init-connection", error(run(step("fetchProducts", iap, new String[] {"premium"}, "all"))).getString("code"));
    assertEquals("init-connection", error(run(step("getAvailablePurchases", iap, (Object) null))).getString("code"));
  }

  /** What the store rejected with: OpenIapException's message is the error JSON that JS gets. */
  private static JSONObject error(Object answer) throws Exception {
    assertTrue("answered " + answer, answer instanceof OpenIapException);
    return new JSONObject(((OpenIapException) answer).getMessage());
  }

  /** The suspend step that the hybrid's method hands to Promise.async, made as the method makes it. */
  @SuppressWarnings("unchecked")
  private static Function1<Continuation<Object>, Object> step(String method, HybridRnIap iap, Object... args) throws Exception {
    Constructor<?> made = Class.forName(HybridRnIap.class.getName() + "$" + method + "$1").getDeclaredConstructors()[0];
    made.setAccessible(true);
    Object[] all = new Object[args.length + 2];
    System.arraycopy(args, 0, all, 0, args.length);
    all[args.length] = iap;
    return (Function1<Continuation<Object>, Object>) made.newInstance(all);
  }

  /** Runs a step as Promise.async would, idling the main looper while it waits; gives its result or its error. */
  private static Object run(Function1<Continuation<Object>, Object> step) throws Exception {
    CompletableFuture<Object> done = new CompletableFuture<>();
    Object now = step.invoke(new Continuation<Object>() {
      @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      @Override public void resumeWith(Object result) { done.complete(result); }
    });
    if (now != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return now;
    for (int i = 0; i < 200 && !done.isDone(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(25);
    }
    Object result = done.get();
    return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : result;
  }
}
