package com.obritix.app.girlcode;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.ui.main.OfflineAdClickListener;
import app.shared.ui.main.ReferenceListener;
import app.shared.ui.main.TitleAdapter;
import b.c.c.h.d;
import b.c.c.h.g;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the girl_title list with the saved theme, a toolbar with back navigation, and an ad area
 * that can fall back to an offline layout.
 */
public class Main3Activity extends AppCompatActivity {
    public RecyclerView recyclerView; //Initializing RecyclerView
    public RecyclerView.Adapter adapter; //Initializing Adapter
    public RecyclerView.LayoutManager layoutManager; //Initializing a Layout Manager
    public String[] titles; //Assigning an array titles to load titles to display
    public int titleCount; //Assigning a variable to count the number of titles
    public List<String> titleList = new ArrayList<>(); //Creating an ArrayList with a name titleList and is initialized
    public SharedPreferences prefs; //Initializing SharedPreferences
    public int theme; //Initializing an integer theme
    public int defaultTheme; //Initializing integer defaultTheme
    public Toolbar toolbar; //Initializing custom toolbar
    public String selectedTitle;
    public Context context;
    public MenuItem lightMenuItem;
    public MenuItem darkMenuItem;
    public AdView adView; //creating a variable of type adView to handle ads
    public AdRequest adRequest; //creating a variable to hold an ad request
    public LinearLayout offlineAdLayout; //creating a variable to hold and manage offlineAd dimensions
    public LinearLayout adContainer; //creating a variable to hold and manage adContainer dimensions
    public d databaseReference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The theme_file string names both the preferences file and the key inside it.
        // Main4Activity uses the same file and key, so a theme saved on either screen applies to
        // both.
        prefs = context.getSharedPreferences(getString(R.string.theme_file), Context.MODE_PRIVATE); //Loading SharedPreferences and saving in prefs file
        // The theme must be set before setContentView below, or the views inflate with the
        // manifest theme instead.
        if (prefs.contains(getString(R.string.theme_file))) { //Checking if theme_file exists
            // The defaultTheme fallback is never returned here, because contains() has already
            // confirmed the key exists.
            theme = prefs.getInt(getString(R.string.theme_file), defaultTheme);  //Get theme from SharedPref
            setTheme(theme);  //Setting the theme
        } else {
            // On first launch the key does not exist yet. Light is stored and applied, so later
            // launches take the branch above.
            saveThemePreference(getString(R.string.theme_file), R.style.LightTheme); //Saving theme in preferences
            theme = R.style.LightTheme;
            setTheme(R.style.LightTheme); //Setting default theme as Light
        }

        setContentView(R.layout.activity_main3);

        String toolbarTitle = getString(R.string.contents);

        toolbar = findViewById(R.id.second_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(toolbarTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24p);

        // titleCount is the array length, so the loop below copies every title. An empty array
        // gives an empty list and no rows.
        titleCount = getResources().getStringArray(R.array.girl_title).length; //Counting the number of titles
        titles = getResources().getStringArray(R.array.girl_title); //Mapping the string array to titles

        //Initializing Recycler View
        recyclerView = findViewById(R.id.recycler_v);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself when rows change.
        recyclerView.setHasFixedSize(true);

        //Initializing Layout Manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //Putting all the values in the titleList
        for (int i = 0; i < titleCount; i++) {
            titleList.add(titles[i]);
        }

        //Initializing the Adapter with titleList
        adapter = new TitleAdapter(titleList);
        recyclerView.setAdapter(adapter);

        //Building a reference from the shared instance
        g instance = g.b();
        instance.a();

        databaseReference = new d(instance.c_3, b.c.c.h.t.l.f);

        offlineAdLayout = findViewById(R.id.offline_ad);

        adView = new AdView(context);

        databaseReference.a(new ReferenceListener(this));

        offlineAdLayout.setOnClickListener(new OfflineAdClickListener(this));

        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) { }
        };

        MobileAds.initialize(this, initializationListener);

        // This sets the starting state before any ad event arrives. The offline layout is shown
        // only when adView.isLoading() returns false.
        if (!adView.isLoading()) {
            offlineAdLayout.setVisibility(View.VISIBLE);

        } else {
            offlineAdLayout.setVisibility(View.GONE);
        }

        // These callbacks change the same layout later. A network failure shows it, any other
        // failure hides it, and a loaded ad also hides it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    offlineAdLayout.setVisibility(View.VISIBLE);

                } else {
                    offlineAdLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded() {
                offlineAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClicked() {}
        });
    }

    public void saveThemePreference(String key, int value) { //Function to save theme preferences
        SharedPreferences.Editor editor = prefs.edit(); //Getting an editor to write in shared prefs
        editor.putInt(key, value); //Saving theme in SharedPref
        // commit() writes synchronously, so a restarted activity reads the new theme in its
        // onCreate.
        editor.commit(); //Committing changes to SharedPref
    }

    /**
     * Back goes to Main2Activity instead of the previous screen. CLEAR_TOP removes any activities
     * above an existing Main2Activity, and the zero transition suppresses the animation.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Main2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.alt_menu, menu);
        lightMenuItem = menu.findItem(R.id.light_item);
        darkMenuItem = menu.findItem(R.id.dark_item);

        // Only the option for the other theme is shown. Any stored value other than LightTheme
        // counts as dark.
        if (theme == R.style.LightTheme) {
            darkMenuItem.setVisible(true);
            lightMenuItem.setVisible(false);
        } else {
            darkMenuItem.setVisible(false);
            lightMenuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is ignored, and true is returned for every item.
        super.onOptionsItemSelected(item);
        int itemID = item.getItemId();

        if (itemID == R.id.light_item) {
            saveThemePreference(getString(R.string.theme_file), R.style.LightTheme);
            // Restarting with this activity's own intent and then finishing makes onCreate run
            // again. That applies the newly saved theme without a visible animation.
            Intent m2Intent = getIntent();
            m2Intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(m2Intent);
            overridePendingTransition(0, 0);
            finish();
        }

        if (itemID == R.id.dark_item) {
            saveThemePreference(getString(R.string.theme_file), R.style.DarkTheme);
            Intent m2Intent = getIntent();
            m2Intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(m2Intent);
            overridePendingTransition(0, 0);
            finish();
        }

        if (itemID == R.id.rate_item) {
            String rateLink = getString(R.string.rate_link);
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateLink));
            startActivity(rateIntent);
        }

        if (itemID == R.id.refer_item) {
            String link = getString(R.string.refer_link);

            Intent referIntent = new Intent(android.content.Intent.ACTION_SEND);
            referIntent.setType("text/plain");
            // The subject is refer_subject, a space, and then app_name wrapped in double quotes.
            referIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.refer_subject) + " " + "\"" + getString(R.string.app_name) + "\"");
            referIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(referIntent, getResources().getString(R.string.share_using)));
        }

        if (itemID == R.id.settings_item) {
            Intent settingsIntent = new Intent(this, Main4Activity.class);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(settingsIntent);
            overridePendingTransition(0, 0);
        }

        if (itemID == android.R.id.home) {
            Intent intent = new Intent(this, Main2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        return true;
    }
}
