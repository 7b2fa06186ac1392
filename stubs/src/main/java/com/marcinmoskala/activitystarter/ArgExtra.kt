// Stand-in for activitystarter's Kotlin argExtra (com.marcinmoskala.activitystarter), written for this
// project, with only the members the app calls.
package com.marcinmoskala.activitystarter

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value set through the setter wins; else `<Class>Starter.getValueOf<Prop>From(thisRef)` when
 * `isFilledValueOf<Prop>From(thisRef)` is true (nearest Starter up the class chain); else [default].
 */
fun <T> argExtra(default: T): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    private var isSet = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (isSet) return value as T
        val prop = property.name.replaceFirstChar { it.uppercaseChar() }
        val filled = starterMethod(thisRef, "isFilledValueOf${prop}From") ?: return default
        if (invoke(filled, thisRef) != true) return default
        val getter = starterMethod(thisRef, "getValueOf${prop}From") ?: return default
        return invoke(getter, thisRef) as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
        isSet = true
    }
}

private fun starterMethod(target: Any, name: String): Method? {
    var c: Class<*>? = target.javaClass
    while (c != null && c != Any::class.java) {
        val starter = try {
            Class.forName(c.name + "Starter", false, c.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
        starter?.methods?.firstOrNull {
            it.name == name && it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(target)
        }?.let { return it }
        c = c.superclass
    }
    return null
}

private fun invoke(method: Method, arg: Any): Any? =
    try {
        method.invoke(null, arg)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
