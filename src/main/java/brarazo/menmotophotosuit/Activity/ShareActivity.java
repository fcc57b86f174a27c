/*
 * Displays AppState.finalBitmap and offers the file at AppState.savedImagePath to other apps
 * through the system share chooser; Back simply finishes. Both fields are only read here, so
 * whichever screen opens this one must set them first.
 */
package brarazo.menmotophotosuit.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import unnamed.AppState;

import brarazo.menmotophotosuit.R;

/**
 * Shows the picture ManMotoActivity saved and shares the saved file.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(AppState.finalBitmap);

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppState.savedImagePath)));
                // The chooser lists the apps that accept a JPEG stream, under the title Share
                // Image.
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });

        findViewById(R.id.share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
