/*
 * Holds a phone's brand and price; equality compares both values.
 */
package com.example.kotlin

data class Cellphone(val brand: String, val price: Double)
