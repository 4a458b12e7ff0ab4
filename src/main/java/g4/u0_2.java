package g4;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization.internal.PluginGeneratedSerialDescriptor; k is addElement. */
public final class u0_2 extends PluginGeneratedSerialDescriptor {
    public u0_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void k(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
