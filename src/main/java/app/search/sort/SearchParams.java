package app.search.sort;

/**
 * The commodity search's conditions: SearchRequests picks the endpoint from the first of catId,
 * claId, forceTypeOne, searchType 1 to 4, filterKey and keyword that is set; asc and orderBy go
 * with every request.
 */
public class SearchParams {
    public int shopCode;
    public int searchType;
    public String filterKey;
    public String filterValue;
    public String keyword;
    public String catId;
    public String claId;
    public boolean forceTypeOne;
    public String asc;
    public String orderBy;
}
