/*
 * Converts PromoCodeCampaign to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks Moshi once for an adapter for each property type, and both directions reuse
 * them. fromJson matches each key against a precomputed name table, collects the values in local
 * nullable variables and builds the object only after the whole JSON object is read. toJson writes
 * every property in a fixed order. Required properties fail decoding when null or missing, while
 * location, instructions and points pass through as null.
 */
package ru.evsarix.evsarix.network.evsarix.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import java.util.Objects

class PromoCodeCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeCampaign>() {
  /**
   * Positions in this table are the indexes that selectName returns and that the when branches in
   * fromJson dispatch on, so adding or reordering a key must change both together; for example
   * "points_count" is index 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "description", "location", "url", "starts_at", "ends_at", "logo_url", "logo_thumb_url",
      "image_url", "image_thumb_url", "instructions", "points", "points_count")

  /**
   * Shared by id and pointsCount even though it is labelled "id"; likewise stringAdapter serves
   * every required string property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startsAt")

  private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "instructions")

  private val pointListAdapter: JsonAdapter<List<PromoCodeCampaignPoint>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PromoCodeCampaignPoint::class.java), emptySet(), "points")

  /**
   * Capacity 39 equals the exact length of "GeneratedJsonAdapter(PromoCodeCampaign)": 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PromoCodeCampaign").append(')') }

  override fun fromJson(reader: JsonReader): PromoCodeCampaign {
    var id: Int? = null
    var name: String? = null
    var description: String? = null
    var location: String? = null
    var url: String? = null
    var startsAt: Date? = null
    var endsAt: Date? = null
    var logoUrl: String? = null
    var logoThumbUrl: String? = null
    var imageUrl: String? = null
    var imageThumbUrl: String? = null
    var instructions: List<String>? = null
    var points: List<PromoCodeCampaignPoint>? = null
    var pointsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside the options table gives -1 and is skipped along with its value, so extra
      // server fields are ignored; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit null on a required key throws at once, naming both the Kotlin property and
        // the JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        // A null location and an absent one both end as null, so the result cannot tell them
        // apart.
        3 -> location = nullableStringAdapter.fromJson(reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        5 -> startsAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt",
            "starts_at", reader)
        6 -> endsAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt", "ends_at",
            reader)
        7 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logo_url", reader)
        8 -> logoThumbUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoThumbUrl",
            "logo_thumb_url", reader)
        9 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        10 -> imageThumbUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "imageThumbUrl", "image_thumb_url", reader)
        // Lists are nullable, so null or absent instructions or points stay null rather than
        // becoming empty lists.
        11 -> instructions = stringListAdapter.fromJson(reader)
        12 -> points = pointListAdapter.fromJson(reader)
        13 -> pointsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsCount",
            "points_count", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing required keys are only detected after the object is fully consumed; for example a
    // payload without "ends_at" throws missingProperty for endsAt.
    reader.endObject()
    return PromoCodeCampaign(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        location = location,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
        endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
        logoThumbUrl = logoThumbUrl ?: throw Util.missingProperty("logoThumbUrl", "logo_thumb_url",
            reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        imageThumbUrl = imageThumbUrl ?: throw Util.missingProperty("imageThumbUrl",
            "image_thumb_url", reader),
        instructions = instructions,
        points = points,
        pointsCount = pointsCount ?: throw Util.missingProperty("pointsCount", "points_count",
            reader))
  }

  override fun toJson(writer: JsonWriter, value: PromoCodeCampaign?) {
    // Writing a null campaign throws; callers needing null output must wrap the adapter with
    // nullSafe(), as the message says.
    val value_ = Objects.requireNonNull<PromoCodeCampaign>(value,
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("location")
    // Null location, instructions or points go through the writer's null handling, so whether the
    // key appears depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("starts_at")
    dateAdapter.toJson(writer, value_.startsAt)
    writer.name("ends_at")
    dateAdapter.toJson(writer, value_.endsAt)
    writer.name("logo_url")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("logo_thumb_url")
    stringAdapter.toJson(writer, value_.logoThumbUrl)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("image_thumb_url")
    stringAdapter.toJson(writer, value_.imageThumbUrl)
    writer.name("instructions")
    stringListAdapter.toJson(writer, value_.instructions)
    writer.name("points")
    pointListAdapter.toJson(writer, value_.points)
    writer.name("points_count")
    intAdapter.toJson(writer, value_.pointsCount)
    writer.endObject()
  }
}
