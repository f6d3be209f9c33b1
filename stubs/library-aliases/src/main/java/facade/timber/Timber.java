// Stand-in: alias of timber.log.Timber under its own simple name in another package, for the app's compiled Java
// that calls Timber.tag(tag).a(message, args), a being the short name of the tree's d (debug log).
package facade.timber;

public final class Timber {
    private Timber() {
    }

    /** tag */
    public static Tree tag(String tag) {
        return new Tree(timber.log.Timber.tag(tag));
    }

    public static final class Tree {
        private final timber.log.Timber.Tree tree;

        Tree(timber.log.Timber.Tree tree) {
            this.tree = tree;
        }

        /** d */
        public void a(String message, Object... args) {
            tree.d(message, args);
        }
    }
}
