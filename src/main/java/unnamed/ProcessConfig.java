/*
 * Immutable snapshot of six settings, timing and payload values taken from a ProcessConfigBuilder
 * at construction.
 */
package unnamed;

public final class ProcessConfig {
	   public final SettingsProto settings;
	   public final Long endTime;
	   public final Long startTime;
	   public final PayloadProto payload;
	   public final MetadataProto metadata;
	   public final Long deadline;

	   public ProcessConfig(ProcessConfigBuilder builder) {

	      // Each cast passes a null unchanged but throws ClassCastException if the builder field
	      // holds another type, and the first failing cast stops construction.
	      this.settings = (SettingsProto)builder.settings;
	      this.endTime = (Long)builder.endTime;
	      this.payload = (PayloadProto)builder.payload;
	      this.startTime = (Long)builder.startTime;
	      this.metadata = (MetadataProto)builder.metadata;
	      this.deadline = (Long)builder.deadline;
	   }
}
