/*
 * Presents a two-level menu of eighteen chapter rows and their unit rows inside one layout,
 * switching between the levels only by toggling view visibility instead of opening new screens.
 * Tapping a chapter row hides every chapter row and reveals that chapter's unit rows. Back or the
 * action-bar up arrow reverses this, and from the chapter list it closes the activity. Tapping a
 * unit row stores a numeric code, chapter times ten plus unit, in the default SharedPreferences
 * under "intforunit" and then starts Main2Activity. Two interstitial ads share the screen: the
 * Facebook one is loaded in onResume and shown on chapter taps, and the Google one is loaded in
 * onCreate, reloaded after each close and shown on unit taps.
 */
package app.work.tenthclassmathssolution;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * A single activity holds both menu levels. Which level is showing is never stored in a field; it
 * is read back from the visibility of chapter1Layout, so the chapter and unit handlers must keep
 * chapter and unit visibility consistent with each other.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Chapter rows and, after each, the unit rows that belong to that chapter. All are filled by
     * findViewById in onCreate and are used by the click handlers and by onBackPressed, so none
     * may be left unassigned or a NullPointerException follows on the first tap or back press.
     */
    LinearLayout chapter1Layout,unit1_1Layout,unit1_2Layout,unit1_3Layout,unit1_4Layout;
    LinearLayout chapter2Layout,unit2_1Layout,unit2_2Layout,unit2_3Layout,unit2_4Layout;
    /**
     * Chapter 3 has six unit rows, all of which onBackPressed must hide and the chapter 3 handler
     * must reveal.
     */
    LinearLayout chapter3Layout,unit3_1Layout,unit3_2Layout,unit3_3Layout,unit3_4Layout,unit3_5Layout,unit3_6Layout;
    LinearLayout chapter4Layout,unit4_1Layout,unit4_2Layout;
    LinearLayout chapter5Layout,unit5_1Layout,unit5_2Layout,unit5_3Layout;
    LinearLayout chapter6Layout,unit6_1Layout,unit6_2Layout;
    LinearLayout chapter7Layout,unit7_1Layout,unit7_2Layout;
    LinearLayout chapter8Layout,unit8_1Layout;
    LinearLayout chapter9Layout,unit9_1Layout,unit9_2Layout;
    LinearLayout chapter10Layout,unit10_1Layout,unit10_2Layout;
    LinearLayout chapter11Layout,unit11_1Layout,unit11_2Layout,unit11_3Layout,unit11_4Layout;
    LinearLayout chapter12Layout,unit12_1Layout,unit12_2Layout,unit12_3Layout,unit12_4Layout;
    LinearLayout chapter13Layout,unit13_1Layout,unit13_2Layout;
    LinearLayout chapter14Layout,unit14_1Layout,unit14_2Layout;
    LinearLayout chapter15Layout,unit15_1Layout,unit15_2Layout,unit15_3Layout;
    LinearLayout chapter16Layout,unit16_1Layout,unit16_2Layout,unit16_3Layout,unit16_4Layout;
    /**
     * Chapter 17 has the most unit rows, eight. Because no chapter has more than nine units, the
     * code chapter*10+unit cannot collide between chapters: 17_8 gives 178, and the nearest code
     * from another chapter, 181 for unit 18_1, is different.
     */
    LinearLayout chapter17Layout,unit17_1Layout,unit17_2Layout,unit17_3Layout,unit17_4Layout,unit17_5Layout,unit17_6Layout,unit17_7Layout,unit17_8Layout;
    /**
     * Chapter 18 has a single unit row, so its handler reveals just unit18_1Layout.
     */
    LinearLayout chapter18Layout,unit18_1Layout;
    /**
     * Code of the last tapped unit, written by each unit handler just before savedata persists it.
     * For example, unit 12_3 sets 12*10+3 = 123. It stays 0 until the first unit tap, but it is
     * only saved after a handler has set it.
     */
    int selectedUnit;
    /**
     * Facebook interstitial shown when a chapter row is tapped. It is created in onCreate and
     * loaded in onResume, and it stays null only if those calls never run.
     */
    private InterstitialAd interstitialAd;
    /**
     * Google Mobile Ads interstitial shown when a unit row is tapped. The type is written out in
     * full because the short name InterstitialAd is already taken by the Facebook import.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    /**
     * Creates the Google interstitial and attaches a listener whose only added behaviour is to
     * request a new ad when the current one is closed. It does not load an ad itself; onCreate
     * calls loadAdmobInterstitial afterwards.
     */
    private void initAdmobInterstitial(Context context) {
        mInterstitialAd =  new com.google.android.gms.ads.InterstitialAd(context);
        // The ad unit id comes from the string resource interstitial_full_screen. It must be set
        // before the first loadAd call, which is why onCreate runs this method before
        // loadAdmobInterstitial.
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_full_screen));
        // Every callback except onAdClosed only delegates to AdListener's own implementation, so
        // they change nothing compared with not overriding them.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            // A shown interstitial of this API cannot be shown again, so a fresh request is
            // started as soon as the user closes it. This keeps isLoaded able to become true again
            // for the next unit tap.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // This is one of only two places that start a Google ad load; the other is
                // onCreate.
                loadAdmobInterstitial();
            }

            // A failed load starts no new request here. The next load only happens on the next
            // close or the next onCreate, and until then showAdmobInterstitial finds isLoaded
            // false and does nothing.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            // Once this fires, isLoaded reports true, which is the condition showAdmobInterstitial
            // checks before showing.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Creates the Facebook interstitial with the placement id from the fb_interstitial string
     * resource. Loading is left to loadFBInterstitial, which onResume calls, and onResume always
     * follows onCreate, so the first load begins when the activity first appears.
     */
    private void initFBInterstitial(Context context) {
        // The activity itself is passed as the ad's context, while the context parameter is used
        // only to read the string resource; in onCreate both are this activity.
        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.fb_interstitial));
        // All six callbacks are empty, so nothing here reloads or reacts to errors. Whether an ad
        // is ready is checked by polling isAdLoaded in loadFBInterstitial and showFBInterstitial
        // instead.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Back steps from the unit level to the chapter list, and from the chapter list closes the
     * activity. The up arrow in the action bar also lands here through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        // chapter1Layout serves as the marker for the chapter list, because every chapter handler
        // hides all eighteen chapter rows together and this method shows them together. If a
        // change ever hid chapter 1 alone, back would no longer finish the activity from the list.
        if (chapter1Layout.getVisibility() == View.VISIBLE){
            // The chapter list is the top level, so back leaves the activity here instead of
            // changing visibility.
            finish();
        }
        else {
            // Shows all eighteen chapter rows again. Every chapter is restored, not just the one
            // that was opened, because the chapter handlers hide all of them.
            chapter1Layout.setVisibility(View.VISIBLE);
        chapter2Layout.setVisibility(View.VISIBLE);
       chapter3Layout.setVisibility(View.VISIBLE);
        chapter4Layout.setVisibility(View.VISIBLE);
        chapter5Layout.setVisibility(View.VISIBLE);
        chapter6Layout.setVisibility(View.VISIBLE);
        chapter7Layout.setVisibility(View.VISIBLE);
        chapter8Layout.setVisibility(View.VISIBLE);
        chapter9Layout.setVisibility(View.VISIBLE);
        chapter10Layout.setVisibility(View.VISIBLE);
        chapter11Layout.setVisibility(View.VISIBLE);
        chapter12Layout.setVisibility(View.VISIBLE);
        chapter13Layout.setVisibility(View.VISIBLE);
        chapter14Layout.setVisibility(View.VISIBLE);
        chapter15Layout.setVisibility(View.VISIBLE);
        chapter16Layout.setVisibility(View.VISIBLE);
        chapter17Layout.setVisibility(View.VISIBLE);
        chapter18Layout.setVisibility(View.VISIBLE);

            // Hides all 56 unit rows, not just those of the open chapter, because no field records
            // which chapter was opened. This also resets unit rows of chapters that were never
            // opened, which is harmless since GONE on a hidden view changes nothing.
            unit1_1Layout.setVisibility(View.GONE);
            unit1_2Layout.setVisibility(View.GONE);
            unit1_3Layout.setVisibility(View.GONE);
            unit1_4Layout.setVisibility(View.GONE);
            unit2_1Layout.setVisibility(View.GONE);
            unit2_2Layout.setVisibility(View.GONE);
            unit2_3Layout.setVisibility(View.GONE);
            unit2_4Layout.setVisibility(View.GONE);
            unit3_1Layout.setVisibility(View.GONE);
            unit3_2Layout.setVisibility(View.GONE);
            unit3_3Layout.setVisibility(View.GONE);
            unit3_4Layout.setVisibility(View.GONE);
            unit3_5Layout.setVisibility(View.GONE);
            unit3_6Layout.setVisibility(View.GONE);
            unit4_1Layout.setVisibility(View.GONE);
            unit4_2Layout.setVisibility(View.GONE);
            unit5_1Layout.setVisibility(View.GONE);
            unit5_2Layout.setVisibility(View.GONE);
            unit5_3Layout.setVisibility(View.GONE);
            unit6_1Layout.setVisibility(View.GONE);
            unit6_2Layout.setVisibility(View.GONE);
            unit7_1Layout.setVisibility(View.GONE);
            unit7_2Layout.setVisibility(View.GONE);
            unit8_1Layout.setVisibility(View.GONE);
            unit9_1Layout.setVisibility(View.GONE);
            unit9_2Layout.setVisibility(View.GONE);
            unit10_1Layout.setVisibility(View.GONE);
            unit10_2Layout.setVisibility(View.GONE);
            unit11_1Layout.setVisibility(View.GONE);
            unit11_2Layout.setVisibility(View.GONE);
            unit11_3Layout.setVisibility(View.GONE);
            unit11_4Layout.setVisibility(View.GONE);
            unit12_1Layout.setVisibility(View.GONE);
            unit12_2Layout.setVisibility(View.GONE);
            unit12_3Layout.setVisibility(View.GONE);
            unit12_4Layout.setVisibility(View.GONE);
            unit13_1Layout.setVisibility(View.GONE);
            unit13_2Layout.setVisibility(View.GONE);
            unit14_1Layout.setVisibility(View.GONE);
            unit14_2Layout.setVisibility(View.GONE);
            unit15_1Layout.setVisibility(View.GONE);
            unit15_2Layout.setVisibility(View.GONE);
            unit15_3Layout.setVisibility(View.GONE);
            unit16_1Layout.setVisibility(View.GONE);
            unit16_2Layout.setVisibility(View.GONE);
            unit16_3Layout.setVisibility(View.GONE);
            unit16_4Layout.setVisibility(View.GONE);
            // Chapter 17's eight rows are hidden one by one here as well; a unit row added to the
            // layout must get its own GONE line in this list, or it stays on screen after going
            // back.
            unit17_1Layout.setVisibility(View.GONE);
            unit17_2Layout.setVisibility(View.GONE);
            unit17_3Layout.setVisibility(View.GONE);
            unit17_4Layout.setVisibility(View.GONE);
            unit17_5Layout.setVisibility(View.GONE);
            unit17_6Layout.setVisibility(View.GONE);
            unit17_7Layout.setVisibility(View.GONE);
            unit17_8Layout.setVisibility(View.GONE);
            unit18_1Layout.setVisibility(View.GONE);

    }
    }
    /**
     * Persists selectedUnit so a separately started activity can read it, because the unit code is
     * not passed in the Intent. Each unit handler calls this before startActivity.
     */
    private void savedata() {
        // The default shared preferences file is used, so any code reading the value must use
        // getDefaultSharedPreferences too and not a named preferences file.
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext());
        SharedPreferences.Editor speditor = spf.edit();
        // The key "intforunit" is the only link between the stored code and its reader, so
        // renaming it here requires the same change wherever it is read.
        speditor.putInt("intforunit", selectedUnit);
        // commit writes synchronously and returns a success flag that is ignored here. Because it
        // is synchronous, the new value is already written when the caller goes on to
        // startActivity.
        speditor.commit();
    }

        /**
         * Builds the screen, prepares both ads, then finds each row and attaches its click
         * handler. The handlers read other row fields only when clicked, after this method has
         * assigned them all, so the order of the findViewById calls below does not matter.
         */
        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.activity_main);
        // Both ad objects are created before any load is requested, because loadAdmobInterstitial
        // skips work while mInterstitialAd is still null.
        initFBInterstitial(this);
        initAdmobInterstitial(this);
        // Starts the Google load immediately, so an ad may already be ready by the user's first
        // unit tap. The Facebook ad instead waits for onResume.
        loadAdmobInterstitial();
        // getSupportActionBar returns null when the activity's theme has no action bar, so these
        // two calls assume one is present. Enabling the home arrow makes its taps reach
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Maths Solution");
        // Chapter 1 is looked up first, but its handler also uses rows that are only assigned
        // further down; that works because the handler runs only on a later tap.
        chapter1Layout = findViewById(R.id.chapter1);
        // Each chapter handler follows the same pattern: try to show the Facebook ad, reveal this
        // chapter's unit rows and hide every chapter row.
        chapter1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The ad is only shown when one is already loaded; otherwise the call does nothing
                // and the menu changes right away.
                showFBInterstitial();
                // Reveals chapter 1's four unit rows. Rows of other chapters are left alone
                // because onBackPressed hides all of them before the chapter list reappears.
                unit1_1Layout.setVisibility(View.VISIBLE);
                unit1_2Layout.setVisibility(View.VISIBLE);
                unit1_3Layout.setVisibility(View.VISIBLE);
                unit1_4Layout.setVisibility(View.VISIBLE);

                // The tapped chapter row is hidden together with the rest. That keeps
                // chapter1Layout's visibility an accurate signal that the unit level is open,
                // which onBackPressed relies on.
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

       // Chapter 2 reveals its four unit rows, codes 21 to 24.
       chapter2Layout = findViewById(R.id.chapter2);
        chapter2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit2_1Layout.setVisibility(View.VISIBLE);
                unit2_2Layout.setVisibility(View.VISIBLE);
                unit2_3Layout.setVisibility(View.VISIBLE);
                unit2_4Layout.setVisibility(View.VISIBLE);

                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

       // Chapter 3 reveals six unit rows, codes 31 to 36; the handlers for 3_5 and 3_6 are
       // attached further down in this method.
       chapter3Layout = findViewById(R.id.chapter3);
        chapter3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit3_1Layout.setVisibility(View.VISIBLE);
                unit3_2Layout.setVisibility(View.VISIBLE);
                unit3_3Layout.setVisibility(View.VISIBLE);
                unit3_4Layout.setVisibility(View.VISIBLE);
                unit3_5Layout.setVisibility(View.VISIBLE);
                unit3_6Layout.setVisibility(View.VISIBLE);

                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

       // Chapter 4 reveals two unit rows, codes 41 and 42.
       chapter4Layout = findViewById(R.id.chapter4);
        chapter4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit4_1Layout.setVisibility(View.VISIBLE);
                unit4_2Layout.setVisibility(View.VISIBLE);

                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // From here on, each unit row is bound to a handler that stores the unit's code, opens
        // Main2Activity and tries to show the Google ad.
        unit1_1Layout = findViewById(R.id.unit1_1);
        unit1_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 11 means chapter 1, unit 1: 1*10+1.
                selectedUnit=11;
                // Saving before startActivity lets the new activity find the updated value as soon
                // as it starts.
                savedata();
                // The unit menu stays in place underneath, so returning from Main2Activity lands
                // on the same chapter's unit rows.
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                // The ad is requested after the launch, so navigation never waits on it; if no ad
                // has loaded yet, nothing is shown.
                showAdmobInterstitial();

            }
        });

       // Unit 1_2 stores 1*10+2 = 12.
       unit1_2Layout = findViewById(R.id.unit1_2);
        unit1_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedUnit=12;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();

            }
        });

        unit1_3Layout = findViewById(R.id.unit1_3);
        unit1_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 13 for chapter 1, unit 3.
                selectedUnit=13;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();

            }
        });

        unit1_4Layout = findViewById(R.id.unit1_4);
        unit1_4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 14 for chapter 1, unit 4, the last unit row of chapter 1.
                selectedUnit=14;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();

            }
        });

        unit2_1Layout = findViewById(R.id.unit2_1);
        unit2_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chapter 2's codes start at 2*10+1 = 21.
                selectedUnit=21;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });


       unit2_2Layout = findViewById(R.id.unit2_2);
        unit2_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 22 for unit 2_2.
                selectedUnit=22;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit2_3Layout = findViewById(R.id.unit2_3);
        unit2_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 23 for unit 2_3.
                selectedUnit=23;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit2_4Layout = findViewById(R.id.unit2_4);
        unit2_4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 24 for unit 2_4.
                selectedUnit=24;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit3_1Layout = findViewById(R.id.unit3_1);
        unit3_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 31 for unit 3_1.
                selectedUnit=31;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

       unit3_2Layout = findViewById(R.id.unit3_2);
        unit3_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 32 for unit 3_2.
                selectedUnit=32;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

       unit3_3Layout = findViewById(R.id.unit3_3);
        unit3_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 33 for unit 3_3.
                selectedUnit=33;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit3_4Layout = findViewById(R.id.unit3_4);
        unit3_4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 34 for unit 3_4.
                selectedUnit=34;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        // Chapter 5 is bound between the unit handlers, but order is irrelevant here because every
        // handler only runs after onCreate returns.
        chapter5Layout = findViewById(R.id.chapter5);
        chapter5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                // Reveals chapter 5's three unit rows, codes 51 to 53.
                unit5_1Layout.setVisibility(View.VISIBLE);
                unit5_2Layout.setVisibility(View.VISIBLE);
                unit5_3Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 6 reveals two unit rows, codes 61 and 62.
        chapter6Layout = findViewById(R.id.chapter6);
        chapter6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit6_1Layout.setVisibility(View.VISIBLE);
                unit6_2Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 7 reveals two unit rows, codes 71 and 72.
        chapter7Layout = findViewById(R.id.chapter7);
        chapter7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit7_1Layout.setVisibility(View.VISIBLE);
                unit7_2Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });


        // Chapter 8 has a single unit row, code 81.
        chapter8Layout = findViewById(R.id.chapter8);
        chapter8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit8_1Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 9 reveals two unit rows, codes 91 and 92.
        chapter9Layout = findViewById(R.id.chapter9);
        chapter9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit9_1Layout.setVisibility(View.VISIBLE);
                unit9_2Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 10 is the first chapter whose unit codes need three digits: 10*10+1 = 101.
        chapter10Layout = findViewById(R.id.chapter10);
        chapter10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit10_1Layout.setVisibility(View.VISIBLE);
                unit10_2Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 11 reveals four unit rows, codes 111 to 114.
        chapter11Layout = findViewById(R.id.chapter11);
        chapter11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit11_1Layout.setVisibility(View.VISIBLE);
                unit11_2Layout.setVisibility(View.VISIBLE);
                unit11_3Layout.setVisibility(View.VISIBLE);
                unit11_4Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 12 reveals four unit rows, codes 121 to 124.
        chapter12Layout = findViewById(R.id.chapter12);
        chapter12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit12_1Layout.setVisibility(View.VISIBLE);
                unit12_2Layout.setVisibility(View.VISIBLE);
                unit12_3Layout.setVisibility(View.VISIBLE);
                unit12_4Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 13 reveals two unit rows, codes 131 and 132.
        chapter13Layout = findViewById(R.id.chapter13);
        chapter13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit13_1Layout.setVisibility(View.VISIBLE);
                unit13_2Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
               chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 14 reveals two unit rows, codes 141 and 142.
        chapter14Layout = findViewById(R.id.chapter14);
        chapter14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit14_1Layout.setVisibility(View.VISIBLE);
                unit14_2Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
                chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });


        // Chapter 15 reveals three unit rows, codes 151 to 153.
        chapter15Layout = findViewById(R.id.chapter15);
        chapter15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit15_1Layout.setVisibility(View.VISIBLE);
                unit15_2Layout.setVisibility(View.VISIBLE);
                unit15_3Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
                chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 16 reveals four unit rows, codes 161 to 164.
        chapter16Layout = findViewById(R.id.chapter16);
        chapter16Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit16_1Layout.setVisibility(View.VISIBLE);
                unit16_2Layout.setVisibility(View.VISIBLE);
                unit16_3Layout.setVisibility(View.VISIBLE);
                unit16_4Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
                chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 17 reveals eight unit rows, codes 171 to 178, the largest group in the menu.
        chapter17Layout = findViewById(R.id.chapter17);
        chapter17Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit17_1Layout.setVisibility(View.VISIBLE);
                unit17_2Layout.setVisibility(View.VISIBLE);
                unit17_3Layout.setVisibility(View.VISIBLE);
                unit17_4Layout.setVisibility(View.VISIBLE);
                unit17_5Layout.setVisibility(View.VISIBLE);
                unit17_6Layout.setVisibility(View.VISIBLE);
                unit17_7Layout.setVisibility(View.VISIBLE);
                unit17_8Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
                chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        // Chapter 18 reveals its one unit row, code 181, the highest code stored by this activity.
        chapter18Layout = findViewById(R.id.chapter18);
        chapter18Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFBInterstitial();
                unit18_1Layout.setVisibility(View.VISIBLE);
                chapter1Layout.setVisibility(View.GONE);
                chapter2Layout.setVisibility(View.GONE);
                chapter3Layout.setVisibility(View.GONE);
                chapter4Layout.setVisibility(View.GONE);
                chapter5Layout.setVisibility(View.GONE);
                chapter6Layout.setVisibility(View.GONE);
                chapter7Layout.setVisibility(View.GONE);
                chapter8Layout.setVisibility(View.GONE);
                chapter9Layout.setVisibility(View.GONE);
                chapter10Layout.setVisibility(View.GONE);
                chapter11Layout.setVisibility(View.GONE);
                chapter12Layout.setVisibility(View.GONE);
                chapter13Layout.setVisibility(View.GONE);
                chapter14Layout.setVisibility(View.GONE);
                chapter15Layout.setVisibility(View.GONE);
                chapter16Layout.setVisibility(View.GONE);
                chapter17Layout.setVisibility(View.GONE);
                chapter18Layout.setVisibility(View.GONE);
            }
        });

        unit3_5Layout = findViewById(R.id.unit3_5);
        unit3_5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 35 for unit 3_5.
                selectedUnit=35;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit3_6Layout = findViewById(R.id.unit3_6);
        unit3_6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 36 for unit 3_6, the last unit of chapter 3.
                selectedUnit=36;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit4_1Layout = findViewById(R.id.unit4_1);
        unit4_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 41 for unit 4_1.
                selectedUnit=41;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit4_2Layout = findViewById(R.id.unit4_2);
        unit4_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 42 for unit 4_2.
                selectedUnit=42;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });


       unit5_1Layout = findViewById(R.id.unit5_1);
        unit5_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 51 for unit 5_1.
                selectedUnit=51;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

       unit5_2Layout = findViewById(R.id.unit5_2);
        unit5_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 52 for unit 5_2.
                selectedUnit=52;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit5_3Layout = findViewById(R.id.unit5_3);
        unit5_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 53 for unit 5_3.
                selectedUnit=53;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit6_1Layout = findViewById(R.id.unit6_1);
        unit6_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 61 for unit 6_1.
                selectedUnit=61;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });


       unit6_2Layout = findViewById(R.id.unit6_2);
        unit6_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 62 for unit 6_2.
                selectedUnit=62;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit7_1Layout = findViewById(R.id.unit7_1);
        unit7_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 71 for unit 7_1.
                selectedUnit=71;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit7_2Layout = findViewById(R.id.unit7_2);
        unit7_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 72 for unit 7_2.
                selectedUnit=72;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit8_1Layout = findViewById(R.id.unit8_1);
        unit8_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 81 for unit 8_1, the only unit of chapter 8.
                selectedUnit=81;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit9_1Layout = findViewById(R.id.unit9_1);
        unit9_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 91 for unit 9_1.
                selectedUnit=91;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit9_2Layout = findViewById(R.id.unit9_2);
        unit9_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 92 for unit 9_2.
                selectedUnit=92;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit10_1Layout = findViewById(R.id.unit10_1);
        unit10_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 101 for unit 10_1: 10*10+1.
                selectedUnit=101;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit10_2Layout = findViewById(R.id.unit10_2);
        unit10_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 102 for unit 10_2: 10*10+2.
                selectedUnit=102;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit11_1Layout = findViewById(R.id.unit11_1);
        unit11_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 111 for unit 11_1; it does not clash with a unit 1_11 because chapter 1
                // ends at unit 4.
                selectedUnit=111;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit11_2Layout = findViewById(R.id.unit11_2);
        unit11_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 112 for unit 11_2.
                selectedUnit=112;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit11_3Layout = findViewById(R.id.unit11_3);
        unit11_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 113 for unit 11_3.
                selectedUnit=113;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit11_4Layout = findViewById(R.id.unit11_4);
        unit11_4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 114 for unit 11_4.
                selectedUnit=114;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });


        unit12_1Layout = findViewById(R.id.unit12_1);
        unit12_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 121 for unit 12_1.
                selectedUnit=121;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit12_2Layout = findViewById(R.id.unit12_2);
        unit12_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 122 for unit 12_2.
                selectedUnit=122;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit12_3Layout = findViewById(R.id.unit12_3);
        unit12_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 123 for unit 12_3.
                selectedUnit=123;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit12_4Layout = findViewById(R.id.unit12_4);
        unit12_4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 124 for unit 12_4.
                selectedUnit=124;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit13_1Layout = findViewById(R.id.unit13_1);
        unit13_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 131 for unit 13_1.
                selectedUnit=131;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit13_2Layout = findViewById(R.id.unit13_2);
        unit13_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 132 for unit 13_2.
                selectedUnit=132;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
showAdmobInterstitial();
            }
        });
        unit14_1Layout = findViewById(R.id.unit14_1);
        unit14_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 141 for unit 14_1.
                selectedUnit=141;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit14_2Layout = findViewById(R.id.unit14_2);
        unit14_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 142 for unit 14_2.
                selectedUnit=142;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit15_1Layout = findViewById(R.id.unit15_1);
        unit15_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 151 for unit 15_1.
                selectedUnit=151;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit15_2Layout = findViewById(R.id.unit15_2);
        unit15_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 152 for unit 15_2.
                selectedUnit=152;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit15_3Layout = findViewById(R.id.unit15_3);
        unit15_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 153 for unit 15_3.
                selectedUnit=153;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit16_1Layout = findViewById(R.id.unit16_1);
        unit16_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 161 for unit 16_1.
                selectedUnit=161;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit16_2Layout = findViewById(R.id.unit16_2);
        unit16_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 162 for unit 16_2.
                selectedUnit=162;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit16_3Layout = findViewById(R.id.unit16_3);
        unit16_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 163 for unit 16_3.
                selectedUnit=163;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit16_4Layout = findViewById(R.id.unit16_4);
        unit16_4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 164 for unit 16_4.
                selectedUnit=164;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit17_1Layout = findViewById(R.id.unit17_1);
        unit17_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 171 for unit 17_1.
                selectedUnit=171;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit17_2Layout = findViewById(R.id.unit17_2);
        unit17_2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 172 for unit 17_2.
                selectedUnit=172;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit17_3Layout = findViewById(R.id.unit17_3);
        unit17_3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 173 for unit 17_3.
                selectedUnit=173;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit17_4Layout = findViewById(R.id.unit17_4);
        unit17_4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 174 for unit 17_4.
                selectedUnit=174;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit17_5Layout = findViewById(R.id.unit17_5);
        unit17_5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 175 for unit 17_5.
                selectedUnit=175;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit17_6Layout = findViewById(R.id.unit17_6);
        unit17_6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 176 for unit 17_6.
                selectedUnit=176;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit17_7Layout = findViewById(R.id.unit17_7);
        unit17_7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 177 for unit 17_7.
                selectedUnit=177;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });
        unit17_8Layout = findViewById(R.id.unit17_8);
        unit17_8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 178 for unit 17_8: 17*10+8, the largest unit index used in any chapter.
                selectedUnit=178;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

        unit18_1Layout = findViewById(R.id.unit18_1);
        unit18_1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 181 for unit 18_1, the last row bound in this method.
                selectedUnit=181;
                savedata();
                startActivity(new Intent(MainActivity.this,Main2Activity.class));
                showAdmobInterstitial();
            }
        });

    }
    /**
     * Routes the action-bar up arrow to the same logic as the back key, so from the unit level it
     * returns to the chapter list and from the chapter list it closes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id the framework gives the up arrow enabled in onCreate.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // The superclass result is returned even after handling home, so the event is reported the
        // same way as any unhandled item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * onResume runs after onCreate and again each time the activity returns to the foreground, for
     * example after coming back from Main2Activity, so the Facebook ad gets another load attempt
     * on each of these occasions.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFBInterstitial();
    }

    /**
     * Requests a Facebook ad only when the object exists and holds no loaded ad. This check keeps
     * repeated onResume calls from starting a new request while a ready ad is still waiting to be
     * shown.
     */
    private void loadFBInterstitial() {
        if (interstitialAd != null) {
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd();
            }
        }
    }
    /**
     * Each call builds a fresh default AdRequest. Unlike the Facebook loader, it does not check
     * whether an ad is already loaded; it is only called from onCreate and after an ad closes.
     */
    private void loadAdmobInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the Google ad only when one is fully loaded; otherwise the unit tap goes ahead without
     * an ad and nothing is queued for later.
     */
    private void showAdmobInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Shows the Facebook ad only when one is loaded. After it is shown, isAdLoaded no longer
     * blocks loadFBInterstitial, which requests a replacement on the next onResume.
     */
    public void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
