/*
 * Registers a single definition for the Context type in the holder's listeners; its factory is a
 * ReceiverValueLambda built on this instance, and its options come from createResult(false,
 * false).
 */
package app.core

import android.content.Context

class ContextModuleDefinition(val context: Context) : Function1<ElementStateHolder, Unit> {
	override fun invoke(p1: ElementStateHolder) {
		val function1 = ReceiverValueLambda(this)
		val options: DefinitionOptions = p1.createResult(false, false)
		val def = SingleDefinition(p1.defaults, Context::class, null, function1, Kind.Single, emptyList(), options)
		p1.listeners.addDefinition(def)
	}
	
}
