/*
 * Lists the suits in a grid and opens ImageActivity with the tapped one. The choice travels
 * through the static AppState.selectedFrameResId, not an intent extra, and ImageActivity reads it
 * while building its views. The 25 items match, in order, the suit list ImageActivity builds, but
 * the tapped position is not passed on.
 */
package brarazo.menmotophotosuit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.FrameAdapter;
import unnamed.FrameItem;

import brarazo.menmotophotosuit.MainActivity;
import brarazo.menmotophotosuit.R;

public class Select_frame extends AppCompatActivity {
    GridView frameGrid;
    ImageView backButton;

    ArrayList<FrameItem> frameItems;
    FrameAdapter frameAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViews();
        initFrames();

        // Back uses the default handling, which closes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();


            }
        });


    }

    private void initViews() {

        frameGrid = findViewById(R.id.griview);
        backButton = findViewById(R.id.Iv_back_creation);

    }

    /**
     * Each item pairs a thumbnail with the full suit image; this class reads only the suit
     * resource.
     */
    private void initFrames() {



        frameItems = new ArrayList<>();
        frameItems.add(new FrameItem(R.drawable.th2, R.drawable.suit2));
        frameItems.add(new FrameItem(R.drawable.th3, R.drawable.suit3));
        frameItems.add(new FrameItem(R.drawable.th4, R.drawable.suit4));
        frameItems.add(new FrameItem(R.drawable.th6, R.drawable.suit6));
        frameItems.add(new FrameItem(R.drawable.th7, R.drawable.suit7));
        frameItems.add(new FrameItem(R.drawable.th8, R.drawable.suit8));
        frameItems.add(new FrameItem(R.drawable.th9, R.drawable.suit9));
        frameItems.add(new FrameItem(R.drawable.th10, R.drawable.suit10));
        frameItems.add(new FrameItem(R.drawable.th11, R.drawable.suit11));
        frameItems.add(new FrameItem(R.drawable.th12, R.drawable.suit12));
        frameItems.add(new FrameItem(R.drawable.th13, R.drawable.suit13));
        frameItems.add(new FrameItem(R.drawable.th14, R.drawable.suit14));
        frameItems.add(new FrameItem(R.drawable.th15, R.drawable.suit15));
        frameItems.add(new FrameItem(R.drawable.th16, R.drawable.suit16));
        frameItems.add(new FrameItem(R.drawable.th17, R.drawable.suit17));
        frameItems.add(new FrameItem(R.drawable.th18, R.drawable.suit18));
        frameItems.add(new FrameItem(R.drawable.th19, R.drawable.suit19));
        frameItems.add(new FrameItem(R.drawable.th20, R.drawable.suit20));
        frameItems.add(new FrameItem(R.drawable.th23, R.drawable.suit23));
        frameItems.add(new FrameItem(R.drawable.th24, R.drawable.suit24));
        frameItems.add(new FrameItem(R.drawable.th26, R.drawable.suit26));
        frameItems.add(new FrameItem(R.drawable.th27, R.drawable.suit27));
        frameItems.add(new FrameItem(R.drawable.th28, R.drawable.suit28));
        frameItems.add(new FrameItem(R.drawable.th29, R.drawable.suit29));
        frameItems.add(new FrameItem(R.drawable.th1, R.drawable.suit1));

        // The adapter is attached after the list is filled, and the list is not changed
        // afterwards.
        frameAdapter = new FrameAdapter(this, frameItems);
        frameGrid.setAdapter(frameAdapter);

        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(Select_frame.this, ImageActivity.class);
                // Stored before startActivity so the value is in place when ImageActivity's
                // onCreate reads it; a later tap replaces any earlier choice.
                AppState.selectedFrameResId = frameItems.get(position).getSuitResId();
                startActivity(i);
                MainActivity.onFrameSelected();
            }
        });

    }
}
