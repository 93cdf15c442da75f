package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Gets a LayoutInflater for the given parent view's context.
 */
private val LayoutInflaterProvider = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
