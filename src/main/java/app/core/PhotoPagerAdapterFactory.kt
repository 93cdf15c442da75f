/*
 * Creates a new PhotoPagerAdapter on each call, with a null listener argument.
 */
package app.core

internal object PhotoPagerAdapterFactory : () -> PhotoPagerAdapter {
    override fun invoke(): PhotoPagerAdapter {
        return PhotoPagerAdapter(null)
    }
}
