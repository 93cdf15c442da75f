package app.core

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The holder of a layout-based adapter delegate (adapterdelegates4 DSL). */
typealias AdapterViewHolder<T> = AdapterDelegateLayoutContainerViewHolder<T>

/** The holder of a view-binding adapter delegate (adapterdelegates4 DSL). */
typealias BindingViewHolder<T, V> = AdapterDelegateViewBindingViewHolder<T, V>
