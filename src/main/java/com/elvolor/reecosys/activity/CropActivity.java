/*
 * Lets the user crop an image given by path, saves the crop in the background and returns the
 * saved file's path to the caller. onCreate reads the path and output size from the intent, checks
 * that the source file can be prepared, and shows the image in a free-ratio crop view. A crop tap
 * takes the cropped bitmap on the UI thread, previews it, and starts a background task that writes
 * it as a JPEG and resizes it. On success the activity finishes with RESULT_OK and the path under
 * "single_path". On failure it restores the crop view so the user can try again.
 */
package com.elvolor.reecosys.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.classes.ImagePath;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class CropActivity extends BaseActivity {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cropImageView)
    CropImageView mCropView;
    @BindView(R.id.llCrop)
    LinearLayout llCrop;

    @BindView(R.id.result_image)
    ImageView result_image;

    /**
     * Read once in onCreate. setCropImage loads the picture from this path, not from the file that
     * compressImage returns.
     */
    private String imagePath = "";
    /**
     * Set on a crop tap and reset only when the save fails, so at most one save runs at a time and
     * a failed save can be retried.
     */
    private boolean isForSave = false;
    /**
     * Written on the UI thread before the save task starts, and read by that task. While isForSave
     * is true no tap replaces it, so the task sees one stable bitmap.
     */
    private Bitmap cropped = null;
    /**
     * Used as both the width and the height of the final image. The intent value replaces this
     * default, and a missing extra also gives 200.
     */
    private int outputSize = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        try {
            // Failures in status bar styling are only logged, so they never stop the screen from
            // opening.
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views must be bound before initView and onclickEvents, because both use the bound
        // fields.
        ButterKnife.bind(activity);

        imagePath = AppUtils.getValidAPIStringResponse(getIntent().getStringExtra("imgPath"));
        outputSize = getIntent().getIntExtra("outputSize", 200);

        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only whether the returned file exists is used: a null or missing file closes the screen
        // below. The crop view itself loads from imagePath.
        File sourceFile = ImagePath.compressImage(activity, imagePath);

        // Views and listeners are set up before the existence check, so on a missing file the
        // toast and finish run on an already initialised screen.
        initView();
        onclickEvents();

        if (sourceFile != null && sourceFile.exists()) {
            setCropImage(imagePath);
        } else {
            Toast.makeText(activity, "File does not exists!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setCropImage(String imagePath) {
        mCropView.setImageBitmap(AppUtils.rotateBitmap(imagePath));
        // RATIO_FREE leaves the frame's aspect ratio to the user. The save step still sizes the
        // final image to outputSize in both dimensions.
        mCropView.setCropMode(CropImageView.CropMode.RATIO_FREE);
    }


    private void initView() {
        tvTitle.setText("Crop Image");
    }

    private void onclickEvents() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
                finishActivityAnimation();
            }
        });

        llCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while a save is pending do nothing, so the background save cannot start twice.
                if (!isForSave) {
                    isForSave = true;
                    // The crop is read from the view here on the UI thread. The background task
                    // uses only this bitmap and never touches the view.
                    cropped = mCropView.getCroppedBitmap();

                    // Swapping the crop view for the preview shows the result while the save runs.
                    // onPostExecute swaps them back if the save fails.
                    mCropView.setVisibility(View.GONE);
                    result_image.setVisibility(View.VISIBLE);
                    result_image.setImageBitmap(cropped);

                    cropAsync();

                }
            }
        });
    }


    private void cropAsync() {
        new AsyncTask<Void, Void, Void>() {

            // Belongs to this task run. It starts empty, so any failure before it is set counts as
            // a failed save.
            private String path = "";

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            // Saves the cropped bitmap, then scales it down to the requested output size
            @Override
            protected Void doInBackground(Void... voids) {
                File f = null;
                try {
                    // The result of mkdirs is not checked. If the folder cannot be made, opening
                    // the stream fails, and the save stops.
                    File mediaDirectory = new File(Environment.getExternalStorageDirectory() + "/BrokerApp/.Media/Images/Cropped/");
                    if (!mediaDirectory.exists()) {
                        mediaDirectory.mkdirs();
                    }

                    // The file name uses the current time in milliseconds, and only one save
                    // runs at a time, so names stay distinct per run.
                    String timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
                    // Example: a timestamp of 123456789 gives IMG_123456789.jpg in the Cropped
                    // folder.
                    f = new File(Environment.getExternalStorageDirectory() + "/BrokerApp/.Media/Images/Cropped/IMG_" + timeStamp + ".jpg");

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(f.getAbsolutePath());
                        // Quality 100 keeps this intermediate JPEG at full quality, and shrinking
                        // happens later in cropAndCompressImage. A false return from compress
                        // becomes an IOException, so it takes the same failure path as a write
                        // error.
                        if (!cropped.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            throw new IOException("Could not write cropped image");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown after logging, so the outer catch skips the resize step and
                        // path stays empty.
                        throw e;
                    } finally {
                        // A failure to close is only logged, and the save goes on to the resize
                        // step.
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // The same outputSize is passed for width and height, so the default passes
                    // 200 and 200.
                    File imageFile = ImagePath.cropAndCompressImage(activity, f.getAbsolutePath(), outputSize, outputSize);

                    // A null or missing result leaves path empty, which onPostExecute treats as a
                    // failure.
                    if (imageFile != null && imageFile.exists()) {
                        path = imageFile.getAbsolutePath();
                        System.out.println("" + imageFile.getAbsolutePath());
                    } else {
                        path = "";
                        System.out.println("error saving file!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                try {
                    // An empty path means the save failed. The activity then stays open, shows
                    // the crop view again with a message, and sets no result.
                    if (path != null && path.trim().length() > 0) {
                        try {

                            Intent intent = new Intent().putExtra("single_path", path);
                            // The caller receives the resized file's absolute path under the
                            // "single_path" key.
                            setResult(RESULT_OK, intent);
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        isForSave = false;
                        result_image.setVisibility(View.GONE);
                        mCropView.setVisibility(View.VISIBLE);
                        Toast.makeText(activity, "Could not save cropped image!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes with the exit animation and sets no result here.
            finish();
            AppUtils.finishActivityAnimation(activity);
        }
        // The key event still goes to the superclass, so the default back handling also sees it.
        return super.onKeyDown(keyCode, event);
    }
}
