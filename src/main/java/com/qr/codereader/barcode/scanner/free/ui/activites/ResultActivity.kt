/*
 * Displays one scanned result passed in the intent extra "model". It decides the result's kind
 * from the text: URL or market link, fb profile, vCard, MECARD, BIZCARD, two MATMSG forms, WIFI,
 * or plain text. It then fills a shared set of text views, labels and an action grid to match.
 * onCreate finds the views, attaches an empty action list to a two-column grid, runs
 * populateResult and then may request a native ad. populateResult also fixes the copy button's
 * text, may copy to the clipboard, vibrate and beep, and subscribes a DAO insert of the model on
 * the I/O scheduler. onItemClick later reads the visible views back, so the labels and contents
 * chosen while populating decide what each button sends; onDestroy disposes the pending insert,
 * clears ScanHistoryFragment.fromScan and destroys any native ad.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites

import app.history.ButtonAdapter
import adsutil.AdLogger
import media.extractor.AdOptions
import ads.AdLoader
import ads.AdRequest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.ContactsContract
import android.text.method.LinkMovementMethod
import android.util.Log
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.util.AppUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.history2.ScanHistoryFragment
import com.example.qrscanner.utils.util.database.DaoProvider
import com.google.android.ads.nativetemplates.TemplateView
import com.qr.codereader.barcode.scanner.free.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import app.listeners.CopyTextClickListener
import app.listeners.ResultNativeAdListener
import app.listeners.ResultNativeAdLoadedListener
import models.ActionItem
import model.QrModel
import app.prefs.AppPrefs
import textlength.TextLengthHelper
import views.TextViewHelper
import nativead.NativeAd

/**
 * SetTextI18n is suppressed because labels such as "Name:" and titles such as "Contact" are set as
 * literal strings throughout. The class is its own ButtonAdapter listener, so every action button
 * ends in onItemClick.
 */
@SuppressLint("SetTextI18n")
class ResultActivity : AppCompatActivity(), ButtonAdapter.OnButtonClickListener {
    /**
     * These nullable fields hold values that onItemClick reads back from the text views when a
     * button is pressed, or that the parsers in populateResult fill; any field not yet filled
     * stays null and is passed on as null.
     */
    var callNumber: String? = null
    var contactAddress: String? = null
    var contactEmail: String? = null
    var contactName: String? = null
    var contactPhone: String? = null
    var contactTitle: String? = null
    var shareText: String? = null
    var wifiPassword: String? = null
    var wifiSsid: String? = null
    /**
     * emailTo, emailSubject and emailBody are first set by the MATMSG parsers. The "Send to mail"
     * handler overwrites them only from non-empty views, so a parsed value survives when its view
     * is blank. The "Share" handler overwrites all three whenever the "To:" label is shown.
     */
    var emailTo: String? = null
    var emailSubject: String? = null
    var emailBody: String? = null
    /**
     * Filled by the WIFI parser. securityType is the text after "T:", for example "WPA" or
     * "nopass", and networkPassword is the text after "P:".
     */
    var networkName: String? = null
    var securityType: String? = null
    var networkPassword: String? = null
    var mapAddress: String? = null
    var sendEmailAddress: String? = null
    /**
     * Shared by the vCard, MECARD and BIZCARD parsers. A field stays null when no property carries
     * its prefix. A value that is null, empty or the literal text "null" hides the matching row.
     */
    var parsedName: String? = null
    var parsedOrg: String? = null
    var parsedTel: String? = null
    var parsedUrl: String? = null
    var parsedEmail: String? = null
    var clipboardManager: ClipboardManager? = null
    @JvmField
    var adTemplate: TemplateView? = null

    /**
     * Created in onCreate before populateResult runs, because populateResult adds the insert
     * observer to it; disposed in onDestroy.
     */
    lateinit var disposables: CompositeDisposable
    @JvmField
    var nativeAdLoader: AdLoader? = null
    /**
     * Read from the intent extra "model". When that extra is missing, populateResult shows
     * nothing, adds no actions and saves nothing.
     */
    var resultModel: QrModel? = null
    @JvmField
    var nativeAd: NativeAd? = null
    lateinit var copyButton: Button
    lateinit var actionList: RecyclerView
    /**
     * Backing list of the two-column action grid. Items appear in the order populateResult appends
     * them, with lastAction always added after a branch's own items.
     */
    lateinit var actions: ArrayList<ActionItem>
    lateinit var nameView: TextView
    lateinit var telView: TextView
    lateinit var emailView: TextView
    lateinit var addressView: TextView
    lateinit var orgView: TextView
    lateinit var titleView: TextView
    lateinit var mainTitleView: TextView
    lateinit var urlView: TextView
    lateinit var contentView: TextView
    lateinit var urlTextView: TextView
    lateinit var nameTitleView: TextView
    lateinit var telTitleView: TextView
    lateinit var emailTitleView: TextView
    var openedFromHistory = false

    lateinit var iconView: ImageView
    /**
     * mainContentLayout is made visible for the structured kinds. Each layout after it wraps one
     * labelled row, and a branch sets that row GONE when its value is absent or the row does not
     * fit the code kind.
     */
    lateinit var mainContentLayout: LinearLayout
    lateinit var nameLayout: LinearLayout
    lateinit var telLayout: LinearLayout
    lateinit var mailLayout: LinearLayout
    lateinit var addressLayout: LinearLayout
    lateinit var orgLayout: LinearLayout
    lateinit var urlLayout: LinearLayout
    lateinit var titleLayout: LinearLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_show)
        // This must be created before populateResult, which adds the insert observer to it.
        disposables = CompositeDisposable()
        iconView = findViewById(R.id.image_view_scanned_code)
        contentView = findViewById(R.id.content_textView)
        urlTextView = findViewById(R.id.url_tv)
        copyButton = findViewById(R.id.btn_copy)

        mainContentLayout = findViewById(R.id.main_content_layout)
        nameLayout = findViewById(R.id.name_layout)
        telLayout = findViewById(R.id.tel_layout)
        mailLayout = findViewById(R.id.mail_layout)
        addressLayout = findViewById(R.id.address_layout)
        orgLayout = findViewById(R.id.org_layout)
        urlLayout = findViewById(R.id.url_layout)
        titleLayout = findViewById(R.id.title_layout)

        nameTitleView = findViewById(R.id.tv_name_title)
        telTitleView = findViewById(R.id.tv_tel_title)
        emailTitleView = findViewById(R.id.tv_email_title)

        nameView = findViewById(R.id.tv_name)
        telView = findViewById(R.id.tv_tel)
        emailView = findViewById(R.id.tv_email)
        addressView = findViewById(R.id.tv_address)
        orgView = findViewById(R.id.tv_org)
        titleView = findViewById(R.id.tv_title)
        mainTitleView = findViewById(R.id.main_title)
        urlView = findViewById(R.id.tv_url)
        actionList = findViewById(R.id.dataList)
        actions = ArrayList()
        // The adapter receives the still-empty actions list and this activity as its click
        // listener; populateResult fills the list afterwards within this same onCreate call.
        val adapter = ButtonAdapter(this, actions, this)
        // With two columns, actions fill the grid two per row in the order they are added, so
        // lastAction ends up in the final cell.
        val layoutManager = GridLayoutManager(this, 2)
        actionList.setLayoutManager(layoutManager)
        actionList.setAdapter(adapter)

        // This must come after every findViewById above, because it writes to all of these views,
        // to the copy button and to actions.
        populateResult()

        // The ad request is made only when SplashActivity.splashShown is true and AppUtils reports
        // a network connection. Otherwise no loader is built and the screen shows no ad from here.
        if (SplashActivity.splashShown) {
            if (AppUtils.isNetworkConnected(this)) {
                val nativeBuilder = AdLoader.Builder(this, getString(R.string.native_admob))
                // Loaded ads go to ResultNativeAdLoadedListener and load events go to
                // ResultNativeAdListener, both constructed with this activity.
                nativeBuilder.forNativeAd(ResultNativeAdLoadedListener(this, 0))

                nativeBuilder.withAdListener(ResultNativeAdListener(this))
                // A RemoteException while setting the options is only logged; the loader is still
                // built and the request is still sent.
                try {
                    nativeBuilder.adLoaderBuilder.setNativeAdOptions(
                        AdOptions(
                            4,
                            false,
                            -1,
                            false,
                            1,
                            null,
                            false,
                            0,
                            0,
                            false,
                            0
                        )
                    )
                } catch (e: RemoteException) {
                    AdLogger.logError("Failed to specify native ad options", e)
                }
                nativeAdLoader = nativeBuilder.build()
                // One request is sent per onCreate, so recreating the activity requests a new ad.
                nativeAdLoader!!.loadAd(AdRequest(AdRequest.Builder()))
            }
        }


    }

    /**
     * Disposes the query observer and resets ScanHistoryFragment.fromScan, so a later opening of
     * this screen that does not come from the history starts with openedFromHistory false.
     */
    public override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        ScanHistoryFragment.fromScan = false
        nativeAd?.destroy()
    }


    /**
     * Builds the copy text for the MATMSG layout, in which nameView, telView and emailView hold
     * the recipient, subject and body under relabelled titles. It reads the views once, so it must
     * run after they are filled, and the copied text does not follow later changes.
     */
    fun setupEmailCopy() {

        val emailTo = TextViewHelper.textOf(nameView)
        val emailSubject = TextViewHelper.textOf(telView)
        val emailBody = TextViewHelper.textOf(emailView)
        // trimIndent removes the common leading indentation and the blank first and last lines.
        // The copy therefore reads "TO: ...", "Subject: ..." and "Content: ..." on three
        // flush-left lines.
        setCopyClickListener(
            """
               TO: $emailTo
               Subject: $emailSubject
               Content: $emailBody
               """.trimIndent()

        )

    }

    /**
     * Builds the seven-line copy text for vCard, MECARD and BIZCARD results from all seven value
     * views. This includes rows hidden as GONE, whose views keep whatever text they already had.
     */
    fun setupContactCopy() {
        val nameText = TextViewHelper.textOf(nameView)
        val telText = TextViewHelper.textOf(telView)
        val emailText = TextViewHelper.textOf(emailView)
        val addressText = TextViewHelper.textOf(addressView)
        val orgText = TextViewHelper.textOf(orgView)
        val urlText = TextViewHelper.textOf(urlView)
        val titleText = TextViewHelper.textOf(titleView)

        setCopyClickListener(
            """
               Name: $nameText
               Tel: $telText
               Email: $emailText
               Address: $addressText
               Organization: $orgText
               URL: $urlText
               Title: $titleText
               """.trimIndent()

        )


    }

    /**
     * Reads the network name, security type and password back from the three views the WIFI branch
     * filled. The local networkPassword shadows the field of the same name and leaves that field
     * unchanged.
     */
    fun setupWifiCopy() {
        val networkTo = TextViewHelper.textOf(nameView)
        val networkType = TextViewHelper.textOf(telView)
        val networkPassword = TextViewHelper.textOf(emailView)
        setCopyClickListener(
            """
               Network Name: $networkTo
               Network Type: $networkType
               Password: $networkPassword
               """.trimIndent()
        )

    }

    fun populateResult() {
        run {
            val intent = intent
            if (intent != null) {
                val bundle = intent.extras
                // Without a "model" extra, resultModel stays null and the whole display block
                // below is skipped.
                if (bundle != null && bundle.containsKey("model")) {
                    resultModel = bundle.getParcelable("model")
                }
                // openedFromHistory copies ScanHistoryFragment.fromScan (set when a history item is
                // opened) for this screen. While it is true, the auto-copy, vibration and sound
                // steps below are skipped. onDestroy resets the flag.
                openedFromHistory = ScanHistoryFragment.fromScan
            }
        }
        if (resultModel != null) {
            val parsedContent: String? = resultModel!!.text
            // Held apart from the list and appended after the branches, so when set it always
            // takes the last cell of the grid, after any actions a branch added directly.
            var lastAction: ActionItem? = null
            if (!URLUtil.isValidUrl(parsedContent) && !parsedContent!!.startsWith("market://")) {
                // fb profile links are shown as a tappable link like URLs, but they get only a
                // Share action and no Open Browser.
                if (parsedContent.startsWith("fb://profile/")) {
                    iconView.setBackgroundResource(R.drawable.ic_facebook)
                    mainTitleView.text = "Facebook"
                    urlTextView.text = parsedContent
                    // LinkMovementMethod makes links inside the text view respond to taps instead
                    // of being plain text.
                    urlTextView.movementMethod = LinkMovementMethod.getInstance()
                    copyButton.visibility = Button.VISIBLE
                    urlTextView.visibility = TextView.VISIBLE
                    setCopyClickListener(parsedContent)
                    lastAction = ActionItem("Share", R.drawable.ic_facebook)
                } else if (parsedContent.startsWith("BEGIN:")) {
                    // vCard text is split on newline characters, one property per line. For
                    // "BEGIN:VCARD\nN:abc\nTEL:123\nEND:VCARD" the loop sets parsedName to "abc"
                    // and parsedTel to "123" and ignores END.
                    val values = parsedContent.split("\n").toTypedArray()
                    mainTitleView.text = "Contact"
                    iconView.setBackgroundResource(R.drawable.ic_contacts)
                    mainContentLayout.visibility = LinearLayout.VISIBLE
                    // Each property keeps only the text after its prefix, cut by the prefix's
                    // length: 2 for "N:", 4 for "TEL:", 6 for "EMAIL:". A repeated property
                    // overwrites the earlier value, so the last one wins, and lines that match no
                    // prefix change nothing.
                    for (i in values.indices) {
                        val result = " " + values[i]
                        println(result)
                        if (values[i].startsWith("BEGIN:")) {
                            values[i].substring(6)
                        } else if (values[i].startsWith("N:") || values[i].startsWith(
                                "N;"
                            )
                        ) {
                            parsedName = values[i].substring(2)
                        } else if (values[i].startsWith("ORG:") || values[i].startsWith(
                                "ORG;"
                            )
                        ) {
                            parsedOrg = values[i].substring(4)
                        } else if (values[i].startsWith("TEL:") || values[i].startsWith(
                                "TEL;"
                            )
                        ) {
                            parsedTel = values[i].substring(4)
                        } else if (values[i].startsWith("URL:") || values[i].startsWith(
                                "URL;"
                            )
                        ) {
                            parsedUrl = values[i].substring(4)
                        } else if (values[i].startsWith("EMAIL:") || values[i].startsWith(
                                "EMAIL;"
                            )
                        ) {
                            parsedEmail = values[i].substring(6)
                        } else if (values[i].startsWith("ADR:") || values[i].startsWith(
                                "ADR;"
                            )
                        ) {
                            contactAddress = values[i].substring(4)
                        } else if (values[i].startsWith("NOTE:")) {
                            values[i].substring(5)
                        } else if (values[i].startsWith("TITLE:")) {
                            contactTitle = values[i].substring(6)
                        }
                    }
                    // A value is shown only when it is non-null, non-empty and not the literal
                    // "null"; otherwise its whole row is hidden. Name, tel and email also get
                    // their labels set here, because the MATMSG and WIFI branches reuse these
                    // views under other labels.
                    if (parsedName != null && parsedName!!.isNotEmpty() && parsedName != "null") {
                        nameView.text = parsedName
                        nameTitleView.text = "Name:"
                    } else {
                        nameLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedTel != null && parsedTel!!.isNotEmpty() && parsedTel != "null") {
                        telView.text = parsedTel
                        telTitleView.text = "Tel:"
                    } else {
                        telLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedEmail != null && parsedEmail!!.isNotEmpty() && parsedEmail != "null") {
                        emailView.text = parsedEmail
                        emailTitleView.text = "E-mail:"
                    } else {
                        mailLayout.visibility = LinearLayout.GONE
                    }
                    if (contactAddress != null && contactAddress!!.isNotEmpty() && contactAddress != "null") {
                        addressView.text = contactAddress
                    } else {
                        addressLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedOrg != null && parsedOrg!!.isNotEmpty() && parsedOrg != "null") {
                        orgView.text = parsedOrg
                    } else {
                        orgLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedUrl != null && parsedUrl!!.isNotEmpty() && parsedUrl != "null") {
                        urlView.text = parsedUrl
                    } else {
                        urlLayout.visibility = LinearLayout.GONE
                    }
                    if (contactTitle != null && contactTitle!!.isNotEmpty() && contactTitle != "null") {
                        titleView.text = contactTitle
                    } else {
                        titleLayout.visibility = LinearLayout.GONE
                    }
                    copyButton.visibility = Button.VISIBLE

                    // Called after all the views are filled, because setupContactCopy reads the
                    // views rather than the parsed fields.
                    setupContactCopy()

                    // Actions follow the visible values. "Add to contacts" needs a name, phone or
                    // address, "Show on map" needs an address, and "Call" needs a phone; "Send
                    // email" is held in lastAction so it lands last. A card with only an e-mail
                    // gets just "Send email".
                    if (TextLengthHelper.length(telView) > 0 || TextLengthHelper.length(nameView) > 0 || TextLengthHelper.length(
                            addressView
                        ) > 0
                    ) {
                        actions.add(ActionItem("Add to contacts", R.drawable.ic_phone))
                    }
                    if (TextLengthHelper.length(addressView) > 0) {
                        actions.add(ActionItem("Show on map", R.drawable.ic_placeholder_1))
                    }
                    if (TextLengthHelper.length(telView) > 0) {
                        actions.add(ActionItem("Call", R.drawable.ic_phone))
                    }
                    if (TextLengthHelper.length(emailView) > 0) {
                        lastAction = ActionItem("Send email", R.drawable.ic_mail)
                    }
                } else if (parsedContent.startsWith(
                        "MECARD:"
                    )
                ) {
                    // MECARD fields are separated by ';' rather than by newlines. The "MECARD:"
                    // prefix is cut off first, so the first field ("N:...") matches like the others.
                    val values = parsedContent.substring(7).split(";").toTypedArray()
                    // Apart from the ';' split, the title and the icon, this branch repeats the
                    // vCard one, so a change to one usually belongs in both; "Add to contacts"
                    // here uses the contacts icon instead of the phone icon.
                    mainTitleView.text = "My Card"
                    iconView.setBackgroundResource(R.drawable.ic_my_card)
                    mainContentLayout.visibility = LinearLayout.VISIBLE
                    // For "MECARD:N:abc;TEL:123;;" the fields are "N:abc", "TEL:123" and two empty
                    // strings. The empty strings match no prefix and change nothing.
                    for (i in values.indices) {
                        val result = " " + values[i]
                        println(result)
                        if (values[i].startsWith("BEGIN:")) {
                            values[i].substring(6)
                        } else if (values[i].startsWith("N:") || values[i].startsWith(
                                "N;"
                            )
                        ) {
                            parsedName = values[i].substring(2)
                        } else if (values[i].startsWith("ORG:") || values[i].startsWith(
                                "ORG;"
                            )
                        ) {
                            parsedOrg = values[i].substring(4)
                        } else if (values[i].startsWith("TEL:") || values[i].startsWith(
                                "TEL;"
                            )
                        ) {
                            parsedTel = values[i].substring(4)
                        } else if (values[i].startsWith("URL:") || values[i].startsWith(
                                "URL;"
                            )
                        ) {
                            parsedUrl = values[i].substring(4)
                        } else if (values[i].startsWith("EMAIL:") || values[i].startsWith(
                                "EMAIL;"
                            )
                        ) {
                            parsedEmail = values[i].substring(6)
                        } else if (values[i].startsWith("ADR:") || values[i].startsWith(
                                "ADR;"
                            )
                        ) {
                            contactAddress = values[i].substring(4)
                        } else if (values[i].startsWith("NOTE:")) {
                            values[i].substring(5)
                        } else if (values[i].startsWith("TITLE:")) {
                            contactTitle = values[i].substring(6)
                        }
                    }
                    if (parsedName != null && parsedName!!.isNotEmpty() && parsedName != "null") {
                        nameView.text = parsedName
                        nameTitleView.text = "Name:"
                    } else {
                        nameLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedTel != null && parsedTel!!.isNotEmpty() && parsedTel != "null") {
                        telView.text = parsedTel
                        telTitleView.text = "Tel:"
                    } else {
                        telLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedEmail != null && parsedEmail!!.isNotEmpty() && parsedEmail != "null") {
                        emailView.text = parsedEmail
                        emailTitleView.text = "E-mail:"
                    } else {
                        mailLayout.visibility = LinearLayout.GONE
                    }
                    if (contactAddress != null && contactAddress!!.isNotEmpty() && contactAddress != "null") {
                        addressView.text = contactAddress
                    } else {
                        addressLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedOrg != null && parsedOrg!!.isNotEmpty() && parsedOrg != "null") {
                        orgView.text = parsedOrg
                    } else {
                        orgLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedUrl != null && parsedUrl!!.isNotEmpty() && parsedUrl != "null") {
                        urlView.text = parsedUrl
                    } else {
                        urlLayout.visibility = LinearLayout.GONE
                    }
                    if (contactTitle != null && contactTitle!!.isNotEmpty() && contactTitle != "null") {
                        titleView.text = contactTitle
                    } else {
                        titleLayout.visibility = LinearLayout.GONE
                    }
                    copyButton.visibility = Button.VISIBLE
                    setupContactCopy()
                    if (TextLengthHelper.length(telView) > 0 || TextLengthHelper.length(nameView) > 0 || TextLengthHelper.length(
                            addressView
                        ) > 0
                    ) {
                        actions.add(ActionItem("Add to contacts", R.drawable.ic_contacts))
                    }
                    if (TextLengthHelper.length(addressView) > 0) {
                        actions.add(ActionItem("Show on map", R.drawable.ic_placeholder_1))
                    }
                    if (TextLengthHelper.length(telView) > 0) {
                        actions.add(ActionItem("Call", R.drawable.ic_phone))
                    }
                    if (TextLengthHelper.length(emailView) > 0) {
                        lastAction = ActionItem("Send email", R.drawable.ic_mail)
                    }
                } else if (parsedContent.startsWith(
                        "BIZCARD:"
                    )
                ) {
                    // BIZCARD text is split on ';' without first removing the prefix, so the first
                    // field carries it. "BIZCARD:N:abc;C:Org;B:123;;" gives "BIZCARD:N:abc",
                    // "C:Org", "B:123" and two empty strings.
                    val values = parsedContent.split(";").toTypedArray()
                    mainTitleView.text = "Business Card"
                    iconView.setBackgroundResource(R.drawable.ic_my_card)
                    mainContentLayout.visibility = LinearLayout.VISIBLE
                    for (i in values.indices) {
                        val result = " " + values[i]
                        println(result)
                        // "BIZCARD:N:" is tested before the plain "BIZCARD:" so the name in the
                        // first field is caught; cutting its 10 characters leaves "abc". The
                        // single-letter keys map C to organisation, B to phone, E to e-mail, A to
                        // address and T to title.
                        if (values[i].startsWith("BIZCARD:N:")) {
                            parsedName = values[i].substring(10)
                        } else if (values[i].startsWith("BIZCARD:")) {
                            values[i].substring(6)
                        } else if (values[i].startsWith("C:")) {
                            parsedOrg = values[i].substring(2)
                        } else if (values[i].startsWith("B:")) {
                            parsedTel = values[i].substring(2)
                        } else if (values[i].startsWith("URL:")) {
                            parsedUrl = values[i].substring(4)
                        } else if (values[i].startsWith("E:")) {
                            parsedEmail = values[i].substring(2)
                        } else if (values[i].startsWith("A:")) {
                            contactAddress = values[i].substring(2)
                        } else if (values[i].startsWith("NOTE:")) {
                            values[i].substring(5)
                        } else if (values[i].startsWith("T:")) {
                            contactTitle = values[i].substring(2)
                        }
                    }
                    if (parsedName != null && parsedName!!.isNotEmpty() && parsedName != "null") {
                        nameView.text = parsedName
                        nameTitleView.text = "Name:"
                    } else {
                        nameLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedTel != null && parsedTel!!.isNotEmpty() && parsedTel != "null") {
                        telView.text = parsedTel
                        telTitleView.text = "Tel:"
                    } else {
                        telLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedEmail != null && parsedEmail!!.isNotEmpty() && parsedEmail != "null") {
                        emailView.text = parsedEmail
                        emailTitleView.text = "E-mail:"
                    } else {
                        mailLayout.visibility = LinearLayout.GONE
                    }
                    if (contactAddress != null && contactAddress!!.isNotEmpty() && contactAddress != "null") {
                        addressView.text = contactAddress
                    } else {
                        addressLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedOrg != null && parsedOrg!!.isNotEmpty() && parsedOrg != "null") {
                        orgView.text = parsedOrg
                    } else {
                        orgLayout.visibility = LinearLayout.GONE
                    }
                    if (parsedUrl != null && parsedUrl!!.isNotEmpty() && parsedUrl != "null") {
                        urlView.text = parsedUrl
                    } else {
                        urlLayout.visibility = LinearLayout.GONE
                    }
                    if (contactTitle != null && contactTitle!!.isNotEmpty() && contactTitle != "null") {
                        titleView.text = contactTitle
                    } else {
                        titleLayout.visibility = LinearLayout.GONE
                    }
                    copyButton.visibility = Button.VISIBLE
                    setupContactCopy()
                    if (TextLengthHelper.length(telView) > 0 || TextLengthHelper.length(nameView) > 0 || TextLengthHelper.length(
                            addressView
                        ) > 0
                    ) {
                        actions.add(ActionItem("Add to contacts", R.drawable.ic_contacts))
                    }
                    if (TextLengthHelper.length(addressView) > 0) {
                        actions.add(ActionItem("Show on map", R.drawable.ic_placeholder_1))
                    }
                    if (TextLengthHelper.length(telView) > 0) {
                        actions.add(ActionItem("Call", R.drawable.ic_phone))
                    }
                    if (TextLengthHelper.length(emailView) > 0) {
                        lastAction = ActionItem("Send email", R.drawable.ic_mail)
                    }
                } else if (parsedContent.startsWith(
                        "MATMSG: "
                    )
                ) {
                    // This form, "MATMSG: " with a space, must be tested before the plain
                    // "MATMSG:" branch, which would also match it. It is split on newlines, with
                    // "TO:", "SUB:" and "BODY:" each expected at the start of its own line.
                    val values = parsedContent.split("\n").toTypedArray()
                    mainTitleView.text = "E-mail"
                    iconView.setBackgroundResource(R.drawable.ic_my_card)
                    mainContentLayout.visibility = LinearLayout.VISIBLE
                    var i = 0
                    while (i < values.size) {
                        val result = " " + values[i]
                        println(result)
                        // The when takes the first prefix that matches each line. Lines with no
                        // match leave the fields unchanged, so a missing key keeps any earlier
                        // value.
                        when {
                            values[i].startsWith("TO:") -> {
                                emailTo = values[i].substring(3)
                            }

                            values[i].startsWith("SUB:") -> {
                                emailSubject = values[i].substring(4)
                            }

                            values[i].startsWith("BODY:") -> {
                                emailBody = values[i].substring(5)
                            }
                        }
                        i++
                    }
                    // Recipient, subject and body reuse the name, tel and email views under the
                    // labels "To:", "Subject:" and "Content:". The Share handler later recognises
                    // this layout by the "To:" label.
                    if (emailTo != null && emailTo!!.isNotEmpty() && emailTo != "null") {
                        nameView.text = emailTo
                        nameTitleView.text = "To:"
                    } else {
                        nameLayout.visibility = LinearLayout.GONE
                    }
                    if (emailSubject != null && emailSubject!!.isNotEmpty() && emailSubject != "null") {
                        telView.text = emailSubject
                        telTitleView.text = "Subject:"
                    } else {
                        telLayout.visibility = LinearLayout.GONE
                    }
                    if (emailBody != null && emailBody!!.isNotEmpty() && emailBody != "null") {
                        emailView.text = emailBody
                        emailTitleView.text = "Content:"
                    } else {
                        mailLayout.visibility = LinearLayout.GONE
                    }
                    // The four remaining rows never apply to e-mail and are hidden whether or not
                    // their views hold text.
                    addressLayout.visibility = LinearLayout.GONE
                    orgLayout.visibility = LinearLayout.GONE
                    urlLayout.visibility = LinearLayout.GONE
                    titleLayout.visibility = LinearLayout.GONE
                    copyButton.visibility = Button.VISIBLE

                    setupEmailCopy()


                    // Share is added directly, and "Send to mail" goes last through lastAction, so
                    // the grid shows Share first.
                    actions.add(ActionItem("Share", R.drawable.ic_icon_ionic_md_share))
                    lastAction = ActionItem("Send to mail", R.drawable.ic_mail)
                } else if (parsedContent.startsWith(
                        "MATMSG:"
                    )
                ) {
                    // The plain form is ';' separated, with the recipient inside the first field.
                    // "MATMSG:TO:a@b;SUB:hi;BODY:x;;" gives "MATMSG:TO:a@b", "SUB:hi", "BODY:x"
                    // and two empty strings.
                    val values = parsedContent.split(";").toTypedArray()
                    mainTitleView.text = "E-mail"
                    iconView.setBackgroundResource(R.drawable.ic_my_card)
                    mainContentLayout.visibility = LinearLayout.VISIBLE
                    var i = 0
                    while (i < values.size) {
                        when {
                            values[i].startsWith("MATMSG:") -> {
                                // 10 is the length of "MATMSG:TO:", so "MATMSG:TO:a@b" leaves
                                // "a@b".
                                emailTo = values[i].substring(10)
                            }

                            values[i].startsWith("SUB:") -> {
                                emailSubject = values[i].substring(4)
                            }

                            values[i].startsWith("BODY:") -> {
                                emailBody = values[i].substring(5)
                            }
                        }
                        i++
                    }
                    if (emailTo != null && emailTo!!.isNotEmpty() && emailTo != "null") {
                        nameView.text = emailTo
                        nameTitleView.text = "To:"
                    } else {
                        nameLayout.visibility = LinearLayout.GONE
                    }
                    if (emailSubject != null && emailSubject!!.isNotEmpty() && emailSubject != "null") {
                        telView.text = emailSubject
                        telTitleView.text = "Subject:"
                    } else {
                        telLayout.visibility = LinearLayout.GONE
                    }
                    if (emailBody != null && emailBody!!.isNotEmpty() && emailBody != "null") {
                        emailView.text = emailBody
                        emailTitleView.text = "Content:"
                    } else {
                        mailLayout.visibility = LinearLayout.GONE
                    }
                    addressLayout.visibility = LinearLayout.GONE
                    orgLayout.visibility = LinearLayout.GONE
                    urlLayout.visibility = LinearLayout.GONE
                    titleLayout.visibility = LinearLayout.GONE
                    copyButton.visibility = Button.VISIBLE
                    setupEmailCopy()
                    actions.add(ActionItem("Share", R.drawable.ic_icon_ionic_md_share))
                    lastAction = ActionItem("Send to mail", R.drawable.ic_mail)
                } else if (parsedContent.startsWith(
                        "WIFI:"
                    )
                ) {
                    // For "WIFI:T:WPA;S:home;P:pw;;" the fields are "WIFI:T:WPA", "S:home", "P:pw"
                    // and two empty strings. This gives securityType "WPA", networkName "home" and
                    // networkPassword "pw".
                    val values = parsedContent.split(";").toTypedArray()
                    mainTitleView.text = "WI-FI"
                    iconView.setBackgroundResource(R.drawable.ic_wi_fi)
                    mainContentLayout.visibility = LinearLayout.VISIBLE
                    var i = 0
                    while (i < values.size) {
                        val result = " " + values[i]
                        println(result)
                        // The "WIFI:"-prefixed cases handle whichever of T or S comes first in the
                        // string, cutting 7 characters ("WIFI:T:" or "WIFI:S:"). The bare "T:" and
                        // "S:" cases handle them in later fields.
                        when {
                            values[i].startsWith("T:") -> {
                                securityType = values[i].substring(2)
                            }

                            values[i].startsWith("WIFI:T:") -> {
                                securityType = values[i].substring(7)
                            }

                            values[i].startsWith("S:") -> {
                                networkName = values[i].substring(2)
                            }

                            values[i].startsWith("WIFI:S:") -> {
                                networkName = values[i].substring(7)
                            }

                            values[i].startsWith("P:") -> {
                                networkPassword = values[i].substring(2)
                            }
                        }
                        i++
                    }
                    // Unlike the other kinds, these three rows are filled without an emptiness
                    // check, so a missing value leaves its row visible with empty text. The
                    // "Network name:" label is what the Share handler looks for.
                    nameView.text = networkName
                    nameTitleView.text = "Network name:"
                    telView.text = securityType
                    telTitleView.text = "Security type:"
                    emailView.text = networkPassword
                    emailTitleView.text = "Password:"
                    addressLayout.visibility = LinearLayout.GONE
                    orgLayout.visibility = LinearLayout.GONE
                    urlLayout.visibility = LinearLayout.GONE
                    titleLayout.visibility = LinearLayout.GONE

                    // Both actions are added directly and lastAction stays null, so "Connect to
                    // network" takes the first cell and Share the second.
                    actions.add(ActionItem("Connect to network", R.drawable.ic_wi_fi))
                    actions.add(ActionItem("Share", R.drawable.ic_icon_ionic_md_share))
                    copyButton.visibility = Button.VISIBLE
                    setupWifiCopy()

                } else {
                    // Text that matched no prefix is shown verbatim in contentView and copied as
                    // is, with Share as its only action.
                    iconView.setBackgroundResource(R.drawable.ic_font)
                    mainTitleView.text = "Text"
                    contentView.text = parsedContent
                    setCopyClickListener(parsedContent)
                    copyButton.visibility = Button.VISIBLE
                    contentView.visibility = TextView.VISIBLE
                    lastAction = ActionItem("Share", R.drawable.ic_icon_ionic_md_share)
                }
            } else {
                // Only the displayed text comes from resultModel.text here. The "Open Browser"
                // handler opens resultModel.url instead.
                iconView.setBackgroundResource(R.drawable.ic_global)
                mainTitleView.text = "URL"
                urlTextView.text = parsedContent
                urlTextView.movementMethod = LinkMovementMethod.getInstance()
                copyButton.visibility = Button.VISIBLE
                urlTextView.visibility = TextView.VISIBLE
                setCopyClickListener(parsedContent!!)
                actions.add(ActionItem("Open Browser", R.drawable.ic_global))
                lastAction = ActionItem("Share", R.drawable.ic_icon_ionic_md_share)
            }
            // Appended after every branch's own items so that it fills the final cell of the grid.
            if (lastAction != null) {
                actions.add(lastAction)
            }
            // Auto-copy happens only when the user enabled "copy_to_clipboard" and
            // openedFromHistory is false.
            if (AppPrefs.prefs!!.getBoolean("copy_to_clipboard", false) && !openedFromHistory) {
                // The raw scanned text is copied here, not the labelled text that the copy button
                // uses. The "copy_to_clipboard" preference defaults to false.
                val clipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipLabel = getString(R.string.scanned_qr_code_content)
                val clip =
                    ClipData.newPlainText(clipLabel, resultModel!!.text)
                clipboardManager.setPrimaryClip(clip)
                Toast.makeText(
                    this, getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // DaoProvider is created on first use and then shared through its static instance.
            if (DaoProvider.instance == null) {
                DaoProvider.instance = DaoProvider()
            }
            val daoProvider = DaoProvider.instance!!
            // This runs whether or not the screen was opened from history, so insert is called on
            // every opening.
            val operation = daoProvider.insert(resultModel!!)!!
            // subscribeOn puts the insert on the I/O scheduler no matter where it sits in the
            // chain. observeOn delivers onComplete or onError on the main thread.
            val scheduledOperation = operation.observeOn(AndroidSchedulers.mainThread())
            val scheduler = Schedulers.io()
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            val observedOperation = scheduledOperation.subscribeOn(scheduler)
            val observer = ResultObserver()
            observedOperation.subscribe(observer)
            // Added to disposables so onDestroy cancels the observer if the insert has not
            // finished.
            disposables.add(observer)
            // Vibration defaults to on and lasts 500 ms. It uses VibrationEffect on API 26 and
            // later and the older call that takes a duration below that.
            if (AppPrefs.prefs!!.getBoolean("vibrate", true) && !openedFromHistory) {
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        500,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                ) else vibrator.vibrate(500)
            }
            // Sound also defaults to on. MediaPlayer.create returns null when the sound cannot be
            // prepared, and the player releases itself once playback completes.
            if (AppPrefs.prefs!!.getBoolean("play_sound", true) && !openedFromHistory) {
                val mediaPlayer = MediaPlayer.create(applicationContext, R.raw.beep)
                mediaPlayer?.setOnCompletionListener { it.release() }
                mediaPlayer?.start()
            }
        }
    }

    /**
     * Matches the clicked item's title against the exact strings used in populateResult, so a
     * label renamed there must be renamed here too. The checks are separate ifs, and each handler
     * reads the current text of the views rather than resultModel, except "Open Browser".
     */
    override fun onItemClick(item: ActionItem) {
        val title = item.title

        // Representación ejemplo del botón para añadir a contactos
        if (title == "Add to contacts") {
            // An empty view only shows a toast. The field keeps its earlier value, which is null
            // unless a previous press set it, and the insert intent is still built and sent.
            if (nameView.text.toString().length > 0) contactName =
                TextViewHelper.textOf(nameView)
            else Toast.makeText(this, "Name is Not Found", Toast.LENGTH_SHORT).show()
            if (telView.text.toString().length > 0) contactPhone =
                TextViewHelper.textOf(telView)
            else Toast.makeText(this, "Number is Not Found", Toast.LENGTH_SHORT).show()
            if (emailView.text.toString().length > 0) contactEmail =
                TextViewHelper.textOf(emailView)
            else Toast.makeText(this, "Email is Not Found", Toast.LENGTH_SHORT).show()

            // ACTION_INSERT with the raw-contacts type opens a contact form prefilled with name,
            // phone and e-mail. The address, organisation, URL and title are not passed.
            val addToContactsIntent = Intent(Intent.ACTION_INSERT).apply {
                type = ContactsContract.RawContacts.CONTENT_TYPE
                putExtra(ContactsContract.Intents.Insert.NAME, contactName)
                putExtra(ContactsContract.Intents.Insert.PHONE, contactPhone)
                putExtra(ContactsContract.Intents.Insert.EMAIL, contactEmail)
            }

            // resolveActivity checks for a handler first, so a device without one gets the toast
            // instead of an exception.
            if (addToContactsIntent.resolveActivity(packageManager) != null) {

                startActivity(addToContactsIntent)
            } else Toast.makeText(
                this,
                "There is no App that support this action",
                Toast.LENGTH_SHORT
            ).show()
        }

        // Representación ejemplo del botón de llamada

        if (title.equals("Call")) {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call.
            if (TextLengthHelper.length(telView) > 0) callNumber =
                TextViewHelper.textOf(telView)
            else Toast.makeText(this, "No Number found", Toast.LENGTH_SHORT).show()

            val sendCallIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$callNumber")
            }
            startActivity(sendCallIntent)
        }

        // Representación ejemplo del botón de correo electrónico

        if (title.equals("Send email")) {
            if (TextLengthHelper.length(emailView) > 0) sendEmailAddress =
                TextViewHelper.textOf(emailView)
            else Toast.makeText(this, "No Email found", Toast.LENGTH_SHORT).show()

            // "message/rfc822" narrows the chooser to apps that accept e-mail. EXTRA_EMAIL takes
            // an array of recipients, here just the one address.
            val sendEmailMapIntent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(sendEmailAddress));
            }

            try {
                startActivity(Intent.createChooser(sendEmailMapIntent, "Send mail..."));
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        if (title == "Show on map") {
            // The address is URL-encoded before it joins the query, so "1 Main St" becomes
            // "1%20Main%20St".
            if (addressView.text.toString().length > 0) mapAddress =
                TextViewHelper.textOf(addressView)
            else Toast.makeText(this, "No Address found", Toast.LENGTH_SHORT).show()

            val addToMapIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(mapAddress))
            ).apply {
                // The explicit component targets the Maps app. When that app is missing,
                // the package manager resolves nothing and the toast below is shown instead.
                setComponent(
                    ComponentName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    )
                )
            }
            if (packageManager.resolveActivity(addToMapIntent, 0) != null) {

                startActivity(addToMapIntent)
            } else Toast.makeText(
                this,
                "There is no App that support this action",
                Toast.LENGTH_SHORT
            ).show()
        }


        // Representación ejemplo del botón para abrir el navegador

        if (title == "Open Browser") {
            // This opens the model's url field, not the displayed text, and only when URLUtil
            // accepts it as valid or it is a market:// link (also shown as a URL).
            if (URLUtil.isValidUrl(resultModel?.url) || resultModel?.url?.startsWith("market://") == true) {
                val openBrowserIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(resultModel?.url)
                }
                startActivity(openBrowserIntent)
            }
        }

        if (title == "Connect to network") {

            // SSID and password come back from the name and email views that the WIFI branch
            // filled. The security type is read from telView just below.
            wifiSsid = TextViewHelper.textOf(nameView)
            wifiPassword = TextViewHelper.textOf(emailView)
            val wifiManager =
                applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            if (!wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = true
            // An open network (security type "nopass", or no password) is joined without a
            // passphrase.
            val openNetwork = wifiPassword.isNullOrEmpty() || TextViewHelper.textOf(telView).equals("nopass", true)

            // On API 29 and later the network is offered as suggestions. With a password, both a
            // WPA2 and a WPA3 suggestion are added for the same SSID, so either kind of network
            // matches, and the system decides when to join.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val suggestions = ArrayList<WifiNetworkSuggestion>()
                if (openNetwork) suggestions.add(WifiNetworkSuggestion.Builder().setSsid(wifiSsid!!).build())
                else {
                    val wpa2Suggestion =
                        WifiNetworkSuggestion.Builder().setSsid(wifiSsid!!)
                            .setWpa2Passphrase(wifiPassword!!).build()
                    val wpa3Suggestion =
                        WifiNetworkSuggestion.Builder().setSsid(wifiSsid!!)
                            .setWpa3Passphrase(wifiPassword!!).build()
                    suggestions.add(wpa2Suggestion)
                    suggestions.add(wpa3Suggestion)
                }

                wifiManager.addNetworkSuggestions(suggestions)
            } else {
                // Older versions add a full configuration. The SSID and key are wrapped in double
                // quotes, so "home" is stored as "\"home\"", and enableNetwork then enables the
                // returned id and asks to connect to it.
                val wifiConfiguration = WifiConfiguration()
                wifiConfiguration.SSID = String.format("\"%s\"", wifiSsid)
                if (openNetwork) wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                else wifiConfiguration.preSharedKey = String.format("\"%s\"", wifiPassword)
                val networkId = wifiManager.addNetwork(wifiConfiguration)
                wifiManager.enableNetwork(networkId, true)
            }
        }

        // Representación ejemplo del botón de compartir

        if (title == "Share") {
            // Later assignments win. contentView text replaces the URL text, and the "To:" or
            // "Network name:" labels replace both with a formatted block. For any other layout,
            // shareText keeps its previous value.
            if (urlTextView.text.toString() != "") shareText = TextViewHelper.textOf(urlTextView)
            if (contentView.text.toString() != "") shareText = TextViewHelper.textOf(contentView)
            if (nameTitleView.text.toString() == "To:") {
                emailTo = TextViewHelper.textOf(nameView)
                emailSubject = TextViewHelper.textOf(telView)
                emailBody = TextViewHelper.textOf(emailView)
                shareText = """
                To: $emailTo
                Subject: $emailSubject
                Content: $emailBody
                """.trimIndent()

            }
            if (nameTitleView.text.toString() == "Network name:") {
                networkName = TextViewHelper.textOf(nameView)
                securityType = TextViewHelper.textOf(telView)
                wifiPassword = TextViewHelper.textOf(emailView)
                shareText = """
                Network name: $networkName
                Security type: $securityType
                Password: $wifiPassword
                """.trimIndent()
            }

            // The subject and text go to a chooser, so the user picks the app that receives them.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_code_using)))
        }

        // Representación ejemplo del botón para enviar un correo

        if (title == "Send to mail") {
            // Each field is replaced only when its view has text; otherwise the value parsed from
            // the MATMSG code is kept and sent.
            if (TextLengthHelper.length(nameView) > 0) emailTo =
                TextViewHelper.textOf(nameView)
            if (TextLengthHelper.length(telView) > 0) emailSubject =
                TextViewHelper.textOf(telView)
            if (TextLengthHelper.length(emailView) > 0) emailBody =
                TextViewHelper.textOf(emailView)

            val sendEmailIntent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
                putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                putExtra(Intent.EXTRA_TEXT, emailBody)
            }

            try {
                startActivity(Intent.createChooser(sendEmailIntent, "Send mail..."))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Replaces any earlier listener, so the last call made during populateResult decides what the
     * copy button copies.
     */
    fun setCopyClickListener(textToCopy: String) {
        copyButton.setOnClickListener(CopyTextClickListener(this, textToCopy))
    }

    /**
     * Observer subscribed to the DAO when a [QrModel] instance is queried.
     */
    class ResultObserver : DisposableCompletableObserver() {
        /**
         * Only logs the outcome of the insert; neither callback changes the screen.
         */
        override fun onComplete() {
            Log.d("resultActivity", "onComplete: ")
        }

        public override fun onError(e: Throwable) {
            Log.d("resultActivity", "onError: $e")
        }
    }
}
