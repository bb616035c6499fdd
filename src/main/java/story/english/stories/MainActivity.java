/*
 * Shows 24 story categories as single-column cards in a RecyclerView. onCreate sets this up with a
 * one-span GridLayoutManager, GridSpacingItemDecoration for 8dp gaps and an AlbumsAdapter over
 * albumList, which prepareAlbums then fills and announces. On back press, a stored first-run flag
 * decides between finishing and a rating dialog; the dialog's positive button clears that flag and
 * opens the store page. performPostCall and getPostDataString send form-encoded parameters and
 * return the response body as one string, and get_msisdn runs that call on a background thread.
 */
package story.english.stories;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {
    /**
     * Request parameters that get_msisdn hands to performPostCall.
     */
    HashMap<String, String> map;

    private RecyclerView recyclerView;
    private AlbumsAdapter adapter;
    /**
     * Read once in onCreate from the "PREFERENCE" file, defaulting to true; onBackPressed uses
     * this copy, so a stored change is only seen after the activity is created again.
     */
    Boolean isFirstRun;
    private List<Album> albumList;

    /**
     * 26 rating strings, two more than the 24 entries of title_about and tabname.
     */
    public static String[] rating_stars={
            "4.8","4.9","4.5","4.8","4.5","4.6","4.4","4.6","4.4","4.8",
            "4.2","4.5","4.8","4.6","4.8","4.5","4.3","4.6","4.8","4.9",
            "4.4","4.8","4.1","4.0","4.1","4.1"
    };
    /**
     * One line per category, 24 entries, in the same order as the first 24 names in prepareAlbums.
     */
    public static String[] title_about={
           "Moral values can be a great foundation for everyone.",
            "Funny stories of the witty Tenali Raman.",
            "Have some Fun: read the Folktales stories of akbar-birbal.",
            "Aladdin and the magic lamp is a folk tale.",
            "Arabian Nights stories are some of the world's great treasures.",
            "Stories about love, life, happiness and God.",
            "Stories for Kid, Children's Fairy Tales & Folktales.",
            "Transform your life with these motivational stories.",
            "Stories are interesting as well as entertaining.",
            "Learn good things in life and give education to others.",
            "This is a collection of tales from the Greek story teller.",
            "Diligence is the earnest, conscientious application of our energy.",
            "Learn the value of unity from family stories.",
            "Nasruddin was a Seljuq satirical Sufi, believed to have lived & died.",
            "Classic, witty and fables moral stories for children.",
            "Best inspirational and beautiful short stories about life.",
            "What If You Fell in Love?",
            "Stories with lesson to help shape your children's moral compass.",
            "Panchatantra is popular collections of animal-based fables.",
            "Creep into the world to experience the bliss of innocence.",
            "Stories of courage and bravery.",
            "Fabulous collection of stories specially written for the kids.",
            "A collection of classic, all time favorite stories.",
            "The bookshelf of miscellaneous stories"
    };
    /**
     * Short keys for the 24 categories, in the order the albums are built: index 13 is "mulla",
     * paired with "Mullah Nasruddin Stories".
     */
    public static String[] tabname={"MoralStories","Tenali","AkbarBirbal","Aladdin","ArabianNights","Inspirational",
                "BedtimeStories","Motivational","Comical","Education","Fables","diligence","Family","mulla",
                                    "Kids","Life","Love","Animal","Panchatantra","ShortStories","courage",
                            "GeneralStories","ClassicStories","Other"
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        recyclerView = findViewById(R.id.recycler_view);

        // The adapter is built over the still-empty list; prepareAlbums fills that list at the end
        // of onCreate.
        albumList = new ArrayList<>();
        adapter = new AlbumsAdapter(this, albumList);


        SharedPreferences prefs = getSharedPreferences("PREFERENCE",
                MODE_PRIVATE);
        // A missing key counts as a first run, so the rating dialog shows on back press until its
        // positive button is tapped.
        isFirstRun = prefs.getBoolean("isFirstRun", true);

        final GridLayoutManager lLayout = new GridLayoutManager(MainActivity.this, 1);

        // With a span count of 1 and every item taking one span, each card fills the whole row.
        lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return  1;
            }
        });

        recyclerView.setLayoutManager(lLayout);

        // 8dp is converted to pixels for this screen; with one column and edges included, each
        // card gets that spacing on its left and right and half of it below.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(8), true));
        // Tells RecyclerView that adapter changes never change its own size, so it need not
        // measure itself again on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        prepareAlbums();

    }
    /**
     * Albums in given order
     */
    private void prepareAlbums() {
        // 26 cover drawables, some repeated; only indices 0 to 23 are paired with names below.
        int[] covers = new int[]{
                R.drawable.tajmahal,
                R.drawable.eiffeltower,
                R.drawable.maps,
                R.drawable.raj,
                R.drawable.economy,
                R.drawable.atom,
                R.drawable.flask,
                R.drawable.bacteria,
                R.drawable.knowledge,
                R.drawable.laptop,
                R.drawable.sprout,
                R.drawable.winner,

                R.drawable.train,
                R.drawable.questions,
                R.drawable.science,

                R.drawable.train,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,
                R.drawable.raj,

        };

        // 29 names; only the first 24 become albums, in the same order as tabname and title_about.
        String[] name_arr=new String[]{
                "Moral Stories",
                "Tenali Raman",
                "Akbar Birbal Stories",
                "Aladdin (Magic Lamp)",
                "The Arabian Nights",
                "Inspirational Stories",
                "Bedtime Stories",
                "Motivational stories",
                "Comical Stories",
                "Educational Stories",
                "Fables Stories",
                "Diligence Stories",
                "Family Stories",
                "Mullah Nasruddin Stories",
                "Stories for kids",
                "Life Stories",
                "Love Stories",
                "Animal Stories",
                "Panchatantra Stories",
                "Short Stories",
                "Courage Stories",
                "General Stories",
                "Classic Stories",
                "Other Stories",
                "Mangal Dosha",
                "Rudraksha",
                "Rahu Kaal",
                "Kaal Sarp Dosha",
                "Sarv Dosh Nivaran"
        };
        // Album i pairs name_arr[i] with covers[i] for i from 0 to 23, so the two arrays must stay
        // aligned by index.
        albumList.add(new Album(name_arr[0], covers[0]));
        albumList.add(new Album(name_arr[1], covers[1]));
        albumList.add(new Album(name_arr[2], covers[2]));
        albumList.add(new Album(name_arr[3], covers[3]));
        albumList.add(new Album(name_arr[4], covers[4]));
        albumList.add(new Album(name_arr[5], covers[5]));
        albumList.add(new Album(name_arr[6], covers[6]));
        albumList.add(new Album(name_arr[7], covers[7]));
        albumList.add(new Album(name_arr[8], covers[8]));
        albumList.add(new Album(name_arr[9], covers[9]));
        albumList.add(new Album(name_arr[10], covers[10]));
        albumList.add(new Album(name_arr[11], covers[11]));
        albumList.add(new Album(name_arr[12], covers[12]));
        albumList.add(new Album(name_arr[13], covers[13]));
        albumList.add(new Album(name_arr[14], covers[14]));
        albumList.add(new Album(name_arr[15], covers[15]));
        albumList.add(new Album(name_arr[16], covers[16]));
        albumList.add(new Album(name_arr[17], covers[17]));
        albumList.add(new Album(name_arr[18], covers[18]));
        albumList.add(new Album(name_arr[19], covers[19]));
        albumList.add(new Album(name_arr[20], covers[20]));
        albumList.add(new Album(name_arr[21], covers[21]));
        albumList.add(new Album(name_arr[22], covers[22]));
        albumList.add(new Album(name_arr[23], covers[23]));

        // albumList was filled after the adapter was attached, so the adapter is told to rebind
        // all of its rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies dp by the display density and the result is rounded: 8dp at
        // density 2.75 gives 22.0, so 22 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets come from the adapter position, not the view, so they follow the item when
            // views are recycled.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges, the columns share the spacing so that each gap, outer edges included,
            // equals spacing: for spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20,
            // 10 and right 10, 20, 30, and each right plus the next left is 30.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top offset, while every row gets half the spacing
                // below, so rows end up spacing / 2 apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing / 2;
                }
                outRect.bottom = spacing / 2; // item bottom
            } else {
                // Without edges, the outer sides get 0 and inner gaps still add up to spacing: for
                // spanCount 3 and spacing 30, left is 0, 10, 20 and right is 20, 10, 0; rows after
                // the first get spacing on top.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Returns the body of a 200 response, or "" for any other status. Any exception inside the
     * try, such as a null key or value in postDataParams, is printed and the text read so far is
     * returned. A null map throws NullPointerException at the log call, before the try.
     */
    public String performPostCall(String requestURL,
                                  HashMap<String, String> postDataParams) {

        URL url;
        String response = "";
        Log.e("parameters", postDataParams.toString());
        try {
            url = new URL(requestURL);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // doOutput must be true before getOutputStream; the encoded parameters travel in the
            // request body.
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));


            writer.flush();
            // The body is fully written and closed before getResponseCode, which waits for the
            // server's reply.
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            // For any other status the error body is not read, and response stays "".
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    // readLine drops line endings, so a body of "ok\n1" comes back as "ok1".
                    response += line;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Builds an application/x-www-form-urlencoded string in HashMap iteration order, which is
     * unspecified: {q="a b", t="x&y"} gives "q=a+b&t=x%26y" or the same pairs swapped, and an
     * empty map gives "".
     */
    private String getPostDataString(HashMap<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts "&" only between pairs, never before the first.
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }




    public class get_msisdn extends AsyncTask<Void, Void, String> {

        get_msisdn() {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... params) {
            String client_result = "";
            try {

                // performPostCall catches its own exceptions, so a failed request arrives here as
                // "" rather than "fail"; only an interrupted sleep returns "fail".
                client_result = performPostCall(
                        "http://stories-backend.example/android_msisdn.php", map);
                // Holds the worker thread for 1.5 seconds after the response, which delays
                // onPostExecute by that much.
                Thread.sleep(1500);

            } catch (InterruptedException e) {
                e.printStackTrace();
                return "fail";
            }

            Log.e("Client server response",client_result);

            return client_result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("fail")) {

            } else {


            }

        }

        @Override
        protected void onCancelled() {

        }

    }

    @Override
    public void onBackPressed() {
        // While the flag is true, the dialog replaces the normal back action, and each of its
        // buttons finishes the activity itself.
        if (isFirstRun) {

            open();
        }
        else {
            finish();
        }

    }
    public void open() {
        // The dialog is cancelable by default, so dismissing it without a button leaves the
        // activity open.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        String title = "Rate App";
        String message = "If you enjoy using "
                + getResources().getString(R.string.app_name)
                + ", please take a moment to rate it. Thanks for your support!";
        String rate = "ok";
        String no = "Remind me later";
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(rate,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                SharedPreferences.Editor editor = getSharedPreferences(
                                        "PREFERENCE", MODE_PRIVATE)
                                        .edit();
                                // commit writes the flag synchronously before the store opens, so
                                // the next onCreate reads false and back simply finishes.
                                editor.putBoolean("isFirstRun", false);
                                editor.commit();
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id="
                                                + getPackageName()));
                                startActivity(intent);
                                finish();
                            }
                        })
                .setNegativeButton(no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // This button only closes the activity; the flag stays true, so
                                // the dialog appears again on back press after a new launch.
                                finish();

                            }
                        });

        alertDialogBuilder.create().show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_rate) {
            // Opens a store search for the publisher's apps; returning true marks the item as
            // handled.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Example+Studio"));
            startActivity(viewIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the result is
        // true only when one exists and is connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
