/*
 * Thrown when a Retrofit method lacks the Api annotation; its message shows the method's return
 * type and annotations.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation

import java.lang.reflect.Type

internal class ApiAnnotationNotFoundException(returnType: Type, annotations: List<Annotation>) :
    Exception("Could not found Api annotation. returnType: $returnType, annotations: $annotations")
