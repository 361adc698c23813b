package unnamed;

import java.security.MessageDigest;

public final class DigestSink implements BufferProvider {

   public final DataBuffer output;
   public final MessageDigest digest;


   public DigestSink(MessageDigest digest) {
      this.digest = digest;
      this.output = new DataBuffer();
   }

   @Override
   public DataBuffer getOutput() {
      return this.output;
   }
}
