/*
 * A single shared context element that is also its own key: getKey returns the same INSTANCE, and
 * fold hands that object to the operation. Combining, removal and lookup are passed on to f_2
 * helpers.
 */
package app.util;

import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.Key;
import functions.Operation;

public final class IdentityElement implements Element, Key {
    public static final IdentityElement INSTANCE = new IdentityElement();

    @Override
    public final Key getKey() {
        return INSTANCE;
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return com.bumptech.glide.f_2.h0(this, context);
    }

    @Override
    public final Object fold(final Object initial, final Operation operation) {
        // The operation runs exactly once, on this element alone.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(final Key key) {
        return com.bumptech.glide.f_2.g0(this, key);
    }

    @Override
    public final Element get(final Key key) {
        return com.bumptech.glide.f_2.z(this, key);
    }
}
