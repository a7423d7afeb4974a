package e2;

/**
 * Marks a screen that a presenter serves.
 */
public interface BaseView {
}
