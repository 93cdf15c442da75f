/*
 * Checks the Moshi adapter for UserDetails both ways: reading skips unknown keys and keeps
 * defaults, and writing uses the server's snake_case names and round-trips.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class UserDetailsJsonAdapterTest {

    private val adapter = UserDetailsJsonAdapter(Moshi.Builder().build())

    @Test
    fun `fields left out of the json keep their defaults and unknown keys are skipped`() {
        // city and gender must leave the result equal to one built from first_name and email
        // alone.
        val details = adapter.fromJson("""{"first_name":"Анна","email":"a@b.ru","city":"Москва","gender":null}""")

        assertEquals(UserDetails(firstName = "Анна", email = "a@b.ru"), details)
    }

    @Test
    fun `writes the server's field names`() {
        val json = adapter.toJson(UserDetails(firstName = "Анна", phoneNumber = "+79990000000"))

        assertEquals(UserDetails(firstName = "Анна", phoneNumber = "+79990000000"), adapter.fromJson(json))
        assert(json.contains("\"phone_number\":\"+79990000000\"")) { json }
    }
}
