/*
 * Holds a writable boolean LiveData; observers of state get a value only when it differs from the
 * previous one.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

class BooleanStateHolder {

    val mutableState = MutableLiveData<Boolean>()

    val state: LiveData<Boolean> = mutableState.distinctUntilChanged()

}
