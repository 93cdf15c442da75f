/*
 * Reads and writes Item values as JSON objects for Moshi. Delegate adapters are fetched once in
 * the constructor. Non-null ones serve the required id, name, image_url, quantity_in_stock,
 * discount_threshold and price keys, and nullable ones serve the rest. fromJson gathers key values
 * into locals in a single pass and constructs the Item only after the object closes, throwing when
 * a required key was absent or null. toJson emits all thirteen keys in declaration order.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
   /**
    * The when in fromJson relies on these thirteen positions, from 0 for id up to 12 for
    * promo_ends_at, so change both together.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url", "hide_quantity_label", "quantity_in_stock", "discount_threshold", "promotional_discount_threshold", "price", "colors", "brand", "promo_type", "promo_starts_at", "promo_ends_at")
   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
   /**
    * The boxed type (javaObjectType) selects Moshi's nullable Boolean adapter, so a JSON null here
    * yields null instead of an error. The same holds for the Int adapter below.
    */
   private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideQuantityLabel")
   private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "promotionalDiscountThreshold")
   private val listOfProductColorAdapter: JsonAdapter<List<ProductColor>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductColor::class.java), emptySet(), "colors")
   private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java, emptySet(), "brand")
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promoType")
   /**
    * Moshi has no built-in adapter for java.util.Date, so the Moshi given to this constructor must
    * have one registered. The same delegate serves both promo date keys.
    */
   private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "promoStartsAt")

   override fun fromJson(reader: JsonReader): Item {
      reader.beginObject()
      var id: Int? = null
      var quantityInStock: Int? = null
      var discountThreshold: Int? = null
      var price: Int? = null
      var name: String? = null
      var imageUrl: String? = null
      var hideQuantityLabel: Boolean? = null
      var promotionalDiscountThreshold: Int? = null
      var colors: List<ProductColor>? = null
      var brand: Brand? = null
      var promoType: String? = null
      var promoStartsAt: Date? = null
      var promoEndsAt: Date? = null
      while (reader.hasNext()) {
         // selectName leaves an unmatched key unread, so skipName and then skipValue discard the
         // pair. A repeated key overwrites its earlier value.
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown key: skip it together with its value
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               id = intAdapter.fromJson(reader)
               if (id == null) {
                  // An explicit null for a required key fails here, at its position in the stream;
                  // an absent key is caught only after endObject.
                  throw Util.unexpectedNull("id", "id", reader)
               }
            }
            1 -> {
               name = stringAdapter.fromJson(reader)
               if (name == null) {
                  throw Util.unexpectedNull("name", "name", reader)
               }
            }
            2 -> {
               imageUrl = stringAdapter.fromJson(reader)
               if (imageUrl == null) {
                  throw Util.unexpectedNull("imageUrl", "image_url", reader)
               }
            }
            // Optional keys take whatever the nullable adapter returns, so an explicit null and a
            // missing key both end up as null.
            3 -> hideQuantityLabel = nullableBooleanAdapter.fromJson(reader)
            4 -> {
               quantityInStock = intAdapter.fromJson(reader)
               if (quantityInStock == null) {
                  throw Util.unexpectedNull("quantityInStock", "quantity_in_stock", reader)
               }
            }
            5 -> {
               discountThreshold = intAdapter.fromJson(reader)
               if (discountThreshold == null) {
                  throw Util.unexpectedNull("discountThreshold", "discount_threshold", reader)
               }
            }
            6 -> promotionalDiscountThreshold = nullableIntAdapter.fromJson(reader)
            7 -> {
               price = intAdapter.fromJson(reader)
               if (price == null) {
                  throw Util.unexpectedNull("price", "price", reader)
               }
            }
            8 -> colors = listOfProductColorAdapter.fromJson(reader)
            9 -> brand = nullableBrandAdapter.fromJson(reader)
            10 -> promoType = nullableStringAdapter.fromJson(reader)
            11 -> promoStartsAt = nullableDateAdapter.fromJson(reader)
            12 -> promoEndsAt = nullableDateAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      // Required keys are checked in the order id, name, image_url, quantity_in_stock,
      // discount_threshold, price, and the first absent one is reported. For
      // {"id":1,"name":"a","image_url":"u","quantity_in_stock":3,"price":10}, the error names
      // discount_threshold even though all the other required keys are present.
      return if (id != null) {
         if (name != null) {
            if (imageUrl != null) {
               if (quantityInStock != null) {
                  var quantityInStockValue: Int = quantityInStock
                  if (discountThreshold != null) {
                     var discountThresholdValue: Int = discountThreshold
                     if (price != null) {
                        // Arguments are positional and must follow Item's parameter order. The
                        // optional values pass through as read, possibly null.
                        Item(id, name, imageUrl, hideQuantityLabel, quantityInStockValue, discountThresholdValue, promotionalDiscountThreshold, price, colors, brand, promoType, promoStartsAt, promoEndsAt)
                     } else {
                        throw Util.missingProperty("price", "price", reader)
                     }
                  } else {
                     throw Util.missingProperty("discountThreshold", "discount_threshold", reader)
                  }
               } else {
                  throw Util.missingProperty("quantityInStock", "quantity_in_stock", reader)
               }
            } else {
               throw Util.missingProperty("imageUrl", "image_url", reader)
            }
         } else {
            throw Util.missingProperty("name", "name", reader)
         }
      } else {
         throw Util.missingProperty("id", "id", reader)
      }
   }

   override fun toJson(writer: JsonWriter, value: Item?) {
      if (value == null) {
         // This adapter refuses to write a null Item; wrap it with nullSafe() to allow null
         // output.
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("id")
         intAdapter.toJson(writer, value.id)
         writer.name("name")
         stringAdapter.toJson(writer, value.name)
         writer.name("image_url")
         stringAdapter.toJson(writer, value.imageUrl)
         writer.name("hide_quantity_label")
         // Nullable properties are still handed to their adapters when null; the writer's
         // serializeNulls setting decides whether a null key is emitted.
         nullableBooleanAdapter.toJson(writer, value.hideQuantityLabel)
         writer.name("quantity_in_stock")
         intAdapter.toJson(writer, value.quantityInStock)
         writer.name("discount_threshold")
         intAdapter.toJson(writer, value.discountThreshold)
         writer.name("promotional_discount_threshold")
         nullableIntAdapter.toJson(writer, value.promotionalDiscountThreshold)
         writer.name("price")
         intAdapter.toJson(writer, value.price)
         writer.name("colors")
         listOfProductColorAdapter.toJson(writer, value.colors)
         writer.name("brand")
         nullableBrandAdapter.toJson(writer, value.brand)
         writer.name("promo_type")
         nullableStringAdapter.toJson(writer, value.promoType)
         writer.name("promo_starts_at")
         nullableDateAdapter.toJson(writer, value.promoStartsAt)
         writer.name("promo_ends_at")
         nullableDateAdapter.toJson(writer, value.promoEndsAt)
         writer.endObject()
      }
   }

   /**
    * Serves only as a debugging label and plays no part in reading or writing.
    */
   override fun toString(): String {
      return "GeneratedJsonAdapter(Item)"
   }
}
