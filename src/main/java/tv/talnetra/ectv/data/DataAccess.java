/*
 * Empty class whose class object selects the database for the repositories' save transactions.
 */
package tv.talnetra.ectv.data;

public class DataAccess  {
}
