/*
 * Turns a Publisher into a Flow by subscribing an AdapterSubscriber that feeds a new AdaptedFlow
 * on the default scheduler, then returning that flow.
 */
package unnamed;

public abstract class FlowAdapter {

    public static Flow adapt(Publisher publisher) {
        AdaptedFlow flow = new AdaptedFlow(publisher);
        publisher.subscribe(Schedulers.defaultScheduler(), new AdapterSubscriber(flow));
        return flow;
    }
}
