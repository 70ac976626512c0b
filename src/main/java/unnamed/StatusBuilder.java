/*
 * Collects a status code and an optional message and builds a StatusInfoValue, refusing to build
 * until the code is set.
 */
package unnamed;

/**
 * Builder for {@link StatusInfo}.
 */
public final class StatusBuilder extends AbstractStatusBuilder {
   public String statusMessage;
   public int statusCode;
   /**
    * Bit 1 records that setStatusCode was called, so a code of 0 still counts as set.
    */
   public byte setFlags;

   @Override
   public final AbstractStatusBuilder setStatusCode(int statusCode) {
      this.statusCode = statusCode;
      this.setFlags = (byte)(this.setFlags | 1);
      return this;
   }

   @Override
   public final AbstractStatusBuilder setStatusMessage(String statusMessage) {
      this.statusMessage = statusMessage;
      return this;
   }

   @Override
   public final StatusInfo build() {
      // Example: calling only setStatusMessage leaves setFlags at 0 and throws with "Missing
      // required properties: statusCode"; the message itself may stay null.
      if (this.setFlags != 1) {
         StringBuilder message = new StringBuilder();
         message.append("Missing required properties:");
         if ((this.setFlags & 1) == 0) {
            message.append(" statusCode");
         }

         throw new IllegalStateException(message.toString());
      } else {
         return new StatusInfoValue(this.statusCode, this.statusMessage);
      }
   }
}
