package pricing

/** What a plan's price is counted per, shown beside the price ("per year", "per seat"). */
sealed class PricePerType {
    data object Year : PricePerType()
    data object Month : PricePerType()
    data object Seat : PricePerType()
}

/** How a plan's price is billed, shown under the price. */
sealed class PayPeriodType {
    data object BilledAnnually : PayPeriodType()
    data object PaidAnnually : PayPeriodType()
}

/** A plan row of the plans list. */
data class PlanItem(
    val price: Double,
    val currency: String,
    val pricePerTypes: List<PricePerType>,
    val payPeriodType: PayPeriodType,
    val isSelected: Boolean,
)

/** A plan row with a discounted price. */
data class DiscountPlanItem(
    val price: Double,
    val currency: String,
    val pricePerTypes: List<PricePerType>,
    val payPeriodType: PayPeriodType,
    val isSelected: Boolean,
)

/** The row of the plan about to be bought. */
data class PurchasePlanItem(
    val price: Double,
    val currency: String,
    val pricePerTypes: List<PricePerType>,
    val payPeriodType: PayPeriodType,
    val isSelected: Boolean,
)

/** A divider between plan rows; outlined together with the selected plan. */
data class DividerItem(val isSelected: Boolean)
