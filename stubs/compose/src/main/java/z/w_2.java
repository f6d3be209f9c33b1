// Stand-in: Compose's LazyListScope (androidx.compose.foundation.lazy.LazyListScope) under the shortened name that the
// app's compiled Java uses; the real interface implements it. The statics are the compiled "$default" forms of its
// members: a item, b stickyHeader, f items (a count, then key and contentType functions, then the item content); d is items itself.
package z;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface w_2 {
    static void a(Object scope, Object key, Object contentType, Function3 content, int mask, Object marker) {
        ((LazyListScope) scope).item((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType, content);
    }

    /** stickyHeader; its content also takes the header's index (a Function4, called with 0). */
    static void b(Object scope, Object key, Object contentType, Object content, int mask, Object marker) {
        Function3 header = content instanceof Function4
                ? (Function3) (itemScope, composer, changed) -> ((Function4) content).invoke(itemScope, 0, composer, changed)
                : (Function3) content;
        ((LazyListScope) scope).stickyHeader((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType, header);
    }

    /** items: a count, then key and contentType functions, then the item content. */
    default void d(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        ((LazyListScope) this).items(count, key, contentType == null ? (Function1) i -> null : contentType, itemContent);
    }

    static void f(Object scope, int count, Function1 key, Function1 contentType, Function4 itemContent, int mask, Object marker) {
        ((LazyListScope) scope).items(count, (mask & 2) != 0 ? null : key, (mask & 4) != 0 || contentType == null ? (Function1) i -> null : contentType, itemContent);
    }
}
