/*
 * Robolectric tests of CategoryActivity's list. They check that its 25 rows match the activity's
 * sub_title, title_about and rating_stars arrays, and that a row opens the same MainListview table
 * as the matching home card. They also check that row 24 opens NovelsListView, that an ad is
 * reported shown on every third tap, and that the menu starts the store search and the privacy
 * page. tap clicks a row, drains the main looper and returns the intent the screen started; texts
 * are read through HomeScreenTest.texts, so only rows laid out on screen are compared.
 */
package story.english.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    private Intent tap(CategoryActivity screen, int position) {
        ListView rows = screen.findViewById(R.id.listviewcat);
        // The click reaches the list's item listener with a null view and the position used as the
        // id.
        rows.performItemClick(null, position, position);
        // Runs work the click posted to the main looper, so an activity started from a posted
        // callback is still caught.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when nothing was started, and takes the intent off the queue, so each call
        // sees only newer starts.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsTheCategoryRows() {
        CategoryActivity screen = Robolectric.setupActivity(CategoryActivity.class);
        ListView rows = screen.findViewById(R.id.listviewcat);

        // 25 is the adapter's full count, while the loop below checks only the rows laid out in
        // the window, of which at least three are required.
        assertEquals(25, rows.getAdapter().getCount());
        List<String> names = HomeScreenTest.texts(rows, R.id.textView2);
        List<String> lines = HomeScreenTest.texts(rows, R.id.textView3);
        // texts casts each view to TextView, so the ratingBar view must be a TextView holding the
        // rating text for this to pass.
        List<String> ratings = HomeScreenTest.texts(rows, R.id.ratingBar);
        assertTrue(names.size() > 2);
        for (int i = 0; i < names.size(); i++) {
            assertEquals(screen.sub_title[i], names.get(i));
            assertEquals(CategoryActivity.title_about[i], lines.get(i));
            assertEquals(CategoryActivity.rating_stars[i], ratings.get(i));
            ImageView image = rows.getChildAt(i).findViewById(R.id.cardimage);
            assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        }
    }

    @Test
    public void rowOpensTheSameStoriesAsTheHomeCard() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // The third home card and row 2 below are expected to name the same table, so both intents
        // are compared.
        cards.getChildAt(2).findViewById(R.id.cardbackground).performClick();
        Intent fromHome = shadowOf(home).getNextStartedActivity();

        Intent fromRow = tap(Robolectric.setupActivity(CategoryActivity.class), 2);

        assertEquals(MainListview.class.getName(), fromRow.getComponent().getClassName());
        assertEquals(fromHome.getStringExtra("tablename"), fromRow.getStringExtra("tablename"));
        assertEquals(List.of("The Shortest Line", "Crows of the City"),
                HomeScreenTest.storiesOpenedBy(fromRow));
    }

    @Test
    public void romanticNovelsRowOpensTheNovels() {
        // Position 24 is the last of the 25 rows.
        Intent intent = tap(Robolectric.setupActivity(CategoryActivity.class), 24);

        assertEquals(NovelsListView.class.getName(), intent.getComponent().getClassName());
        NovelsListView novels = Robolectric.buildActivity(NovelsListView.class, intent).setup().get();
        ListView rows = novels.findViewById(R.id.listviewcat);
        assertEquals(List.of("The Letters in the Attic", "Monsoon Hearts", "Under the Same Stars"),
                HomeScreenTest.texts(rows, R.id.list_item_text));
        // Each novel row's subtitle is the title extra this row passed on, once per row, so three
        // rows give three copies.
        assertEquals(Collections.nCopies(3, "Romantic Novels"), HomeScreenTest.texts(rows, R.id.subtitle));
    }

    @Test
    public void adIsShownOnEveryThirdTap() {
        CategoryActivity screen = Robolectric.setupActivity(CategoryActivity.class);
        // Idling first lets any ad load the screen posted during setup answer before the first
        // tap.
        shadowOf(Looper.getMainLooper()).idle();

        for (int n = 1; n <= 6; n++) {
            // Cleared before each tap so that only this tap's log lines are searched.
            ShadowLog.clear();
            tap(screen, n - 1);
            boolean shown = ShadowLog.getLogsForTag("TAG").stream()
                    .anyMatch(log -> log.msg.equals("The ad was shown."));
            // n % 3 == 0 expects the message on taps 3 and 6 only; for example, tap 4 gives 4 % 3
            // = 1, so no message may be logged.
            assertEquals("tap " + n, n % 3 == 0, shown);
        }
    }

    @Test
    public void menuOpensTheStoreSearchAndThePrivacyPage() {
        CategoryActivity screen = Robolectric.setupActivity(CategoryActivity.class);

        // Each item must be handled (true) and start an intent whose data string is the expected
        // URI.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate)));
        assertEquals("market://search?q=pub:Sample+Publisher",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_privacy)));
        assertEquals("http://privacy.example/privacy_policy.html",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
