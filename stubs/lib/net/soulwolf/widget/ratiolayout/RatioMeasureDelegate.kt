// Stands in for the RatioLayout library's view contract (net.soulwolf.widget.ratiolayout), which
// no registry serves: a view that keeps its width and height in a set ratio.
package net.soulwolf.widget.ratiolayout

interface RatioMeasureDelegate {
    /** Width:height becomes datumWidth:datumHeight; [mode] names the side that stays as measured. */
    fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float)

    /** Height equals width. */
    fun setSquare(square: Boolean)

    /** Height becomes width / aspectRatio. */
    fun setAspectRatio(aspectRatio: Float)
}
