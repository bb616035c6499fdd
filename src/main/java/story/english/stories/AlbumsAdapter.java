/*
 * Binds a list of Album entries to RecyclerView cards, one card per list element. getItemViewType
 * gives every position the plain card type, so onCreateViewHolder inflates the playtype_item
 * layout. onBindViewHolder then fills the card's title from the album and its subtitle from
 * MainActivity.title_about at the same index. Tapping a card's background starts MainListview with
 * that position, the album name and the matching MainActivity.tabname entry as extras.
 */
package story.english.stories;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    /**
     * View-type codes compared in onCreateViewHolder and onBindViewHolder; any type other than 0
     * or 2 falls through to the header layout.
     */
    private static final int ITEM_VIEW_CARD = 0;
    private static final int ITEM_VIEW_CARD_ABOUT_HEADER = 1;
    private static final int ITEM_VIEW_CARD_RATEUS = 2;
    int[] color={R.color.md_indigo_A700, R.color.md_green_A700, R.color.md_orange_A700,
            R.color.md_yellow_A700, R.color.md_cyan_A700, R.color.md_indigo_A700,
            R.color.md_teal_A700,R.color.md_orange_A700,R.color.md_green_A700,R.color.md_indigo_A700};

     String[] cellcolor={"#ad1457","#ad1457","#6a1b9a","#c41411","#3b50ce","#f9a825","#056f00","#00695c","#00695c","#4e342e",
         "#0277bd","#ff8f00","#ad1457","#6a1b9a","#c41411","#3b50ce","#f9a825","#056f00","#00695c","#c41411","#4e342e"};

     private Integer[] mColor = {R.color.cell1, R.color.cell2, R.color.cell3, R.color.cell4,
             R.color.cell5, R.color.cell6, R.color.cell7, R.color.cell8,R.color.cell9,
             R.color.cell10,
             };

    private Context mContext;
    private List<Album> albumList;

    /**
     * Caches the views the binder writes to; the constructor fills only title, subtitle and
     * CardBackground and leaves the other fields null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView title, subtitle, packtalktime, packprice, count;
        public ImageView thumbnail, overflow;
        public Button BuyNow;
        public RelativeLayout like, rate,CardBackground;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textView2);
            subtitle = view.findViewById(R.id.textView3);
           // The inflated layout must contain views with ids textView2, textView3 and
           // cardbackground, because onBindViewHolder uses all three without null checks.
           CardBackground = view.findViewById(R.id.cardbackground); //  CARD BACKGROUND
        }
    }


    /**
     * Keeps the caller's list reference itself, so getItemCount and binding read whatever the list
     * holds at the time they run.
     */
    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_CARD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.playtype_item, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == ITEM_VIEW_CARD_RATEUS) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_void, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_header, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The list entry is read for every view type, so position must be below albumList.size();
        // for plain cards it must also be below the lengths of MainActivity.title_about and
        // tabname.
        final Album album = albumList.get(position);
        if (getItemViewType(position) == ITEM_VIEW_CARD) {
            holder.title.setText(album.getName());
            holder.subtitle.setText(MainActivity.title_about[position]);
            // The listener captures this bind's position and album, so a tap on card 3 sends
            // position 3, that album's name and MainActivity.tabname[3]; rebinding the holder
            // replaces the listener.
            holder.CardBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(mContext, MainListview.class);
                    i.putExtra("position", position);
                    i.putExtra("title", album.getName());
                    i.putExtra("tablename",MainActivity.tabname[position]);

                    mContext.startActivity(i);

                }
            });

        } else {
            // Other view types get only the title set, with no click handling.
            holder.title.setText(album.getName());
        }


    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }


    private void showToast(String message) {
        Toast.makeText(mContext,
                message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Returns the plain card type for every position, so onCreateViewHolder never selects the
     * rate-us or header layouts for this adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_VIEW_CARD;
    }



}
