/*
 * Captures a render request for running later, then calls ConfigClient.render with the owner's
 * client and the captured transaction, response and adapter wrapper.
 */
package unnamed;

public final class RenderTask implements Runnable {
   public final RenderCallback owner;
   public final ServerTransaction request;
   public final AdResponseInfo event;
   public final AdapterWrapper wrapper;

   public RenderTask(RenderCallback owner, ServerTransaction request, AdResponseInfo event, AdapterWrapper wrapper) {
      this.owner = owner;
      this.request = request;
      this.event = event;
      this.wrapper = wrapper;
   }

   @Override
   public final void run() {
      RenderCallback owner = this.owner;
      ServerTransaction request = this.request;
      AdResponseInfo event = this.event;
      AdapterWrapper wrapper = this.wrapper;
      // The client is read from the owner when the task runs, not when it is created.
      ConfigClient.render(owner.client, request, event, wrapper);
   }
}
