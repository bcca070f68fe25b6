/*
 * Works only as an entry point: it starts Main2Activity and finishes at once, so back from there
 * skips this screen.
 */
package com.obritix.app.girlcode;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent m2Intent = new Intent(this, Main2Activity.class);
        startActivity(m2Intent);
        finish();
    }
}
