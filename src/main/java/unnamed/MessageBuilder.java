/*
 * Protobuf-lite builder for TaskMessage. Each setter first calls copyOnWrite so the instance it
 * changes is not one already handed out by build, then passes the value to a static setter on
 * TaskMessage.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder {
   public final void setRequestParams(ProtoBuilder builder) {
      this.copyOnWrite();
      // The nested builder is built at call time, so later changes to that builder are not seen by
      // this message.
      TaskMessage.setRequestParams((TaskMessage)this.instance, (RequestParamsMessage)builder.build());
   }

   public final void setTaskSpec(TaskSpecBuilder builder) {
      this.copyOnWrite();
      TaskMessage.setTaskSpec((TaskMessage)this.instance, (TaskSpec)builder.build());
   }

   public final void setFlags(int flags) {
      this.copyOnWrite();
      TaskMessage.setFlags((TaskMessage)this.instance, flags);
   }

   public MessageBuilder(GeneratedMessageLite prototype) {
      super(prototype);
   }
}
