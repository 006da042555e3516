/*
 * Follows a scan from the input page. Its scan menu action starts the scanner page, whose picture
 * action starts a chooser wrapping a GET_CONTENT intent. The test answers that chooser with a PNG
 * file holding a QR code it generated, and checks that the scanner finishes with RESULT_OK. It
 * hands the scanner's result intent back to the input page by hand, because Robolectric does not
 * pass results between activities built separately. The number must then appear in the input box.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import belmevo.app.ui.track.trackinput.phone.TrackInputActivity;
import belmevo.app.ui.track.trackinputscan.TrackInputScanActivity;

/**
 * From the input page's scan action, an image holding a QR code of a number, picked on the
 * scanner page, fills the number into the input.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackScanTest extends TrackScreensTestBase {

    private static Uri qrImage(String text) throws Exception {
        // ZXing encodes the text into a matrix of the same 300 by 300 size as the bitmap, so each
        // matrix cell maps to one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set cells become opaque black and the rest opaque white, giving the contrast a
                // decoder reads.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // A temp file provides a file URI for the scanner to open; try-with-resources closes the
        // stream so the PNG is fully written before it is read.
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the cells stay sharp.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickedQrImageFillsTheNumber() throws Exception {
        TrackInputActivity input = Robolectric.buildActivity(TrackInputActivity.class).setup().get();
        Toolbar inputBar = find(input.getWindow().getDecorView(), Toolbar.class);
        tap(inputBar.getMenu().findItem(ResIds.id.menu_scan).getActionView());
        Intent scan = shadowOf(input).getNextStartedActivity();
        assertEquals(TrackInputScanActivity.class.getName(), scan.getComponent().getClassName());

        TrackInputScanActivity scanner = Robolectric.buildActivity(TrackInputScanActivity.class, scan).setup().get();
        // The camera path: the scanner view is in place.
        assertNotNull(scanner.findViewById(ResIds.id.zxing_barcode_scanner));
        // The picture action sits on the scanner's toolbar, found by id, while the input page's
        // toolbar was found by type.
        Toolbar bar = scanner.findViewById(ResIds.id.toolbar);
        tap(bar.getMenu().findItem(ResIds.id.menu_pic).getActionView());
        Intent chooser = shadowOf(scanner).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Answering the chooser with the image URI is what makes the scanner decode the picture.
        shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(qrImage("RR123456789CN")));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result is delivered to the input page against the scan intent that started
        // it.
        shadowOf(input).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        idle(100);
        EditText field = find(input.findViewById(belmevo.app.R.id.edit_view), EditText.class);
        assertTrue(field.getText().toString(), field.getText().toString().contains("RR123456789CN"));
    }
}
