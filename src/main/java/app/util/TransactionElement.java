/*
 * A context element that holds a ContinuationInterceptor and is found under one static ContextKey.
 * fold passes only this element to the operation, once. Combining, removal and lookup go through
 * f_2 helpers.
 */
package app.util;

import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.Key;
import functions.Operation;

public final class TransactionElement implements Element {
    /**
     * Static, so every TransactionElement answers to this same key object.
     */
    public static final ContextKey key = new ContextKey();
    public final ContinuationInterceptor interceptor;

    public TransactionElement(final ContinuationInterceptor interceptor) {
        // Kept exactly as passed in, with no null check.
        this.interceptor = interceptor;
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return com.bumptech.glide.f_2.h0(this, context);
    }

    @Override
    public final Object fold(final Object initial, final Operation operation) {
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
