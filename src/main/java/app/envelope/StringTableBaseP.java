/*
 * Empty abstract base type with no members, state or behavior.
 */
package app.envelope;

public abstract class StringTableBaseP {}
