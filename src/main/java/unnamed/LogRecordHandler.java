/*
 * Publishes log records under a tag built from a logger name, and accepts every level. The name
 * comes from the record's logger-name metadata, then from the backend's target, then from the log
 * site's class name. The outer class name from the log site is used.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogRecordHandler extends LoggerBackend {
   public final Set ignoredKeys;
   public final Level level;
   public final pqg sink;

   public LogRecordHandler(String name) {
      super(name);
      level = Level.ALL;
      ignoredKeys = LogBackend.defaultKeys;
      sink = LogBackend.defaultSink;
   }

   @Override
   public final boolean isLoggable(Level requested) {
      return true;
   }

   @Override
   public final void log(h7l record) {
      String name = (String) record.getMetadata().findValue(LogMetadataKeys.loggerName);
      if (name == null) {
         name = (String) this.target;
      }

      // The log-site fallback needs postProcess() to have run first. Without a log site,
      // Errors.fail is called and nothing is published.
      if (name == null) {
         i9l logSite = record.logSite;
         if (logSite == null) {
            Errors.fail("cannot request log site information prior to postProcess()");
            return;
         }

         name = logSite.getClassName();
         // Retire la partie classe interne ('$') du nom de classe
         int dot = name.lastIndexOf('.');
         // The search starts at the last dot, so only a '$' in the simple class name counts. For
         // example, "a.b.Outer$Inner" gives dot 3 and becomes "a.b.Outer", while a name with no
         // '$' is kept whole.
         int dollar = name.indexOf(36, dot);
         if (dollar >= 0) {
            name = name.substring(0, dollar);
         }
      }

      LogBackend.publish(record, LogTagger.toTag(name), this.level, this.ignoredKeys, this.sink);
   }
}
