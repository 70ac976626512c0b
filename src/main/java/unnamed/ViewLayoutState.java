/*
 * Value holder that gathers focus, a display id, several rectangles, flags and a child list into
 * one object whose fields are set once in the constructor.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class ViewLayoutState {
    public final boolean focused;
    public final int displayId;
    /**
     * The Rect fields hold the caller's objects by reference. final fixes only the reference, so
     * mutating a Rect that was passed in changes what this object reports.
     */
    public final Rect bounds;
    public final Rect padding;
    public final Rect insets;
    public final boolean fullscreen;
    public final Rect margins;
    public final boolean clipped;
    public final Rect hitArea;
    public final boolean enabled;
    /**
     * Raw List, so the compiler does not check the element types.
     */
    public final List children;

    public ViewLayoutState(long focusState,
                    boolean active,
                    boolean focused,
                    int displayId,
                    Rect bounds,
                    Rect padding,
                    Rect insets,
                    boolean fullscreen,
                    Rect margins,
                    boolean clipped,
                    long visibility,
                    Rect hitArea,
                    float alpha,
                    boolean enabled,
                    List children) {
        this.focused = focused;
        this.displayId = displayId;
        this.bounds = bounds;
        this.padding = padding;
        this.insets = insets;
        this.fullscreen = fullscreen;
        this.margins = margins;
        this.clipped = clipped;
        this.hitArea = hitArea;
        this.enabled = enabled;
        this.children = children;
    }
}
