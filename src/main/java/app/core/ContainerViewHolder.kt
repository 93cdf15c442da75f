package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ContainerViewHolder
 *
 * A [RecyclerView.ViewHolder] which exposes its [containerView].
 */
class ContainerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
