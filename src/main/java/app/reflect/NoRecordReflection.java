package app.reflect;

import com.bumptech.glide.e_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helper for runtimes without record support: no class is a record,
 * and the record accessors must never be reached.
 */
public final class NoRecordReflection extends e_2 {
    @Override
    public final boolean D(Class type) {
        // No class counts as a record here, so callers stop at this check and never reach the
        // accessor lookups below, which throw if called.
        return false;
    }

    @Override
    public final Constructor k(Class objectClass) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] x(Class objectClass) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method j(Class objectClass, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
