/*
 * Koin definition that ignores its scope and parameters and builds a new empty RecycledViewPool
 * each time it is invoked.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecyclerPoolFactory: Function2<Scope, ParametersHolder, RecyclerView.RecycledViewPool> {
    override fun invoke(factory: Scope, block: ParametersHolder): RecyclerView.RecycledViewPool {
        val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
        return recycledViewPool
    }
}
