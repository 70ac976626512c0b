/*
 * Factory holding one fixed object that it binds to each incoming request through
 * ComponentBindings.
 */
package unnamed;

public final class ObjectBinding implements ComponentFactory {

    public final Object value;

    public ObjectBinding(Object obj) {
        value = obj;
    }

    public final Object apply(ComponentRequest componentrequest) {
        return ComponentBindings.bind(value, componentrequest);
    }

}
