/*
 * Exercises the static checks of Reject from a caller's side: each test first calls a check with a
 * passing value, which must return without throwing, then hands the failing value to rejects,
 * which demands an IllegalArgumentException with an exactly matching message. Tests share no state
 * and need no call order. Later tests pin edge cases: null numbers, signed zero and NaN, equality
 * across boxed types, lazy formatting, a non-ASCII space and absent enum lists.
 */
package de.fenvomex.zookeeper.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.DayOfWeek;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Calls {@link Reject} as a caller does: each check must stay quiet on a valid value and throw an
 * {@link IllegalArgumentException} with its exact message otherwise.
 */
class RejectTest {

    /**
     * assertThrows fails the test if nothing or another exception type is thrown, and assertEquals
     * then compares the whole message, so any change in a message's wording, spacing or
     * punctuation breaks these tests.
     */
    private static void rejects(String message, Executable check) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, check).getMessage());
    }

    @Test
    void nullChecks() {
        Reject.ifNull("x");
        rejects("Null not allowed!", () -> Reject.ifNull(null));
        Reject.ifNull("x", "name");
        rejects("Null not allowed! name", () -> Reject.ifNull(null, "name"));
        Reject.ifNotNull(null);
        rejects("Must be null!", () -> Reject.ifNotNull("x"));
    }

    @Test
    void equalityChecks() {
        Reject.ifNotEquals("a", "a");
        rejects("Expected equality: a but was b", () -> Reject.ifNotEquals("a", "b"));
        Reject.ifEquals(1, 2);
        rejects("Must not be equal!", () -> Reject.ifEquals(3, 3));
    }

    @Test
    void numberSignChecks() {
        Reject.ifNullOrNegative(0);
        rejects("Negative Value not allowed!", () -> Reject.ifNullOrNegative(-1));
        Reject.ifNegative(0L);
        rejects("Negative Value not allowed!", () -> Reject.ifNegative(-1L));
        Reject.ifNullOrZero(-1);
        rejects("Zero not allowed!", () -> Reject.ifNullOrZero(0));
        Reject.ifNullOrZeroOrNegative(1);
        rejects("Negative Value not allowed!", () -> Reject.ifNullOrZeroOrNegative(-1));
    }

    @Test
    void stringChecks() {
        Reject.ifNullOrEmptyOrWhitespace(" a ");
        rejects("Must not be empty or blank!", () -> Reject.ifNullOrEmptyOrWhitespace("\t\n "));
        Reject.ifAboveLength("abc", 3);
        // "abc" with limit 3 passes and "abcd" fails, so a string exactly at the limit is allowed.
        rejects("String abcd exceeds 3 characters!", () -> Reject.ifAboveLength("abcd", 3));
    }

    @Test
    void conditionChecks() {
        Reject.ifTrue(false);
        rejects("Must be false!", () -> Reject.ifTrue(true));
        Reject.ifFalse(true);
        rejects("Must be true!", () -> Reject.ifFalse(false));
        Reject.ifTrue(false, "%s is %d", "x", 1);
        rejects("x is 1", () -> Reject.ifTrue(true, "%s is %d", "x", 1));
        Reject.ifFalse(true, "%s is %d", "y", 2);
        rejects("y is 2", () -> Reject.ifFalse(false, "%s is %d", "y", 2));
    }

    @Test
    void enumMembership() {
        Reject.ifNotIn(DayOfWeek.MONDAY, DayOfWeek.MONDAY, DayOfWeek.FRIDAY);
        // The rejected value is expected in quotes and the allowed constants in the bracketed form
        // that Arrays.toString produces.
        rejects("\"SUNDAY\" is not part of [MONDAY, FRIDAY]",
                () -> Reject.ifNotIn(DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.FRIDAY));
    }

    @Test
    void signFollowsEachNumberType() {
        rejects("Negative Value not allowed!", () -> Reject.ifNegative(new BigDecimal("-0.5")));
        rejects("Negative Value not allowed!", () -> Reject.ifNegative(BigInteger.valueOf(-7)));
        // -0.0 < 0 is false in Java, yet -0.0 is expected to count as negative; NaN is expected to
        // pass the zero-or-negative check, since every comparison with NaN is false.
        rejects("Negative Value not allowed!", () -> Reject.ifNegative(-0.0d));
        Reject.ifNullOrZeroOrNegative(Double.NaN);
        rejects("Negative Value not allowed!", () -> Reject.ifNegative(-0.0f));
        Reject.ifNullOrZeroOrNegative(Float.NaN);
        rejects("Negative Value not allowed!", () -> Reject.ifNegative((short) -1));
    }

    @Test
    void nullNumberFailsEveryNumberCheck() {
        rejects("Null not allowed!", () -> Reject.ifNullOrNegative(null));
        rejects("Null not allowed!", () -> Reject.ifNegative(null));
        rejects("Null not allowed!", () -> Reject.ifNullOrZero(null));
        rejects("Null not allowed!", () -> Reject.ifNullOrZeroOrNegative(null));
    }

    @Test
    void zeroIsReportedBeforeNegative() {
        rejects("Zero not allowed!", () -> Reject.ifNullOrZeroOrNegative(0));
    }

    @Test
    void equalityRejectsNullsAndFollowsEquals() {
        rejects("Null not allowed!", () -> Reject.ifNotEquals(null, "a"));
        rejects("Null not allowed!", () -> Reject.ifNotEquals("a", null));
        // Integer.equals returns false for a Long, so 1 and 1L count as unequal even though both
        // print as 1.
        rejects("Expected equality: 1 but was 1", () -> Reject.ifNotEquals(1, 1L));
    }

    @Test
    void formatIsUsedOnlyOnFailure() {
        // Formatting a String argument with "%d" through String.format would throw
        // IllegalFormatConversionException, so a passing check must not build its message.
        Reject.ifTrue(false, "%d", "not a number");
        Reject.ifFalse(true, "%d", "not a number");
    }

    @Test
    void stringRulesForNullAndNonAsciiSpace() {
        rejects("Null not allowed!", () -> Reject.ifNullOrEmptyOrWhitespace(null));
        // A no-break space is not whitespace to Character.isWhitespace or String.isBlank, so it is
        // expected to count as content.
        Reject.ifNullOrEmptyOrWhitespace("\u00A0");
        rejects("Null not allowed!", () -> Reject.ifAboveLength(null, 3));
    }

    @Test
    void enumMembershipRejectsMissingLists() {
        // With no varargs the allowed list is empty; only the exception type is asserted and the
        // message is left open.
        assertThrows(IllegalArgumentException.class, () -> Reject.ifNotIn(DayOfWeek.MONDAY));
        // The cast passes a null array itself, not an array holding one null element.
        rejects("Null not allowed!", () -> Reject.ifNotIn(DayOfWeek.MONDAY, (DayOfWeek[]) null));
        rejects("Null not allowed!", () -> Reject.ifNotIn(null, DayOfWeek.MONDAY));
    }
}
