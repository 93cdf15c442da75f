/*
 * Epoxy model that shows the order recipient's name, phone and e-mail; setContactData must give it
 * the data before it binds.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemOrderRecipientBinding

/** Epoxy model of the order's recipient: name, phone and e-mail. */
open class OrderRecipientModel : ViewBindingModel<ItemOrderRecipientBinding>(R.layout.item_order_recipient) {
    /**
     * Must be set before bindView runs, or reading it throws.
     */
    lateinit var contactData: ContactData

    fun setContactData(contactData: ContactData): OrderRecipientModel = apply { this.contactData = contactData }

    override fun bindView(viewBinding: ItemOrderRecipientBinding) {
        // listOfNotNull drops a missing first or last name, so a lone last name shows without a
        // stray space.
        viewBinding.nameView.text = listOfNotNull(contactData.firstName, contactData.lastName).joinToString(" ")
        viewBinding.phoneNumberView.text = contactData.phoneNumber
        viewBinding.emailView.text = contactData.email
    }
}
