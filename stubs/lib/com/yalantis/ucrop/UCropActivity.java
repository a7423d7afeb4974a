// Stand-in for the uCrop library (com.yalantis.ucrop, not served by any registry here): the crop
// screen. It loads the picture through the image engine (shrunk to at most MAX on a side, never
// enlarged), cuts the centre to the requested aspect (square for a circle layer, else the whole
// picture), writes it as JPEG to the output Uri and returns that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final int MAX = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        boolean square = getIntent().getBooleanExtra(UCrop.Options.CIRCLE, false);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (Exception e) {
            // unreadable here: the engine's load below reports it
        }
        int width = bounds.outWidth > 0 ? bounds.outWidth : MAX, height = bounds.outHeight > 0 ? bounds.outHeight : MAX;
        float scale = Math.min(1f, (float) MAX / Math.max(width, height));
        UCrop.imageEngine.loadImage(this, input, Math.round(width * scale), Math.round(height * scale), bitmap -> {
            if (bitmap == null) {
                setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", new IllegalStateException("cannot load " + input)));
                finish();
                return;
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cw = square ? Math.min(w, h) : w, ch = square ? Math.min(w, h) : h;
            Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
                finish();
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra("com.yalantis.ucrop.ImageWidth", cw).putExtra("com.yalantis.ucrop.ImageHeight", ch));
            finish();
        });
    }
}
