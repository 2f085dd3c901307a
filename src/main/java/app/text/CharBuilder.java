/*
 * Wraps one character in a new mutable StringBuilder for callers to extend.
 */
package app.text;

public class CharBuilder {

    public static StringBuilder appendChar(char c) {
        // Each call returns a separate builder whose length starts at one.
        return new StringBuilder().append(c);
    }
}
