/*
 * Acts as a one-shot sink for a single field. The caller assigns fieldDescriptor and skipDefault,
 * then makes one encodeString or encodeBoolean call, which forwards the value with both to the
 * writer and marks the context used. Any later encode call on the same instance goes to
 * EncodingErrors.fail and returns null instead of writing. type only picks a switch branch, and
 * the branches hold the same code, so it does not change what is written.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Writes exactly one value for fieldDescriptor through the encoder. Every type, 0 to 5 and any
 * other, writes through ProtobufDataWriter, the one writer class: an encoder of another class fails
 * its cast.
 */
public final class ValueEncoderContext implements ValueSink {
   /**
    * Not set by the constructor, so it stays null until assigned; it is passed to the writer as is
    * on the first encode call.
    */
   public FieldDescriptor fieldDescriptor;
   /**
    * Any int is accepted: values outside 0 to 5 fall to default, which runs the same steps.
    */
   public final int type;
   /**
    * Shared by both encode methods, so one string and one boolean cannot both be written. It is
    * set before the write, so a write that throws IOException still leaves the context used.
    */
   public boolean valueWritten;
   /**
    * Forwarded unchanged as the last argument of writeString and writeInt; false unless the caller
    * changes it.
    */
   public boolean skipDefault;
   /**
    * Held as Object and cast to ProtobufDataWriter only when writing, so a wrong type fails at the
    * first encode call, not in the constructor.
    */
   public final Object encoder;

   /**
    * Both flags start false, so a fresh context accepts exactly one value.
    */
   public ValueEncoderContext(Object encoder, int type) {
      this.type = type;
      this.valueWritten = false;
      this.skipDefault = false;
      this.encoder = encoder;
   }

   /**
    * Writes value as a string for fieldDescriptor and returns this; a null return follows a
    * rejected second call.
    */
   @Override
   public final ValueSink encodeString(String value) throws IOException {
      switch (this.type) {
         case 0:
            // Example: encodeString("a") on a fresh context writes and returns this; a following
            // encodeString("b") finds the flag true and goes to fail.
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeString(this.fieldDescriptor, value, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 1:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeString(this.fieldDescriptor, value, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 2:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeString(this.fieldDescriptor, value, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 3:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeString(this.fieldDescriptor, value, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 4:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeString(this.fieldDescriptor, value, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 5:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeString(this.fieldDescriptor, value, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         // Reached for type values such as 6 or -1; same steps as cases 0 to 5.
         default:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeString(this.fieldDescriptor, value, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
      }
   }

   /**
    * Writes true as int 1 and false as int 0 through writeInt, with the same descriptor and
    * skipDefault that strings use.
    */
   @Override
   public final ValueSink encodeBoolean(boolean value) throws IOException {
      switch (this.type) {
         case 0:
            // After an earlier encodeString on this instance this check fails, so
            // encodeBoolean(true) is rejected and nothing is written.
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 1:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 2:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 3:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 4:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         case 5:
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
               return this;
            } else {
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
         default:
            // Handles any type value above 5 or below 0, with the same one-value check.
            if (!this.valueWritten) {
               this.valueWritten = true;
               ((ProtobufDataWriter) this.encoder).writeInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
               return this;
            } else {
               // The flag is never cleared, so every further call on this instance keeps reaching
               // fail.
               EncodingErrors.fail("Cannot encode a second value in the ValueEncoderContext");
               return null;
            }
      }
   }
}
