/*
 * List placeholder item holding an optional title, either as a resource id or as text, plus text,
 * button and image resources.
 */
package app.core

open class EmptyListItem(
  var revision: Int = 0,
  val titleResId: Int? = null,
  val title: String? = null,
  val textResId: Int,
  val buttonTextResId: Int,
  val imageResId: Int
) : ListItem, Cloneable {

  /**
   * Every instance reports the same id, so only equals tells two empty items apart.
   */
  override fun getId(): String = ID

  /**
   * Compares all six fields, so revision 0 and revision 1 with identical resources are unequal
   * even though both share the same id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmptyListItem) return false
    if (this.revision != other.revision) return false
    if (this.titleResId != other.titleResId) return false
    if (this.title != other.title) return false
    if (this.textResId != other.textResId) return false
    if (this.buttonTextResId != other.buttonTextResId) return false
    return this.imageResId == other.imageResId
  }

  /**
   * Folds the fields with multiplier 31, and null title fields count as 0.
   */
  override fun hashCode(): Int {
    var result = this.revision
    result = 31 * result + (this.titleResId ?: 0)
    result = 31 * result + (this.title?.hashCode() ?: 0)
    result = 31 * result + this.textResId
    result = 31 * result + this.buttonTextResId
    result = 31 * result + this.imageResId
    return result
  }

  public override fun clone(): EmptyListItem {
    return EmptyListItem(this.revision, this.titleResId, this.title, this.textResId, this.buttonTextResId, this.imageResId)
  }

  companion object {
    private const val ID = "ITEM_EMPTY_LIST"
  }

}
