package s3;

import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;

/**
 * Three accessors with no arguments; a() returns a List of KTypeProjection.
 */
public interface g_2 {

    List<KTypeProjection> a();

    boolean b();

    KClassifier c();

}
