// Stand-in for coalmine contentprovider-template (not served): work done inside one database transaction.
package com.coalmine.contentprovider.template;

public interface TransactionCallback {
    void doInTransaction(SQLiteDatabaseClientTemplate template);
}
