/*
 * Signal that carries one value fixed at construction and passes it to the parent emit each time
 * emit is called.
 */
package unnamed;

public final class ValueSignal extends Signal {
	public final Object value;

	public ValueSignal(Object value) {
		this.value = value;
	}

	public static ValueSignal of(Object value) {
		return new ValueSignal(value);
	}

	public final void emit() {
		super.emit(value);
	}
}
