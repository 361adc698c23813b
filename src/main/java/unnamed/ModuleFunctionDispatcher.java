/*
 * invoke casts its argument to the shape the chosen branch expects: a List of callbacks, an
 * Object[] of arguments, a View, or a single value. The callback branches check the list's size,
 * except case 2, and wrap the callbacks in PairedFunction, SingleCallback or ValueListFunction.
 * The other branches act on blur views, web views and native fetch responses, or compute a user
 * agent, a name-based or random UUID, or a version map. Anything thrown inside the switch, checked
 * exceptions included, leaves through sneakyThrow unwrapped.
 */
package unnamed;

import android.view.View;

import expo.modules.blur.ExpoBlurView;
import expo.modules.fetch.NativeResponse;
import expo.modules.fetch.NativeResponseInit;
import expo.modules.webview.DomWebView;
import expo.modules.webview.DomWebViewRegistry;
import expo.modules.webview.ScrollToParam;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Runs one of several small functions, selected by caseId.
public final class ModuleFunctionDispatcher implements Function1 {
    /**
     * Fixed at construction; ids 0 to 28 have their own branch and every other value, negative
     * ones included, falls to default.
     */
    public final int caseId;

    public ModuleFunctionDispatcher(int caseId) {
        super();
        this.caseId = caseId;
    }

    public ModuleFunctionDispatcher(MatchPredicate predicate) {
        // The predicate is ignored: this always builds the case 18 dispatcher.
        this(18);
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (caseId) {
                case 0: {
                    List p = (List) arg;
                    // getClass turns a null argument into a NullPointerException; every branch
                    // starts with this check.
                    p.getClass();
                    if (p.size() != 2) {
                        Assert.fail("Function should have exactly 2 params, but %d were given.", p.size());
                        // throw null raises a NullPointerException should Assert.fail return, so
                        // the branch never goes on with a wrongly sized list.
                        throw null;
                    }
                    final Function1 first = (Function1) p.get(0);
                    final Function1 second = (Function1) p.get(1);
                    // Cases 0 and 4 to 9 differ only in this integer: 8 for case 0, then 9 to 14
                    // for cases 4 to 9.
                    return new PairedFunction(first, second, 8);
                }
                case 1: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 1) {
                        Assert.fail("Function should have exactly 1 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    // The single-callback cases pass 4 here, 5 for case 10, 6 for case 15 and 7
                    // for case 16.
                    return new SingleCallback(4, first);
                }
                case 2: {
                    final List params = (List) arg;
                    params.getClass();
                    // Unlike the other list cases, no size is checked; the whole list goes to
                    // ValueListFunction.
                    return new ValueListFunction(params);
                }
                case 3: {
                    final View value = (View) arg;
                    value.getClass();
                    // A View that is not an ExpoBlurView fails here with ClassCastException before
                    // applyTint runs.
                    final ExpoBlurView that = (ExpoBlurView) value;
                    that.applyTint();
                    // Branches that only perform an action return UnitValue.INSTANCE.
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 2) {
                        Assert.fail("Function should have exactly 2 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    final Function1 second = (Function1) params.get(1);
                    return new PairedFunction(first, second, 9);
                }
                case 5: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 2) {
                        Assert.fail("Function should have exactly 2 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    final Function1 second = (Function1) params.get(1);
                    return new PairedFunction(first, second, 10);
                }
                case 6: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 2) {
                        Assert.fail("Function should have exactly 2 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    final Function1 second = (Function1) params.get(1);
                    return new PairedFunction(first, second, 11);
                }
                case 7: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 2) {
                        Assert.fail("Function should have exactly 2 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    final Function1 second = (Function1) params.get(1);
                    return new PairedFunction(first, second, 12);
                }
                case 8: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 2) {
                        Assert.fail("Function should have exactly 2 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    final Function1 second = (Function1) params.get(1);
                    return new PairedFunction(first, second, 13);
                }
                case 9: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 2) {
                        Assert.fail("Function should have exactly 2 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    final Function1 second = (Function1) params.get(1);
                    return new PairedFunction(first, second, 14);
                }
                case 10: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 1) {
                        Assert.fail("Function should have exactly 1 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    return new SingleCallback(5, first);
                }
                case 11: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    // The argument array is only null-checked; the result is the http.agent system
                    // property, which is null when that property is unset.
                    return System.getProperty("http.agent");
                }
                case 12: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    final Object value = args[0];
                    // args[0] is the name and args[1] the namespace; both are cast to String, so
                    // other types fail with ClassCastException.
                    final String nameSpace = (String) args[1];
                    final String name = (String) value;

                    final UUID uuid;
                    try {
                        // Only a namespace that UUID.fromString rejects becomes an
                        // ArgumentException naming the bad value.
                        uuid = UUID.fromString(nameSpace);
                    } catch (IllegalArgumentException e) {
                        nameSpace.getClass();
                        throw new ArgumentException("Namespace: `" + nameSpace + "` is not a valid namespace. Namespace should be a " +
                                "valid UUID string",
                                null);
                    }


                    uuid.getClass();
                    name.getClass();
                    MessageDigest digest;
                    byte[] byteArray;
                    byte[] array;
                    // Hashes the namespace as 16 bytes, most significant half first in
                    // ByteBuffer's default big-endian order, followed by the name's UTF-8 bytes.
                    digest = MessageDigest.getInstance("SHA-1");
                    final ByteBuffer allocate = ByteBuffer.wrap(new byte[16]);
                    allocate.putLong(uuid.getMostSignificantBits());
                    allocate.putLong(uuid.getLeastSignificantBits());
                    // array() returns the buffer's backing array, holding the 16 bytes just
                    // written.
                    array = allocate.array();
                    array.getClass();
                    digest.update(array);
                    byteArray = name.getBytes(TextCharsets.UTF_8);
                    byteArray.getClass();
                    digest.update(byteArray);
                    // digest() returns the hash and resets the digest; byteArray and array then
                    // name the same array, so the bit edits below change both.
                    array = digest.digest();
                    byteArray = array;

                    // Version 5 and RFC 4122 variant bits.
                    byteArray[6] = (byte) (array[6] & 0xf);
                    byteArray[6] = (byte) (0x50 | array[6]);

                    // Example: byte 6 of 0xAB becomes 0x0B and then 0x5B; byte 8 of 0xFF becomes
                    // 0x3F and then 0xBF.
                    byteArray[8] = (byte) (byteArray[8] & 0x3f);
                    byteArray[8] = (byte) (0x80 | array[8]);
                    // SHA-1 yields 20 bytes; the two getLong calls read only the first 16.
                    final ByteBuffer delegate = ByteBuffer.wrap(array);
                    return new UUID(delegate.getLong(), delegate.getLong()).toString();
                }
                case 13: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    // The arguments are ignored; each call returns a fresh random UUID string.
                    return UUID.randomUUID().toString();
                }
                case 14: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    // Traced: "57.0.21" has no "-", so the first part is the whole string. That
                    // splits on "." into "57", "0" and "21", giving major 57, minor 0 and patch
                    // 21.
                    final Iterable versionParts = StringUtils.split(
                            (CharSequence) ListUtils.first(StringUtils.split("57.0.21", new String[]{"-"}, 6)),
                            new String[]{"."},
                            6);
                    final ArrayList numbers = new ArrayList(ArrayUtils3.sizeOr(versionParts, 10));
                    for (String part : (Iterable<String>) versionParts) {
                        // parseInt throws NumberFormatException for a non-numeric part, and fewer
                        // than three parts would make the get calls below throw.
                        numbers.add(Integer.valueOf(Integer.parseInt(part)));
                    }
                    final int n = ((Number) numbers.get(0)).intValue();
                    final int n2 = ((Number) numbers.get(1)).intValue();
                    final int n3 = ((Number) numbers.get(2)).intValue();
                    // The map holds the full string under version and the three parsed numbers,
                    // boxed as Integer.
                    return MapUtils2.mapOf(new Pair[]{new Pair("version", "57.0.21"), new Pair("major", n), new Pair("minor", n2), new Pair("patch", n3)});
                }
                case 15: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 1) {
                        Assert.fail("Function should have exactly 1 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    return new SingleCallback(6, first);
                }
                case 16: {
                    List params = (List) arg;
                    params.getClass();
                    if (params.size() != 1) {
                        Assert.fail("Function should have exactly 1 params, but %d were given.", params.size());
                        throw null;
                    }
                    final Function1 first = (Function1) params.get(0);
                    return new SingleCallback(7, first);
                }
                case 17: {
                    final RawValue raw = (RawValue) arg;
                    raw.getClass();
                    // The conversion is left entirely to RawValues.convert.
                    return RawValues.convert(raw);
                }
                case 18: {
                    InputItem element;
                    element = (InputItem) arg;
                    element.getClass();
                    // The element is only null-checked; every call returns the same
                    // DefaultResults.VALUE.
                    return DefaultResults.VALUE;
                }
                case 19: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    final Object value = args[0];
                    final String source = (String) args[1];
                    // intValue truncates, so 3.9 looks up id 3.
                    final int intValue = ((Number) value).intValue();
                    final DomWebView domWebView;
                    synchronized (DomWebViewRegistry.INSTANCE) {
                        // The lookup holds the registry's monitor; the injection below runs after
                        // it is released.
                        domWebView = DomWebViewRegistry.INSTANCE.get(intValue);
                    }
                    UnitValue consequent;
                    // Returns null rather than Unit when no web view is registered under the id,
                    // and then no script is injected.
                    if (domWebView != null) {
                        domWebView.injectJavaScript(source);
                        consequent = UnitValue.INSTANCE;
                    } else {
                        consequent = null;
                    }
                    return consequent;
                }
                case 20: {
                    final Object[] args = (Object[]) arg;
                    // Cases 20 to 22 expect the DomWebView itself in args[0]; a wrong type fails
                    // with ClassCastException.
                    args.getClass();
                    ((DomWebView) args[0]).scrollTo((ScrollToParam) args[1]);
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    ((DomWebView) args[0]).injectJavaScript((String) args[1]);
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    ((DomWebView) args[0]).forceReload();
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    final View value = (View) arg;
                    value.getClass();
                    final DomWebView that = (DomWebView) value;
                    that.onViewDestroys$seeclap_jvm();
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    final View value = (View) arg;
                    value.getClass();
                    ((DomWebView) value).reload();
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    // Returns whatever startStreaming returns, without waiting on it or converting
                    // it.
                    return ((NativeResponse) args[0]).startStreaming();
                }
                case 26: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    final Object value = args[0];
                    // args[1] is cast to String, so a non-string second argument fails before
                    // cancelStreaming is reached.
                    final String text = (String) args[1];

                    final NativeResponse nativeResponse = (NativeResponse) value;
                    nativeResponse.getClass();
                    nativeResponse.cancelStreaming();
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    return ((NativeResponse) args[0]).getBodyUsed();
                }
                case 28: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    final Object value = args[0];
                    final NativeResponseInit init = ((NativeResponse) value).getResponseInit();
                    // A response without init yields an empty list of headers instead of null.
                    if (init != null) {
                        return init.getHeaders();
                    } else {

                        return CollectionsKt.emptyList();
                    }
                }
                default: {
                    final Object[] args = (Object[]) arg;
                    args.getClass();
                    final Object value = args[0];
                    final NativeResponseInit init = ((NativeResponse) value).getResponseInit();
                    // Reached for case 29 and any other id; returns the init's status, or -1 when
                    // there is no init.
                    return (init != null) ? init.getStatus() : -1;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the NoSuchAlgorithmException declared by
            // MessageDigest.getInstance, leave invoke unchanged even though Function1.invoke
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
