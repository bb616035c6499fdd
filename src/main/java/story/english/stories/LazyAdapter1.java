/*
 * Binds a list of string maps, one map per row, to rows of the cat_list layout for an AdapterView.
 * getView shows each map's "name" as the title and its "desc" as the subtitle. It also draws a
 * round badge holding the name's first character, on a color picked from mColor by row position.
 * The typed getters each read one key of the map at a position, and getView calls getTitle and
 * getDescription, so every map must hold those keys.
 */
package story.english.stories;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.HashMap;

public class    LazyAdapter1 extends BaseAdapter {

    private Activity activity;
    /**
     * One map per row; a position indexes this list directly, so getCount and every getter depend
     * on the same list.
     */
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    public LazyAdapter1(Activity activity,
                         ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position plus one as a boxed Integer, not the row's map; position 0 gives 1.
        return position + 1;
    }

    public long getItemId(int position) {
        return position;
    }

    public String getTitle(int position) {
        // Map.get returns null for a missing key, and toString on that null throws
        // NullPointerException, so each row map needs "name"; the getters below need their own
        // keys in the same way.
        return (data.get(position).get("name").toString());

    }

    public String getSubTitle(int position) {
        return (data.get(position).get("subname").toString());
    }

    public String getDescription(int position) {
        return (data.get(position).get("desc").toString());
    }

    public String getRead(int position) {
        return (data.get(position).get("read").toString());
    }

    public String getBookmark(int position) {
        return (data.get(position).get("bookmark").toString());
    }

    private int[] colors = new int[] {Color.parseColor("#33cc33"),Color.parseColor("#ab59f7"),Color.parseColor("#e6f81a"),Color.parseColor("#5eb6db"),Color.parseColor("#f44b17"),
    Color.parseColor("#1bf764"),Color.parseColor("#e4ba12"),Color.parseColor("#66ccff"),
    };



    /**
     * Shared palette of 16 colors; getView indexes it with position % 15, so only entries 0 to 14
     * are picked.
     */
    public static Integer[] mColor = {
            Color.parseColor("#DD7500"), Color.parseColor("#718017") , Color.parseColor("#a200ff"),Color.parseColor("#cddc39"),
            Color.parseColor("#00aba9"),Color.parseColor("#ffc425"),Color.parseColor("#f37735"),Color.parseColor("#00aedb"),Color.parseColor("#00b159"),Color.parseColor("#d11141"),
            Color.parseColor("#009688"),Color.parseColor("#795548"),Color.parseColor("#607d8b"),Color.parseColor("#3f51b5"),
            Color.parseColor("#8bc34a"),Color.parseColor("#795548")
    };

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as it is, and only its texts and badge are reset below; a new
        // row is inflated without a parent.
        if (convertView == null) { // if it's not recycled, initialize some
            // attributes
            vi = inflater.inflate(R.layout.cat_list, null);
        }

        TextView text1 = vi.findViewById(R.id.list_item_text);
        TextView text2 = vi.findViewById(R.id.subtitle);
        ImageView img = vi.findViewById(R.id.imageView1);

        text1.setText(getTitle(position));
        // The subtitle view shows the map's "desc" value, not "subname".
        text2.setText(getDescription(position));


        // charAt(0) needs a non-empty name, and an empty one throws
        // StringIndexOutOfBoundsException; the badge color repeats every 15 rows, so position 17
        // gives 17 % 15 = 2, the third entry of mColor.
        String alphabet = getTitle(position);
// create a new TextDrawable for our image's background
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(String.valueOf(alphabet.charAt(0)), mColor[position%15]);


        img.setImageDrawable(drawable);

        return vi;
    }


    public String getImg(int position) {
        // Returns the same fixed string for every position; no key of the row map is read.
        return "abc";
    }
}
