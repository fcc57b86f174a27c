/*
 * Hosts the suit editor: the user's photo sits in a draggable view behind a suit image, and the
 * screen swaps suits, loads a new photo, sends it through crop and erase screens, and exports the
 * combined picture. Images pass between screens through the static AppState.sharedBitmap. A picked
 * gallery image is decoded into it before the crop screen opens, and after the crop and erase
 * screens return the photo is read back from it. The Done button overwrites it with a snapshot of
 * mainFrame before opening ManMotoActivity. Request codes 100, 10 and 5 chain the pick, crop and
 * erase steps through onActivityResult, and the static imageSelected flag blocks erasing until a
 * crop has returned.
 */
package brarazo.menmotophotosuit.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AppState;
import unnamed.DragTouchListener;
import unnamed.SuitAdapter;
import unnamed.SuitItem;

import brarazo.menmotophotosuit.R;
import brarazo.menmotophotosuit.Subfile.HorizontalListView;

public class ImageActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView photoView;
    ImageView frameView;
    HorizontalListView suitList;
    LinearLayout listLayout,eraserLayout,imageLayout;
    ImageView previousButton, nextButton, doneButton;
    ImageView backButton;
    private SuitAdapter suitAdapter;
    private Bitmap scaledBitmap;
    private Bitmap flippedBitmap;
    /**
     * Set only when the crop screen returns under request 10; being static, it keeps its value for
     * later instances of this activity, and the eraser button checks it.
     */
    public static Boolean imageSelected = false;
    /**
     * Content URI of the last gallery pick, stored in onActivityResult.
     */
    public static  Uri pickedUri = null;
    /**
     * The photo shown in photoView, copied from AppState.sharedBitmap after the crop or erase
     * screen returns.
     */
    public static  Bitmap pickedBitmap = null;
    /**
     * Position in suitItems of the suit the previous/next buttons step from. List taps move it to
     * the tapped suit, and it starts at 0 whatever suit Select_frame chose.
     */
    public int suitIndex = 0;
    ArrayList<SuitItem> suitItems;
    /**
     * Size of pickedBitmap, captured in the erase branch and read by createScaledBitmap.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Container whose drawn content, photo plus suit, is what the Done button captures.
     */
    FrameLayout mainFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
        initSuits();

        suitAdapter = new SuitAdapter(this, suitItems);
        suitList.setAdapter(suitAdapter);

        // A list tap shows that suit and moves suitIndex to it, so the arrow buttons then step
        // from the tapped position.
        suitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                int suitResId = suitItems.get(i).getSuitResId();
                frameView.setImageResource(suitResId);
                suitIndex = i;

            }
        });

    }

    private void initViews() {

        photoView = findViewById(R.id.frame3);
        // Starts with whatever bitmap AppState.sharedBitmap holds when this screen opens;
        // DragTouchListener is attached so the photo can be moved under the suit.
        photoView.setImageBitmap(AppState.sharedBitmap);
        photoView.setOnTouchListener(new DragTouchListener());

        frameView = findViewById(R.id.frame2);
        // The suit chosen on Select_frame, passed through AppState.selectedFrameResId.
        frameView.setImageResource(AppState.selectedFrameResId);

        suitList = findViewById(R.id.select_list);

        listLayout = findViewById(R.id.lv);


        previousButton = findViewById(R.id.Keybord);
        previousButton.setOnClickListener(this);

        nextButton = findViewById(R.id.iv_keyboard1);
        nextButton.setOnClickListener(this);

        doneButton = findViewById(R.id.iv_don);
        doneButton.setOnClickListener(this);

        mainFrame = findViewById(R.id.main_frame);
        mainFrame.setOnClickListener(this);


        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        imageLayout = findViewById(R.id.image);
        imageLayout.setOnClickListener(this);

        eraserLayout = findViewById(R.id.eraser);
        eraserLayout.setOnClickListener(this);

    }

    /**
     * Same 25 suits, in the same order, as Select_frame's grid; this class reads only getSuitResId
     * from each item.
     */
    private void initSuits() {
        suitItems = new ArrayList<>();
        suitItems.add(new SuitItem(R.drawable.th2, R.drawable.suit2));
        suitItems.add(new SuitItem(R.drawable.th3, R.drawable.suit3));
        suitItems.add(new SuitItem(R.drawable.th4, R.drawable.suit4));
        suitItems.add(new SuitItem(R.drawable.th6, R.drawable.suit6));
        suitItems.add(new SuitItem(R.drawable.th7, R.drawable.suit7));
        suitItems.add(new SuitItem(R.drawable.th8, R.drawable.suit8));
        suitItems.add(new SuitItem(R.drawable.th9, R.drawable.suit9));
        suitItems.add(new SuitItem(R.drawable.th10, R.drawable.suit10));
        suitItems.add(new SuitItem(R.drawable.th11, R.drawable.suit11));
        suitItems.add(new SuitItem(R.drawable.th12, R.drawable.suit12));
        suitItems.add(new SuitItem(R.drawable.th13, R.drawable.suit13));
        suitItems.add(new SuitItem(R.drawable.th14, R.drawable.suit14));
        suitItems.add(new SuitItem(R.drawable.th15, R.drawable.suit15));
        suitItems.add(new SuitItem(R.drawable.th16, R.drawable.suit16));
        suitItems.add(new SuitItem(R.drawable.th17, R.drawable.suit17));
        suitItems.add(new SuitItem(R.drawable.th18, R.drawable.suit18));
        suitItems.add(new SuitItem(R.drawable.th19, R.drawable.suit19));
        suitItems.add(new SuitItem(R.drawable.th20, R.drawable.suit20));
        suitItems.add(new SuitItem(R.drawable.th23, R.drawable.suit23));
        suitItems.add(new SuitItem(R.drawable.th24, R.drawable.suit24));
        suitItems.add(new SuitItem(R.drawable.th26, R.drawable.suit26));
        suitItems.add(new SuitItem(R.drawable.th27, R.drawable.suit27));
        suitItems.add(new SuitItem(R.drawable.th28, R.drawable.suit28));
        suitItems.add(new SuitItem(R.drawable.th29, R.drawable.suit29));
        suitItems.add(new SuitItem(R.drawable.th1, R.drawable.suit1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.Keybord:

                // Stops at index 0 instead of wrapping; the toast asks for the other direction.
                if (suitIndex == 0) {
                    Toast.makeText(this, "Please Select Next suit", Toast.LENGTH_SHORT).show();
                } else {
                    suitIndex = suitIndex - 1;
                    frameView.setImageResource(suitItems.get(suitIndex).getSuitResId());

                }

                break;
            case R.id.iv_keyboard1:

                // With 25 suits the last index is 24, so next stops there rather than reading past
                // the list.
                if (suitIndex == (suitItems.size() - 1)) {
                    Toast.makeText(this, "Please Select Previous suit", Toast.LENGTH_SHORT).show();
                } else {
                    suitIndex = suitIndex + 1;
                    frameView.setImageResource(suitItems.get(suitIndex).getSuitResId());

                }


                break;
            case R.id.iv_don:
                // The snapshot replaces the shared bitmap before ManMotoActivity opens; it is null
                // if every pixel of mainFrame is transparent.
                AppState.sharedBitmap = captureView(mainFrame);
                startActivity(new Intent(this, ManMotoActivity.class));
                break;

            case R.id.image:
                pickImage();
                break;
            case R.id.eraser:
                // Erasing needs a photo that has come back from cropping, since imageSelected is
                // set only by the request-10 result.
                if (imageSelected) {
                    Intent e = new Intent(this, EraseActivity.class);
                    startActivityForResult(e, 5);
                }
                else{
                    Toast.makeText(getApplicationContext(), "Please First Select Image", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Draws the view into a bitmap the size of its current layout, so the view must already be
     * laid out; a zero width or height makes createBitmap throw.
     */
    private Bitmap captureView(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return trimTransparent(bitmap);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if there are none.
    Bitmap trimTransparent(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();
        int smallX=imgWidth;
        int largeX=-1;
        int smallY=imgHeight;
        int largeY=-1;
        int i,j;

        for(i=0;i<imgHeight;i++) {
            for (j = 0; j < imgWidth; j++) {
                // Alpha is the top byte of the ARGB int; for example 0x80FF0000 gives 128, and any
                // nonzero alpha counts as visible.
                int alpha = (bmp.getPixel(j, i)>>24) & 255;
                if(alpha>0) {
                    if(j<smallX){
                        smallX=j;
                    }
                    if(j>largeX){
                        largeX=j;
                    }
                    if(i<smallY){
                        smallY=i;
                    }
                    if(i>largeY){
                        largeY=i;
                    }
                }
            }
        }

        // The bounds start inverted, smallX at the width and largeX at -1, so they only cross once
        // a visible pixel is found. Example: visible pixels only in columns 3 to 7 and rows 2 to 4
        // give a 5 by 3 crop at (3, 2).
        return (largeX>=smallX) && (largeY>=smallY) ?
                Bitmap.createBitmap(bmp,smallX,smallY,largeX-smallX+1,largeY-smallY+1)
                : null;
    }

    private void pickImage() {
        // The gallery result comes back to onActivityResult under request code 100.
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code only; no branch looks at resultCode.
        switch (requestCode) {
            case 100:
                try {

                    // Any exception in this branch, such as a null intent or a stream that cannot
                    // be opened, is caught and printed, and then the crop screen is not started.
                    pickedUri = data.getData();
                    InputStream in = getContentResolver().openInputStream(pickedUri);
                    AppState.sharedBitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // No extras are sent; the decoded image is left in AppState.sharedBitmap, and
                    // the request-10 branch reads the same field back.
                    Intent intent = new Intent(this, FreeCropActivity.class);
                    startActivityForResult(intent, 10);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                // Reads the erase screen's output from the shared bitmap and derives a scaled and
                // a mirrored copy; the preview still shows pickedBitmap itself.
                pickedBitmap =AppState.sharedBitmap;
                imageWidth = pickedBitmap.getWidth();
                imageHeight = pickedBitmap.getHeight();
                scaledBitmap = createScaledBitmap();
                flippedBitmap = mirrorBitmap(scaledBitmap);
                showPreview();
                break;
            case 1:
                scaledBitmap = createScaledBitmap();
                flippedBitmap = mirrorBitmap(scaledBitmap);
                showPreview();
                break;
            case 10:
                // Marks a photo as ready, so the eraser button works from now on.
                imageSelected = true;
                pickedBitmap =AppState.sharedBitmap;
                showPreview();
                break;
            default:

                break;
        }

    }

    private void showPreview() {
        photoView.setImageBitmap(pickedBitmap);

    }

    /**
     * Draws pickedBitmap stretched to 90% of its width and height, from the top-left corner of a
     * canvas 80% as wide and 70% as tall. Example: a 1000 by 1000 image gives an 800 by 700 bitmap
     * holding the top-left 800 by 700 of a 900 by 900 drawing.
     */
    private Bitmap createScaledBitmap() {

        Bitmap result;
        System.out.println();
        result = Bitmap.createBitmap((int) (imageWidth * 0.8), (int) (imageHeight * 0.7),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(pickedBitmap,null,new Rect(0,0, (int) (imageWidth *0.9), (int) (imageHeight *  0.9)),new Paint());

        return result;

    }
    // Returns a horizontally mirrored copy of the bitmap.
    private Bitmap mirrorBitmap(Bitmap result) {
        // A -1 x-scale flips left to right; createBitmap applies the matrix and returns a new
        // bitmap of the same size.
        Matrix m = new Matrix();
        m.preScale(-1, 1);

        Bitmap newbitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
                result.getHeight(), m, false);
        // Tags the copy with the default 160 dpi density, so drawing code scales it as a
        // baseline-density image.
        newbitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);


        return newbitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
