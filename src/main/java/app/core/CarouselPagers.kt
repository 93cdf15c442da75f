/*
 * An adapter delegate for the banner rows of the home feed. Each holder it creates gets a
 * ViewPager tied to that row's page indicator. Each bind gives the pager a fresh adapter over the
 * row's banners. Each page inflates an image for one banner, and a tap on it passes that banner to
 * the callback.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.rd.PageIndicatorView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.BannersList
import ru.evsarix.evsarix.databinding.ImageViewBannerBinding
import ru.evsarix.evsarix.databinding.ItemBannerBinding

/**
 * The banners carousel of the home feed; keeps every pager it creates in [pagers] so that the
 * feed can turn their pages.
 */
class CarouselPagers(
    private val onBannerClick: (Any) -> Unit
) : AdapterDelegate<List<ListItem>>() {

    /**
     * A pager is added once for each created holder and stays in this list for as long as the
     * delegate lives.
     */
    val pagers = ArrayList<ViewPager>()

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is BannersList

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val pager = binding.root.findViewById<ViewPager>(R.id.viewPagerBanners)!!
        // The indicator is linked to the pager once, at creation; later binds only swap the
        // pager's adapter.
        binding.root.findViewById<PageIndicatorView>(R.id.pagerIndicatorBanner)!!.setViewPager(pager)
        pagers.add(pager)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val banners = (items[position] as BannersList).banners
        // A new BannersAdapter on each bind puts the row's current banners into the pager.
        holder.itemView.findViewById<ViewPager>(R.id.viewPagerBanners)!!.adapter = BannersAdapter(banners)
    }

    private inner class BannersAdapter(private val banners: List<BannerUiModel>) : PagerAdapter() {

        override fun getCount(): Int = banners.size

        /**
         * instantiateItem returns the page view itself, so an identity check is enough here.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val banner = banners[position]
            val binding = ImageViewBannerBinding.inflate(LayoutInflater.from(container.context), container, false)
            binding.root.loadImage(banner.imageUrl)
            binding.root.setOnClickListener { onBannerClick(banner) }
            // The page must be added to the container before it is returned; destroyItem later
            // removes that same view.
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
