/*
 * Combines KDeclarationContainer and KClassifier, adding a String accessor a() and redeclaring
 * hashCode.
 */
package s3;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

public interface b_2<T> extends KDeclarationContainer, KClassifier {

    String a();

    @Override
    int hashCode();

}
