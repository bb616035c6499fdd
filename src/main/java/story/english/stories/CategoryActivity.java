/*
 * Shows the story categories as a list of image rows and routes taps to the matching story list,
 * showing an interstitial ad between some taps and a rate prompt on back. onCreate first requests
 * an ad. It then builds one ImageItem per entry of the grid_image resource array, titled from
 * sub_title at the same index, and hands them to GridViewAdapter, which also reads title_about and
 * rating_stars by position. A tap starts NovelsListView for position 24 and MainListview for the
 * others, and every third tap tries to show an ad. mInterstitialAd is shared by loadAd, its
 * callbacks and showInterstitial, and holds either an ad ready to show or null.
 */
package story.english.stories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {



    private static final String TAG = "MainPageActivity";
    private static final int SDK_READY_TIME = 1000;
    private static final int ADS_POST_TIME = 10000;

    /**
     * Ratings shown per row by GridViewAdapter, indexed by list position; it has 26 entries, one
     * more than the category titles.
     */
    public static String[] rating_stars = {"4.8", "4.9", "4.5", "4.8","4.5","4.6","4.4","4.6",
           "4.4", "4.8", "4.2","4.5","4.8","4.6", "4.8", "4.5","4.3","4.6", "4.8", "4.9","4.4", "4.8", "4.1","4.0","4.1","4.1"};

    /**
     * One-line category descriptions read by GridViewAdapter by row position; the 25 entries
     * follow sub_title's order, so row 0 pairs Moral Stories with the moral values line.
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
            "The bookshelf of miscellaneous stories",
            "Heart wrenching love stories that might bring a tear to your eye."

    };
    /**
     * Read once in onCreate from the PREFERENCE store; decides whether back shows the rate dialog.
     */
    Boolean isFirstRun;
    SqlLiteDbHelper_new dbHelper;

    private String AD_UNIT_ID;
    private ListView listView;
    private GridViewAdapter gridAdapter;
    private InterstitialAd mInterstitialAd;
    /**
     * Tap counter that paces the interstitial; it starts at 1 in onCreate and rises by one on each
     * category tap.
     */
    private int AdCount;
    private String[] file_name={
            "vastu.txt",
            "direction.txt",
            "positive.txt",
            "health.txt",
            "nature.txt",
            "decoration.txt",
            "solution.txt",
            "dont.txt",
            "abc.txt",

    };
    /**
     * Category titles in list order. getData uses them for row titles and the click handler sends
     * sub_title[position] as the title extra, so this order must match grid_image, title_about and
     * MainActivity.tabname.
     */
    String[] sub_title={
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
            "Romantic Novels"

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdCount=1;
        // Read before loadAd runs, because the load request needs the unit id.
        AD_UNIT_ID = getResources().getString(R.string.interstitial_ad_unit_id);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Starts the first ad request now, so an ad may be ready by the third tap.
        loadAd();

        listView = findViewById(R.id.listviewcat);
        // Rows come from getData, one per grid_image entry.
        gridAdapter = new GridViewAdapter(this, R.layout.playtype_item, getData());
        listView.setAdapter(gridAdapter);

        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // Defaults to true while the key has never been written, so on a fresh install back shows
        // the rate dialog.
        isFirstRun = prefs.getBoolean("isFirstRun", true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // The last category opens the novels list, the others the story list
                if(position==24){
                    // Position 24 is the index of the last sub_title entry; this path sends no
                    // tablename extra.
                    Intent i = new Intent(CategoryActivity.this, NovelsListView.class);
                    i.putExtra("position", position);
                    i.putExtra("title", sub_title[position]);
                    startActivity(i);

                    // Checked before incrementing: AdCount is 1, 2 and 3 on the first three taps,
                    // so an ad is tried on taps 3, 6, 9 and so on, counted across both branches.
                    // The target activity is started first, then the ad is shown.
                    if(AdCount%3==0){
                        showInterstitial();
                    }

                    AdCount++;
                }
                else {
                    Intent i = new Intent(CategoryActivity.this, MainListview.class);
                    i.putExtra("position", position);
                    i.putExtra("title", sub_title[position]);
                    // MainActivity.tabname must have an entry for every position from 0 to 23.
                    i.putExtra("tablename", MainActivity.tabname[position]);
                    startActivity(i);

                    if(AdCount%3==0){
                        showInterstitial();
                    }
                    AdCount++;
                }


            }
        });
    }

    /**
     * Decodes each drawable listed in the grid_image typed array into a bitmap and pairs it with
     * sub_title[i]. grid_image may hold at most 25 entries, or sub_title[i] throws.
     */
    private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
        TypedArray imgs = getResources().obtainTypedArray(R.array.grid_image);

        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            imageItems.add(new ImageItem(bitmap, sub_title[i]));


        }
        return imageItems;

    }

    @Override
    public void onBackPressed() {

        // While isFirstRun is true, back opens the rate dialog instead of closing; both dialog
        // buttons then finish the activity.
        if (isFirstRun) {
            open();
        }
        else {
            finish();
        }


    }

    /**
     * Only ok clears isFirstRun in preferences, so on later launches back closes the activity
     * directly; Remind me later leaves the flag set, so the dialog returns next time. The
     * isFirstRun field itself is not updated, but the activity finishes in either case.
     */
    public void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Rate App");
        alertDialogBuilder
                .setMessage("If you enjoy using " + getResources().getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                        // commit writes synchronously, so the flag is stored before the store page
                        // opens and the activity finishes.
                        prefs.edit().putBoolean("isFirstRun", false).commit();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens this app's store page through the market scheme, built from the
                        // package name.
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                        finish();

                    }
                })
                .setNegativeButton("Remind me later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();

                    }
                }).create().show();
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

        // Privacy opens a web page in a viewer and rate opens a store search for the publisher's
        // apps; both consume the event by returning true.
        if (id == R.id.menu_privacy) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://privacy.example/privacy_policy.html"));
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests one interstitial. On success the ad is kept in mInterstitialAd and given a callback
     * that clears it once it is dismissed or fails to show. Dismissal also requests the next ad,
     * while a show failure leaves mInterstitialAd null until showInterstitial or a later load
     * fills it.
     */
    public void loadAd() {
                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        // The mInterstitialAd reference will be null until
                                        // an ad is loaded.
                                        mInterstitialAd = interstitialAd;
                                        Log.i(TAG, "onAdLoaded");

                                        interstitialAd.setFullScreenContentCallback(
                                                new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        // Called when fullscreen content is dismissed.
                                                        // Make sure to set your reference to null so you don't
                                                        // show it a second time.
                                                        mInterstitialAd = null;
                                                        Log.d("TAG", "The ad was dismissed.");

                                                        if (mInterstitialAd == null) {
                                                            loadAd();
                                                        }
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        // Called when fullscreen content failed to show.
                                                        // Make sure to set your reference to null so you don't
                                                        // show it a second time.
                                                        mInterstitialAd = null;
                                                        Log.d("TAG", "The ad failed to show.");
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        // Called when fullscreen content is shown.
                                                        Log.d("TAG", "The ad was shown.");
                                                    }
                                                });


                                    }
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        // After logging, a failed load is requested again at once
                                        // from inside this callback.
                                        Log.i(TAG, loadAdError.getMessage());
                                        // Handle the error
                                        mInterstitialAd = null;
                                       loadAd();
                                    }

                                });
    }


    public void showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad.
        if (mInterstitialAd != null) {
            // A shown ad stays referenced until its dismiss or show-failure callback clears it.
            mInterstitialAd.show(CategoryActivity.this);
        } else {
            // With no ad ready, this tap shows nothing; a new request starts so that a later third
            // tap may have one.
            loadAd();
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


}
