/*
 * Holds the page number and query strings for a goods list; ResultCallback kind 0 steps pageNum
 * back when a page fails.
 */
package app.presenter;

import mvp.BasePresenter;

public final class GoodsPresenter extends BasePresenter {
    public int pageNum = 1;
    public String keyword = "";
    public String category = "";
    public String latitude = "";
    public String longitude = "";
}
