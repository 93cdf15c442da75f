/*
 * Converts a JSONObject into an Android Bundle. Nested objects are handled by recursion; every
 * other value is stored by the Converter registered for its runtime class. Keys holding JSON null
 * are dropped, so they are absent from the Bundle. init registers converters for boxed Boolean,
 * Int, Long and Double, plus String, String array and JSONArray. A value of an unregistered class
 * throws IllegalArgumentException, and so does a String array value.
 */
package app.core

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public object JsonBundleConverter {
  @JvmStatic
  @Throws(JSONException::class)
  public fun toBundle(jsonObject: JSONObject): Bundle {
    val convertedBundle : Bundle = Bundle()
    val keys : Iterator<String> = jsonObject.keys()
    while (keys.hasNext()) {
      val key : String = keys.next()
      val value : Any = jsonObject.get(key)
      // JSONObject.NULL is a sentinel object, not Kotlin null. Keys holding it are skipped rather
      // than stored.
      if (value == JSONObject.NULL) {
        Unit
      } else {
        if (value is JSONObject) {
          convertedBundle.putBundle(key, this.toBundle(value))
        } else {
          // Lookup matches the exact class only. A value whose class has no entry reaches
          // errorUnknownType.
          val converter : Converter = converters[value.javaClass]
              ?: errorUnknownType(value.javaClass)
          converter.put(convertedBundle, key, value)
        }
      }
    }
    return convertedBundle
  }

  public val converters : MutableMap<Class<*>, Converter> = HashMap()

  private fun errorUnknownType(type: Class<out Any>?): Nothing {
    throw IllegalArgumentException("Unsupported type: " + type)
  }

  init {
    // Keys use boxed classes via javaObjectType, because JSONObject.get returns objects such as
    // java.lang.Integer, not primitive types.
    converters[Boolean::class.javaObjectType] = object : Converter {
      public override fun put(bundle: Bundle, key: String, value: Any) {
        bundle.putBoolean(key, value as Boolean)
      }
    }

    converters[Int::class.javaObjectType] = object : Converter {
      public override fun put(bundle: Bundle, key: String, value: Any) {
        bundle.putInt(key, value as Int)
      }
    }

    converters[Long::class.javaObjectType] = object : Converter {
      public override fun put(bundle: Bundle, key: String, value: Any) {
        bundle.putLong(key, value as Long)
      }
    }

    converters[Double::class.javaObjectType] = object : Converter {
      public override fun put(bundle: Bundle, key: String, value: Any) {
        bundle.putDouble(key, value as Double)
      }
    }

    converters[String::class.java] = object : Converter {
      public override fun put(bundle: Bundle, key: String, value: Any) {
        bundle.putString(key, value as String)
      }
    }

    converters[Array<String>::class.java] = object : Converter {
      public override fun put(bundle: Bundle, key: String, value: Any) {
        throw IllegalArgumentException("Unexpected type from JSON")
      }
    }

    converters[JSONArray::class.java] = object : Converter {
      public override fun put(bundle: Bundle, key: String, value: Any) {
        value as JSONArray
        val list: java.util.ArrayList<String> = arrayListOf()
        // An empty array still stores an empty list, so the key is present in the Bundle.
        if (value.length() == 0) {
          bundle.putStringArrayList(key, list as ArrayList<String>)
          return
        }
        for (i in 0 until value.length()) {
          // Only String elements are accepted. For example, ["a", 1] throws on the 1 before
          // anything is stored under the key.
          when (val item = value[i]) {
            is String -> list.add(item)
            else -> throw IllegalArgumentException("Unexpected type in an array: " + item.javaClass)
          }
        }
        bundle.putStringArrayList(key, list as ArrayList<String>)
      }
    }
  }

  public interface Converter {
    @Throws(JSONException::class)
    public fun put(bundle: Bundle, key: String, value: Any)
  }
}
