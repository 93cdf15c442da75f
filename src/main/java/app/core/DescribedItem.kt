/*
 * List item keyed by itemId, with a mutable seen flag that starts as false.
 */
package app.core

class DescribedItem(val itemId: Int, val description: String, val position: Int,val createdAt:String) : ListItem {

    var seen = false

    override fun getId(): Any = itemId
}
