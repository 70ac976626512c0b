/*
 * Adapts a RequestSender to ThrowingFunction: apply casts its argument to zzdwa and sends it with
 * the stored encoder, scheduler and next function, returning the PendingResult. Any other argument
 * type fails the cast.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdwa;

public final class ResponseMapper implements ThrowingFunction {
    public final RequestSender sender;
    public final PayloadEncoder encoder;
    public final ThrowingFunction next;
    public final TaskScheduler scheduler;

    public ResponseMapper(RequestSender sender, PayloadEncoder encoder, TaskScheduler scheduler, ThrowingFunction next) {
        this.sender = sender;
        this.encoder = encoder;
        this.scheduler = scheduler;
        this.next = next;
    }

    @Override
    public final PendingResult apply(Object obj) {
        return this.sender.send(this.encoder, this.scheduler, this.next, (zzdwa)obj);
    }
}
