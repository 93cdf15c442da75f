package app.core

import android.view.LayoutInflater
import android.view.View

/** The inflater of the view's context. */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
