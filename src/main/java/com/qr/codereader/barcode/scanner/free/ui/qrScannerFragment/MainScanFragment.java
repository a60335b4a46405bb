/*
 * Scans barcodes in two ways: live from the camera through a CompoundBarcodeView, or from a picked
 * gallery image decoded with ZXing's MultiFormatReader. Either way a QrModel is built and passed
 * to another activity. A tap on the camera layout checks permissions, swaps the intro layout for
 * the scan frame and calls startDecoding, which arms a single-shot callback. That callback pauses
 * the camera, saves the frame as a PNG, and starts LoadingActivity. Gallery taps open the picker,
 * and onActivityResult decodes the returned image before starting ScanFromGalleryActivtiy. The
 * context field is set in onAttach and checked by most handlers, and onResume re-arms decoding
 * after each scan.
 */
package com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.ScanFromGalleryActivtiy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import app.history2.CancelDialogClickListener;
import app.history2.OpenSettingsClickListener;
import app.history2.PermissionRequestClickListener;
import app.history2.ScanLineLayoutListener;

import model.QrModel;

import picker.GalleryPicker;
import picker.PickedImage;

import tasks.HintRunnable;

import helpers.AppSessionManager;
import utils.ImageFileUtils;

/**
 * Is its own View.OnClickListener, so one onClick switches on the view id for the flash, gallery,
 * image and camera layouts.
 */
public final class MainScanFragment extends Fragment implements View.OnClickListener {

    public RelativeLayout flashLightLayout;
    public RelativeLayout galleryLayout;
    public LinearLayout scanLinearLayout;
    public View scannerBar;
    public CompoundBarcodeView barcodeView;
    public ImageView flashIcon;
    public TextView hintMessage;
    /**
     * Torch state flipped by the flash click. It starts false, so the first tap turns the torch on
     * and shows the "on" icon.
     */
    public boolean torchOn;
    public RelativeLayout firstLayout;
    public FrameLayout scanFrameLayout;
    public RelativeLayout imageLayout;
    public RelativeLayout cameraLayout;
    /**
     * Model from the latest camera scan, replaced on every scan and sent to LoadingActivity as the
     * "model" extra.
     */
    public QrModel scanResult;
    /**
     * Stored in onAttach. The click, permission and result handlers check it or pass it to
     * dialogs, toasts and intents.
     */
    public Context context;

    public ObjectAnimator scannerAnimator;

    /**
     * The two request codes let onRequestPermissionsResult tell the camera flow (all three
     * permissions) from the gallery flow (storage only).
     */
    public int cameraPermissionRequestCode = 111;
    public int storagePermissionRequestCode = 222;
    /**
     * The camera flow requests all three together and opens the scanner only when all three come
     * back granted.
     */
    public String[] requiredPermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final Handler handler;

    public static final int DEFAULT_VALUE = 0;

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * fragment.
     */
    public MainScanFragment() {
        handler = new Handler();
    }

    /**
     * Handles only request code 1001 with non-null data and an attached context; any other result
     * goes to super and nothing else. Once the progress indicator is shown, every later branch
     * hides it before either the toast or the activity launch.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("permissionCheck","onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1001 && context != null) {
            if (AppSessionManager.instance == null) {
                AppSessionManager.instance = new AppSessionManager();
            }
            AppSessionManager.instance.showProgress(context);

            Bitmap selectedImage = null;
            // Only RESULT_OK leads to decoding; any other result code leaves selectedImage null
            // and ends with the "no content" toast.
            if (context != null && resultCode == Activity.RESULT_OK) {
                Log.d("Result Code", String.valueOf(resultCode));
                PickedImage pickedImage = new PickedImage(data.getData());

                Uri selectedImageUri = pickedImage.uri;

                if (selectedImageUri != null) {
                    Log.d("Selected Image", selectedImageUri.getPath());
                    // Decode with smaller sample sizes until the image is at least 400px wide
                    int[] sampleSizes = {5,3,2,1};
                    Bitmap bitmap;
                    int index = 0;
                    do {
                        int sampleSize = sampleSizes[index];
                        Log.d("TAG", "decodeBitmap: " + context + " uri " + selectedImageUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = sampleSize;
                        AssetFileDescriptor descriptor;
                        try {
                            // The descriptor is reopened on each pass because each decode reads
                            // the stream from the start. A FileNotFoundException leaves it null,
                            // which breaks out with bitmap null.
                            descriptor = context.getContentResolver().openAssetFileDescriptor(selectedImageUri, "r");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Log.d("TAG", "decodeBitmap: " + e.getMessage());
                            descriptor = null;
                        }
                        if (descriptor != null) {
                            bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
                            try {
                                descriptor.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A file that is no image decodes to null; it ends the loop and gets the
                            // "no content" toast below.
                            if (bitmap == null) {
                                break;
                            }
                            Log.d("Decode Bitmap", options.inSampleSize + " sample method bitmap ... "
                                    + bitmap.getWidth() + " " + bitmap.getHeight());
                        } else {
                            bitmap = null;
                            break;
                        }
                        Log.d("TAG", "getImageResized: " + bitmap);
                        Log.d("Resizer", "new bitmap width = " + bitmap.getWidth());
                        index++;
                    } while (bitmap.getWidth() < 400 && index < sampleSizes.length);

                    // Reads the "orientation" column of the content URI. If the query returns no
                    // row or throws, the rotation stays 0 and the bitmap is used as decoded.
                    int rotation = 0;
                    String[] projection = {"orientation"};
                    try (Cursor cursor = context.getContentResolver().query(selectedImageUri, projection, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            rotation = cursor.getInt(cursor.getColumnIndex(projection[0]));
                        }
                    } catch (Exception e) {
                        // the rotation stays 0 when the orientation can't be read
                    }
                    Log.d("Image rotation", String.valueOf(rotation));

                    if (rotation != 0 && bitmap != null) {
                        Matrix rotateMatrix = new Matrix();
                        rotateMatrix.postRotate(rotation);
                        // Builds a new rotated, filtered bitmap. A 90 or 270 degree turn swaps
                        // width and height, for example 600x800 becomes 800x600.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
                    }

                    selectedImage = bitmap;
                }
            }
            Log.d("onActivityResult", "onActivityResult: " + selectedImage);
            Result result = null;
            if (selectedImage != null) {
                // One ARGB int per pixel, row by row: a 600x800 bitmap needs 480000 ints.
                int[] pixels = new int[selectedImage.getHeight() * selectedImage.getWidth()];

                selectedImage.getPixels(pixels, 0, selectedImage.getWidth(), 0, 0, selectedImage.getWidth(), selectedImage.getHeight());

                // RGBLuminanceSource turns the ARGB pixels into grey levels. HybridBinarizer then
                // thresholds them per local block, which copes with uneven light in photos.
                RGBLuminanceSource source = new RGBLuminanceSource(selectedImage.getWidth(), selectedImage.getHeight(), pixels);

                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

                MultiFormatReader reader = new MultiFormatReader();

                try {
                    Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
                    // TRY_HARDER trades decode time for accuracy, which suits a single still image
                    // better than it would a live preview.
                    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                    // decode throws when no barcode is found. The catch below turns that into a
                    // null result and hides the progress indicator.
                    result = reader.decode(binaryBitmap, hints);

                    boolean hasText = !TextUtils.isEmpty(result.getText());
                    if (AppSessionManager.instance == null) {
                        AppSessionManager.instance = new AppSessionManager();
                    }
                    AppSessionManager.instance.hideProgress();
                    // A decoded code with empty text is treated the same as no code at all.
                    if (!hasText) {
                        result = null;
                    }
                } catch (Exception e) {
                    result = null;
                    if (AppSessionManager.instance == null) {
                        AppSessionManager.instance = new AppSessionManager();
                    }
                    AppSessionManager.instance.hideProgress();
                    Log.d("check",getString(R.string.error_did_not_find_any_content));

                    if (!TextUtils.isEmpty(e.getMessage())) {
                        String message = e.getMessage();
                        Log.d("MainScanFragment", message);
                    }
                }
            } else {
                if (AppSessionManager.instance == null) {
                    AppSessionManager.instance = new AppSessionManager();
                }
                AppSessionManager.instance.hideProgress();
                String message = getString(R.string.error_did_not_find_any_content);
                Log.d("check",message);
            }
            Log.d("onActivityResult", "result: " + result);

            if (result != null) {
                PickedImage pickedImage;
                // The URI is rebuilt from data here. Reaching this line requires a non-null
                // result, which only the RESULT_OK branch can produce.
                if (context != null && resultCode == Activity.RESULT_OK) {
                    pickedImage = new PickedImage(data.getData());
                } else {
                    pickedImage = null;
                }
                Uri imageUri = pickedImage != null ? pickedImage.uri : null;
                if (imageUri != null) {
                    Uri imagePath = data.getData();
                    Log.d("onActivityResult", "imagePath: " + imagePath);
                    if (!TextUtils.isEmpty(imagePath != null ? imagePath.toString() : null)) {
                        Log.d("onActivityResult", "TextUtils: " + imagePath);
                        String formatName = result.getBarcodeFormat().name().toLowerCase(Locale.getDefault());
                        // Category 1 for QR formats and 2 for all others. QR_CODE lowercases to
                        // "qr_code" and gives 1, while EAN_13 gives 2.
                        int type = formatName.startsWith("qr") ? 1 : 2;
                        QrModel model = new QrModel(result.getText(), type, imagePath != null ? imagePath.toString() : null, result.getTimestamp(), false, true);
                        // The static flag is set before the launch, so the gallery activity can
                        // read it when it starts.
                        ScanFromGalleryActivtiy.isScanning = true;
                        Intent intent = new Intent(context, ScanFromGalleryActivtiy.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                        // Returning here skips the "no content" toast below, which every other
                        // path through this block reaches.
                        return;
                    }
                }
            }
            Toast.makeText(context, getString(R.string.error_did_not_find_any_content), Toast.LENGTH_LONG).show();
            Log.d("onActivityResult", getString(R.string.error_did_not_find_any_content));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds every view field. The later callbacks dereference these fields, so they must run
        // only after this method has run.
        View root = inflater.inflate(R.layout.fragment_main_scan, container, false);

        firstLayout = root.findViewById(R.id.firstLay);
        scanFrameLayout = root.findViewById(R.id.scanLayout);
        cameraLayout = root.findViewById(R.id.scan_camera_rly);
        imageLayout = root.findViewById(R.id.image_rly);
        barcodeView = root.findViewById(R.id.barcode_view);
        flashLightLayout = root.findViewById(R.id.flash_light_rly);
        galleryLayout = root.findViewById(R.id.gallery_rly);
        scanLinearLayout = root.findViewById(R.id.scan_layout);
        scannerBar = root.findViewById(R.id.scannerBar);
        flashIcon = root.findViewById(R.id.flash_iv);
        hintMessage = root.findViewById(R.id.tv_hint_msg);
        
        barcodeView.setStatusText("");
        ViewfinderView viewfinder = barcodeView.getViewFinder();
        // Replace the viewfinder's laser alpha steps so the laser line is not drawn
        Field field = null;
        try {
            // Depends on the library's private field name. If it is absent or inaccessible, the
            // exception is only printed and the default laser is still drawn.
            field = viewfinder.getClass().getDeclaredField("SCANNER_ALPHA");
            field.setAccessible(true);
            field.set(viewfinder, new int[1]);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // No animator exists until one is assigned later. Before that, anything reading this field
        // must handle null.
        scannerAnimator = null;
        // These click listeners are set again in onViewCreated.
        cameraLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        flashLightLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        return root;
    }

    /**
     * Pauses the camera preview so the camera is released while the fragment is not visible;
     * onResume resumes it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        barcodeView.getBarcodeView().pause();
    }

    /**
     * Sorts the result by request code. In the camera flow, all three permissions granted opens
     * the scan frame and starts decoding; otherwise a rationale dialog or the settings dialog is
     * shown. In the gallery flow, granted storage opens the picker, a pending rationale shows
     * nothing, and anything else opens the settings dialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == cameraPermissionRequestCode) {
            HashMap<String, Integer> permissionResults = new HashMap<>();
            // A permission missing from the result (an interrupted request) counts as denied.
            permissionResults.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
            permissionResults.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
            permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
            // permissions and grantResults are parallel arrays, so each returned result overwrites
            // its denied default.
            for (int index = 0; index < permissions.length; ++index) {
                String permission = permissions[index];
                permissionResults.put(permission, grantResults[index]);
            }
            Integer cameraResult = permissionResults.get(Manifest.permission.CAMERA);
            Integer readResult = permissionResults.get(Manifest.permission.READ_EXTERNAL_STORAGE);
            Integer writeResult = permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraResult != null && cameraResult == PackageManager.PERMISSION_GRANTED
                    && readResult != null && readResult == PackageManager.PERMISSION_GRANTED
                    && writeResult != null && writeResult == PackageManager.PERMISSION_GRANTED) {
                firstLayout.setVisibility(View.GONE);
                scanFrameLayout.setVisibility(View.VISIBLE);
                startDecoding();
                return;
            }
            // shouldShowRequestPermissionRationale is false when the user chose not to be asked
            // again. That case falls through to the settings dialog at the end.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The "yes" button calls PermissionRequestClickListener with this fragment, so the
                // request can be made again from the dialog.
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
                alertDialog.setMessage(getString(R.string.permission_allow));
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton(getString(R.string.yes), new PermissionRequestClickListener(this));
                alertDialog.setNegativeButton(getString(R.string.Cancel), new CancelDialogClickListener());
                androidx.appcompat.app.AlertDialog dialog = alertDialog.create();
                dialog.setTitle(getString(R.string.permission_required));
                dialog.show();
                return;
            }
        } else {
            if (requestCode != storagePermissionRequestCode) {
                return;
            }
            // Checks the live grant state through hasPermissions rather than grantResults. A null
            // context therefore counts as granted here.
            if (hasPermissions( Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                GalleryPicker.Companion.open(this);
                return;
            }
            // Denied storage with a pending rationale returns quietly, so the user can tap the
            // gallery button again and get a new request.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return;
            }
        }
        // Reached when camera permissions are denied without a rationale, or storage is denied
        // without one.
        showSettingsDialog();
    }

    /**
     * Resumes the preview and re-arms decoding on every resume. This restarts scanning after
     * LoadingActivity returns, because the callback left the camera paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        barcodeView.getBarcodeView().resume();
        startDecoding();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // HintRunnable receives these strings, the value 2 and this fragment, and runs once after
        // 3000 ms on a handler bound to this thread.
        String[] hints = {"Don't get too close to QR code", "Align QR code within the frame", "Zoom in the screen with two fingers"};

        Handler hintScreenHandler = new Handler();
        hintScreenHandler.postDelayed(new HintRunnable(hints, 2, this), 3000);

        // Sets the flash, gallery and camera listeners again. The image layout keeps the listener
        // set in onCreateView.
        flashLightLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
    }

    /**
     * decodeSingle delivers at most one result, so scanning again needs another call. onResume,
     * the camera click, the permission grant and the failure branch of the callback each make one.
     * Each call also adds another ScanLineLayoutListener to the scan layout.
     */
    public final void startDecoding() {
        scanLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ScanLineLayoutListener(this));
        BarcodeCallback callback = new BarcodeCallback() {
            @Override
            public final void possibleResultPoints(List<ResultPoint> resultPoints) {
                // intermediate result points are not shown
            }

            @Override
            public final void barcodeResult(BarcodeResult result) {
                // Pausing first stops frames from being decoded while this result is still being
                // handled.
                barcodeView.getBarcodeView().pause();
                if (!TextUtils.isEmpty(result.getResult().getText()) && !TextUtils.isEmpty(result.getResult().getBarcodeFormat().name())) {
                    Bitmap bitmap = result.getBitmap();
                    if (bitmap != null) {
                        String codeType = result.getResult().getBarcodeFormat().name().toLowerCase();
                        int categoryCode = codeType.startsWith("qr") ? 1 : 2;
                        // code_types is indexed by the category, so 1 for QR and 2 for other
                        // formats. The chosen entry must contain " Code", because the text before
                        // it becomes the first argument for the file name pattern.
                        String type = requireContext().getResources().getStringArray(R.array.code_types)[categoryCode];
                        String format = getString(R.string.file_name_body);
                        Object[] args = new Object[2];
                        args[0] = type.substring(0, type.indexOf(" Code", 0));
                        // The millisecond timestamp makes each saved file name differ between
                        // scans.
                        args[1] = String.valueOf(System.currentTimeMillis());
                        // Locale.ENGLISH keeps the formatted digits in ASCII whatever the device
                        // locale is.
                        String fileName = String.format(Locale.ENGLISH, format, args);

                        File imageFile;
                        // The image is saved only when external storage is mounted and
                        // Pictures/QRScanner exists or can be created. Otherwise imageFile is null
                        // and the model is built without an image path.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            String imageName = "IMG_" + fileName + ".png";
                            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QRScanner");
                            if (directory.exists() || directory.mkdirs()) {
                                try {
                                    imageFile = new File(directory, imageName);
                                    // An existing file with the same name is kept, and the stream
                                    // below then overwrites its contents.
                                    if (!imageFile.exists()) {
                                        imageFile.createNewFile();
                                    }
                                } catch (IOException e) {
                                    if (!TextUtils.isEmpty(e.getMessage())) {
                                        Log.e(ImageFileUtils.class.getSimpleName(), e.getMessage());
                                    }
                                    imageFile = null;
                                }
                            } else {
                                imageFile = null;
                            }
                        } else {
                            imageFile = null;
                        }

                        if (imageFile != null) {
                            // try-with-resources closes the stream on both paths. PNG is lossless,
                            // so the quality value 100 has no effect on the output.
                            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                                result.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                                Result rawResult = result.getResult();
                                String text = rawResult.getText();
                                String formatName = rawResult.getBarcodeFormat().name().toLowerCase();
                                // The six-argument model includes the saved file's path. Every
                                // fallback below uses the three-argument model without a path.
                                scanResult = new QrModel(text, formatName.startsWith("qr") ? 1 : 2,
                                        imageFile.getPath(), result.getResult().getTimestamp(), false, true);
                            } catch (IOException e) {
                                if (!TextUtils.isEmpty(e.getMessage())) {
                                    Log.e(getClass().getSimpleName(), e.getMessage());
                                }
                                Result rawResult = result.getResult();
                                String text = rawResult.getText();
                                String formatName = rawResult.getBarcodeFormat().name().toLowerCase();
                                scanResult = new QrModel(formatName.startsWith("qr") ? 1 : 2, result.getResult().getTimestamp(), text);
                            }
                        } else {
                            Result rawResult = result.getResult();
                            String text = rawResult.getText();
                            String formatName = rawResult.getBarcodeFormat().name().toLowerCase();
                            scanResult = new QrModel(formatName.startsWith("qr") ? 1 : 2, result.getResult().getTimestamp(), text);
                        }
                    } else {
                        Result rawResult = result.getResult();
                        String text = rawResult.getText();
                        String formatName = rawResult.getBarcodeFormat().name().toLowerCase();
                        scanResult = new QrModel(formatName.startsWith("qr") ? 1 : 2, result.getResult().getTimestamp(), text);
                    }

                    // The camera stays paused after this launch and is resumed and re-armed only
                    // by onResume.
                    Intent intent = new Intent(context, LoadingActivity.class);
                    intent.putExtra("model", scanResult);
                    intent.putExtra("activity_category", 1);
                    startActivity(intent);
                } else {
                    // An empty text or format name resumes the camera and re-arms decoding, so
                    // scanning carries on after the error toast.
                    barcodeView.getBarcodeView().resume();
                    startDecoding();
                    Toast.makeText(context, getString(R.string.error_occured_while_scanning), Toast.LENGTH_SHORT).show();
                }
            }
        };
        barcodeView.decodeSingle(callback);
    }

    /**
     * The settings button passes this fragment to OpenSettingsClickListener. The dialog is
     * cancelable, and both dialog paths use the context field.
     */
    public final void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialog.setMessage(getString(R.string.permission_setting));
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton(getString(R.string.setting), new OpenSettingsClickListener(this));
        alertDialog.setNegativeButton(getString(R.string.Cancel), new CancelDialogClickListener());
        androidx.appcompat.app.AlertDialog dialog = alertDialog.create();
        dialog.setTitle(getString(R.string.permission_required));
        dialog.show();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.flash_light_rly:
                // The torch toggles only while a context is attached. With no context, a tap
                // changes neither the torch nor the icon.
                if (this.context != null) {
                    if (torchOn) {
                        barcodeView.getBarcodeView().setTorch(false);
                        flashIcon.setImageResource(R.drawable.ic_flash_off);
                    } else {
                        barcodeView.getBarcodeView().setTorch(true);
                        flashIcon.setImageResource(R.drawable.ic_flash_on);
                    }
                    torchOn = !torchOn;
                }
                break;

            case R.id.gallery_rly:
                if (!hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                    return;
                }

                GalleryPicker.Companion.open(this);
                break;

            // The image layout behaves exactly like the gallery layout: request storage
            // permissions if they are missing, otherwise open the picker.
            case R.id.image_rly:
                if (!hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                    return;
                }

                GalleryPicker.Companion.open(this);
                break;

            case R.id.scan_camera_rly:
                if (!hasPermissions( requiredPermissions)) {
                    // Runtime requests exist only from API 23 (M). Below it, a failed check just
                    // returns without asking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!hasPermissions(requiredPermissions)) {
                            requestPermissions(requiredPermissions, cameraPermissionRequestCode);
                        }
                    }
                    return;
                }

                // Hides the intro layout and shows the scan frame before decoding starts, just as
                // a granted camera request does.
                firstLayout.setVisibility(View.GONE);
                scanFrameLayout.setVisibility(View.VISIBLE);
                startDecoding();
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Returns true when every permission is granted, and also when no context is attached or no
     * permissions are passed.
     */
    public final boolean hasPermissions(String... permissions) {
        if (context != null) {
            // Returns false at the first permission that is not granted. Later permissions are not
            // checked.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        // Logged on every true return, including when a context is attached.
        Log.d("permissionCheck", "context: null");
        return true;
    }
}
