package app.core

/** The fields of the manual receipt form. */
enum class InputField {
    /**
     * One constant per field of the manual receipt form.
     */
    Date, Amount, FiscalDrive, FiscalDocument, FiscalSign
}
