package decimal

// A decimal fraction with given number of digits after the decimal point.
// The number is represented as mantissa (the digits without the decimal point) / 10^digits.
internal class DecimalFraction(val mantissa: Int, val digits: Int) : Comparable<DecimalFraction> {
    init {
        require(digits >= 0) { "Digits must be non-negative, but was $digits" }
    }

    /**
     * Mantissa at [scale] digits: 1.5 (15, 1 digit) at scale 3 is 1500; lowering the scale
     * truncates toward zero, so 1.57 at scale 1 is 15.
     */
    fun rescale(scale: Int): Int = when {
        scale == digits -> mantissa
        scale > digits -> mantissa * PowersOfTen[scale - digits]
        else -> mantissa / PowersOfTen[digits - scale]
    }

    override fun compareTo(other: DecimalFraction): Int {
        val leastScale = maxOf(digits, other.digits)
        val otherMantissa = rescale(leastScale)
        val thisMantissa = other.rescale(leastScale)

        return otherMantissa.compareTo(thisMantissa)
    }

    override fun equals(other: Any?): Boolean {
        return other is DecimalFraction && compareTo(other) == 0
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val factor = PowersOfTen[digits]
        // Adding factor keeps leading zeros: mantissa 5 with 2 digits gives "105", then "05", so
        // "0.05".
        return "${mantissa / factor}.${(factor + mantissa % factor).toString().removePrefix("1")}"
    }
}
