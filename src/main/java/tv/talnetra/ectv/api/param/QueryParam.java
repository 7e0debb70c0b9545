/*
 * Holds one query string, set through the constructor or setQuery and read back with getQuery.
 */
package tv.talnetra.ectv.api.param;

public class QueryParam {

    /**
     * The no-argument constructor leaves query null until it is set.
     */
    public QueryParam(){

    }

    public QueryParam(String query){
        this.query = query;
    }

    String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
