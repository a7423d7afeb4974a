/*
 * Holds the query state for a search: the page index plus keyword, sort, filter, province and
 * location strings. ResultCallback kind 1 steps pageIndex back on failure.
 */
package app.presenter;

import mvp.BasePresenter;

public final class SearchPresenter extends BasePresenter<Object>
{
    public int pageIndex = 1;
    public String keyword = "";
    public String sort = "";
    public String filter = "";
    public String provinceCode = "";
    public String latitude = "";
    public String longitude = "";
}
