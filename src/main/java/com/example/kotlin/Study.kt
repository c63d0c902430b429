/*
 * Contract that doStudy uses, calling doHomework then readBook.
 */
package com.example.kotlin

interface Study {

    fun doHomework()

    fun readBook()
}
