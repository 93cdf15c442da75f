package app.core

import android.view.LayoutInflater
import android.view.View

/** The inflater of this view's context. */
fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)
