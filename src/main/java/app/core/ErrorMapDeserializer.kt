package app.core

import java.lang.reflect.Type

class ErrorMapDeserializer : JsonElementDeserializer {

    override fun deserialize(
        json: JsonNode,
        typeOfT: Type?,
        context: JsonDeserializeContext?
    ): Any {
        val mapErrors = mutableMapOf<String, List<String?>>()
        val members = json.asObjectNode().members
        members.keys.forEach { key ->
            val valueNode = members.findNode(key)?.value
            // Every member value must be a JSON array, with its elements read as text. A missing
            // or non-array value fails this cast.
            val valueNodeArray = valueNode as JsonArrayNode
            mapErrors[key] = valueNodeArray.map { it.asText() }
        }
        return mapErrors
    }

}
