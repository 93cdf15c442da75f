/*
 * Pages through product photos in a ViewPager, with one inflated ImageView per page. Callers fill
 * photos and set onPhotoClickListener directly, and getCount reads the list size each time.
 * instantiateItem adds the ImageView to the container and returns it as the page key.
 * isViewFromObject compares that key by equality, and destroyItem removes it.
 */
package app.core

import android.view.LayoutInflater

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.PhotoUiModel

/**
 * Адаптер для просмотра фото
 */
internal class PhotoPagerAdapter(
        onPhotoClickListener: ((position: Int, photos: List<PhotoUiModel>) -> Unit)?
) : PagerAdapter() {

    /**
     * Обработчик нажатия на фото; параметр конструктора не используется, слушатель задаётся через это свойство
     */
    var onPhotoClickListener: ((position: Int, photos: List<PhotoUiModel>) -> Unit)? = null

    /**
     * Список фото
     */
    val photos: MutableList<PhotoUiModel> = ArrayList()

    override fun getCount(): Int {
        return photos.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = photos[position]
        val imageView = LayoutInflater.from(container.context).inflate(R.layout.image_view_product, container, false) as ImageView
        imageView.loadImage(photo.imageUrl, photo.imageThumbUrl)
        // The listener is read when the click happens, so a listener set after the page was built
        // still fires. It receives this page's position and the current photos list.
        imageView.setOnClickListener(SafeClickListener(500L) {
            onPhotoClickListener?.invoke(position, photos)
        })
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
