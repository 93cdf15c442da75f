package app.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the view when [visible], otherwise hides it: GONE when [gone], INVISIBLE when not.
 */
@JvmOverloads
fun View.setVisibilityWithDefaults(visible: Boolean, gone: Boolean = true) {
    // visible wins over gone; gone only picks how the view is hidden.
    visibility = when {
        visible -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

/**
 * Hiding this way always uses GONE.
 */
infix fun View.setVisible(visible: Boolean) = setVisibilityWithDefaults(visible)

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Density-independent pixels to screen pixels, by the display density of the system resources.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.dpToPx: Int
    get() = dpToPx()

fun dpToPx(dp: Int): Int = dp.dpToPx()

/**
 * API level 23 or higher.
 */
fun isAtLeastMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun Fragment.getAppCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

fun Context.getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun androidx.viewbinding.ViewBinding.getRootContext(): Context = root.context

/**
 * Hides the soft keyboard from the window of the view that has focus, or of the activity's
 * decor view when nothing has.
 */
fun Activity.getInputMethodManager(): InputMethodManager? = getSystemService(InputMethodManager::class.java)

fun Activity.hideKeyboardFromActivity() {
    // Falls back to the decor view so there is always a window token to hide the keyboard from.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Shows the string resource as the field's error, or clears the error when [resId] is null.
 */
fun TextInputLayout.setErrorResource(@StringRes resId: Int?) {
    // A null [resId] clears the error, and no string is looked up.
    error = resId?.let { context.getString(it) }
}

/**
 * Loads [url] (an address, a resource id or anything Glide takes) into the view; [preview] is
 * shown as a thumbnail while the full image loads. [onResult] learns whether loading succeeded.
 */
fun ImageView.loadImage(
    url: Any?,
    preview: Any? = null,
    transformation: Transformation<Bitmap>? = null,
    onResult: ((Boolean) -> Unit)? = null
) {
    // Glide.with(view) ties the request to the lifecycle of the view's host.
    val requests = Glide.with(this)
    var request = requests.load(url)
    if (preview != null) request = request.thumbnail(requests.load(preview))
    if (transformation != null) request = request.transform(transformation)
    if (onResult != null) {
        request = request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                onResult(false)
                // Returning false lets Glide still set the error drawable on the view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onResult(true)
                // Returning false lets Glide still set the loaded image on the view.
                return false
            }
        })
    }
    request.into(this)
}

/**
 * Shows the view when [visible]; otherwise hides it, INVISIBLE when [useInvisible], else GONE.
 * With [animate] the view fades in or out.
 */
fun View.setVisibilityState(visible: Boolean, useInvisible: Boolean = false, animate: Boolean = false) {
    val hidden = if (useInvisible) View.INVISIBLE else View.GONE
    if (!animate) {
        visibility = if (visible) View.VISIBLE else hidden
        return
    }
    // Cancels a running fade so that its end action, which runs only when a fade ends normally,
    // cannot hide the view again after it is shown.
    animate().cancel()
    if (visible) {
        // A view that is already visible keeps its alpha, so it does not flash when shown again.
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        // Clears any listener left on the view's shared animator.
        animate().alpha(1f).setListener(null)
    } else if (visibility == View.VISIBLE) {
        animate().alpha(0f).withEndAction {
            visibility = hidden
            // Restores full alpha so a later show without animation is opaque.
            alpha = 1f
        }
    }
}

/**
 * Sets the margins that are given and keeps the others as they are.
 */
fun View.setMarginsWithDefaults(
    start: Int = marginStart,
    top: Int = marginTop,
    end: Int = marginEnd,
    bottom: Int = marginBottom
) {
    // The defaults are read when the call is made. The layout params must be MarginLayoutParams,
    // or the cast throws.
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginStart = start
        topMargin = top
        marginEnd = end
        bottomMargin = bottom
    }
}

/**
 * The height of the system status bar in pixels, or 0 when the system doesn't tell it.
 */
fun Context.statusBarHeight(): Int {
    // getIdentifier gives 0 when the system has no such dimension.
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
}

fun Fragment.getSupportActivity(): AppCompatActivity? = activity as? AppCompatActivity

fun android.widget.EditText.setTextValue(value: String) = setText(value)

/**
 * The field takes clicks but no typing and no focus.
 */
fun android.widget.EditText.makeReadOnly() {
    // Clicks still reach an OnClickListener; only focus and typing are blocked.
    isFocusable = false
    isCursorVisible = false
    // With no key listener, keys typed into the field are ignored.
    keyListener = null
}

/**
 * Replaces the stored favourite ids with [items].
 */
suspend fun FavoriteItemsDao.clearAndInsertFavoriteItems(items: List<FavoriteItem>) {
    // These are two separate calls, so a reader between them sees an empty table; an empty [items]
    // leaves it empty.
    clearAll()
    insertAll2(items)
}

/** The inflater of the view's context, for views that inflate their own layout. */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
