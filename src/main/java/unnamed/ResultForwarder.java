package unnamed;

public final class ResultForwarder implements ValueConsumer {
    public final Holder holder;

    public ResultForwarder(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object value) {
        // Throws ClassCastException unless value is a Receiver.
        ((Receiver) value).deliver(this.holder.owner);
    }
}
