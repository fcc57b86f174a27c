/*
 * Shows a grid of saved images from the app's folder on external storage and opens a tapped one
 * full screen in a dialog. onCreate first runs the rating-prompt counter, which is kept through
 * AppState under the keys dialog_count and isRated. It then fills the static creationPaths list
 * and attaches it to the grid. Back goes to Start_activity rather than to the previous screen.
 */
package brarazo.menmotophotosuit.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppState;
import unnamed.CreationAdapter;

import brarazo.menmotophotosuit.R;

public class MyCreation extends AppCompatActivity {


    /**
     * Index of the last tapped grid item; static, so it stays readable after this activity is
     * gone.
     */
    public static int selectedPosition;
    private ImageView backButton;
    private GridView creationGrid;
    CreationAdapter creationAdapter;
    /**
     * Static list handed to the adapter, then cleared and refilled on each onCreate before
     * setAdapter, so entries do not pile up across visits.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();
    /**
     * Copy of the stored dialog_count; the prompt is scheduled when it reads 1.
     */
    static int dialogCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        checkRatePrompt();
        creationGrid = findViewById(R.id.lv_my_creation);
        creationAdapter = new CreationAdapter(this, creationPaths);
        creationPaths.clear();

        // AppState.folderName under the external storage root; a missing folder makes listFiles
        // return null and leaves the grid empty.
        File creationDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppState.folderName + "/");
        loadCreations(creationDir);
        creationGrid.setAdapter(creationAdapter);
        creationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int i, long arg3) {
                creationAdapter.getItemId(i);
                selectedPosition = i;

                Dialog dialog = new Dialog(MyCreation.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                MyCreation.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view);
                // Sizes the dialog to the full display in pixels so the translucent theme covers
                // the screen.
                dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                dialog.setCanceledOnTouchOutside(true);
                ImageView img_view = dialog.findViewById(R.id.iv_image);
                img_view.setImageURI(Uri.parse(creationPaths.get(selectedPosition)));
                dialog.show();


            }
        });

        backButton = findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Replaces the default back action: it clears AppState.sharedBitmap, opens Start_activity and
     * finishes, so this screen does not stay on the stack.
     */
    @Override
    public void onBackPressed() {
        AppState.sharedBitmap = null;
        startActivity(new Intent(getApplicationContext(), Start_activity.class));
        finish();
    }

    private void loadCreations(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            int len = files.length - 1;
            // Walks the listing backwards, so entries appear in reverse of the order listFiles
            // returns, and File does not promise that order is sorted.
            for (int i = len; i >= 0; i--) {
                String path = files[i].toString();
                File f = new File(path);
                Log.d("" + f.length(), "" + f.length());
                // Files of 1024 bytes or less are skipped and only logged; larger ones are kept if
                // the path contains .jpg, .png or .jpeg anywhere.
                if (f.length() <= 1024L) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (f.toString().contains(".jpg") || f.toString().contains(".png") || f.toString().contains(".jpeg")) {
                    creationPaths.add(path);
                }
                System.out.println(path);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    private void checkRatePrompt() {
        dialogCount = AppState.getInt(this, "dialog_count");
        Log.d("simple rate", "onCreate: pref" + dialogCount);
        // A count of 1 schedules the prompt 2 seconds later; the runnable checks isFinishing again
        // because the user may leave within that delay.
        if (dialogCount == 1 && !isFinishing()) {
            Log.d("simple rate", "onCreate: pref");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!MyCreation.this.isFinishing()) {
                        MyCreation.this.showRateDialog();
                    }
                }
            }, 2000);
        }

        // The counter advances only while isRated is true, wrapping 6 back to 1. Trace: a stored 1
        // shows the prompt and saves 2, later opens save 3, 4 and 5, then 6 becomes 1, so the
        // prompt returns on every fifth open. With isRated false the count stays where it was.
        if (AppState.getBoolean(this, "isRated")) {
            dialogCount++;
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            AppState.putInt(this, "dialog_count", dialogCount);
        }

    }

    public void showRateDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Not cancelable, so only the three buttons close it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.primarytrans);
        dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        dialog.setContentView(R.layout.rate_dialog);
        TextView rate = dialog.findViewById(R.id.rate);
        TextView remindLater = dialog.findViewById(R.id.remindlater);
        TextView noThanks = dialog.findViewById(R.id.nothanks);
        ImageView img = dialog.findViewById(R.id.img);
        final Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        img.setAnimation(blink);
        rate.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View arg0) {
                // Advances the counter past 1 and sets isRated, which lets checkRatePrompt keep
                // cycling the count.
                openPlayStore();

                dialogCount++;
                AppState.putInt(MyCreation.this, "dialog_count", dialogCount);

                AppState.putBoolean(MyCreation.this, "isRated", true);
                dialog.dismiss();

            }
        });
        remindLater.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View arg0) {
                // Turns off the static rateEnabled flag, so later showRateDialog calls build the
                // dialog but skip dialog.show() while it stays false.
                AppState.rateEnabled = false;
                AppState.putBoolean(MyCreation.this, "isRated", false);
                AppState.putInt(MyCreation.this, "dialog_count", 1);
                dialog.cancel();
            }
        });

        noThanks.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View arg0) {

                // Resets to the state that schedules the prompt on the next open, as remind-later
                // does, but leaves rateEnabled unchanged.
                AppState.putBoolean(MyCreation.this, "isRated", false);
                AppState.putInt(MyCreation.this, "dialog_count", 1);
                dialog.cancel();
            }
        });

        if (AppState.rateEnabled) {
            dialog.show();
        }
    }

    public void openPlayStore() {
        Uri uri = Uri.parse(AppState.playStoreUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK with CLEAR_TASK starts the store view in a fresh task; if no activity handles
        // the URL, a toast is shown instead.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

}
