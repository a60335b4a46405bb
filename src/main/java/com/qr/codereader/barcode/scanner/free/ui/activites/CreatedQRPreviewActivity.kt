/*
 * Shows a QR code or barcode to the user, either one just created or one reopened from history,
 * and lets the user save it to the gallery and history or share it. onCreate picks a mode from the
 * "callCheck" extra. Fresh mode draws the bitmap from the parcelled QrModel and takes the type
 * label from GeneratorConfig.selectedType. History mode loads the image URI and text from extras
 * and swaps which cards are visible. Clicks and permission results lead to saveQrRecord, which
 * inserts the image into MediaStore and queues a history row, and to persistQr, which runs
 * SaveQrImageTask on an io thread and reports through SaveShareObserver on the main thread.
 * resultSaved stops saveOnExit from recording a second time, savedFile decides between sharing at
 * once and writing a file first, and disposables holds every subscription until onDestroy.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites

import ads.AdLoader
import ads.AdRequest
import adsutil.AdLogger
import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.util.AppUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.cardview.widget.CardView
import com.example.qrscanner.utils.util.database.DaoProvider
import com.google.android.ads.nativetemplates.TemplateView
import com.google.zxing.BarcodeFormat
import com.qr.codereader.barcode.scanner.free.R
import config.GeneratorConfig
import generator.QrBitmapGenerator
import app.listeners.CancelDialogListener
import app.listeners.CreatedQRNativeAdListener
import app.listeners.NativeAdLoadedListener
import app.listeners.OpenAppSettingsListener
import model.CreateHistoryItem
import model.QrModel
import media.extractor.AdOptions
import helpers.AppSessionManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import storage.DatabaseQr
import tasks.SaveQrImageTask
import nativead.NativeAd
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.Random

class CreatedQRPreviewActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set only in fresh mode, from the "model" parcelable; while it is null no bitmap is
     * generated.
     */
    var qrRecord: QrModel? = null
    /**
     * Holds the generated bitmap next to the ImageView; saveQrRecord and the database save read
     * the ImageView drawable, not this field.
     */
    var qrBitmap: Bitmap? = null
    /**
     * A null value means no file exists yet. The share paths then go through persistQr before
     * shareFile. A non-null value makes a gallery save show the "already exists" toast instead of
     * writing again.
     */
    var savedFile: File? = null
    /**
     * lateinit: it must be created in onCreate before persistQr or saveQrRecord subscribe, or
     * Kotlin throws on first access.
     */
    lateinit var disposables: CompositeDisposable
    /**
     * Assigned in both modes; the history branch and the share-from-database click read their
     * extras through it with !!.
     */
    var launchIntent: Intent? = null
    lateinit var qrImageView: ImageView
    lateinit var shareCard: CardView
    lateinit var shareDatabaseCard: CardView
    lateinit var saveDatabaseCard: CardView
    lateinit var saveGalleryCard: CardView
    lateinit var typeText: TextView
    lateinit var resultText: TextView
    lateinit var typeIcon: ImageView
    lateinit var doneView: ImageView
    lateinit var backView: ImageView
    /**
     * True only in fresh mode; onBackPressed then records and finishes instead of doing the
     * default back.
     */
    var backGoesHome = false
    /**
     * Set once saveQrRecord has a MediaStore URI and queues the insert; saveOnExit checks it to
     * avoid a second history row.
     */
    var resultSaved = false
    /**
     * Read only by SaveShareObserver.onComplete as the path handed to the media scanner.
     */
    var imageFile: File? = null
    @JvmField
    var adTemplate: TemplateView? = null
    @JvmField
    var nativeAdLoader: AdLoader? = null
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * The two request codes tell onRequestPermissionsResult which flow (save or share) started the
     * prompt.
     */
    val sharePermissionCode = 1
    val savePermissionCode = 2

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_created_q_r_preview)
        shareDatabaseCard = findViewById(R.id.cv_created_share_from_database)
        saveDatabaseCard = findViewById(R.id.save_from_database)
        qrImageView = findViewById(R.id.iv_created_qr)
        shareCard = findViewById(R.id.cv_created_share_qr)
        saveGalleryCard = findViewById(R.id.cv_created_qr_save_gallery)
        typeText = findViewById(R.id.tv_created_qr_type)
        resultText = findViewById(R.id.tv_created_qr_result)
        typeIcon = findViewById(R.id.iv_created_qr_type)
        doneView = findViewById(R.id.lay_qr_created_done)
        backView = findViewById(R.id.iv_qr_created_back)
        // This lambda is replaced at the end of onCreate by setOnClickListener(this); both end in
        // onBackPressed.
        backView.setOnClickListener {
            onBackPressed()
        }
        // Native ad
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            // Built only when SplashActivity.splashShown is true and a network is present. Loaded
            // ads go to NativeAdLoadedListener and ad events go to CreatedQRNativeAdListener.
            val adBuilder = AdLoader.Builder(
                this,
                getString(R.string.native_admob)
            )
            adBuilder.forNativeAd(NativeAdLoadedListener(this, 0))
            adBuilder.withAdListener(CreatedQRNativeAdListener(this))
            // Only setting the options can throw RemoteException here; the error is logged and the
            // loader is still built and used.
            try {
                adBuilder.adLoaderBuilder.setNativeAdOptions(AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 0))
            } catch (e: RemoteException) {
                AdLogger.logError("Failed to specify native ad options", e)
            }
            val adLoader: AdLoader = adBuilder.build()
            nativeAdLoader = adLoader

            // The loader is stored before loadAd, so the field is set by the time any callback
            // runs.
            val adRequest = AdRequest(AdRequest.Builder())
            adLoader.loadAd(adRequest)
        }
        // Created before any click can subscribe, because every Rx path adds its observer here.
        disposables = CompositeDisposable()
        // use closes the helper after the statement, even if it throws; IF NOT EXISTS lets this
        // run on every launch without error.
        DatabaseQr(this).use {
            it.writableDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS QRGENERATE(Id INTEGER PRIMARY KEY AUTOINCREMENT, " + "resultText VARCHAR, " + "resultType VARCHAR, " + "imagePath VARCHAR, " + "isSave VARCHAR" + ")")
        }
        launchIntent = intent
        // A null or empty value, or the literal text "null", selects fresh mode. Any other value,
        // for example "history", selects the else branch, which reads the image and text from
        // extras.
        val imageFlag = intent.getStringExtra("callCheck")
        if (imageFlag == null || imageFlag.isEmpty() || imageFlag == "null") {
            // In fresh mode, back records the result through saveOnExit, then leaves.
            backGoesHome = true
            intent.extras?.let {
                if (it.containsKey("model")) {
                    qrRecord = it.getParcelable("model")
                    Log.d("currentQR", "currentQR: ${qrRecord!!.content}")
                }
            }
            // Sets both the label and the icon. A selectedType outside these strings leaves both
            // as the layout defaults; for example "Wifi" gives the label "Wifi" with ic_wi_fi.
            when (GeneratorConfig.selectedType) {
                "Text" -> {
                    typeText.text = "Text"
                    typeIcon.setImageResource(R.drawable.ic_font)
                }
                "Contact" -> {
                    typeText.text = "Contact"
                    typeIcon.setImageResource(R.drawable.ic_contacts)
                }
                "Wifi" -> {
                    typeText.text = "Wifi"
                    typeIcon.setImageResource(R.drawable.ic_wi_fi)
                }
                "SMS" -> {
                    typeText.text = "SMS"
                    typeIcon.setImageResource(R.drawable.ic_chat)
                }
                "URL" -> {
                    typeText.text = "URL"
                    typeIcon.setImageResource(R.drawable.ic_global)
                }
                "GEO" -> {
                    typeText.text = "GEO"
                    typeIcon.setImageResource(R.drawable.ic_placeholder_1)
                }
                "Mail" -> {
                    typeText.text = "Mail"
                    typeIcon.setImageResource(R.drawable.ic_mail)
                }
                "Product" -> {
                    typeText.text = "Product"
                    typeIcon.setImageResource(R.drawable.ic_barcode)
                }
                "Facebook" -> {
                    typeText.text = "Facebook"
                    typeIcon.setImageResource(R.drawable.ic_facebook)
                }
                "Paypal" -> {
                    typeText.text = "Paypal"
                    typeIcon.setImageResource(R.drawable.ic_paypal_1)
                }
                "Spotify" -> {
                    typeText.text = "Spotify"
                    typeIcon.setImageResource(R.drawable.ic_spotify_logo)
                }
                "Twitter" -> {
                    typeText.text = "Twitter"
                    typeIcon.setImageResource(R.drawable.ic_twitter_2)
                }
                "Instagram" -> {
                    typeText.text = "Instagram"
                    typeIcon.setImageResource(R.drawable.ic_instagram)
                }
                "Youtube" -> {
                    typeText.text = "Youtube"
                    typeIcon.setImageResource(R.drawable.ic_youtube)
                }
                "Whatsapp" -> {
                    typeText.text = "Whatsapp"
                    typeIcon.setImageResource(R.drawable.ic_whatsapp)
                }
                "Viber" -> {
                    typeText.text = "Viber"
                    typeIcon.setImageResource(R.drawable.ic_viber)
                }
                "Address" -> {
                    typeText.text = "Address"
                    typeIcon.setImageResource(R.drawable.ic_address)
                }
                "My Card" -> {
                    typeText.text = "My Card"
                    typeIcon.setImageResource(R.drawable.ic_my_card)
                }
            }
            // With no "model" extra nothing is drawn; saveQrRecord then finds no image and only
            // shows a toast.
            if (qrRecord != null) {
                // AppSessionManager is created on demand before each use. The same check is
                // repeated before every show or hide call in this class.
                if (AppSessionManager.instance == null) {
                    AppSessionManager.instance = AppSessionManager()
                }
                AppSessionManager.instance!!.showProgress(this)
                // The content is placed into the R.string.content format string using
                // Locale.ENGLISH, so the formatting does not depend on the device locale.
                val content: String = String.format(
                    Locale.ENGLISH,
                    getString(R.string.content),
                    qrRecord!!.content
                )

                resultText.text = content
                // formatType 2 gives CODE_128 and 1 gives QR_CODE. Any other value leaves format
                // null, so nothing is generated and the image stays as the layout sets it.
                val formatType: Int = qrRecord!!.formatType
                var format: BarcodeFormat? = null
                if (formatType == 2) {
                    format = BarcodeFormat.CODE_128
                } else if (formatType == 1) {
                    format = BarcodeFormat.QR_CODE
                }
                if (format != null) {
                    // Generation errors are only logged: qrBitmap stays null and the ImageView
                    // gets no new bitmap, so later saves find no BitmapDrawable unless the layout
                    // supplies one.
                    try {
                        val bitmap: Bitmap =
                            QrBitmapGenerator.generate(
                                qrRecord!!.content, format
                            )

                        qrImageView.setImageBitmap(bitmap)
                        qrBitmap = bitmap
                    } catch (ex: Exception) {
                        Log.d("bitLogo", "Logo: " + ex.message)
                        if (!TextUtils.isEmpty(ex.message)) {
                            Log.e("CreatedQRPreviewActivity", ex.message!!)

                        }
                    }
                }
                if (AppSessionManager.instance == null) {
                    AppSessionManager.instance = AppSessionManager()
                }
                AppSessionManager.instance!!.hideProgress()
            }
        } else {
            // History mode takes the text, type, image URI string and save flag from the launch
            // extras.
            val resultValue = launchIntent!!.getStringExtra("textResult")
            val type = launchIntent!!.getStringExtra("resultType")
            val imagePath = launchIntent!!.getStringExtra("BitmapImage")
            val checkFlag = launchIntent!!.getStringExtra("checkFlag")
            val uri = Uri.parse(imagePath)
            // Any checkFlag other than "save", including null, shows the save-from-database card.
            if (checkFlag != "save") saveDatabaseCard.visibility = View.VISIBLE
            if (type != null) {
                when (type) {
                    "Text" -> typeIcon.setImageResource(R.drawable.ic_font)
                    "Contact" -> typeIcon.setImageResource(R.drawable.ic_contacts)
                    "Wifi" -> typeIcon.setImageResource(R.drawable.ic_wi_fi)
                    "SMS" -> typeIcon.setImageResource(R.drawable.ic_chat)
                    "URL" -> typeIcon.setImageResource(R.drawable.ic_global)
                    "GEO" -> typeIcon.setImageResource(R.drawable.ic_placeholder_1)
                    "Mail" -> typeIcon.setImageResource(R.drawable.ic_mail)
                    "Product" -> typeIcon.setImageResource(R.drawable.ic_barcode)
                    "Facebook" -> typeIcon.setImageResource(R.drawable.ic_facebook)
                    "Paypal" -> typeIcon.setImageResource(R.drawable.ic_paypal_1)
                    "Spotify" -> typeIcon.setImageResource(R.drawable.ic_spotify_logo)
                    "Twitter" -> typeIcon.setImageResource(R.drawable.ic_twitter_2)
                    "Instagram" -> typeIcon.setImageResource(R.drawable.ic_instagram)
                    "Youtube" -> typeIcon.setImageResource(R.drawable.ic_youtube)
                    "Whatsapp" -> typeIcon.setImageResource(R.drawable.ic_whatsapp)
                    "Viber" -> typeIcon.setImageResource(R.drawable.ic_viber)
                    "Address" -> typeIcon.setImageResource(R.drawable.ic_address)
                }
            }
            // In this mode only share-from-database and, depending on checkFlag,
            // save-from-database remain available.
            doneView.visibility = View.GONE
            shareCard.visibility = View.GONE
            saveGalleryCard.visibility = View.GONE
            shareDatabaseCard.visibility = View.VISIBLE

            // The image comes from the stored URI, so saveQrRecord and the database save read
            // whatever drawable this produces.
            qrImageView.setImageURI(uri)
            resultText.text = resultValue
            typeText.text = type
        }
        // All six views go to onClick; from here on backView also goes through onClick rather than
        // the lambda above.
        saveGalleryCard.setOnClickListener(this)
        shareCard.setOnClickListener(this)
        doneView.setOnClickListener(this)
        backView.setOnClickListener(this)
        shareDatabaseCard.setOnClickListener(this)
        saveDatabaseCard.setOnClickListener(this)
    }

    /**
     * Routes taps by view id; views not listed do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Records the result unless it is already saved, then finishes directly instead of
            // going through onBackPressed.
            R.id.lay_qr_created_done -> {
                saveOnExit()
                finish()
            }
            R.id.iv_qr_created_back -> onBackPressed()
            R.id.cv_created_qr_save_gallery -> {
                // Permission is asked first; the settings dialog follows a denial that won't be
                // asked again.
                if (!hasPermissions(permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE),
                        savePermissionCode
                    )
                }
                else run {
                    Log.d("onClick", "onClick: ")
                    // saveQrRecord runs first and sets resultSaved. The saveOnExit call inside
                    // persistQr is then a no-op, so one tap writes one history row with status
                    // "save".
                    if (savedFile == null) {
                        saveQrRecord("save")
                        persistQr(true)
                    } else Toast.makeText(
                        this,
                        getString(R.string.created_qr_already_exists),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Both permissions must be granted here, while the save path checks only WRITE before
            // it asks for both.
            R.id.cv_created_share_qr -> if (!hasPermissions(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
                )
            ) {
                Log.d("permissionCheck", "not hasPermissions: ")
                requestPermissions(
                    arrayOf(
                        permission.WRITE_EXTERNAL_STORAGE,
                        permission.READ_EXTERNAL_STORAGE
                    ),
                    sharePermissionCode
                )
            } else run {
                // With no file yet, persistQr(false) writes first, and
                // SaveShareObserver.onComplete shares savedFile afterwards.
                if (savedFile == null) persistQr(false) else shareFile(
                    savedFile
                )
            }
            R.id.cv_created_share_from_database -> {
                // Shares the stored URI from the extras directly; the MIME type is always
                // image/jpeg here, whatever the real file type is.
                val imageUri = Uri.parse(launchIntent!!.getStringExtra("BitmapImage"))
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/jpeg"
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                startActivity(Intent.createChooser(shareIntent, "Share Image"))
            }
            R.id.save_from_database -> {
                // The card is hidden before writing, so it can't be tapped twice; a failed write
                // shows it again.
                saveDatabaseCard.visibility = View.GONE
                // Random().nextInt(10000) gives 0 to 9999, so names range from IMG_QR_0.png to
                // IMG_QR_9999.png.
                val fileName = "IMG_QR_" + Random().nextInt(10000) + ".png"
                val bitmap: Bitmap = (qrImageView.drawable as? BitmapDrawable)?.bitmap
                    ?: return Toast.makeText(this, "Image is Empty", Toast.LENGTH_LONG).show()
                // The folder sits under the external storage root; mkdirs creates any missing
                // parent folders.
                val path =
                    Environment.getExternalStorageDirectory().toString() + "/QR Scanner/QR Generate"
                val file = File(path)
                if (!file.exists()) {
                    File(path).mkdirs()
                }
                val imageFile = File(file, fileName)
                try {
                    // use closes the stream even when compress throws. PNG is lossless, so the
                    // quality value 100 has no effect.
                    FileOutputStream(imageFile).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()
                    }
                    Toast.makeText(this, "Saved Successfully", Toast.LENGTH_SHORT).show()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    saveDatabaseCard.visibility = View.VISIBLE
                    Toast.makeText(this, getString(R.string.failed_to_save_the_qr), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * saveOnExit runs first so a history row exists, if saveQrRecord has not already added one.
     * SaveQrImageTask then runs via Completable.fromAction on an io thread, and the result is
     * delivered on the main thread. The observer is added to disposables, so onDestroy cancels a
     * save that is still pending.
     */
    fun persistQr(shouldSave: Boolean) {
        saveOnExit()
        if (AppSessionManager.instance == null) {
            AppSessionManager.instance = AppSessionManager()
        }
        AppSessionManager.instance!!.showProgress(this@CreatedQRPreviewActivity)
        val scheduledSave = Completable.fromAction(
            SaveQrImageTask(this@CreatedQRPreviewActivity)
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
        val scheduler = Schedulers.io()
        val observer = SaveShareObserver(shouldSave)
        scheduledSave.subscribeOn(scheduler).subscribe(observer)
        disposables.add(observer)
    }

    // Reports the result of saving the QR image, then shares it when not saving
    inner class SaveShareObserver(private val shouldSave: Boolean) : DisposableCompletableObserver() {
        /**
         * Hides the progress shown by persistQr and picks the failure message from shouldSave.
         */
        override fun onError(e: Throwable) {
            if (!TextUtils.isEmpty(e.message)) {
                Log.e(
                    SaveShareObserver::class.java.simpleName,
                    e.message!!
                )
            }
            if (AppSessionManager.instance == null) {
                AppSessionManager.instance = AppSessionManager()
            }
            AppSessionManager.instance!!.hideProgress()
            Toast.makeText(
                this@CreatedQRPreviewActivity,
                if (shouldSave) this@CreatedQRPreviewActivity.getString(
                    R.string.failed_to_save_the_qr
                ) else this@CreatedQRPreviewActivity.getString(R.string.failed_to_share_the_qr),
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * Asks the media scanner to index imageFile so the gallery lists it. It then either
         * confirms the save or hands savedFile to shareFile.
         */
        override fun onComplete() {
            MediaScannerConnection.scanFile(
                this@CreatedQRPreviewActivity,
                arrayOf(imageFile?.absolutePath), null, null
            )
            if (AppSessionManager.instance == null) {
                AppSessionManager.instance = AppSessionManager()
            }
            AppSessionManager.instance!!.hideProgress()
            if (shouldSave) Toast.makeText(
                this@CreatedQRPreviewActivity,
                this@CreatedQRPreviewActivity.getString(R.string.saved_the_qr_successfully),
                Toast.LENGTH_SHORT
            ).show() else shareFile(savedFile)
        }
    }

    /**
     * Records the result with status "no" unless it was already recorded; it is called on done, on
     * back in fresh mode, and at the start of persistQr.
     */
    fun saveOnExit() {
        if (!resultSaved) saveQrRecord("no")
    }

    /**
     * History mode keeps the default back behavior, which adds no history row.
     */
    override fun onBackPressed() {
        if (backGoesHome) {
            saveOnExit()
            finish()
        } else super.onBackPressed()
    }


    /**
     * Each request code repeats its click flow once permissions are granted. Codes it does not
     * handle are passed to super a second time.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("onRequestPermissions", "onRequestPermissions: ")
        if (requestCode == savePermissionCode) {
            // After a grant this follows the same steps as the gallery click: record with "save",
            // then write the file.
            if (hasPermissions(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (savedFile == null) {
                    saveQrRecord("save")
                    persistQr(true)
                } else Toast.makeText(
                    this,
                    getString(R.string.created_qr_already_exists),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(
                    permission.WRITE_EXTERNAL_STORAGE
                )
            ) showSettingsDialog()
        } else if (requestCode == sharePermissionCode) {
            // A denied prompt shares nothing.
            if (!hasPermissions(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)) return
            // persistQr only schedules the work, so when savedFile is still null right afterwards,
            // this return leaves sharing to SaveShareObserver.onComplete.
            if (savedFile == null) {
                persistQr(false)
                if (savedFile == null) return
            }
            shareFile(
                savedFile
            )
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The positive button hands off to OpenAppSettingsListener with this activity; cancel only
     * closes the dialog.
     */
    fun showSettingsDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setMessage("Required permission(s) have been set not to ask again! Please provide them from settings.")
        builder.setCancelable(true)
        builder.setPositiveButton("SETTINGS", OpenAppSettingsListener(this@CreatedQRPreviewActivity))
        builder.setNegativeButton("CANCEL", CancelDialogListener())
        val dialog: AlertDialog = builder.create()
        dialog.setTitle("Permissions Required")
        dialog.show()

    }

    /**
     * Returns false at the first permission that is not granted and true when all are granted. An
     * empty argument list returns true, and a null entry throws at !!.
     */
    fun hasPermissions(vararg permissions: String?): Boolean {
        for (permissionString in permissions) {
            val permissionCheck = ContextCompat.checkSelfPermission(this, permissionString!!)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        Log.d("permissionCheck", "context: " + null)
        return true
    }

    /**
     * Cancels pending save and insert observers so their callbacks cannot touch a destroyed
     * activity, then releases the native ad.
     */
    override fun onDestroy() {
        // The disposables are released before super.onDestroy.
        disposables.dispose()
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Above Android M it builds a content URI through FileProvider with packageName as the
     * authority and grants read access to the receiver. On M and below it uses a file URI. Any
     * exception, including a null file hitting !!, is only logged.
     */
    fun shareFile(file: File?) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        this,
                        packageName, file!!
                    )
                )
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    this.getString(R.string.share_code_using)
                )
            )
        } catch (ex: Exception) {
            Log.d("shareQr", "shareQR: " + ex.message)
        }
    }

    /**
     * Inserts the current drawable into MediaStore and, only when a URI comes back, queues a
     * history row with the given status ("save" or "no"). A missing bitmap or a null insert result
     * shows "Image is Empty" and adds no row.
     */
    fun saveQrRecord(status: String) {
        val bitmap: Bitmap = (qrImageView.drawable as? BitmapDrawable)?.bitmap
            ?: return Toast.makeText(this, "Image is Empty", Toast.LENGTH_LONG).show()
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        // The title is "IMG_" followed by the current epoch milliseconds.
        val filename = "IMG_${System.currentTimeMillis()}"
        val path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, filename, null)
        // insertImage returns null on failure; that is mapped to an empty string, which sends
        // control to the else branch.
        val saveImageUri = if (path == null) "" else Uri.parse(path).toString()

        if (saveImageUri.isNotEmpty()) {
            val createItem = CreateHistoryItem(
                resultText.text.toString().trim { it <= ' ' },
                typeText.text.toString().trim { it <= ' ' },
                saveImageUri,
                status,
                0,
                false
            )
            // The flag is set before the insert finishes, so a failed insert still stops
            // saveOnExit from trying again.
            resultSaved = true
            if (DaoProvider.instance == null) {
                DaoProvider.instance = DaoProvider()
            }
            // Both !! fail fast if DaoProvider has no historyDao or insert returns null.
            val historyDao = DaoProvider.instance!!.historyDao!!
            val insertCompletable = historyDao.insert(createItem)!!
            val scheduledInsert = insertCompletable.observeOn(AndroidSchedulers.mainThread())
            val scheduler = Schedulers.io()
            val observer = InsertRecordObserver()
            // The insert runs on io and reports on main; InsertRecordObserver only logs the
            // outcome.
            scheduledInsert.subscribeOn(scheduler).subscribe(observer)
            disposables.add(observer)
        } else {
            Toast.makeText(this, "Image is Empty", Toast.LENGTH_LONG).show()
        }
    }
}
