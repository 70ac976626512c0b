/*
 * Renders responses that carry custom render content by passing them to a CustomRenderer inside a
 * task chain. canRender gates the work. render builds the request and callback, starts a
 * CUSTOM_RENDER_SYN task followed by CUSTOM_RENDER_ACK, and returns a pending result that is
 * completed through SettableResult.
 */
package unnamed;

public final class RenderChannel implements ResponseRenderer {
    public final Blob blob;
    public final EventSink eventSink;
    public final CustomRenderer customRenderer;
    public final RenderEventListener eventListener;

    public RenderChannel(Blob blob, EventSink eventSink, CustomRenderer customRenderer, RenderEventListener eventListener) {
        this.blob = blob;
        this.eventSink = eventSink;
        this.customRenderer = customRenderer;
        this.eventListener = eventListener;
    }

    public static RenderEventListener getEventListener(RenderChannel channel) {
        return channel.eventListener;
    }

    /**
     * Assumes canRender returned true, since the response's customRenderConfig is read without a
     * null check. The callback holder is created first and filled afterwards because the callback
     * itself receives the holder.
     */
    @Override
    public final PendingResult render(RenderRequest request, RenderResponse response) {
        SettableResult result = new SettableResult();
        RenderCallbackHolder callbackHolder = new RenderCallbackHolder();
        callbackHolder.setCallback(new RenderCallback(this, result, request, response, callbackHolder));
        CustomRenderConfig config = response.customRenderConfig;
        CustomRenderRequest renderRequest = new CustomRenderRequest(callbackHolder, config.format, config.content);
        Blob blob = this.blob;
        TaskType taskType = TaskType.CUSTOM_RENDER_SYN;
        return TaskChain.start(new CustomRenderTask(this, renderRequest), this.eventSink, taskType, blob)
                .then(TaskType.CUSTOM_RENDER_ACK).withResult(result).build();
    }

    @Override
    public final boolean canRender(RenderRequest request, RenderResponse response) {
        CustomRenderConfig config;
        // All three are required: a renderer, a config and non-null content.
        return this.customRenderer != null && (config = response.customRenderConfig) != null && config.content != null;
    }

    public final void requestCustomRender(CustomRenderRequest renderRequest) {
        this.customRenderer.renderCustom(renderRequest);
    }
}
