/*
 * Passes each value LiveData delivers straight to the wrapped function. Equality and hash code
 * follow the wrapped function and not the wrapper object.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.lifecycle.Observer;

import core.FunctionMarker;

import functions.OneArgFunction;

import java.util.Objects;

import runtime.FunctionHolder;

/**
 * Adapts a one-argument function to a LiveData observer.
 */
final class LiveDataObserver<T> implements Observer<T>, FunctionHolder {
    private final OneArgFunction function;

    LiveDataObserver(OneArgFunction function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T obj) {
        this.function.invoke(obj);
    }

    @Override
    public final FunctionMarker getFunction() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to an object that is both an Observer and a FunctionHolder and holds an equal
        // function. Two wrappers around the same function therefore compare equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionHolder)) {
            return false;
        }
        return Objects.equals(getFunction(), ((FunctionHolder) obj).getFunction());
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the same wrapped function, so equal observers always have
        // equal hash codes.
        return getFunction().hashCode();
    }
}
