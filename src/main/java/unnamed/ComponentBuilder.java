/*
 * Collects a context, a client component and two modules through chainable setters, then builds
 * the component graph once all four are set.
 */
package unnamed;

import android.content.Context;

public final class ComponentBuilder {
   public Context context;
   public AppModule appModule;
   public ComponentModule componentModule;
   public ClientComponent component;

   public final ComponentGraph build() {
      // Each required field is checked before anything is constructed, so a skipped setter fails
      // here rather than inside the graph; the checks run in the order context, component, app
      // module, component module.
      Checks.checkBuilderRequirement(this.context, Context.class);
      Checks.checkBuilderRequirement(this.component, ClientComponent.class);
      Checks.checkBuilderRequirement(this.appModule, AppModule.class);
      Checks.checkBuilderRequirement(this.componentModule, ComponentModule.class);
      return new ComponentGraphImpl(this.context, this.component, this.appModule, this.componentModule, null);
   }

   public final ComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
   }

   public final ComponentBuilder setContext(Context context) {
      // getClass() on the argument throws NullPointerException at once for a null context;
      // setComponent uses the same guard, while the module setters accept null and leave the
      // failure to build.
      context.getClass();
      this.context = context;
      return this;
   }

   public final ComponentBuilder setComponentModule(ComponentModule componentModule) {
      this.componentModule = componentModule;
      return this;
   }

   public final ComponentBuilder setComponent(ClientComponent component) {
      component.getClass();
      this.component = component;
      return this;
   }

   /**
    * The access argument is not stored or used.
    */
   public ComponentBuilder(ComponentBuilderAccess access) {
   }
}
