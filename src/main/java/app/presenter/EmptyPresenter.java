/*
 * Adds nothing to BasePresenter; it is only a concrete presenter type with no members of its own.
 */
package app.presenter;

import mvp.BasePresenter;

public final class EmptyPresenter extends BasePresenter {
}
