/*
 * Pairs a MessageDigest with an okio Buffer created at construction; getOutput returns that same
 * buffer on every call.
 */
package unnamed;

import java.security.MessageDigest;

import okio.Buffer;

public final class DigestSink implements BufferProvider {

   public final Buffer output;
   public final MessageDigest digest;


   public DigestSink(MessageDigest digest) {
      this.digest = digest;
      this.output = new Buffer();
   }

   @Override
   public Buffer getOutput() {
      return this.output;
   }
}
