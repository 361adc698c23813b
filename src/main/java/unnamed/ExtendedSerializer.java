/*
 * Marker interface that adds no members to BaseSerializer.
 */
package unnamed;

public interface ExtendedSerializer extends BaseSerializer {
}
