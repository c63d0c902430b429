/*
 * Prints sno and grade on construction, passes name and age to Person, and leaves both Study
 * methods empty.
 */
package com.example.kotlin

class Student(val sno: String, val grade: Int, name: String, age: Int) : Person(name, age), Study {
    init {
        print("snp is " + sno + "   grade is" + grade)
    }

    override fun doHomework() {

    }

    override fun readBook() {

    }
}
