/*
 * Reads and writes an object as a JSON object by handing each property to a binding. read creates
 * the instance, fills the fields whose names match, skips unknown names and then lets the subclass
 * finish the instance; write emits the bindings in their stored order. Subclasses supply instance
 * creation, per-field reading and that final step.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends TypeAdapterBase {
  /**
   * byName serves lookups while reading, and ordered fixes the member order when writing.
   */
  public final FieldBindings boundFields;

  public abstract Object finishInstance(Object instance);

  public abstract void readField(
      Object instance, JsonInput reader, FieldBinding field)
      throws IllegalAccessException, MalformedURLException,
      UnknownHostException, JsonFormatException;

  public ReflectiveTypeAdapter(FieldBindings boundFields) {
    this.boundFields = boundFields;
  }

  @Override
  public final Object read(JsonInput reader) throws MalformedURLException, UnknownHostException, JsonFormatException {
    // When peek returns 9, a null is consumed and null is returned without creating an instance.
    if (reader.peek() == 9) {
      reader.nextNull();
      return null;
    } else {
      Object instance = this.createInstance();
      Map fields = this.boundFields.byName;

      try {
        reader.beginObject();

        while(reader.hasNext()) {
          // A name with no binding has its value skipped, so extra JSON members are tolerated.
          FieldBinding field = (FieldBinding)fields.get(reader.nextName());
          if (field == null) {
            reader.skipValue();
          } else {
            this.readField(instance, reader, field);
          }
        }
      } catch (IllegalStateException e) {
        // Reader state errors become a JsonParseFailure that carries code 11 and the original
        // cause.
        throw new JsonParseFailure(11, e);
      } catch (IllegalAccessException e) {
        ReflectionAccessor accessor = ReflectionSupport.ACCESSOR;
        ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        // An access failure is raised to the caller rather than returning a partial result.
        throw new RuntimeException(e);
      }

      // endObject and finishInstance run only when the loop completed without an exception.
      reader.endObject();
      return this.finishInstance(instance);
    }
  }

  public abstract Object createInstance();

  @Override
  public final void write(com.google.gson.stream.JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      writer.nullValue();
    } else {
      writer.beginObject();

      try {
        // Each binding writes its own member; an IllegalAccessException stops the loop before
        // endObject is reached.
        for (FieldBinding field : (List<FieldBinding>) this.boundFields.ordered) {
          field.write(writer, value);
        }
      } catch (IllegalAccessException e) {
        ReflectionAccessor accessor = ReflectionSupport.ACCESSOR;
        ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        // An access failure is raised to the caller rather than leaving partial output unreported.
        throw new RuntimeException(e);
      }

      writer.endObject();
    }
  }
}
