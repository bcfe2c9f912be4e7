/*
 * Lists the round lengths on offer, pairing each hole count with its display label.
 */
package app.telvono.viewmodels

enum class HoleCount(val holes: Int, val holeLabel: String) {
    NINE(9, "9 Holes"),
    EIGHTEEN(18, "18 Holes")
}
