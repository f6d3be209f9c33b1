package app.common

/** Makes a `when` an expression, so the compiler asks for every branch of a sealed type. */
val <T> T.exhaustive: T
    get() = this
