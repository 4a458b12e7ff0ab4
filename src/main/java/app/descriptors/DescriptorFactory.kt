package app.descriptors

import app.serialization.SimpleSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind

object DescriptorFactory {
    /** The descriptor of a value serialized as a string under [serialName]. */
    @JvmStatic
    fun create(serialName: String): SimpleSerialDescriptor = SimpleSerialDescriptor(serialName, PrimitiveKind.STRING)
}
