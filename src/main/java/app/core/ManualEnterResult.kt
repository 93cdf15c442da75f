package app.core

/** What the manual receipt form shows after a submission. */
sealed class ManualEnterResult {
    data class Snackbar(val text: String) : ManualEnterResult()

    data class ErrorDialog(val message: String) : ManualEnterResult()

    /** The receipt's amount when it was registered, -1 when it was refused. */
    data class Activation(val qrCodeValue: Int) : ManualEnterResult()

    /**
     * The fields that failed validation, for the form to mark.
     */
    data class ValidationErrors(val fields: List<InputField>) : ManualEnterResult()
}
