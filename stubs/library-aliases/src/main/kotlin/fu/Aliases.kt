// Stand-in: kotlinx.coroutines classes under the shortened names that the app's Kotlin imports; Kotlin sees
// these type aliases as the real classes.
package fu

typealias j1_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
