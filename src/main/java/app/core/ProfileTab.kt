/*
 * Singleton NavigationTab built with the string "profile".
 */
package app.core

object ProfileTab : NavigationTab("profile")
