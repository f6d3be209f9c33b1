// Stand-in: Material3's MenuAnchorType under the shortened package that the app's compiled Java uses, which keeps a
// type as its String: Companion's letters are its values (a PrimaryEditable, b PrimaryNotEditable, c SecondaryEditable).
package o0;

public interface MenuAnchorType {
    interface Companion {
        default String a() { return "PrimaryEditable"; }
        default String b() { return "PrimaryNotEditable"; }
        default String c() { return "SecondaryEditable"; }
    }

    androidx.compose.material3.MenuAnchorType.Companion Companion = androidx.compose.material3.MenuAnchorType.Companion;
}
