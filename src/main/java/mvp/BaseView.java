package mvp;

/**
 * Marks a screen that a presenter serves.
 */
public interface BaseView {
}
