/*
 * Shows a settings screen themed from a stored preference, with an option to switch to the
 * opposite theme plus links to outside pages and a share chooser. onCreate reads the theme from a
 * private preferences file, storing the light theme first if no value exists, and applies it
 * before the layout is inflated. Choosing a theme stores the new value and relaunches this
 * activity with its own intent, so the next onCreate reads and applies it. Pressing back or
 * picking any options menu item returns to Main2Activity, and navigatedBack limits the menu path
 * to one launch per creation.
 */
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class Main4Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Set to 0 in onCreate and to 1 after the first menu-driven launch of Main2Activity, so later
     * menu selections do nothing until the activity is created again.
     */
    public int navigatedBack;
    public Intent restartIntent;
    public SharedPreferences prefs; //Initializing SharedPreferences
    public int theme; //Initializing an integer with a variable theme
    /**
     * Never assigned here, so it stays 0; it is only passed as the getInt fallback after contains
     * has confirmed the key exists.
     */
    public int defaultTheme; //Initializing an integer defaultTheme
    public Toolbar toolbar; //Initializing custom toolbar
    public Context context;
    public TextView lightOption, darkOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The same string resource names both the preferences file and the key inside it.
        prefs = context.getSharedPreferences(getString(R.string.theme_file), Context.MODE_PRIVATE); //Loading SharedPreferences and saving in prefs file
        // The theme must be set before setContentView below, because views inflated afterwards
        // take their styling from it.
        if (prefs.contains(getString(R.string.theme_file))) { //Checking if theme_file exists
            theme = prefs.getInt(getString(R.string.theme_file), defaultTheme);  //Get theme from SharedPref
            setTheme(theme);  //Setting the theme
        } else {
            // On first launch no key exists, so the light theme is written once and every later
            // start takes the branch above.
            saveThemePreference(getString(R.string.theme_file), R.style.LightTheme); //Saving theme in preferences
            theme = R.style.LightTheme;
            setTheme(R.style.LightTheme); //Setting default theme as Light
        }
        setContentView(R.layout.activity_main4);

        toolbar = findViewById(R.id.optionsBar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.settings_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24p);

        lightOption = findViewById(R.id.settings_light);
        darkOption = findViewById(R.id.settings_dark);

        // Resets the guard used by onOptionsItemSelected each time the activity is created,
        // including after a theme relaunch.
        navigatedBack = 0;

        // Only the option for the theme not in use stays visible, so the visible row always
        // switches to the other theme.
        if (theme == R.style.LightTheme) {
            darkOption.setVisibility(View.VISIBLE);
            lightOption.setVisibility(View.GONE);
        } else {
            darkOption.setVisibility(View.GONE);
            lightOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * commit writes synchronously, so the value is already stored when the relaunch that follows
     * reads it in onCreate.
     */
    public void saveThemePreference(String key, int value) { //Function to save theme preferences
        SharedPreferences.Editor editor = prefs.edit(); //Getting an editor to write in shared prefs
        editor.putInt(key, value); //Saving theme in SharedPref
        editor.commit(); //Committing changes to SharedPref
    }

    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(this, Main2Activity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()) {
            // Both theme cases store the new style, restart the same intent without animation and
            // finish this instance, so the fresh onCreate applies the stored theme.
            case R.id.settings_light:
                saveThemePreference(getString(R.string.theme_file), R.style.LightTheme);
                restartIntent = getIntent();
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(restartIntent);
                overridePendingTransition(0,0);
                finish();
                break;
            case R.id.settings_dark:
                saveThemePreference(getString(R.string.theme_file), R.style.DarkTheme);
                restartIntent = getIntent();
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(restartIntent);
                overridePendingTransition(0,0);
                finish();
                break;
            // Each remaining case opens one string-resource link with ACTION_VIEW; ids outside
            // these cases fall to default and do nothing.
            case R.id.settings_more:

                String moreLink = getString(R.string.more_link);
                Intent moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreLink));
                startActivity(moreIntent);
                break;
            case R.id.settings_refer:
                String link = getString(R.string.refer_link);

                Intent referIntent = new Intent(Intent.ACTION_SEND);
                referIntent.setType("text/plain");
                // The subject is the refer_subject text, a space, then the app name in double
                // quotes.
                referIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.refer_subject) + " " + "\"" + getString(R.string.app_name) + "\"");
                referIntent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(referIntent, getResources().getString(R.string.share_using)));
                break;
            case R.id.settings_rate:
                String rateLink = getString(R.string.rate_link);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateLink));
                startActivity(rateIntent);
                break;
            case R.id.settings_feedback:
                String feedbackLink = getString(R.string.feedback_link);
                Intent feedbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(feedbackLink));
                startActivity(feedbackIntent);
                break;
            case R.id.settings_terms:
                String termsLink = getString(R.string.terms_link);
                Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(termsLink));
                startActivity(termsIntent);
                break;
            case R.id.settings_policy:
                String privacyLink = getString(R.string.privacy_link);
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyLink));
                startActivity(privacyIntent);
                break;
            case R.id.settings_credits:
                String creditsPolicy = getString(R.string.credits_link);
                Intent creditsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(creditsPolicy));
                startActivity(creditsIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // Every item id, home included, leads here; the guard keeps a second selection from
        // starting Main2Activity again.
        if (navigatedBack == 0) {
            Intent mainIntent = new Intent(this, Main2Activity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            overridePendingTransition(0, 0);
            navigatedBack = 1;
        }

        return true;
    }
}
