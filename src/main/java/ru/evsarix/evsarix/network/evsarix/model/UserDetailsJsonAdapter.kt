/*
 * Converts UserDetails to and from a JSON object whose seven keys each map to one nullable string
 * property. fromJson collects values in locals and tracks which keys appeared in a bit mask. If
 * all seven keys appeared it calls the plain constructor; otherwise it calls the cached
 * default-argument constructor with that mask. toJson writes every key in a fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] для [UserDetails].
 *
 * Если в JSON пришли не все поля, объект создаётся через синтетический
 * конструктор с маской значений по умолчанию.
 */
class UserDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDetails>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "phone_number",
        "email",
        "birthdate",
        "gender",
        "password",
    )

    /**
     * One adapter reads and writes all seven fields, since every property is a nullable string.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    @Volatile
    private var constructorRef: Constructor<UserDetails>? = null

    override fun fromJson(reader: JsonReader): UserDetails {
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var birthdate: String? = null
        var gender: String? = null
        var password: String? = null
        // Every bit starts set, meaning "use the default". Each key read clears its own bit, from
        // first_name 0x01 up to password 0x40. A repeated key overwrites the value and leaves its
        // bit cleared.
        var mask = -0x1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {firstName = stringAdapter.fromJson(reader); mask = mask and 0x01.inv()}
                1 -> {lastName = stringAdapter.fromJson(reader); mask = mask and 0x02.inv()}
                2 -> {phoneNumber = stringAdapter.fromJson(reader); mask = mask and 0x04.inv()}
                3 -> {email = stringAdapter.fromJson(reader); mask = mask and 0x08.inv()}
                4 -> {birthdate = stringAdapter.fromJson(reader); mask = mask and 0x10.inv()}
                5 -> {gender = stringAdapter.fromJson(reader); mask = mask and 0x20.inv()}
                6 -> {password = stringAdapter.fromJson(reader); mask = mask and 0x40.inv()}
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When all seven bits are cleared, -1 and not 0x7F gives -0x80. Every value then came from
        // JSON and the plain constructor is enough.
        if (mask == -0x80) {
            return UserDetails(firstName, lastName, phoneNumber, email, birthdate, gender, password)
        }
        var ctor = constructorRef
        if (ctor == null) {
            ctor = UserDetails::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: a body holding only email gives mask -1 and not 0x08 = -9. The constructor then
        // uses defaults for the six set bits and the read value for email. The trailing null fills
        // the marker parameter.
        return ctor.newInstance(
            firstName, lastName, phoneNumber, email,
            birthdate, gender, password,
            mask, null,
        )
    }

    /**
     * A null value throws; wrapping with nullSafe() is needed to write a null UserDetails. Every
     * key is written even when its value is null, and whether such pairs appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value.birthdate)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UserDetails)"
}
