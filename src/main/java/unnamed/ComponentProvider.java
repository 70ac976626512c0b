/*
 * Hands out a preset request component, or builds one from the given client, stores and parser
 * when none was supplied.
 */
package unnamed;

public final class ComponentProvider {
   public RequestComponent component;

   public ComponentProvider() {
   }

   public ComponentProvider(RequestComponent component) {
      this.component = component;
   }

   public static ComponentProvider of(RequestComponent provider) {
      return new ComponentProvider(provider);
   }

   public final RequestComponent getOrCreate(ClientComponent client,
                                LocalStore localStorage,
                                AssetStore assetStorage,
                                UriParser uriParser) {
      // A freshly built component is not stored, so each call without a preset one creates a new
      // instance.
      return this.component != null
            ? this.component
            : new RequestComponent(client, localStorage, assetStorage, uriParser);
   }
}
