/*
 * Fluent builder that fills an ImageRequest's data, mode and MIME type, each setter returning this
 * for chaining.
 */
package unnamed;

public final class ImageRequestBuilder extends AbstractRequestBuilder implements Provider {

    public ImageRequestBuilder(ParentBuilder parentBuilder) {
        super(ImageRequest.newBuilder());
    }

    public final ImageRequestBuilder setData(ByteData byteData) {
        // Called before every write so the underlying builder is ready to be changed. The field is
        // then cast to ImageRequest for the static setter.
        ensureBuilder();
        ImageRequest.setData((ImageRequest) this.builder, byteData);
        return this;
    }

    public final ImageRequestBuilder setMode(int i) {
        ensureBuilder();
        ImageRequest.setMode((ImageRequest) this.builder, i);
        return this;
    }

    public final ImageRequestBuilder setMimeType(String str) {
        ensureBuilder();
        ImageRequest.setMimeType((ImageRequest) this.builder, str);
        return this;
    }
}
