/*
 * Opens one SQLite file whose tables and rows all come from a bundled SQL script, which onCreate
 * runs the first time the database is opened. getRows then reads any table back as a list of
 * string maps. The context is kept only for that asset read. onUpgrade does nothing, so raising
 * DATABASE_VERSION leaves existing tables as they are.
 */
package story.english.stories;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The story database. On first use it is built from assets/stories.sql: one table per
 * MainActivity.tabname entry (name, desc) and the Novels table (story_title, story_des).
 */
public class SqlLiteDbHelper_new extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "stories.db";
    private static final int DATABASE_VERSION = 1;
    public static final String NOVELS_TABLE = "Novels";

    private Context context;

    public SqlLiteDbHelper_new(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs the script one line at a time, each line being one statement.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("stories.sql"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped; execSQL runs a single statement, so a statement split
                // over two lines fails.
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
            reader.close();
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot declare IOException; SQLiteOpenHelper
            // runs onCreate in a transaction, so the failed open keeps nothing and the next open
            // runs the script again.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every row of the table, each as a map from column name to value.
     */
    public ArrayList<HashMap<String, String>> getRows(String tablename) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        // getReadableDatabase triggers onCreate on first use, so the first getRows call also
        // builds the database; null arguments select every column of every row with no order
        // requested.
        Cursor cursor = getReadableDatabase().query(tablename, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Every value is read as a string, and a NULL column becomes a null value in the
                // map.
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }
}
