/*
 * Reads the tablename extra from the starting intent and loads every row of that table through
 * SqlLiteDbHelper_new.getRows. It then hands the rows to LazyAdapter1 to fill the list; the title
 * extra only sets the screen's title.
 */
package story.english.stories;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the stories of one category: the table named by the "tablename" extra, under the
 * "title" extra.
 */
public class MainListview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(getIntent().getStringExtra("title"));

        SqlLiteDbHelper_new dbHelper = new SqlLiteDbHelper_new(this);
        ListView list = findViewById(R.id.listviewcat);
        // All rows are read on the main thread before the list is shown, with no paging.
        list.setAdapter(new LazyAdapter1(this, dbHelper.getRows(getIntent().getStringExtra("tablename"))));
    }
}
