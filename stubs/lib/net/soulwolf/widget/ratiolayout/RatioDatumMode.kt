// Stands in for the RatioLayout library's datum mode, which no registry serves: the side a ratio
// keeps, the other side being worked out from it.
package net.soulwolf.widget.ratiolayout

enum class RatioDatumMode {
    WIDTH,
    HEIGHT
}
