package com.example.kotlin;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class LearnKotlinTest {

    @Test
    public void mainPrintsItsLines() {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            LearnKotlinKt.main();
        } finally {
            System.setOut(original);
        }
        String text = out.toString();
        assertTrue(text, text.contains("jack is eating."));
        assertTrue(text, text.contains("Cellphone(brand=samsung, price=1299.3)"));
        assertTrue(text, text.contains("cellphone1 equals cellphone \ntrue"));
        assertTrue(text, text.contains("singletontest is called."));
        assertTrue(text, text.contains("GRAPEdog"));
    }
}
