/*
 * Checks ConfirmViewModel's password change: local rules refuse a new password before any
 * repository call, and a refused log-in with the current password marks the old-password field.
 * The UserRepository is a dynamic proxy that records every method name in calls and fails
 * authenticate unless its second argument equals oldPassword. errors() idles the main looper and
 * reads resultState's content.
 */
package app.core

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.User

/**
 * The password form refuses a short or unequal new password without asking the server, and a
 * wrong current password (refused log-in) marks the current-password field.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmViewModelTest {

    private val calls = mutableListOf<String>()
    private val user = User(1, null, null, null, "buyer@example.com", null, null, 0, null, null, null, null, null, null, false, "token")

    private val dispatchers = object : CoroutineDispatchers {
        override fun ioDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
    }

    /**
     * The proxy answers getCachedUser with the fixture user; authenticate succeeds only when
     * args[1] equals oldPassword and otherwise returns a CodedError 401 wrapping an HttpException;
     * every other call returns Unit.
     */
    private fun viewModel(oldPassword: String) = ConfirmViewModel(
        dispatchers,
        java.lang.reflect.Proxy.newProxyInstance(
            UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
        ) { _, method, args ->
            calls += method.name
            when (method.name) {
                "getCachedUser" -> user
                "authenticate" -> if (args[1] == oldPassword) Result.Success<User, ErrorState>(user)
                else Result.Failure<User, ErrorState>(ErrorState.CodedError(401, HttpException(Response.error<Any>(401, okhttp3.ResponseBody.create(null, ""))), ""))
                else -> Unit
            }
        } as UserRepository
    )

    private fun ConfirmViewModel.errors(): PasswordErrors {
        shadowOf(Looper.getMainLooper()).idle()
        return resultState.value!!.content
    }

    /**
     * "123" breaks the format rule, and "newpass1" against "newpass2" breaks equality; calls
     * staying empty proves that neither reached the repository.
     */
    @Test
    fun shortOrUnequalNewPasswordIsRefusedByTheForm() {
        val vm = viewModel("secret1")
        vm.changePassword("secret1", "123", "123")
        assertEquals(R.string.error_password_format, vm.errors().newPasswordError)
        vm.changePassword("secret1", "newpass1", "newpass2")
        assertEquals(R.string.password_change_error_mismatch, vm.errors().newPassword2Error)
        assertEquals(emptyList<String>(), calls)
    }

    /**
     * The repository is asked for the cached user and then for authenticate, in that order, and
     * since the log-in fails, no action state is published.
     */
    @Test
    fun wrongCurrentPasswordMarksItsField() {
        val vm = viewModel("secret1")
        vm.changePassword("wrong1", "newpass1", "newpass1")
        assertEquals(R.string.password_change_error_old, vm.errors().oldPasswordError)
        assertEquals(listOf("getCachedUser", "authenticate"), calls)
        assertNull(vm.actionState.value)
    }
}
