package app.envelope;

/**
 * Abstract with no members; it cannot be instantiated and only serves as a common supertype.
 */
public abstract class ValueSource {
}
