/*
 * Holds a name and an age; eat() prints both. The class is open for subclassing.
 */
package com.example.kotlin

open class Person(val name: String, val age: Int) {

    fun eat() {
        println("$name is eating. He is $age years old.")
    }
}
