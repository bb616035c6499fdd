/*
 * Adapts the category ImageItem list to ListView rows, using the row layout passed to the
 * constructor and recycling rows through a ViewHolder stored as each view's tag. Each row takes
 * its title and bitmap from the item, and its subtitle and rating from
 * CategoryActivity.title_about and rating_stars at the same position. The list must therefore be
 * no longer than those arrays, which means 25 entries for title_about.
 */
package story.english.stories;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<ImageItem> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<ImageItem> data = new ArrayList<ImageItem>();
    Typeface font, fonttital;
    private Integer[] mColor_cell = {

            R.color.md_red_500, R.color.md_amber_500,R.color.md_purple_500,
            R.color.md_deep_purple_500,R.color.md_teal_500,
            R.color.md_light_green_500, R.color.md_blue_grey_500,
            R.color.md_orange_500,R.color.md_blue_500,R.color.md_cyan_500,
            R.color.md_green_500, R.color.md_light_blue_500,
            R.color.md_orange_500, R.color.md_indigo_500,R.color.md_lime_500, };

    int[] bck = {

            R.color.cell1, R.color.cell2, R.color.cell3,
            R.color.cell4, R.color.cell5, R.color.cell6, R.color.cell7,
            R.color.cell8,
            R.color.cell9, R.color.cell10,
            R.color.cell1, R.color.cell2, R.color.cell3,
            R.color.cell4, R.color.cell5, R.color.cell6, R.color.cell7,
            R.color.cell8,
            R.color.cell9, R.color.cell10,

    };

    /**
     * Hands the same list to ArrayAdapter, which uses it for the row count, and keeps it for
     * getView. context must be an Activity, because getView casts it to get a layout inflater.
     */
    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        font = Typeface.createFromAsset(context.getAssets(), "content.ttf");
        font = Typeface.createFromAsset(context.getAssets(), "DroidSansFallback.ttf");

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        // A null convertView means a fresh row: it is inflated, its views are looked up once and
        // the holder is stored as the tag. A recycled row reuses the holder from its tag, so every
        // field must be rewritten below.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imageTitle = row.findViewById(R.id.textView2);
            holder.image = row.findViewById(R.id.cardimage);
            holder.subtitle = row.findViewById(R.id.textView3);
            // The view with id ratingBar in the row layout must be a TextView, or this assignment
            // throws.
            holder.rating = row.findViewById(R.id.ratingBar);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        ImageItem item = data.get(position);

        holder.imageTitle.setText(item.getTitle());
        holder.image.setImageBitmap(item.getImage());
        holder.subtitle.setText(CategoryActivity.title_about[position]);
        // Position indexes the static arrays directly, so row 24 gets the last title_about line
        // and a rating of 4.1.
        holder.rating.setText(CategoryActivity.rating_stars[position]);

        return row;
    }

    static class ViewHolder {
        TextView imageTitle;
        ImageView image;
        TextView subtitle, rating;
    }


}
