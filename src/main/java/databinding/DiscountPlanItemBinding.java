/*
 * Wraps discount_plan_item: an outline view and three text views for the price, its per-unit text
 * and the pay period, all under a ConstraintLayout root and found by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/discount_plan_item.xml, written by hand: the views that the code reads, by id.
 */
public class DiscountPlanItemBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any view class under the outline id satisfies the lookup.
     */
    public final View outline;
    public final TextView price;
    public final TextView pricePer;
    public final TextView payPeriod;

    protected DiscountPlanItemBinding(View rootView) {
        // The cast throws ClassCastException for a root that is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) rootView;
        this.outline = rootView.findViewById(R.id.outline);
        // All lookups search the whole tree under root; their order does not matter, and an absent
        // id leaves its field null.
        this.price = rootView.findViewById(R.id.price);
        this.pricePer = rootView.findViewById(R.id.price_per);
        this.payPeriod = rootView.findViewById(R.id.pay_period);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DiscountPlanItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscountPlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the addView below does, once, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.discount_plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiscountPlanItemBinding bind(View rootView) {
        return new DiscountPlanItemBinding(rootView);
    }
}
