package org.litepal;

import android.content.Context;

import org.litepal.crud.DataSupport;

/**
 * Stand-in for the LitePal library (not served by any registry here): a small working replacement
 * of the members this app calls, over Android's SQLite.
 */
public class LitePal {

    /**
     * Points the table classes at this app's database, litepal.db in the app's database folder.
     */
    public static void initialize(Context context) {
        DataSupport.open(context.getApplicationContext());
    }
}
