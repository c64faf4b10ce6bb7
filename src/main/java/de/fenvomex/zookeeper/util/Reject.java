package de.fenvomex.zookeeper.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Utility for checking things or call methods anyway which a developer should do. Most of the
 * parameters should be validated already in the framework/environment. So these methods here are
 * there to give more specific error messages/exceptions - just in case.
 * 
 * If no exception is thrown, the lazy developer can assume validity, otherwise a proper exception
 * is thrown.
 */
public final class Reject {
    /**
     * Only static checks, so no instances.
     */
    private Reject() {};
    
    /**
     * Will do nothing if both parameters are the same (not null), otherwise throws an {@link IllegalArgumentException}.
     * 
     * @param expected what you expect
     * @param actual what came along
     */
    public static void ifNotEquals(Object expected, Object actual) {
        if (expected == null) {
            throw new IllegalArgumentException("Null not allowed!");
        }

        if (actual == null) {
            throw new IllegalArgumentException("Null not allowed!");
        }

        // Equality is decided by expected.equals, so its class's equals rules apply.
        if (!expected.equals(actual)) {
            throw new IllegalArgumentException("Expected equality: " + expected + " but was " + actual);
        }
    }

    /**
     * Why check for null before calling a method, if you can just do this.
     * 
     * @throws IllegalArgumentException
     *             if the parameter is null
     */
    public static void ifNull(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Null not allowed!");
        }
    }

    /**
     * Why check for null before calling a method, if you can just do this.
     * 
     * @throws IllegalArgumentException
     *             if the parameter is null
     */
    public static void ifNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException("Null not allowed! " + message);
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if number is lower than zero, or null.
     */
    public static void ifNullOrNegative(Number number) {
        if (signum(number) == -1) {
            throw new IllegalArgumentException("Negative Value not allowed!");
        }
    }
    
    private static int signum(Number number){
        // A null number fails here, which is what makes every caller also reject null.
        ifNull(number);
        if (number instanceof BigDecimal){
            return ((BigDecimal)number).signum();
        }
        else if (number instanceof BigInteger){
            return ((BigInteger)number).signum();
        }
        else if (number instanceof Double){
            // Double.compare puts -0.0 below 0.0 and NaN above every number, so -0.0d counts as
            // negative and NaN as positive here.
            return Double.compare((Double)number, 0d);
        }
        else if (number instanceof Float){
            // Same ordering as for Double: -0.0f is negative, NaN is positive.
            return Float.compare((Float)number, 0f);
        }
        // All other Number types are reduced to a long first, so Integer, Short and Byte keep
        // their sign exactly.
        return Long.signum(number.longValue());
    }
    
    /**
     * Throws an {@link IllegalArgumentException} if number is equal to zero, or null.
     */
    public static void ifNullOrZero(Number number) {
        if (signum(number) == 0) {
            throw new IllegalArgumentException("Zero not allowed!");
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if number is equal/lower than zero, or null.
     */
    public static void ifNullOrZeroOrNegative(Number number) {
        // The zero check runs first, so 0 reports "Zero not allowed!" and a null fails inside
        // signum before either message.
        ifNullOrZero(number);
        ifNullOrNegative(number);
    }

    /** Checks if the given text is null, empty or only composed of whitespace/invisible characters */
    public static void ifNullOrEmptyOrWhitespace(String string) {
        ifNull(string);

        // trim strips only characters up to U+0020, so "\t\n " is rejected while a lone U+00A0
        // passes.
        if (string.trim().length() == 0) {
            throw new IllegalArgumentException("Must not be empty or blank!");
        }
    }
    
    /** Checks if the String exceeds the defined length
     * @param string The String that should be checked
     * @param len The length to check.
     */
    public static void ifAboveLength(final String string, final int len){
        ifNull(string);
        // Length counts UTF-16 units, and a string of exactly len units passes; a negative len
        // rejects every string.
        if (string.length() > len){
            throw new IllegalArgumentException("String " + string + " exceeds " + len + " characters!");
        }
    }

    /** Checks if the object is null
     * The Opposite of Reject.ifNull, basically
     */
    public static void ifNotNull(Object obj) {
        if (obj != null) {
            throw new IllegalArgumentException("Must be null!");
        }
    }

    /**
     * Checks if the condition of the boolean is <b>true</b>, throwing an exception with
     * the formatting-arguments if so.
     * 
     * @param failIfTrue
     * @param formatString
     *            A format-String
     * @param formattingArgs
     *            Optional
     * @throws IllegalArgumentException if the condition is <b>true</b>
     */
    public static void ifTrue(final boolean failIfTrue, final String formatString,
            final Object... formattingArgs) {

        if (failIfTrue) {
            // The message is only formatted when the check fails, so a bad format string surfaces
            // only on that path.
            throw new IllegalArgumentException(String.format(formatString, formattingArgs));
        }
    }

    /**
     * Ensures that the given boolean is <b>false</b>
     * 
     * @throws IllegalArgumentException
     *             if the condition is <b>true</b>
     */
    public static void ifTrue(final boolean failIfTrue) {
        if (failIfTrue) {
            throw new IllegalArgumentException("Must be false!");
        }
    }

    /**
     * Ensures that the given boolean is <b>true</b>
     * 
     * @throws IllegalArgumentException
     *             if the condition is <b>false</b>
     */
    public static void ifFalse(final boolean ensureTrue) {
        if (!ensureTrue) {
            throw new IllegalArgumentException("Must be true!");
        }
    }

    /**
     * Checks if the tested boolean is <b>false</b>
     * 
     * @throws IllegalArgumentException
     *             if the condition was <b>false</b>
     */
    public static void ifFalse(final boolean ensureTrue, final String formatString,
            final Object... formattingArgs) {
        if (!ensureTrue) {
            // As with ifTrue, formatting happens only on failure.
            throw new IllegalArgumentException(String.format(formatString, formattingArgs));
        }
    }

    /**
     * Reject if values are equal
     */
    public static void ifEquals(final long val1, final long val2) {
        if (val1 == val2) {
            throw new IllegalArgumentException("Must not be equal!");
        }
    }

    /**
     * Ensures that the given needle is part of the <code>values</code> list
     * 
     * @throws IllegalArgumentException
     *             if <code>needle</code> is not part of <code>values</code>
     */
    public static <T extends Enum<T>> void ifNotIn(T needle, T... values) {
        ifNull(needle);
        ifNull(values);

        // EnumSet.copyOf throws IllegalArgumentException for an empty list because it cannot tell
        // the enum type, and NullPointerException if any entry is null.
        EnumSet<T> haystack = EnumSet.copyOf(Arrays.asList(values));

        if (!haystack.contains(needle)) {
            throw new IllegalArgumentException(String.format("\"%s\" is not part of %s", needle, Arrays.toString(values)));
        }
    }
    
    /**
     * Ensures that the given number is not below zero
     * @throws IllegalArgumentException if number is below zero
     */
    public static void ifNegative(Number number) {
        // Same test as ifNullOrNegative: null and negative fail, zero passes.
        if (signum(number) < 0) {
            throw new IllegalArgumentException("Negative Value not allowed!");
        }
    }
}
