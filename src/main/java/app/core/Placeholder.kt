package app.core

/**
 * Has no members.
 */
class Placeholder
