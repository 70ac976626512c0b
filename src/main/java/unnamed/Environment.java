package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runtime variable scope.
 *
 * <p>Each {@code Environment} holds a map of named {@link Value} bindings
 * and an optional reference to an enclosing (parent) {@code Environment}.
 *
 * <p>Variable resolution ({@link #lookup}) walks the parent chain from
 * innermost to outermost scope and throws if the name is not found
 * anywhere in the chain.  Assignment ({@link #assign}) is similarly
 * scope-aware: it updates the variable in whichever scope actually owns
 * it rather than always writing to the current scope.
 */
public final class Environment {
    public final Map values = new HashMap<>();
    /**
     * Only key presence matters here, and every value is Boolean.TRUE. Nothing removes keys, so a
     * locked name stays locked for the life of this scope.
     */
    public final Map locked = new HashMap<>();
    public final Environment parent;
    public final Interpreter evaluator;


    /**
     * Creates an {@code Environment} with the given enclosing scope and
     * interpreter reference.
     *
     * <p>The interpreter is propagated to every child environment
     * created via {@link #createChild()}.
     *
     * @param parent    the enclosing scope, or {@code null} for the root scope
     * @param evaluator the interpreter used to evaluate expressions in this scope
     */
    public Environment(Environment parent, Interpreter evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * Creates a child scope that inherits from this environment.
     *
     * <p>The child's {@link #lookup} walks up to this scope if the
     * name is not found locally, so enclosing bindings are visible
     * inside the child.  The child can also shadow a name without
     * affecting the parent binding.
     *
     * @return a new child {@code Environment}
     */
    public final Environment createChild() {
        return new Environment(this, evaluator);
    }

    /**
     * Evaluates the given value with the interpreter in the context of
     * this scope.
     *
     * @param ast the expression to evaluate
     * @return the {@link Value} resulting from evaluation
     */
    public final Value evaluate(Value ast) {
        return evaluator.eval(this, ast);
    }

    /**
     * Binds a name to the given value in this scope; locked names are
     * left unchanged.
     *
     * @param name  the binding name
     * @param value the value to store, or {@code null} to remove the binding
     */
    public final void setLocal(String name, Value value) {
        if (locked.containsKey(name)) {
            return;
        }
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    /**
     * Defines an immutable local constant.
     *
     * <p>Locked constants cannot be overwritten by later {@link #setLocal}
     * or {@link #assign} calls.
     *
     * @param name  the constant name
     * @param value the constant value
     */
    public final void defineConstant(String name, Value value) {
        // The value is written before the lock is set. With the two lines swapped, setLocal would
        // see the lock and skip the write. If the name is already locked, the old value stays. A
        // null value removes the binding but still locks the name, so the name can never be bound
        // in this scope again.
        setLocal(name, value);
        locked.put(name, Boolean.TRUE);
    }

    /**
     * Returns {@code true} if the name is bound in this scope or any
     * enclosing scope.
     *
     * @param name the name to check
     * @return {@code true} if the name is defined somewhere in the scope chain
     */
    public final boolean isDefined(String name) {
        // Checks values only, so a name that is locked but has no value counts as undefined.
        if (values.containsKey(name)) {
            return true;
        }
        return parent != null
                ? parent.isDefined(name)
                : false;
    }

    /**
     * Resolves a name by walking this scope and its ancestors.
     *
     * @param name the name to resolve
     * @return the bound {@link Value}
     * @throws IllegalArgumentException if the name is not defined in
     *                                  any scope in the chain
     */
    public final Value lookup(String name) {
        // A local binding shadows any ancestor binding of the same name.
        if (values.containsKey(name)) {
            return (Value) values.get(name);
        } else if (parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parent.lookup(name);
    }

    /**
     * Assigns a value to an existing name, searching up the scope chain.
     *
     * <p>Unlike {@link #setLocal}, this method updates the variable in
     * the scope that owns it rather than always writing to the current
     * scope.  If the name is not found anywhere, it falls back to
     * creating a local binding in the current scope.
     *
     * @param name  the variable name
     * @param value the new value
     */
    public final void assign(String name, Value value) {
        // A local binding wins even when an ancestor has the same name. The lock is checked only
        // in the scope that ends up writing. A name locked here without a value is still forwarded
        // to an ancestor that defines it.
        if (!values.containsKey(name) && parent != null && parent.isDefined(name)) {
            parent.assign(name, value);
        } else {
            if (locked.containsKey(name)) {
                return;
            }
            if (value == null) {
                values.remove(name);
            } else {
                values.put(name, value);
            }
        }
    }

    /**
     * Evaluates an argument list against this environment.
     *
     * <p>Entries are evaluated in order; evaluation stops early at a
     * {@link ReturnSignal}.
     *
     * @param args the argument list to evaluate
     * @return the {@link Value} of the last evaluated argument or {@code Value.NONE} if empty
     */
    public final Value evaluateArgs(ArgList args) {
        Value value = Value.NONE;
        Iterator iterator = args.indices();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            value = evaluator.eval(this, args.argAt(index));
            // The ReturnSignal itself is returned, not unwrapped, so the caller can tell an early
            // return from an ordinary last value.
            if (value instanceof ReturnSignal) {
                break;
            }
        }
        return value;
    }
}
