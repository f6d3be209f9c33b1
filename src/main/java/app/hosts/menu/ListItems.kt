package app.hosts.menu

/** Section title row (type -1, as the hosts lists draw it), such as "Groups" or "Hosts". */
class HeaderListItem(val title: String) : ContainerItem(-1, null)

/** The "add" button row of a list (type 3). */
class ButtonItem : ContainerItem(3, null)

/** The first-run row that binds the list to a vault (type 4). */
class BindingItem : ContainerItem(4, null)

/** An action row (type 5). */
class ActionItem : ContainerItem(5, null)

/** The row shown when a list has nothing (type 6). */
object EmptyItem : ContainerItem(6, null)

/** A row whose whole area is one click target (type 9). */
class ClickableItemData : ContainerItem(9, null)
