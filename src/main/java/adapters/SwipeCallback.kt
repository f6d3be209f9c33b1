package adapters

/** What a tap or a long press on a row of a list driven by SwipeDragHelper does. */
abstract class SwipeCallback {
    open fun onItemClicked(position: Int) = Unit

    open fun onItemLongClicked(position: Int) = Unit
}
