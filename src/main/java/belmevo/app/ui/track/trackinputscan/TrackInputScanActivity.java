/*
 * Full-screen QR scanning screen that returns a decoded string to its caller under the library's
 * scan result key, read either from the live camera or from an image the user picks. onCreate
 * either asks for camera permission with request code 125 or starts a ScanCaptureManager right
 * away, and onRequestPermissionsResult finishes that decision once the user answers. Lifecycle
 * callbacks are forwarded to the manager only after it exists. The toolbar's picture button opens
 * a chooser with request code 0, and onActivityResult decodes the picked image through
 * decodeQrFromUri and loadBitmap. Every decoding failure shows the same toast, while the log
 * records a distinct reason.
 */
package belmevo.app.ui.track.trackinputscan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.resource2.V6AppScanStrings;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.ResIds;
import belmevo.app.uikit.widget.IconFontTextView;

public class TrackInputScanActivity extends YQActivity {
    private CompoundBarcodeView barcodeView;
    /**
     * Stays null until the manager is started, either here or in the permission callback, which is
     * why each lifecycle hook null-checks it.
     */
    private ScanCaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIds.layout.activity_track_no_input_scan);
        setupToolbar();
        ((TextView) findViewById(ResIds.id.tv_content)).setText(V6AppScanStrings.uiContent.getValue());

        barcodeView = (CompoundBarcodeView) findViewById(ResIds.id.zxing_barcode_scanner);
        // Hides the library's own viewfinder and status text. The layout's scanning line, animated
        // below, is shown instead.
        barcodeView.getViewFinder().setVisibility(View.INVISIBLE);
        barcodeView.getStatusView().setVisibility(View.INVISIBLE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 125 must match the case in onRequestPermissionsResult, and no capture
            // manager exists until that callback runs.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 125);
        } else {
            captureManager = new ScanCaptureManager(this, barcodeView);
            // Restores from savedInstanceState when the activity is being recreated, then starts
            // decoding.
            captureManager.initializeFromIntent(getIntent(), savedInstanceState);
            captureManager.decode();
        }
        findViewById(ResIds.id.scaning_line).startAnimation(AnimationUtils.loadAnimation(this, ResIds.anim.anim_scan));
        barcodeView.getBarcodeView().setTop(10);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResIds.id.toolbar);
        toolbar.setTitle(V6AppScanStrings.title.getValue());
        toolbar.inflateMenu(ResIds.menu.menu_track_scan);
        View pictureBtn = toolbar.getMenu().findItem(ResIds.id.menu_pic).getActionView();
        IconFontTextView textView = (IconFontTextView) pictureBtn.findViewById(ResIds.id.icon_text);
        textView.setIconFontText("f057");
        pictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger2.log("TrackNOInputScanActivity", "点击了请求系统图片资源按钮");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // 仅允许选择图片类型的内容
                intent.setType("image/*");
                Intent wrapIntent = Intent.createChooser(intent, V6AppScanStrings.dlgContentTitle.getValue());
                // Request code 0 is the case handled in onActivityResult.
                startActivityForResult(wrapIntent, 0);
            }
        });
        TooltipCompat.setTooltipText(pictureBtn, V6AppScanStrings.btnPhoto.getValue());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Null while the permission request is still pending.
        if (captureManager != null) {
            captureManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureManager != null) {
            captureManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captureManager != null) {
            captureManager.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first, and only keys it does not consume reach the
        // default activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled chooser falls through with no toast.
                if (resultCode == Activity.RESULT_OK) {
                    android.net.Uri originalUri = data.getData();
                    if (originalUri != null) {
                        Logger2.log("TrackNOInputScanActivity", "图片选择返回 Uri : %s", originalUri.toString());
                        try {
                            String qrcodeStr = decodeQrFromUri(originalUri);
                            // A null result means the image could not be turned into a bitmap.
                            // Throwing NotFoundException sends it to the same toast as an image
                            // with no QR code in it.
                            if (qrcodeStr == null) {
                                throw NotFoundException.getNotFoundInstance();
                            }
                            Logger2.log("TrackNOInputScanActivity", "图片扫描成功,获得内容 :%s ", qrcodeStr);
                            Intent intentData = new Intent();
                            // Uses the library's scan result key, so callers read this result the
                            // same way as a camera scan.
                            intentData.putExtra(Intents.Scan.RESULT, qrcodeStr);
                            setResult(RESULT_OK, intentData);
                            finish();
                        } catch (FileNotFoundException e) {
                            ToastUtil.showToast(this, V6AppScanStrings.tipsImageUnrecognized.getValue());
                            Logger2.log("TrackNOInputScanActivity", "二维码图片导入失败,文件不存在");
                        } catch (OutOfMemoryError e) {
                            ToastUtil.showToast(this, V6AppScanStrings.tipsImageUnrecognized.getValue());
                            Logger2.log("TrackNOInputScanActivity", "二维码图片导入失败,内存不足");
                        } catch (ChecksumException e) {
                            ToastUtil.showToast(this, V6AppScanStrings.tipsImageUnrecognized.getValue());
                            Logger2.log("TrackNOInputScanActivity", "二维码图片导入失败,校验失败");
                        } catch (NotFoundException e) {
                            ToastUtil.showToast(this, V6AppScanStrings.tipsImageUnrecognized.getValue());
                            Logger2.log("TrackNOInputScanActivity", "条形码图片导入失败,未找到条形码");
                        } catch (FormatException e) {
                            ToastUtil.showToast(this, V6AppScanStrings.tipsImageUnrecognized.getValue());
                            Logger2.log("TrackNOInputScanActivity", "条形码图片导入失败,格式错误");
                        }
                    } else {
                        ToastUtil.showToast(this, V6AppScanStrings.tipsCameraAuthority.getValue());
                        Logger2.log("TrackNOInputScanActivity", "无法获得图片");

                    }
                }
                break;
        }
    }

    private String decodeQrFromUri(Uri uri)
            throws FileNotFoundException, ChecksumException, FormatException, NotFoundException {
        // 解析二维码/条码
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass, with inJustDecodeBounds set, only fills in the image size in options. It
        // allocates no pixels and returns null.
        options.inJustDecodeBounds = true;
        loadBitmap(uri, options);
        options.inJustDecodeBounds = false;
        // The sample size aims for an image roughly 200 pixels tall. A 1000-pixel-tall image gives
        // 5, while anything under 200 pixels gives 0 and falls back to 1, which keeps full size.
        // The decoder may round this value, so the final height can differ.
        int bitmapHeight = (int) ((float) options.outHeight / 200f);
        options.inSampleSize = bitmapHeight > 0 ? bitmapHeight : 1;
        Bitmap bitmap = loadBitmap(uri, options);
        String qrcodeStr = null;
        if (bitmap != null) {
            // Copies every pixel as an ARGB int, with a row stride equal to the width, which is
            // the layout RGBLuminanceSource expects.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            Hashtable<DecodeHintType, String> hints = new Hashtable();
            hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
            // Only the QR format is tried. Its NotFound, Checksum and Format exceptions propagate
            // to onActivityResult.
            Result rawResult = reader.decode(binaryBitmap, hints);
            qrcodeStr = rawResult.getText();
        }
        return qrcodeStr;
    }

    /**
     * Opens a fresh stream on each call because decoding consumes it, and decodeQrFromUri calls
     * this twice: once for the bounds and once for the pixels. The stream is closed in finally
     * whenever it was opened, and a failure to close it is ignored.
     */
    private Bitmap loadBitmap(Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        InputStream is = null;
        try {
            try {
                is = this.getContentResolver().openInputStream(uri);
                return BitmapFactory.decodeStream(is, null, options);
            } catch (FileNotFoundException e) {
                throw e;
            } catch (OutOfMemoryError e) {
                throw e;
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide animation on every finish path, including toolbar back, returning a
        // scan result, and the capture manager's failure dialog.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 125:
                // On grant, the activity is recreated so onCreate runs again and this time takes
                // the branch that starts the capture manager.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recreate();
                } else {
                    // On denial, the capture manager is still created and started, with no saved
                    // state because this is not a restore.
                    captureManager = new ScanCaptureManager(this, barcodeView);
                    captureManager.initializeFromIntent(getIntent(), null);
                    captureManager.decode();
                }
                break;
            default:
                break;
        }
    }
}
