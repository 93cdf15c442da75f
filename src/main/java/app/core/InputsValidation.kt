/*
 * Holds one missing-input flag per form field; hasErrors is true if any flag is true.
 */
package app.core

data class InputsValidation(
    val firstNameIsEmpty: Boolean,
    val lastNameIsEmpty: Boolean,
    val phoneNumberIsEmpty: Boolean,
    val emailIsEmpty: Boolean,
    val paymentIsNotSelected: Boolean
) {
    val hasErrors: Boolean
        get() = firstNameIsEmpty || lastNameIsEmpty || phoneNumberIsEmpty || emailIsEmpty ||
            paymentIsNotSelected
}
