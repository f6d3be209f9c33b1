package fu;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers that Java screens hand to Kotlin helpers: background work runs on the IO pool. */
public final class CoroutineDispatchers {

    private CoroutineDispatchers() {
    }

    public static CoroutineDispatcher getBackground() {
        return Dispatchers.getIO();
    }
}
