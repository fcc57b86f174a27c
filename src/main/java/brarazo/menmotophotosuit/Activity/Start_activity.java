/*
 * Home screen that runs fullscreen and routes both buttons through one onClick, which switches on
 * the clicked view's id. One button starts the frame grid and the other the saved-creations
 * screen. This activity never finishes itself, so Back from either screen returns here.
 */
package brarazo.menmotophotosuit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import brarazo.menmotophotosuit.R;

/**
 * Home screen: Start opens the suit grid, My Creation the saved images.
 */
public class Start_activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Passing the flag as both value and mask turns fullscreen on for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.start).setOnClickListener(this);
        findViewById(R.id.my_creation).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                startActivity(new Intent(this, Select_frame.class));
                break;
            case R.id.my_creation:
                startActivity(new Intent(this, MyCreation.class));
                break;
        }
    }
}
