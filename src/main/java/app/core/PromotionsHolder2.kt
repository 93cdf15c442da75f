/*
 * Holds a PromotionsRepository privately; the class declares no members that use it.
 */
package app.core

class PromotionsHolder2(private val promotionsRepository: PromotionsRepository)
