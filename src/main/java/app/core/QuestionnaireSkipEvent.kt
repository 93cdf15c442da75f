package app.core

/**
 * Sent when the user skips the questionnaire.
 */
object QuestionnaireSkipEvent : AnalyticsEvent(name = "questionnaire_skip")
