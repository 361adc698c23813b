package unnamed;

/**
 * The {@link KeyType} of a {@link ChannelEntry}.
 */
public class EntryKey extends KeyType {
}
