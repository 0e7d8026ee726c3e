/*
 * Saves a rendered View as a JPEG on external storage at one of three scales, through one shared
 * instance. saveMemesDialog shows a dialog where the user picks the scale, which is stored in
 * savetype. Its save button calls saveMemes, which draws the view into a bitmap, scales it with
 * getResizedBitmap and passes it to savefinalImage. Because the instance is shared, savetype
 * carries over between dialogs and the file field is visible to other screens. On a successful
 * write, savefinalImage sets file and then starts the preview activity.
 */
package com.meltadex.hd.hdcamera.Rest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.meltadex.hd.hdcamera.Activity.ActivityPriviewIMage;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.databinding.DialogSaveMemesBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Common {
    /**
     * Created lazily by getInstance on first use and kept for the life of the process.
     */
    private static Common mInstance = null;

    public static Common getInstance() {
        if (mInstance == null) {
            mInstance = new Common();
        }
        return mInstance;
    }

    /**
     * Null until the first successful save. After that it holds the newest image written by
     * savefinalImage, assigned just before the preview activity starts.
     */
    public File file;

    public Bitmap bitmap;

    /**
     * Replaced on every saveMemesDialog call; the close and save listeners dismiss whatever dialog
     * this field holds when they are clicked.
     */
    Dialog dialogSaveMemes;
    /**
     * The chosen scale: 0 keeps the view's size, 1 multiplies each side by 1.5 and 2 multiplies
     * each side by 2. saveMemes writes nothing for any other value. The value survives between
     * dialogs, so a reopened dialog starts on the last choice.
     */
    int savetype = 0;

    public void saveMemesDialog(final View mLayoutMemes, final Activity activity) {

        DialogSaveMemesBinding dialogSaveMemesBinding = DataBindingUtil
                .inflate(LayoutInflater.from(activity), R.layout.dialog_save_memes, null, false);
        dialogSaveMemes = new Dialog(activity, R.style.MemesDialog);
        dialogSaveMemes.setCancelable(true);
        dialogSaveMemes.setContentView(dialogSaveMemesBinding.getRoot());
        dialogSaveMemes.show();

        dialogSaveMemesBinding.layoutCloseDialog.setOnClickListener(v -> {
            dialogSaveMemes.dismiss();
        });

        // Only the row matching savetype gets its dark icon and text here; the other two rows keep
        // what the layout declares.
        if (savetype == 0) {
            dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default);
            dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        } else if (savetype == 1) {
            dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x);
            dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        } else if (savetype == 2) {
            dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x);
            dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        }


        // Labels use layout-param sizes, not measured ones. For params of 400 by 300 they read
        // 400x300, 600x450 and 800x600, and the 1.5x label truncates, so a width of 401 shows as
        // 601.
        dialogSaveMemesBinding.tvSaveDefault.setText(mLayoutMemes.getLayoutParams().width + "x" + mLayoutMemes.getLayoutParams().height);
        dialogSaveMemesBinding.tvSave1o5X.setText(((int) (mLayoutMemes.getLayoutParams().width * 1.5)) + "x" + ((int) (mLayoutMemes.getLayoutParams().height * 1.5)));
        dialogSaveMemesBinding.tvSave2X.setText((mLayoutMemes.getLayoutParams().width * 2) + "x" + (mLayoutMemes.getLayoutParams().height * 2));

        // Dismisses the dialog first, then saves with savetype as it stands at click time.
        dialogSaveMemesBinding.btnSaveImage.setOnClickListener(v -> {
            dialogSaveMemes.dismiss();
            saveMemes(mLayoutMemes, false, activity);
        });


        // Each option button stores its savetype and restyles all three rows, leaving its own row
        // dark and the other two gray.
        dialogSaveMemesBinding.btnSaveDefault.setOnClickListener(view -> {
            savetype = 0;
            dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default);
            dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(activity, R.color.black_light));

            dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x_gray);
            dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(activity, R.color.grey));

            dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x_gray);
            dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(activity, R.color.grey));
        });

        dialogSaveMemesBinding.btnSave1o5X.setOnClickListener(view -> {
            savetype = 1;
            dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x);
            dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(activity, R.color.black_light));

            dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default_gray);
            dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(activity, R.color.grey));

            dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x_gray);
            dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(activity, R.color.grey));
        });

        dialogSaveMemesBinding.btnSave2X.setOnClickListener(view -> {
            savetype = 2;
            dialogSaveMemesBinding.ivSave2X.setImageResource(R.drawable.ic_save_2x);
            dialogSaveMemesBinding.tvSave2X.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            dialogSaveMemesBinding.tvSaveExtraLarge.setTextColor(ContextCompat.getColor(activity, R.color.black_light));

            dialogSaveMemesBinding.ivSaveDefault.setImageResource(R.drawable.ic_save_default_gray);
            dialogSaveMemesBinding.tvSaveDefault.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            dialogSaveMemesBinding.tvSaveNormal.setTextColor(ContextCompat.getColor(activity, R.color.grey));

            dialogSaveMemesBinding.ivSave1o5X.setImageResource(R.drawable.ic_save_1o5x_gray);
            dialogSaveMemesBinding.tvSave1o5X.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            dialogSaveMemesBinding.tvSaveLarge.setTextColor(ContextCompat.getColor(activity, R.color.grey));
        });
    }

    /**
     * Draws the view at its measured size into an ARGB_8888 bitmap, so the view must already be
     * laid out with non-zero width and height, since Bitmap.createBitmap throws for zero sizes.
     * Scaled saves also start from the measured size, which can differ from the layout-param sizes
     * shown in the dialog.
     */
    public void saveMemes(View mLayoutMemes, boolean isFrame, Activity activity) {
        if (savetype == 0) {
            Bitmap bitmap = Bitmap.createBitmap(mLayoutMemes.getWidth(), mLayoutMemes.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mLayoutMemes.draw(canvas);
            savefinalImage(bitmap, activity);
        } else if (savetype == 1) {
            Bitmap bitmap = Bitmap.createBitmap(mLayoutMemes.getWidth(), mLayoutMemes.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mLayoutMemes.draw(canvas);
            // For a 400 by 300 view the target is 600 by 450, a factor of 1.5 on each axis.
            savefinalImage(getResizedBitmap(bitmap, mLayoutMemes.getWidth() * 1.5f, mLayoutMemes.getHeight() * 1.5f), activity);
        } else if (savetype == 2) {
            Bitmap bitmap = Bitmap.createBitmap(mLayoutMemes.getWidth(), mLayoutMemes.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mLayoutMemes.draw(canvas);
            savefinalImage(getResizedBitmap(bitmap, mLayoutMemes.getWidth() * 2f, mLayoutMemes.getHeight() * 2f), activity);
        }

    }

    /**
     * Scales each axis by target over source through a Matrix, so 400 to 600 gives 1.5. Filtering
     * is off, so pixels are sampled without smoothing.
     */
    private Bitmap getResizedBitmap(Bitmap bm, float newWidth, float newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = (newWidth / width);
        float scaleHeight = (newHeight / height);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // The full-size render is freed here, so callers must not touch the passed bitmap after
        // this call.
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder named after the app on external
     * storage, then opens the preview screen. A failed write only shows a toast.
     */
    public void savefinalImage(Bitmap bitmap, Activity activity) {
        // The mkdirs result is not checked; a folder that cannot be created shows up as a failed
        // write in the catch below.
        File root = new File(Environment.getExternalStorageDirectory().toString() + "/" + activity.getString(R.string.app_name));
        FileOutputStream outStream = null;

        // The name is precise to the second, so two saves within one second share a name, and the
        // earlier file is deleted before the new one is written.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        root.mkdirs();
        String fname = "photo" + timeStamp + ".jpg";
        File imageFile = new File(root, fname);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            outStream = new FileOutputStream(imageFile);
            // JPEG has no alpha channel, so any transparency in the ARGB_8888 render is not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write closes the stream, drops the partial file and opens no preview.
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException ignored) {
            }
            imageFile.delete();
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }

        // Set only on success and before the activity starts, so file always names the image just
        // written when the preview opens from here.
        Common.getInstance().file = imageFile;
        Intent intent = new Intent(activity, ActivityPriviewIMage.class);
        activity.startActivity(intent);
    }
}
