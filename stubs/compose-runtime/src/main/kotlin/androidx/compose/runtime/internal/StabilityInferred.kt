/*
 * Stand-in (no Compose library): the annotation that the compose compiler plugin puts on classes it compiled.
 */
package androidx.compose.runtime.internal

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class StabilityInferred(val parameters: Int)
