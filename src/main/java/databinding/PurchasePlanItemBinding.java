/*
 * Binds a purchase plan item: a ConstraintLayout root with an outline View and price, price-per
 * and pay-period texts. It reads the same ids as PlanItemBinding but inflates purchase_plan_item,
 * so the two layouts can differ elsewhere while sharing these four fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/purchase_plan_item.xml, written by hand: the views that the code reads, by id.
 */
public class PurchasePlanItemBinding {
    private final ConstraintLayout rootView;
    public final View outline;
    public final TextView price;
    public final TextView pricePer;
    public final TextView payPeriod;

    /**
     * The lookups follow declaration order after the root cast. A missing id yields a null field
     * rather than an exception.
     */
    protected PurchasePlanItemBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.outline = rootView.findViewById(R.id.outline);
        this.price = rootView.findViewById(R.id.price);
        this.pricePer = rootView.findViewById(R.id.price_per);
        this.payPeriod = rootView.findViewById(R.id.pay_period);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PurchasePlanItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PurchasePlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params unless attachToParent is true, and in that case it
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.purchase_plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchasePlanItemBinding bind(View rootView) {
        return new PurchasePlanItemBinding(rootView);
    }
}
