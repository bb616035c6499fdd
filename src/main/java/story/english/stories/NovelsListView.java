/*
 * Stores the title extra in the static sub_title before the adapter is built, so the value is
 * already set when rows are bound. The table is fixed to NOVELS_TABLE, so a tablename extra has no
 * effect here.
 */
package story.english.stories;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the novels. Every row shows the screen's "title" extra beneath the novel's title, read by
 * LazyAdaptergs from sub_title.
 */
public class NovelsListView extends AppCompatActivity {

    /**
     * Static, so it outlives this screen, and each NovelsListView that starts overwrites it for
     * every reader.
     */
    public static String sub_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sub_title = getIntent().getStringExtra("title");
        setTitle(sub_title);

        SqlLiteDbHelper_new dbHelper = new SqlLiteDbHelper_new(this);
        ListView list = findViewById(R.id.listviewcat);
        list.setAdapter(new LazyAdaptergs(this, dbHelper.getRows(SqlLiteDbHelper_new.NOVELS_TABLE)));
    }
}
