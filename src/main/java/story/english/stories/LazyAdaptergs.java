/*
 * Binds a list of string maps, one per story, to rows of the cat_list layout. getView shows each
 * map's "story_title" and uses the value of NovelsListView.sub_title as the subtitle of every row.
 * Each row also gets a round badge with the title's first character, on a color chosen from mColor
 * by position. The getters read "story_title", "story_des", "status" and "thumb_url" from the map
 * at a position; a missing key makes toString throw NullPointerException.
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

public class LazyAdaptergs extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    public LazyAdaptergs(Activity activity,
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
        // Returns the position itself as a boxed Integer, not the row's map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public String getTitle(int position) {
        return (data.get(position).get("story_title").toString());
    }

    public String getDescription(int position) {
        return (data.get(position).get("story_des").toString());
    }

    public String getStatus(int position) {
        return (data.get(position).get("status").toString());
    }

    /**
     * Same 16 colors as LazyAdapter1.mColor; position % 15 only reaches indices 0 to 14.
     */
    public static Integer[] mColor = {
            Color.parseColor("#DD7500"), Color.parseColor("#718017") , Color.parseColor("#a200ff"),Color.parseColor("#cddc39"),
            Color.parseColor("#00aba9"),Color.parseColor("#ffc425"),Color.parseColor("#f37735"),Color.parseColor("#00aedb"),Color.parseColor("#00b159"),Color.parseColor("#d11141"),
            Color.parseColor("#009688"),Color.parseColor("#795548"),Color.parseColor("#607d8b"),Color.parseColor("#3f51b5"),
            Color.parseColor("#8bc34a"),Color.parseColor("#795548")
    };

    private int[] colors = new int[] {Color.parseColor("#33cc33"),Color.parseColor("#ab59f7"),Color.parseColor("#e6f81a"),Color.parseColor("#5eb6db"),Color.parseColor("#f44b17"),
    Color.parseColor("#1bf764"),Color.parseColor("#e4ba12"),Color.parseColor("#66ccff"),
    };

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is refilled in place; only a null convertView makes a new cat_list row
        // get inflated, without a parent.
        if (convertView == null) { // if it's not recycled, initialize some
            // attributes
            vi = inflater.inflate(R.layout.cat_list, null);
        }

        TextView text1 = vi.findViewById(R.id.list_item_text);
        TextView text2 = vi.findViewById(R.id.subtitle);
        ImageView img = vi.findViewById(R.id.imageView1);

        text1.setText(data.get(position).get("story_title"));
        // Every row gets the same subtitle, read from NovelsListView when the row is bound, not
        // the row's own "story_des".
        text2.setText(NovelsListView.sub_title);

        // getTitle throws if "story_title" is absent, and charAt(0) throws on an empty title; row
        // 31 gets mColor[31 % 15], which is mColor[1].
        String alphabet = getTitle(position);
// create a new TextDrawable for our image's background
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(String.valueOf(alphabet.charAt(0)), mColor[position%15]);

        img.setImageDrawable(drawable);

        return vi;
    }

    public String getImg(int position) {
        return (data.get(position).get("thumb_url").toString());
    }
}
