package tags;

/** The tag of a group breadcrumb view: the id of the group it stands for (-1 for the root). */
public class ItemTag {
    public final long id;

    public ItemTag(long id) {
        this.id = id;
    }
}
