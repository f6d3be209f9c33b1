// Stand-in: alias of timber.log.Timber under its own simple name in another package, for the app's compiled Java
// that calls Timber.tag(tag).a(message, args), a being the short name of the tree's d (debug log); also the
// short names of the default tree (Timber.a.c(throwable) = e, Timber.a.a(message) = d) and Timber.n(message) = w;
// Kotlin's Timber.a(message) reaches the default tree's d through invoke.
package facade.timber;

public final class Timber {
    /** the default tree (Forest) */
    public static final Forest a = new Forest();

    private Timber() {
    }

    /** w */
    public static void n(String message) {
        timber.log.Timber.w(message);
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

    public static final class Forest {
        /** e */
        public void c(Throwable t) {
            timber.log.Timber.e(t);
        }

        /** d */
        public void a(String message) {
            timber.log.Timber.d(message);
        }

        /** d, for Kotlin callers that write Timber.a(message) */
        public void invoke(String message) {
            timber.log.Timber.d(message);
        }
    }
}
