// Stand-in for rxhttp's TypeParser (rxhttp is not served): a Parser that knows the Types it parses to,
// given to the constructor or read from the subclass's generic superclass.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {

    protected val types: Array<Type>

    protected constructor() {
        val superType = javaClass.genericSuperclass
        types = (superType as? ParameterizedType)?.actualTypeArguments
            ?: throw IllegalStateException("${javaClass.name} has no type argument to parse to")
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
