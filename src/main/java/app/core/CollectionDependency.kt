package app.core

import androidx.fragment.app.Fragment

/**
 * What the collection screen is given for its fragment.
 */
class CollectionDependency(val fragment: Fragment)
