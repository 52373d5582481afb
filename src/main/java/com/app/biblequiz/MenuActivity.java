/*
 * Sets up the menu screen: it shows the EULA dialog when needed, then wires the level-1 button.
 * That button sets GameActivity's static level before starting the game, so the level is already 1
 * when GameActivity is created.
 */
package com.app.biblequiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The app's menu. Shows the EULA when this versionCode has not accepted it, and starts the level-1
 * game, the only level that has questions.
 */
public class MenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Eula's Cancel finishes this activity
        new Eula(this).showEulaIfNeeded();

        // Button for the level-1 game
        Button game1 = findViewById(R.id.game1);
        game1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set before startActivity, because the level travels in a static field and not in
                // the Intent extras.
                GameActivity.level = 1;
                Intent i = new Intent(MenuActivity.this, GameActivity.class);
                startActivity(i);
            }
        });
    }
}
