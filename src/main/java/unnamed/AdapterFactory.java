/*
 * Re-declares Gson's TypeAdapterFactory create method using raw TypeAdapter and TypeToken types.
 */
package unnamed;

public interface AdapterFactory extends com.google.gson.TypeAdapterFactory {
    com.google.gson.TypeAdapter create(com.google.gson.Gson wrapper3, com.google.gson.reflect.TypeToken type);
}
