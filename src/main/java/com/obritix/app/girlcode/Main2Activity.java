/*
 * Shows numbered rules one page at a time. The user can step with buttons or horizontal swipes,
 * jump to a random or liked rule, and switch between light and dark themes. Three preference files
 * each keep one int under a key that equals the file's own name: the theme style, the single liked
 * index (-1 for none) and a saved page index that is read once at start. onCreate applies the
 * theme before inflating the layout, and restoreState then loads the string arrays. Every
 * navigation path changes pageIndex and then refreshes the rule text, the like buttons and the
 * navigation buttons. An offline layout stands in for the ad view when no ad is loaded.
 */
package com.obritix.app.girlcode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.shared.ui.main.OfflineAdClickListener;
import app.shared.ui.main.ReferenceListener;
import b.c.c.h.d;
import b.c.c.h.g;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Main2Activity extends AppCompatActivity
implements GestureDetector.OnGestureListener {

    /**
     * Assigned in onCreateOptionsMenu and null until the menu has been inflated. favItem is shown
     * only while the stored liked index is zero or more.
     */
    public MenuItem darkItem;
    public MenuItem lightItem;
    public MenuItem favItem;

    /**
     * pageIndex indexes both titles and rules for the rule on screen. randomPosition is the next
     * slot to read in randomOrder. savedPageIndex holds what restoreState read from contentPrefs.
     */
    public int pageIndex, randomPosition, savedPageIndex;
    public int themeId;
    /**
     * Never assigned in this class, so it keeps the int default 0 and serves as the fallback in
     * every getInt call here.
     */
    public int noValue;
    /**
     * Copy of the stored liked index, refreshed by updateLikeState and fetchFavorite; -1 means no
     * rule is liked.
     */
    public int likedPageIndex;

    /**
     * loadRules fills it with each title index once, in shuffled order, and randomizePage reads
     * it.
     */
    public List<Integer> randomOrder;

    /**
     * Each file holds one int, under a key with the same string as the file name.
     */
    public SharedPreferences themePrefs, likePrefs, contentPrefs;

    public TextView ruleTitleView, ruleTextView, numberIconView;

    /**
     * Parallel arrays from resources: titles[i] reads as a number, a period, a space and a title,
     * and rules[i] is that rule's text.
     */
    public String[] titles, rules;

    public ImageButton nextBtn, prevBtn, randomBtn, favOffBtn, favOnBtn;

    public RelativeLayout mainPage;

    public AdRequest adRequest;

    public GestureDetectorCompat gestureDetector;

    public d databaseReference;

    public LinearLayout offlineAdLayout;

    public AdView adView;

    public Toolbar toolbar;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        themePrefs = context.getSharedPreferences(getString(R.string.theme_file), MODE_PRIVATE);
        likePrefs = context.getSharedPreferences(getString(R.string.like_file), MODE_PRIVATE);
        contentPrefs = context.getSharedPreferences(getString(R.string.content_file), MODE_PRIVATE);

        // The theme must be set before setContentView so inflated views pick up its attributes. On
        // first launch LightTheme is written, so later starts take the stored branch.
        if (themePrefs.contains(getString(R.string.theme_file))) {
            themeId = themePrefs.getInt(getString(R.string.theme_file), noValue);
            setTheme(themeId);
        } else {
            saveThemeId(getString(R.string.theme_file), R.style.LightTheme);
            themeId = R.style.LightTheme;
            setTheme(R.style.LightTheme);
        }

        setContentView(R.layout.activity_main2);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // This activity is its own gesture listener, so the detector calls onDown, onFling and the
        // other overrides below.
        gestureDetector = new GestureDetectorCompat(this, this);
        randomPosition = 0;
        // 35 is only an initial capacity; loadRules adds one entry per title, whatever the count.
        randomOrder = new ArrayList<>(35);

        ruleTitleView = findViewById(R.id.rule_titles);
        ruleTextView = findViewById(R.id.description);
        numberIconView = findViewById(R.id.number_icon);

        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);
        randomBtn = findViewById(R.id.randomBtn);
        favOffBtn = findViewById(R.id.favOffBtn);
        favOnBtn = findViewById(R.id.favOnBtn);

        mainPage = findViewById(R.id.main_page);

        // Must follow the findViewById calls, because loadRules writes to the three text views. It
        // also sets pageIndex and titles, which updateNavButtons reads.
        restoreState();
        updateNavButtons();

        g database = g.b();
        database.a();
        databaseReference = new d(database.c_3, b.c.c.h.t.l.f);

        offlineAdLayout = findViewById(R.id.offline_ad);
        adView = new AdView(context);

        databaseReference.a(new ReferenceListener(this));

        offlineAdLayout.setOnClickListener(new OfflineAdClickListener(this));

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) { }
        });

        // The offline layout is shown only when adView.isLoading() is false.
        if (!adView.isLoading()) {
            offlineAdLayout.setVisibility(View.VISIBLE);
        } else {
            offlineAdLayout.setVisibility(View.GONE);
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() { }

            @Override
            public void onAdFailedToLoad(int error) {
                // the ad could not load for lack of network
                if(error == AdRequest.ERROR_CODE_NETWORK_ERROR){
                    // Only a network error shows the offline layout; any other error code hides
                    // it.
                    offlineAdLayout.setVisibility(View.VISIBLE);
                } else offlineAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() { }

            @Override
            public void onAdLoaded() {
                // Hidden again when an ad has loaded.
                offlineAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() { }

            @Override
            public void onAdClicked() { }
        });

        ruleTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });

        //on touch gettures (swipe) change page for desired action(L/R)
        //we have used 'right' swipe for 'previous' action and;
        //'left' swipe for 'next' action
        mainPage.setOnTouchListener(new View.OnTouchListener(){

            @SuppressLint("ClickableViewAccessibility")

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch goes through the detector so that onFling can turn horizontal swipes
                // into page changes. The returned value tells the view whether the event was
                // consumed.
                return gestureDetector.onTouchEvent(event);
            }
        });

        //Previous button functionality
        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousPage();
            }
        });

        //Next button functionality
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });

        //Functionality for like button when it is off (like is unliked)
        favOffBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the current index replaces any earlier like, so at most one rule is
                // liked at a time. updateLikeState then swaps which like button is visible.
                saveLikeIndex(getString(R.string.like_file), pageIndex);
                updateLikeState();
            }
        });

        //Functionality for like button when it is on (rule is liked)
        favOnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks that no rule is liked, which also hides the favorite menu item.
                saveLikeIndex(getString(R.string.like_file), -1);
                updateLikeState();
            }
        });

        //Functionality for viewing any rule (random)
        randomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomizePage();
            }
        });
    }

    //Takes user to the next rule
    @SuppressLint("RestrictedApi")
    public final void nextPage() {
        // The guard keeps pageIndex inside titles, and on the last index nothing changes. With 10
        // titles: from 8 the first branch moves to 9 and disables next; from 3 the second branch
        // moves to 4 and enables both buttons.
        if (pageIndex < titles.length - 1) {
            if (pageIndex == titles.length - 2) {
                pageIndex += 1;
                nextBtn.setEnabled(false);
                nextBtn.setImageDrawable(getDrawable(R.drawable.ic_last_page_black_24dp));
            } else {
                pageIndex += 1;
                prevBtn.setEnabled(true);
                prevBtn.setImageDrawable(getDrawable(R.drawable.ic_chevron_left_black_24dp));
                nextBtn.setEnabled(true);
            }
            updateRuleText();
            updateLikeState();
        }
    }

    //Returns user to the previous page if rules was viewed before
    @SuppressLint("RestrictedApi")
    public final void previousPage() {
        // With 10 titles: from 1 the first branch moves to 0 and disables previous; from 5 the
        // second branch moves to 4 and enables both buttons. At 0 nothing happens.
        if (pageIndex > 0) {
            if (pageIndex == 1) {
                pageIndex -= 1;
                prevBtn.setEnabled(false);
                prevBtn.setImageDrawable(getDrawable(R.drawable.ic_first_page_black_24dp));
                updateRuleText();
                updateLikeState();
            } else {
                pageIndex -= 1;
                prevBtn.setEnabled(true);
                nextBtn.setImageDrawable(getDrawable(R.drawable.ic_chevron_right_black_24dp));
                nextBtn.setEnabled(true);
                updateLikeState();
                updateRuleText();
            }
        }
    }

    //Shows the liked rule
    void fetchFavorite() {
        // pageIndex jumps straight to the stored liked index. updateNavButtons is needed because
        // that jump can land on the first or last rule.
        likedPageIndex = likePrefs.getInt(getString(R.string.like_file), noValue);
        pageIndex = likedPageIndex;

        updateLikeState();
        updateRuleText();
        updateNavButtons();
    }

    //sets like states
    public void updateLikeState(){
        // Exactly one like button is shown: the on button when the rule on screen is the liked
        // one, the off button otherwise.
        if (likePrefs.contains(getString(R.string.like_file))) {
            likedPageIndex = likePrefs.getInt(getString(R.string.like_file), noValue);

            if (likedPageIndex == pageIndex) {
                favOffBtn.setVisibility(View.GONE);
                favOnBtn.setVisibility(View.VISIBLE);
            } else {
                favOnBtn.setVisibility(View.GONE);
                favOffBtn.setVisibility(View.VISIBLE);
            }
            // A stored index of zero or more means some rule is liked, so the favorite menu item
            // is shown.
            if(likedPageIndex >= 0) {
                favItem.setVisible(true);
            } else {
                favItem.setVisible(false);
            }
        } else {
            // If no like was ever stored, -1 is written so that later reads find the key.
            saveLikeIndex(getString(R.string.like_file), -1);
            favItem.setVisible(false);
        }
    }

    //Sets rule text to various textviews in layout
    public final void updateRuleText(){
        // Example: the title "7. Be kind" shows "Be kind" as the title and "7" in the number icon.
        // Every title must contain a period followed by a space, or reading index 1 throws.
        ruleTitleView.setText(titles[pageIndex].split("\\. ")[1]);
        ruleTextView.setText(rules[pageIndex]);
        numberIconView.setText(titles[pageIndex].split("\\.")[0]);
    }

    //Shows rule in a random order that user has not encountered yet
    public void randomizePage() {
        // Each call takes the next entry, so every index is shown once per pass. After a full pass
        // the order is reshuffled and the next pass starts at its first entry.
        if (randomPosition < titles.length) {
            // Example with 3 titles: successive calls read slots 0, 1 and 2, and the fourth call
            // reshuffles and reads slot 0.
            pageIndex = randomOrder.get(randomPosition);
            randomPosition += 1;
        } else {
            Collections.shuffle(randomOrder);
            randomPosition = 0;
            pageIndex = randomOrder.get(randomPosition);
            randomPosition += 1;
        }
        // The navigation buttons are refreshed here because a random jump can land on either end.
        // nextPage and previousPage adjust the buttons themselves.
        updateNavButtons();
        updateLikeState();
        updateRuleText();
    }

    //Loads and provides an array of the rules
    @SuppressLint("RestrictedApi")
    public final void loadRules(){
        // Both arrays must have the same length, since one pageIndex indexes both.
        titles = getResources().getStringArray(R.array.girl_title);
        rules = getResources().getStringArray(R.array.girl_rules);

        // The rule at pageIndex is shown as soon as the arrays load, so callers must set pageIndex
        // before calling this.
        ruleTitleView.setText(titles[pageIndex].split("\\. ")[1]);
        ruleTextView.setText(rules[pageIndex]);
        numberIconView.setText(titles[pageIndex].split("\\.")[0]);

        // A shuffle follows each add, so randomOrder ends as a random permutation of 0 to
        // titles.length - 1. A second call would append a second set of indices.
        for (int index = 0; index < titles.length; index++) {
            randomOrder.add(index);
            Collections.shuffle(randomOrder);
        }
    }

    //Restores the state of th app
    public void restoreState() {

        // The stored index is used only once: every branch writes -1 back, so the next start opens
        // at rule 0 unless a new index is saved first.
        if (contentPrefs.contains(getString(R.string.content_file))) {
            savedPageIndex = contentPrefs.getInt(getString(R.string.content_file), noValue);

            if (savedPageIndex >= 0) {
                // pageIndex is set before loadRules, which displays it, and loadRules runs before
                // updateNavButtons, which needs titles.
                pageIndex = savedPageIndex;
                loadRules();
                updateNavButtons();
                saveContentIndex(getString(R.string.content_file), -1);
            } else {
                // Negative values, including the -1 this method writes, fall back to rule 0.
                pageIndex = 0;
                saveContentIndex(getString(R.string.content_file), -1);
                loadRules();
                updateNavButtons();
            }
        } else {
            savedPageIndex = -1;
            pageIndex = 0;
            saveContentIndex(getString(R.string.content_file), -1);
            loadRules();
            updateNavButtons();
        }
    }

    //Saves content rule index
    public void saveContentIndex(String key, int value) {
        SharedPreferences.Editor editor = contentPrefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

    //Saves like content rule index
    public void saveLikeIndex(String key, int value) {
        SharedPreferences.Editor editor = likePrefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Written with commit so the new style is stored before the relaunch in onOptionsItemSelected,
     * and the new instance's onCreate reads it.
     */
    public void saveThemeId(String key, int value) {
        SharedPreferences.Editor editor = themePrefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    @Override
    public void onBackPressed() {
        // finish closes the activity after the toast, in place of the default back handling.
        Toast.makeText(this, "Stay True to The Girl Code!", Toast.LENGTH_LONG).show();
       finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        lightItem = menu.findItem(R.id.light_item);
        darkItem = menu.findItem(R.id.dark_item);
        favItem = menu.findItem(R.id.fav_item);

        // favItem has just been assigned, so the like state and the favorite item's visibility can
        // now be applied.
        updateLikeState();

        // Only the item for the other theme is shown, so the menu always offers a switch away from
        // the current one.
        if(themeId == R.style.LightTheme) {
            darkItem.setVisible(true);
            lightItem.setVisible(false);
        } else {
            darkItem.setVisible(false);
            lightItem.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        // Saving the style and relaunching the same intent without animation makes onCreate run
        // again and apply it; finish removes the old instance.
        if(id == R.id.light_item) {
            saveThemeId(getString(R.string.theme_file), R.style.LightTheme);
            Intent mainActIntent = getIntent();
            mainActIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(mainActIntent);
            overridePendingTransition(0, 0);
            finish();
        }

        if(id == R.id.dark_item) {
            saveThemeId(getString(R.string.theme_file), R.style.DarkTheme);
            Intent mainActIntent = getIntent();
            mainActIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(mainActIntent);
            overridePendingTransition(0, 0);
            finish();
        }

        // No finish follows, so this activity stays beneath Main3Activity.
        if(id == R.id.menu_item) {
            Intent mainActIntent = new Intent(this, Main3Activity.class);
            mainActIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(mainActIntent);
            overridePendingTransition(0, 0);
        }

        if(id == R.id.fav_item) {
            fetchFavorite();
        }

        if(id == R.id.rate_item){
            String rate = getString(R.string.rate_link);
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rate));
            startActivity(rateIntent);
        }

        if (id == R.id.refer_item) {
            String refer = getString(R.string.refer_link);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The subject is the refer_subject string followed by the app name in double quotes.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.refer_subject) +
                    " \"" + getString(R.string.app_name) + "\"");
            sendIntent.putExtra(Intent.EXTRA_TEXT, refer);
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
        }

        if(id == R.id.settings_item) {
            Intent mainActIntent = new Intent(this, Main4Activity.class);
            mainActIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // With CLEAR_TOP, if Main4Activity is already in the task, the activities above it are
            // closed rather than a second copy being pushed.
            mainActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainActIntent);
            overridePendingTransition(0, 0);
        }

        // true is returned for every item, whether or not it was handled.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on the down event makes the touch listener report it as consumed, so the
        // rest of the gesture reaches the detector and onFling can fire.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Example: a drag from x=300 to x=100 with little vertical movement gives diffX = -200. If
        // the absolute velocityX also exceeds 100 pixels per second, this calls nextPage; a
        // rightward drag calls previousPage instead.
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        if (Math.abs(diffX) > Math.abs(diffY)) {
            if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                if(diffX > 0){
                    previousPage();
                } else nextPage();
                return true;
            }
        } else {
            // vertical swipes are not handled
            if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                if(diffY > 0){

                } else {

                }
            }
        }
        // Moves that are too short, too slow or mostly vertical are reported as not handled.
        return false;
    }

    /**
     * Four independent checks: at an end, that button is disabled and shows the end icon; at any
     * other index it is enabled and shows the chevron. With one title, index 0 is both ends, so
     * both buttons are disabled.
     */
    public void updateNavButtons() {
        if (pageIndex == 0) {
            prevBtn.setEnabled(false);
            prevBtn.setImageDrawable(getDrawable(R.drawable.ic_first_page_black_24dp));
        }
        if (pageIndex == titles.length -1) {
            nextBtn.setEnabled(false);
            nextBtn.setImageDrawable(getDrawable(R.drawable.ic_last_page_black_24dp));
        }
        if (pageIndex != 0){
            prevBtn.setEnabled(true);
            prevBtn.setImageDrawable(getDrawable(R.drawable.ic_chevron_left_black_24dp));
        }
        if (pageIndex != titles.length-1) {
            nextBtn.setEnabled(true);
            nextBtn.setImageDrawable(getDrawable(R.drawable.ic_chevron_right_black_24dp));
        }
    }

}
