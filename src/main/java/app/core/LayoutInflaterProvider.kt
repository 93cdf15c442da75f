/*
 * Supplies a LayoutInflater for a parent ViewGroup, built from the parent's context so inflation
 * uses that context. It is shared through one instance.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

class LayoutInflaterProvider : UnaryCallback<ViewGroup, LayoutInflater> {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        val from = LayoutInflater.from(parent.context)
        return from
    }

    companion object {
        val instance: LayoutInflaterProvider = LayoutInflaterProvider()
    }
}
