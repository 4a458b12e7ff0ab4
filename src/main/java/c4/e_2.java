package c4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** kotlinx.serialization.Serializable under its short name; the class's $serializer does the work. */
@Target(ElementType.TYPE)
public @interface e_2 {
}
