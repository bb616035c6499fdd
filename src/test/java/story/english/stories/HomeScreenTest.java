/*
 * Robolectric tests of MainActivity's card grid and of the story lists it opens: the card count
 * and texts, the intent a card starts, the stories that intent lists, freeing of closed list
 * screens, and the rate menu. texts and storiesOpenedBy are shared helpers that CategoryScreenTest
 * also calls.
 */
package story.english.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** The text of the view with this id in each row on screen. */
    static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only children the view group has laid out are visited, not the adapter's full count; a
        // row without the id gives a NullPointerException, and a non-TextView gives a
        // ClassCastException.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Starts the story list that the intent names and gives the story names it shows. */
    static List<String> storiesOpenedBy(Intent intent) {
        // setup runs create, start, resume and visible, so the adapter is already filled from the
        // database when the rows are read.
        MainListview screen = Robolectric.buildActivity(MainListview.class, intent).setup().get();
        return texts((ListView) screen.findViewById(R.id.listviewcat), R.id.list_item_text);
    }

    @Test
    public void showsTheCategoryCards() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cards = home.findViewById(R.id.recycler_view);

        // One fewer than the 25 rows CategoryScreenTest expects on CategoryActivity.
        assertEquals(24, cards.getAdapter().getItemCount());
        List<String> names = texts(cards, R.id.textView2);
        List<String> lines = texts(cards, R.id.textView3);
        assertTrue(names.size() > 2);
        assertEquals("Moral Stories", names.get(0));
        assertEquals("Tenali Raman", names.get(1));
        for (int i = 0; i < lines.size(); i++) {
            assertEquals(MainActivity.title_about[i], lines.get(i));
        }
    }

    @Test
    public void tappingACardOpensItsStories() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cards = home.findViewById(R.id.recycler_view);

        // Clicks the cardbackground view of the second card; the intent it starts is checked
        // below.
        cards.getChildAt(1).findViewById(R.id.cardbackground).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        assertEquals(MainListview.class.getName(), intent.getComponent().getClassName());
        assertEquals("Tenali Raman", intent.getStringExtra("title"));
        assertEquals(List.of("The Painted Horse", "The Clever Cure"), storiesOpenedBy(intent));
    }

    /** A story list that the user has closed must not stay in memory through its adapter. */
    @Test
    public void closedStoryListsAreFreed() {
        for (Class<? extends Activity> type : List.of(MainListview.class, NovelsListView.class)) {
            // Both screens get a tablename extra, which NovelsListView does not read, since it
            // always lists its fixed table.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type,
                    new Intent().putExtra("tablename", "MoralStories")).setup();
            // destroy runs the teardown and get returns the activity, which the test then holds
            // only weakly.
            WeakReference<Object> closed = new WeakReference<>(screen.destroy().get());
            // Drops the test's own strong reference through the controller.
            screen = null;
            // System.gc is only a request, so it is retried up to 20 times, stopping once the
            // reference clears.
            for (int i = 0; i < 20 && closed.get() != null; i++) {
                System.gc();
            }
            // Anything long-lived that still points at the activity keeps it reachable and fails
            // here, with the screen class named in the message.
            assertNull(type.getSimpleName(), closed.get());
        }
    }

    @Test
    public void rateMenuOpensTheStoreSearch() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);

        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate)));
        assertEquals("market://search?q=pub:Example+Studio",
                shadowOf(home).getNextStartedActivity().getDataString());
    }
}
