/*
 * One shared instance whose method prints a fixed line.
 */
package com.example.kotlin

object Singleton {

    fun singletonTest() {
        println("singletontest is called.")
    }
}
