package unnamed;

public final class ResultForwarder implements ValueConsumer {
    public final Holder holder;

    public ResultForwarder(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException unless obj is a Receiver.
        ((Receiver) obj).deliver(this.holder.owner);
    }
}
