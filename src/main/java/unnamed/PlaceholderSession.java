/*
 * Builder that starts from the default session message and ignores its access argument.
 */
package unnamed;

public final class PlaceholderSession extends MessageBuilderBase implements ProvidedSourceProvider {
   public PlaceholderSession(BuilderAccess access) {
      super(SessionMessage.getDefaultInstance());
   }
}
