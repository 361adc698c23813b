/*
 * Bundles unrelated no-argument tasks behind one ClockSupplier. Each instance stores a target
 * object and a case number, and invoke casts the target to the type that case expects, then runs
 * that case's work. The cases cover building providers and wrappers, assembling the React Native
 * package list and lazily creating the shared ReactHost, Expo module event emitters and JS
 * objects, sort-filter normalisation, markdown renderer maps, listener draining, and UI callbacks
 * such as back presses and deferred layout. Any case number other than 0 through 28 falls to the
 * default branch, which treats the target as a ComposeHostView, and a target of the wrong type
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterSet;
import androidx.core.os.BundleKt;

import com.android.billingclient.api.BillingClient;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.runtime.ReactHostImpl;
import com.horcrux.svg.SvgPackage;
import com.margelo.nitro.iap.NitroIapPackage;
import com.zennolio.ZennoLioPackage;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.playlisturltest.PlaylistUrlTestModule;
import com.norverix.seeclap.relay.RelayModule;
import com.swmansion.enriched.markdown.parser.MarkdownASTNode;
import com.swmansion.enriched.markdown.renderer.ListRenderer;
import com.swmansion.enriched.markdown.renderer.MathInlineRenderer;
import com.swmansion.enriched.markdown.renderer.NodeRenderer;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.worklets.WorkletsPackage;

import expo.modules.ExpoModulesPackage;
import expo.modules.core.interfaces.Package;
import expo.modules.core.interfaces.services.EventEmitter;
import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.ModuleHolder;
import expo.modules.kotlin.ModuleRegistry;
import expo.modules.kotlin.events.KModuleEventEmitterWrapper;
import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.kotlin.modules.Module;
import expo.modules.kotlin.runtime.Runtime;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function1;

public final class MultiTaskInvoker implements ClockSupplier {

    /**
     * Selects which branch of invoke runs; it is fixed at construction.
     */
    public final int caseId;
    /**
     * The object each case casts and works on; its expected type depends on caseId, for example
     * case 6 needs a ScheduledFuture and case 13 a UuidSource.
     */
    public final Object target;

    /**
     * The target comes first and the case number second, the reverse of the field order.
     */
    public MultiTaskInvoker(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Runtime jsRuntime;
        switch (caseId) {
            // Each call wraps the holder's config in a new RequestConfigProvider.
            case 0:
                return new RequestConfigProvider(((ProviderHolder) this.target).config);
            // Calls get on the provider at each invoke and wraps whatever it returns.
            case 1:
                return new RuntimeWrapper(((RuntimeProvider) this.target).get());
            case 2:
                // Returns a boxed Float inner radius: half the size when the style is circular,
                // else the corner radius, minus the border width, floored at 0. Example: circular
                // with size 40 and border 4 gives 20 - 4 = 16; corner radius 3 with border 5 gives
                // max(0, -2) = 0.
                CardRailView styledView = ((ItemCardView) this.target).railView;
                return Math.max(0.0F,
                        (styledView.getStyle().circular ? styledView.getStyle().size / 2.0F : styledView.getStyle().cornerRadius)
                                - styledView.getStyle().borderWidth);
            case 3:
                // Builds the React Native package list and returns the shared ReactHost, creating
                // it only while HostHolder.host is still null.
                MainApplication mainApplication = (MainApplication) this.target;
                int initFlag = MainApplication.DEFAULT_FLAG;
                Context applicationContext = mainApplication.getApplicationContext();
                // Null check: a missing application context fails here with NullPointerException
                // before any package is built.
                applicationContext.getClass();
                // Base packages in registration order; the order of this array and of the adds
                // below is the order the host receives them.
                List<ReactPackage> basePackages = Arrays.asList(new ReactPackage[]{new CorePackage(), new ExpoPackage(23), new com.reactnativecommunity.blurview.BlurViewPackage(), new ModulePackage(1), new AuxPackage(8), new AuxPackage(10), new AuxPackage(9), new AuxPackage(11), new AuxPackage(13), new AuxPackage(14), new AuxPackage(15), new ExpoPackage(20), new AuxPackage(16), new AuxPackage(12), new AuxPackage(17), new AuxPackage(2), new ModulePackage(0), new SupportPackage(), new ModulePackage(2), new AuxPackage(3), new AuxPackage(4), new ExpoPackage(8), new AuxPackage(5), new ViewManagerPackage(), new ModuleSwitchPackage(2), new ModuleSwitchPackage(4), new ModulePackage(5), new NitroIapPackage(), new ExpoPackage(2), new ExpoPackage(12), new ExpoPackage(13), new ModulePackage(4), new EventPackage(), new TimerPackage(), new ModuleSwitchPackage(1), new ExpoPackage(25), new ExpoPackage(26), new AuxPackage(6), new ReanimatedPackage(), new AuxPackage(7), new ModuleSwitchPackage(5), new ModuleSwitchPackage(3), new SvgPackage(), new ModulePackage(6), new ColorPackage(), new GesturePackage(), new StylePackage(0), new ModulePackage(3), new WorkletsPackage(), new AuxPackage(21), new ZennoLioPackage()});
                // Arrays.asList gives a fixed-size view, so the packages are copied into an
                // ArrayList; calling add on the view would throw UnsupportedOperationException.
                ArrayList arrayList = new ArrayList(basePackages);
                // These packages are appended on every device type, before the television check.
                arrayList.add(new HeadlessPackage());
                arrayList.add(new ExpoPackage(3));
                arrayList.add(new ExpoPackage(7));
                arrayList.add(new ExpoPackage(22));
                arrayList.add(new ExpoPackage(5));
                arrayList.add(new AuxPackage(19));
                arrayList.add(new ExpoPackage(14));
                arrayList.add(new ExpoPackage(0));
                arrayList.add(new ExpoPackage(29));
                arrayList.add(new AuxPackage(20));
                arrayList.add(new AuxPackage(0));
                arrayList.add(new AuxPackage(28));
                arrayList.add(new StylePackage(1));
                arrayList.add(new ExpoPackage(9));
                arrayList.add(new AuxPackage(29));
                arrayList.add(new ExpoPackage(18));
                arrayList.add(new AuxPackage(24));
                arrayList.add(new AuxPackage(27));
                arrayList.add(new ExpoPackage(21));
                arrayList.add(new ExpoPackage(19));
                arrayList.add(new ExpoPackage(15));
                arrayList.add(new AuxPackage(1));
                arrayList.add(new AuxPackage(18));
                arrayList.add(new ExpoPackage(1));
                // UI mode type 4 is a television
                if ((mainApplication.getResources().getConfiguration().uiMode & 15) != 4) {
                    // ExpoPackage(28) is added only on API level 28 or higher; below that nothing
                    // takes its place.
                    ExpoPackage expoPackage = Build.VERSION.SDK_INT >= 28 ? new ExpoPackage(28) : null;
                    if (expoPackage != null) {
                        arrayList.add(expoPackage);
                    }
                    // Non-television devices receive these extra packages.
                    arrayList.add(new ModuleSwitchPackage(0));
                    arrayList.add(new ExpoPackage(27));
                    arrayList.add(new ExpoPackage(16));
                    arrayList.add(new ExpoPackage(24));
                    arrayList.add(new ExpoPackage(11));
                    arrayList.add(new ExpoPackage(17));
                } else {
                    // On a television, CollectionUtil.sort is applied with OrderingComparator(19)
                    // to the packages gathered so far; the three television-only packages are
                    // added after it, so they follow in insertion order.
                    CollectionUtil.sort(arrayList, new OrderingComparator(19));
                    arrayList.add(new ExpoPackage(4));
                    arrayList.add(new AuxPackage(25));
                    arrayList.add(new ExpoPackage(10));
                }
                // Added after either branch, so these four always come last.
                arrayList.add(new AuxPackage(22));
                arrayList.add(new AuxPackage(23));
                arrayList.add(new AuxPackage(26));
                arrayList.add(new ExpoPackage(6));
                // Host creation runs once. Later invocations skip straight to returning the stored
                // host, and the package list built above is then not used.
                if (HostHolder.host == null) {
                    // Each Expo package gets createReactNativeHostHandlers with the application
                    // context; its return value is not kept, and only Collections.EMPTY_LIST is
                    // added to arrayList2.
                    Iterable<Package> iterableLoad = ExpoModulesPackage.Companion.getPackageList();
                    ArrayList arrayList2 = new ArrayList();
                    for (Package packageEntry : iterableLoad) {
                        packageEntry.createReactNativeHostHandlers(applicationContext);
                        List emptyList = Collections.EMPTY_LIST;
                        emptyList.getClass();
                        CollectionUtil.addAll(arrayList2, emptyList);
                    }
                    // The config holds the context through a WeakReference, so it doesn't keep the
                    // context reachable on its own.
                    WeakReference weakReference = new WeakReference(applicationContext);
                    // The JS entry "index" and the bundle asset "index.android.bundle" are passed
                    // together with the packages and the handler list.
                    ReactInstanceConfig reactInstanceConfig = new ReactInstanceConfig(weakReference, arrayList, "index", "index.android.bundle", arrayList2);
                    ComponentFactory componentFactory = new ComponentFactory();
                    // Default components are registered on the factory before the host is built
                    // from it.
                    DefaultComponentsRegistry.register(componentFactory);
                    Iterator it = arrayList2.iterator();
                    // The host is built only when arrayList2 has no entries; otherwise
                    // StringBuilders.error builds an exception from the iterator and it is thrown.
                    if (!it.hasNext()) {
                        ReactHostImpl reactHost = new ReactHostImpl(applicationContext, reactInstanceConfig, componentFactory, true, false);
                        Iterator it2 = arrayList2.iterator();
                        if (!it2.hasNext()) {
                            // The instance event listener is attached before the host is published
                            // in HostHolder.host, so every later caller gets a host that already
                            // has it.
                            reactHost.addReactInstanceEventListener(new InstanceEventListener(arrayList2));
                            HostHolder.host = reactHost;
                        } else {
                            throw StringBuilders.error(it2);
                        }
                    } else {
                        throw StringBuilders.error(it);
                    }
                }
                ReactHostImpl reactHost2 = HostHolder.host;
                // Null check on the stored host before it is returned.
                reactHost2.getClass();
                return reactHost2;
            case 4:
                // Creates an event emitter for an Expo module. It returns null when the legacy
                // registry yields no EventEmitter and throws IllegalArgumentException when the
                // module is not in the module registry.
                Module expoModule = (Module) this.target;
                AppContext runtime = expoModule.getAppContext();
                ModuleRegistry moduleRegistry = runtime.getRegistry();
                Object service = null;
                try {
                    service = runtime.getLegacyModuleRegistry().getModule(EventEmitter.class);
                } catch (Exception e) {
                    // a failed lookup counts as no emitter service
                }
                EventEmitter eventEmitterModule = (EventEmitter) service;
                // A null service, whether the lookup returned null or threw, makes this case
                // return null without searching the registry.
                if (eventEmitterModule == null) {
                    return null;
                }
                moduleRegistry.getClass();
                Map modules = moduleRegistry.getRegistry();
                // Linear scan of the registry's holders for the one whose module is this exact
                // instance, compared by identity rather than equals; the first match wins, and
                // obj3 is null if none matches.
                Iterator it3 = ((Iterable) modules.values()).iterator();
                Object obj3;
                while (true) {
                    if (!it3.hasNext()) {
                        obj3 = null;
                        break;
                    }
                    obj3 = it3.next();
                    if (((ModuleHolder) obj3).getModule() == expoModule) {
                        break;
                    }
                }
                ModuleHolder moduleEntry = obj3 instanceof ModuleHolder ? (ModuleHolder) obj3 : null;
                if (moduleEntry == null) {
                    // The message lists every registry key joined with ", ", so it shows which
                    // modules do exist.
                    String strJoin = ListUtils.joinToString((Iterable) modules.keySet(), ", ", null, null, null, 62);
                    throw new IllegalArgumentException(("Cannot create an event emitter for module " + String.valueOf(expoModule.getClass()) + " that isn't present in the module registry. Available modules: [" + strJoin + "].").toString());
                }
                // The wrapper combines the found holder, the legacy emitter service and the
                // runtime's React context holder.
                return new KModuleEventEmitterWrapper(moduleEntry, eventEmitterModule, runtime.getRuntime().getReactContextHolder());
            case 5:
                // Builds the JS object for a module holder inside a trace section named
                // "[ExpoModulesCore] <name>.jsObject".
                ModuleHolder moduleEntry3 = (ModuleHolder) this.target;
                // Called before the trace section and the runtime check, so it runs even when
                // those later steps throw.
                ModuleEntry.markBindingStarted(moduleEntry3);
                Module module = moduleEntry3.getModule();
                // The try/finally below pairs Trace.endSection with this beginSection even when
                // the runtime check or decoration throws.
                Trace.beginSection(TraceText.wrap("[ExpoModulesCore] ".concat(moduleEntry3.getName().concat(".jsObject"))));
                JavaScriptModuleObject javaScriptModuleObject;
                try {
                    AppContext runtime2 = module.getAppContext();
                    // The runtime comes from the module's app-context holder; a missing context
                    // and a context without a runtime both end in the IllegalArgumentException
                    // below.
                    AppContext moduleRuntime = module.get_appContextHolder$seeclap_jvm().get();
                    if (moduleRuntime != null) {
                        jsRuntime = moduleRuntime.getRuntime();
                    } else {
                        jsRuntime = null;
                    }
                    if (jsRuntime == null) {
                        throw new IllegalArgumentException("The module wasn't created! You can't access the hosting runtime.");
                    }
                    // One deallocator backs both the decorators object and the module object.
                    JNIDeallocator deallocator = jsRuntime.getDeallocator();
                    JSDecoratorsBridgingObject decorators = new JSDecoratorsBridgingObject(deallocator);
                    // applyDecorators fills the decorators first; only then is the module object
                    // created and decorated with them.
                    ModuleEntry.applyDecorators(moduleEntry3, decorators, runtime2, jsRuntime);
                    javaScriptModuleObject = new JavaScriptModuleObject(deallocator, moduleEntry3.getName());
                    javaScriptModuleObject.decorate(decorators);
                } finally {
                    Trace.endSection();
                }
                return javaScriptModuleObject;
            case 6:
                ((ScheduledFuture) this.target).cancel(false);
                return UnitValue.INSTANCE;
            case 7:
                // Each call builds a new connection from the holder's client and retry delay.
                return new BillingConnection(((BillingStateHolder) this.target).client, ((BillingStateHolder) this.target).retryDelay);
            case 8:
                // Returns the target itself; a target that isn't a BillingClient throws
                // ClassCastException.
                return (BillingClient) this.target;
            case 9:
                return new HandleWrapper(((ProviderBinding) this.target).handle);
            case 10:
                // Handles a back-transition event for id str. When str is the active id and the
                // pending entry has this id and phase "expanding", the entry becomes "covered" and
                // the result callback receives "covered"; in every other case timeouts are flushed
                // instead.
                String str = (String) this.target;
                if (ObjectEquality.areEqual(PlaylistBackTransition.activeId, str)) {
                    TransitionState logger2 = PlaylistBackTransition.transitionState;
                    boolean covered = false;
                    synchronized (logger2) {
                        // Under the state's lock, the clock is first advanced to the value from
                        // the state's clock supplier, and only then is the pending entry read.
                        logger2.advanceClock(((Number) ((IndexedSupplier) logger2.clock).invoke()).longValue());
                        PendingEntry pendingEntry = (PendingEntry) logger2.pending;
                        if (pendingEntry != null) {
                            // Only an entry with a matching id and the phase "expanding" changes;
                            // any other entry is left as it is.
                            if (!pendingEntry.id.equals(str) || !pendingEntry.phase.equals("expanding")) {
                                pendingEntry = null;
                            }
                            if (pendingEntry != null) {
                                pendingEntry.phase = "covered";
                                covered = true;
                            }
                        }
                    }
                    // The callback runs after the synchronized block, so it is never called while
                    // the state lock is held.
                    if (covered) {
                        // The callback field is cleared before the call, so a later covered event
                        // can't invoke the same callback again.
                        Function1 promiseCallback = PlaylistBackTransition.resultCallback;
                        PlaylistBackTransition.resultCallback = null;
                        if (promiseCallback != null) {
                            promiseCallback.invoke("covered");
                        }
                        // A covered result returns here and skips flushTimeouts.
                        return UnitValue.INSTANCE;
                    }
                }
                // Reached when str is not the active id, when there is no pending entry, or when
                // the entry didn't match.
                PlaylistBackTransition.flushTimeouts();
                return UnitValue.INSTANCE;
            case 11:
                return PlaylistUrlTestModule.buildClient((PlaylistUrlTestModule) this.target);
            case 12:
                return new StateSource((StateCell) this.target);
            case 13:
                ((UuidSource) this.target).getClass();
                // Returns a new random (version 4) UUID in its 36-character string form; the
                // target is only null-checked.
                UUID uuidRandomUUID = UUID.randomUUID();
                uuidRandomUUID.getClass();
                String string = uuidRandomUUID.toString();
                string.getClass();
                return string;
            case 14:
                // Sets the current thread's route override. A null target removes the thread's
                // value instead of storing null, and other threads are unaffected.
                ProxyConfig routeOverride = (ProxyConfig) this.target;
                ThreadLocal threadLocal = ProxyRoutePolicy.activeConfig;
                if (routeOverride == null) {
                    threadLocal.remove();
                } else {
                    threadLocal.set(routeOverride);
                }
                return UnitValue.INSTANCE;
            case 15:
                // Normalises a filter chain so the output always holds a sort filter and every
                // sort filter has a "__name__" key.
                ProcessorChain processorChain = (ProcessorChain) this.target;
                ListBuilder addressListNewList = new ListBuilder();
                // z records whether a sort filter has already been emitted; it starts false.
                boolean z = false;
                for (Filter filter : (ArrayList<Filter>) processorChain.filters) {
                    // At the first noop or marker filter, if no sort has been emitted yet, the
                    // default sort filter is inserted ahead of it. Example: [other, Marker]
                    // becomes [other, default, Marker].
                    if ((filter instanceof NoopFilter) || (filter instanceof MarkerFilter)) {
                        if (!z) {
                            addressListNewList.add(SortFilter.defaultFilter);
                            z = true;
                        }
                        addressListNewList.add(filter);
                    } else if (filter instanceof SortFilter) {
                        SortFilter sortFilter = (SortFilter) filter;
                        SortKey[] sortKeyArr = sortFilter.keys;
                        int length = sortKeyArr.length;
                        int i2 = 0;
                        // Finds the index of the first key whose expression is a NameExpression
                        // named "__name__"; i2 ends as -1 when there is none.
                        while (true) {
                            if (i2 >= length) {
                                i2 = -1;
                                break;
                            }
                            Expression expression = sortKeyArr[i2].expression;
                            NameExpression keyName = expression instanceof NameExpression ? (NameExpression) expression : null;
                            if (ObjectEquality.areEqual(keyName != null ? keyName.name : null, "__name__")) {
                                break;
                            }
                            i2++;
                        }
                        // Without a "__name__" key, ascending "__name__" is appended as the last sort key
                        if (i2 < 0) {
                            Object defaultFilter = SortFilter.defaultFilter;
                            List listAsList = Arrays.asList(sortKeyArr);
                            listAsList.getClass();
                            NameExpression nameExpression = NameExpression.instance;
                            nameExpression.getClass();
                            // The replacement keeps the original keys in order and the original
                            // options, and has one extra key at the end.
                            sortFilter = new SortFilter((SortKey[]) CollectionsKt.plus(listAsList, new SortKey(nameExpression, SortOrder.ASCENDING)).toArray(new SortKey[0]), sortFilter.options);
                        }
                        addressListNewList.add(sortFilter);
                        // A sort filter sets z, so later noop or marker filters get no extra
                        // default sort.
                        z = true;
                    } else {
                        addressListNewList.add(filter);
                    }
                }
                // A chain with no sort and no noop or marker filter gets the default sort at the
                // end, for example [other] becomes [other, default]; an empty chain becomes
                // [default].
                if (!z) {
                    addressListNewList.add(SortFilter.defaultFilter);
                }
                // Kotlin's ListBuilder.build returns the collected filters as a read-only list.
                return addressListNewList.build();
            case 16:
                return RelayModule.createTrackGateway((RelayModule) this.target);
            case 17:
                Object[] constructorArgs = new Object[2];
                // Maps each markdown node type to its renderer. Block and list renderers share the
                // config's theme, while the text, line-break and soft-break entries reuse renderer
                // instances taken from the config.
                RendererConfig rendererConfig = (RendererConfig) this.target;
                MapBuilder bundleMap = new MapBuilder();
                com.swmansion.enriched.markdown.renderer.RendererConfig renderStyle = rendererConfig.theme;
                // Slot 0 is filled here so that the reflective constructor call below receives the
                // theme as its first argument.
                constructorArgs[0] = renderStyle;
                bundleMap.put(MarkdownASTNode.NodeType.Paragraph, new BlockRenderer(renderStyle, 6));
                bundleMap.put(MarkdownASTNode.NodeType.Heading, new BlockRenderer(renderStyle, 4));
                bundleMap.put(MarkdownASTNode.NodeType.Blockquote, new BlockRenderer(renderStyle, 1));
                bundleMap.put(MarkdownASTNode.NodeType.Admonition, new BlockRenderer(renderStyle, 1));
                bundleMap.put(MarkdownASTNode.NodeType.CodeBlock, new BlockRenderer(renderStyle, 2));
                bundleMap.put(MarkdownASTNode.NodeType.UnorderedList, new ListRenderer(renderStyle, false));
                bundleMap.put(MarkdownASTNode.NodeType.OrderedList, new ListRenderer(renderStyle, true));
                bundleMap.put(MarkdownASTNode.NodeType.ListItem, new BlockRenderer(renderStyle, 5));
                bundleMap.put(MarkdownASTNode.NodeType.Text, rendererConfig.textRenderer);
                bundleMap.put(MarkdownASTNode.NodeType.Link, new SpanRenderer(4));
                bundleMap.put(MarkdownASTNode.NodeType.Strong, new SpanRenderer(8));
                bundleMap.put(MarkdownASTNode.NodeType.Emphasis, new SpanRenderer(0));
                bundleMap.put(MarkdownASTNode.NodeType.Strikethrough, new SpanRenderer(7));
                bundleMap.put(MarkdownASTNode.NodeType.Underline, new SpanRenderer(10));
                bundleMap.put(MarkdownASTNode.NodeType.Superscript, new ScriptRenderer(1));
                bundleMap.put(MarkdownASTNode.NodeType.Subscript, new ScriptRenderer(0));
                bundleMap.put(MarkdownASTNode.NodeType.Highlight, new SpanRenderer(1));
                bundleMap.put(MarkdownASTNode.NodeType.Code, new BlockRenderer(renderStyle, 3));
                bundleMap.put(MarkdownASTNode.NodeType.Image, new SpanRenderer(2));
                bundleMap.put(MarkdownASTNode.NodeType.LineBreak, rendererConfig.lineBreakRenderer);
                bundleMap.put(MarkdownASTNode.NodeType.SoftBreak, rendererConfig.softBreakRenderer);
                bundleMap.put(MarkdownASTNode.NodeType.ThematicBreak, new BlockRenderer(renderStyle, 7));
                bundleMap.put(MarkdownASTNode.NodeType.BlankLine, new BlockRenderer(renderStyle, 0));
                bundleMap.put(MarkdownASTNode.NodeType.Spoiler, new SpanRenderer(6));
                // MathInlineRenderer is created by reflection through its (RendererConfig,
                // Context) constructor, and the same instance serves both inline and display LaTeX
                // nodes.
                try {
                    Class[] parameterTypes = {com.swmansion.enriched.markdown.renderer.RendererConfig.class, Context.class};
                    Constructor<MathInlineRenderer> constructor = MathInlineRenderer.class.getConstructor(parameterTypes);
                    constructorArgs[1] = rendererConfig.context;
                    Object mathInstance = constructor.newInstance(constructorArgs);
                    mathInstance.getClass();
                    NodeRenderer mathRenderer = (NodeRenderer) mathInstance;
                    bundleMap.put(MarkdownASTNode.NodeType.LatexMathInline, mathRenderer);
                    bundleMap.put(MarkdownASTNode.NodeType.LatexMathDisplay, mathRenderer);
                } catch (Exception unused) {
                    // math nodes stay without a renderer when it can't be built
                }
                // Kotlin's MapBuilder.build returns the entries as a read-only map.
                return bundleMap.build();
            case 18:
                // Returns a Boolean saying whether the package manager reports the accelerometer
                // feature.
                return ((SensorHost) this.target).context.getPackageManager().hasSystemFeature("android.hardware.sensor.accelerometer");
            case 19:
                // Resolves the interval's value through its sampler. With no value,
                // Preconditions2.checkInitialized is called instead, and if that returns, the
                // result is null.
                TimeInterval timeInterval = (TimeInterval) this.target;
                Sampler sampler = timeInterval.source;
                Object intervalValue = timeInterval.value;
                Object resolved = null;
                if (intervalValue != null) {
                    resolved = sampler.resolve(timeInterval, intervalValue);
                } else {
                    Preconditions2.checkInitialized("Value should be initialized");
                }
                return resolved;
            case 20:
                // Returns a Bundle filled by the payload writer, or null when there is no writer
                // or the writer added nothing.
                BundleWriter changeSet = ((PayloadHolder) this.target).payload;
                if (changeSet != null) {
                    // bundleOf with no pairs produces an empty Bundle for the writer to fill.
                    Bundle bundle = BundleKt.bundleOf((Pair[]) Arrays.copyOf(new Pair[0], 0));
                    changeSet.populate(bundle);
                    if (!bundle.isEmpty()) {
                        return bundle;
                    }
                    return null;
                }
                return null;
            case 21:
                return ViewInfo.describe((ViewRef) this.target);
            case 22:
                LifecycleHolder lifecycleHolder = (ComponentHost) this.target;
                // Each invoke registers one more ActivityObserver on the host's lifecycle.
                lifecycleHolder.getLifecycle().addObserver(new ActivityObserver(lifecycleHolder, 0));
                return UnitValue.INSTANCE;
            case 23:
                ContextHolder contextHolder = (ContextHolder) this.target;
                return new ViewEmitter(contextHolder);
            case 24:
                // Returns the target unchanged.
                return this.target;
            case 25:
                ModuleSource moduleSource = (ModuleSource) this.target;
                return Injector.create(moduleSource, moduleSource.config);
            case 26:
                AnimatedToast animatedToast = (AnimatedToast) this.target;
                LinkedHashMap linkedHashMap = OverlayAnimator.active;
                int i3 = animatedToast.id;
                // The int id is boxed to look up the map. finish, with 200 as its second argument,
                // runs only when the stored entry is this same toast object; a toast that was
                // replaced or removed is left alone.
                if (linkedHashMap.get(i3) == animatedToast) {
                    OverlayAnimator.finish(i3, 200L);
                }
                return UnitValue.INSTANCE;
            case 27:
                // Drains listener sets. Under the lock, each entry's listener is called once per
                // element of its set and then the set is cleared; the drain repeats while
                // hasPending reports more work.
                ChangeSetDispatcher listenerDispatcher = (ChangeSetDispatcher) this.target;
                do {
                    synchronized (listenerDispatcher.lock) {
                        // The dispatching flag skips the drain when one is already running, for
                        // example a listener that re-enters on the same thread while holding the
                        // reentrant lock; the finally block always resets it.
                        if (!listenerDispatcher.dispatching) {
                            listenerDispatcher.dispatching = true;
                            try {
                                MutableObjectList nodeList = listenerDispatcher.nodes;
                                Object[] listenerEntryArr = nodeList.content;
                                int size = nodeList._size;
                                for (int i4 = 0; i4 < size; i4++) {
                                    ListenerEntry listenerEntry = (ListenerEntry) listenerEntryArr[i4];
                                    MutableScatterSet listenerSet = listenerEntry.set;
                                    Function1 function1 = listenerEntry.listener;
                                    Object[] objArr = listenerSet.elements;
                                    long[] jArr = listenerSet.metadata;
                                    // The scan covers metadata words 0 through length2; when the
                                    // array has fewer than two words, no element is visited.
                                    int length2 = jArr.length - 2;
                                    if (length2 >= 0) {
                                        int i5 = 0;
                                        while (true) {
                                            long j = jArr[i5];
                                            // Each control byte below 0x80 marks an occupied slot
                                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // i6 is 8 for every word except the last one
                                                // scanned, where it is 7, because (~(i5 - length2))
                                                // >>> 31 is 1 only when i5 equals length2. Example:
                                                // length2 = 3 and i5 = 3 gives 8 - 1 = 7, and the
                                                // break below then ends the scan.
                                                int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                                for (int i7 = 0; i7 < i6; i7++) {
                                                    if ((255 & j) < 128) {
                                                        // The element index is word number times 8 plus the
                                                        // byte position within the word; j is shifted by 8
                                                        // bits after each byte so that the low byte is
                                                        // always the one tested.
                                                        function1.invoke(objArr[(i5 << 3) + i7]);
                                                    }
                                                    j >>= 8;
                                                }
                                                if (i6 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i5 == length2) {
                                                break;
                                            }
                                            i5++;
                                        }
                                    }
                                    // The set is cleared only after its listener has seen every
                                    // element.
                                    listenerSet.clear();
                                }
                            } finally {
                                listenerDispatcher.dispatching = false;
                            }
                        }
                    }
                } while (listenerDispatcher.hasPending());
                return UnitValue.INSTANCE;
            case 28:
                // The context is taken from the holder's view at the moment of the call.
                Context context2 = ((ReactViewHolder) this.target).view.getContext();
                // A back press is dispatched only when the view's context is a ReactContext whose
                // current activity owns an OnBackPressedDispatcher; otherwise nothing happens.
                ReactContext reactContext = context2 instanceof ReactContext ? (ReactContext) context2 : null;
                Activity currentActivity = reactContext != null ? reactContext.getCurrentActivity() : null;
                OnBackPressedDispatcherOwner backHandlerActivity = currentActivity instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) currentActivity : null;
                if (backHandlerActivity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = backHandlerActivity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return UnitValue.INSTANCE;
            default:
                ComposeHostView deferredRoot = (ComposeHostView) this.target;
                // The flag lets only one layout task be posted until it is cleared again.
                if (!deferredRoot.measureAndLayoutPosted) {
                    deferredRoot.measureAndLayoutPosted = true;
                    deferredRoot.post(new DispatchRunnable3(deferredRoot, 3));
                }
                return UnitValue.INSTANCE;
        }
    }
}
