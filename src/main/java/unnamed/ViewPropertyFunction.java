/*
 * Implements Function2 by switching on a fixed opcode and casting both arguments to the types each
 * case needs, so an argument of the wrong type throws ClassCastException. Cases 0 to 3, 6 to 11
 * and 15 to 17 set properties on image, gradient or plain views, and several of them replace a
 * null argument with a default. Cases 13 and 14 compile a pattern and return the first match or
 * every match, and cases 18 to 23 and the default act on fetch and file-system objects. Setter and
 * action cases return UnitValue.INSTANCE, while cases 4, 5, 12, 13 and 14 return computed results.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BackgroundStyleApplicator;
import com.facebook.react.uimanager.style.BorderStyle;

import expo.modules.fetch.NativeRequest;
import expo.modules.fetch.NativeResponse;
import expo.modules.filesystem.FileSystemFile;
import expo.modules.image.ExpoImageViewWrapper;
import expo.modules.image.records.ImageTransition;
import expo.modules.kotlin.Promise;
import expo.modules.lineargradient.LinearGradientView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

// Two-argument callbacks selected by opcode: view property setters, pattern
// helpers and calls on native fetch / file system objects.
public final class ViewPropertyFunction implements Function2 {
    /**
     * Named constants cover opcodes 0 to 14; cases 15 to 23 and the default are reached only by
     * constructing an instance with that opcode.
     */
    public static final ViewPropertyFunction TRANSITION_SETTER = new ViewPropertyFunction(0);
    public static final ViewPropertyFunction TINT_SETTER = new ViewPropertyFunction(1);
    public static final ViewPropertyFunction PLACEHOLDERS_SETTER = new ViewPropertyFunction(2);
    public static final ViewPropertyFunction ACCESSIBLE_SETTER = new ViewPropertyFunction(3);
    public static final ViewPropertyFunction FOCUS_HANDLER = new ViewPropertyFunction(4);
    public static final ViewPropertyFunction ZERO_ARG_HANDLER = new ViewPropertyFunction(5);
    public static final ViewPropertyFunction COLORS_SETTER = new ViewPropertyFunction(6);
    public static final ViewPropertyFunction LOCATIONS_SETTER = new ViewPropertyFunction(7);
    public static final ViewPropertyFunction GRADIENT_POINT_X_SETTER = new ViewPropertyFunction(8);
    public static final ViewPropertyFunction GRADIENT_POINT_Y_SETTER = new ViewPropertyFunction(9);
    public static final ViewPropertyFunction BORDER_RADII_SETTER = new ViewPropertyFunction(10);
    public static final ViewPropertyFunction DITHER_SETTER = new ViewPropertyFunction(11);
    public static final ViewPropertyFunction DURATION_MAPPER = new ViewPropertyFunction(12);
    public static final ViewPropertyFunction PATTERN_MATCHER = new ViewPropertyFunction(13);
    public static final ViewPropertyFunction PATTERN_SPLITTER = new ViewPropertyFunction(14);

    /**
     * Fixed at construction, so one instance always performs the same operation on every invoke.
     */
    public final int opcode;

    public ViewPropertyFunction(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // Setter and action cases return this shared value rather than null.
        UnitValue ret = UnitValue.INSTANCE;
        Object result;
        switch (this.opcode) {
            case 0: {
                ExpoImageViewWrapper self = (ExpoImageViewWrapper) a1;
                ImageTransition args = (ImageTransition) a2;
                // getClass() on the receiver throws NullPointerException when it is null; many
                // cases below use the same check on receivers and required arguments.
                self.getClass();
                self.setTransition$seeclap_jvm(args);
                result = ret;
                break;
            }
            case 1: {
                ExpoImageViewWrapper self = (ExpoImageViewWrapper) a1;
                Integer args = (Integer) a2;
                self.getClass();
                // A null tint is passed through unchanged.
                self.setTintColor$seeclap_jvm(args);
                result = ret;
                break;
            }
            case 2: {
                ExpoImageViewWrapper self = (ExpoImageViewWrapper) a1;
                List args = (List) a2;
                self.getClass();
                List placeholders;
                // A null list becomes the shared empty list, so the view does not receive null
                // here.
                if (args != null) {
                    placeholders = args;
                } else {
                    placeholders = EmptyListHolder.EMPTY;
                }
                self.setPlaceholders$seeclap_jvm(placeholders);
                result = ret;
                break;
            }
            case 3: {
                ExpoImageViewWrapper self = (ExpoImageViewWrapper) a1;
                Boolean args = (Boolean) a2;
                self.getClass();
                // areEqual with TRUE maps both null and FALSE to false.
                self.setAccessible$seeclap_jvm(ObjectEquality.areEqual(args, Boolean.TRUE));
                result = ret;
                break;
            }
            case 4: {
                RequestStarter self = (RequestStarter) a1;
                RequestParams args = (RequestParams) a2;
                HashSet observers = ObserverRegistry.observers;
                self.getClass();
                args.getClass();
                // Cases 4 and 5 both start the request with true as the second argument and return
                // whatever start returns.
                result = self.start(args, true);
                break;
            }
            case 5: {
                RequestStarter self = (RequestStarter) a1;
                RequestParams args = (RequestParams) a2;
                int level = PriorityLevels.level;
                self.getClass();
                args.getClass();
                result = self.start(args, true);
                break;
            }
            case 6: {
                LinearGradientView self = (LinearGradientView) a1;
                int[] args = (int[]) a2;
                self.getClass();
                // Colors are required: a null array throws here before setColors.
                args.getClass();
                self.setColors(args);
                result = ret;
                break;
            }
            case 7: {
                LinearGradientView self = (LinearGradientView) a1;
                float[] args = (float[]) a2;
                self.getClass();
                // A null locations array is ignored, so the view keeps whatever locations it had.
                if (args != null) {
                    self.setLocations(args);
                }
                result = ret;
                break;
            }
            case 8: {
                LinearGradientView self = (LinearGradientView) a1;
                Pair args = (Pair) a2;
                self.getClass();
                // Null gives the start point (0.5, 0.0); otherwise both pair members must be
                // Numbers and are narrowed to float.
                self.setStartPosition(args != null ? ((Number) args.getFirst()).floatValue() : 0.5f, args != null ? ((Number) args.getSecond()).floatValue() : 0.0f);
                result = ret;
                break;
            }
            case 9: {
                LinearGradientView self = (LinearGradientView) a1;
                Pair args = (Pair) a2;
                self.getClass();
                // Null gives the end point (0.5, 1.0).
                self.setEndPosition(args != null ? ((Number) args.getFirst()).floatValue() : 0.5f, args != null ? ((Number) args.getSecond()).floatValue() : 1.0f);
                result = ret;
                break;
            }
            case 10: {
                LinearGradientView self = (LinearGradientView) a1;
                float[] args = (float[]) a2;
                self.getClass();
                // A null array becomes eight radii of 0.
                if (args == null) {
                    args = new float[8];
                    for (int i = 0; i < 8; i++) {
                        args[i] = 0.0f;
                    }
                }
                self.setBorderRadii(args);
                result = ret;
                break;
            }
            case 11: {
                LinearGradientView self = (LinearGradientView) a1;
                Boolean args = (Boolean) a2;
                self.getClass();
                // Dither defaults to true when the argument is null.
                boolean dither = true;
                if (args != null) {
                    dither = args.booleanValue();
                }
                self.setDither(dither);
                result = ret;
                break;
            }
            case 12: {
                TimeInterval self = (TimeInterval) a1;
                long value = ((DurationValue) a2).value;
                // A duration whose value is exactly 16 yields Boolean.FALSE; any other value is
                // converted with NumberUtils.toInt and boxed as an Integer.
                if (value == 16) {
                    result = Boolean.FALSE;
                    break;
                } else {
                    result = Integer.valueOf(NumberUtils.toInt(value));
                    break;
                }
            }
            case 13: {
                String self = (String) a1;
                String args = (String) a2;
                self.getClass();
                args.getClass();
                PatternCompiler pattern = null;
                // Any exception from compiling the pattern is swallowed and reported as
                // EmptyResult rather than thrown.
                try {
                    pattern = PatternCompiler.compile(args);
                } catch (Exception ignored) {
                }
                if (pattern == null) {
                    result = EmptyResult.INSTANCE;
                    break;
                }
                // Each call builds a fresh matcher over the input string, so no match state
                // carries over between invocations.
                MatcherState matcher = new MatcherState(pattern, self);
                int[] groups = (int[]) matcher.groups;
                // Searches once from offset 0 up to matcher.end, filling groups, and only the
                // first match is used. No match gives NO_MATCH, which is distinct from the
                // EmptyResult given for a bad pattern.
                if (!pattern.root.search((TextSource) matcher.text, 0, matcher.end, 0, groups, 1)) {
                    result = PatternResult.NO_MATCH;
                    break;
                }
                // Marks the matcher as matched at position 0 with hitEnd cleared, the same state
                // that case 14 sets after each successful search.
                matcher.matched = true;
                matcher.hitEnd = false;
                matcher.position = 0;
                try {
                    SuccessMatch successMatch = PatternResult.FACTORY;
                    int groupCount = matcher.groupCount;
                    // Patterns with two or more capture groups are rejected; the
                    // IllegalArgumentException is caught below and becomes EmptyResult.
                    if (groupCount > 1) {
                        throw new IllegalArgumentException("At most one capture group is supported");
                    }
                    NumberValue value;
                    // With no groups the whole match is the value; with one group its text is
                    // used, or ValueUtils.EMPTY when group(1) is null.
                    if (groupCount == 0) {
                        String group = matcher.group(0);
                        group.getClass();
                        value = ValueUtils.of(group);
                    } else if (matcher.group(1) != null) {
                        String group = matcher.group(1);
                        group.getClass();
                        value = ValueUtils.of(group);
                    } else {
                        value = ValueUtils.EMPTY;
                    }
                    value.getClass();
                    result = new SuccessMatch(value);
                } catch (IllegalArgumentException ignored) {
                    result = EmptyResult.INSTANCE;
                }
                break;
            }
            case 14: {
                String self = (String) a1;
                String args = (String) a2;
                self.getClass();
                args.getClass();
                PatternCompiler pattern = null;
                try {
                    pattern = PatternCompiler.compile(args);
                } catch (Exception ignored) {
                }
                if (pattern == null) {
                    result = EmptyResult.INSTANCE;
                    break;
                }
                // Collects one value per match, in order, then returns them all as one list
                // result.
                ValueListBuilder builder = CollectionBuilder.create();
                MatcherState matcher = new MatcherState(pattern, self);
                try {
                    while (true) {
                        int[] groups = (int[]) matcher.groups;
                        int start;
                        // After a match, the next search resumes at groups[1]. When groups[0]
                        // equals it, the match was empty, so the search starts one further on;
                        // otherwise the same empty match would repeat forever. Example: groups 3
                        // and 3 give a next start of 4.
                        if (matcher.matched) {
                            start = groups[1];
                            if (groups[0] == start) {
                                start++;
                            }
                        } else {
                            start = 0;
                        }
                        boolean found;
                        // Each search runs up to matcher.end from the start offset chosen above.
                        if (!((PatternCompiler) matcher.pattern).root.search((TextSource) matcher.text, start, matcher.end, 0, groups, 1)) {
                            found = false;
                        } else {
                            matcher.matched = true;
                            matcher.hitEnd = false;
                            matcher.position = 0;
                            found = true;
                        }
                        // The loop ends at the first failed search.
                        if (!found) {
                            break;
                        }
                        // The group-count check runs only after a match, so a pattern with several
                        // groups that never matches still returns an empty list, while one that
                        // does match becomes EmptyResult.
                        int groupCount = matcher.groupCount;
                        if (groupCount > 1) {
                            throw new IllegalArgumentException("At most one capture group is supported");
                        }
                        NumberValue value;
                        if (groupCount == 0) {
                            String group = matcher.group(0);
                            group.getClass();
                            value = ValueUtils.of(group);
                        } else if (matcher.group(1) != null) {
                            String group = matcher.group(1);
                            group.getClass();
                            value = ValueUtils.of(group);
                        } else {
                            value = ValueUtils.EMPTY;
                        }
                        builder.add(value);
                    }
                    SuccessMatch successMatch = PatternResult.FACTORY;
                    ImmutableStringList list = builder.build();
                    list.getClass();
                    // Zero matches give a successful empty list here, unlike case 13, which
                    // returns NO_MATCH.
                    result = SuccessMatch.ofList(list);
                } catch (IllegalArgumentException ignored) {
                    result = EmptyResult.INSTANCE;
                }
                break;
            }
            case 15: {
                View self = (View) a1;
                Integer args = (Integer) a2;
                self.getClass();
                // A null color is passed on unchanged to the applicator.
                BackgroundStyleApplicator.setBackgroundColor(self, args);
                result = ret;
                break;
            }
            case 16: {
                View self = (View) a1;
                String args = (String) a2;
                self.getClass();
                BorderStyle colorFilter = null;
                // Null leaves the border style null; any other string goes through
                // BorderStyle.fromString.
                if (args != null) {
                    BorderStyle.Companion.getClass();
                    colorFilter = BorderStyle.Companion.fromString(args);
                }
                BackgroundStyleApplicator.setBorderStyle(self, colorFilter);
                result = ret;
                break;
            }
            case 17: {
                View self = (View) a1;
                ReadableArray args = (ReadableArray) a2;
                self.getClass();
                // Null sets an empty shadow list.
                if (args == null) {
                    BackgroundStyleApplicator.setBoxShadow(self, EmptyListHolder.EMPTY);
                    result = ret;
                    break;
                } else {
                    ArrayList overlays = new ArrayList();
                    int size = args.size();
                    for (int i = 0; i < size; i++) {
                        ReadableMap map = args.getMap(i);
                        Context context = self.getContext();
                        context.getClass();
                        // Each map is parsed with the view's own context, and entries that parse
                        // to null are dropped, so three maps with one unparsable entry give two
                        // shadows.
                        com.facebook.react.uimanager.style.BoxShadow overlay = com.facebook.react.uimanager.style.BoxShadow.Companion.parse(map, context);
                        if (overlay != null) {
                            overlays.add(overlay);
                        }
                    }
                    BackgroundStyleApplicator.setBoxShadow(self, overlays);
                    result = ret;
                    break;
                }
            }
            case 18: {
                Object[] arguments = (Object[]) a1;
                Promise target = (Promise) a2;
                // In cases 18 to 23 and the default, the argument array only has to be non-null.
                // The object acted on is the second argument, except in cases 19 and 20, which
                // take the response from arguments[0].
                arguments.getClass();
                target.getClass();
                ((NativeResponse) (Object) target).startStreaming();
                result = ret;
                break;
            }
            case 19: {
                Object[] arguments = (Object[]) a1;
                Promise target = (Promise) a2;
                arguments.getClass();
                target.getClass();
                NativeResponse response = (NativeResponse) arguments[0];
                // Waits until the body is completed, then hands the response and promise to
                // ResponseCallback with mode 0; case 20 differs only in passing mode 1.
                response.waitForStates(kotlin.collections.CollectionsKt.listOf(expo.modules.fetch.ResponseState.BODY_COMPLETED), new ResponseCallback(response, target, 0));
                result = ret;
                break;
            }
            case 20: {
                Object[] arguments = (Object[]) a1;
                Promise target = (Promise) a2;
                arguments.getClass();
                target.getClass();
                NativeResponse response = (NativeResponse) arguments[0];
                response.waitForStates(kotlin.collections.CollectionsKt.listOf(expo.modules.fetch.ResponseState.BODY_COMPLETED), new ResponseCallback(response, target, 1));
                result = ret;
                break;
            }
            case 21: {
                Object[] arguments = (Object[]) a1;
                Promise target = (Promise) a2;
                arguments.getClass();
                target.getClass();
                ((NativeRequest) (Object) target).cancel();
                result = ret;
                break;
            }
            // Cases 22, 23 and the default read the file as text, base64 or bytes, discard the
            // value read and return the unit value.
            case 22: {
                Object[] arguments = (Object[]) a1;
                Promise target = (Promise) a2;
                arguments.getClass();
                target.getClass();
                ((FileSystemFile) (Object) target).text();
                result = ret;
                break;
            }
            case 23: {
                Object[] arguments = (Object[]) a1;
                Promise target = (Promise) a2;
                arguments.getClass();
                target.getClass();
                ((FileSystemFile) (Object) target).base64();
                result = ret;
                break;
            }
            // Any opcode outside 0 to 23, negatives included, lands here.
            default: {
                Object[] arguments = (Object[]) a1;
                Promise target = (Promise) a2;
                arguments.getClass();
                target.getClass();
                ((FileSystemFile) (Object) target).bytes();
                result = ret;
                break;
            }
        }
        return result;
    }
}
