package app.core

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads an icon from [url]; [placeholder] shows until it arrives.
 */
fun ImageView.loadIcon(url: String?, @DrawableRes placeholder: Int?) {
    var request = Glide.with(this).load(url)
    // A null placeholder is skipped and the load proceeds without one.
    if (placeholder != null) request = request.placeholder(placeholder)
    request.into(this)
}
