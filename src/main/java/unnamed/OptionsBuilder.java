/*
 * Builder for an Options message that starts from the default instance. Each setter calls
 * copyOnWrite before writing a header, details or flags into the wrapped instance, and returns
 * this for chaining. A header can come from a HeaderBuilder, which is built first, or from a ready
 * Header; the constructor's tag is not used.
 */
package unnamed;

public final class OptionsBuilder extends MessageBuilder implements Provider {
    public OptionsBuilder(ConstructorTag tag) {
        super(Options.getDefaultInstance());
    }

    public final OptionsBuilder setHeader(HeaderBuilder headerBuilder) {
        copyOnWrite();
        Options.setHeader((Options) this.instance, (Header) headerBuilder.build());
        return this;
    }

    public final OptionsBuilder setDetails(DetailsBuilder detailsBuilder) {
        copyOnWrite();
        Options.setDetails((Options) this.instance, (Details) detailsBuilder.build());
        return this;
    }

    // Always stores 2; the argument is not used.
    public final OptionsBuilder setFlags(int i) {
        copyOnWrite();
        Options.setFlags((Options) this.instance, 2);
        return this;
    }

    public final OptionsBuilder setHeader(Header header) {
        copyOnWrite();
        Options.setHeader((Options) this.instance, header);
        return this;
    }
}
