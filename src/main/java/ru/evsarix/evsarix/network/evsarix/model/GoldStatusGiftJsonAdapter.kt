/*
 * Converts between JSON objects and GoldStatusGift values through Moshi's JsonAdapter interface.
 * The constructor fetches one delegate adapter per value type from the supplied Moshi, and the int
 * and string delegates are each reused for two keys. fromJson walks the object's keys once,
 * matches them against a fixed option list and collects the values in locals. It builds the object
 * only after the closing brace, once every required key has been seen. toJson writes the six keys
 * in a fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoldStatusGiftJsonAdapter(moshi: Moshi) : JsonAdapter<GoldStatusGift>() {
   /**
    * Positions in this list are the indexes that selectName returns and that the when in fromJson
    * switches on, so inserting or reordering a name here must be matched there.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url", "quantity_in_stock", "brand", "colors")
   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
   private val brandAdapter: JsonAdapter<Brand> = moshi.adapter(Brand::class.java, emptySet(), "brand")
   /**
    * Built from a parameterized List<ProductColor> type so Moshi can resolve the element adapter.
    * Unlike the other delegates, its result is allowed to be null.
    */
   private val listOfProductColorAdapter: JsonAdapter<List<ProductColor>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductColor::class.java), emptySet(), "colors")

   override fun fromJson(reader: JsonReader): GoldStatusGift {
      reader.beginObject()
      var id: Int? = null
      var quantityInStock: Int? = null
      var name: String? = null
      var imageUrl: String? = null
      var brand: Brand? = null
      var colors: List<ProductColor>? = null
      while (reader.hasNext()) {
         // -1 means the key is not in options. selectName leaves that name unread, so it must be
         // skipped before its value. A key that appears twice keeps its last value.
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown key: skip it together with its value
               reader.skipName()
               reader.skipValue()
               continue
            }
            0 -> {
               id = intAdapter.fromJson(reader)
               if (id == null) {
                  // A key that is present with a JSON null fails here at once, whereas an absent
                  // key is reported only after the object ends.
                  throw Util.unexpectedNull("id", "id", reader)
               }
               continue
            }
            1 -> {
               name = stringAdapter.fromJson(reader)
               if (name == null) {
                  throw Util.unexpectedNull("name", "name", reader)
               }
               continue
            }
            2 -> {
               imageUrl = stringAdapter.fromJson(reader)
               if (imageUrl == null) {
                  throw Util.unexpectedNull("imageUrl", "image_url", reader)
               }
               continue
            }
            3 -> {
               quantityInStock = intAdapter.fromJson(reader)
               if (quantityInStock == null) {
                  throw Util.unexpectedNull("quantityInStock", "quantity_in_stock", reader)
               }
               continue
            }
            4 -> {
               brand = brandAdapter.fromJson(reader)
               if (brand == null) {
                  throw Util.unexpectedNull("brand", "brand", reader)
               }
               continue
            }
            // colors has no null check, so a JSON null and an absent key both leave it null.
            5 -> colors = listOfProductColorAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      // Required keys are checked in the order id, name, image_url, quantity_in_stock, brand, and
      // only the first absent one is reported; for example, {"name":"x"} fails on id.
      if (id == null) {
         throw Util.missingProperty("id", "id", reader)
      } else {
         var idValue: Int = id
         if (name == null) {
            throw Util.missingProperty("name", "name", reader)
         } else {
            if (imageUrl == null) {
               throw Util.missingProperty("imageUrl", "image_url", reader)
            } else if (quantityInStock == null) {
               throw Util.missingProperty("quantityInStock", "quantity_in_stock", reader)
            } else {
               var quantityInStockValue: Int = quantityInStock
               return if (brand == null) {
                  throw Util.missingProperty("brand", "brand", reader)
               } else GoldStatusGift(idValue, name, imageUrl, quantityInStockValue, brand, colors)
            }
         }
      }
   }

   override fun toJson(writer: JsonWriter, value: GoldStatusGift?) {
      if (value == null) {
         // This adapter refuses to write a null GoldStatusGift; callers that need null output must
         // wrap it with nullSafe().
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("id")
         intAdapter.toJson(writer, value.id)
         writer.name("name")
         stringAdapter.toJson(writer, value.name)
         writer.name("image_url")
         stringAdapter.toJson(writer, value.imageUrl)
         writer.name("quantity_in_stock")
         intAdapter.toJson(writer, value.quantityInStock)
         writer.name("brand")
         brandAdapter.toJson(writer, value.brand)
         // colors is passed here even when it is null; whether the key then appears depends on the
         // writer's serializeNulls setting.
         writer.name("colors")
         listOfProductColorAdapter.toJson(writer, value.colors)
         writer.endObject()
      }
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(GoldStatusGift)"
   }
}
