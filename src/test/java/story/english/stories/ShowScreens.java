/*
 * Builds each launcher screen in Robolectric at a fixed 360x640dp xhdpi size with native graphics,
 * so the views draw real pixels. Every card is bound through a fresh view holder and every row
 * through getView, so all items print, not only those on screen. picture then renders the whole
 * window into a PNG named after the activity class.
 */
package story.english.stories;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): runs both launcher screens in Robolectric, prints what each
 * lists and writes a picture of each to target/screens/. Not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreens {

    @Test
    public void show() throws IOException {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = cards.getAdapter();
        System.out.println("MainActivity: " + adapter.getItemCount() + " cards");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per position covers every adapter item, unlike the laid-out children
            // that HomeScreenTest.texts visits.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println("  " + text(holder.itemView, R.id.textView2) + " - " + text(holder.itemView, R.id.textView3));
        }
        picture(home);

        CategoryActivity categories = Robolectric.setupActivity(CategoryActivity.class);
        ListView rows = categories.findViewById(R.id.listviewcat);
        ListAdapter rowAdapter = rows.getAdapter();
        System.out.println("CategoryActivity: " + rowAdapter.getCount() + " rows");
        for (int i = 0; i < rowAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = rowAdapter.getView(i, null, rows);
            System.out.println("  " + text(row, R.id.textView2) + " (" + text(row, R.id.ratingBar) + ") - "
                    + text(row, R.id.textView3));
        }
        picture(categories);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void picture(Activity activity) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // The decor view has its size from setup; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens if it is missing; the result is not checked, so FileOutputStream
        // fails if the folder could not be made.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }
}
