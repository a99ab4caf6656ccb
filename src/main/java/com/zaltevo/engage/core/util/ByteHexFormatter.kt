package com.zaltevo.engage.core.util

/**
 *
 * Converts data from byte to hex format
 *
 * @param value byte value to convert
 * @return hex formatted value
 *
 */
class ByteHexFormatter : (Byte) -> String {
    /**
     * Always two lowercase digits. For example, 10 gives "0a", and a negative byte is formatted
     * unsigned, so -1 gives "ff".
     */
    override fun invoke(value: Byte) = "%02x".format(value)
}
