/*
 * Wraps an XmlResourceParser while attributes are read, folding the changing-configuration flags
 * of each TypedArray passed to readFloat or addConfigChanges into configChanges.
 */
package app.vector

import P1.b_2
import a9.c_2
import android.content.res.TypedArray
import android.content.res.XmlResourceParser

class VectorParser(val xmlParser: XmlResourceParser) {
    val floatBuffer = c_2(9, false).apply { c = FloatArray(64) }
    var configChanges = 0
        private set

    fun readFloat(array: TypedArray, key: String, index: Int, defaultValue: Float): Float {
        // The array value is used only when b_2.e(xmlParser, key) is true; either way, the array's
        // flags are recorded.
        var value = defaultValue
        if (b_2.e(xmlParser, key)) {
            value = array.getFloat(index, defaultValue)
        }
        addConfigChanges(array.changingConfigurations)
        return value
    }

    fun addConfigChanges(configsChanged: Int) {
        // Bitwise OR only adds bits: flags 0x1 then 0x4 give 0x5, and no bit is ever cleared.
        configChanges = configsChanged or configChanges
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorParser) return false
        return xmlParser == other.xmlParser && configChanges == other.configChanges
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = result * 31 + configChanges.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$configChanges)"
    }
}
