package app.core

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets.
 */
abstract class BaseFragment : BottomSheetDialogFragment()
