package app.core

enum class Currency {
    RUB
}
