/*
 * A ViewModel that keeps the Android Context given at construction.
 */
package app.core

import androidx.lifecycle.ViewModel
import android.content.Context

class ContextHolder(val context: Context) : ViewModel()
