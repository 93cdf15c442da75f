package app.core

/**
 * Function type with eight parameters and a result of type [R]
 */
interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : Outcome<R>
