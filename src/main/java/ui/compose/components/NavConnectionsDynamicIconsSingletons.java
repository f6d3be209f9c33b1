/*
 * Holds one composable lambda built once, when the class initializes, from Content.INSTANCE under
 * key 553813690. getConnectionsIcon returns that same object every time.
 */
package ui.compose.components;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class NavConnectionsDynamicIconsSingletons {
    public static final NavConnectionsDynamicIconsSingletons INSTANCE = new NavConnectionsDynamicIconsSingletons();

    private static Function3 connectionsIcon = ComposableLambdaKt.b(553813690, false, Content.INSTANCE);

    public final Function3 getConnectionsIcon() {
        return connectionsIcon;
    }
}
