package app.serialization

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor of a value written as one primitive, such as a date written as text. */
class SimpleSerialDescriptor(serialName: String, kind: PrimitiveKind) :
    SerialDescriptor by PrimitiveSerialDescriptor(serialName, kind)
