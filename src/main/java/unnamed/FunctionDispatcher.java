/*
 * Packs many small unrelated functions into one Function1. The constructor picks a branch by kind,
 * and each invoke casts its argument to the type that branch expects and returns a value derived
 * from it. Kinds 0 to 28 have their own branch, and any other kind, including a negative one,
 * falls to the default branch. An argument of the wrong type throws ClassCastException, and the
 * getClass() calls throw NullPointerException on a null argument.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.norverix.seeclap.MainApplication;
import com.swmansion.enriched.markdown.parser.MarkdownASTNode;
import com.swmansion.enriched.markdown.renderer.MathInlineRenderer;
import com.swmansion.enriched.markdown.spans.MathInlineSpan;
import com.swmansion.enriched.markdown.spans.MathMeasureHelper;

import io.ratex.RaTeXFontLoader;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function1 {
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is final, so one instance always runs the same branch.
        int index = this.kind;
        UnitValue unit = UnitValue.INSTANCE;

        switch (index) {
            case 0 -> {
                // Joins key and value with a bare colon, so an entry a to 1 gives "a:1"; kind 25
                // below adds a space and gives "a: 1".
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                return key + ":" + value;
            }
            case 1 -> {
                Object[] args = new Object[1];
                Byte byte2 = (Byte) obj;
                args[0] = byte2;
                byte2.byteValue();
                return String.format("", Arrays.copyOf(args, 1));
            }
            case 2 -> {
                // Masking with 0xff turns the signed byte into 0..255, so byte -1 is formatted as
                // 255; kind 1 passes the Byte unchanged.
                int value2 = ((Byte) obj).byteValue() & 0xff;
                return String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(value2)}, 1));
            }
            case 3 -> {
                // Kinds 3 to 8 each return one of the six SelectorRecord fields, from firstValue
                // to sixthValue in order.
                SelectorRecord record = (SelectorRecord) obj;
                record.getClass();
                return record.firstValue;
            }
            case 4 -> {
                SelectorRecord record = (SelectorRecord) obj;
                record.getClass();
                return record.secondValue;
            }
            case 5 -> {
                SelectorRecord record = (SelectorRecord) obj;
                record.getClass();
                return record.thirdValue;
            }
            case 6 -> {
                SelectorRecord record = (SelectorRecord) obj;
                record.getClass();
                return record.fourthValue;
            }
            case 7 -> {
                SelectorRecord record = (SelectorRecord) obj;
                record.getClass();
                return record.fifthValue;
            }
            case 8 -> {
                SelectorRecord record = (SelectorRecord) obj;
                record.getClass();
                return record.sixthValue;
            }
            case 9 -> {
                RegexMatch match = (RegexMatch) obj;
                match.getClass();
                String value1 = match.matcher.group();
                value1.getClass();
                // Counts line feeds in the whole matched text, so a match "a\nb\n" returns 2,
                // boxed as an Integer.
                int newlineCount = 0;
                for (int i = 0; i < value1.length(); i++) {
                    if (value1.charAt(i) == '\n') {
                        newlineCount++;
                    }
                }
                return newlineCount;
            }
            case 10 -> {
                WrappedEntry wrapped = (WrappedEntry) obj;
                wrapped.getClass();
                return wrapped.content.value;
            }
            case 11 -> {
                File file = (File) obj;
                file.getClass();
                // Uri.fromFile produces a file-scheme Uri, which is wrapped as a UriSource.
                Uri value = Uri.fromFile(file);
                return new UriSource(value);
            }
            case 12 -> {
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder buildJsonSchema = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
                buildJsonSchema.getClass();
                // Adds five named elements to the builder, each with a LazyDescriptor over a
                // SchemaSupplier of kind 15 to 19, and returns the unit value because only the
                // builder's side effect matters.
                SchemaSupplier predicate = new SchemaSupplier(15);
                SchemaBuilder.addElement(buildJsonSchema, "JsonPrimitive", new LazyDescriptor(predicate));
                SchemaSupplier value = new SchemaSupplier(16);
                SchemaBuilder.addElement(buildJsonSchema, "JsonNull", new LazyDescriptor(value));
                SchemaSupplier value1 = new SchemaSupplier(17);
                SchemaBuilder.addElement(buildJsonSchema, "JsonLiteral", new LazyDescriptor(value1));
                SchemaSupplier value2 = new SchemaSupplier(18);
                SchemaBuilder.addElement(buildJsonSchema, "JsonObject", new LazyDescriptor(value2));
                SchemaSupplier value3 = new SchemaSupplier(19);
                SchemaBuilder.addElement(buildJsonSchema, "JsonArray", new LazyDescriptor(value3));
                return unit;
            }
            case 13 -> {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String m = (String) entry.getKey();
                JsonValue arg = (JsonValue) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written through JsonQuoting.appendQuoted and the value through its
                // own toString, with a colon between them.
                JsonQuoting.appendQuoted(m, sb);
                sb.append(':');
                sb.append(arg);
                return sb.toString();
            }
            case 14 -> {
                int value2 = ((Integer) obj).intValue();
                // 1073741824 is View.MeasureSpec.EXACTLY, and negative sizes are clamped to 0, so
                // -5 gives an exact spec of size 0.
                return View.MeasureSpec.makeMeasureSpec(Math.max(0, value2), 1073741824);
            }
            case 15 -> {
                List params = (List) obj;
                params.getClass();
                // Kinds 15 and 16 wrap the parameter list in a ListFunction of kind 13 and 12
                // without checking how many parameters there are.
                return new ListFunction(13, params);
            }
            case 16 -> {
                List params = (List) obj;
                params.getClass();
                return new ListFunction(12, params);
            }
            case 17 -> {
                List params = (List) obj;
                params.getClass();
                // Exactly one parameter is required; with two, fail is called with the message and
                // the count 2.
                if (params.size() != 1) {
                    ErrorHelper.fail(
                            "IsNull function should have exactly 1 params, but %d were given.",
                            params.size()
                    );
                    throw null;
                }
                Function1 left = (Function1) params.get(0);
                // IsNull maps to NullCheck kind 2, while IsNotNull below maps to kind 1.
                return new NullCheck(2, left);
            }
            case 18 -> {
                List params = (List) obj;
                params.getClass();
                if (params.size() != 1) {
                    ErrorHelper.fail(
                            "IsNotNull function should have exactly 1 params, but %d were given.",
                            params.size()
                    );
                    throw null;
                }
                Function1 left = (Function1) params.get(0);
                return new NullCheck(1, left);
            }
            case 19 -> {
                com.facebook.react.ReactPackage packageEntry = (com.facebook.react.ReactPackage) obj;
                int i = MainApplication.DEFAULT_FLAG;
                // Compares the runtime class name of the package with a fixed name, so the result
                // is true only for that exact class and never for a subclass.
                return packageEntry.getClass().getName().equals("com.zennolio.ZennoLioPackage");
            }
            case 20 -> {
                List params = (List) obj;
                params.getClass();
                // Parameters must come in pairs; a list of 3 fails and a list of 4 is wrapped as
                // ListFunction kind 14.
                if (params.size() % 2 != 0) {
                    ErrorHelper.fail(
                            "Function should have even number of params, but %d were given.",
                            params.size()
                    );
                    throw null;
                }
                return new ListFunction(14, params);
            }
            case 21 -> {
                MarkdownASTNode node = (MarkdownASTNode) obj;
                // Soft and hard line breaks each become a single space, and every other node
                // contributes its own content.
                return node.getType() == MarkdownASTNode.NodeType.SoftBreak || node.getType() == MarkdownASTNode.NodeType.LineBreak ? " " : node.getContent();
            }
            case 22 -> {
                String expression = (String) obj;
                // Kinds 22 and 23 run the same typeface lookup on the given string.
                return RaTeXFontLoader.INSTANCE.getTypeface(expression);
            }
            case 23 -> {
                String expression = (String) obj;
                return RaTeXFontLoader.INSTANCE.getTypeface(expression);
            }
            case 24 -> {
                StoredToken storedToken = (StoredToken) obj;
                storedToken.getClass();
                return storedToken.value;
            }
            case 25 -> {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                return key + ": " + value;
            }
            case 26 -> {
                GemCurrency gemCurrency = (GemCurrency) obj;
                gemCurrency.getClass();
                return String.valueOf(gemCurrency.amount);
            }
            case 27 -> {
                TextInputSheet textInputSheet = (TextInputSheet) obj;
                // The callback is optional; when it is absent the branch does nothing but still
                // returns unit.
                Action callable = textInputSheet.callback;
                if (callable != null) {
                    callable.invoke();
                }
                return unit;
            }
            case 28 -> {
                Class opaqueType = (Class) obj;
                opaqueType.getClass();
                // Kind 28 and the default branch build the same TypeEntry and differ only in the
                // boolean flag, false here and true in the default branch.
                return new TypeEntry(new ClassRef(opaqueType), false, null);
            }
            default -> {
                Class objectType = (Class) obj;
                objectType.getClass();
                return new TypeEntry(new ClassRef(objectType), true, null);
            }
        }
    }
}
