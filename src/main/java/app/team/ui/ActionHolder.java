/*
 * Holds a row whose root ConstraintLayout comes from ActionItemBinding, and a tap anywhere on the
 * item view runs the a_2 callback given at construction. Binding casts the item to ActionItem and
 * passes it to t_2.f without changing any view.
 */
package app.team.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.hosts.menu.ActionItem;

import databinding.ActionItemBinding;

import st.a_2;

import tt.t_2;

public final class ActionHolder extends BaseViewHolder {
    private final  ActionItemBinding binding;

    public ActionHolder(ActionItemBinding binding, a_2 onClick) {
        super((ConstraintLayout) binding.getRoot());
        t_2.f(binding, "binding");
        t_2.f(onClick, "onClick");
        this.binding = binding;
        // onClick takes no arguments, so every tap on this holder runs the same callback whichever
        // item is bound to it.
        this.itemView.setOnClickListener((view) -> {
            invokeClick(onClick, view);
        });
    }

    private static final void invokeClick(a_2 onClick, View view) {
        onClick.a();
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindItem((ActionItem) item, checked, shouldAnimateTransition);
    }

    public void bindItem(ActionItem item, boolean checked, boolean shouldAnimateTransition) {
        t_2.f(item, "item");
    }
}
