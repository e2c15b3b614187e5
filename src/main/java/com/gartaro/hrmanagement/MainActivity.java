/*
 * Home screen with one button that opens the calculators menu; the same activity also serves as
 * the exit target, closing itself when its starting intent carries EXIT.
 */
package com.gartaro.hrmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher, root under every other screen. A calculator's "Really Exit?" starts it with
 * CLEAR_TOP and EXIT = true, and then it finishes at once so that the app closes.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so an exit relaunch never inflates the layout; the return
        // is needed because finish() does not end onCreate by itself.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
    }

    /**
     * Public with a View parameter so a layout click can call it; the clicked view is not used.
     */
    public void openCalculators(View view){
        Intent myIntent = new Intent(getApplicationContext(), MainActivity2.class);
        startActivity(myIntent);
    }
}
