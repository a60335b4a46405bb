/*
 * Shows a set of create options and launches the matching create activity for the one tapped.
 * onCreateView looks up eighteen option layouts and gives each a click listener. The fixed-code
 * and mode-based listeners in this package write an action code into pendingAction and then call
 * startSelectedActivity, which turns that code into an explicit intent and starts it. That field
 * is the only state shared between those listeners and the launcher, so the code has to be written
 * before the call.
 */
package app.history2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateAddressActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateContactsActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateEmailActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateFacebookActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateInstagramActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateLocationActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateMyCardActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreatePayPalActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateProductActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateSMSActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateSpotifyActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTwitterActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateViberActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateWebsiteActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateWhatsAppActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateWifiActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateYoutubeActivity;

import app.listeners.ActionClickListener;
import app.listeners2.ClearTextClickListener;
import app.listeners2.FinishClickListener;
import app.listeners2.SubmitTextClickListener;
import checks.Checks;

public final class CreateFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the action code from 1 to 18 picked by the last option click. It starts at 0, which no
     * case in startSelectedActivity matches. Each click overwrites it, and nothing clears it after
     * a launch.
     */
    public int pendingAction;
    /**
     * Option rows, filled in onCreateView. Each stays null until then and is bound to exactly one
     * listener there.
     */
    public RelativeLayout textLayout;
    public RelativeLayout websiteLayout;
    public RelativeLayout wifiLayout;
    public RelativeLayout facebookLayout;
    public RelativeLayout youtubeLayout;
    public RelativeLayout whatsAppLayout;
    public RelativeLayout contactsLayout;
    public RelativeLayout locationLayout;
    public RelativeLayout emailLayout;
    public RelativeLayout smsLayout;
    public RelativeLayout myCardLayout;
    public RelativeLayout payPalLayout;
    public RelativeLayout instagramLayout;
    public RelativeLayout viberLayout;
    public RelativeLayout spotifyLayout;
    public RelativeLayout twitterLayout;
    public RelativeLayout addressLayout;
    public RelativeLayout productLayout;

    /**
     * Only forwards to the superclass after the context argument is checked.
     */
    @Override
    public final void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still gives the root its layout parameters.
        View root = inflater.inflate(R.layout.fragment_create, container, false);
        Checks.checkNotNullExpressionValue(root, "root");

        // Ids must match fragment_create exactly. Every lookup has to run before the listener
        // setup below, which reads these fields.
        this.textLayout = root.findViewById(R.id.textLay);
        this.websiteLayout = root.findViewById(R.id.websiteLay);
        this.wifiLayout = root.findViewById(R.id.wifiLayout);
        this.facebookLayout = root.findViewById(R.id.facebookLayout);
        this.youtubeLayout = root.findViewById(R.id.youtubeLayout);
        this.whatsAppLayout = root.findViewById(R.id.whatsAppLayout);
        this.contactsLayout = root.findViewById(R.id.contactsLayout);
        this.locationLayout = root.findViewById(R.id.locationLayout);
        this.emailLayout = root.findViewById(R.id.emailLayout);
        this.smsLayout = root.findViewById(R.id.smsLayout);
        this.myCardLayout = root.findViewById(R.id.myCardLayout);
        this.payPalLayout = root.findViewById(R.id.payPalLayout);
        this.instagramLayout = root.findViewById(R.id.instagramLayout);
        this.viberLayout = root.findViewById(R.id.viberLayout);
        this.spotifyLayout = root.findViewById(R.id.spotifyLayout);
        this.twitterLayout = root.findViewById(R.id.twitterLayout);
        this.addressLayout = root.findViewById(R.id.adressLayout);
        this.productLayout = root.findViewById(R.id.productLayout);

        Checks.checkNotNull(textLayout);
        // Mode 0 makes TextEmailClickListener write code 1, the text create screen.
        textLayout.setOnClickListener(new TextEmailClickListener(this, 0));

        Checks.checkNotNull(websiteLayout);
        // The website, wifi, twitter and product rows use listener classes from other packages,
        // each built with mode 1 and this fragment as owner.
        websiteLayout.setOnClickListener(new FinishClickListener(1, this));

        Checks.checkNotNull(wifiLayout);
        wifiLayout.setOnClickListener(new SubmitTextClickListener(1, this));

        Checks.checkNotNull(facebookLayout);
        // This listener and the next take no mode and write fixed codes, 4 and 5 respectively.
        facebookLayout.setOnClickListener(new FacebookClickListener(this));

        Checks.checkNotNull(youtubeLayout);
        youtubeLayout.setOnClickListener(new YoutubeClickListener(this));

        Checks.checkNotNull(whatsAppLayout);
        whatsAppLayout.setOnClickListener(new WhatsAppClearAllClickListener(0, this));

        Checks.checkNotNull(contactsLayout);
        // Mode 0 routes ContactsPolicyClickListener, LocationRateClickListener,
        // WhatsAppClearAllClickListener and ViberClearAllClickListener to their CreateFragment
        // branch; other modes would cast this to another fragment type and fail.
        contactsLayout.setOnClickListener(new ContactsPolicyClickListener(0, this));

        Checks.checkNotNull(locationLayout);
        // Mode 0 writes code 8 for the location create screen.
        locationLayout.setOnClickListener(new LocationRateClickListener(0, this));

        Checks.checkNotNull(emailLayout);
        // Same class as the text row, but mode 1 makes it write code 9 instead of 1.
        emailLayout.setOnClickListener(new TextEmailClickListener(this, 1));

        Checks.checkNotNull(smsLayout);
        // Mode 1 gives code 10 here, while the my-card row below passes 0 for code 11.
        smsLayout.setOnClickListener(new CardSmsClickListener(this, 1));

        Checks.checkNotNull(myCardLayout);
        // Mode 0 selects the branch that writes code 11.
        myCardLayout.setOnClickListener(new CardSmsClickListener(this, 0));

        Checks.checkNotNull(payPalLayout);
        // Fixed-code listeners: 12 for this row and 13 for the next.
        payPalLayout.setOnClickListener(new PayPalClickListener(this));

        Checks.checkNotNull(instagramLayout);
        instagramLayout.setOnClickListener(new InstagramClickListener(this));

        Checks.checkNotNull(viberLayout);
        // Mode 0 keeps this listener on its CreateFragment branch, which writes code 14.
        viberLayout.setOnClickListener(new ViberClearAllClickListener(0, this));

        Checks.checkNotNull(spotifyLayout);
        // Writes the fixed code 15.
        spotifyLayout.setOnClickListener(new SpotifyClickListener(this));

        Checks.checkNotNull(twitterLayout);
        twitterLayout.setOnClickListener(new ActionClickListener(1, this));

        Checks.checkNotNull(addressLayout);
        // Writes the fixed code 17, the address create screen.
        addressLayout.setOnClickListener(new AddressClickListener(this));

        Checks.checkNotNull(productLayout);
        // Last of the eighteen rows; each has its listener once this line runs.
        productLayout.setOnClickListener(new ClearTextClickListener(1, this));

        // The fields keep references to views inside this root until the next onCreateView
        // reassigns them.
        return root;
    }

    // Opens the create screen matching the code type chosen last; unknown values do nothing.
    public final void startSelectedActivity() {
        Intent intent;
        // Codes 1 to 18 have no gaps, one per option row. Example: the location row sets 8, so
        // case 8 builds an explicit intent for CreateLocationActivity from this fragment's
        // context.
        switch (pendingAction) {
            case 1: intent = new Intent(getContext(), CreateTextActivity.class); break;
            case 2: intent = new Intent(getContext(), CreateWebsiteActivity.class); break;
            case 3: intent = new Intent(getContext(), CreateWifiActivity.class); break;
            case 4: intent = new Intent(getContext(), CreateFacebookActivity.class); break;
            case 5: intent = new Intent(getContext(), CreateYoutubeActivity.class); break;
            case 6: intent = new Intent(getContext(), CreateWhatsAppActivity.class); break;
            case 7: intent = new Intent(getContext(), CreateContactsActivity.class); break;
            case 8: intent = new Intent(getContext(), CreateLocationActivity.class); break;
            case 9: intent = new Intent(getContext(), CreateEmailActivity.class); break;
            case 10: intent = new Intent(getContext(), CreateSMSActivity.class); break;
            case 11: intent = new Intent(getContext(), CreateMyCardActivity.class); break;
            case 12: intent = new Intent(getContext(), CreatePayPalActivity.class); break;
            case 13: intent = new Intent(getContext(), CreateInstagramActivity.class); break;
            case 14: intent = new Intent(getContext(), CreateViberActivity.class); break;
            case 15: intent = new Intent(getContext(), CreateSpotifyActivity.class); break;
            case 16: intent = new Intent(getContext(), CreateTwitterActivity.class); break;
            case 17: intent = new Intent(getContext(), CreateAddressActivity.class); break;
            case 18: intent = new Intent(getContext(), CreateProductActivity.class); break;
            // Includes 0, the field's value before any click.
            default: return;
        }
        // startActivity is only reached with one of the eighteen intents built above.
        startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        // Only checks the argument; clicks on the option layouts go to the listeners set in onCreateView.
        Checks.checkNotNullParameter(view, "view");
    }
}
