/*
 * Binds an annual USD plan to a purchase plan row under the US locale and checks the price text,
 * the per-period and billing strings, and the outline's visibility.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.server.auditor.ssh.client.R;

import databinding.PurchasePlanItemBinding;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pricing.PayPeriodType;
import pricing.PricePerType;
import pricing.PurchasePlanItem;

/** A plan row shows its price in its currency, what it is per, how it is billed, and an outline when selected. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePlanViewHolderTest {

    @Test
    public void selectedAnnualPlanShowsPriceAndBilling() {
        Locale previous = Locale.getDefault();
        // The currency format follows the default locale, so US is set for the expected $99.00 and
        // restored in the finally block for later tests.
        Locale.setDefault(Locale.US);
        Context context = RuntimeEnvironment.getApplication();
        PurchasePlanViewHolder holder = new PurchasePlanViewHolder(PurchasePlanItemBinding.inflate(LayoutInflater.from(context)));
        // Binds again to the holder's itemView to read the views the holder filled.
        PurchasePlanItemBinding binding = PurchasePlanItemBinding.bind(holder.itemView);

        try {
            // With the item's final flag set to true the outline must be visible.
            holder.bind(new PurchasePlanItem(99.0, "USD", Collections.singletonList(PricePerType.Year.INSTANCE),
                    PayPeriodType.BilledAnnually.INSTANCE, true), false, false);
        } finally {
            Locale.setDefault(previous);
        }

        assertEquals("$99.00", binding.price.getText().toString());
        assertEquals(context.getString(R.string.termius_per_year_text), binding.pricePer.getText().toString());
        assertEquals(context.getString(R.string.end_of_trial_when_billed_annually), binding.payPeriod.getText().toString());
        assertEquals(View.VISIBLE, binding.outline.getVisibility());
    }
}
