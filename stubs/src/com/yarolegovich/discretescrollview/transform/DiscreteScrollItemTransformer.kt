// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry here serves.
package com.yarolegovich.discretescrollview.transform

import android.view.View

interface DiscreteScrollItemTransformer {

    /** [position] is the item's offset from the centre in item sizes: 0 centred, -1 one to the left (or above). */
    fun transformItem(item: View, position: Float)
}
