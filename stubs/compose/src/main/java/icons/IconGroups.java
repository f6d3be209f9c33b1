// Stand-in: Compose's material Icons under another shortened name that the app's compiled Java uses: the group
// Icons.Default (IconGroups.Group.a.a() is Icons.Filled).
package icons;

public final class IconGroups {
    private IconGroups() {
    }

    public static final class Group {
        public static final Group a = new Group();

        private Group() {
        }

        public androidx.compose.material.icons.Icons.Filled a() {
            return androidx.compose.material.icons.Icons.Filled.INSTANCE;
        }
    }
}
