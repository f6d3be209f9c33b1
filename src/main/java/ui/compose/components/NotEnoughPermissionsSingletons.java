/*
 * Builds three composable lambdas when the class initializes, one each from OkButtonContent,
 * OwnerOnlyContent and EmptyActionContent. Each is keyed with the same number its body passes to
 * ComposerKt.R. The two getters return the button label and message lambdas.
 */
package ui.compose.components;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NotEnoughPermissionsSingletons {
    public static final NotEnoughPermissionsSingletons INSTANCE = new NotEnoughPermissionsSingletons();

    private static Function3 okButtonText = ComposableLambdaKt.b(-663414774, false, OkButtonContent.INSTANCE);

    private static Function2 messageText = ComposableLambdaKt.b(1454997586, false, OwnerOnlyContent.INSTANCE);

    private static Function2 dialogPreview = ComposableLambdaKt.b(1105736683, false, EmptyActionContent.INSTANCE);

    public final Function3 getOkButtonText() {
        return okButtonText;
    }

    public final Function2 getMessageText() {
        return messageText;
    }
}
