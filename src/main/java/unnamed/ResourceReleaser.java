package unnamed;

public final class ResourceReleaser implements Consumer {
  public static final ResourceReleaser INSTANCE = new ResourceReleaser();
  
  @Override
  public final void release(Object resource) {
    // Throws ClassCastException if the resource is not a ReleasableHandle.
    ReleasableHandle handle = (ReleasableHandle)resource;
    handle.release();
  }
}
