/*
 * A one-argument function that takes a Fragment and does nothing, shared through INSTANCE.
 */
package app.snippets;

import androidx.fragment.app.Fragment;

import stdlib.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyFragmentAction extends Lambda implements Function1 {
    public static final EmptyFragmentAction INSTANCE = new EmptyFragmentAction();

    public EmptyFragmentAction() {
        super(1);
    }

    public final void accept(Fragment fragment) {
    }

    @Override // functions.Function1
    public Object invoke(Object obj) {
        // An argument that is not a Fragment fails this cast before accept runs; otherwise the
        // call returns Unit.a.
        accept((Fragment) obj);
        return Unit.a;
    }
}
