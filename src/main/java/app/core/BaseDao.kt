package app.core

/**
 * The common supertype of the app's data access objects, each for entities of type [T].
 */
interface BaseDao<T>
