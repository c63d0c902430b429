/*
 * Runs console demos in order: a Student used through Study, max of two ints, equality of two
 * Cellphone values, the Singleton call, then loops over read-only and mutable lists and sets.
 */
package com.example.kotlin

import kotlin.collections.mutableListOf
import kotlin.collections.mutableSetOf
import kotlin.collections.listOf
import kotlin.collections.setOf
import kotlin.math.max

private val TAG: String = "Test"

fun main() {
    print("main: ====>>hello main \n")
    val b = 100
    // print adds no newline, so this runs into the next output.
    print("a=" + b)

    val student = Student("a123", 5, "jack", 19)
    student.eat()
    doStudy(student)

    // Returns 100, the larger of 100 and 3, and the result is discarded.
    lagerNumber(100, 3)

    val cellphone = Cellphone("samsung", 1299.30);
    val cellphone1 = Cellphone("samsung", 1299.30);
    print(cellphone);
    // Data class equality compares brand and price, so this prints true for two separate objects.
    print("cellphone1 equals cellphone \n" + (cellphone == cellphone1));

    Singleton.singletonTest();


    val fruits = listOf<String>("APPLE", "ORANGE", "PEAR", "GRAPE")
    for (fruit in fruits){
        print(fruit);
    }

    val fruits_ = mutableListOf<String>("APPLE", "ORANGE", "PEAR", "GRAPE")
    // Only the mutable list accepts add.
    fruits_.add("dog")
    for (fruit in fruits_) {
        print(fruit)
    }

    val fruits1 = setOf<String>("APPLE", "ORANGE", "PEAR", "GRAPE")
    for (fruit in fruits1){
        print(fruit);
    }

    val fruits1_ = mutableSetOf<String>("APPLE", "ORANGE", "PEAR", "GRAPE")
    for (fruit in fruits1_){
        print(fruit);
    }

}

fun doStudy(study: Study) {
    study.doHomework()
    study.readBook()
}

fun lagerNumber(num1: Int, num2: Int): Int {
    return max(num1, num2);
}

//表达式函数体
fun lagerNumber2(num1: Int, num2: Int) = max(num1, num2)

/**
 * Entry point taking args, which it ignores, delegating to the no-argument main.
 */
fun main(args: Array<String>) {
    main()
}
