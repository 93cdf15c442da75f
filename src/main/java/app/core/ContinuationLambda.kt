/*
 * A continuation that also reports its arity; without a completion it prints as a rendered lambda.
 */
package app.core

abstract class ContinuationLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), ArityFunction<Any?>
{
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
