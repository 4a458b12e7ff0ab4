package h4;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * kotlinx.serialization's Json under its short name: d is Json.Default, b its serializers module,
 * a decodeFromString and b encodeToString.
 */
public final class a_2 {
    public static final a_2 d = new a_2(Json.Default);

    public final Json json;
    public final SerializersModule b;

    public a_2(Json json) {
        this.json = json;
        this.b = json.getSerializersModule();
    }

    public final <T> T a(DeserializationStrategy<? extends T> deserializer, String text) {
        return json.decodeFromString(deserializer, text);
    }

    public final <T> String b(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }
}
