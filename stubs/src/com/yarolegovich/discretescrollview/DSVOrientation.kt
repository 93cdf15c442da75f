// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry here serves.
package com.yarolegovich.discretescrollview

enum class DSVOrientation {
    HORIZONTAL, VERTICAL
}
