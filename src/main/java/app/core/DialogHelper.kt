/*
 * Only keeps the Activity it was given, as a public property.
 */
package app.core

import android.app.Activity

class DialogHelper(val activity: Activity)
