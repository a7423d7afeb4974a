package function;

/**
 * Marks a class that serves as an action; it has no members.
 */
public interface Action {
}
