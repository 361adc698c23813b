/*
 * Gathers many small, unrelated pieces in one class: interface methods for window bounds, request
 * callbacks, byte copying, a wall clock, file-to-path mapping, a Firebase instance factory,
 * argument reading and a Hermes JavaScript executor, plus static helpers for velocity tracking,
 * SuccessMatch wrapping, camera feature groups and scheduled notification ids. The largest part
 * adds nullability and mutability qualifiers to Java member signatures. processValueParameters
 * walks each member. computeCallableType pulls one type from the member and from each member it
 * overrides. resolveTypeQualifiers merges annotations, defaults and overridden qualifiers per type
 * position, and TypeEnhancer then applies them. Scheduled notification ids live in one
 * SharedPreferences set, read by loadScheduledIds and rewritten by removeScheduledId.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.facebook.hermes.instrumentation.HermesSamplingProfiler;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.protobuf.Timestamp;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.impl.CameraInfoInternal;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The variant number is read only by toString; every interface method behaves the same for every
 * instance.
 */
public final class TypeEnhancementList implements WindowBoundsCalculator, RequestCallback, ReturnTypeProvider, ByteRangeCopier, WallClock, PathMapper, StateKey, Registrable, InstanceFactory, ArgumentExtractor, JavaScriptExecutorFactory {
    /**
     * Shared instances numbered 1 to 14; each of them prints the default Object text, since only
     * variant 22 has a label of its own.
     */
    public static final TypeEnhancementList VARIANT_1 = new TypeEnhancementList(1);
    public static final TypeEnhancementList VARIANT_2 = new TypeEnhancementList(2);
    public static final TypeEnhancementList VARIANT_3 = new TypeEnhancementList(3);
    public static final TypeEnhancementList VARIANT_4 = new TypeEnhancementList(4);
    public static final TypeEnhancementList VARIANT_5 = new TypeEnhancementList(5);
    public static final TypeEnhancementList VARIANT_6 = new TypeEnhancementList(6);
    public static final TypeEnhancementList VARIANT_7 = new TypeEnhancementList(7);
    public static final TypeEnhancementList VARIANT_8 = new TypeEnhancementList(8);
    public static final TypeEnhancementList VARIANT_9 = new TypeEnhancementList(9);
    public static final TypeEnhancementList VARIANT_10 = new TypeEnhancementList(10);
    public static final TypeEnhancementList VARIANT_11 = new TypeEnhancementList(11);
    public static final TypeEnhancementList VARIANT_12 = new TypeEnhancementList(12);
    public static final TypeEnhancementList VARIANT_13 = new TypeEnhancementList(13);
    public static final TypeEnhancementList VARIANT_14 = new TypeEnhancementList(14);
    public final int variant;

    /**
     * The enhancer argument is not stored; the instance gets variant 29, so toString gives the
     * default text.
     */
    public TypeEnhancementList(TypeEnhancer enhancer) {
        variant = 29;
    }

    /**
     * VelocityTracker records the event's coordinates as they are, so the event is first shifted
     * by the raw-minus-local offset into screen coordinates and then shifted back, which leaves
     * the caller's event as it came in. Example: getX 10 and getRawX 110 give an offset of 100,
     * the tracker records x 110, and the event then returns to 10.
     */
    public static final void addRawMovement(VelocityTracker velocityTracker, MotionEvent motionEvent) {
        float f = motionEvent.getRawX() - motionEvent.getX();
        float f2 = motionEvent.getRawY() - motionEvent.getY();
        motionEvent.offsetLocation(f, f2);
        velocityTracker.getClass();
        velocityTracker.addMovement(motionEvent);
        motionEvent.offsetLocation(-f, -f2);
    }

    /**
     * Returns the shared TRUE or FALSE match rather than a new object, so equal booleans always
     * give the same instance.
     */
    public static SuccessMatch ofBoolean(boolean z) {
        if (z) {
            return SuccessMatch.TRUE;
        }
        return SuccessMatch.FALSE;
    }

    /**
     * Doubles, lists, ints and longs are turned into their value form by StringFactory and wrapped
     * in a new SuccessMatch on every call.
     */
    public static SuccessMatch ofDouble(double d) {
        return new SuccessMatch(StringFactory.fromDouble(d));
    }

    public static SuccessMatch ofList(List list) {
        // A null list fails here with NullPointerException before StringFactory sees it.
        list.getClass();
        return new SuccessMatch(StringFactory.fromList(list));
    }

    public static SuccessMatch ofInt(int i) {
        return new SuccessMatch(StringFactory.fromInteger(i));
    }

    /**
     * The long goes through the same fromInteger conversion as an int does.
     */
    public static SuccessMatch ofLong(long j) {
        return new SuccessMatch(StringFactory.fromInteger(j));
    }

    /**
     * Returns a new, mutable HashSet copy of the set stored under "ids" in the
     * seeclap_scheduled_notifs preferences (mode 0 is Context.MODE_PRIVATE), so callers can change
     * it without touching the set the preferences hold; when nothing is stored, k73.a is copied
     * instead.
     */
    public static HashSet loadScheduledIds(Context context) {
        Set set;
        k73 emptySet;
        return new HashSet(((set = context.getSharedPreferences("seeclap_scheduled_notifs", 0).getStringSet("ids", (emptySet = k73.a))) != null) ? (Collection) set : emptySet);
    }

    /**
     * Resolves the camera feature group for a session. It returns null when the config asks for no
     * required and no preferred features. Otherwise the first use case with an undefined target
     * type throws IllegalArgumentException, and then the first required feature that findMissing
     * reports goes to MessageChecks. Only when both checks pass are the preferred features
     * filtered and handed to the resolver.
     */
    public static ResolvedFeatureGroup resolveFeatureGroup(CameraInfoInternal device, FeatureSessionConfig sessionConfig) {
        FeatureGroupChecker resolver = new FeatureGroupChecker(device, 11);
        sessionConfig.getClass();
        List preferredFeatures = sessionConfig.preferredFeatures;
        int lensFacing = device.getLensFacing();
        LogUtil.debug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + lensFacing);
        Set requiredFeatures = sessionConfig.requiredFeatures;
        // With no required and no preferred features there is nothing to resolve, so no group is
        // built and no target is checked.
        if (((Collection) requiredFeatures).isEmpty() && preferredFeatures.isEmpty()) {
            return null;
        }
        List targets = sessionConfig.targets;
        if (((Collection) requiredFeatures).isEmpty() && preferredFeatures.isEmpty()) {
            ArgumentChecks.fail("Must have at least one required or preferred feature");
            return null;
        }
        Object result;
        Iterator it = targets.iterator();
        // An unsupported target wins first, then the first missing required feature, else the preferred features are resolved.
        search:
        while (true) {
            if (it.hasNext()) {
                UseCase next = (UseCase) it.next();
                TargetType.COMPANION.getClass();
                // A use case whose target type maps to UNDEFINED stops the search at once, before
                // any feature is checked.
                if (TargetTypes.typeOf(next) == TargetType.UNDEFINED) {
                    result = new UnsupportedTarget(next);
                    break;
                }
            } else {
                Iterator it2 = ((Iterable) requiredFeatures).iterator();
                MissingRequirement missing;
                // Walks the required features until findMissing reports one; that
                // MissingRequirement becomes the result, and the preferred features are then never
                // looked at.
                do {
                    if (!it2.hasNext()) {
                        // Every required feature is present: preferred features that findMissing
                        // rejects are logged and dropped, and the rest keep their order. Example:
                        // preferred [A, B] with B missing for these targets resolves with [A]
                        // only.
                        ArrayList filteredFeatures = new ArrayList();
                        for (Object feature : preferredFeatures) {
                            MissingRequirement reason = FeatureGroupChecker.findMissing((GroupableFeature) feature, targets);
                            if (reason != null) {
                                LogUtil.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + reason);
                            }
                            if (reason == null) {
                                filteredFeatures.add(feature);
                            }
                        }
                        LogUtil.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filteredFeatures);
                        // The resolver builds the group from the filtered list, and the type of
                        // its result picks one of the branches below.
                        result = resolver.resolve(sessionConfig, filteredFeatures, 0, b73.a);
                        break search;
                    }
                } while ((missing = FeatureGroupChecker.findMissing((GroupableFeature) it2.next(), targets)) == null);
                result = missing;
                break;
            }
        }
        // A ResolvedGroup yields its feature group. UnsupportedGroup and MissingRequirement go to
        // the fail helpers, and an UnsupportedTarget is thrown as IllegalArgumentException naming
        // the use case.
        if (result instanceof ResolvedGroup) {
            ResolvedFeatureGroup eventTracker = ((ResolvedGroup) result).featureGroup;
            LogUtil.debug("ResolvedFeatureGroup", "resolvedFeatureGroup = " + eventTracker);
            return eventTracker;
        }
        if (result instanceof UnsupportedGroup) {
            ArgumentChecks.fail("Feature group is not supported");
            return null;
        }
        if (!(result instanceof UnsupportedTarget)) {
            if (result instanceof MissingRequirement) {
                MissingRequirement missing = (MissingRequirement) result;
                MessageChecks.fail(missing.feature, " must be added for ", missing.requiredBy);
                return null;
            }
            // Any other result type goes to noBranchMatched.
            Diagnostics.noBranchMatched();
            return null;
        }
        throw new IllegalArgumentException(((UnsupportedTarget) result).target + " is not supported");
    }

    /**
     * Encodes the int and the long into a protobuf Timestamp through StringFactory and wraps it as
     * a matched number; an IllegalArgumentException from the encoding returns EmptyResult.INSTANCE
     * instead of escaping.
     */
    public static Object buildSessionConfig(int i, long j) {
        try {
            Timestamp encoded = StringFactory.encode(i, j);
            NumberValue numberValue = new NumberValue(encoded);
            return new SuccessMatch(numberValue);
        } catch (IllegalArgumentException e) {
            return EmptyResult.INSTANCE;
        }
    }

    /**
     * Used by the VARIANT constants; the number is kept only for toString.
     */
    public TypeEnhancementList(int i) {
        this.variant = i;
    }

    @Override
    public byte[] copyRange(byte[] bytes, int offset, int length) {
        // Arrays.copyOfRange takes an exclusive end, hence offset + length. Example: offset 2 and
        // length 3 copy indices 2, 3 and 4 into a new array. An end past the array pads with
        // zeros, and a start past it throws.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    /**
     * Request start and reset events need no work here, so both callbacks are empty.
     */
    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public JavaScriptExecutor create() {
        // Each call builds a fresh HermesExecutorFactory and returns the executor it creates.
        return new HermesExecutorFactory().create();
    }

    /**
     * Reads the window bounds through reflection on Configuration's windowConfiguration field and
     * its getBounds method, and returns a new Rect copy so the caller cannot change the
     * configuration's own Rect.
     */
    @Override
    public Rect computeBounds(Activity activity) {
        try {
            Configuration configuration = activity.getResources().getConfiguration();
            // Reads the bounds from the hidden window configuration, falling back when it is not reachable.
            try {
                Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                // The field is not public, so access has to be forced before get can read it.
                windowConfigurationField.setAccessible(true);
                Object obj = windowConfigurationField.get(configuration);
                Method boundsMethod = obj.getClass().getDeclaredMethod("getBounds", new Class[0]);
                Object invoke = boundsMethod.invoke(obj, new Object[0]);
                return new Rect((Rect) invoke);
            } catch (Exception e) {
                // Only the four reflection failures are logged and answered by the fallback
                // calculator: a missing field, a missing method, refused access, or an exception
                // thrown inside getBounds. Anything else is rethrown.
                if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                    WindowBoundsCalculator.LOGGING.getClass();
                    Log.w(BoundsLogging.TAG, (Throwable) e);
                    return FallbackBoundsCalculator.INSTANCE.computeBounds(activity);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Any throwable that reaches here, checked or not, leaves the method unchanged through
            // sneakyThrow, even though computeBounds declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onRequestCompleted(int i, RequestInfo requestInfo, ResultInfo resultInfo) {
        // Only checks that requestInfo is not null (getClass throws NullPointerException
        // otherwise); the completion code and the result are not read.
        requestInfo.getClass();
    }

    @Override
    public Object createInstance(ComponentContainer container) {
        // Fetches the Executor registered under the ExecutorQualifier annotation from the Firebase
        // component container; a null from the container fails with NullPointerException before it
        // is wrapped.
        Object executor = container.get(Qualified.qualified(ExecutorQualifier.class, Executor.class));
        executor.getClass();
        return ExecutorWrapper.wrap((Executor) executor);
    }

    @Override
    public ValueType getReturnType() {
        // Always STRING, whatever the variant.
        return ValueType.STRING;
    }

    @Override
    public int extractArgument(ArgumentReader reader, int i, Object obj, int i2) {
        // Reads the next int from the reader; the position and the other arguments do not change
        // the value.
        return reader.readInt();
    }

    /**
     * Computes one TypeQualifiers for each indexed position of the type, in the order indexTypes
     * lists them. Each position's own annotations or defaults are combined with the qualifiers at
     * the same position in every overridden type. TypeEnhancer then rebuilds the unwrapped type
     * from them. ignoreNullability keeps the mutability but clears every computed nullability.
     */
    public TypeRef resolveTypeQualifiers(QualifierContext context, TypeRef type, List overriddenTypes, TypeEnhancementInfo predefined, boolean ignoreNullability) {
        AnnotationHolder typeContainer = (AnnotationHolder) context.typeContainer;
        ResolverContext resolverContext = (ResolverContext) context.resolverContext;
        TypeOperations operations = TypeOperations.INSTANCE;
        boolean covariant = context.covariant;
        type.getClass();
        ArrayList indexedTypes = context.indexTypes(type);
        // Each overridden type is indexed the same way, so index i names the same position in the
        // type and in every overridden type.
        ArrayList overriddenIndexed = new ArrayList(ArrayUtils2.sizeOrDefault(overriddenTypes, 10));
        Iterator it = overriddenTypes.iterator();
        while (it.hasNext()) {
            overriddenIndexed.add(context.indexTypes((TypeMarker) it.next()));
        }
        // Only the head type is enhanced when an overridden type differs from this one.
        int count = indexedTypes.size();
        // Example: a covariant type that differs from any one overridden type sets count to 1, so
        // only index 0 gets computed qualifiers. The type checker is cast to DefaultTypeComparer,
        // so any other TypeComparer here throws ClassCastException.
        if (covariant && !overriddenTypes.isEmpty()) {
            Iterator it2 = overriddenTypes.iterator();
            while (it2.hasNext()) {
                TypeMarker overridden = (TypeMarker) it2.next();
                overridden.getClass();
                TypeComparer comparer = ((ResolverComponents) resolverContext.components).typeChecker;
                if (!((DefaultTypeComparer) comparer).sameType(type, (TypeRef) overridden)) {
                    count = 1;
                    break;
                }
            }
        }
        TypeQualifiers[] qualifiers = new TypeQualifiers[count];
        for (int index = 0; index < count; index++) {
            IndexedType indexed = (IndexedType) indexedTypes.get(index);
            ApplicabilityType applicability = (ApplicabilityType) context.applicability;
            TypeMarker marker = indexed.type;
            TypeParam typeParameter = indexed.typeParameter;
            NullabilityKind forceFlexibility = NullabilityKind.FORCE_FLEXIBILITY;
            TypeQualifiers own;
            boolean contravariantParameter = false;
            // A position with no type of its own gets no qualifiers when its type parameter is
            // declared with IN variance; any other such position goes through the annotation path
            // with an empty annotation list.
            if (marker == null) {
                VarianceKind variance;
                if (typeParameter != null) {
                    VarianceInfo varianceInfo = typeParameter.getVarianceInfo();
                    varianceInfo.getClass();
                    variance = Variances.toKind(varianceInfo);
                } else {
                    variance = null;
                }
                contravariantParameter = variance == VarianceKind.IN;
            }
            if (contravariantParameter) {
                own = TypeQualifiers.NONE;
            } else {
                // The head position has no type parameter, and only there are the container's
                // annotations put in front of the type's own.
                boolean isHead = typeParameter == null;
                Iterable noAnnotations = b73.a;
                Iterable annotations = marker != null ? ((TypeRef) marker).getAnnotations() : noAnnotations;
                ParameterMarker parameterMarker;
                TypeParam boundParameter = (marker != null && (parameterMarker = operations.typeParameterOf(marker)) != null) ? TypeParameters.resolve(parameterMarker) : null;
                boolean typeParameterBounds = applicability == ApplicabilityType.TYPE_PARAMETER_BOUNDS;
                if (isHead) {
                    if (!typeParameterBounds) {
                        ((ResolverComponents) resolverContext.components).settings.getClass();
                    }
                    Iterable containerAnnotations;
                    if (typeContainer == null || (containerAnnotations = typeContainer.getAnnotations()) == null) {
                        containerAnnotations = noAnnotations;
                    }
                    annotations = CollectionUtils.plus(containerAnnotations, annotations);
                }
                ((ResolverComponents) resolverContext.components).qualifierResolver.getClass();
                // Mutability annotations must agree; a conflict drops the qualifier.
                Iterator annotationIterator = annotations.iterator();
                MutabilityKind annotationMutability = null;
                while (annotationIterator.hasNext()) {
                    AnnotationId id = QualifierResolver.annotationIdOf(annotationIterator.next());
                    MutabilityKind found;
                    if (CollectionUtils.contains((Iterable) MutabilityAnnotations.READ_ONLY_ANNOTATIONS, id)) {
                        found = MutabilityKind.READ_ONLY;
                    } else if (CollectionUtils.contains((Iterable) MutabilityAnnotations.MUTABLE_ANNOTATIONS, id)) {
                        found = MutabilityKind.MUTABLE;
                    } else {
                        continue;
                    }
                    // Example: two read-only annotations keep READ_ONLY, while a read-only one
                    // followed by a mutable one clears the mutability and stops the scan.
                    if (annotationMutability == null || annotationMutability == found) {
                        annotationMutability = found;
                    } else {
                        annotationMutability = null;
                        break;
                    }
                }
                QualifierResolver resolver = ((ResolverComponents) resolverContext.components).qualifierResolver;
                QualifierLambda isTypeUse = new QualifierLambda(0, context, indexed);
                resolver.getClass();
                // Each annotation is first read directly as a nullability annotation. Failing
                // that, a qualifier annotation found for it counts unless its report level is
                // IGNORE; the default level is used when it has none. Whether the level is WARN is
                // handed to copy.
                NullabilityStatus annotated = null;
                for (Object annotation : annotations) {
                    NullabilityStatus candidate = resolver.extractNullability(annotation, (Boolean) isTypeUse.invoke(annotation));
                    if (candidate == null) {
                        Object qualifier = resolver.findQualifierAnnotation(annotation);
                        if (qualifier != null) {
                            WarningLevel level = resolver.reportLevelOf(annotation);
                            if (level == null) {
                                level = ((QualifierSettings) resolver.state.typeSettings).defaultLevel;
                            }
                            if (level == WarningLevel.IGNORE) {
                                candidate = null;
                            } else {
                                NullabilityStatus fromQualifier = resolver.extractNullability(qualifier, (Boolean) isTypeUse.invoke(qualifier));
                                if (fromQualifier != null) {
                                    candidate = NullabilityStatus.copy(fromQualifier, null, level == WarningLevel.WARN, 1);
                                } else {
                                    candidate = null;
                                }
                            }
                        } else {
                            candidate = null;
                        }
                    }
                    // The first status found is kept. A missing or equal status changes nothing,
                    // and a warning never replaces a strict status. A strict status replaces a
                    // warning one. Two different statuses of the same strictness cancel each other
                    // out and end the scan.
                    if (annotated != null) {
                        boolean currentWarning = annotated.forWarning;
                        if (candidate == null || candidate.equals(annotated)) {
                            continue;
                        }
                        boolean candidateWarning = candidate.forWarning;
                        if (candidateWarning && !currentWarning) {
                            continue;
                        }
                        if (candidateWarning || !currentWarning) {
                            annotated = null;
                            break;
                        }
                    }
                    annotated = candidate;
                }
                // With an annotation found, its kind and warning flag are used directly; NOT_NULL
                // on a type that refers to a type parameter is also marked definitely not null.
                if (annotated != null) {
                    NullabilityKind kind = annotated.kind;
                    own = new TypeQualifiers(kind, annotationMutability, kind == NullabilityKind.NOT_NULL && boundParameter != null, annotated.forWarning);
                } else {
                    // No annotation: argument positions outside type parameter bounds look up
                    // their default under TYPE_USE, while the head and bounds positions use the
                    // context's applicability.
                    ApplicabilityType defaultsKey = !isHead && !typeParameterBounds ? ApplicabilityType.TYPE_USE : applicability;
                    DefaultQualifierMap defaults = indexed.defaults;
                    DefaultQualifier defaultQualifier;
                    if (defaults != null) {
                        defaultQualifier = (DefaultQualifier) defaults.byApplicability.get(defaultsKey);
                    } else {
                        defaultQualifier = null;
                    }
                    NullabilityStatus fromBounds;
                    if (boundParameter != null) {
                        fromBounds = QualifierContext.boundsNullability(boundParameter);
                    } else {
                        fromBounds = null;
                    }
                    NullabilityStatus fromDefaults;
                    // The nullability of a referenced type parameter's bounds comes before the
                    // default qualifier; without either, there is no default status.
                    if (fromBounds != null) {
                        fromDefaults = NullabilityStatus.copy(fromBounds, NullabilityKind.NOT_NULL, false, 2);
                    } else if (defaultQualifier != null) {
                        fromDefaults = defaultQualifier.nullability;
                    } else {
                        fromDefaults = null;
                    }
                    // Definitely not null when the bound is NOT_NULL, or when a referenced type
                    // parameter meets a default that says definitely not null.
                    boolean definitelyNotNull = (fromBounds != null ? fromBounds.kind : null) == NullabilityKind.NOT_NULL || boundParameter != null && defaultQualifier != null && defaultQualifier.definitelyNotNull;
                    NullabilityStatus fromTypeParameter;
                    if (typeParameter != null && (fromTypeParameter = QualifierContext.boundsNullability(typeParameter)) != null) {
                        if (fromTypeParameter.kind == NullabilityKind.NULLABLE) {
                            fromTypeParameter = NullabilityStatus.copy(fromTypeParameter, forceFlexibility, false, 2);
                        }
                    } else {
                        fromTypeParameter = null;
                    }
                    // When both the declared type parameter's bounds and a default give a status,
                    // the parameter wins if it is strict and the default is only a warning, or if
                    // both have the same strictness and the parameter's kind comes later in
                    // NullabilityKind's order. A strict default is never displaced by a warning
                    // from the parameter.
                    if (fromTypeParameter != null) {
                        NullabilityKind parameterKind = fromTypeParameter.kind;
                        if (fromDefaults != null) {
                            NullabilityKind defaultKind = fromDefaults.kind;
                            boolean defaultWarning = fromDefaults.forWarning;
                            boolean parameterWarning = fromTypeParameter.forWarning;
                            if ((!parameterWarning || defaultWarning) && (!parameterWarning && defaultWarning || parameterKind.compareTo(defaultKind) >= 0 && parameterKind.compareTo(defaultKind) > 0)) {
                                fromDefaults = fromTypeParameter;
                            }
                        } else {
                            fromDefaults = fromTypeParameter;
                        }
                    }
                    own = new TypeQualifiers(fromDefaults != null ? fromDefaults.kind : null, annotationMutability, definitelyNotNull, fromDefaults != null && fromDefaults.forWarning);
                }
            }
            boolean ownForWarning = own.forWarning;
            // Qualifiers of the same position in the overridden types.
            ArrayList superQualifiers = new ArrayList();
            // Each overridden type adds its own qualifiers for the same index; positions it lacks,
            // or positions that have no type, are skipped.
            for (Object item : overriddenIndexed) {
                IndexedType part = (IndexedType) CollectionUtils.getOrNull(index, (List) item);
                TypeMarker partType;
                TypeQualifiers computed;
                if (part != null && (partType = part.type) != null) {
                    // Nullability read from the type itself is strict. Nullability found only
                    // after unwrapping marks the qualifier as a warning, which is what nullability
                    // != direct records (two nulls count as strict).
                    NullabilityKind direct = QualifierContext.nullabilityOf(partType);
                    NullabilityKind nullability;
                    if (direct == null) {
                        TypeRef unwrapped = TypeUnwrapper.unwrap((TypeRef) partType);
                        if (unwrapped != null) {
                            nullability = QualifierContext.nullabilityOf(unwrapped);
                        } else {
                            nullability = null;
                        }
                    } else {
                        nullability = direct;
                    }
                    TypeRef lower = operations.lowerBound(partType);
                    ClassifierRef lowerClassifier = lower.getConstructor().getDeclaration();
                    ClassDescriptorRef lowerClass = lowerClassifier instanceof ClassDescriptorRef ? (ClassDescriptorRef) lowerClassifier : null;
                    FullName lowerName = lowerClass != null ? Descriptors.fullNameOf(lowerClass) : null;
                    MutabilityKind partMutability;
                    // Mutability follows the class names: a read-only collection class as lower
                    // bound means READ_ONLY, otherwise a mutable collection class as upper bound
                    // means MUTABLE, and otherwise there is none.
                    if (CollectionMappings.READ_ONLY_CLASSES.containsKey(lowerName)) {
                        partMutability = MutabilityKind.READ_ONLY;
                    } else {
                        ClassifierRef upperClassifier = operations.upperBound(partType).getConstructor().getDeclaration();
                        ClassDescriptorRef upperClass = upperClassifier instanceof ClassDescriptorRef ? (ClassDescriptorRef) upperClassifier : null;
                        FullName upperName = upperClass != null ? Descriptors.fullNameOf(upperClass) : null;
                        partMutability = CollectionMappings.MUTABLE_CLASSES.containsKey(upperName) ? MutabilityKind.MUTABLE : null;
                    }
                    // A type marked not null, or a raw type, counts as definitely not null.
                    boolean partNotNull = operations.isMarkedNotNull(partType) || (((TypeRef) partType).unwrap() instanceof RawTypeMarker);
                    computed = new TypeQualifiers(nullability, partMutability, partNotNull, nullability != direct);
                } else {
                    computed = null;
                }
                if (computed != null) {
                    superQualifiers.add(computed);
                }
            }
            // The covariance and vararg rules below apply to position 0 only.
            boolean isCovariantHead = index == 0 && covariant;
            boolean isVarargHead = index == 0 && (typeContainer instanceof ParameterRef) && ((ParameterRef) typeContainer).elementType != null;
            NullabilityKind ownNullability = own.nullability;
            ArrayList strictNullabilities = new ArrayList();
            for (Object item : superQualifiers) {
                TypeQualifiers superQualifier = (TypeQualifiers) item;
                NullabilityKind kind = superQualifier.forWarning ? null : superQualifier.nullability;
                if (kind != null) {
                    strictNullabilities.add(kind);
                }
            }
            // Strict statuses are merged first: those from overridden qualifiers that are not
            // warnings, plus the own status when it is not a warning. FORCE_FLEXIBILITY on the own
            // side skips the selection. Only when the strict pass yields nothing are warning
            // statuses included, and the result then counts as a warning.
            Set strictSet = CollectionUtils.toSet(strictNullabilities);
            NullabilityKind ownStrict = ownForWarning ? null : ownNullability;
            NullabilityKind strictResult;
            if (ownStrict == forceFlexibility) {
                strictResult = forceFlexibility;
            } else {
                strictResult = (NullabilityKind) QualifierSelector.select(strictSet, NullabilityKind.NOT_NULL, NullabilityKind.NULLABLE, ownStrict, isCovariantHead);
            }
            NullabilityKind nullability;
            if (strictResult == null) {
                ArrayList allNullabilities = new ArrayList();
                for (Object item : superQualifiers) {
                    NullabilityKind kind = ((TypeQualifiers) item).nullability;
                    if (kind != null) {
                        allNullabilities.add(kind);
                    }
                }
                Set allSet = CollectionUtils.toSet(allNullabilities);
                if (ownNullability != forceFlexibility) {
                    nullability = (NullabilityKind) QualifierSelector.select(allSet, NullabilityKind.NOT_NULL, NullabilityKind.NULLABLE, ownNullability, isCovariantHead);
                } else {
                    nullability = forceFlexibility;
                }
            } else {
                nullability = strictResult;
            }
            ArrayList mutabilities = new ArrayList();
            for (Object item : superQualifiers) {
                MutabilityKind kind = ((TypeQualifiers) item).mutability;
                if (kind != null) {
                    mutabilities.add(kind);
                }
            }
            // Mutability is selected the same way from the overridden mutabilities, with no
            // separate strict pass.
            MutabilityKind resultMutability = (MutabilityKind) QualifierSelector.select(CollectionUtils.toSet(mutabilities), MutabilityKind.MUTABLE, MutabilityKind.READ_ONLY, own.mutability, isCovariantHead);
            // Nullability is dropped when none was chosen, when the caller asked to ignore it, or
            // for a nullable vararg head.
            if (nullability == null || ignoreNullability || isVarargHead && nullability == NullabilityKind.NULLABLE) {
                nullability = null;
            }
            boolean forWarning = nullability != null && strictResult == null;
            boolean definitelyNotNull = false;
            // Definitely not null carries over only to a NOT_NULL result, and only from the own
            // qualifier or an overridden one whose warning flag matches the result's.
            if (nullability == NullabilityKind.NOT_NULL) {
                if (ownForWarning == forWarning && own.definitelyNotNull) {
                    definitelyNotNull = true;
                } else {
                    for (Object item : superQualifiers) {
                        TypeQualifiers superQualifier = (TypeQualifiers) item;
                        if (superQualifier.forWarning == forWarning && superQualifier.definitelyNotNull) {
                            definitelyNotNull = true;
                            break;
                        }
                    }
                }
            }
            qualifiers[index] = new TypeQualifiers(nullability, resultMutability, definitelyNotNull, forWarning);
        }
        // The computed array and the predefined info go to TypeEnhancer.enhance through a
        // QualifierLambda, together with the context's enhanceFlag, and the enhanced type is
        // returned.
        QualifierLambda computeQualifiers = new QualifierLambda(1, predefined, qualifiers);
        boolean enhanceFlag = context.enhanceFlag;
        return (TypeRef) TypeEnhancer.enhance(type.unwrap(), computeQualifiers, 0, enhanceFlag).type;
    }

    @Override
    public Object map(Object value) {
        // Null maps to null; any other value must be a File, or the cast throws
        // ClassCastException, and it maps to its absolute path string.
        File file = (File) value;
        if (file == null) {
            return null;
        }
        String absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    /**
     * Extracts one type from the member and from every member it overrides, using typeExtractor to
     * choose receiver, parameter or return type, then resolves qualifiers for it; the overridden
     * types keep the order that getOverridden returns.
     */
    public TypeRef computeCallableType(CallableMember member, DescriptorRef typeContainer, boolean isCovariant, ResolverContext resolverContext, ApplicabilityType applicability, TypeEnhancementInfo predefined, boolean ignoreNullability, Function1 typeExtractor) {
        QualifierContext context = new QualifierContext(typeContainer, isCovariant, resolverContext, applicability, false);
        TypeRef type = (TypeRef) typeExtractor.invoke(member);
        Collection overridden = member.getOverridden();
        overridden.getClass();
        Iterable iterable = (Iterable) overridden;
        ArrayList overriddenTypes = new ArrayList(ArrayUtils2.sizeOrDefault(iterable, 10));
        for (CallableRef overriddenMember : (Iterable<CallableRef>) iterable) {
            overriddenMember.getClass();
            overriddenTypes.add((TypeRef) typeExtractor.invoke(overriddenMember));
        }
        return resolveTypeQualifiers(context, type, overriddenTypes, predefined, ignoreNullability);
    }

    @Override
    public long millis() {
        // Current wall-clock time in milliseconds since the epoch, so it can jump when the system
        // clock is changed.
        return System.currentTimeMillis();
    }

    /**
     * Returns a list in input order in which each callable member either stays as it is or is
     * replaced by a copy with enhanced receiver, parameter and return types. Members that are not
     * CallableMember pass through untouched, and so do members of kind 2 whose original overrides
     * exactly one member.
     */
    public ArrayList processValueParameters(ResolverContext resolverContext, Collection collection) {
        TypePredicate predicate = TypePredicate.INSTANCE;
        resolverContext.getClass();
        Iterable iterable = (Iterable) collection;
        ArrayList result = new ArrayList(ArrayUtils2.sizeOrDefault(iterable, 10));
        for (CallableRef member : (Iterable<CallableRef>) iterable) {
            enhance:
            {
                if (member instanceof CallableMember && (member.getKind() != 2 || member.getOriginal().getOverridden().size() != 1)) {
                    // Annotations of the containing class, when it is a lazy class that has any,
                    // are wrapped and appended to the member's own, so they become part of the
                    // member's context.
                    ClassifierRef container = ContainerLookup.containingClass(member);
                    AnnotationList annotations;
                    if (container == null) {
                        annotations = ((AnnotatedRef) member).getAnnotations();
                    } else {
                        LazyClassRef lazyClass = container instanceof LazyClassRef ? (LazyClassRef) container : null;
                        List classAnnotations;
                        if (lazyClass != null) {
                            classAnnotations = (List) lazyClass.lazyAnnotations.getValue();
                        } else {
                            classAnnotations = null;
                        }
                        if (classAnnotations != null && !classAnnotations.isEmpty()) {
                            ArrayList wrapped = new ArrayList(ArrayUtils2.sizeOrDefault(classAnnotations, 10));
                            for (AnnotationData data : (List<AnnotationData>) classAnnotations) {
                                wrapped.add(new AnnotationWrapper(data, resolverContext, true));
                            }
                            ArrayList combined = CollectionUtils.plus(((AnnotatedRef) member).getAnnotations(), wrapped);
                            annotations = combined.isEmpty() ? EmptyAnnotationList.INSTANCE : new ListAnnotations(0, combined);
                        } else {
                            annotations = ((AnnotatedRef) member).getAnnotations();
                        }
                    }
                    ResolverContext memberContext = ContextUtils.withAnnotations(resolverContext, annotations);
                    PropertyField field;
                    DescriptorRef typeSource;
                    // A Java property with a non-default backing field takes its types from the
                    // field; every other member uses itself.
                    if (member instanceof JavaPropertyRef && (field = ((JavaPropertyRef) member).field) != null && !field.isDefault) {
                        typeSource = field;
                    } else {
                        typeSource = member;
                    }
                    ReceiverRef receiver = member.getReceiverParameter();
                    ApplicabilityType valueParameter = ApplicabilityType.VALUE_PARAMETER;
                    TypeRef receiverType;
                    // The receiver type is enhanced as a non-covariant value parameter. When the
                    // type source holds a receiver parameter under RECEIVER_PARAMETER_KEY, that
                    // parameter is the container and its annotations join the context.
                    if (receiver != null) {
                        UserDataHolder holder = typeSource instanceof UserDataHolder ? (UserDataHolder) typeSource : null;
                        ParameterRef receiverParameter;
                        if (holder != null) {
                            receiverParameter = (ParameterRef) holder.getUserData(MethodRef.RECEIVER_PARAMETER_KEY);
                        } else {
                            receiverParameter = null;
                        }
                        TypeExtractors receiverExtractor = TypeExtractors.RECEIVER_TYPE;
                        receiverType = computeCallableType((CallableMember) member, receiverParameter, false, receiverParameter != null ? ContextUtils.withAnnotations(memberContext, receiverParameter.getAnnotations()) : memberContext, valueParameter, null, false, receiverExtractor);
                    } else {
                        receiverType = null;
                    }
                    MethodRef method = member instanceof MethodRef ? (MethodRef) member : null;
                    PredefinedSignature signature;
                    // Predefined qualifiers are looked up by a key made of the owner's internal
                    // name (the Java name it maps to, if any), a dot and the method signature. An
                    // entry with a version must have one starting with "2.", or the state check
                    // fails. A versioned entry is replaced by its fallback.
                    if (method != null) {
                        DeclarationRef declaration = method.getContainingDeclaration();
                        declaration.getClass();
                        ClassDescriptorRef owner = (ClassDescriptorRef) declaration;
                        String methodSignature = SignatureBuilder.computeSignature(method, 3);
                        JavaName javaName = CollectionMappings.lookupJavaName(NameLookup.unsafeNameOf(owner).value);
                        String key = (javaName != null ? JavaNames.internalNameOf(javaName) : NameMapper.internalName(owner, NameMode.STANDARD)) + "." + methodSignature;
                        signature = (PredefinedSignature) PredefinedSignatures.BY_SIGNATURE.get(key);
                        if (signature != null) {
                            String version = signature.version;
                            if (version != null && !StringChecks.startsWith(version, "2.", false)) {
                                StateChecks.fail("Check failed.");
                                return null;
                            }
                            if (version != null) {
                                signature = signature.fallback;
                            }
                        } else {
                            signature = null;
                        }
                    } else {
                        signature = null;
                    }
                    if (signature != null) {
                        signature.parameterInfos.size();
                        ((MethodRef) member).getValueParameters().size();
                    }
                    FeatureLevels levels = ((ResolverComponents) resolverContext.components).featureLevels;
                    levels.getClass();
                    boolean strict;
                    // This flag is passed as ignoreNullability for every value parameter. It is
                    // set only when the default level is STRICT and the member carries ENHANCE_KEY
                    // set to TRUE.
                    if (((LevelFunction) levels.levelFunction).invoke(LevelKeys.DEFAULT_KEY) == WarningLevel.STRICT) {
                        strict = member instanceof UserDataHolder && ObjectEquality.areEqual(member.getUserData(MethodRef.ENHANCE_KEY), Boolean.TRUE);
                    } else {
                        ((ResolverComponents) memberContext.components).settings.getClass();
                        strict = false;
                    }
                    Iterable parameters = typeSource.getValueParameters();
                    parameters.getClass();
                    ArrayList parameterTypes = new ArrayList(ArrayUtils2.sizeOrDefault(parameters, 10));
                    // Each parameter gets the predefined info at its index when a signature was
                    // found, and its own annotations are added to the member context.
                    for (ParameterRef parameter : (Iterable<ParameterRef>) parameters) {
                        TypeEnhancementInfo parameterInfo;
                        if (signature != null) {
                            ArrayList parameterInfos = signature.parameterInfos;
                            parameterInfo = (TypeEnhancementInfo) CollectionUtils.getOrNull(parameter.index, parameterInfos);
                        } else {
                            parameterInfo = null;
                        }
                        ParameterTypeExtractor extractor = new ParameterTypeExtractor(parameter, 0);
                        parameterTypes.add(computeCallableType((CallableMember) member, parameter, false, parameter != null ? ContextUtils.withAnnotations(memberContext, parameter.getAnnotations()) : memberContext, valueParameter, parameterInfo, strict, extractor));
                    }
                    PropertyMember property = member instanceof PropertyMember ? (PropertyMember) member : null;
                    // Return types are enhanced covariantly, with FIELD for properties that are
                    // fields and METHOD_RETURN_TYPE otherwise.
                    ApplicabilityType returnApplicability = property != null && PropertyChecks.isField(property) ? ApplicabilityType.FIELD : ApplicabilityType.METHOD_RETURN_TYPE;
                    TypeEnhancementInfo returnInfo = signature != null ? signature.returnInfo : null;
                    TypeExtractors returnExtractor = TypeExtractors.RETURN_TYPE;
                    CallableMember callable = (CallableMember) member;
                    TypeRef returnEnhanced = computeCallableType(callable, typeSource, true, memberContext, returnApplicability, returnInfo, false, returnExtractor);
                    TypeRef returnType = member.getReturnType();
                    returnType.getClass();
                    // The enhanced member is marked when any of its types matches the predicate.
                    boolean marked = TypeUtils.containsType(returnType, predicate, null);
                    if (!marked) {
                        ReceiverRef currentReceiver = member.getReceiverParameter();
                        if (currentReceiver != null && TypeUtils.containsType(currentReceiver.getType(), predicate, null)) {
                            marked = true;
                        } else {
                            List valueParameters = member.getValueParameters();
                            valueParameters.getClass();
                            for (Object item : valueParameters) {
                                TypeRef parameterType = ((ParameterRef) item).getType();
                                parameterType.getClass();
                                if (TypeUtils.containsType(parameterType, predicate, null)) {
                                    marked = true;
                                    break;
                                }
                            }
                        }
                    }
                    Pair pair;
                    // A marked member gets the ENHANCED user data entry with a new marker.
                    if (marked) {
                        EnhancementMarker enhancementMarker = new EnhancementMarker();
                        pair = new Pair<>(UserDataKeys.ENHANCED, enhancementMarker);
                    } else {
                        pair = null;
                    }
                    // Nothing enhanced and no marker means the member is kept as it is; otherwise
                    // every type still null is filled from the member's current one before
                    // withTypes builds the copy.
                    if (receiverType == null && returnEnhanced == null) {
                        boolean anyParameter = false;
                        for (Object item : parameterTypes) {
                            if ((TypeRef) item != null) {
                                anyParameter = true;
                                break;
                            }
                        }
                        if (!anyParameter && pair == null) {
                            break enhance;
                        }
                    }
                    if (receiverType == null) {
                        ReceiverRef fallbackReceiver = member.getReceiverParameter();
                        if (fallbackReceiver != null) {
                            receiverType = fallbackReceiver.getType();
                        } else {
                            receiverType = null;
                        }
                    }
                    ArrayList valueTypes = new ArrayList(ArrayUtils2.sizeOrDefault(parameterTypes, 10));
                    int i = 0;
                    for (Object item : parameterTypes) {
                        int next = i + 1;
                        // Guards the running index against int overflow before it is used as a
                        // list index.
                        if (i < 0) {
                            ArrayUtils2.throwIndexOverflow();
                            throw null;
                        }
                        TypeRef parameterType = (TypeRef) item;
                        if (parameterType == null) {
                            parameterType = ((ParameterRef) member.getValueParameters().get(i)).getType();
                            parameterType.getClass();
                        }
                        valueTypes.add(parameterType);
                        i = next;
                    }
                    if (returnEnhanced == null) {
                        returnEnhanced = member.getReturnType();
                        returnEnhanced.getClass();
                    }
                    // The copy replaces member, so the result list holds it in the original's
                    // slot.
                    member = callable.withTypes(receiverType, valueTypes, returnEnhanced, pair);
                }
            }
            result.add(member);
        }
        return result;
    }

    @Override
    public void startSamplingProfiler() {
        // Turns on Hermes sampling; stopSamplingProfiler later writes the trace and turns it off.
        HermesSamplingProfiler.enable();
    }

    @Override
    public void stopSamplingProfiler(String str) {
        // The trace is dumped to the given file path before sampling is disabled; a null path
        // fails with NullPointerException before either step.
        str.getClass();
        HermesSamplingProfiler.dumpSampledTraceToFile(str);
        HermesSamplingProfiler.disable();
    }

    @Override
    public String toString() {
        // Only variant 22 has a label of its own; every other variant, including the shared
        // constants and variant 29, prints the default Object text.
        switch (this.variant) {
            case 22:
                return "JSIExecutor+HermesRuntime";
            default:
                return super.toString();
        }
    }

    /**
     * Read, remove and write back run under this instance's lock, so two removals through the same
     * instance do not overwrite each other. Removing an absent id still rewrites the set, and
     * apply writes it asynchronously.
     */
    public synchronized void removeScheduledId(Context context, String str) {
        context.getClass();
        HashSet hashSet = loadScheduledIds(context);
        hashSet.remove(str);
        context.getSharedPreferences("seeclap_scheduled_notifs", 0).edit().putStringSet("ids", hashSet).apply();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable itself is thrown unchanged; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
