package app.core

/**
 * A singleton analytics event reported under the name questionnaire_skip.
 */
object QuestionnaireSkipEvent : AnalyticsEvent(eventName = "questionnaire_skip")
